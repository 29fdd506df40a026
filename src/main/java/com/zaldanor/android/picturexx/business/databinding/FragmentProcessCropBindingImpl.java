/*
 * Connects the fragment_process_crop layout to typed view fields. A static table gives each ID'd
 * view a slot number. The constructor has mapBindings fill a nine-slot array from the inflated
 * tree, passes slots 1 to 8 to the superclass and keeps the root LinearLayout from slot 0. One
 * dirty bit tracks whether a rebind is pending, and because the layout binds no variables,
 * executeBindings only clears that bit.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.picturexx.business.R;

/**
 * Binding for fragment_process_crop with no variables or expressions.
 */
public class FragmentProcessCropBindingImpl extends FragmentProcessCropBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is always the root, so the IDs start at 1; for example R.id.tv_done maps to slot
        // 7, which the constructor casts to View and passes as the seventh view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cmv, 1);
        sViewsWithIds.put(R.id.fv_auto_detect, 2);
        sViewsWithIds.put(R.id.fv_no_crop, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.position, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_done, 7);
        sViewsWithIds.put(R.id.vp, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProcessCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus eight IDs, and it must be larger than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProcessCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing observable is tracked, and the casts must
        // follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.zaldanor.android.picturexx.process.widget.MagnifierView) bindings[1]
            , (com.zaldanor.android.picturexx.process.widget.FocusableView) bindings[2]
            , (com.zaldanor.android.picturexx.process.widget.FocusableView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.zaldanor.android.picturexx.widget.PageIndicator) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
