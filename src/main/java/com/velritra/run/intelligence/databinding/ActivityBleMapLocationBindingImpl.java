/*
 * Keeps the BLE map-location views in step with a BleMapLocationViewModel by watching three of its
 * observable fields. The constructor maps twelve views, then invalidateAll schedules a first
 * executeBindings. Replacing the view model through setViewModel marks it dirty, and when a
 * watched field reports a change, onFieldChange marks that field's bit. executeBindings takes and
 * clears the bits under the lock, re-reads only the fields whose bits are set, re-registers their
 * listeners and pushes the values to tvAddress and tvSearch.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBleMapLocationBindingImpl extends ActivityBleMapLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.security_location_map, 3);
        sViewsWithIds.put(R.id.v_l, 4);
        sViewsWithIds.put(R.id.security_location_back_btn, 5);
        sViewsWithIds.put(R.id.tv_title_tip, 6);
        sViewsWithIds.put(R.id.cl_add_bg, 7);
        sViewsWithIds.put(R.id.tv_address_tip, 8);
        sViewsWithIds.put(R.id.iv_help, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.iv_location, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBleMapLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven views the superclass stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBleMapLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per watched observable: 0 is canSearch, 1 is mEndAddress and 2
        // is searchStr, matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x10; every mask in executeBindings includes
                // it, so the next pass re-reads all three fields.
                mDirtyFlags = 0x10L;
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model refreshes every bound value and
            // moves every listener registration to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Casts follow the slot order fixed by updateRegistration; an unknown slot returns false
        // and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMEndAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSearch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanSearch, int fieldId) {
        // Only fieldId 0 sets the bit and asks for a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEndAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelMEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanSearchGet = null;
        com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel viewModel = mViewModel;
        java.lang.String viewModelMEndAddressGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSearchGet = false;
        java.lang.String viewModelSearchStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanSearch = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEndAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchStr = null;

        // 0x1f is the union of all five flag bits, so with nothing dirty no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means invalidate-all, view model or canSearch. For a canSearch change alone,
            // dirtyFlags is 0x1: 0x1 & 0x19 = 0x1 runs this block, while 0x1 & 0x1a and 0x1 & 0x1c
            // are 0, so the address and search text are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSearch
                        viewModelCanSearch = viewModel.canSearch;
                    }
                    // Runs even when the field is null, so slot 0 always follows whatever
                    // canSearch object the current view model holds.
                    updateRegistration(0, viewModelCanSearch);

                    if (viewModelCanSearch != null) {
                        // read viewModel.canSearch.get()
                        viewModelCanSearchGet = viewModelCanSearch.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSearch.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanSearchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSearchGet);
            }
            // 0x1a means invalidate-all, view model or mEndAddress.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEndAddress
                        viewModelMEndAddress = viewModel.mEndAddress;
                    }
                    updateRegistration(1, viewModelMEndAddress);

                    if (viewModelMEndAddress != null) {
                        // read viewModel.mEndAddress.get()
                        viewModelMEndAddressGet = viewModelMEndAddress.get();
                    }
            }
            // 0x1c means invalidate-all, view model or searchStr.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchStr
                        viewModelSearchStr = viewModel.searchStr;
                    }
                    updateRegistration(2, viewModelSearchStr);

                    if (viewModelSearchStr != null) {
                        // read viewModel.searchStr.get()
                        viewModelSearchStrGet = viewModelSearchStr.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model, the address text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelMEndAddressGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, viewModelSearchStrGet);
        }
        // Shares the canSearch mask, so the adapter receives false until a view model whose
        // canSearch holds true is bound.
        if ((dirtyFlags & 0x19L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevision(this.tvSearch, androidxDatabindingViewDataBindingSafeUnboxViewModelCanSearchGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canSearch
        flag 1 (0x2L): viewModel.mEndAddress
        flag 2 (0x4L): viewModel.searchStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
