/*
 * Implements the call-phone dialog binding for a layout with no variables. The constructor maps
 * the five views of the tree into an array by id, passes four of them up and keeps the
 * ConstraintLayout root, then marks the single dirty bit. With nothing to bind, executeBindings
 * only clears that bit, so hasPendingBindings turns false after the first pass and stays false
 * until invalidateAll runs again.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPupBottomCallPhoneBindingImpl extends DialogPupBottomCallPhoneBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each id maps to a slot in the bindings array, and slot 0 is the root, so mapBindings is
    // asked for 5 slots.
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_05, 1);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_content, 2);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_submit, 3);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_cancel, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogPupBottomCallPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  private DialogPupBottomCallPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor, not array order: slot 4 becomes tvCancel, 2
    // tvContent and 3 tvSubmit. The 0 means no observable fields are watched, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the lookup tag from the root; setRootTag then ties the root back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Reports every id as set without storing anything, since the layout declares no variables.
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
      // Clears the only flag that invalidateAll sets, and no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
