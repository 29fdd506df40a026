/*
 * Gives typed access to four views of the fragment_view_original layout: an ImageView, a
 * PageIndicator, a Toolbar and a ViewPager2. They are final fields set once by the protected
 * constructor of this abstract class. The static inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding
 * with R.layout.fragment_view_original.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.PageIndicator;

public abstract class FragmentViewOriginalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Despite its name, this field holds a PageIndicator view, not a numeric position.
   */
  @NonNull
  public final PageIndicator position;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Arguments are taken in field order; a subclass passes the views it found in the layout.
   */
  protected FragmentViewOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PageIndicator position, Toolbar toolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.position = position;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @NonNull
  public static FragmentViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViewOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the overload it calls passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewOriginalBinding>inflateInternal(inflater, R.layout.fragment_view_original, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewOriginalBinding>inflateInternal(inflater, R.layout.fragment_view_original, null, false, component);
  }

  public static FragmentViewOriginalBinding bind(@NonNull View view) {
    // Binds to an existing root view of fragment_view_original instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewOriginalBinding)bind(component, view, R.layout.fragment_view_original);
  }
}
