/*
 * Binds a TLinkBindScanDevice to one row, writing only its name into tvName. setData and
 * invalidateAll set dirty bits under the instance lock and request a rebind. executeBindings
 * copies and clears the bits in one locked step and then reads the name. The guideline, photo, tip
 * and bind views are resolved by id and receive no data here. Nothing inside the device is
 * observed, so a changed name shows only after setData or invalidateAll is called again.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBindCarReplaceSearchDeviceBindingImpl extends ItemBindCarReplaceSearchDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no binding expression, so mapBindings finds them by id and puts
        // them in slots 2 to 5.
        sViewsWithIds.put(R.id.gl_5, 2);
        sViewsWithIds.put(R.id.iv_device_photo, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_bind, 5);
    }

    public ItemBindCarReplaceSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 and 1 come from tagged views, and 2 to 5 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBindCarReplaceSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tvName, slot 4 is tvTip and slot 5 is tvBind. Keeping these casts in step with
        // the id map is what stops text landing in the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root layout and tvName were found by tag, so only their tags need clearing.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass writes tvName even with no device. This also replaces the
        // all-ones initial flags.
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
        // 29 is the variable id of "data"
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
            // OR keeps a pending invalidate bit, so both bits together still give one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        java.lang.String dataName = null;
        com.velritra.run.intelligence.velritra_ble.scan_data.TLinkBindScanDevice data = mData;

        // Either the data bit or the invalidate bit triggers a reread, because the mask 0x3 covers
        // both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves dataName null, so tvName is set to null text and shows
                // empty.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvName is the only view this pass writes.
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
