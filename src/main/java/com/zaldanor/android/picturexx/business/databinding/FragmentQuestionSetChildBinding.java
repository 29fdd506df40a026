/*
 * Exposes the page indicator and the ViewPager2 of fragment_question_set_child as public final
 * fields set by the constructor. The static factories go through ViewDataBinding.inflateInternal
 * for new trees and through bind for trees that are already inflated. Both paths are keyed on
 * R.layout.fragment_question_set_child, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Data-binding class for fragment_question_set_child. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentQuestionSetChildBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 1.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * The concrete binding fills this from slot 2.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Subclasses must pass the views in the same order as these parameters.
   */
  protected FragmentQuestionSetChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageIndicator pageIndicator, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.vp = vp;
  }

  @NonNull
  public static FragmentQuestionSetChildBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionSetChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionSetChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionSetChildBinding>inflateInternal(inflater, R.layout.fragment_question_set_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionSetChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionSetChildBinding>inflateInternal(inflater, R.layout.fragment_question_set_child, null, false, component);
  }

  public static FragmentQuestionSetChildBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_question_set_child, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionSetChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding, so the view must come from this layout.
    return (FragmentQuestionSetChildBinding)bind(component, view, R.layout.fragment_question_set_child);
  }
}
