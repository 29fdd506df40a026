/*
 * Wraps fragment_recognize_loading, which has no ID'd views, so the binding exposes only what
 * ViewDataBinding itself provides, such as the root. Inflating and binding go through
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_recognize_loading. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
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
 * Data-binding class for fragment_recognize_loading, a layout with no ID'd views.
 */
public abstract class FragmentRecognizeLoadingBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because there are no ID'd views to store.
   */
  protected FragmentRecognizeLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecognizeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecognizeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecognizeLoadingBinding>inflateInternal(inflater, R.layout.fragment_recognize_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecognizeLoadingBinding>inflateInternal(inflater, R.layout.fragment_recognize_loading, null, false, component);
  }

  public static FragmentRecognizeLoadingBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecognizeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from fragment_recognize_loading.
    return (FragmentRecognizeLoadingBinding)bind(component, view, R.layout.fragment_recognize_loading);
  }
}
