/*
 * Fills FragmentQuestionBinding from an inflated fragment_question tree that contains one included
 * layout. mapBindings fills six slots: the root at 0, four ID'd views at 1, 2, 4 and 5, and the
 * included empty-state binding at 3. The included binding is observed as local field 0, and a
 * change to it sets bit 0x1 while a full invalidation sets bit 0x2. executeBindings clears both
 * bits and then runs the included binding's own pending work.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.picturexx.business.BR;
import com.zaldanor.android.picturexx.business.R;

/**
 * Binding for fragment_question with no variables or expressions.
 */
public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the six slots, and setIncludes(0, ...) records that the include
        // sits inside the slot-0 view and that its binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"item_question_empty"},
            new int[] {3},
            new int[] {R.layout.item_question_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is skipped here because the include owns it.
        sViewsWithIds.put(R.id.create_test_tv, 1);
        sViewsWithIds.put(R.id.cv_camera, 2);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root, four ID'd views and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the emptyView binding, is tracked at index 0, as onFieldChange expects.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.zaldanor.android.picturexx.business.databinding.ItemQuestionEmptyBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes emptyView a contained binding of this one, so that its rebinds are driven from
        // here.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because its state is kept apart from mDirtyFlags.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child also counts, even when this binding's own bits are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes with the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.zaldanor.android.picturexx.business.databinding.ItemQuestionEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.zaldanor.android.picturexx.business.databinding.ItemQuestionEmptyBinding EmptyView, int fieldId) {
        // Only the BR._all notice marks this binding dirty, and any other field ID returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and executeBindingsOn then runs the child's pending
        // bindings.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
