/*
 * Abstract data binding for the layout_toolbar layout, exposing its Toolbar, AppBarLayout and
 * AppCompatTextView title. Each inflate and bind overload forwards to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_toolbar. Overloads
 * without a component argument fall back to DataBindingUtil's default component.
 * LayoutToolbarBindingImpl supplies the concrete behaviour, creating these views from a bindings
 * array.
 */
package com.zaldanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.base.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * LayoutToolbarBindingImpl fills this from slot 0 of its bindings array, which is the layout's
   * root view.
   */
  @NonNull
  public final AppBarLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Subclasses pass the views already found and the number of observable local fields;
   * LayoutToolbarBindingImpl passes 0.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppBarLayout toolbarLayout1, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLayout1 = toolbarLayout1;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the overload below with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root and attachToRoot follow LayoutInflater.inflate; the result is built from the
    // layout_toolbar id.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, _bindingComponent);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes view is the root of an inflated layout_toolbar layout.
    return (LayoutToolbarBinding)bind(_bindingComponent, view, R.layout.layout_toolbar);
  }
}
