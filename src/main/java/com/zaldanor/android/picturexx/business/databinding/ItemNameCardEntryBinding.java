/*
 * Wraps the item_name_card_entry layout, a LinearLayout holding a key TextView and a value
 * TextView, in a view binding. inflate always inflates without attaching and then adds the root to
 * the parent itself, so the returned binding's root is the new row rather than the parent. bind
 * then looks up both children and fails at once if either one is absent.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class ItemNameCardEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEntryKey;

  @NonNull
  public final TextView tvEntryValue;

  private ItemNameCardEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEntryKey,
      @NonNull TextView tvEntryValue) {
    this.rootView = rootView;
    this.tvEntryKey = tvEntryKey;
    this.tvEntryValue = tvEntryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameCardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameCardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_name_card_entry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameCardEntryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_entry_key;
      TextView tvEntryKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryKey == null) {
        break missingId;
      }

      id = R.id.tv_entry_value;
      TextView tvEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemNameCardEntryBinding((LinearLayout) rootView, tvEntryKey, tvEntryValue);
    }
    // For example, if tv_entry_key is found but tv_entry_value is not, id still holds
    // R.id.tv_entry_value, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
