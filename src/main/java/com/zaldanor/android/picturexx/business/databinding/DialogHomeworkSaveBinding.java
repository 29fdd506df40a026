/*
 * Declares the data-binding holder for the dialog_homework_save layout, exposing a done button, a
 * GlTextView named chooseTv, a delete image and a text field. This abstract class fixes the field
 * set and the static factories, while a concrete subclass fills the fields through the protected
 * constructor. Every inflate and bind overload ends in ViewDataBinding. Each passes either the
 * component it was given or the default one from DataBindingUtil.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogHomeworkSaveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btDone;

  @NonNull
  public final GlTextView chooseTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText noEt;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields; the views
   * are stored as given.
   */
  protected DialogHomeworkSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btDone, GlTextView chooseTv, ImageView deleteIv, EditText noEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.chooseTv = chooseTv;
    this.deleteIv = deleteIv;
    this.noEt = noEt;
  }

  @NonNull
  public static DialogHomeworkSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default binding component and leaves the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeworkSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeworkSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_homework_save and returns its binding; root only lends layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<DialogHomeworkSaveBinding>inflateInternal(inflater, R.layout.dialog_homework_save, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHomeworkSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The overloads taking a component are marked deprecated; the ones without it supply the
    // default.
    return ViewDataBinding.<DialogHomeworkSaveBinding>inflateInternal(inflater, R.layout.dialog_homework_save, null, false, component);
  }

  public static DialogHomeworkSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeworkSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the binding lookup which holder to build for view; the cast narrows the
    // general result to this type.
    return (DialogHomeworkSaveBinding)bind(component, view, R.layout.dialog_homework_save);
  }
}
