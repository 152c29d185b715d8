package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCsPileDetailBindingImpl extends ItemCsPileDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // dirty flag bits:
    // 0x1L data
    // 0x2L initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCsPileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCsPileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clContent.setTag(null);
        this.tvS1.setTag(null);
        this.tvS2.setTag(null);
        this.tvS3.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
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
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean Data) {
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
        com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSPileItemBg(this.clContent, data.getSelect());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS1, data.getS1());
                com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSPileItemTvColor(this.tvS1, data.getSelect());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS2, data.getS2());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS3, data.getS3());
                com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSPileItemTv(this.tvSelect, data.getSelect());
            }
        }
    }
}
