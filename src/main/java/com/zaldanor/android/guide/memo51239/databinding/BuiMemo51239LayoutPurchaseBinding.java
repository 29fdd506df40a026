/*
 * Caches the three required views of the bui_memo51239_layout_purchase panel: the continue control
 * and the two price texts. inflate follows the same pattern as the activity binding, and bind
 * checks that each child exists before building the instance. The activity binding calls bind on
 * the included view, so a missing child here also makes binding the whole activity fail.
 */
package com.zaldanor.android.guide.memo51239.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.guide.memo51239.R;

/**
 * View binding for bui_memo51239_layout_purchase, included as purchaseLayout in bui_memo51239_activity.
 */
public final class BuiMemo51239LayoutPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View continuePurchaseTv;

  @NonNull
  public final TextView pricePerDayTv;

  @NonNull
  public final TextView totalPriceTv;

  private BuiMemo51239LayoutPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull View continuePurchaseTv, @NonNull TextView pricePerDayTv,
      @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.continuePurchaseTv = continuePurchaseTv;
    this.pricePerDayTv = pricePerDayTv;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuiMemo51239LayoutPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuiMemo51239LayoutPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned root is the panel's own
    // LinearLayout; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bui_memo51239_layout_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuiMemo51239LayoutPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a child is missing the break leaves id set to
    // that child; the order continue, per-day price, total price decides which one is reported
    // first.
    missingId: {
      id = R.id.continue_purchase_tv;
      View continuePurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (continuePurchaseTv == null) {
        break missingId;
      }

      id = R.id.price_per_day_tv;
      TextView pricePerDayTv = ViewBindings.findChildViewById(rootView, id);
      if (pricePerDayTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Casting requires the panel's root to be a LinearLayout.
      return new BuiMemo51239LayoutPurchaseBinding((LinearLayout) rootView, continuePurchaseTv,
          pricePerDayTv, totalPriceTv);
    }
    // Converts the missing id to its resource name so the exception names the view, e.g. a name
    // ending in total_price_tv when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
