/*
 * Drives one selectable row from a DictUseBean. The bean's selected flag styles the cbFollow text
 * view and the clFollow container, and the inner DictBean's label becomes the text. setBean sets
 * dirty bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings
 * takes and clears the bits under the instance lock, walks from the bean to the inner bean with
 * null checks, then calls the adapters; the guideline is mapped only by id and is never bound.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.model.user_info.bean.DictUseBean;

public class ItemInfoMoreFollowUseBindingImpl extends ItemInfoMoreFollowUseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no binding tag, so it is found by id and placed in slot 3 of
        // the mapped array.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInfoMoreFollowUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, clFollow at 1, cbFollow at 2 and the id-mapped guideline at 3.
        // The constructor below casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInfoMoreFollowUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Only the tagged views have their binding tags cleared; the guideline was found by id and
        // carries no binding tag.
        this.cbFollow.setTag(null);
        this.clFollow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. Overwriting a pending 0x1 does no harm, since
                // either bit runs the same update.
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
        // Accepts only id 9; other ids return false and leave the bean unchanged.
        boolean variableSet = true;
        // 9 is the binding id of the "bean" variable
        if (9 == variableId) {
            setBean((DictUseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable DictUseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Adds the bean bit without dropping a pending invalidation.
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
            // Snapshot and clear under the lock, so a concurrent setBean is picked up by the next
            // pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanInnerLabel = null;
        com.velritra.run.intelligence.model.user_info.bean.DictUseBean bean = mBean;
        java.lang.Boolean beanSelected = null;
        com.velritra.run.intelligence.model.bean.DictBean beanInner = null;

        // Example: with dirtyFlags 0x1, 0x1 & 0x3 = 0x1 passes. A null bean or a null inner bean
        // leaves both the selected flag and the label null for the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanSelected = bean.getSelected();
                    beanInner = bean.getBean();
                }
                if (beanInner != null) {
                    beanInnerLabel = beanInner.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // cbFollow receives the selection styling and then the label text; clFollow is styled
            // from the same selected value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setChannelUnderstandSelectedV3Tv(this.cbFollow, beanSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbFollow, beanInnerLabel);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChannelUnderstandSelectedV3(this.clFollow, beanSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
