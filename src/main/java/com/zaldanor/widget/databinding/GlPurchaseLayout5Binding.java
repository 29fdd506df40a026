/*
 * Holds typed references to the views of the gl_purchase_layout5 layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or hand an already inflated root to bind directly. bind looks up seventeen
 * child views by id and either builds an instance holding all of them or throws naming the first
 * id it could not find. So every public field is non-null once an instance exists, and all are
 * final, set once in the private constructor.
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
 * View binding for gl_purchase_layout5: the plan rows, their prices and the continue button.
 */
public final class GlPurchaseLayout5Binding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billedPurchase1;

  @NonNull
  public final TextView billedPurchase3;

  /**
   * The row containers and their Bg views are typed as plain View, so only View methods are
   * available on them here without a cast.
   */
  @NonNull
  public final View llPurchase1;

  @NonNull
  public final View llPurchase1Bg;

  @NonNull
  public final View llPurchase2;

  @NonNull
  public final View llPurchase2Bg;

  @NonNull
  public final View llPurchase3;

  @NonNull
  public final View llPurchase3Bg;

  @NonNull
  public final TextView purchase1Title;

  @NonNull
  public final TextView purchase3Info;

  @NonNull
  public final TextView purchase3Title;

  @NonNull
  public final TextView tv7DayFreeTrial;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPurchase1Price;

  @NonNull
  public final TextView tvPurchase3Price;

  @NonNull
  public final TextView tvSpecialOffer;

  @NonNull
  public final TextView tvThenYearPrice;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private GlPurchaseLayout5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView billedPurchase1, @NonNull TextView billedPurchase3,
      @NonNull View llPurchase1, @NonNull View llPurchase1Bg, @NonNull View llPurchase2,
      @NonNull View llPurchase2Bg, @NonNull View llPurchase3, @NonNull View llPurchase3Bg,
      @NonNull TextView purchase1Title, @NonNull TextView purchase3Info,
      @NonNull TextView purchase3Title, @NonNull TextView tv7DayFreeTrial,
      @NonNull TextView tvContinue, @NonNull TextView tvPurchase1Price,
      @NonNull TextView tvPurchase3Price, @NonNull TextView tvSpecialOffer,
      @NonNull TextView tvThenYearPrice) {
    this.rootView = rootView;
    this.billedPurchase1 = billedPurchase1;
    this.billedPurchase3 = billedPurchase3;
    this.llPurchase1 = llPurchase1;
    this.llPurchase1Bg = llPurchase1Bg;
    this.llPurchase2 = llPurchase2;
    this.llPurchase2Bg = llPurchase2Bg;
    this.llPurchase3 = llPurchase3;
    this.llPurchase3Bg = llPurchase3Bg;
    this.purchase1Title = purchase1Title;
    this.purchase3Info = purchase3Info;
    this.purchase3Title = purchase3Title;
    this.tv7DayFreeTrial = tv7DayFreeTrial;
    this.tvContinue = tvContinue;
    this.tvPurchase1Price = tvPurchase1Price;
    this.tvPurchase3Price = tvPurchase3Price;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvThenYearPrice = tvThenYearPrice;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static GlPurchaseLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlPurchaseLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated by that parent, but attach is
    // false here; attaching, when asked, is done explicitly on the next lines so the view is added
    // once.
    View root = inflater.inflate(R.layout.gl_purchase_layout5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a root that is already inflated; the root must be a LinearLayout or the cast when
   * building the instance throws ClassCastException.
   */
  @NonNull
  public static GlPurchaseLayout5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labelled
    // block, id still holds the id that was not found. Lookups run in a fixed order and the first
    // missing one wins: if billed_purchase1 and tv_continue are both absent, the message names
    // billed_purchase1.
    missingId: {
      id = R.id.billed_purchase1;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      TextView billedPurchase1 = ViewBindings.findChildViewById(rootView, id);
      if (billedPurchase1 == null) {
        break missingId;
      }

      id = R.id.billed_purchase3;
      TextView billedPurchase3 = ViewBindings.findChildViewById(rootView, id);
      if (billedPurchase3 == null) {
        break missingId;
      }

      id = R.id.ll_purchase1;
      View llPurchase1 = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase1 == null) {
        break missingId;
      }

      id = R.id.ll_purchase1_bg;
      View llPurchase1Bg = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase1Bg == null) {
        break missingId;
      }

      id = R.id.ll_purchase2;
      View llPurchase2 = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase2 == null) {
        break missingId;
      }

      id = R.id.ll_purchase2_bg;
      View llPurchase2Bg = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase2Bg == null) {
        break missingId;
      }

      id = R.id.ll_purchase3;
      View llPurchase3 = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase3 == null) {
        break missingId;
      }

      id = R.id.ll_purchase3_bg;
      View llPurchase3Bg = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase3Bg == null) {
        break missingId;
      }

      id = R.id.purchase1_title;
      TextView purchase1Title = ViewBindings.findChildViewById(rootView, id);
      if (purchase1Title == null) {
        break missingId;
      }

      id = R.id.purchase3_info;
      TextView purchase3Info = ViewBindings.findChildViewById(rootView, id);
      if (purchase3Info == null) {
        break missingId;
      }

      id = R.id.purchase3_title;
      TextView purchase3Title = ViewBindings.findChildViewById(rootView, id);
      if (purchase3Title == null) {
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

      id = R.id.tv_purchase1_price;
      TextView tvPurchase1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase1Price == null) {
        break missingId;
      }

      id = R.id.tv_purchase3_price;
      TextView tvPurchase3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase3Price == null) {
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

      return new GlPurchaseLayout5Binding((LinearLayout) rootView, billedPurchase1, billedPurchase3,
          llPurchase1, llPurchase1Bg, llPurchase2, llPurchase2Bg, llPurchase3, llPurchase3Bg,
          purchase1Title, purchase3Info, purchase3Title, tv7DayFreeTrial, tvContinue,
          tvPurchase1Price, tvPurchase3Price, tvSpecialOffer, tvThenYearPrice);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
