/*
 * Binds a SecurityLocationViewModel to the security-location screen. tvAddress shows mEndAddress,
 * and tvSearch shows searchStr and is given canSearch through ViewAdapter.setIsOpenRevision. Each
 * watched value has a bit in mDirtyFlags: setViewModel, invalidateAll and the onChange handlers
 * for the three ObservableFields set bits and request a rebind. executeBindings then takes the
 * bits, re-reads and re-registers only the matching fields, and updates the views. The bits must
 * agree between those setters and the masks.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivitySecurityLocationBindingImpl extends ActivitySecurityLocationBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to fill in.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 are views with an id but no expression. Slots 0 to 2 are the root, tvAddress
     * and tvSearch.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.security_location_map, 3);
        sViewsWithIds.put(R.id.v_l, 4);
        sViewsWithIds.put(R.id.security_location_back_btn, 5);
        sViewsWithIds.put(R.id.tv_title_tip, 6);
        sViewsWithIds.put(R.id.cl_add_bg, 7);
        sViewsWithIds.put(R.id.tv_address_tip, 8);
        sViewsWithIds.put(R.id.iv_help, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.cl_title, 11);
    }
    /**
     * Root layout from slot 0; only its tag is cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 canSearch, 0x2 mEndAddress, 0x4 searchStr, 0x8 view model, 0x10 full refresh. It
     * holds all ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySecurityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array length, slots 0 to 11, matching the highest index 11 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two views this class writes to have their tags cleared.
        this.tvAddress.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks, so every binding runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 matches the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new or null model refreshes all three
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration in executeBindings: 0 canSearch, 1 mEndAddress, 2
        // searchStr. An unknown slot returns false and causes no rebind.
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
        // Only fieldId 0, the id reported when the field's value is set, marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEndAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelMEndAddress, int fieldId) {
        // Marks 0x2, which only the 0x1a address group tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchStr, int fieldId) {
        // Marks 0x4; the 0x1c group then resets tvSearch's text but does not reapply its canSearch
        // state.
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
            // Swap the flags out under the lock so changes made during this pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEndAddressGet = null;
        // Stays false when the model or the field is null.
        boolean viewModelCanSearchGet = false;
        java.lang.String viewModelSearchStrGet = null;
        com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanSearch = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEndAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchStr = null;

        // Example: if only searchStr changed, dirtyFlags is 0x4. Then 0x19 and 0x1a give 0 and
        // 0x1c gives 4, so only searchStr is read and only tvSearch's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSearch
                        viewModelCanSearch = viewModel.canSearch;
                    }
                // Registering null when the model is null removes the listener left by an earlier
                // model.
                updateRegistration(0, viewModelCanSearch);


                if (viewModelCanSearch != null) {
                    // read viewModel.canSearch.get()
                    viewModelCanSearchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSearch.get());
                }
            }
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
        // Each write reuses the value read under the same mask in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelMEndAddressGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, viewModelSearchStrGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When both tvSearch groups are dirty, its text is set before setIsOpenRevision is
            // applied.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevision(this.tvSearch, viewModelCanSearchGet);
        }
    }
}
