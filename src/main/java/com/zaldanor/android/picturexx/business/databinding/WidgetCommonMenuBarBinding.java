/*
 * Wraps the R.layout.widget_common_menu_bar layout as typed fields: a camera image, a plain view
 * tied to it, the ConstraintLayout menu container and two text tabs. Inflating and binding both go
 * through ViewDataBinding with this layout id. The two-argument and one-argument forms fill in
 * DataBindingUtil.getDefaultComponent() and fall through to the forms marked deprecated. The
 * result is cast back to this abstract type.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class WidgetCommonMenuBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView camera;

  @NonNull
  public final View cameraTopV;

  @NonNull
  public final ConstraintLayout rlMenu;

  @NonNull
  public final AppCompatTextView tab0;

  @NonNull
  public final AppCompatTextView tab3;

  protected WidgetCommonMenuBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView camera, View cameraTopV, ConstraintLayout rlMenu,
      AppCompatTextView tab0, AppCompatTextView tab3) {
    // Only the data binding machinery can call this constructor, because it is protected and the
    // class is abstract. It passes in views it has already found by id.
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cameraTopV = cameraTopV;
    this.rlMenu = rlMenu;
    this.tab0 = tab0;
    this.tab3 = tab3;
  }

  @NonNull
  public static WidgetCommonMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form. It keeps the caller's parent and attach choice and adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCommonMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attach false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCommonMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, a null root cannot be attached to anything. Pass a parent
    // whenever attaching.
    return ViewDataBinding.<WidgetCommonMenuBarBinding>inflateInternal(inflater, R.layout.widget_common_menu_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCommonMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCommonMenuBarBinding>inflateInternal(inflater, R.layout.widget_common_menu_bar, null, false, component);
  }

  public static WidgetCommonMenuBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCommonMenuBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to a widget_common_menu_bar layout for the library lookup to return an
    // object of this class before the cast.
    return (WidgetCommonMenuBarBinding)bind(component, view, R.layout.widget_common_menu_bar);
  }
}
