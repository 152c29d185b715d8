package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view of fragment_uncontrol is found by id; the two models are held for the fragment and
 * drive no view.
 */
public class FragmentUncontrolBindingImpl extends FragmentUncontrolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_050, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_060, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_065, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_01, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_evbike, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.nsv_content, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_evbike_select, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_more, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_msg, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_bind, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentUncontrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUncontrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        if (com.velritra.run.intelligence.BR.homeViewModel == variableId) {
            setHomeViewModel((com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel) variable);
        }
        else if (com.velritra.run.intelligence.BR.viewModel == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.viewmodel.UnControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.UnControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
