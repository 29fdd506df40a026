/*
 * Offers only the static ways to get a binding for fragment_custom_home, since the class holds no
 * view fields. Calls without a component use DataBindingUtil's default component. They then
 * inflate R.layout.fragment_custom_home through inflateInternal or bind a view already inflated
 * from it.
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
 * Data-binding class for fragment_custom_home, a layout with no ID'd views.
 */
public abstract class FragmentCustomHomeBinding extends ViewDataBinding {

  protected FragmentCustomHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the observable-field count goes up; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCustomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload just below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomHomeBinding>inflateInternal(inflater, R.layout.fragment_custom_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<FragmentCustomHomeBinding>inflateInternal(inflater, R.layout.fragment_custom_home, null, false, component);
  }

  public static FragmentCustomHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base to return a binding built for this layout.
    return (FragmentCustomHomeBinding)bind(component, view, R.layout.fragment_custom_home);
  }
}
