/*
 * Keeps the one-tap login screen in step with OneTapLoginViewModel. Five of its ObservableFields
 * (protocol name, phone number, agree flag, one-tap availability and a visibility status) are
 * observed as local fields 0 to 4, and each has its own dirty bit. setViewModel and invalidateAll
 * set further bits and request a rebind. executeBindings then reads only the field groups whose
 * bits are set and pushes the values into checkboxes, containers, the back icon and two text
 * views. Four clickable views all forward to the view model's onClick, which is looked up at click
 * time.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityOneTapLoginBindingImpl extends ActivityOneTapLoginBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id go to slots 10 to 17 of the bindings array; slots 0 to 9 are the
        // views the layout marks for binding, and these are the ones whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.tv_phone_number, 11);
        sViewsWithIds.put(R.id.tv_read, 12);
        sViewsWithIds.put(R.id.tv_welcome_tag, 13);
        sViewsWithIds.put(R.id.btn_other_login2, 14);
        sViewsWithIds.put(R.id.et_phone, 15);
        sViewsWithIds.put(R.id.v_line, 16);
        sViewsWithIds.put(R.id.tv_read2, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback695;
    private final android.view.View.OnClickListener mCallback697;
    private final android.view.View.OnClickListener mCallback694;
    private final android.view.View.OnClickListener mCallback696;

    public ActivityOneTapLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 10 views marked for binding plus 8 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOneTapLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, one for each ObservableField registered in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[16]
            );
        this.btnOneTapLogin.setTag(null);
        this.btnOtherLogin.setTag(null);
        this.cbRead.setTag(null);
        this.cbRead2.setTag(null);
        this.cl1.setTag(null);
        this.cl2.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        this.tvProviderHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback695 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback697 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback694 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback696 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every mask tested in executeBindings,
                // so the next pass reads all five fields and attaches the click listeners.
                mDirtyFlags = 0x40L;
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
        // 114 is the only variable id this layout accepts; any other id returns false.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.login.OneTapLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.login.OneTapLoginViewModel ViewModel) {
        // 0x20 is part of every field mask (0x61, 0x66, 0x68, 0x70), so a new view model makes the
        // next pass re-read and re-register all five fields, while the click listeners, tied to
        // 0x40, are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 protocolName, 1 phoneNumber, 2 isAgree,
        // 3 canOneTapLogin, 4 clVisStatus, and their handlers set bits 0x1, 0x2, 0x4, 0x8 and 0x10
        // in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProtocolName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCanOneTapLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelClVisStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProtocolName(androidx.databinding.ObservableField<java.lang.String> ViewModelProtocolName, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; returning true
        // makes the base class schedule executeBindings, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanOneTapLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanOneTapLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClVisStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelClVisStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change during the pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProtocolNameGet = null;
        com.velritra.run.intelligence.model.login.OneTapLoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAgree = null;
        java.lang.Boolean viewModelIsAgreeGet = null;
        // Starts false, so a missing view model, field or value leaves both checkboxes unchecked
        // and hands false to the back-icon adapter.
        boolean viewModelIsAgreeGetSafeUnbox = false;
        boolean viewModelCanOneTapLoginGet = false;
        java.lang.Integer viewModelClVisStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProtocolName = null;
        java.lang.String viewModelPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanOneTapLogin = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelClVisStatus = null;

        // 0x7f is every bit from 0x1 to 0x40; if none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is a full rebind, a new view model or a protocolName change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.protocolName
                        viewModelProtocolName = viewModel.getProtocolName();
                    }
                    updateRegistration(0, viewModelProtocolName);


                    if (viewModelProtocolName != null) {
                        // read viewModel.protocolName.get()
                        viewModelProtocolNameGet = viewModelProtocolName.get();
                    }
            }
            // phoneNumber and isAgree share the mask 0x66 because tvMsg's adapter takes both, so a
            // change to either re-reads and re-registers both; e.g. an isAgree-only change (0x4)
            // passes this test and the 0x64 checkbox test.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                        // read viewModel.isAgree
                        viewModelIsAgree = viewModel.isAgree();
                    }
                    // Registering null drops any listener still held on a previous view model's
                    // field.
                    updateRegistration(1, viewModelPhoneNumber);
                    updateRegistration(2, viewModelIsAgree);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
                    if (viewModelIsAgree != null) {
                        // read viewModel.isAgree.get()
                        viewModelIsAgreeGet = viewModelIsAgree.get();
                    }
                    // safeUnbox turns a null Boolean into false.
                    viewModelIsAgreeGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAgreeGet);

            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canOneTapLogin
                        viewModelCanOneTapLogin = viewModel.getCanOneTapLogin();
                    }
                    updateRegistration(3, viewModelCanOneTapLogin);


                    if (viewModelCanOneTapLogin != null) {
                        // read viewModel.canOneTapLogin.get()
                        viewModelCanOneTapLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanOneTapLogin.get());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clVisStatus
                        viewModelClVisStatus = viewModel.getClVisStatus();
                    }
                    updateRegistration(4, viewModelClVisStatus);


                    if (viewModelClVisStatus != null) {
                        // read viewModel.clVisStatus.get()
                        viewModelClVisStatusGet = viewModelClVisStatus.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind; they look up mViewModel when clicked, so a
        // new view model does not require new listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnOneTapLogin.setOnClickListener(mCallback694);
            this.btnOtherLogin.setOnClickListener(mCallback695);
            this.ivBack.setOnClickListener(mCallback696);
            this.tvMsg.setOnClickListener(mCallback697);
        }
        // 0x64 leaves out 0x2, so a phone-number-only change recomputes the agree flag but does
        // not set the checkboxes; both checkboxes always get the same value.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRead, viewModelIsAgreeGetSafeUnbox);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRead2, viewModelIsAgreeGetSafeUnbox);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both containers receive the same status value and differ only in the trailing 1 and
            // 2 passed to the adapter.
            com.velritra.run.intelligence.model.login.adapter.LoginViewAdapter.setOneTapClStatus(this.cl1, viewModelClVisStatusGet, 1);
            com.velritra.run.intelligence.model.login.adapter.LoginViewAdapter.setOneTapClStatus(this.cl2, viewModelClVisStatusGet, 2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A missing field or a null value reaches the adapter as false.
            com.velritra.run.intelligence.model.login.adapter.LoginViewAdapter.setOneTapBackVis(this.ivBack, viewModelCanOneTapLoginGet);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // Receives the raw phone string, which may be null, together with the unboxed agree
            // flag.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewClickV2(this.tvMsg, viewModelPhoneNumberGet, viewModelIsAgreeGetSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProviderHint, viewModelProtocolNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four ids make the same call, viewModel.onClick with the clicked view, so the view
        // model must tell the buttons apart by that view; a click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.login.OneTapLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.login.OneTapLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.login.OneTapLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.login.OneTapLoginViewModel viewModel = mViewModel;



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
