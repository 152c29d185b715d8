/*
 * Connects the detail address edit layout to its view model. It adds the view model's
 * nameEditTextWatcher to the address field and passes the detailAddressStr value to
 * ViewAdapter.setCanSave for tvSave. It also sends clicks on ivBack and tvSave to the view model's
 * onClick. Bits in mDirtyFlags record what changed: 0x1 for detailAddressStr, 0x2 for a new view
 * model, and 0x4 for everything. executeBindings reads and clears these bits, then runs only the
 * matching updates. The watcher is added on 0x2 or 0x4 but not on 0x1.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivityDeatilAddressModifyBindingImpl extends ActivityDeatilAddressModifyBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 6. Slots 1 to 3 are ivBack, tvSave and
        // etDetailAddress, whose tags are cleared below.
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.v_line1, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallbackBack;
    private final android.view.View.OnClickListener mCallbackSave;

    public ActivityDeatilAddressModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the tagged views at 1 to 3, and the views from sViewsWithIds
        // at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeatilAddressModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: detailAddressStr, at local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags used to find these views during mapping.
        this.etDetailAddress.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackSave = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x4 so the first pass attaches the listeners, adds the watcher and
        // updates the save state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes all three masks in executeBindings (0x7, 0x6 and 0x4), so every
                // update runs.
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
        // Only variable id 106, viewModel, is accepted. Other ids leave the binding unchanged and
        // return false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means a new view model: its watcher is added and its detailAddressStr is
            // read and observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is where detailAddressStr is registered, which justifies the cast.
                return onChangeViewModelDetailAddressStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailAddressStr(androidx.databinding.ObservableField<java.lang.String> ViewModelDetailAddressStr, int fieldId) {
        // ObservableField.set notifies with field id 0, which sets bit 0x1. Other ids return
        // false.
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
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailAddressStrGet = null;
        android.text.TextWatcher viewModelNameEditTextWatcher = null;
        com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetailAddressStr = null;

        // Example: a detailAddressStr change gives dirtyFlags 0x1. That passes 0x7, so the string
        // is read and setCanSave runs, but it fails 0x6, so the watcher stays null and is not
        // added.
        if ((dirtyFlags & 0x7L) != 0) {


            // The watcher is read only when the view model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameEditTextWatcher
                        viewModelNameEditTextWatcher = viewModel.nameEditTextWatcher;
                    }
            }


                if (viewModel != null) {
                    // read viewModel.detailAddressStr
                    viewModelDetailAddressStr = viewModel.detailAddressStr;
                }
                // Moves the observer to the current detailAddressStr, or to null if the view model
                // or field is null, in which case setCanSave receives null.
                updateRegistration(0, viewModelDetailAddressStr);


                if (viewModelDetailAddressStr != null) {
                    // read viewModel.detailAddressStr.get()
                    viewModelDetailAddressStrGet = viewModelDetailAddressStr.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Adds the current view model's watcher to the address field on each 0x2 or 0x4 pass.
            this.etDetailAddress.addTextChangedListener(viewModelNameEditTextWatcher);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on invalidateAll, using the listener objects built in the constructor.
            this.ivBack.setOnClickListener(mCallbackBack);
            this.tvSave.setOnClickListener(mCallbackSave);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit and passes the current address string, possibly null, with
            // tvSave.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCanSave(this.tvSave, viewModelDetailAddressStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local for the null check and the call. Both cases
        // forward the clicked view to the same onClick, and nothing happens while no view model is
        // set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel viewModel = mViewModel;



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
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel viewModel = mViewModel;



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
