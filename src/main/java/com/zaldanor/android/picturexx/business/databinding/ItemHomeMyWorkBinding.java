/*
 * Exposes the five ID'd views of item_home_my_work as final fields and offers typed entry points
 * to inflate or bind the layout. A subclass finds the views and passes them to the protected
 * constructor in a fixed order. Every static overload ends in inflateInternal or the base bind
 * with this layout's id, using the default binding component when none is given.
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
 * Data-binding class for item_home_my_work. The concrete subclass passes in the ID'd views.
 */
public abstract class ItemHomeMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView homeworkDateTv;

  @NonNull
  public final TextView homeworkNameTv;

  /**
   * Held as a plain View, so any view type placed under more_iv fits this field.
   */
  @NonNull
  public final View moreIv;

  /**
   * Parameters are stored in order. A subclass that swaps two TextView arguments would still
   * compile but would fill the wrong fields, because homeworkDateTv and homeworkNameTv share a
   * type.
   */
  protected ItemHomeMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv, ImageView coverIv, TextView homeworkDateTv, TextView homeworkNameTv,
      View moreIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.homeworkDateTv = homeworkDateTv;
    this.homeworkNameTv = homeworkNameTv;
    this.moreIv = moreIv;
  }

  @NonNull
  public static ItemHomeMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a view with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the inflated view even if
    // attachToRoot is false.
    return ViewDataBinding.<ItemHomeMyWorkBinding>inflateInternal(inflater, R.layout.item_home_my_work, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMyWorkBinding>inflateInternal(inflater, R.layout.item_home_my_work, null, false, component);
  }

  public static ItemHomeMyWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMyWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout. The cast relies on the
    // layout id matching.
    return (ItemHomeMyWorkBinding)bind(component, view, R.layout.item_home_my_work);
  }
}
