/*
 * Connects the correct location layout to its view model. It shows the view model's address text
 * in tvAddress and forwards clicks on ivBack and tvAgainLocationAffirm to the view model's
 * onClick. Changes to the address observable, a new view model, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears the bits and applies
 * only what they require. The map, the marker and the other views found by id are only held as
 * references.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivityCorrectLoactionBindingImpl extends ActivityCorrectLoactionBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 8. Slots 1 to 3 hold the tagged views ivBack,
        // tvAddress and tvAgainLocationAffirm.
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.mv_address, 5);
        sViewsWithIds.put(R.id.iv_sign, 6);
        sViewsWithIds.put(R.id.v_middle, 7);
        sViewsWithIds.put(R.id.cl_add_bg, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallbackCorrectAffirm;
    private final android.view.View.OnClickListener mCallbackBack;

    public ActivityCorrectLoactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root, 1 to 3 are tagged views, and 4 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCorrectLoactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model's address, at local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.velritra.run.intelligence.view.MarkerView) bindings[6]
            , (com.amap.api.maps.MapView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAgainLocationAffirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackCorrectAffirm = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x4 so the first pass attaches both listeners and fills in the
        // address.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches listeners. The address check uses the mask
                // 0x7, so it also runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 106, viewModel. Other ids return false with no change.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read address from the new view model and observe it
            // there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 holds only the address observable, so this cast matches what
                // updateRegistration stored.
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        // Field id 0 is the id ObservableField.set reports. Other ids are ignored and no rebind
        // follows.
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
            // Zeroing under the lock means changes made while the views are being updated set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressGet = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;

        // Example: after setViewModel, dirtyFlags is 0x2. It passes this 0x7 test, so the address
        // is read again, but it fails the 0x4 test, so the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                // Moves the change observer to the current address field, or to null when the view
                // model or field is null, in which case tvAddress gets null text.
                updateRegistration(0, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on invalidateAll, and the listener objects are created once in the
            // constructor.
            this.ivBack.setOnClickListener(mCallbackBack);
            this.tvAgainLocationAffirm.setOnClickListener(mCallbackCorrectAffirm);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases copy mViewModel first so the null check and onClick see the same object. A
        // click before a view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel viewModel = mViewModel;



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
}
