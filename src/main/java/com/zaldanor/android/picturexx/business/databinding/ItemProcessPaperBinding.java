/*
 * Holds the item_process_paper layout's ImageWidget as iw and its QuestionGroupWidget as qgGroup.
 * Both inflation and binding route into ViewDataBinding with the layout id. The concrete subclass,
 * ItemProcessPaperBindingImpl in this document, fills these fields from its constructor. The
 * overloads without a component use the default component from DataBindingUtil.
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

public abstract class ItemProcessPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageWidget iw;

  @NonNull
  public final QuestionGroupWidget qgGroup;

  /**
   * Both widgets are final and set once here, so callers can keep them for as long as they keep
   * the binding.
   */
  protected ItemProcessPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageWidget iw, QuestionGroupWidget qgGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iw = iw;
    this.qgGroup = qgGroup;
  }

  @NonNull
  public static ItemProcessPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProcessPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProcessPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the new views
    // are also added to it.
    return ViewDataBinding.<ItemProcessPaperBinding>inflateInternal(inflater, R.layout.item_process_paper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProcessPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProcessPaperBinding>inflateInternal(inflater, R.layout.item_process_paper, null, false, component);
  }

  public static ItemProcessPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProcessPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_process_paper layout, or the cast to this type cannot
    // hold.
    return (ItemProcessPaperBinding)bind(component, view, R.layout.item_process_paper);
  }
}
