/*
 * Carries final references to the fourteen ID'd views of fragment_process. These are the many
 * action views, a PageIndicator named position, and a ViewPager2, and the fragment reaches them
 * directly instead of looking them up. Static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * call ViewDataBinding with R.layout.fragment_process. A subclass locates the views and fills
 * every field once through the protected constructor, so each field refers to the same view for
 * the binding's lifetime.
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

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.PageIndicator;

/**
 * Data-binding class for fragment_process. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentProcessBinding extends ViewDataBinding {
  @NonNull
  public final View ivBack;

  @NonNull
  public final View llEmpty;

  /**
   * Although named position, this field holds a PageIndicator view, not a number.
   */
  @NonNull
  public final PageIndicator position;

  @NonNull
  public final View tvActionCrop;

  @NonNull
  public final View tvActionDelete;

  @NonNull
  public final View tvActionEraser;

  @NonNull
  public final View tvActionRotate;

  @NonNull
  public final View tvAddPhotos;

  @NonNull
  public final View tvBack;

  @NonNull
  public final View tvExport;

  @NonNull
  public final View tvMarkQuestion;

  @NonNull
  public final View tvSave;

  @NonNull
  public final View tvViewOriginal;

  /**
   * Typed as ViewPager2, so the view with ID vp_items must be a ViewPager2 for the subclass's cast
   * to pass.
   */
  @NonNull
  public final ViewPager2 vpItems;

  /**
   * The fourteen view parameters are in the same order as slots 1 to 14 of
   * FragmentProcessBindingImpl. Inserting a view means shifting every later slot, cast and
   * parameter together.
   */
  protected FragmentProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack, View llEmpty, PageIndicator position, View tvActionCrop, View tvActionDelete,
      View tvActionEraser, View tvActionRotate, View tvAddPhotos, View tvBack, View tvExport,
      View tvMarkQuestion, View tvSave, View tvViewOriginal, ViewPager2 vpItems) {
    // _localFieldCount comes from the subclass, which passes 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.position = position;
    this.tvActionCrop = tvActionCrop;
    this.tvActionDelete = tvActionDelete;
    this.tvActionEraser = tvActionEraser;
    this.tvActionRotate = tvActionRotate;
    this.tvAddPhotos = tvAddPhotos;
    this.tvBack = tvBack;
    this.tvExport = tvExport;
    this.tvMarkQuestion = tvMarkQuestion;
    this.tvSave = tvSave;
    this.tvViewOriginal = tvViewOriginal;
    this.vpItems = vpItems;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call and passed to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_process and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<FragmentProcessBinding>inflateInternal(inflater, R.layout.fragment_process, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessBinding>inflateInternal(inflater, R.layout.fragment_process, null, false, component);
  }

  public static FragmentProcessBinding bind(@NonNull View view) {
    // Use this form for a view already inflated from fragment_process; the layout ID passed
    // further down picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind's result to FragmentProcessBinding.
    return (FragmentProcessBinding)bind(component, view, R.layout.fragment_process);
  }
}
