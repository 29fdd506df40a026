/*
 * Exposes the R.layout.view_shot_preview_style_1 layout as four typed views: an outer container,
 * the preview frame, its image and the count text. The component-less inflate and bind overloads
 * add DataBindingUtil.getDefaultComponent() and delegate to the overloads marked deprecated. Those
 * call into ViewDataBinding, which creates the concrete ViewShotPreviewStyle1BindingImpl and fills
 * these fields through this constructor.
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

public abstract class ViewShotPreviewStyle1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final GlTextView tvPreviewCount;

  protected ViewShotPreviewStyle1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, FrameLayout flPreview,
      ShapeableImageView ivPreview, GlTextView tvPreviewCount) {
    // Callers pass the views in slot order: the layout root as flContainer, then the children.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flPreview = flPreview;
    this.ivPreview = ivPreview;
    this.tvPreviewCount = tvPreviewCount;
  }

  @NonNull
  public static ViewShotPreviewStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument data binding inflate, with the shared default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShotPreviewStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShotPreviewStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload of this class inflates the same layout.
    return ViewDataBinding.<ViewShotPreviewStyle1Binding>inflateInternal(inflater, R.layout.view_shot_preview_style_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewShotPreviewStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, which the caller must add to a
    // container.
    return ViewDataBinding.<ViewShotPreviewStyle1Binding>inflateInternal(inflater, R.layout.view_shot_preview_style_1, null, false, component);
  }

  public static ViewShotPreviewStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShotPreviewStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast narrows it to this
    // type. Any other view may fail the lookup or the cast.
    return (ViewShotPreviewStyle1Binding)bind(component, view, R.layout.view_shot_preview_style_1);
  }
}
