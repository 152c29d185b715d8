/*
 * Fills the single cbFollow TextView from a ChannelBean: the text comes from the nested DictBean's
 * label, and the selected look comes from the bean's selected flag through
 * setChannelUnderstandSelected. setBean sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes the flags atomically, reads bean.selected and bean.bean.label with a null
 * check at each level, and writes both to cbFollow whenever either bit is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInfoChannelBindingImpl extends ItemInfoChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. The root in slot 0 and cbFollow in slot 1 are both found
        // through their binding tags, which gives the array size of 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInfoChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInfoChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.cbFollow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 0x2, so the first pass runs even before a
        // bean is set.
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
        // 9 matches the id that setBean passes to notifyPropertyChanged. Any other id returns
        // false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.user_info.bean.ChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.user_info.bean.ChannelBean Bean) {
        this.mBean = Bean;
        // The lock guards this bit against executeBindings, which reads and zeroes mDirtyFlags
        // under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // The pass is scheduled rather than run immediately, so several changes before the next
        // frame are bound together.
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
            // Zeroing the flags inside the same lock means a setBean that arrives during the pass
            // sets a new bit and triggers its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String beanBeanLabel = null;
        java.lang.Boolean beanSelected = null;
        com.velritra.run.intelligence.model.bean.DictBean beanBean = null;
        com.velritra.run.intelligence.model.user_info.bean.ChannelBean bean = mBean;

        // 0x3 covers both bits. For example, after setBean the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the bean is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.selected
                    beanSelected = bean.getSelected();
                    // read bean.bean
                    beanBean = bean.getBean();
                }


                // If the bean is null, or its getBean() returns null, the label stays null and
                // setText receives null.
                if (beanBean != null) {
                    // read bean.bean.label
                    beanBeanLabel = beanBean.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbFollow, beanBeanLabel);
            // This runs after setText on the same view, and receives a null selected value when
            // the bean is null.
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
