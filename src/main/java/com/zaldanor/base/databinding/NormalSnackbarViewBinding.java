/*
 * View binding for normal_snackbar_view, a LinearLayout root holding one GlTextView. inflate
 * creates the layout detached, adds it to parent if asked, and then binds against the new root.
 * bind finds tv under the root and throws a NullPointerException with the resource name if it is
 * missing.
 */
package com.zaldanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.base.R;
import com.zaldanor.widget.GlTextView;

public final class NormalSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlTextView tv;

  private NormalSnackbarViewBinding(@NonNull LinearLayout rootView, @NonNull GlTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which parent can still use
    // to build layout params. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.normal_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalSnackbarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      GlTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout.
      return new NormalSnackbarViewBinding((LinearLayout) rootView, tv);
    }
    // Reached only when the tv lookup failed; id still names R.id.tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
