/*
 * Declares the data-binding holder for the dialog_share_app layout, exposing a close image and the
 * text view tvTellFriends. The abstract class holds the two fields and static factories, while a
 * concrete subclass fills them through the protected constructor. The inflate and bind overloads
 * without a component add DataBindingUtil's default. The ones with a component call
 * ViewDataBinding using R.layout.dialog_share_app.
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

public abstract class DialogShareAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTellFriends;

  /**
   * Stores both views as given; _localFieldCount goes to ViewDataBinding.
   */
  protected DialogShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvTellFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTellFriends = tvTellFriends;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, with the view left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and gets the view only if attachToRoot is true.
    return ViewDataBinding.<DialogShareAppBinding>inflateInternal(inflater, R.layout.dialog_share_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root, so the inflated view has no parent.
    return ViewDataBinding.<DialogShareAppBinding>inflateInternal(inflater, R.layout.dialog_share_app, null, false, component);
  }

  public static DialogShareAppBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID chooses the holder for view; the cast gives it this type.
    return (DialogShareAppBinding)bind(component, view, R.layout.dialog_share_app);
  }
}
