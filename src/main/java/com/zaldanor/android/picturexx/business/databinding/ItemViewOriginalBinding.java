/*
 * Exposes the single ImageWidget of the item_view_original layout as the public field iw. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The data binding
 * library creates the concrete subclass, which passes the mapped widget to the constructor.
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

public abstract class ItemViewOriginalBinding extends ViewDataBinding {

  @NonNull
  public final ImageWidget iw;

  /**
   * iw is final, so each binding keeps the same widget for its whole life.
   */
  protected ItemViewOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageWidget iw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iw = iw;
  }

  @NonNull
  public static ItemViewOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent gives the root matching layout params, and the root is added to that
    // parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemViewOriginalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_original, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back without a parent and without parent layout params.
    return (ItemViewOriginalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_original, null, false, component);
  }

  public static ItemViewOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_view_original, since that layout id selects the mapping.
    return (ItemViewOriginalBinding)bind(component, view, R.layout.item_view_original);
  }
}
