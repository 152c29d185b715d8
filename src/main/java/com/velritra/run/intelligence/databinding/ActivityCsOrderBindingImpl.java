/*
 * Connects the activity_cs_order views to a CSOrderViewModel. It locates the views once, observes
 * the view model's listType field, and on each rebind passes the current list type to
 * GarageViewAdapter for an image, the order list and the empty-state text. Changes are recorded as
 * bits in mDirtyFlags under a lock by setViewModel, invalidateAll and the observable callback.
 * executeBindings then drains those bits, so only the affected work reruns. Clicks on the back
 * icon and the filter label go through callback wrappers into _internalCallbackOnClick, which
 * forwards the clicked view to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityCsOrderBindingImpl extends ActivityCsOrderBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id rather than by tag, and mapBindings
        // stores each in the listed array slot. Slots 6 to 9 here must match the indexes the
        // private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tl_tab, 7);
        sViewsWithIds.put(R.id.srl_list, 8);
        sViewsWithIds.put(R.id.v_l, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityCsOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 10 slots. Slots 0 to 5 hold tagged views (0 is the root, 3 the
        // image) and slots 6 to 9 hold the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCsOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to find each view. setRootTag then stores this
        // binding on the root so it can be looked up from the view later.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvOrders.setTag(null);
        this.tvFilter.setTag(null);
        this.tvNoRecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback398 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback397 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x4 alone passes every mask
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // 114 is the only variable id this binding accepts. Any other id returns false, telling
        // the caller the value was not applied.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings re-read listType from the new model and
            // re-register its observer, even when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a set with field id 0. The 0x1 flag plus the true return lead the
     * base class to rebind, and that rebind skips the click-listener step.
     */
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock as the setters. A change that arrives
            // mid-bind therefore sets a fresh flag for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer listTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType = null;
        com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel viewModel = mViewModel;
        int safeUnboxListTypeGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listType
                    ViewModelListType = viewModel.getListType();
                }
                // Slot 0 now observes the current listType field. Passing null when there is no
                // model drops the old observer, so a replaced model stops triggering rebinds.
                updateRegistration(0, ViewModelListType);


                if (ViewModelListType != null) {
                    // read viewModel.listType.get()
                    listTypeGet = ViewModelListType.get();
                }


                // a missing list type reads as 0
                safeUnboxListTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(listTypeGet);
        }
        // Only the full-rebind bit reattaches the click listeners. A listType change alone (dirty
        // 0x1) leaves them untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback397);
            this.tvFilter.setOnClickListener(mCallback398);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each view goes out with a fixed slot number (1, 3 and 2) alongside the list type.
            // With no view model, all three receive 0.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.mboundView3, 1, safeUnboxListTypeGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.rvOrders, 3, safeUnboxListTypeGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.tvNoRecord, 2, safeUnboxListTypeGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback398;
    private final android.view.View.OnClickListener mCallback397;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel viewModel = mViewModel;



                // mViewModel is read once into a local, so a concurrent setViewModel cannot null
                // it between the check and the call. With no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Both ids reach the same onClick, so only the passed view tells the back icon from
            // the filter label.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
