/*
 * Binds a TLinkBindScanDevice to a list item, and the device name is the only value it writes to a
 * view. setData stores the device, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings then takes and clears the bits under the object lock and pushes
 * the name into tvName when either bit is set. The constructor ends with invalidateAll so that the
 * first pass runs even before any data arrives.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBindCarSearchTlinkDeviceBindingImpl extends ItemBindCarSearchTlinkDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 2 to 5 in the bindings array. Slots 0 and 1 have no id entry;
        // they are the two views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_5, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_device_photo, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind, 5);
    }

    public ItemBindCarSearchTlinkDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the views under root, one more than the highest
        // slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBindCarSearchTlinkDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order, so slot 1 is
        // passed fifth. A slot number changed in the map must be changed here as well.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The two views without id entries have their tags reset to null, and then the root is
        // tagged with this binding.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The flags start as all ones; invalidateAll replaces them with 0x2 so the first
        // executeBindings pass writes tvName even with no data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; 0x2 alone still
                // makes the next pass reread mData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read takes the same lock that setData,
            // invalidateAll and executeBindings use when writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false and leaves mData untouched.
        if (29 == variableId) {
            setData((com.velritra.run.intelligence.velritra_ble.scan_data.TLinkBindScanDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.velritra_ble.scan_data.TLinkBindScanDevice Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is raised before requestRebind so the scheduled pass sees it, and the same
            // id 29 is sent to property listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setData during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.velritra_ble.scan_data.TLinkBindScanDevice data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataName stays null. For example, after setData(null) the flags
                // are 0x1, 0x1 & 0x3 is nonzero, and tvName gets null text.
                if (data != null) {
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
