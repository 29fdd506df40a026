/*
 * Finds the two child views of the item_tab_indicator2 layout and wraps them together with the
 * FrameLayout root. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then hands the result to bind. bind looks up each id in turn and throws as soon
 * as one view is absent, naming that id.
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
import com.zaldanor.widget.GlTextView;

public final class ItemTabIndicator2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgFl;

  @NonNull
  public final GlTextView textTv;

  private ItemTabIndicator2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgFl,
      @NonNull GlTextView textTv) {
    this.rootView = rootView;
    this.bgFl = bgFl;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabIndicator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is done separately below.
    View root = inflater.inflate(R.layout.item_tab_indicator2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabIndicator2Binding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was missing.
    missingId: {
      id = R.id.bg_fl;
      FrameLayout bgFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgFl == null) {
        break missingId;
      }

      id = R.id.text_tv;
      GlTextView textTv = (GlTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemTabIndicator2Binding((FrameLayout) rootView, bgFl, textTv);
    }
    // Turns the id into its resource name, for example the bg_fl entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
