/*
 * Exposes typed handles for the four ID'd views of fragment_create_test, a TabLayout and
 * ViewPager2 among them, plus static factories. The short inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones that accept any
 * component. Those inflate R.layout.fragment_create_test via inflateInternal or wrap an existing
 * view. The concrete class must pass the views into the protected constructor in its declared
 * order.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for fragment_create_test. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentCreateTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView printBt;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The local field count tells the base how many observable fields this binding watches; the
   * subclass passes 0.
   */
  protected FragmentCreateTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView printBt, TabLayout tabLayout, Toolbar toolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printBt = printBt;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @NonNull
  public static FragmentCreateTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTestBinding>inflateInternal(inflater, R.layout.fragment_create_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTestBinding>inflateInternal(inflater, R.layout.fragment_create_test, null, false, component);
  }

  public static FragmentCreateTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base to return a binding built for this layout.
    return (FragmentCreateTestBinding)bind(component, view, R.layout.fragment_create_test);
  }
}
