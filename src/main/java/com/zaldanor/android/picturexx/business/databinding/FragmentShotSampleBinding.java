/*
 * Holds typed references to fourteen views of the fragment_shot_sample layout: FrameLayouts,
 * ImageViews, TextViews, two LottieAnimationViews, a ShapeableImageView, a LinearLayoutCompat and
 * a CircleShotButton. The root view is not one of them; only FragmentShotSampleBindingImpl keeps
 * it. The fields are final and assigned once in the protected constructor. The static factories
 * either inflate R.layout.fragment_shot_sample or wrap an existing view, and the overloads without
 * a component use DataBindingUtil's default component.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.CircleShotButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentShotSampleBinding extends ViewDataBinding {
  @NonNull
  public final CircleShotButton csbShot;

  @NonNull
  public final FrameLayout flShot;

  @NonNull
  public final FrameLayout flTry;

  @NonNull
  public final FrameLayout flUsage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPaperBg;

  /**
   * Bound to the id iv_paper_bg_2. It is a ShapeableImageView, while ivPaperBg is a plain
   * ImageView.
   */
  @NonNull
  public final ShapeableImageView ivPaperBg2;

  @NonNull
  public final LottieAnimationView lavFinger;

  @NonNull
  public final LottieAnimationView lavPaper;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final TextView tvShoot;

  @NonNull
  public final TextView tvShootPaper;

  /**
   * Typed as AppCompatTextView, so the view with id tv_shoot_tip must be that class or a subclass,
   * or the cast in FragmentShotSampleBindingImpl fails.
   */
  @NonNull
  public final AppCompatTextView tvShootTip;

  @NonNull
  public final TextView tvTry;

  /**
   * Arguments follow alphabetical field order. Three FrameLayouts, two ImageViews, two
   * LottieAnimationViews and three plain TextViews sit side by side here, so swapping same-typed
   * arguments compiles but binds the wrong view.
   */
  protected FragmentShotSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleShotButton csbShot, FrameLayout flShot, FrameLayout flTry, FrameLayout flUsage,
      ImageView ivClose, ImageView ivPaperBg, ShapeableImageView ivPaperBg2,
      LottieAnimationView lavFinger, LottieAnimationView lavPaper, LinearLayoutCompat llBg,
      TextView tvShoot, TextView tvShootPaper, AppCompatTextView tvShootTip, TextView tvTry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csbShot = csbShot;
    this.flShot = flShot;
    this.flTry = flTry;
    this.flUsage = flUsage;
    this.ivClose = ivClose;
    this.ivPaperBg = ivPaperBg;
    this.ivPaperBg2 = ivPaperBg2;
    this.lavFinger = lavFinger;
    this.lavPaper = lavPaper;
    this.llBg = llBg;
    this.tvShoot = tvShoot;
    this.tvShootPaper = tvShootPaper;
    this.tvShootTip = tvShootTip;
    this.tvTry = tvTry;
  }

  @NonNull
  public static FragmentShotSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false or a null root, it is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShotSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShotSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes the returned object a FragmentShotSampleBinding.
    return ViewDataBinding.<FragmentShotSampleBinding>inflateInternal(inflater, R.layout.fragment_shot_sample, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShotSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShotSampleBinding>inflateInternal(inflater, R.layout.fragment_shot_sample, null, false, component);
  }

  public static FragmentShotSampleBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_shot_sample; no new tree is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShotSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's generic bind to this type.
    return (FragmentShotSampleBinding)bind(component, view, R.layout.fragment_shot_sample);
  }
}
