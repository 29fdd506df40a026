/*
 * Gives typed access to the notes EditText and submit MaterialButton of the
 * item_content_feedback_edit layout through the data binding library. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * Overloads without a component argument pass DataBindingUtil's default component. The class is
 * abstract, so the instance returned is whatever concrete binding the library finds for that
 * layout id.
 */
package com.zaldanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.base.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemContentFeedbackEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText notesEt;

  @NonNull
  public final MaterialButton submitBt;

  /**
   * Stores the two child views it is given; the superclass keeps the binding component, the root
   * view and the number of observable local fields.
   */
  protected ItemContentFeedbackEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText notesEt, MaterialButton submitBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesEt = notesEt;
    this.submitBt = submitBt;
  }

  @NonNull
  public static ItemContentFeedbackEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload below, which inflates with a null root
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentFeedbackEditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentFeedbackEditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Here root and attachToRoot behave as they do in LayoutInflater.inflate; the layout id picks
    // which binding class is created.
    return ViewDataBinding.<ItemContentFeedbackEditBinding>inflateInternal(inflater, R.layout.item_content_feedback_edit, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemContentFeedbackEditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemContentFeedbackEditBinding>inflateInternal(inflater, R.layout.item_content_feedback_edit, null, false, _bindingComponent);
  }

  public static ItemContentFeedbackEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentFeedbackEditBinding bind(@NonNull View view,
                                                    @Nullable Object _bindingComponent) {
    // The cast holds only if view is the root of an item_content_feedback_edit layout.
    return (ItemContentFeedbackEditBinding)bind(_bindingComponent, view, R.layout.item_content_feedback_edit);
  }
}
