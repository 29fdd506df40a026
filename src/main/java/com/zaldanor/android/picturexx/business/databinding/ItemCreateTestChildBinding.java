/*
 * Exposes the five ID'd views of item_create_test_child as final fields and offers typed entry
 * points to inflate or bind the layout. A subclass finds the views in the inflated tree and
 * supplies them through the protected constructor. The static methods go through inflateInternal
 * or the base bind with this layout's id. When the caller gives no binding component, the default
 * one is used.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for item_create_test_child. The concrete subclass passes in the ID'd views.
 */
public abstract class ItemCreateTestChildBinding extends ViewDataBinding {
  /**
   * Typed only as ViewGroup, so callers get the container API and nothing specific to the layout.
   */
  @NonNull
  public final ViewGroup cardLl;

  @NonNull
  public final TextView homeworkDateTv;

  @NonNull
  public final TextView homeworkNameTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ImageView iv0;

  /**
   * Stores the views exactly as given. The parameter order must match the order in which the
   * subclass passes its array slots, or fields end up holding the wrong views.
   */
  protected ItemCreateTestChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup cardLl, TextView homeworkDateTv, TextView homeworkNameTv, TextView indexTv,
      ImageView iv0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLl = cardLl;
    this.homeworkDateTv = homeworkDateTv;
    this.homeworkNameTv = homeworkNameTv;
    this.indexTv = indexTv;
    this.iv0 = iv0;
  }

  @NonNull
  public static ItemCreateTestChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreateTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice. With
    // attachToRoot false, root still supplies layout params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateTestChildBinding>inflateInternal(inflater, R.layout.item_create_test_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCreateTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ItemCreateTestChildBinding>inflateInternal(inflater, R.layout.item_create_test_child, null, false, component);
  }

  public static ItemCreateTestChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateTestChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast relies on that
    // layout id matching.
    return (ItemCreateTestChildBinding)bind(component, view, R.layout.item_create_test_child);
  }
}
