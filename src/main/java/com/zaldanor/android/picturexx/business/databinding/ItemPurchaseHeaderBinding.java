/*
 * Gives a view binding over item_purchase_header whose only field is its LinearLayout root, with
 * no children resolved. inflate produces the root detached, adds it to the parent when asked, and
 * passes it to bind for a null check and a cast.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.picturexx.business.R;

public final class ItemPurchaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPurchaseHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the header itself; when a
    // parent is given, it only contributes layout params until the addView call below.
    View root = inflater.inflate(R.layout.item_purchase_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a LinearLayout for this cast to succeed.
    return new ItemPurchaseHeaderBinding((LinearLayout) rootView);
  }
}
