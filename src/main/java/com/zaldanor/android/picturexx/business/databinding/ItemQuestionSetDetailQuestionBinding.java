/*
 * Gives typed access to the two views of the item_question_set_detail_question layout, an image
 * inside a card. Instances come only from the static inflate and bind methods. Each of these calls
 * ViewDataBinding with this layout id and casts the returned binding. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and then delegate to the deprecated
 * overloads that do take one.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class ItemQuestionSetDetailQuestionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final CardView questionLl;

  /**
   * A subclass supplies both views after mapping the layout, and they are kept as final fields.
   */
  protected ItemQuestionSetDetailQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView questionIv, CardView questionLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionIv = questionIv;
    this.questionLl = questionLl;
  }

  @NonNull
  public static ItemQuestionSetDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionSetDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemQuestionSetDetailQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_question_set_detail_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionSetDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached and without parent layout params.
    return (ItemQuestionSetDetailQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_question_set_detail_question, null, false, component);
  }

  public static ItemQuestionSetDetailQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionSetDetailQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of the question layout, because the layout id decides how it is
    // mapped.
    return (ItemQuestionSetDetailQuestionBinding)bind(component, view, R.layout.item_question_set_detail_question);
  }
}
