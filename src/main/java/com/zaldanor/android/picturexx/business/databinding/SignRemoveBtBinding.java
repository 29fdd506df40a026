/*
 * Wraps the sign_remove_bt layout, whose root view is itself a TextView. That same TextView is
 * therefore exposed both as the root and as tvRemove. inflate inflates the layout without
 * attaching it, adds the root to the parent when asked, and then calls bind.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.picturexx.business.R;

public final class SignRemoveBtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRemove;

  private SignRemoveBtBinding(@NonNull TextView rootView, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignRemoveBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignRemoveBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_remove_bt, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRemoveBtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the root is the text view. A root of any other type fails
    // this cast.
    TextView tvRemove = (TextView) rootView;

    return new SignRemoveBtBinding((TextView) rootView, tvRemove);
  }
}
