/*
 * Gives typed access to the item_practice_test layout: a CardView named container and an ImageView
 * named iv0. Use the three-argument inflate when the item goes into a parent; the one-argument
 * form inflates with no parent and does not attach. Both forms defer to the overloads that take a
 * component, which call ViewDataBinding.inflateInternal with this layout's id.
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

public abstract class ItemPracticeTestBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView iv0;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected ItemPracticeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView iv0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iv0 = iv0;
  }

  @NonNull
  public static ItemPracticeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPracticeTestBinding>inflateInternal(inflater, R.layout.item_practice_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPracticeTestBinding>inflateInternal(inflater, R.layout.item_practice_test, null, false, component);
  }

  public static ItemPracticeTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPracticeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view goes through ViewDataBinding.bind with the layout id, so the view
    // must come from item_practice_test for the cast to hold.
    return (ItemPracticeTestBinding)bind(component, view, R.layout.item_practice_test);
  }
}
