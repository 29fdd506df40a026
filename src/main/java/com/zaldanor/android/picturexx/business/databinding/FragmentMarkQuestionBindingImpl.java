/*
 * Concrete binding for fragment_mark_question: it maps the root FrameLayout and five ID'd views
 * into an array and casts each slot into the matching parent field. The parent therefore receives
 * its widgets already typed as ImageWidget and QuestionGroupWidget. mDirtyFlags is the only state
 * shared by the methods. Construction ends with invalidateAll, which sets the flag to 1 and
 * requests a rebind, and executeBindings later clears it, after which hasPendingBindings returns
 * false.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.picturexx.business.R;

/**
 * Binding for fragment_mark_question with no variables or expressions.
 */
public class FragmentMarkQuestionBindingImpl extends FragmentMarkQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow the order of the parent constructor's parameters, and slot 0 is left
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_add, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iw, 3);
        sViewsWithIds.put(R.id.qg_group, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMarkQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five IDs in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMarkQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are cast to custom widget classes, so a layout that declares a different
        // class for iw or qg_group makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.zaldanor.android.picturexx.process.widget.ImageWidget) bindings[3]
            , (com.zaldanor.android.picturexx.process.widget.QuestionGroupWidget) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // This tag is cleared first so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call sets mDirtyFlags from the all-ones start value to 1, so hasPendingBindings is
        // true until the first executeBindings.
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
        // Any id is accepted without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
