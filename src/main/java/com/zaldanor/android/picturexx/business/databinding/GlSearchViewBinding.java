/*
 * Gives typed ways to inflate or bind the gl_search_view layout, which exposes no views of its
 * own. Every overload ends in one of two library calls: inflateInternal with this layout's id, or
 * the base bind with that id. When the caller gives no binding component, the default component is
 * filled in. The result is cast to this type.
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
 * Data-binding class for gl_search_view, a layout with no ID'd views.
 */
public abstract class GlSearchViewBinding extends ViewDataBinding {

  /**
   * The local field count goes straight to the base class. No views are stored here.
   */
  protected GlSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GlSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<GlSearchViewBinding>inflateInternal(inflater, R.layout.gl_search_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GlSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlSearchViewBinding>inflateInternal(inflater, R.layout.gl_search_view, null, false, component);
  }

  public static GlSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding the library returns belongs to gl_search_view.
    return (GlSearchViewBinding)bind(component, view, R.layout.gl_search_view);
  }
}
