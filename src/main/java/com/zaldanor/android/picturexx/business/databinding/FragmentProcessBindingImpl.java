/*
 * Concrete binding for fragment_process. It maps the root LinearLayout and fourteen ID'd views
 * into a fifteen-slot array, then casts and forwards them to FragmentProcessBinding. The static ID
 * table, the size passed to mapBindings and the casts in the private constructor describe the same
 * slot layout and must be changed together. Binding state is only the dirty flag. invalidateAll
 * sets it to 1 at the end of construction, executeBindings clears it, and hasPendingBindings
 * reports true while it is nonzero.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.picturexx.business.R;

/**
 * Binding for fragment_process with no variables or expressions.
 */
public class FragmentProcessBindingImpl extends FragmentProcessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs are numbered in the same order as the parent constructor's parameters, from iv_back
        // at slot 1 to vp_items at slot 14.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.position, 3);
        sViewsWithIds.put(R.id.tv_action_crop, 4);
        sViewsWithIds.put(R.id.tv_action_delete, 5);
        sViewsWithIds.put(R.id.tv_action_eraser, 6);
        sViewsWithIds.put(R.id.tv_action_rotate, 7);
        sViewsWithIds.put(R.id.tv_add_photos, 8);
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.tv_export, 10);
        sViewsWithIds.put(R.id.tv_mark_question, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
        sViewsWithIds.put(R.id.tv_view_original, 13);
        sViewsWithIds.put(R.id.vp_items, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the root in slot 0 plus fourteen IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Most slots are passed as plain View. Only slot 3, cast to PageIndicator, and slot 14,
        // cast to ViewPager2, can fail if the layout declares another class for those IDs.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.zaldanor.android.picturexx.widget.PageIndicator) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // Slot 0 holds the root LinearLayout, which stays private to this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared so that setRootTag can store this binding on the root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes after all fields are assigned, so the rebind it requests sees a complete
        // binding. It also replaces the all-ones start value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes are synchronized on this, matching the read in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, the flag is 1 right after construction, so this returns true; once
            // executeBindings has set it to 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound in this layout, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
