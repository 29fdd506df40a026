/*
 * Ties the views of layout bui_memo51168_activity_vip51168 to typed final fields. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up 24 child ids one after
 * another and calls the private constructor only when every lookup found a view. The local id
 * holds the id being tried, so when a lookup fails the labeled block is left and the thrown
 * message names that id. A binding keeps references to one inflated tree and does no further
 * lookups.
 */
package com.zaldanor.android.guide.memo51168.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.guide.memo51168.R;

/**
 * View binding for bui_memo51168_activity_vip51168, the trial paywall page.
 */
public final class BuiMemo51168ActivityVip51168Binding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to FrameLayout, so a root of another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so only View methods such as visibility and click listeners are
   * reachable without a cast.
   */
  @NonNull
  public final View clLoading;

  @NonNull
  public final View clTryAndContinue;

  /**
   * Typed as TextView, so bind's assignment checks the found view's class and throws
   * ClassCastException if the layout puts another widget under continue_tv.
   */
  @NonNull
  public final TextView continueTv;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View ivMonthlySelector;

  @NonNull
  public final View ivTrialSelector;

  @NonNull
  public final View llMonthlyContainer;

  @NonNull
  public final View llPrivilegeDesc1;

  @NonNull
  public final View llPrivilegeDesc2;

  @NonNull
  public final View llPrivilegeDesc3;

  @NonNull
  public final View llPrivilegeDesc4;

  @NonNull
  public final View llReminderSwitchContainer;

  @NonNull
  public final View llTrialContainer;

  /**
   * A NestedScrollView; as with each typed field here, a view of the wrong class under this id
   * fails in bind rather than later.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvDataPolicy;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPrivilegeDescription;

  @NonNull
  public final View tvRestore;

  /**
   * The only AppCompatTextView field, so the view under tv_start_7_day_free_trial must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvStart7DayFreeTrial;

  @NonNull
  public final TextView tvThenSYear;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  /**
   * Private, so objects come only from bind, which has checked each of the 24 child views for null
   * before calling it.
   */
  private BuiMemo51168ActivityVip51168Binding(@NonNull FrameLayout rootView,
      @NonNull View clLoading, @NonNull View clTryAndContinue, @NonNull TextView continueTv,
      @NonNull View ivClose, @NonNull View ivMonthlySelector, @NonNull View ivTrialSelector,
      @NonNull View llMonthlyContainer, @NonNull View llPrivilegeDesc1,
      @NonNull View llPrivilegeDesc2, @NonNull View llPrivilegeDesc3,
      @NonNull View llPrivilegeDesc4, @NonNull View llReminderSwitchContainer,
      @NonNull View llTrialContainer, @NonNull NestedScrollView sv, @NonNull TextView tvDataPolicy,
      @NonNull TextView tvMonthlyPrice, @NonNull TextView tvPrivilegeDescription,
      @NonNull View tvRestore, @NonNull AppCompatTextView tvStart7DayFreeTrial,
      @NonNull TextView tvThenSYear, @NonNull View tvTitle, @NonNull View vSeparator1,
      @NonNull View vSeparator2, @NonNull View vSeparator3) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clTryAndContinue = clTryAndContinue;
    this.continueTv = continueTv;
    this.ivClose = ivClose;
    this.ivMonthlySelector = ivMonthlySelector;
    this.ivTrialSelector = ivTrialSelector;
    this.llMonthlyContainer = llMonthlyContainer;
    this.llPrivilegeDesc1 = llPrivilegeDesc1;
    this.llPrivilegeDesc2 = llPrivilegeDesc2;
    this.llPrivilegeDesc3 = llPrivilegeDesc3;
    this.llPrivilegeDesc4 = llPrivilegeDesc4;
    this.llReminderSwitchContainer = llReminderSwitchContainer;
    this.llTrialContainer = llTrialContainer;
    this.sv = sv;
    this.tvDataPolicy = tvDataPolicy;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPrivilegeDescription = tvPrivilegeDescription;
    this.tvRestore = tvRestore;
    this.tvStart7DayFreeTrial = tvStart7DayFreeTrial;
    this.tvThenSYear = tvThenSYear;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
  }

  /**
   * Returns the view bind received, already cast to FrameLayout, as the ViewBinding root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to produce layout params from,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static BuiMemo51168ActivityVip51168Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuiMemo51168ActivityVip51168Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but does not attach; the root is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bui_memo51168_activity_vip51168, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id makes inflate throw too.
    return bind(root);
  }

  /**
   * Succeeds only if each of the 24 ids is found under rootView; otherwise it throws
   * NullPointerException naming the first missing id in lookup order.
   */
  @NonNull
  public static BuiMemo51168ActivityVip51168Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      id = R.id.cl_loading;
      // findChildViewById is generic, so the result takes the type the left side declares; for
      // fields typed View no class check is made.
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_try_and_continue;
      View clTryAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (clTryAndContinue == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_monthly_selector;
      View ivMonthlySelector = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlySelector == null) {
        break missingId;
      }

      id = R.id.iv_trial_selector;
      View ivTrialSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivTrialSelector == null) {
        break missingId;
      }

      id = R.id.ll_monthly_container;
      View llMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.ll_privilege_desc1;
      View llPrivilegeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeDesc1 == null) {
        break missingId;
      }

      id = R.id.ll_privilege_desc2;
      View llPrivilegeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeDesc2 == null) {
        break missingId;
      }

      id = R.id.ll_privilege_desc3;
      View llPrivilegeDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeDesc3 == null) {
        break missingId;
      }

      id = R.id.ll_privilege_desc4;
      View llPrivilegeDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeDesc4 == null) {
        break missingId;
      }

      id = R.id.ll_reminder_switch_container;
      View llReminderSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReminderSwitchContainer == null) {
        break missingId;
      }

      id = R.id.ll_trial_container;
      View llTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrialContainer == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_data_policy;
      TextView tvDataPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPolicy == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_privilege_description;
      TextView tvPrivilegeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeDescription == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      View tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_start_7_day_free_trial;
      // The assignment to AppCompatTextView adds a class check, so a view of another class here
      // throws ClassCastException rather than breaking out to the missing-id message.
      AppCompatTextView tvStart7DayFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvStart7DayFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_then_s_year;
      TextView tvThenSYear = ViewBindings.findChildViewById(rootView, id);
      if (tvThenSYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.v_separator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The last of the 24 lookups; getting past it means every field can be passed to the
      // constructor.
      id = R.id.v_separator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      // Arguments follow field declaration order; the FrameLayout cast is where a differently
      // rooted layout fails.
      return new BuiMemo51168ActivityVip51168Binding((FrameLayout) rootView, clLoading,
          clTryAndContinue, continueTv, ivClose, ivMonthlySelector, ivTrialSelector,
          llMonthlyContainer, llPrivilegeDesc1, llPrivilegeDesc2, llPrivilegeDesc3,
          llPrivilegeDesc4, llReminderSwitchContainer, llTrialContainer, sv, tvDataPolicy,
          tvMonthlyPrice, tvPrivilegeDescription, tvRestore, tvStart7DayFreeTrial, tvThenSYear,
          tvTitle, vSeparator1, vSeparator2, vSeparator3);
    }
    // Turns the numeric id into its package:type/entry name, so a missing tv_title reports a name
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares a throws clause; the message is
    // the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
