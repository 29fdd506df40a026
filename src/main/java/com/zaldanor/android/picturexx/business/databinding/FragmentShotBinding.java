/*
 * Holds typed references to twenty-three views of the fragment_shot layout, from framework widgets
 * and AppCompat containers to CameraWidget, FocusMarkerLayout, RectangleSurfaceView and other
 * custom views. Every reference is a final field set once in the protected constructor, so it
 * points at the same view for the binding's whole life. The static factories either inflate
 * R.layout.fragment_shot or wrap an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.autodetect.RectangleSurfaceView;
import com.zaldanor.android.picturexx.process.camera.CameraWidget;
import com.zaldanor.android.picturexx.process.widget.CircleShotButton;
import com.zaldanor.android.picturexx.process.widget.ShotFocusAnimationView;
import com.zaldanor.android.picturexx.process.widget.ShotPreviewStyle1;
import com.zaldanor.android.picturexx.process.widget.SimpleCropImageView;
import com.zaldanor.camera.markers.FocusMarkerLayout;

public abstract class FragmentShotBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAllowAccess;

  @NonNull
  public final ImageView btFlash;

  @NonNull
  public final CircleShotButton csbShot;

  @NonNull
  public final CameraWidget cw;

  @NonNull
  public final TextView detectTips;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FocusMarkerLayout fml;

  /**
   * FragmentShotBindingImpl fills this with bindings[0], the root slot of the mapped array. This
   * field is therefore the layout's root view, not a nested child.
   */
  @NonNull
  public final RelativeLayout grlContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final SimpleCropImageView ivCaptured;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayoutCompat llPreview;

  @NonNull
  public final LinearLayoutCompat llShotMod;

  @NonNull
  public final FrameLayout rlBottomActions;

  @NonNull
  public final RectangleSurfaceView rlSv;

  @NonNull
  public final ShotFocusAnimationView sfa;

  @NonNull
  public final ShotPreviewStyle1 spvPreview;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCameraaccessDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMulti;

  @NonNull
  public final TextView tvSingle;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. Seven are
   * TextView, and two each are ImageView, FrameLayout and LinearLayoutCompat. Passing two
   * same-typed views in swapped positions still compiles but binds each field to the wrong view.
   */
  protected FragmentShotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAllowAccess, ImageView btFlash, CircleShotButton csbShot, CameraWidget cw,
      TextView detectTips, FrameLayout flAction, FocusMarkerLayout fml, RelativeLayout grlContainer,
      ImageButton ibClose, SimpleCropImageView ivCaptured, ImageView ivLocked, LinearLayout llEmpty,
      LinearLayoutCompat llPreview, LinearLayoutCompat llShotMod, FrameLayout rlBottomActions,
      RectangleSurfaceView rlSv, ShotFocusAnimationView sfa, ShotPreviewStyle1 spvPreview,
      TextView tvAlbum, TextView tvCameraaccessDescription, TextView tvMessage, TextView tvMulti,
      TextView tvSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAllowAccess = btAllowAccess;
    this.btFlash = btFlash;
    this.csbShot = csbShot;
    this.cw = cw;
    this.detectTips = detectTips;
    this.flAction = flAction;
    this.fml = fml;
    this.grlContainer = grlContainer;
    this.ibClose = ibClose;
    this.ivCaptured = ivCaptured;
    this.ivLocked = ivLocked;
    this.llEmpty = llEmpty;
    this.llPreview = llPreview;
    this.llShotMod = llShotMod;
    this.rlBottomActions = rlBottomActions;
    this.rlSv = rlSv;
    this.sfa = sfa;
    this.spvPreview = spvPreview;
    this.tvAlbum = tvAlbum;
    this.tvCameraaccessDescription = tvCameraaccessDescription;
    this.tvMessage = tvMessage;
    this.tvMulti = tvMulti;
    this.tvSingle = tvSingle;
  }

  @NonNull
  public static FragmentShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root supplies neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, because the overload it calls
    // passes those values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_shot with the given component and returns the
    // binding. The type argument fixes the static return type.
    return ViewDataBinding.<FragmentShotBinding>inflateInternal(inflater, R.layout.fragment_shot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShotBinding>inflateInternal(inflater, R.layout.fragment_shot, null, false, component);
  }

  public static FragmentShotBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_shot rather than building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is generic over the binding type.
    return (FragmentShotBinding)bind(component, view, R.layout.fragment_shot);
  }
}
