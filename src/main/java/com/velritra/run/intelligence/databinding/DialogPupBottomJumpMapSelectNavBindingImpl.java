/*
 * Implements the map-select binding for a layout with no variables. A static table gives the four
 * text views slots 1 to 4, and mapBindings fills a five-slot array with them and the root at slot
 * 0. The constructor passes the four slots to the parent in order and keeps the ConstraintLayout
 * root. A single dirty bit is set by invalidateAll and cleared by executeBindings, which touches
 * no view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPupBottomJumpMapSelectNavBindingImpl extends DialogPupBottomJumpMapSelectNavBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 4 line up one for one with the parent's tv1, tv2, tv3 and tvCanel parameters, so
    // adding a view means renumbering both here and in the constructor.
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_1, 1);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2, 2);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3, 3);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_canel, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogPupBottomJumpMapSelectNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  private DialogPupBottomJumpMapSelectNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, since nothing observable is bound, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Frees the root's lookup tag; setRootTag then ties the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the one bit is enough for requestRebind to schedule a pass, and hasPendingBindings
      // reports true until that pass clears it.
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
      // Accepts every id and value, storing nothing, because the layout declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag under the same lock that invalidateAll uses, so a concurrent invalidate is
      // either cleared here or left for the next pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
