/*
 * Gives typed entry points to inflate or bind item_me_empty, a layout whose binding exposes no
 * views. Every overload ends in either inflateInternal or the base bind with this layout's id.
 * When the caller passes no binding component, the default one is filled in, and the result is
 * cast to this type.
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
 * Data-binding class for item_me_empty, a layout with no ID'd views.
 */
public abstract class ItemMeEmptyBinding extends ViewDataBinding {

  /**
   * The local field count is passed straight to the base class. There are no view fields to store.
   */
  protected ItemMeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeEmptyBinding>inflateInternal(inflater, R.layout.item_me_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so no parent layout params are applied.
    return ViewDataBinding.<ItemMeEmptyBinding>inflateInternal(inflater, R.layout.item_me_empty, null, false, component);
  }

  public static ItemMeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding the library returns belongs to item_me_empty.
    return (ItemMeEmptyBinding)bind(component, view, R.layout.item_me_empty);
  }
}
