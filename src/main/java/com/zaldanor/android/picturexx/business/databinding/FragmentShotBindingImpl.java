/*
 * Builds the concrete FragmentShotBinding in one pass over an inflated fragment_shot tree. A
 * static table maps each view id to a slot in a 23-entry array, mapBindings fills the array, and
 * the private constructor casts each slot into its superclass field. With nothing to bind, the
 * rebinding machinery tracks a single dirty flag. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Every write and
 * read of the flag happens under the instance lock.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public class FragmentShotBindingImpl extends FragmentShotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids take slots 1 to 22 and mapBindings is
        // asked for 23 entries. Adding an id here also means raising that count and adding a
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cw, 1);
        sViewsWithIds.put(R.id.fml, 2);
        sViewsWithIds.put(R.id.rl_sv, 3);
        sViewsWithIds.put(R.id.iv_locked, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
        sViewsWithIds.put(R.id.tv_cameraaccess_description, 6);
        sViewsWithIds.put(R.id.bt_allow_access, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.detect_tips, 9);
        sViewsWithIds.put(R.id.rl_bottom_actions, 10);
        sViewsWithIds.put(R.id.ll_shot_mod, 11);
        sViewsWithIds.put(R.id.tv_single, 12);
        sViewsWithIds.put(R.id.tv_multi, 13);
        sViewsWithIds.put(R.id.tv_album, 14);
        sViewsWithIds.put(R.id.csb_shot, 15);
        sViewsWithIds.put(R.id.ll_preview, 16);
        sViewsWithIds.put(R.id.spv_preview, 17);
        sViewsWithIds.put(R.id.fl_action, 18);
        sViewsWithIds.put(R.id.ib_close, 19);
        sViewsWithIds.put(R.id.bt_flash, 20);
        sViewsWithIds.put(R.id.iv_captured, 21);
        sViewsWithIds.put(R.id.sfa, 22);
    }

    public FragmentShotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run inside the this(...) call, because a constructor cannot compute a
        // local before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentShotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields: none are watched. Each cast reads the slot
        // given to that id above. For example, bt_allow_access was put at 7, so bindings[7]
        // becomes btAllowAccess, and the root in bindings[0] becomes grlContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (com.zaldanor.android.picturexx.process.widget.CircleShotButton) bindings[15]
            , (com.zaldanor.android.picturexx.process.camera.CameraWidget) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (com.zaldanor.camera.markers.FocusMarkerLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[19]
            , (com.zaldanor.android.picturexx.process.widget.SimpleCropImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zaldanor.android.picturexx.process.autodetect.RectangleSurfaceView) bindings[3]
            , (com.zaldanor.android.picturexx.process.widget.ShotFocusAnimationView) bindings[22]
            , (com.zaldanor.android.picturexx.process.widget.ShotPreviewStyle1) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root's layout tag once mapping is done. Then setRootTag stores this binding
        // on the root, so the binding can later be found from the view.
        this.grlContainer.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set the flag to all ones; this call
        // narrows it to one bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, because there are no separate variables to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from invalidateAll until executeBindings runs, so the answer
            // is true between those two calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job, since no expressions are evaluated. After this,
            // hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
