/*
 * Gives typed access to the single RecyclerView of fragment_create_test_child and the static entry
 * points for building the binding. Overloads without a component fill in DataBindingUtil's default
 * component. They then inflate R.layout.fragment_create_test_child through inflateInternal or bind
 * a view already inflated from it. The subclass supplies the RecyclerView to the protected
 * constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for fragment_create_test_child. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentCreateTestChildBinding extends ViewDataBinding {
  /**
   * The only ID'd view; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rv;

  protected FragmentCreateTestChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    // Passes the observable-field count on; the subclass uses 0, so nothing is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentCreateTestChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes via the two-argument overload below, so there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTestChildBinding>inflateInternal(inflater, R.layout.fragment_create_test_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTestChildBinding>inflateInternal(inflater, R.layout.fragment_create_test_child, null, false, component);
  }

  public static FragmentCreateTestChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTestChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentCreateTestChildBinding)bind(component, view, R.layout.fragment_create_test_child);
  }
}
