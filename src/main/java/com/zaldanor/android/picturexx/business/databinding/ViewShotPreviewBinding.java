/*
 * Gives typed access to the five id-bearing views of the R.layout.view_shot_preview layout: two
 * frame and image pairs and a count text view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. So the concrete object returned comes from the data binding library's
 * layout lookup, not from this abstract type. Overloads without a component argument first fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.zaldanor.widget.GlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewShotPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPreview1;

  @NonNull
  public final FrameLayout flPreview2;

  @NonNull
  public final ShapeableImageView ivPreview1;

  @NonNull
  public final ShapeableImageView ivPreview2;

  @NonNull
  public final GlTextView tvPreviewCount;

  protected ViewShotPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPreview1, FrameLayout flPreview2, ShapeableImageView ivPreview1,
      ShapeableImageView ivPreview2, GlTextView tvPreviewCount) {
    // The base class takes the root view and the number of observed local fields. The final view
    // fields below are then set once and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flPreview1 = flPreview1;
    this.flPreview2 = flPreview2;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.tvPreviewCount = tvPreviewCount;
  }

  @NonNull
  public static ViewShotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null parent and attachToRoot false, the inflater uses the parent to build the
    // root's layout params but does not add the root to it; true also adds it.
    return ViewDataBinding.<ViewShotPreviewBinding>inflateInternal(inflater, R.layout.view_shot_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewShotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, any layout params declared on the root element of the layout are not
    // applied.
    return ViewDataBinding.<ViewShotPreviewBinding>inflateInternal(inflater, R.layout.view_shot_preview, null, false, component);
  }

  public static ViewShotPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShotPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.view_shot_preview to a
    // ViewShotPreviewBinding subclass, so the view passed in is expected to come from that layout.
    return (ViewShotPreviewBinding)bind(component, view, R.layout.view_shot_preview);
  }
}
