/*
 * Concrete binding for the edit note dialog layout. It maps eight views by id, passes seven of
 * them to the parent constructor and keeps the NestedScrollView root privately. One dirty flag
 * tracks pending work. It is set at construction through invalidateAll and cleared by
 * executeBindings. No variable values or observed fields feed into the views, so a rebind has
 * nothing to write.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.button.MaterialButton;

public class LayoutEditNoteDialogBindingImpl extends LayoutEditNoteDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 hold the named views, and slot 0 holds the root. For example, no_et maps to
    // bindings[2], which becomes the EditText noEt.
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.no_et, 2);
    sViewsWithIds.put(R.id.default_iv, 3);
    sViewsWithIds.put(R.id.user_iv_fl, 4);
    sViewsWithIds.put(R.id.user_iv, 5);
    sViewsWithIds.put(R.id.delete_iv, 6);
    sViewsWithIds.put(R.id.bt_done, 7);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  public LayoutEditNoteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutEditNoteDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, so bindings[7], the done button, comes
    // first.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (EditText) bindings[2]
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[4]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that later lookups on that view find it.
    setRootTag(root);
    // After the field initializer sets mDirtyFlags to all ones, invalidateAll sets it to 1 and
    // requests a rebind.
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
        // Any set bit means a rebind has been requested but executeBindings has not yet run.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports success for every id.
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
      // Clearing under the same lock as invalidateAll keeps the flag consistent across threads.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
