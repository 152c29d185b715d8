package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Clicks on the views that UserPerfectInfoMoreViewModel handles come back through
 * _internalCallbackOnClick, keyed by source id.
 */
public class ActivityUserPerfectInfoMoreBindingImpl extends ActivityUserPerfectInfoMoreBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_back, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_follow, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_confirm, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_follow_tag, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_jump, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_occuppation, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_occuppation_tag, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_purpose, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_purpose_tag, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_salary, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_salary_tag, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line2, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line3, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line4, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_view, 18);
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

    public ActivityUserPerfectInfoMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUserPerfectInfoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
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
            setViewModel((com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoMoreViewModel ViewModel) {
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
            this.tvConfirm.setOnClickListener(mCallback2);
            this.tvJump.setOnClickListener(mCallback3);
            this.tvOccuppation.setOnClickListener(mCallback4);
            this.tvPurpose.setOnClickListener(mCallback5);
            this.tvSalary.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoMoreViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
