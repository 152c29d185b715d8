package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Clicks on the views that BindHandWriteImeiViewModel handles come back through
 * _internalCallbackOnClick, keyed by source id. Adds the view model's TextWatcher to etImei and
 * binds the imeiStr text into tvSubmit.
 */
public class ActivityBindHandWriteImeiBindingImpl extends ActivityBindHandWriteImeiBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_imei, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_back, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind_tag, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_phone, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_submit, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_welcome_tag, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public ActivityBindHandWriteImeiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindHandWriteImeiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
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
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteImeiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteImeiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImeiStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImeiStr(androidx.databinding.ObservableField<java.lang.String> ViewModelImeiStr, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImeiStrGet = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteImeiViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImeiStr = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imeiStr
                    viewModelImeiStr = viewModel.imeiStr;
                }
                updateRegistration(0, viewModelImeiStr);

                if (viewModelImeiStr != null) {
                    // read viewModel.imeiStr.get()
                    viewModelImeiStrGet = viewModelImeiStr.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                }

            this.etImei.addTextChangedListener(viewModelTextWatcher);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(mCallback1);
            this.tvSubmit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setImeiStr(this.tvSubmit, viewModelImeiStrGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteImeiViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imeiStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
