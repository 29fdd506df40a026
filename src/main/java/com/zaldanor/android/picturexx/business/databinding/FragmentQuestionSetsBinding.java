/*
 * Gives typed access to three views of the fragment_question_sets layout: a TabLayout, a Toolbar
 * and a ViewPager2. They are final fields, assigned once by the protected constructor. The class
 * is abstract, so each instance comes from a subclass that passes those views in. The static
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads, and those call into ViewDataBinding with
 * R.layout.fragment_question_sets.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentQuestionSetsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Views must be passed in field order. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentQuestionSetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @NonNull
  public static FragmentQuestionSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters. A null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionSetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflating with a null parent and attachToRoot false, because the overload it
    // calls passes exactly those values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionSetsBinding>inflateInternal(inflater, R.layout.fragment_question_sets, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionSetsBinding>inflateInternal(inflater, R.layout.fragment_question_sets, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_question_sets instead of inflating a new tree.
   */
  public static FragmentQuestionSetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionSetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuestionSetsBinding)bind(component, view, R.layout.fragment_question_sets);
  }
}
