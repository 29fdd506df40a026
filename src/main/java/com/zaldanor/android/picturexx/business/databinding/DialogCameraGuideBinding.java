/*
 * Declares the binding type for the dialog_camera_guide layout, exposing a close image, a
 * LottieAnimationView and two text views as final fields. A concrete subclass passes these views
 * through the protected constructor. All inflate and bind entry points delegate to ViewDataBinding
 * with this layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zaldanor.android.picturexx.business.R;

public abstract class DialogCameraGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  /**
   * Stores the supplied views unchanged; the local field count goes straight to ViewDataBinding.
   */
  protected DialogCameraGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LottieAnimationView lav, TextView tvDesc, TextView tvGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lav = lav;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
  }

  @NonNull
  public static DialogCameraGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCameraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCameraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates dialog_camera_guide and attaches it to parent only when
    // attachToParent is true.
    return ViewDataBinding.<DialogCameraGuideBinding>inflateInternal(inflater, R.layout.dialog_camera_guide, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogCameraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a root that is not attached.
    return ViewDataBinding.<DialogCameraGuideBinding>inflateInternal(inflater, R.layout.dialog_camera_guide, null, false, component);
  }

  @NonNull
  public static DialogCameraGuideBinding bind(@NonNull View view) {
    // Binds an already-inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from dialog_camera_guide.
    return (DialogCameraGuideBinding)bind(component, view, R.layout.dialog_camera_guide);
  }
}
