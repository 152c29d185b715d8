/*
 * Keeps a search row's tvName in step with a VelritraDiscoveredBluetoothDevice. setData records
 * the device, sets dirty bit 0x1 under the lock and requests a rebind. executeBindings clears the
 * bits, reads the name once and writes it. Bit 0x2 is set by invalidateAll, which the constructor
 * calls, so the row is bound once even if setData is never called. The remaining views are only
 * looked up and stored, and setData never touches them.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBindCarSearchDeviceBindingImpl extends ItemBindCarSearchDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array: gl_5 to 2, iv_device_photo to 3, tv_tip to
        // 4 and tv_bind to 5, while slots 0 and 1 come from binding tags on the root and tvName.
        sViewsWithIds.put(R.id.gl_5, 2);
        sViewsWithIds.put(R.id.iv_device_photo, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_bind, 5);
    }

    public ItemBindCarSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0 through 5; a larger id slot would need this count raised with
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBindCarSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order, not the slot
        // order; for example, tvBind takes slot 5 but is the fourth view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the two tagged views carry binding tags that need clearing; the id-found views
        // never had them.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first frame shows the name, or clears it when there is no
        // device.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value instead of OR-ing into it, so only the
                // meaningful bit remains.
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
        // Id 28 is the only variable this row takes; other ids report false so a caller can tell
        // the variable was not applied.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice Data) {
        this.mData = Data;
        synchronized(this) {
            // Set before notifyPropertyChanged and requestRebind, so the pass they lead to always
            // sees this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared in one locked step, so bits set during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves dataName null, so the name view's text is cleared instead
                // of keeping a stale name.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for 0x1, 0x2 or both, so any setData call, including one with the same device,
            // rewrites the text.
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
