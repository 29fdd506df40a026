/*
 * Gives typed access to activity_core's fragment container, and provides the factory methods that
 * create the binding. Every inflate and bind passes R.layout.activity_core to ViewDataBinding,
 * which returns the Impl subclass built through the data-binding mapper. The one-argument and
 * three-argument forms fill in the default component registered with DataBindingUtil.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zaldanor.android.picturexx.business.R;

/**
 * Data-binding class for activity_core. The concrete subclass passes in the ID'd views.
 */
public abstract class ActivityCoreBinding extends ViewDataBinding {
  /**
   * The fcv_container view, set once from the subclass's mapped view array and never replaced.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  protected ActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvContainer) {
    // _localFieldCount counts observable fields the parent tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContainer = fcvContainer;
  }

  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters, and true adds the layout to root.
    return ViewDataBinding.<ActivityCoreBinding>inflateInternal(inflater, R.layout.activity_core, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoreBinding>inflateInternal(inflater, R.layout.activity_core, null, false, component);
  }

  public static ActivityCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building this layout's Impl class when given
    // R.layout.activity_core.
    return (ActivityCoreBinding)bind(component, view, R.layout.activity_core);
  }
}
