/*
 * Binds the single heart view of layout_heart_big_view. inflate puts the layout's views straight
 * into parent and then binds against parent, so getRoot returns that parent rather than a separate
 * layout root. bind looks up heart below the given root and throws a NullPointerException that
 * names the resource if heart is not found.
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

public final class LayoutHeartBigViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View heart;

  private LayoutHeartBigViewBinding(@NonNull View rootView, @NonNull View heart) {
    this.rootView = rootView;
    this.heart = heart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the views are inflated into it and it then serves as the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_heart_big_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHeartBigViewBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the code breaks out of this labelled block while id still holds the id
    // that was not found, and that id is used in the error below.
    missingId: {
      id = R.id.heart;
      View heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      return new LayoutHeartBigViewBinding((View) rootView, heart);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
