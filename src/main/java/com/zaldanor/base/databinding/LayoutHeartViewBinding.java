/*
 * Binds the empty and full views of layout_heart_view. inflate adds the layout's views directly
 * into parent and binds against parent, so getRoot returns the parent. bind must find both views
 * under the root or it throws a NullPointerException that names the missing resource. Neither path
 * keeps any state apart from the three final view references.
 */
package com.zaldanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.base.R;

import java.util.Objects;

public final class LayoutHeartViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final View full;

  private LayoutHeartViewBinding(@NonNull View rootView, @NonNull View empty,
      @NonNull View full) {
    this.rootView = rootView;
    this.empty = empty;
    this.full = full;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_heart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHeartViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, empty and then full. id is reassigned before each one, so if both
    // are missing the error names empty.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded.
      return new LayoutHeartViewBinding((View) rootView, empty, full);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
