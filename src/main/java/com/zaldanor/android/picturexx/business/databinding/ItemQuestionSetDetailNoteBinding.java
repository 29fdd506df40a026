/*
 * Holds typed references to the six views of the item_question_set_detail_note layout and produces
 * them either by inflating that layout or by wrapping a view that is already inflated. Every
 * factory method ends in ViewDataBinding's inflateInternal or bind with this layout id. The data
 * binding library then builds the concrete subclass, and that subclass's constructor passes the
 * views it found to the protected constructor here. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemQuestionSetDetailNoteBinding extends ViewDataBinding {

  @NonNull
  public final TextView homeworkDateTv;

  @NonNull
  public final ImageView imageNotePlayIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ShapeableImageView noteIv;

  @NonNull
  public final CardView noteLl;

  @NonNull
  public final TextView noteTv;

  /**
   * The views arrive already looked up by a subclass and are stored in final fields, so they stay
   * fixed for the life of the binding.
   */
  protected ItemQuestionSetDetailNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView homeworkDateTv, ImageView imageNotePlayIv, ImageView moreIv,
      ShapeableImageView noteIv, CardView noteLl, TextView noteTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeworkDateTv = homeworkDateTv;
    this.imageNotePlayIv = imageNotePlayIv;
    this.moreIv = moreIv;
    this.noteIv = noteIv;
    this.noteLl = noteLl;
    this.noteTv = noteTv;
  }

  @NonNull
  public static ItemQuestionSetDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionSetDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the layout root take layout params from it even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemQuestionSetDetailNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_question_set_detail_note, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout params until a caller adds
    // it somewhere.
    return (ItemQuestionSetDetailNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_question_set_detail_note, null, false, component);
  }

  public static ItemQuestionSetDetailNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionSetDetailNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout, since the layout id chooses which
    // binding class maps it.
    return (ItemQuestionSetDetailNoteBinding)bind(component, view, R.layout.item_question_set_detail_note);
  }
}
