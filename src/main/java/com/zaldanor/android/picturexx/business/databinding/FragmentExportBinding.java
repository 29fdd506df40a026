/*
 * Holds final, typed references to the nine ID'd views of the fragment_export layout, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Each inflate overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the overload that takes one. That overload calls inflateInternal with
 * R.layout.fragment_export, and bind reaches the inherited static bind the same way. The fields
 * are set exactly once, by the protected constructor, which a subclass such as
 * FragmentExportBindingImpl calls after it has located the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for fragment_export. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentExportBinding extends ViewDataBinding {
  @NonNull
  public final View clExportQuestion;

  @NonNull
  public final View exportJpg;

  @NonNull
  public final View exportPdf;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View llExportWays;

  @NonNull
  public final View nsv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as TextView rather than View, so the layout must supply a TextView for this ID; the
   * subclass casts its slot to this type, and any other view class fails that cast.
   */
  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTotalPage;

  /**
   * The view parameters come in the same order as slots 1 to 9 of the subclass's bindings array,
   * so both lists must change together. The subclass passes 0 for _localFieldCount because it
   * observes no fields.
   */
  protected FragmentExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clExportQuestion, View exportJpg, View exportPdf, View ivClose, View llExportWays,
      View nsv, RecyclerView rv, TextView tvQuestionCount, TextView tvTotalPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExportQuestion = clExportQuestion;
    this.exportJpg = exportJpg;
    this.exportPdf = exportPdf;
    this.ivClose = ivClose;
    this.llExportWays = llExportWays;
    this.nsv = nsv;
    this.rv = rv;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTotalPage = tvTotalPage;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportBinding>inflateInternal(inflater, R.layout.fragment_export, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must add the returned binding's root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentExportBinding>inflateInternal(inflater, R.layout.fragment_export, null, false, component);
  }

  public static FragmentExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID and narrows the result to
    // this type.
    return (FragmentExportBinding)bind(component, view, R.layout.fragment_export);
  }
}
