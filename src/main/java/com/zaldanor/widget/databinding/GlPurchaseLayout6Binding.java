/*
 * Holds typed references to the ten child views of gl_purchase_layout6, three row containers plus
 * price and info text views, under a LinearLayout root. Both inflate overloads end in bind, which
 * finds each view by id and throws naming the first one missing, so an instance exists only with
 * every field filled.
 */
package com.zaldanor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.widget.GlTextView;
import com.zaldanor.widget.R;

/**
 * View binding for gl_purchase_layout6: the plan rows, their prices and the continue button.
 */
public final class GlPurchaseLayout6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView containerV;

  @NonNull
  public final View llMonthly;

  @NonNull
  public final View llWeekly;

  @NonNull
  public final View llYearly;

  /**
   * tvInfo is the one field of the custom GlTextView type, so bind's lookup for it is typed as
   * GlTextView as well.
   */
  @NonNull
  public final GlTextView tvInfo;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvWeeklyPrice;

  private GlPurchaseLayout6Binding(@NonNull LinearLayout rootView, @NonNull TextView containerV,
      @NonNull View llMonthly, @NonNull View llWeekly, @NonNull View llYearly,
      @NonNull GlTextView tvInfo, @NonNull TextView tvMonthlyPrice, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvWeeklyPrice) {
    this.rootView = rootView;
    this.containerV = containerV;
    this.llMonthly = llMonthly;
    this.llWeekly = llWeekly;
    this.llYearly = llYearly;
    this.tvInfo = tvInfo;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvWeeklyPrice = tvWeeklyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlPurchaseLayout6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation rather than by the
   * inflater, and parent must then be non-null.
   */
  @NonNull
  public static GlPurchaseLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gl_purchase_layout6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the instance is built with a cast to it.
   */
  @NonNull
  public static GlPurchaseLayout6Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves the
    // missing id in it for the message below.
    missingId: {
      id = R.id.container_v;
      TextView containerV = ViewBindings.findChildViewById(rootView, id);
      if (containerV == null) {
        break missingId;
      }

      id = R.id.ll_monthly;
      View llMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      id = R.id.ll_weekly;
      View llWeekly = ViewBindings.findChildViewById(rootView, id);
      if (llWeekly == null) {
        break missingId;
      }

      id = R.id.ll_yearly;
      View llYearly = ViewBindings.findChildViewById(rootView, id);
      if (llYearly == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // findChildViewById is generic, so its result is typed by this variable; a view with this id
      // that is not a GlTextView fails with ClassCastException here rather than returning null.
      GlTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_weekly_price;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      return new GlPurchaseLayout6Binding((LinearLayout) rootView, containerV, llMonthly, llWeekly,
          llYearly, tvInfo, tvMonthlyPrice, tvPrice1, tvPrice2, tvPrice3, tvWeeklyPrice);
    }
    // Only reached through a break; the thrown NullPointerException carries the resource name of
    // the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
