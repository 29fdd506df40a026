/*
 * Gives typed, final access to the eight ID'd views of fragment_practice_test, including a
 * Toolbar, a ViewPager2 and a PageIndicator from the widget package. The inflate and bind methods
 * form two short chains: the overloads without a component fetch DataBindingUtil's default
 * component and pass it on, and the overloads with a component call ViewDataBinding with
 * R.layout.fragment_practice_test. The resulting subclass assigns every field once through the
 * protected constructor.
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

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.PageIndicator;

/**
 * Data-binding class for fragment_practice_test. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentPracticeTestBinding extends ViewDataBinding {
  @NonNull
  public final View exportBt;

  /**
   * Typed as TextView, so the view with ID homework_date_tv must be a TextView for the subclass's
   * cast to succeed.
   */
  @NonNull
  public final TextView homeworkDateTv;

  /**
   * The view with ID page_indicator must be this PageIndicator class or a subclass of it.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final View printBt;

  @NonNull
  public final View saveBt;

  @NonNull
  public final View titleLl;

  /**
   * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar; a layout that
   * uses the platform class fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Parameters are listed in the same order as slots 1 to 8 of FragmentPracticeTestBindingImpl, so
   * the subclass can pass its array entries straight through.
   */
  protected FragmentPracticeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View exportBt, TextView homeworkDateTv, PageIndicator pageIndicator, View printBt,
      View saveBt, View titleLl, Toolbar toolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportBt = exportBt;
    this.homeworkDateTv = homeworkDateTv;
    this.pageIndicator = pageIndicator;
    this.printBt = printBt;
    this.saveBt = saveBt;
    this.titleLl = titleLl;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @NonNull
  public static FragmentPracticeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a binding whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot are passed through unchanged to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPracticeTestBinding>inflateInternal(inflater, R.layout.fragment_practice_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPracticeTestBinding>inflateInternal(inflater, R.layout.fragment_practice_test, null, false, component);
  }

  public static FragmentPracticeTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the value returned by the inherited bind for this layout ID.
    return (FragmentPracticeTestBinding)bind(component, view, R.layout.fragment_practice_test);
  }
}
