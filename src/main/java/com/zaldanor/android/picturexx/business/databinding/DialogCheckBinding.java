/*
 * Declares the binding type for the dialog_check layout, exposing four text views (cancel,
 * discard, subtitle, title) as final fields set by a subclass. Each inflate overload reaches
 * inflateInternal with this layout id, and each bind overload reaches ViewDataBinding's bind.
 * Overloads without a component use DataBindingUtil's default.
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

import com.zaldanor.android.picturexx.business.R;

public abstract class DialogCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscard;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are kept exactly as the subclass passes them; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected DialogCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvDiscard, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDiscard = tvDiscard;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_check; it is added to parent only when attachToParent is true.
    return ViewDataBinding.<DialogCheckBinding>inflateInternal(inflater, R.layout.dialog_check, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, because parent is null and attachToParent is false.
    return ViewDataBinding.<DialogCheckBinding>inflateInternal(inflater, R.layout.dialog_check, null, false, component);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the dialog_check layout.
    return (DialogCheckBinding)bind(component, view, R.layout.dialog_check);
  }
}
