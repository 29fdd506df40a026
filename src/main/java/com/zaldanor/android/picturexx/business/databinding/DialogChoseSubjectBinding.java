/*
 * Holds direct references to the four child views of the dialog_chose_subject layout, whose root
 * is a LinearLayoutCompat: a done button, a delete image, a text field and a radio group. Both
 * inflate overloads end in bind, which looks up each child by ID. bind builds the holder only when
 * all four are found, so every field is non-null and fixed once an instance exists.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.button.MaterialButton;

public final class DialogChoseSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btDone;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText noEt;

  @NonNull
  public final RadioGroup rg;

  /**
   * Private, so instances come only from bind, which has already checked each view.
   */
  private DialogChoseSubjectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btDone, @NonNull ImageView deleteIv, @NonNull EditText noEt,
      @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.deleteIv = deleteIv;
    this.noEt = noEt;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater does not attach, while parent still supplies layout
    // params; attachment, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_chose_subject, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found; the return inside is reached only when all four views exist.
    missingId: {
      id = R.id.bt_done;
      MaterialButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.no_et;
      EditText noEt = ViewBindings.findChildViewById(rootView, id);
      if (noEt == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      return new DialogChoseSubjectBinding((LinearLayoutCompat) rootView, btDone, deleteIv, noEt,
          rg);
    }
    // Turns the numeric ID into its resource name, in the form package:id/no_et, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
