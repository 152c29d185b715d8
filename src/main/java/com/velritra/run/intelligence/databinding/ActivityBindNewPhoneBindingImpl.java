/*
 * Connects the new-phone layout to a BindNewPhoneViewModel. Four observable fields of the model
 * (codeStr, canCode, code and phone) feed tvCode and tvConfirm through text and adapter calls.
 * Three click listeners forward clicks on ivBack, tvCode and tvConfirm to the model's onClick.
 * Each field has its own bit in mDirtyFlags, 0x10 marks a new model and 0x20 a full rebind. Field
 * listeners and setViewModel set bits; executeBindings takes them under the lock, re-reads and
 * re-registers only the field groups whose masks are hit, then runs the matching adapters.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBindNewPhoneBindingImpl extends ActivityBindNewPhoneBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are found by id. Slots 1 to 3 (ivBack, tvCode, tvConfirm) have no id entry
        // and are the views whose tags the constructor clears; slot 0 is the root.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_welcome_tag, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_welcome_tag_title, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_phone, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_86, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_code, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback354;
    /**
     * Source ids per listener: mCallback354 is 1, mCallback355 is 2 and mCallback356 is 3,
     * matching the cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback356;
    private final android.view.View.OnClickListener mCallback355;

    /**
     * -1L counts as pending until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindNewPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindNewPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, ids 0 to 3, one per observable field; updateRegistration and
        // onFieldChange use the same ids.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[9]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback354 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback356 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback355 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every mask tested in executeBindings (0x3f, 0x31,
                // 0x3a, 0x34, 0x20) contains 0x20, so all reads, registrations, listeners and
                // adapters rerun.
                mDirtyFlags = 0x20L;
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
        // Id 106 is routed to setViewModel. The value must be a BindNewPhoneViewModel or null,
        // otherwise the cast throws ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside masks 0x31, 0x3a and 0x34, so a new model makes all three field
            // groups re-read and re-register against that model's fields. Listeners are not
            // reattached, because 0x10 & 0x20 is zero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 codeStr, 1 canCode, 2 code, 3
        // phone. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeStr, int fieldId) {
        // ObservableField.set reports a whole-field change as field id 0; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanCode, int fieldId) {
        // Same pattern for canCode: bit 0x2, picked up by mask 0x3a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Same pattern for code: bit 0x4, picked up by mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Same pattern for phone: bit 0x8, which shares mask 0x3a with canCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String viewModelCodeStrGet = null;
        com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.Boolean viewModelCanCodeGet = null;
        boolean viewModelCanCodeValue = false;

        // 0x3f is the union of all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers a full rebind, a new model or a codeStr change. Example: codeStr.set
            // fires slot 0 and sets 0x1. Then 0x1 & 0x31 is nonzero, while 0x1 & 0x3a and 0x1 &
            // 0x34 are zero, so only tvCode's text is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeStr
                        viewModelCodeStr = viewModel.codeStr;
                    }
                    // Points slot 0 at the current field, so a replaced model's old field stops
                    // notifying. With a null model it registers null and nothing is observed.
                    updateRegistration(0, viewModelCodeStr);


                    if (viewModelCodeStr != null) {
                        // read viewModel.codeStr.get()
                        viewModelCodeStrGet = viewModelCodeStr.get();
                    }
            }
            // canCode and phone share mask 0x3a because one adapter call takes both, so a change
            // to either re-reads both.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canCode
                        viewModelCanCode = viewModel.canCode;
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelCanCode);
                    updateRegistration(3, viewModelPhone);


                    if (viewModelCanCode != null) {
                        // read viewModel.canCode.get()
                        viewModelCanCodeGet = viewModelCanCode.get();
                    }
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                    // safeUnbox yields false for a null Boolean, which covers a null model, a null
                    // field or an unset value.
                    viewModelCanCodeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanCodeGet);
            }
            // 0x34 covers a full rebind, a new model or a code change; only tvConfirm depends on
            // it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind and stay attached through later passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback354);
            this.tvCode.setOnClickListener(mCallback355);
            this.tvConfirm.setOnClickListener(mCallback356);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // In a pass where both masks hit, the text is set before setBindPhoneCanCode runs on
            // the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, viewModelCodeStrGet);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Receives false and null when the model is null, since the locals keep their initial
            // values.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindPhoneCanCode(this.tvCode, viewModelCanCodeValue, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null when the model, its code field or the field's value is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setMsgCCanNext(this.tvConfirm, viewModelCodeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources make the same view-model call, so the model's onClick must tell ivBack
        // (1), tvCode (2) and tvConfirm (3) apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks before a view model is set, or after it is set to null, do nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.codeStr
        flag 1 (0x2L): viewModel.canCode
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
