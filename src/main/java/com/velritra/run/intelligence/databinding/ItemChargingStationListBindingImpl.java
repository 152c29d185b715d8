/*
 * Binds a ChargingStationBean to a charging station list item by handing its image URL and integer
 * type to GarageViewAdapter's static setters. setData stores the bean, raises flag 0x1 and
 * requests a rebind, while invalidateAll raises 0x2. executeBindings takes and clears the flags
 * under the lock and, when either is set, reads the bean and calls all three setters. The type
 * drives two views, clBusiness and tvType, and the URL goes to ivPhoto.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChargingStationListBindingImpl extends ItemChargingStationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 4 to 14. Slots 0 to 3 have no id entry and hold clContent, ivPhoto, tvType
        // and clBusiness, the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_1, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_c_s_bg_2, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_idel, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_v, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_occupy, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_4, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_5, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_6, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_nav, 14);
    }

    public ItemChargingStationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemChargingStationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so slot 3 (clBusiness) comes first
        // and slot 0 (clContent) comes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // The four views without id entries have their tags reset, and then the root is tagged
        // with this binding.
        this.clBusiness.setTag(null);
        this.clContent.setTag(null);
        this.ivPhoto.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x2, so the first pass runs with whatever
        // mData holds, possibly null.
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
        // Only id 29 is set; any other id returns false.
        if (29 == variableId) {
            setData((com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is raised before requesting a rebind so the scheduled pass sees it; 29 is
            // also the id sent to property listeners.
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
            // Reading and clearing in one locked step means a setData during the pass raises a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean data = mData;
        java.lang.String dataImgUrl = null;
        // These defaults are used when data is null: the image setter gets null and both type
        // setters get 0.
        int dataType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, after setData(bean) with type 2, the flags are 0x1, 0x1 & 0x3 is
                // nonzero, and clBusiness and tvType both receive 2.
                if (data != null) {
                    // read data.getImgUrl()
                    dataImgUrl = data.getImgUrl();
                    // read data.getType()
                    dataType = data.getType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three adapter calls run together whenever either bit is set, even if only one
            // value changed.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListItemBusiness(this.clBusiness, dataType);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListItemIV(this.ivPhoto, dataImgUrl);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListItemType(this.tvType, dataType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
