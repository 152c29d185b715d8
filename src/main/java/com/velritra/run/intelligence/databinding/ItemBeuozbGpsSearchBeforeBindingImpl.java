/*
 * Shows a scanned DeviceBean in the item_beuozb_gps_search_before layout: the name goes into a
 * text view, and the RSSI goes both into a text view and into an image view through app
 * ViewAdapter methods. setData ORs 0x1 into the dirty flags and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, reads the bean once, and writes the
 * three views when either bit was set. The constructor maps a 7-slot view array, passes the views
 * to the base class and schedules the first pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

public class ItemBeuozbGpsSearchBeforeBindingImpl extends ItemBeuozbGpsSearchBeforeBinding {

    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are found by id. Slots 0 to 3 are the root and the three bound views, whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_5, 4);
        sViewsWithIds.put(R.id.iv_device_photo, 5);
        sViewsWithIds.put(R.id.tv_bind, 6);
    }

    /**
     * All bits are set at first, so a pass counts as pending until invalidateAll narrows the value
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBeuozbGpsSearchBeforeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array covering indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBeuozbGpsSearchBeforeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to ImageView because the tvTip view is an image, not text; every cast
        // must match the real view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the mapping tags on the bound views, then tags root with this binding so
        // bind(view) can find it later.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        this.tvRssi.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Schedules the first pass even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because the 0x3 mask in executeBindings accepts either
                // bit.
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
        // 28 is the variable id this binding uses for data; other ids return false.
        if (28 == variableId) {
            setData((DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DeviceBean Data) {
        // Stored outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 28, then requests the rebind that runs executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one step means a setData that arrives during this pass
        // causes a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 and the name stays null when data is null, so both RSSI adapters receive 0.
        int dataRssi = 0;
        com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean data = mData;
        java.lang.String dataName = null;

        // True for 0x1 from setData, 0x2 from invalidateAll, or both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.rssi
                    dataRssi = data.getRssi();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText returns early when the text contents have not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            // The same RSSI integer feeds the text view and the image view.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewRssi(this.tvRssi, dataRssi);
            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewRssi(this.tvTip, dataRssi);
        }
    }
}
