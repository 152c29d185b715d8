/*
 * Keeps the checkbox of an item_info_more_follow row in step with a DictBean. setBean stores the
 * bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings takes and clears the bits under the instance lock and, if any is set, writes the
 * bean's label into the checkbox text.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInfoMoreFollowBindingImpl extends ItemInfoMoreFollowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInfoMoreFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root ConstraintLayout at 0 and the checkbox at 1. This layout
        // has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInfoMoreFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // Clearing the binding tags frees both views' tags; the root then carries this binding so
        // later bind calls find it.
        this.cbFollow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2. The plain assignment drops a pending 0x1, which
                // is harmless since both bits trigger the same update.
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
        // Only id 9 is accepted; anything else returns false so the caller knows the variable does
        // not belong here.
        boolean variableSet = true;
        // 9 is the binding id of the "bean" variable
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.bean.DictBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.bean.DictBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR adds the bean bit while keeping any pending invalidation bit.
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
            // Take and reset under the lock, so a setBean racing with this pass leaves its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanInnerLabel = null;
        com.velritra.run.intelligence.model.bean.DictBean bean = mBean;

        // A null bean leaves the label null, and that null is passed to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanInnerLabel = bean.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbFollow, beanInnerLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
