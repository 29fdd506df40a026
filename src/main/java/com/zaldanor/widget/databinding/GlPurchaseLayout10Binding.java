/*
 * Binds the views of gl_purchase_layout10 to typed fields. bind looks up each required child by id
 * in a fixed order and builds the binding only when all of them are found; the inflate overloads
 * inflate the layout, optionally add it to a parent, and then call bind. All fields are final, so
 * a binding stays tied to the one view tree it was made from.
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

import com.zaldanor.widget.R;

/**
 * View binding for gl_purchase_layout10: the plan rows, their prices and the continue button.
 */
public final class GlPurchaseLayout10Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billedMonthly;

  @NonNull
  public final TextView billedWeek;

  /**
   * Typed as plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View ll7DayFree;

  @NonNull
  public final View ll7DayFreeBg;

  @NonNull
  public final View llMonthly;

  @NonNull
  public final View llMonthlyBg;

  @NonNull
  public final View llWeekly;

  @NonNull
  public final View llWeeklyBg;

  @NonNull
  public final TextView monthlyTitle;

  @NonNull
  public final TextView tv7DayFreeTrial;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSpecialOffer;

  @NonNull
  public final TextView tvThenYearPrice;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView weeklyTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private GlPurchaseLayout10Binding(@NonNull LinearLayout rootView, @NonNull TextView billedMonthly,
      @NonNull TextView billedWeek, @NonNull View ll7DayFree, @NonNull View ll7DayFreeBg,
      @NonNull View llMonthly, @NonNull View llMonthlyBg, @NonNull View llWeekly,
      @NonNull View llWeeklyBg, @NonNull TextView monthlyTitle, @NonNull TextView tv7DayFreeTrial,
      @NonNull TextView tvContinue, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvSpecialOffer, @NonNull TextView tvThenYearPrice,
      @NonNull TextView tvWeeklyPrice, @NonNull TextView weeklyTitle) {
    this.rootView = rootView;
    this.billedMonthly = billedMonthly;
    this.billedWeek = billedWeek;
    this.ll7DayFree = ll7DayFree;
    this.ll7DayFreeBg = ll7DayFreeBg;
    this.llMonthly = llMonthly;
    this.llMonthlyBg = llMonthlyBg;
    this.llWeekly = llWeekly;
    this.llWeeklyBg = llWeeklyBg;
    this.monthlyTitle = monthlyTitle;
    this.tv7DayFreeTrial = tv7DayFreeTrial;
    this.tvContinue = tvContinue;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvThenYearPrice = tvThenYearPrice;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.weeklyTitle = weeklyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlPurchaseLayout10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated without a parent's layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlPurchaseLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent: the parent only supplies layout params, and the
    // view is added by hand below so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.gl_purchase_layout10, parent, false);
    // attachToParent set with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlPurchaseLayout10Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return inside is
    // reached only when all sixteen views are found.
    missingId: {
      id = R.id.billed_monthly;
      // findChildViewById searches the root's children and their descendants and gives null when
      // none has the id; a view of another type under the id fails with ClassCastException instead
      // of the missing-view error.
      TextView billedMonthly = ViewBindings.findChildViewById(rootView, id);
      if (billedMonthly == null) {
        break missingId;
      }

      // Lookups stop at the first missing id, so only that one is reported even if several are
      // absent.
      id = R.id.billed_week;
      TextView billedWeek = ViewBindings.findChildViewById(rootView, id);
      if (billedWeek == null) {
        break missingId;
      }

      id = R.id.ll_7_day_free;
      View ll7DayFree = ViewBindings.findChildViewById(rootView, id);
      if (ll7DayFree == null) {
        break missingId;
      }

      id = R.id.ll_7_day_free_bg;
      View ll7DayFreeBg = ViewBindings.findChildViewById(rootView, id);
      if (ll7DayFreeBg == null) {
        break missingId;
      }

      id = R.id.ll_monthly;
      View llMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      id = R.id.ll_monthly_bg;
      View llMonthlyBg = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyBg == null) {
        break missingId;
      }

      id = R.id.ll_weekly;
      View llWeekly = ViewBindings.findChildViewById(rootView, id);
      if (llWeekly == null) {
        break missingId;
      }

      id = R.id.ll_weekly_bg;
      View llWeeklyBg = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyBg == null) {
        break missingId;
      }

      id = R.id.monthly_title;
      TextView monthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_7_day_free_trial;
      TextView tv7DayFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tv7DayFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_offer;
      TextView tvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tv_then_year_price;
      TextView tvThenYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThenYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_weekly_price;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.weekly_title;
      TextView weeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new GlPurchaseLayout10Binding((LinearLayout) rootView, billedMonthly, billedWeek,
          ll7DayFree, ll7DayFreeBg, llMonthly, llMonthlyBg, llWeekly, llWeeklyBg, monthlyTitle,
          tv7DayFreeTrial, tvContinue, tvMonthlyPrice, tvSpecialOffer, tvThenYearPrice,
          tvWeeklyPrice, weeklyTitle);
    }
    // getResourceName gives the full "package:id/name" form, e.g. ending in ":id/tv_continue"; an
    // id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
