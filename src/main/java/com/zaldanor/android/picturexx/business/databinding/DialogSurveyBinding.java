/*
 * Declares the data-binding holder for the dialog_survey layout, exposing a close image and two
 * text views, tvOpenSurvey and tvCancelSurvey. The abstract class fixes these fields and the
 * static factories, and a concrete subclass passes the views in through the protected constructor.
 * Each inflate and bind overload reaches ViewDataBinding with R.layout.dialog_survey. It passes
 * either the component given or DataBindingUtil's default.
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

public abstract class DialogSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancelSurvey;

  @NonNull
  public final TextView tvOpenSurvey;

  /**
   * Views are kept exactly as passed; _localFieldCount is forwarded for field observation.
   */
  protected DialogSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancelSurvey, TextView tvOpenSurvey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancelSurvey = tvCancelSurvey;
    this.tvOpenSurvey = tvOpenSurvey;
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the survey layout; attachToRoot decides whether root also takes the view.
    return ViewDataBinding.<DialogSurveyBinding>inflateInternal(inflater, R.layout.dialog_survey, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation without a root, so no container layout params apply.
    return ViewDataBinding.<DialogSurveyBinding>inflateInternal(inflater, R.layout.dialog_survey, null, false, component);
  }

  public static DialogSurveyBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.dialog_survey tells the lookup which holder to build for view, and the cast narrows
    // the result.
    return (DialogSurveyBinding)bind(component, view, R.layout.dialog_survey);
  }
}
