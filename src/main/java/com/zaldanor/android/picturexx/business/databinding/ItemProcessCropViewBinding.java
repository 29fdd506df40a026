/*
 * Binds the item_process_crop_view layout, a FrameLayout holding a CircularProgressIndicator and a
 * CropWidget, without data binding. The inflate path inflates the views detached, optionally adds
 * the result to the parent, and hands the root to bind. bind resolves cpb_loading first and cw
 * second, and a binding is created only when both children are found.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.CropWidget;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemProcessCropViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpbLoading;

  @NonNull
  public final CropWidget cw;

  private ItemProcessCropViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator cpbLoading, @NonNull CropWidget cw) {
    this.rootView = rootView;
    this.cpbLoading = cpbLoading;
    this.cw = cw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while keeping
    // the inflated FrameLayout, not the parent, as the returned view.
    View root = inflater.inflate(R.layout.item_process_crop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessCropViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cpb_loading;
      CircularProgressIndicator cpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpbLoading == null) {
        break missingId;
      }

      id = R.id.cw;
      // This line is reached only when cpb_loading was found, so a failure here always reports cw.
      CropWidget cw = ViewBindings.findChildViewById(rootView, id);
      if (cw == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, and bind does not check this before casting.
      return new ItemProcessCropViewBinding((FrameLayout) rootView, cpbLoading, cw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
