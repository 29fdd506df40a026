/*
 * Holds typed handles to the five ID'd views of fragment_custom_home_container and the static
 * factories for its binding. A TabLayout and a ViewPager2 keep their widget types, while three
 * views are held as plain View. The component-less inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those inflate
 * R.layout.fragment_custom_home_container via inflateInternal or bind an existing view. The
 * subclass passes all five views to the protected constructor in its declared order.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for fragment_custom_home_container. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentCustomHomeContainerBinding extends ViewDataBinding {
  /**
   * Held as View, so callers must cast for any widget-specific call.
   */
  @NonNull
  public final View ivHomeSetting;

  @NonNull
  public final View llBillingContainer;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final View tvAppName;

  @NonNull
  public final ViewPager2 vp;

  protected FragmentCustomHomeContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ivHomeSetting, View llBillingContainer, TabLayout tlTab,
      View tvAppName, ViewPager2 vp) {
    // The local field count is how many observable fields the base tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeSetting = ivHomeSetting;
    this.llBillingContainer = llBillingContainer;
    this.tlTab = tlTab;
    this.tvAppName = tvAppName;
    this.vp = vp;
  }

  @NonNull
  public static FragmentCustomHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root lends only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_custom_home_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_custom_home_container, null, false, component);
  }

  public static FragmentCustomHomeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomHomeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base returns a binding for this layout.
    return (FragmentCustomHomeContainerBinding)bind(component, view, R.layout.fragment_custom_home_container);
  }
}
