/*
 * Binds one channel row to a DictChannelV2Bean. The bean's selected flag and its inner
 * DictChannelV2's name and id go into a TextView, the row's ConstraintLayout and an icon ImageView
 * through ViewAdapter helpers. setBean and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the instance lock and, if
 * either bit is set, reads the bean and calls every adapter.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInfoChannelV3BindingImpl extends ItemInfoChannelV3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemInfoChannelV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views by their binding position. This layout has no included
        // layouts and no id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoChannelV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 1 the TextView and slot 2 the ImageView. The 0
        // is the count of observable local fields, which is why onFieldChange never has anything
        // to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags data binding used to find these views. The root then records this
        // binding, and the first full bind is scheduled.
        this.cbFollow.setTag(null);
        this.clFollow.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. Overwriting a pending 0x1 does no harm,
                // because both bits lead to the same update.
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
        // Returns true only for the bean id; any other id is reported as false and nothing
        // changes.
        boolean variableSet = true;
        // 9 is the binding id of the "bean" variable
        if (9 == variableId) {
            // A non-null value of another type fails this cast with ClassCastException.
            setBean((com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; the OR keeps an already pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 9 changed, before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setBean during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer beanInnerId = null;
        java.lang.String beanInnerName = null;
        java.lang.Boolean beanSelected = null;
        com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean bean = mBean;
        com.velritra.run.intelligence.model.user_info.bean.DictChannelV2 beanInner = null;

        // Either bit passes the 0x3 mask: 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2. A bean change and a
        // full invalidation therefore do the same work.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean or a null inner object, the locals stay null and the adapters
                // receive null.
                if (bean != null) {
                    beanSelected = bean.getSelected();
                    beanInner = bean.getBean();
                }
                if (beanInner != null) {
                    beanInnerId = beanInner.getId();
                    beanInnerName = beanInner.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // cbFollow gets both the selection styling and the name text; the container is styled
            // from the selected flag and the icon from the inner id.
            com.velritra.run.intelligence.model.util.ViewAdapter.setChannelUnderstandSelectedV3Tv(this.cbFollow, beanSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbFollow, beanInnerName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChannelUnderstandSelectedV3(this.clFollow, beanSelected);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChannelUnderstandSelectedV3Iv(this.ivIcon, beanInnerId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
