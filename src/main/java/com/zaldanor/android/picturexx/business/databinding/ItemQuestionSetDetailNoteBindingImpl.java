/*
 * Concrete binding for the note item layout that maps the layout's views into an array by id and
 * passes them to the parent constructor. It tracks pending work in one dirty flag. No variables
 * are stored and no fields are observed, so a rebind only clears that flag. Construction sets the
 * flag through invalidateAll, and hasPendingBindings reports true until executeBindings has run.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemQuestionSetDetailNoteBindingImpl extends ItemQuestionSetDetailNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and slot 0 is left for the root. For
    // example, more_iv lands in bindings[2] and becomes moreIv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homework_date_tv, 1);
    sViewsWithIds.put(R.id.more_iv, 2);
    sViewsWithIds.put(R.id.note_tv, 3);
    sViewsWithIds.put(R.id.note_iv, 4);
    sViewsWithIds.put(R.id.image_note_play_iv, 5);
  }

  public ItemQuestionSetDetailNoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemQuestionSetDetailNoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are observed. Arguments follow the parent constructor's order, not slot
    // order, so bindings[5] goes to imageNotePlayIv and the root in bindings[0] becomes noteLl.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ShapeableImageView) bindings[4]
        , (CardView) bindings[0]
        , (TextView) bindings[3]
        );
    this.noteLl.setTag(null);
    // Stores this binding on the root view so that later lookups on that view return it.
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones before this line runs.
    // invalidateAll narrows it to 1 and requests a rebind.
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
    // Stores nothing and returns true for any id.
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
      // Nothing is written to views, so executing only clears the flag, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
