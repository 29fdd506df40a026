/*
 * Gives typed access to the ten ID'd views of fragment_eraser, including an EraserLayout, an
 * EraserImageView and a Slider, plus static factories for the binding. Overloads without a
 * component fill in DataBindingUtil's default component. They delegate to deprecated ones that
 * inflate R.layout.fragment_eraser through inflateInternal or bind a view already inflated from
 * it. The concrete class must pass all ten views into the protected constructor in its declared
 * order, which matches the slot order of its id table.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.EraserImageView;
import com.zaldanor.android.picturexx.process.widget.EraserLayout;

/**
 * Data-binding class for fragment_eraser. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentEraserBinding extends ViewDataBinding {
  @NonNull
  public final View flContainer;

  /**
   * Typed to the app's own eraser widget, so building the binding throws ClassCastException if the
   * layout places another view at this id.
   */
  @NonNull
  public final EraserLayout flEraser;

  @NonNull
  public final EraserImageView iv;

  /**
   * This handle and the other ones typed View need a cast for widget-specific calls.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivBackward;

  @NonNull
  public final View ivEraserPoint;

  @NonNull
  public final View ivForward;

  @NonNull
  public final Slider slider;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvDone;

  protected FragmentEraserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flContainer, EraserLayout flEraser, EraserImageView iv, View ivBack, View ivBackward,
      View ivEraserPoint, View ivForward, Slider slider, View tvCancel, View tvDone) {
    // Passes the observable-field count up; the subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flEraser = flEraser;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBackward = ivBackward;
    this.ivEraserPoint = ivEraserPoint;
    this.ivForward = ivForward;
    this.slider = slider;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @NonNull
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEraserBinding>inflateInternal(inflater, R.layout.fragment_eraser, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEraserBinding>inflateInternal(inflater, R.layout.fragment_eraser, null, false, component);
  }

  public static FragmentEraserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEraserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base to return a binding made for this layout.
    return (FragmentEraserBinding)bind(component, view, R.layout.fragment_eraser);
  }
}
