/*
 * Gives typed access to the two views of the layout_shot_focus_animation layout, a RelativeLayout
 * and a PolyImageView. The static inflate and bind methods pass this layout id to ViewDataBinding,
 * and the data binding library returns a concrete subclass, which is cast here. That subclass maps
 * the views and hands them to the protected constructor. The overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.PolyImageView;

public abstract class LayoutShotFocusAnimationBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout flAnimations;

  @NonNull
  public final PolyImageView pivCropped;

  /**
   * Both views are mapped by a subclass and kept in final fields.
   */
  protected LayoutShotFocusAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout flAnimations, PolyImageView pivCropped) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnimations = flAnimations;
    this.pivCropped = pivCropped;
  }

  @NonNull
  public static LayoutShotFocusAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShotFocusAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is attached to the given parent only when attachToRoot is true, and otherwise the
    // parent only shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShotFocusAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutShotFocusAnimationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_shot_focus_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShotFocusAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until a caller adds it to one.
    return (LayoutShotFocusAnimationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_shot_focus_animation, null, false, component);
  }

  public static LayoutShotFocusAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShotFocusAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of layout_shot_focus_animation, since that layout id decides the
    // mapping and the cast.
    return (LayoutShotFocusAnimationBinding)bind(component, view, R.layout.layout_shot_focus_animation);
  }
}
