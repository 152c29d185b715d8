/*
 * Fills the Bluetooth list row from a BluetoothDevice. setBean stores the device, raises bit 0x1
 * of mDirtyFlags and asks for a rebind. executeBindings later copies the device's name and address
 * into tvName and tvAddress. invalidateAll raises bit 0x2 to force the same refresh, and every
 * read or write of mDirtyFlags happens under the instance lock, so a flag raised during an update
 * is not lost.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBlueToothListBindingImpl extends ItemBlueToothListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_bike is found by its id and goes into slot 3 of the four-slot bindings array. Slots 0
        // to 2 hold the root and the views found through their binding tags.
        sViewsWithIds.put(R.id.iv_bike, 3);
    }

    public ItemBlueToothListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBlueToothListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to tvAddress and slot 1 to tvName. The local field count is 0 because the
        // device is not registered for change notifications.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate these views are cleared. ivBike, found by id, keeps its tag.
        this.clItem.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass of executeBindings even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-refresh bit, which the
                // 0x3 mask in executeBindings accepts.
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
        // Only variable id 9 is handled. Any other id returns false and leaves the bean unchanged,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (9 == variableId) {
            setBean((android.bluetooth.BluetoothDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable android.bluetooth.BluetoothDevice Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the bean property first. requestRebind then defers the text update
        // to executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setBean that arrives
            // during the update raises a fresh flag for the next pass. For example, after the
            // constructor (0x2) and one setBean (0x1), the snapshot is 0x3, the mask test passes,
            // and mDirtyFlags drops to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        android.bluetooth.BluetoothDevice bean = mBean;
        java.lang.String beanAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device both strings stay null, so setText clears both labels.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.address
                    beanAddress = bean.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
