/*
 * Fills the replace-alarm-device row. Only the device name is bound, into tvName; the guideline,
 * photo, tip and bind views are located by id and exposed but never written. setData stores the
 * device, sets dirty bit 0x1 and requests a rebind, and executeBindings then reads getName() into
 * the text. The device is not registered for change callbacks, so a rename inside the same object
 * shows only after setData or invalidateAll runs again.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemReplaceAlarmDeviceBindingImpl extends ItemReplaceAlarmDeviceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id and placed in slots 2 to 5. Slots 0 and 1, the root layout
        // and the name text, come from the layout's tags, which is why only those two have their
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.gl_5, 2);
        sViewsWithIds.put(R.id.iv_device_photo, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_bind, 5);
    }

    public ItemReplaceAlarmDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReplaceAlarmDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots. This is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the rebind-all bit. It replaces the all-ones starting value before
                // the first bind.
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
        // Only variable id 28 is accepted and routed to setData; any other id returns false.
        if (28 == variableId) {
            setData((com.ixvera.blesdk.scan.ScannedDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvera.blesdk.scan.ScannedDevice Data) {
        // No observer registration is made here, so only calling this setter again marks the name
        // dirty.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            mDirtyFlags = 0;
        }
        com.ixvera.blesdk.scan.ScannedDevice data = mData;
        java.lang.String dataName = null;

        // Both tests use mask 0x3, which covers the data bit and the rebind-all bit. For example,
        // invalidateAll sets 0x2, and 0x2 & 0x3 is nonzero; with a null device dataName stays null
        // and tvName is given null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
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
