/*
 * Shows one ChildrenData entry in cbFollow: the entry's name becomes the text, and its selected
 * flag goes to setChannelUnderstandSelected. In mDirtyFlags, bit 0x1 marks a new bean from setBean
 * and bit 0x2 marks invalidateAll. The constructor calls invalidateAll once after it finds the
 * root and cbFollow by their binding tags. executeBindings takes and clears the flags under the
 * lock, reads the bean once, and rewrites the view when either bit is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInfoChannelDictBindingImpl extends ItemInfoChannelDictBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInfoChannelDictBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root in slot 0 and cbFollow in slot 1. Because sViewsWithIds is
        // null, nothing is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInfoChannelDictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.cbFollow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 0x2, which is inside the 0x3 mask, so the
        // first pass binds the view even before a bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            // A value of any other type throws ClassCastException here instead of returning false.
            setBean((com.velritra.run.intelligence.model.user_info.bean.DictChannelBean.ChildrenData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.user_info.bean.DictChannelBean.ChildrenData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // This uses the same monitor as executeBindings, so the bit cannot be lost between
            // that method's read and its reset.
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
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and zeroing the flags in one locked step means a setBean that
            // arrives during the pass sets a new bit and triggers its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.Boolean beanSelected = null;
        com.velritra.run.intelligence.model.user_info.bean.DictChannelBean.ChildrenData bean = mBean;

        // 0x3 is the bean bit 0x1 ORed with the invalidate bit 0x2. For example, flags of 0x2
        // after construction give 0x2 & 0x3 = 2, so the view is bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, name and selected both stay null and are still passed to both
                // adapters below.
                if (bean != null) {
                    // read bean.selected
                    beanSelected = bean.getSelected();
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbFollow, beanName);
            // This runs after setText on the same view.
            com.velritra.run.intelligence.model.util.ViewAdapter.setChannelUnderstandSelected(this.cbFollow, beanSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
