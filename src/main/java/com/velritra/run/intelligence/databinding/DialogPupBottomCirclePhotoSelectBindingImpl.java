/*
 * Implements the circle photo select binding for a layout with no variables. The static table
 * gives each of the nine named views a fixed slot. mapBindings fills a ten-slot array with those
 * views plus the root at slot 0, and the constructor casts each slot to its type and hands the
 * views to the parent in its argument order. invalidateAll sets the single dirty bit and
 * executeBindings only clears it, because no expression touches any view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPupBottomCirclePhotoSelectBindingImpl extends DialogPupBottomCirclePhotoSelectBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers must agree with the indexes the private constructor reads; for example,
    // cl_camera is slot 4 and is cast to ConstraintLayout there.
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_05, 1);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_cancel, 2);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 3);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_camera, 4);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.circle_camera, 5);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_circle_camera, 6);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_picture, 7);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.circle_picture, 8);
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_circle_picture, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogPupBottomCirclePhotoSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // The 10 is the nine mapped views plus the root.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }
  private DialogPupBottomCirclePhotoSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot whose view type differs from its cast would throw ClassCastException here, during
    // construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the bit so the first rebind runs executeBindings once, after which hasPendingBindings
    // reports false.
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
    // Reports the variable as set for any id, even an unknown one, since no variable exists to
    // check against.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the 0 passed as local field count means no observables were
    // registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is the whole bind pass, since this layout has no expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
