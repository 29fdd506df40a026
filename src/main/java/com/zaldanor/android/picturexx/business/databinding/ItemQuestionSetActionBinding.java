/*
 * Exposes the two TextViews of item_question_set_action, delete and editNote, through the data
 * binding library. Callers either inflate with one of the inflate overloads or wrap existing views
 * with bind. In both cases R.layout.item_question_set_action selects what ViewDataBinding builds,
 * and the overloads that lack a component substitute the default one.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class ItemQuestionSetActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView editNote;

  /**
   * Only subclasses construct this type; they find the two TextViews in the inflated tree and pass
   * them in together with the root.
   */
  protected ItemQuestionSetActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView delete, TextView editNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.editNote = editNote;
  }

  @NonNull
  public static ItemQuestionSetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionSetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new views are added to it
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionSetActionBinding>inflateInternal(inflater, R.layout.item_question_set_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionSetActionBinding>inflateInternal(inflater, R.layout.item_question_set_action, null, false, component);
  }

  public static ItemQuestionSetActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionSetActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is whatever ViewDataBinding.bind built for this layout, cast to the
    // abstract type.
    return (ItemQuestionSetActionBinding)bind(component, view, R.layout.item_question_set_action);
  }
}
