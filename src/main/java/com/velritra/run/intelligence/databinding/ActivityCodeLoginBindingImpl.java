/*
 * Connects the code-login screen's views to a CodeLoginViewModel. Calling setViewModel, or a
 * change to the model's phoneNumber field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later copies the current phone number into tvPhoneHine and attaches the click
 * listeners. Clicks on ivBack and tvGetCode come back through _internalCallbackOnClick and go to
 * the model's onClick. After construction, every read and write of the flag word happens under the
 * object's lock, because the setters, the observer callback and the binding pass all share it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored in slots 4 to 11. Slots 0 to
        // 3 hold the root, ivBack, tvPhoneHine and tvGetCode, which are found by the binding tags
        // that the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_025, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_05, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_075, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_code_hint, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_code_tag, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_phone, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback790;
    private final android.view.View.OnClickListener mCallback791;

    public ActivityCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array. The private
        // constructor then casts that array into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, and slot 0 holds
        // viewModel.phoneNumber. Each array index here must match sViewsWithIds and the tag
        // numbers, otherwise a cast fails or the wrong view gets bound.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.velritra.run.intelligence.view.CodeEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvPhoneHine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback790 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback791 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x4. Because 0x4 also falls inside the 0x7
        // mask, the first pass both reads the phone number and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 106, the same id setViewModel reports, is accepted; any other id returns false
        // and changes nothing. Passing a value of another type under 106 throws ClassCastException
        // from the cast.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read phoneNumber from the new instance. A null model is
            // allowed and results in null being passed to the text setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true. Any other field id
        // leaves the flags untouched.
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
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets new bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGet = null;
        com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                // This runs even when the field is null, so the observer moves to the current
                // field and stops listening to a replaced model's old field.
                updateRegistration(0, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a pass that carries bit 0x4, which comes from
            // invalidateAll. A pass triggered only by bit 0x1 or 0x2 leaves the listeners as they
            // are.
            this.ivBack.setOnClickListener(mCallback790);
            this.tvGetCode.setOnClickListener(mCallback791);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after a phone number change the flags are 0x1, and 0x1 & 0x7 is non-zero,
            // so the value is read again and the text is reset.
            com.velritra.run.intelligence.model.util.ViewAdapter.setJointText(this.tvPhoneHine, viewModelPhoneNumberGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel viewModel = mViewModel;



                // mViewModel is copied to a local once, so the null check and the call use the
                // same instance. A click that arrives before any model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // The get-code click follows the same path as the back click. The model can tell the
            // two apart only through the View argument.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
