/*
 * Exposes the setting_select_language view of custom_fragment_setting as a plain View field and
 * supplies static factories that inflate the layout or wrap a view that already holds it.
 * Factories without a component fill in DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.custom_fragment_setting. The
 * concrete subclass passes the view to the protected constructor.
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

/**
 * Data-binding class for custom_fragment_setting. The concrete subclass passes in the ID'd views.
 */
public abstract class CustomFragmentSettingBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers must cast it before using any method specific to a subclass.
   */
  @NonNull
  public final View settingSelectLanguage;

  protected CustomFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View settingSelectLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingSelectLanguage = settingSelectLanguage;
  }

  @NonNull
  public static CustomFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFragmentSettingBinding>inflateInternal(inflater, R.layout.custom_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFragmentSettingBinding>inflateInternal(inflater, R.layout.custom_fragment_setting, null, false, component);
  }

  public static CustomFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed here decides which binding class is built, so view must be the root of
    // an inflated custom_fragment_setting.
    return (CustomFragmentSettingBinding)bind(component, view, R.layout.custom_fragment_setting);
  }
}
