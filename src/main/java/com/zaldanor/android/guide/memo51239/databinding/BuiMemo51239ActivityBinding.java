/*
 * Holds direct references to the views of bui_memo51239_activity so callers skip repeated lookups.
 * inflate builds the layout unattached, adds it to the parent when asked, and passes the root to
 * bind. bind looks up each required child by id, wraps the purchase panel in its own binding, and
 * builds the instance. Every field is fixed at construction, so a binding stays tied to the view
 * tree it was bound from.
 */
package com.zaldanor.android.guide.memo51239.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.guide.memo51239.R;

/**
 * View binding for bui_memo51239_activity; purchaseLayout is the included purchase panel.
 */
public final class BuiMemo51239ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivClose;

  @NonNull
  public final BuiMemo51239LayoutPurchaseBinding purchaseLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDataPolicy;

  @NonNull
  public final View tvRestore;

  private BuiMemo51239ActivityBinding(@NonNull LinearLayout rootView, @NonNull View ivClose,
      @NonNull BuiMemo51239LayoutPurchaseBinding purchaseLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDataPolicy, @NonNull View tvRestore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.purchaseLayout = purchaseLayout;
    this.scrollView = scrollView;
    this.tvDataPolicy = tvDataPolicy;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuiMemo51239ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuiMemo51239ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; addView below then attaches it. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.bui_memo51239_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuiMemo51239ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the missing view; the lookups run in the order written, so only the earliest missing
    // one is reported.
    missingId: {
      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      View purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }
      // The purchase panel is bound from the included view itself, so its own required children
      // are checked there, and a missing one throws from that bind with its own id.
      BuiMemo51239LayoutPurchaseBinding binding_purchaseLayout = BuiMemo51239LayoutPurchaseBinding.bind(purchaseLayout);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_data_policy;
      TextView tvDataPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPolicy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      View tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout; another root type
      // makes this throw ClassCastException.
      return new BuiMemo51239ActivityBinding((LinearLayout) rootView, ivClose,
          binding_purchaseLayout, scrollView, tvDataPolicy, tvRestore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
