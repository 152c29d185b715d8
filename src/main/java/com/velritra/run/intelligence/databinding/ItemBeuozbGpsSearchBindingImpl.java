/*
 * Binds a DeviceBean to the item_beuozb_gps_search layout: the name goes to a text view, and the
 * RSSI is passed to app ViewAdapter methods for both a text view and an image view. A dirty-flag
 * word records pending work, with 0x1 set by setData and 0x2 by invalidateAll. executeBindings
 * takes and clears it under the lock, reads the bean once and updates all three views when either
 * bit is set. Construction maps a 7-slot view array, hands the views to the base class and
 * schedules an initial pass.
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

public class ItemBeuozbGpsSearchBindingImpl extends ItemBeuozbGpsSearchBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers slots 4 to 6. Slots 0 to 3 hold the root and the three bound views, whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_5, 4);
        sViewsWithIds.put(R.id.iv_device_photo, 5);
        sViewsWithIds.put(R.id.tv_bind, 6);
    }

    /**
     * Starts with every bit set so that a pass counts as pending until invalidateAll sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBeuozbGpsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 7 slots, with indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBeuozbGpsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot 2 is cast to ImageView for tvTip, so each cast must
        // match the real view type in its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Frees the tags used for mapping, then sets root's tag to this binding for later
        // bind(view) lookups.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        this.tvRssi.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled once even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since executeBindings tests against 0x3.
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
        // 28 is the variable id this binding uses for data; any other id returns false.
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
        // Written without the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks for id 28, then requests the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one step, so updates that arrive during the pass set the
        // flag again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when data is null: the RSSI adapters receive 0 and the name is set to
        // null.
        int dataRssi = 0;
        java.lang.String dataName = null;
        com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean data = mData;

        // Example: after setData the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.rssi
                    dataRssi = data.getRssi();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips the write when the text contents are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            // The same RSSI integer drives both this text view and the image view below.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewRssi(this.tvRssi, dataRssi);
            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewRssi(this.tvTip, dataRssi);
        }
    }
}
