/*
 * Binds the item_my_work_empty layout through the data binding library and exposes its one
 * ImageView as iv. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind. Callers can therefore either inflate fresh views or wrap
 * views that were already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class ItemMyWorkEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Subclasses pass in the ImageView found in the layout, and because the field is final the
   * reference stays fixed for the life of the binding.
   */
  protected ItemMyWorkEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ItemMyWorkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyWorkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWorkEmptyBinding>inflateInternal(inflater, R.layout.item_my_work_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyWorkEmptyBinding>inflateInternal(inflater, R.layout.item_my_work_empty, null, false, component);
  }

  public static ItemMyWorkEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWorkEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id, so this cast only holds when the
    // view was inflated from item_my_work_empty.
    return (ItemMyWorkEmptyBinding)bind(component, view, R.layout.item_my_work_empty);
  }
}
