/*
 * Holds typed handles to the ID'd views of fragment_change_subject_tip and the static ways to get
 * a binding for it. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component on to one that takes it. Those reach the layout through
 * ViewDataBinding.inflateInternal or the base bind. A subclass hands in the three views through
 * the protected constructor, in that constructor's argument order.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for fragment_change_subject_tip. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentChangeSubjectTipBinding extends ViewDataBinding {
  /**
   * The subclass fills this with the layout's root view itself, not a child of it.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View flMore;

  @NonNull
  public final TextView tvTip;

  protected FragmentChangeSubjectTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, View flMore, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flMore = flMore;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentChangeSubjectTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeSubjectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSubjectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeSubjectTipBinding>inflateInternal(inflater, R.layout.fragment_change_subject_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSubjectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeSubjectTipBinding>inflateInternal(inflater, R.layout.fragment_change_subject_tip, null, false, component);
  }

  public static FragmentChangeSubjectTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeSubjectTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding is for this layout.
    return (FragmentChangeSubjectTipBinding)bind(component, view, R.layout.fragment_change_subject_tip);
  }
}
