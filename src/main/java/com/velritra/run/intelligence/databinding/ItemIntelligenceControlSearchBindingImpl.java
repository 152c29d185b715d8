/*
 * Fills a device search row from a DeviceBean: the name goes into tvName, and the rssi value
 * drives both the tvRssi text and the tvTip image through ViewAdapter helpers. setData sets dirty
 * bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings takes and
 * clears the bits under the instance lock and, when either is set, reads the bean and updates all
 * three views. Three more views are found by id only and are never bound.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIntelligenceControlSearchBindingImpl extends ItemIntelligenceControlSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding tags get fixed slots 4 to 6, after the four tagged views
        // at 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_5, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_device_photo, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind, 6);
    }

    public ItemIntelligenceControlSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total. The constructor casts them as root 0, tvName 1, tvTip 2 and tvRssi
        // 3, then the guideline, photo and bind label at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIntelligenceControlSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Binding tags are cleared only on the four tagged views; the id-mapped ones have none.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        this.tvRssi.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; either bit triggers the same update.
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
        // Only id 28 is accepted; other ids return false. A non-null value of another type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // 28 is the binding id of the "data" variable
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Adds the data bit while keeping any pending invalidation bit.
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
            // Snapshot and reset under the lock, so a setData during this pass is left for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        // Stays 0 when data is null, so both rssi adapters then receive 0 while the name text
        // receives null.
        int dataRssi = 0;
        com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean data = mData;

        // Example: after invalidateAll, 0x2 & 0x3 = 0x2, so the views are refreshed even though no
        // data bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataRssi = data.getRssi();
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            // The same rssi value feeds both the text and image adapters, so they always reflect
            // one reading.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewRssi(this.tvRssi, dataRssi);
            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewRssi(this.tvTip, dataRssi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
