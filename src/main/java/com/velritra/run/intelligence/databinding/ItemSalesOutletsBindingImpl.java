/*
 * Fills a sales outlet row from two independent variables. setBean sets dirty bit 0x2,
 * setDisplayDistance sets bit 0x1, and invalidateAll sets bit 0x4 to redo everything.
 * executeBindings takes and clears the bits under the lock, then refreshes name and address only
 * if the bean or rebind-all bit is set, and the distance only if its own bit or rebind-all is set.
 * Neither variable is observed, so changes inside a bean show only after setBean is called again.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemSalesOutletsBindingImpl extends ItemSalesOutletsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three icon buttons are found by id and placed in slots 4 to 6. Slots 0 to 3, the
        // root layout and the three texts, come from the layout's tags and have those tags cleared
        // in the constructor.
        sViewsWithIds.put(R.id.item_sale_nav_icon, 4);
        sViewsWithIds.put(R.id.item_sale_feedback_icon, 5);
        sViewsWithIds.put(R.id.item_sale_tel_icon, 6);
    }

    public ItemSalesOutletsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSalesOutletsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base parameters as feedback 5, navigation 4, telephone 6, root 0,
        // address 3, distance 2, name 1. A change here must keep sViewsWithIds in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.salesOutletsItem.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit, above the two variable bits, so both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Id 32 routes to the distance and id 9 to the bean. Any other id returns false.
        if (32 == variableId) {
            setDisplayDistance((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisplayDistance(@Nullable java.lang.String DisplayDistance) {
        this.mDisplayDistance = DisplayDistance;
        synchronized(this) {
            // Setting only bit 0x1 means the next pass rewrites tvDistance and skips the name and
            // address.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Setting only bit 0x2 means the next pass rewrites name and address but not the
            // distance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayDistance = mDisplayDistance;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean bean = mBean;
        java.lang.String beanStoreAddress = null;
        java.lang.String beanStoreName = null;

        // Mask 0x6 is the bean bit plus rebind-all. For example, after setDisplayDistance alone
        // the flags are 0x1, and 0x1 & 0x6 is 0, so the bean is not read. With a null bean both
        // strings stay null and are written as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.storeAddress
                    beanStoreAddress = bean.getStoreAddress();
                    // read bean.storeName
                    beanStoreName = bean.getStoreName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanStoreName);
        }
        // Mask 0x5 is the distance bit plus rebind-all. For example, after setBean alone the flags
        // are 0x2, and 0x2 & 0x5 is 0, so tvDistance keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, displayDistance);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayDistance
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
