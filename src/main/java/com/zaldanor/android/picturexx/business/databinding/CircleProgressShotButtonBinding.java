/*
 * Declares the binding type for the circle_progress_shot_button layout. It exposes a
 * CircularProgressIndicator, a FrameLayout for the after-shot state and a CircleAnimatorButton as
 * final fields. A concrete subclass supplies these views through the protected constructor. All
 * inflate and bind paths end in ViewDataBinding's inflateInternal or bind with this layout id. The
 * overloads that take no component use DataBindingUtil's default one.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.CircleAnimatorButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class CircleProgressShotButtonBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator cpiShow;

  @NonNull
  public final FrameLayout flAfterShot;

  @NonNull
  public final CircleAnimatorButton flShot;

  /**
   * The views are stored exactly as passed; the subclass decides which mapped slot feeds each
   * parameter.
   */
  protected CircleProgressShotButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressIndicator cpiShow, FrameLayout flAfterShot,
      CircleAnimatorButton flShot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpiShow = cpiShow;
    this.flAfterShot = flAfterShot;
    this.flShot = flShot;
  }

  @NonNull
  public static CircleProgressShotButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleProgressShotButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleProgressShotButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to parent only when attachToParent is true.
    return ViewDataBinding.<CircleProgressShotButtonBinding>inflateInternal(inflater, R.layout.circle_progress_shot_button, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CircleProgressShotButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root comes back unattached and its layout params are not resolved
    // against any parent.
    return ViewDataBinding.<CircleProgressShotButtonBinding>inflateInternal(inflater, R.layout.circle_progress_shot_button, null, false, component);
  }

  @NonNull
  public static CircleProgressShotButtonBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleProgressShotButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from circle_progress_shot_button.
    return (CircleProgressShotButtonBinding)bind(component, view, R.layout.circle_progress_shot_button);
  }
}
