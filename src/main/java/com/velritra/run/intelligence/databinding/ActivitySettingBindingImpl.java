package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each row of the settings page raises its event on the view model, or asks it for the version;
 * the clicks come back through _internalCallbackOnClick, keyed by source id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_back, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_account_management, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_clear_cache, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_language_change, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_login_out, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_version_check, 7);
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
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setViewModel((com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(mCallback1);
            this.tvAccountManagement.setOnClickListener(mCallback2);
            this.tvVersionCheck.setOnClickListener(mCallback3);
            this.tvClearCache.setOnClickListener(mCallback4);
            this.tvLanguageChange.setOnClickListener(mCallback5);
            this.tvLoginOut.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.backEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                break;
            }
            case 2: {
                viewModel.accountManagementEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                break;
            }
            case 3: {
                viewModel.getVersion();
                break;
            }
            case 4: {
                viewModel.clearCacheEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                break;
            }
            case 5: {
                viewModel.languageChangeEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                break;
            }
            case 6: {
                viewModel.loginOutEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
