/*
 * Declares the data-binding holder for the dialog_practice_test_save layout. It exposes a done
 * button, a delete image, a ShapeableImageView iv, a FrameLayout ivContainer, a GlTextView nameTv
 * and a text field. The abstract class owns the fields and static factories, and a concrete
 * subclass supplies the views through the protected constructor. The short inflate and bind
 * overloads add DataBindingUtil's default component and delegate to the ones that take a
 * component. Those in turn call ViewDataBinding with this layout's resource ID.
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
import com.zaldanor.widget.GlTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogPracticeTestSaveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btDone;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final FrameLayout ivContainer;

  @NonNull
  public final GlTextView nameTv;

  @NonNull
  public final EditText noEt;

  /**
   * The views arrive already looked up and are stored unchanged; _localFieldCount is passed on for
   * field observation.
   */
  protected DialogPracticeTestSaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btDone, ImageView deleteIv, ShapeableImageView iv,
      FrameLayout ivContainer, GlTextView nameTv, EditText noEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.deleteIv = deleteIv;
    this.iv = iv;
    this.ivContainer = ivContainer;
    this.nameTv = nameTv;
    this.noEt = noEt;
  }

  @NonNull
  public static DialogPracticeTestSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPracticeTestSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPracticeTestSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params and receives the view only when attachToRoot is true; the result is
    // typed to this class.
    return ViewDataBinding.<DialogPracticeTestSaveBinding>inflateInternal(inflater, R.layout.dialog_practice_test_save, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPracticeTestSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no root, so the view starts detached.
    return ViewDataBinding.<DialogPracticeTestSaveBinding>inflateInternal(inflater, R.layout.dialog_practice_test_save, null, false, component);
  }

  public static DialogPracticeTestSaveBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPracticeTestSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.dialog_practice_test_save to choose the holder for view, and the
    // cast narrows it to this class.
    return (DialogPracticeTestSaveBinding)bind(component, view, R.layout.dialog_practice_test_save);
  }
}
