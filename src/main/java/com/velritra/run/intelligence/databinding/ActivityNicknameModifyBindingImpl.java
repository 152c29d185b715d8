/*
 * Binds the nickname-editing layout to a NicknameModifyViewModel. setViewModel and the nickStr
 * observable mark bits in mDirtyFlags, and executeBindings takes and clears those bits to choose
 * which views to update. Each pass re-reads the model's text watcher and nickname, registers
 * nickStr as local field 0, and passes the current nickname to ViewAdapter.setCanSave for tvSave.
 * Both click listeners, ivBack (id 1) and tvSave (id 2), call the model's onClick with the tapped
 * view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNicknameModifyBindingImpl extends ActivityNicknameModifyBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4–6 are views used only as fields; slots 0–3 are found by mapBindings from the
        // layout's binding tags.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line1, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback456;
    @Nullable
    private final android.view.View.OnClickListener mCallback455;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNicknameModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering indices 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNicknameModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, nickStr).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback456 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback455 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // 0x4 lies inside every mask in executeBindings, so the first pass attaches the watcher
        // and listeners and evaluates setCanSave.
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both the 0x7 and 0x6 masks, so a new model re-reads nickStr and also
            // adds its text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickStr(androidx.databinding.ObservableField<java.lang.String> ViewModelNickStr, int fieldId) {
        // Field id 0 covers a whole-value change; returning true lets the base class schedule a
        // rebind, which then recomputes setCanSave.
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
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickStrGet = null;
        com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelNameEditTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickStr = null;

        // Example: a nickname edit sets only 0x1, and 0x1 & 0x7 is 0x1, so the value is read again
        // but the 0x6 watcher block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameEditTextWatcher
                    viewModelNameEditTextWatcher = viewModel.nameEditTextWatcher;
                }


                if (viewModel != null) {
                    // read viewModel.nickStr
                    viewModelNickStr = viewModel.nickStr;
                }
                // Registering null when the model or field is null drops the listener on any
                // previously observed nickStr.
                updateRegistration(0, viewModelNickStr);


                if (viewModelNickStr != null) {
                    // read viewModel.nickStr.get()
                    viewModelNickStrGet = viewModelNickStr.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // addTextChangedListener adds to the EditText's watcher list and does not remove one
            // added by an earlier pass.
            this.etName.addTextChangedListener(viewModelNameEditTextWatcher);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback455);
            this.tvSave.setOnClickListener(mCallback456);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, passing the nickname, or null when the model, its field or
            // the value is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCanSave(this.tvSave, viewModelNickStrGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call the same onClick, so the view model tells the back and save taps apart
        // by the view passed in.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel viewModel = mViewModel;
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
}
