/*
 * Gives typed access to the seven views of the layout_edit_note_dialog layout: a done button, a
 * text field, several image views and a frame that wraps one of them. Instances come from inflate,
 * which inflates the layout, or from bind, which wraps a view tree that is already inflated. Each
 * path reaches ViewDataBinding with this layout id, and the resulting concrete subclass passes the
 * mapped views up to the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutEditNoteDialogBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btDone;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText noEt;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final FrameLayout userIvFl;

  /**
   * Each view is stored in a final field. The root itself is not among these fields, and getRoot
   * gives access to it.
   */
  protected LayoutEditNoteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btDone, ImageView closeIv, ImageView defaultIv,
      ImageView deleteIv, EditText noEt, ImageView userIv, FrameLayout userIvFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.closeIv = closeIv;
    this.defaultIv = defaultIv;
    this.deleteIv = deleteIv;
    this.noEt = noEt;
    this.userIv = userIv;
    this.userIvFl = userIvFl;
  }

  @NonNull
  public static LayoutEditNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and the result is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutEditNoteDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_note_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEditNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, callers must add the returned root to a container themselves before it is
    // shown.
    return (LayoutEditNoteDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_note_dialog, null, false, component);
  }

  public static LayoutEditNoteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditNoteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this dialog layout, because the layout id picks the mapping
    // and the result is cast to this type.
    return (LayoutEditNoteDialogBinding)bind(component, view, R.layout.layout_edit_note_dialog);
  }
}
