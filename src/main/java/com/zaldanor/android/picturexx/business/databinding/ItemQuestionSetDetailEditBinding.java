/*
 * Data binding for item_question_set_detail_edit, exposing one FrameLayout as etFl. The public
 * overloads differ only in whether a parent and a component are given. New views resolve to
 * ViewDataBinding.inflateInternal, and existing views resolve to ViewDataBinding.bind.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class ItemQuestionSetDetailEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout etFl;

  /**
   * etFl is final and assigned once, so the reference stays the same for the whole life of the
   * binding.
   */
  protected ItemQuestionSetDetailEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout etFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFl = etFl;
  }

  @NonNull
  public static ItemQuestionSetDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the new root has no
    // parent and no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionSetDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionSetDetailEditBinding>inflateInternal(inflater, R.layout.item_question_set_detail_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionSetDetailEditBinding>inflateInternal(inflater, R.layout.item_question_set_detail_edit, null, false, component);
  }

  public static ItemQuestionSetDetailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionSetDetailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from item_question_set_detail_edit, since the library
    // chooses the binding type from that layout id.
    return (ItemQuestionSetDetailEditBinding)bind(component, view, R.layout.item_question_set_detail_edit);
  }
}
