/*
 * Wraps the fragment_my_work layout with three final view fields and the static inflate and bind
 * entry points. The overloads without a component use DataBindingUtil's default component and
 * chain to the overloads that take one explicitly. Those overloads call ViewDataBinding with
 * R.layout.fragment_my_work, and the resulting subclass fills the fields through the protected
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
 * Data-binding class for fragment_my_work. The concrete subclass passes in the ID'd views.
 */
public abstract class FragmentMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final View cvCamera;

  @NonNull
  public final View flMyWork;

  @NonNull
  public final RecyclerView rv;

  /**
   * The constructor receives cvCamera, flMyWork and rv from slots 1, 2 and 3 of the subclass's
   * array. Each field is final, so the views cannot be swapped after construction.
   */
  protected FragmentMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cvCamera, View flMyWork, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCamera = cvCamera;
    this.flMyWork = flMyWork;
    this.rv = rv;
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the component overload with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets root provide layout parameters without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWorkBinding>inflateInternal(inflater, R.layout.fragment_my_work, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned binding's root has no parent yet.
    return ViewDataBinding.<FragmentMyWorkBinding>inflateInternal(inflater, R.layout.fragment_my_work, null, false, component);
  }

  public static FragmentMyWorkBinding bind(@NonNull View view) {
    // Works on a view that was inflated from fragment_my_work by other means; the layout ID passed
    // further down selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyWorkBinding)bind(component, view, R.layout.fragment_my_work);
  }
}
