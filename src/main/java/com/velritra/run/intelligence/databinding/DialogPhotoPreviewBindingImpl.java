/*
 * Implements the photo preview binding. The constructor maps the inflated tree into an array,
 * keeps the two images and the FrameLayout root, and marks the layout dirty. setPhotoUrl, or
 * setVariable with id 88, stores the URL, raises bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock; when bit 0x1 or 0x2 is set, it
 * hands ivPhoto and the URL to ViewAdapter.setGlideNetPhoto. The flags word is the state shared
 * between setters on any thread and the rebind pass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPhotoPreviewBindingImpl extends DialogPhotoPreviewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only iv_close needs an id entry, at slot 2; the photo view at slot 1 and the root at slot 0
    // are found by their binding tags, giving the array 3 slots.
    sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_close, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogPhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the tag that mapBindings used to find this view, freeing the view's tag for other
    // uses.
    this.ivPhoto.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for the layout itself, so the next executeBindings passes the URL to the
      // adapter even if setPhotoUrl was never called, in which case the URL is null.
      mDirtyFlags = 0x2L;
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
    // Any id other than 88 returns false so the caller learns this layout has no such variable; a
    // non-String value for id 88 throws ClassCastException at the cast.
    boolean variableSet = true;
    // 88 is the variable id of photoUrl
    if (88 == variableId) {
      setPhotoUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhotoUrl(@Nullable String PhotoUrl) {
    this.mPhotoUrl = PhotoUrl;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll, so both bits are handled in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing inside one lock means a setter that runs during the rebind sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String photoUrl = mPhotoUrl;
    // Mask 0x3 covers both bits: flags 0x2 after construction or 0x1 after setPhotoUrl each lead
    // to one adapter call, and flags 0 skips it.
    if ((dirtyFlags & 0x3L) != 0) {
        com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetPhoto(this.ivPhoto, photoUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): photoUrl
      flag 1 (0x2L): null
    flag mapping end*/
}
