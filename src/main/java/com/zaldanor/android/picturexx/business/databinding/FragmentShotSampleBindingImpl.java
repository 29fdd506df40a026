/*
 * Creates the concrete FragmentShotSampleBinding by mapping an inflated fragment_shot_sample tree
 * into a 15-slot array. Slot 0 holds the root and slots 1 to 14 hold the ids in the static table.
 * The private constructor casts each slot to its superclass field and keeps the root in a private
 * field. A single dirty flag, guarded by the instance lock, drives rebinding: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public class FragmentShotSampleBindingImpl extends FragmentShotSampleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers chosen here must match the bindings[] indexes in the constructor. The
        // table plus the root gives the 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.csb_shot, 2);
        sViewsWithIds.put(R.id.fl_try, 3);
        sViewsWithIds.put(R.id.iv_paper_bg, 4);
        sViewsWithIds.put(R.id.tv_try, 5);
        sViewsWithIds.put(R.id.tv_shoot, 6);
        sViewsWithIds.put(R.id.fl_shot, 7);
        sViewsWithIds.put(R.id.iv_paper_bg_2, 8);
        sViewsWithIds.put(R.id.tv_shoot_tip, 9);
        sViewsWithIds.put(R.id.fl_usage, 10);
        sViewsWithIds.put(R.id.lav_paper, 11);
        sViewsWithIds.put(R.id.tv_shoot_paper, 12);
        sViewsWithIds.put(R.id.lav_finger, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentShotSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built inside the this(...) call, since no statement may come before
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShotSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Example: iv_paper_bg_2 was mapped to slot
        // 8, so bindings[8] is cast to ShapeableImageView and becomes ivPaperBg2.
        super(bindingComponent, root, 0
            , (com.zaldanor.android.picturexx.process.widget.CircleShotButton) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The superclass has no field for the root, so the root from slot 0 is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, and it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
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
            // Clears the flag and does nothing else, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
