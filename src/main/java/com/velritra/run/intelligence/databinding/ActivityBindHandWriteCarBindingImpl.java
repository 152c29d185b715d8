/*
 * Binds the hand-entry screen to a BindHandWriteCarViewModel. It observes the model's frameStr and
 * shows it on tvSubmit through ViewAdapter.setFrameStr, hands the model's textWatcher to etImei,
 * and routes clicks on ivBack and tvSubmit to onClick. mDirtyFlags has three bits: 0x1 when
 * frameStr changes, 0x2 for a new model and 0x4 for a full refresh. onFieldChange raises 0x1 when
 * the observed field reports a change, and executeBindings decides from the bits which of the
 * three updates to run. updateRegistration keeps observation slot 0 pointed at the current model's
 * frameStr.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBindHandWriteCarBindingImpl extends ActivityBindHandWriteCarBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are views found by id; they are only exposed as fields and are never bound.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_welcome_tag, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind_tag, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_phone, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback739;
    private final android.view.View.OnClickListener mCallback738;

    public ActivityBindHandWriteCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 3 for the root, ivBack, etImei and tvSubmit, and 4 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindHandWriteCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, viewModel.frameStr. It sits in registration
        // slot 0 and is handled in onFieldChange case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared only on the bound views, and setRootTag then marks the root as owned by
        // this binding.
        this.etImei.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback739 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback738 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit here. Because 0x4 & 0x7 and 0x4 & 0x6 are non-zero,
                // the first pass also reads frameStr and textWatcher.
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
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model uses 0x2, because 0x1 is taken by the frameStr observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Registration slot 0 is only ever given viewModel.frameStr by executeBindings, so
                // the cast to ObservableField<String> matches.
                return onChangeViewModelFrameStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFrameStr(androidx.databinding.ObservableField<java.lang.String> ViewModelFrameStr, int fieldId) {
        // fieldId 0 is the whole-object change id, which is what a set on an ObservableField
        // reports. Other ids return false, which requests no rebind.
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared atomically, so a frameStr change raised during this
            // pass sets 0x1 again for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFrameStrGet = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteCarViewModel viewModel = mViewModel;
        android.text.TextWatcher androidBindingsRepoViewModelTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFrameStr = null;

        // Any of the three bits rereads frameStr. updateRegistration runs even when the field is
        // null, which drops any observation of a previous model's field.
        if ((dirtyFlags & 0x7L) != 0) {




                if (viewModel != null) {
                    // read viewModel.frameStr
                    viewModelFrameStr = viewModel.frameStr;
                }
                updateRegistration(0, viewModelFrameStr);


                if (viewModelFrameStr != null) {
                    // read viewModel.frameStr.get()
                    viewModelFrameStrGet = viewModelFrameStr.get();
                }
        }
        // Only a new model (0x2) or a full refresh (0x4) touches the watcher. A lone frameStr
        // change gives 0x1 & 0x6 = 0 and skips this block. A null model passes a null watcher.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textWatcher
                    androidBindingsRepoViewModelTextWatcher = viewModel.textWatcher;
                }


            this.etImei.addTextChangedListener(androidBindingsRepoViewModelTextWatcher);
        }
        // The listeners are attached only on a full refresh, because they read mViewModel at click
        // time and need no update when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback738);
            this.tvSubmit.setOnClickListener(mCallback739);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting frameStr raises 0x1, so 0x1 & 0x7 is non-zero and the new string,
            // or null when the model or field is null, goes to tvSubmit. The watcher and listeners
            // are left alone.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFrameStr(this.tvSubmit, viewModelFrameStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteCarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both cases pass the clicked view to onClick when a model is set, so ivBack and tvSubmit
        // are told apart by the view, not by the id. A null model makes the click do nothing.
        switch(sourceId) {
            case 2: {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.frameStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
