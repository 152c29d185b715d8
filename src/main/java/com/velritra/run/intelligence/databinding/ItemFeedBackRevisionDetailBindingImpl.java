/*
 * Implements the photo item binding with a 64-bit dirty-flag word that records what changed.
 * setBean and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the word, then pushes the bean's objectUrl into ivEvbike through ViewAdapter.setNetGlideEVBike1.
 * Flag 0x1 marks a new bean and 0x2 a full invalidation, and either one triggers the image update.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFeedBackRevisionDetailBindingImpl extends ItemFeedBackRevisionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the layout has no included layouts and no views that are
        // looked up only by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFeedBackRevisionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root ConstraintLayout and slot 1 is the
        // ImageView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackRevisionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the bean is never observed. Changes inside a PhotoBean do
        // not rebind; only a new setBean call does.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Everything is marked dirty, so the first executeBindings run loads the image even if
        // setBean is never called, passing a null URL in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x2 alone already satisfies the 0x3 mask
                // tested in executeBindings.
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
        boolean variableSet = true;
        // Id 9 is the same id setBean passes to notifyPropertyChanged. Any other id returns false
        // so the caller knows the variable does not belong to this layout, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.bean.PhotoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.bean.PhotoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the word,
            // so a new bean is never lost between passes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setBean arriving after this block sets a fresh bit and leads to another pass
            // rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelObjectUrl = null;
        com.velritra.run.intelligence.model.bean.PhotoBean model = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getObjectUrl()
                    modelObjectUrl = model.getObjectUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a bean with objectUrl "x" leaves flags at 0x1, and 0x1 & 0x3 is
            // nonzero, so the adapter receives "x". A null bean passes null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, modelObjectUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
