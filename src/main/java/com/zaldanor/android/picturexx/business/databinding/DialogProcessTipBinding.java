/*
 * Declares the data-binding holder for the dialog_process_tip layout, exposing a
 * LottieAnimationView and three text views: title, description and tvGet. The abstract class fixes
 * which views are reachable, while a concrete subclass passes them in through the protected
 * constructor. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_process_tip. Each uses the component it was given or DataBindingUtil's default.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldanor.android.picturexx.business.R;

public abstract class DialogProcessTipBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored as received; _localFieldCount is handed to ViewDataBinding.
   */
  protected DialogProcessTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lav, TextView tvDesc, TextView tvGet, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lav = lav;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogProcessTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProcessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProcessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tip layout; attachToRoot decides whether root also receives the view.
    return ViewDataBinding.<DialogProcessTipBinding>inflateInternal(inflater, R.layout.dialog_process_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogProcessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // As above with no root, so no layout params are taken from a container.
    return ViewDataBinding.<DialogProcessTipBinding>inflateInternal(inflater, R.layout.dialog_process_tip, null, false, component);
  }

  public static DialogProcessTipBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProcessTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the holder built for view, and the cast returns it as this type.
    return (DialogProcessTipBinding)bind(component, view, R.layout.dialog_process_tip);
  }
}
