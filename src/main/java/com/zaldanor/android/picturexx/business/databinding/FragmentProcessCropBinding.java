/*
 * Provides final, typed references to the eight ID'd views of fragment_process_crop, several of
 * them custom classes: a MagnifierView, two FocusableView instances and a PageIndicator. A
 * ViewPager2 is also among them. Static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * call ViewDataBinding with R.layout.fragment_process_crop, which builds the concrete subclass,
 * and that subclass fills the fields once through the protected constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.FocusableView;
import com.zaldanor.android.picturexx.process.widget.MagnifierView;
import com.zaldanor.android.picturexx.widget.PageIndicator;

/**
 * Data-binding class for fragment_process_crop. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentProcessCropBinding extends ViewDataBinding {
  @NonNull
  public final MagnifierView cmv;

  /**
   * Both this field and fvNoCrop are typed as FocusableView, so the views with IDs fv_auto_detect
   * and fv_no_crop must be that class or a subclass of it.
   */
  @NonNull
  public final FocusableView fvAutoDetect;

  @NonNull
  public final FocusableView fvNoCrop;

  @NonNull
  public final View ivBack;

  /**
   * This field holds a PageIndicator view, not a numeric position.
   */
  @NonNull
  public final PageIndicator position;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvDone;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The subclass passes the views in exactly this parameter order. Reordering the parameters
   * without changing the subclass makes its casts fail or assigns views to the wrong fields.
   */
  protected FragmentProcessCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagnifierView cmv, FocusableView fvAutoDetect, FocusableView fvNoCrop, View ivBack,
      PageIndicator position, View tvCancel, View tvDone, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmv = cmv;
    this.fvAutoDetect = fvAutoDetect;
    this.fvNoCrop = fvNoCrop;
    this.ivBack = ivBack;
    this.position = position;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.vp = vp;
  }

  @NonNull
  public static FragmentProcessCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload, so the inflated root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProcessCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_process_crop and returns the binding created for
    // it, narrowed to this type.
    return ViewDataBinding.<FragmentProcessCropBinding>inflateInternal(inflater, R.layout.fragment_process_crop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProcessCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentProcessCropBinding>inflateInternal(inflater, R.layout.fragment_process_crop, null, false, component);
  }

  public static FragmentProcessCropBinding bind(@NonNull View view) {
    // Meant for a view inflated from fragment_process_crop; the layout ID passed further down
    // picks the binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProcessCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind's result to FragmentProcessCropBinding.
    return (FragmentProcessCropBinding)bind(component, view, R.layout.fragment_process_crop);
  }
}
