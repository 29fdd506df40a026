/*
 * Exposes the binding of the toolbar layout that activity_snap_tips1 includes, as navBar, and
 * provides static factories that inflate the layout or bind an existing view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_snap_tips1.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.base.databinding.LayoutToolbarBinding;

/**
 * Data-binding class for activity_snap_tips1, which includes layout_toolbar as navBar.
 */
public abstract class ActivitySnapTips1Binding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding navBar;

  /**
   * navBar is a LayoutToolbarBinding rather than a View, so callers reach the toolbar's own views
   * through it. The subclass must pass it in already built.
   */
  protected ActivitySnapTips1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
  }

  @NonNull
  public static ActivitySnapTips1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySnapTips1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnapTips1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySnapTips1Binding>inflateInternal(inflater, R.layout.activity_snap_tips1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySnapTips1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout attributes that depend
    // on a parent are not applied and the root is left detached.
    return ViewDataBinding.<ActivitySnapTips1Binding>inflateInternal(inflater, R.layout.activity_snap_tips1, null, false, component);
  }

  public static ActivitySnapTips1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnapTips1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySnapTips1Binding)bind(component, view, R.layout.activity_snap_tips1);
  }
}
