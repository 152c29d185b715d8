/*
 * Binds the phone-change screen's views to a PhoneChangeViewModel and routes its clicks back to
 * it. The constructor collects the views from the root by slot index, creates three click
 * callbacks and marks a full rebind. When any of four observable fields on the view model changes,
 * or the view model is replaced, a bit is set in mDirtyFlags under a lock and a rebind is
 * requested. executeBindings takes and clears those bits, re-reads only the fields whose bits are
 * set, moves its change listeners onto them, and writes the values into tvCode, tvNext and
 * tvPhone. Clicks on ivBack, tvCode and tvNext all arrive in _internalCallbackOnClick and are
 * passed to viewModel.onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhoneChangeBindingImpl extends ActivityPhoneChangeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 to 7 in the bindings
        // array; the views at slots 0 to 4 are the ones referenced by index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_welcome_tag, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_code, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7, which covers the highest slot 7 given to et_code
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observable slots, ids 0 to 3, used by updateRegistration in
        // executeBindings. The casts follow the parent constructor's parameter order, so
        // reordering them would put views into the wrong fields.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each tag is reset to null once its view has been captured from the bindings array.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvNext.setTag(null);
        this.tvPhone.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback717 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback715 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback716 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // This must run after the callbacks exist, because the first executeBindings attaches them
        // when bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x20 alone is enough: every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38, 0x3f) includes 0x20, so all fields are
                // re-read and all setters run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 106 is the only variable this binding accepts, and it is routed to setViewModel. Any
        // other id returns false, so the caller can tell that the variable was not applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel ViewModel) {
        // Bit 0x10 is part of all four field masks (for example 0x10 & 0x31 != 0), so a new view
        // model makes the next pass re-read every field from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // First notifies observers of this binding that property 106 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 codeStr, 1 canCode, 2
        // phoneTipNumber, 3 code. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneTipNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeStr, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set, so only that case marks
        // codeStr dirty. The three methods below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneTipNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneTipNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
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
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelCodeStrGet = null;
        java.lang.String viewModelPhoneTipNumberGet = null;
        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap the
        // object halfway through the pass.
        com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneTipNumber = null;
        java.lang.Boolean viewModelCanCodeGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is codeStr (0x1) plus view model (0x10) plus full rebind (0x20): the text is
            // re-read when any of these is set.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read ViewModel.codeStr
                    viewModelCodeStr = viewModel != null ? viewModel.codeStr : null;
                    // Moves the slot-0 listener onto the current codeStr observable, or drops it
                    // when the value is null, so that later set() calls reach onFieldChange with
                    // id 0.
                    updateRegistration(0, viewModelCodeStr);


                    // With no view model or no field, the text stays null and is written as null.
                    if (viewModelCodeStr != null) {
                        // read ViewModel.codeStr.get()
                        viewModelCodeStrGet = viewModelCodeStr.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read ViewModel.canCode
                    viewModelCanCode = viewModel != null ? viewModel.canCode : null;
                    updateRegistration(1, viewModelCanCode);


                    if (viewModelCanCode != null) {
                        // read ViewModel.canCode.get()
                        viewModelCanCodeGet = viewModelCanCode.get();
                    }


                    // read safeUnbox(ViewModel.canCode.get())
                    viewModelCanCodeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanCodeGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read ViewModel.phoneTipNumber
                    viewModelPhoneTipNumber = viewModel != null ? viewModel.phoneTipNumber : null;
                    updateRegistration(2, viewModelPhoneTipNumber);


                    if (viewModelPhoneTipNumber != null) {
                        // read ViewModel.phoneTipNumber.get()
                        viewModelPhoneTipNumberGet = viewModelPhoneTipNumber.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read ViewModel.code
                    viewModelCode = viewModel != null ? viewModel.code : null;
                    updateRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read ViewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind. The callbacks read mViewModel when a click
        // happens, so replacing the view model does not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback715);
            this.tvCode.setOnClickListener(mCallback716);
            this.tvNext.setOnClickListener(mCallback717);
        }
        // Each setter uses the same mask that computed its value, so a view is written only when
        // its own source changed.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, viewModelCodeStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setMsgCanClick(this.tvCode, viewModelCanCodeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setMsgCCanNext(this.tvNext, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneTipNumberGet);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback717;
    private final View.OnClickListener mCallback715;
    private final View.OnClickListener mCallback716;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel viewModel = mViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeStr
        flag 1 (0x2L): viewModel.canCode
        flag 2 (0x4L): viewModel.phoneTipNumber
        flag 3 (0x8L): viewModel.code
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
