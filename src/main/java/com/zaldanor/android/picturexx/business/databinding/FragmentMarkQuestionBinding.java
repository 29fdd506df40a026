/*
 * Exposes the five ID'd views of fragment_mark_question as final, typed fields, two of them typed
 * as widget classes from the process.widget package, and provides static ways to inflate the
 * layout or bind a view that is already inflated. The one-argument inflate, the three-argument
 * inflate and the one-argument bind each look up DataBindingUtil's default component and delegate
 * to the overload that accepts it. Those overloads pass R.layout.fragment_mark_question to
 * ViewDataBinding, which builds the subclass that calls the protected constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.process.widget.ImageWidget;
import com.zaldanor.android.picturexx.process.widget.QuestionGroupWidget;

/**
 * Data-binding class for fragment_mark_question. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentMarkQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View cvAdd;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageWidget iw;

  /**
   * Because this field has a custom widget type, the view with ID qg_group must be a
   * QuestionGroupWidget or a subclass of it.
   */
  @NonNull
  public final QuestionGroupWidget qgGroup;

  @NonNull
  public final View tvSave;

  /**
   * The parameter order cvAdd, ivBack, iw, qgGroup, tvSave mirrors slots 1 to 5 in
   * FragmentMarkQuestionBindingImpl. Reordering one side without the other puts views in the wrong
   * fields or fails a cast.
   */
  protected FragmentMarkQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cvAdd, View ivBack, ImageWidget iw, QuestionGroupWidget qgGroup, View tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdd = cvAdd;
    this.ivBack = ivBack;
    this.iw = iw;
    this.qgGroup = qgGroup;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentMarkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkQuestionBinding>inflateInternal(inflater, R.layout.fragment_mark_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMarkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMarkQuestionBinding>inflateInternal(inflater, R.layout.fragment_mark_question, null, false, component);
  }

  public static FragmentMarkQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the inherited bind which binding class to build for the view; the result
    // is narrowed to this type.
    return (FragmentMarkQuestionBinding)bind(component, view, R.layout.fragment_mark_question);
  }
}
