/*
 * Binds a layout whose root is a LinearLayout and which includes a toolbar layout, exposed as the
 * nested binding navBar. The constructor maps the views in one pass, ties the toolbar binding to
 * this one, and then marks everything dirty. Dirty state is a bit mask guarded by synchronizing on
 * this: bit 0x1 marks a toolbar change and 0x2 marks a full invalidate. executeBindings clears the
 * mask and passes the rebind on to the toolbar. No variables are declared, so setVariable returns
 * true for every id without storing anything.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.BR;
import com.zaldanor.base.R;

public class ActivitySnapTips1BindingImpl extends ActivitySnapTips1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the two slots that mapBindings fills below: the root at index 0 and the
        // toolbar at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the view at index 0, carries the tag "layout_toolbar", and its
        // binding is stored at index 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // No plain views are looked up by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySnapTips1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a two-element array, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySnapTips1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields; the toolbar binding is field 0, which is
        // why onFieldChange switches on 0.
        super(bindingComponent, root, 1
            , (com.zaldanor.base.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so its rebinds are driven through this binding.
        setContainedBinding(this.navBar);
        setRootTag(root);
        // Runs after every field is set, because invalidateAll touches navBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so a full invalidate replaces bit 0x1 with
                // 0x2; either non-zero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar counts as pending here, even when this mask is 0.
        if (navBar.hasPendingBindings()) {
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
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavBar((com.zaldanor.base.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavBar(com.zaldanor.base.databinding.LayoutToolbarBinding NavBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
        // false and leaves the flags untouched.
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
            // The flags are cleared before the work runs, so a change that arrives during the
            // rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(navBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navBar
        flag 1 (0x2L): null
    flag mapping end*/
}
