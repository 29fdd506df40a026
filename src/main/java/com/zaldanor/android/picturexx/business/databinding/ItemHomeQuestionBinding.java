/*
 * Exposes the four ID'd views of item_home_question as final fields, along with typed entry points
 * to inflate or bind the layout. A subclass supplies the views through the protected constructor
 * after locating them. The static overloads pass this layout's id to either inflateInternal or the
 * base bind, supplying the default binding component when the caller omits one.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for item_home_question. The concrete subclass passes in the ID'd views.
 */
public abstract class ItemHomeQuestionBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so the view under container can be any kind.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView homeworkDateTv;

  @NonNull
  public final TextView homeworkNameTv;

  @NonNull
  public final ImageView iv0;

  /**
   * Fields are set in parameter order. The two TextViews share a type, so swapping them in a
   * subclass would not be caught by the compiler.
   */
  protected ItemHomeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, TextView homeworkDateTv, TextView homeworkNameTv, ImageView iv0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeworkDateTv = homeworkDateTv;
    this.homeworkNameTv = homeworkNameTv;
    this.iv0 = iv0;
  }

  @NonNull
  public static ItemHomeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeQuestionBinding>inflateInternal(inflater, R.layout.item_home_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ItemHomeQuestionBinding>inflateInternal(inflater, R.layout.item_home_question, null, false, component);
  }

  public static ItemHomeQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout. The cast relies on the layout id
    // matching.
    return (ItemHomeQuestionBinding)bind(component, view, R.layout.item_home_question);
  }
}
