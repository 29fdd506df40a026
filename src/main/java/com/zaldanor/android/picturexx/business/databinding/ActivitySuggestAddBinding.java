/*
 * Wraps the activity_suggest_add layout, which exposes no ID'd views, so the binding offers only
 * the root through the inherited getRoot plus the static factories that inflate or bind it. Each
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.activity_suggest_add. DataBindingUtil.getDefaultComponent() is substituted when no
 * component is given.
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

/**
 * Data-binding class for activity_suggest_add, a layout with no ID'd views.
 */
public abstract class ActivitySuggestAddBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because the layout has no ID'd children to hand over.
   */
  protected ActivitySuggestAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySuggestAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuggestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Either way, the returned
    // binding is for the layout's own root.
    return ViewDataBinding.<ActivitySuggestAddBinding>inflateInternal(inflater, R.layout.activity_suggest_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuggestAddBinding>inflateInternal(inflater, R.layout.activity_suggest_add, null, false, component);
  }

  public static ActivitySuggestAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuggestAddBinding)bind(component, view, R.layout.activity_suggest_add);
  }
}
