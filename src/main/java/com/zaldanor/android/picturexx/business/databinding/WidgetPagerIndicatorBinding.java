/*
 * Declares typed fields for the R.layout.widget_pager_indicator layout: a previous button, an
 * index text view and a next button. Each inflate and bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated sibling. The sibling asks
 * ViewDataBinding to inflate or bind that layout id, and the result is cast to this abstract type.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class WidgetPagerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton beforeIv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final AppCompatImageButton nextIv;

  protected WidgetPagerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton beforeIv, TextView indexTv,
      AppCompatImageButton nextIv) {
    // The subclass that the library creates supplies the three views already located in the
    // layout, in button, text, button order.
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeIv = beforeIv;
    this.indexTv = indexTv;
    this.nextIv = nextIv;
  }

  @NonNull
  public static WidgetPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same parent and attach semantics as LayoutInflater: the parent supplies layout params, and
    // attaching needs a non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches here or the next method with the same fixed layout id.
    return ViewDataBinding.<WidgetPagerIndicatorBinding>inflateInternal(inflater, R.layout.widget_pager_indicator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a root with no parent. Its declared root layout params are left unapplied until it
    // is added to a container.
    return ViewDataBinding.<WidgetPagerIndicatorBinding>inflateInternal(inflater, R.layout.widget_pager_indicator, null, false, component);
  }

  public static WidgetPagerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPagerIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views from a widget_pager_indicator layout yield an object that this cast accepts.
    return (WidgetPagerIndicatorBinding)bind(component, view, R.layout.widget_pager_indicator);
  }
}
