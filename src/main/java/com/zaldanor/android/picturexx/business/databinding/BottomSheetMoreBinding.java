/*
 * Declares the binding type for the bottom_sheet_more layout, with two text views, two row
 * layouts, a divider and an image as final fields. A concrete subclass fills these fields through
 * the protected constructor. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with this layout id. The shorter overloads supply DataBindingUtil's
 * default component, and each result is cast to this type.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class BottomSheetMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout renameLl;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already looked up by the
   * subclass and are stored as given.
   */
  protected BottomSheetMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, LinearLayout deleteLl, View divider, ImageView iv, LinearLayout renameLl,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.deleteLl = deleteLl;
    this.divider = divider;
    this.iv = iv;
    this.renameLl = renameLl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_more and returns its binding; the view is added to
    // parent only when attachToParent is true.
    return ViewDataBinding.<BottomSheetMoreBinding>inflateInternal(inflater, R.layout.bottom_sheet_more, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached.
    return ViewDataBinding.<BottomSheetMoreBinding>inflateInternal(inflater, R.layout.bottom_sheet_more, null, false, component);
  }

  @NonNull
  public static BottomSheetMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects that view to come from
    // bottom_sheet_more.
    return (BottomSheetMoreBinding)bind(component, view, R.layout.bottom_sheet_more);
  }
}
