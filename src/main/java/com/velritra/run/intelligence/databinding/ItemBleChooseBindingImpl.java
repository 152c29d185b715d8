/*
 * Shows a UserCarExternalBean's imei in an item_ble_choose row. setBean stores the bean, sets
 * dirty bit 0x1 under synchronized(this) and requests a rebind. executeBindings snapshots and
 * clears the bits, reads imei once and writes it to tvDeviceName. The constructor's call to
 * invalidateAll sets bit 0x2 so the label is written at least once. The two icons are found by id
 * and stored, but no bean value reaches them.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBleChooseBindingImpl extends ItemBleChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_ble goes in slot 2 and iv_select in slot 3, after slot 0 (the root) and slot 1
        // (tvDeviceName), which come from binding tags.
        sViewsWithIds.put(R.id.iv_ble, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
    }

    public ItemBleChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBleChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: root, ivBle, ivSelect, then tvDeviceName
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and the label carry binding tags; the icons were found by id and have none
        // to clear.
        this.clItem.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone replaces the initial all-ones mask.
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
        // Id 9 is routed to setBean; for other ids this returns false, and the bean is not
        // touched.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.home.bean.UserCarExternalBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.home.bean.UserCarExternalBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A pending 0x2 survives this OR, so both reasons to rebind are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so changes inside the bean do not trigger a rebind; only a new
        // setBean call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setBean that races with this pass is
            // picked up on the next one.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.home.bean.UserCarExternalBean bean = mBean;
        java.lang.String beanImei = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean, beanImei stays null and the label is cleared.
                if (bean != null) {
                    // read bean.imei
                    beanImei = bean.getImei();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The imei string is the only bean value written, and it goes into the view named
            // tvDeviceName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, beanImei);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
