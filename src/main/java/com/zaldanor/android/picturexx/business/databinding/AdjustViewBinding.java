/*
 * Wraps the adjust_view layout: a FrameLayout root holding four edge views, an ImageView and an
 * inner FrameLayout. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then hands the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all six are found. The first missing child stops the lookup, and
 * its resource name becomes the message of a NullPointerException.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class AdjustViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btBottom;

  @NonNull
  public final View btLeft;

  @NonNull
  public final View btRight;

  @NonNull
  public final View btTop;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final FrameLayout vChecked;

  private AdjustViewBinding(@NonNull FrameLayout rootView, @NonNull View btBottom,
      @NonNull View btLeft, @NonNull View btRight, @NonNull View btTop, @NonNull ImageView iv,
      @NonNull FrameLayout vChecked) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.btTop = btTop;
    this.iv = iv;
    this.vChecked = vChecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached, and its XML layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it uses parent only to resolve layout params; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.adjust_view, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the id that failed is still known after a break.
    int id;
    // Each break skips the return and lands on the error path; reaching the return means all six
    // ids resolved.
    missingId: {
      id = R.id.bt_bottom;
      View btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.bt_left;
      View btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      View btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.bt_top;
      View btTop = ViewBindings.findChildViewById(rootView, id);
      if (btTop == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.v_checked;
      FrameLayout vChecked = ViewBindings.findChildViewById(rootView, id);
      if (vChecked == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AdjustViewBinding((FrameLayout) rootView, btBottom, btLeft, btRight, btTop, iv,
          vChecked);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
