/*
 * Declares the view fields and the sku variable for bui_memo51269_activity_vip51269, plus the
 * static entry points that create the binding. Every inflate and bind here goes through
 * ViewDataBinding, which uses the data-binding mapper to construct the Impl subclass once the root
 * tag matches; that subclass collects the views and passes them to this constructor. setSku is
 * left to the subclass, which stores the value in mSku and schedules a rebind, while getSku only
 * reads mSku.
 */
package com.zaldanor.android.guide.memo51269.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.guide.memo51269.R;

/**
 * Data-binding class for bui_memo51269_activity_vip51269. Its one variable, sku, is the chosen plan.
 */
public abstract class BuiMemo51269ActivityVip51269Binding extends ViewDataBinding {
  @NonNull
  public final View clTryAndContinue;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View llMonthlyItem;

  @NonNull
  public final ViewGroup llRootContainer;

  @NonNull
  public final View llWeeklyItem;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvDataPolicy;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final View tvRestore;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvYearlyPrice;

  @Bindable
  protected String mSku;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
   * because sku is a plain String.
   */
  protected BuiMemo51269ActivityVip51269Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View clTryAndContinue, View ivClose, View llMonthlyItem,
      ViewGroup llRootContainer, View llWeeklyItem, NestedScrollView sv, TextView tvDataPolicy,
      TextView tvMonthlyPrice, View tvRestore, TextView tvWeeklyPrice, TextView tvYearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTryAndContinue = clTryAndContinue;
    this.ivClose = ivClose;
    this.llMonthlyItem = llMonthlyItem;
    this.llRootContainer = llRootContainer;
    this.llWeeklyItem = llWeeklyItem;
    this.sv = sv;
    this.tvDataPolicy = tvDataPolicy;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvRestore = tvRestore;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  public abstract void setSku(@Nullable String sku);

  @Nullable
  public String getSku() {
    return mSku;
  }

  @NonNull
  public static BuiMemo51269ActivityVip51269Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument and three-argument forms fall back on the default component registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BuiMemo51269ActivityVip51269Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuiMemo51269ActivityVip51269Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the mapper, so the object returned
    // is the Impl subclass; root and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<BuiMemo51269ActivityVip51269Binding>inflateInternal(inflater, R.layout.bui_memo51269_activity_vip51269, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BuiMemo51269ActivityVip51269Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BuiMemo51269ActivityVip51269Binding>inflateInternal(inflater, R.layout.bui_memo51269_activity_vip51269, null, false, component);
  }

  /**
   * The view must carry this layout's root tag; the mapper throws on a missing or different tag.
   */
  public static BuiMemo51269ActivityVip51269Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuiMemo51269ActivityVip51269Binding bind(@NonNull View view, @Nullable Object component) {
    return (BuiMemo51269ActivityVip51269Binding)bind(component, view, R.layout.bui_memo51269_activity_vip51269);
  }
}
