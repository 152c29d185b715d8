/*
 * Binds the phone-code login screen to its LoginPhoneCodeViewModel. Four observable fields of the
 * model drive cbRead's checked state, the visibility of ivAlipay and ivWechat, and the arguments
 * given to setViewClick for tvMsg. Five views send taps back to the model's onClick. Each source
 * of change owns one bit of mDirtyFlags: 0x1 weChatVisible, 0x2 phoneNumber, 0x4 aliPayVisible,
 * 0x8 isAgree, 0x10 a new view model and 0x20 a full invalidate. setViewModel, onFieldChange and
 * invalidateAll only set bits and request a rebind. executeBindings later swaps the mask to zero
 * under the lock and updates only the views whose mask overlaps it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;

public class ActivityLoginPhoneCodeBindingImpl extends ActivityLoginPhoneCodeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 18 are filled by id lookup. Slots 0 to 6 (the root, ivBack, cbRead, tvMsg,
        // ivWechat, ivAlipay and ivWeibo) are the views that carry bound expressions, and they are
        // not listed here.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_025, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_05, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_075, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_welcome_tag, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_phone, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_phone, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_read, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_other, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line_left, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line_right, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    // Dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginPhoneCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding watches. It matches the registration
        // ids 0 to 3 used by updateRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Tags are cleared only on the seven views from slots 0 to 6, the ones not located through
        // sViewsWithIds.
        this.cbRead.setTag(null);
        this.ivAlipay.setTag(null);
        this.ivBack.setTag(null);
        this.ivWechat.setTag(null);
        this.ivWeibo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback146 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback149 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback147 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback145 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full rebind because every mask tested in
                // executeBindings includes it. It is also the only bit that attaches the click
                // listeners.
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
        // Any other variable id is refused with false, and the binding is left unchanged.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask (0x31, 0x3a, 0x34, 0x38). A new model therefore
            // rereads all four observable fields and replaces their registrations with those of
            // the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration: 0 weChatVisible, 1
        // phoneNumber, 2 aliPayVisible, 3 isAgree. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeChatVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAliPayVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeChatVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWeChatVisible, int fieldId) {
        // Only a whole-value change, BR._all, which ObservableField.set reports, marks the field
        // dirty. Any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAliPayVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAliPayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        // Bit 0x8 feeds both cbRead and the tvMsg click state, since isAgree is read in the 0x3a
        // block and used under masks 0x38 and 0x3a.
        if (fieldId == BR._all) {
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
        // These defaults are what the views receive when the model or a field is null: false for
        // each flag and null for the phone number.
        java.lang.String viewModelPhoneNumberGet = null;
        boolean viewModelWeChatVisibleGet = false;
        boolean viewModelIsAgreeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelWeChatVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAliPayVisible = null;
        boolean viewModelAliPayVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAgree = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel viewModel = mViewModel;
        // 0x3f is the union of all six bits. When none is set, no field is read, and every later
        // check also skips.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x20 | 0x10 | 0x1, meaning a full rebind, a new model or a weChatVisible
            // change.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weChatVisible
                    viewModelWeChatVisible = viewModel.weChatVisible;
                }
                // This runs even when the field is null, so registration id 0 follows the current
                // model's field and is dropped when there is none.
                updateRegistration(0, viewModelWeChatVisible);

                // safeUnbox turns a null Boolean into false instead of throwing.
                if (viewModelWeChatVisible != null) {
                    // read viewModel.weChatVisible.get()
                    viewModelWeChatVisibleGet = ViewDataBinding.safeUnbox(viewModelWeChatVisible.get());
                }
            }
            // phoneNumber and isAgree are read together because setViewClick needs both. For
            // example, a phoneNumber change sets 0x2, 0x3a & 0x2 is nonzero, and so isAgree is
            // reread even though it did not change.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                    // read viewModel.isAgree
                    viewModelIsAgree = viewModel.isAgree;
                }
                updateRegistration(1, viewModelPhoneNumber);
                updateRegistration(3, viewModelIsAgree);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
                if (viewModelIsAgree != null) {
                    // read viewModel.isAgree.get()
                    viewModelIsAgreeGet = ViewDataBinding.safeUnbox(viewModelIsAgree.get());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.aliPayVisible
                    viewModelAliPayVisible = viewModel.aliPayVisible;
                }
                updateRegistration(2, viewModelAliPayVisible);

                if (viewModelAliPayVisible != null) {
                    // read viewModel.aliPayVisible.get()
                    viewModelAliPayVisibleGet = ViewDataBinding.safeUnbox(viewModelAliPayVisible.get());
                }
            }
        }
        // 0x38 leaves out 0x2, so typing a number re-evaluates the 0x3a block but does not touch
        // cbRead. The value used here is always fresh because 0x38 is a subset of 0x3a.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRead, viewModelIsAgreeGet);
        }
        // Listeners are reattached only on a full invalidate. A new model does not need them
        // reattached, since each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivAlipay.setOnClickListener(mCallback148);
            this.ivBack.setOnClickListener(mCallback145);
            this.ivWechat.setOnClickListener(mCallback147);
            this.ivWeibo.setOnClickListener(mCallback149);
            this.tvMsg.setOnClickListener(mCallback146);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // This passes false when the model or aliPayVisible is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsVisible(this.ivAlipay, viewModelAliPayVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsVisible(this.ivWechat, viewModelWeChatVisibleGet);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // setViewClick receives the current phone text and agreement flag together on every
            // change to either, so it always sees both current values.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewClick(this.tvMsg, viewModelPhoneNumberGet, viewModelIsAgreeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case calls the same viewModel.onClick with the tapped view, so the model must tell
        // the views apart by the view argument, not by sourceId. When the model is null, the tap
        // is ignored.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
