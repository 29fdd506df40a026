/*
 * Concrete holder for dialog_homework_save, which has no variables or expressions, so binding does
 * nothing but clear a dirty flag. The public constructor maps the inflated tree into an array
 * indexed by the slots in sViewsWithIds. It then hands the slots to the parent constructor, with
 * slot 0 taken by the root LinearLayout. invalidateAll sets the flag and requests a rebind,
 * executeBindings resets it, and hasPendingBindings reports whether it is still set.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldanor.android.picturexx.business.R;

public class DialogHomeworkSaveBindingImpl extends DialogHomeworkSaveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so these run 1
        // to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_iv, 1);
        sViewsWithIds.put(R.id.choose_tv, 2);
        sViewsWithIds.put(R.id.no_et, 3);
        sViewsWithIds.put(R.id.bt_done, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHomeworkSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogHomeworkSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static table: bt_done 4, choose_tv 2, delete_iv 1, no_et 3;
        // the 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.zaldanor.widget.GlTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag tags root with this holder.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; any nonzero value means a
                // rebind is pending.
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
