/*
 * Declares the data-binding holder for the dialog_result_not_right layout. It exposes a close
 * image, a text field, five radio buttons with their radio group, and a submit button. The
 * abstract class fixes the nine fields and static factories, and a concrete subclass supplies the
 * views in constructor order. The short inflate and bind overloads fill in DataBindingUtil's
 * default component, and the component-taking ones call ViewDataBinding with this layout's ID.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogResultNotRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText et;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final MaterialButton submitTv;

  /**
   * Parameter order is fixed: closeIv, et, rb1 to rb5, rg, submitTv; a subclass passing views in
   * another order would put them in the wrong fields.
   */
  protected DialogResultNotRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, EditText et, RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RadioButton rb4, RadioButton rb5, RadioGroup rg, MaterialButton submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.et = et;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rg = rg;
    this.submitTv = submitTv;
  }

  @NonNull
  public static DialogResultNotRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogResultNotRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResultNotRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root only gives layout params unless
    // attachToRoot is true.
    return ViewDataBinding.<DialogResultNotRightBinding>inflateInternal(inflater, R.layout.dialog_result_not_right, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogResultNotRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root, so the view starts detached.
    return ViewDataBinding.<DialogResultNotRightBinding>inflateInternal(inflater, R.layout.dialog_result_not_right, null, false, component);
  }

  public static DialogResultNotRightBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResultNotRightBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.dialog_result_not_right selects the holder for view; the cast narrows it to this
    // type.
    return (DialogResultNotRightBinding)bind(component, view, R.layout.dialog_result_not_right);
  }
}
