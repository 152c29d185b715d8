/*
 * Keeps the charging station detail screen in step with its view model. It wires the back and scan
 * views to the view model's onClick and drives the visibility of the state image, the store list
 * and the empty text from the view model's listType field. setViewModel, a listType change and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers listType, and sets click listeners
 * only on a full rebind. Clicks reach _internalCallbackOnClick through two callback objects
 * carrying source ids 1 and 2.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityCsDetailBindingImpl extends ActivityCsDetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-three slots in all: the root at 0, five tagged views at 1 to 5, and the seventeen
        // id-only views below at 6 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.v_1, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.iv_time, 10);
        sViewsWithIds.put(R.id.v_2, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
        sViewsWithIds.put(R.id.cl_nav, 13);
        sViewsWithIds.put(R.id.gl_078, 14);
        sViewsWithIds.put(R.id.v_3, 15);
        sViewsWithIds.put(R.id.gl_050, 16);
        sViewsWithIds.put(R.id.tv_6, 17);
        sViewsWithIds.put(R.id.tv_nav_melige, 18);
        sViewsWithIds.put(R.id.tv_nav, 19);
        sViewsWithIds.put(R.id.srl_list, 20);
        sViewsWithIds.put(R.id.v_l, 21);
        sViewsWithIds.put(R.id.cl_scan, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mStateImage;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackScan;
    /**
     * Bit 0x1 marks a listType change, 0x2 a new view model and 0x4 a full rebind that also sets
     * click listeners; invalidateAll in the constructor replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, listType at 0; each array index must match the slot mapBindings
        // filled for that view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that marked these views for lookup, now that they have been found.
        this.ivBack.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStateImage = (android.widget.ImageView) bindings[2];
        this.mStateImage.setTag(null);
        this.rvStores.setTag(null);
        this.tvNoRecord.setTag(null);
        this.tvScan.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackScan = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes both masks in executeBindings, 0x7 and
                // 0x4, so a full pass follows.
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
        // Only the view model id, also announced by setViewModel, is accepted; other ids return
        // false.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.CSDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.CSDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read listType from the new view model without
            // resetting click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is listType and there is no other slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        // fieldId 0 is what the ObservableField reports when its value is set; other ids return
        // false and mark nothing dirty.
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
        // Copying and clearing under the lock means bits set during this pass wait for the next
        // one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelListType = null;
        com.velritra.run.intelligence.model.charging_station.CSDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelListType1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelListType = 0;

        // Any of the three bits re-reads listType, since this layout watches no other field.
        // Example: after setViewModel on a screen already bound, flags are 0x2. 0x2 & 0x7 is
        // nonzero, so listType is read and visibility is redone, while 0x2 & 0x4 is 0, so
        // listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.listType
                        viewModelListType1 = viewModel.getListType();
                    }

                    // Keeps slot 0 on the current view model's field, even when that field is
                    // null, so a later set on it reaches onFieldChange.
                    updateRegistration(0, viewModelListType1);

                    if (viewModelListType1 != null) {
                        // read viewModel.listType.get()
                        viewModelListType = viewModelListType1.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelListType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallbackBack);
            this.tvScan.setOnClickListener(mCallbackScan);
        }
        // Same mask as the read above, so the value passed is always the one read in this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.mStateImage, 1, androidxDatabindingViewDataBindingSafeUnboxViewModelListType);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.rvStores, 3, androidxDatabindingViewDataBindingSafeUnboxViewModelListType);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.tvNoRecord, 2, androidxDatabindingViewDataBindingSafeUnboxViewModelListType);
        }
    }

    /**
     * Both source ids call the same viewModel.onClick with the clicked view; with no view model
     * set, the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.CSDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.CSDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
}
