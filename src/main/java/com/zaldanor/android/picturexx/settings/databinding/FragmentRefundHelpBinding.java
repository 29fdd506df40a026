/*
 * Binds the refund-help layout to typed fields: the contact-support button and the toolbar's own
 * nested binding. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads. Those hand this layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.settings.R;
import com.zaldanor.base.databinding.LayoutToolbarBinding;

/**
 * Data-binding class for fragment_refund_help, which includes layout_toolbar as naviBar.
 */
public abstract class FragmentRefundHelpBinding extends ViewDataBinding {
  @NonNull
  public final View btnContactSupport;

  @NonNull
  public final LayoutToolbarBinding naviBar;

  /**
   * A subclass passes the views it found in the inflated root, and the base class gets the
   * component, root and local field count before the two fields are set.
   */
  protected FragmentRefundHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnContactSupport, LayoutToolbarBinding naviBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactSupport = btnContactSupport;
    this.naviBar = naviBar;
  }

  @NonNull
  public static FragmentRefundHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and applies no parent layout params.
    return ViewDataBinding.<FragmentRefundHelpBinding>inflateInternal(inflater, R.layout.fragment_refund_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRefundHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached and without parent layout params, so the caller must add the
    // root to a parent itself.
    return ViewDataBinding.<FragmentRefundHelpBinding>inflateInternal(inflater, R.layout.fragment_refund_help, null, false, component);
  }

  public static FragmentRefundHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, so the result is cast down
    // to this type.
    return (FragmentRefundHelpBinding)bind(component, view, R.layout.fragment_refund_help);
  }
}
