/*
 * Concrete binding for fragment_practice_test. It collects the root LinearLayout and eight ID'd
 * views into one array and casts each slot to the type the parent constructor expects. Each slot
 * lines up with one entry in the static ID table. The layout has no variables, so the only state
 * is the dirty flag, which invalidateAll sets to 1 at the end of construction and executeBindings
 * clears to 0.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.picturexx.business.R;

/**
 * Binding for fragment_practice_test with no variables or expressions.
 */
public class FragmentPracticeTestBindingImpl extends FragmentPracticeTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The IDs are numbered 1 to 8 in the order of the parent constructor's parameters. A new
        // ID needs the next free number and a matching cast.
        sViewsWithIds.put(R.id.export_bt, 1);
        sViewsWithIds.put(R.id.homework_date_tv, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.print_bt, 4);
        sViewsWithIds.put(R.id.save_bt, 5);
        sViewsWithIds.put(R.id.title_ll, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.vp, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPracticeTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 is one slot for the root plus the eight table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 7 and 8 are cast to PageIndicator, the appcompat Toolbar and ViewPager2. A
        // layout with a different class at any of those IDs throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zaldanor.android.picturexx.widget.PageIndicator) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag lets setRootTag attach this binding to the root so later lookups
        // on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer left the flag at all ones; here it becomes 1, so exactly
                // one rebind is pending.
                mDirtyFlags = 0x1L;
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
        // Nothing is kept, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
