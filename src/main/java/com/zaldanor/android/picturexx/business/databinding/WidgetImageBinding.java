/*
 * Binds the widget_image layout with plain view binding. It gathers a root FrameLayout, which also
 * serves as flContainer, plus six children: a CardView, an image frame, an ImageView, a frame
 * named pb, a PercentFrameLayout and an AdjustLayout. inflate builds the tree without attaching
 * it, adds it to the parent only on request, and hands the root to bind. bind checks the children
 * in order cv_image, fl_image, iv, pb, pfl_container, sign_container. It gives up at the first one
 * missing.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.AdjustLayout;

public final class WidgetImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final FrameLayout pb;

  @NonNull
  public final PercentFrameLayout pflContainer;

  @NonNull
  public final AdjustLayout signContainer;

  private WidgetImageBinding(@NonNull FrameLayout rootView, @NonNull CardView cvImage,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flImage, @NonNull ImageView iv,
      @NonNull FrameLayout pb, @NonNull PercentFrameLayout pflContainer,
      @NonNull AdjustLayout signContainer) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.flContainer = flContainer;
    this.flImage = flImage;
    this.iv = iv;
    this.pb = pb;
    this.pflContainer = pflContainer;
    this.signContainer = signContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps the return value as the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.widget_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. For example, if cv_image through iv are found but pb is
    // not, the break leaves id at R.id.pb, and the exception message ends with that resource's
    // name, such as id/pb.
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      // flContainer is the root itself, not a child lookup. The cast throws ClassCastException if
      // the root is not a FrameLayout, before any later id is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pb;
      FrameLayout pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pfl_container;
      PercentFrameLayout pflContainer = ViewBindings.findChildViewById(rootView, id);
      if (pflContainer == null) {
        break missingId;
      }

      id = R.id.sign_container;
      AdjustLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and flContainer return the same object.
      return new WidgetImageBinding((FrameLayout) rootView, cvImage, flContainer, flImage, iv, pb,
          pflContainer, signContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
