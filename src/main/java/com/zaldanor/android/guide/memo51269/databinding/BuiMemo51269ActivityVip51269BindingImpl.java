/*
 * Builds the vip51269 screen's binding from an inflated view tree and keeps the weekly and monthly
 * rows' selection in step with sku. The constructor collects the ID'd views through mapBindings
 * into an array indexed as in sViewsWithIds, hands them to the parent, and invalidates everything.
 * Setting sku or invalidating sets bits in mDirtyFlags and requests a rebind; executeBindings
 * later copies and clears those bits under the lock and updates the rows. Bit 0x1 marks a changed
 * sku and 0x2 a full rebind.
 */
package com.zaldanor.android.guide.memo51269.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.guide.memo51269.BR;
import com.zaldanor.android.guide.memo51269.R;

/**
 * Binds bui_memo51269_activity_vip51269: setting sku marks the matching plan row as selected.
 */
public class BuiMemo51269ActivityVip51269BindingImpl extends BuiMemo51269ActivityVip51269Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID'd view gets a slot in the bindings array; slot 0 is the root FrameLayout, so the
        // numbers start at 1 and 12 slots are needed in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_try_and_continue, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.ll_monthly_item, 3);
        sViewsWithIds.put(R.id.ll_root_container, 4);
        sViewsWithIds.put(R.id.ll_weekly_item, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.tv_data_policy, 7);
        sViewsWithIds.put(R.id.tv_monthly_price, 8);
        sViewsWithIds.put(R.id.tv_restore, 9);
        sViewsWithIds.put(R.id.tv_weekly_price, 10);
        sViewsWithIds.put(R.id.tv_yearly_price, 11);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BuiMemo51269ActivityVip51269BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BuiMemo51269ActivityVip51269BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.ViewGroup) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's binding tag from the root once it has been read; setRootTag then
        // stores this binding on the root under the library's own tag key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so once executeBindings runs the rows reflect sku, which is
        // still null here, leaving neither row selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already triggers the sku check, since
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.sku is accepted; any other id returns false and leaves the binding unchanged. A
        // non-String value for sku throws ClassCastException.
        if (BR.sku == variableId) {
            setSku((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSku(@Nullable String sku) {
        this.mSku = sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the sku property are notified before the rebind is requested; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields (local field count 0) there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setSku during this pass sets
            // fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sku = mSku;
        boolean skuEqualsWeekly = false;
        boolean skuEqualsMonthly = false;

        // E.g. after setSku alone dirtyFlags is 0x1, and after invalidateAll it is 0x2; both pass
        // the 0x3 mask, so the rows are recomputed either way.
        if ((dirtyFlags & 0x3L) != 0) {
                // The weekly and monthly rows show as selected while their plan is the chosen sku.
                skuEqualsWeekly = com.zaldanor.android.guide.memo51269.activity.SkuConstants.SKU_SUB_WEEKLY.equals(sku);
                // equals is called on the constants, so a null sku just yields false. A sku
                // matching neither constant leaves both rows unselected.
                skuEqualsMonthly = com.zaldanor.android.guide.memo51269.activity.SkuConstants.SKU_SUB_MONTHLY.equals(sku);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.llWeeklyItem.setSelected(skuEqualsWeekly);
            this.llMonthlyItem.setSelected(skuEqualsMonthly);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
