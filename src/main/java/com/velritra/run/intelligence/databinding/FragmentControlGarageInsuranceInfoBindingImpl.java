package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentControlGarageInsuranceInfoBindingImpl extends FragmentControlGarageInsuranceInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_velritra, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_wading, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_evbike, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_all, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ptc, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ptc_un, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_end, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_end_value, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_number, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_number_value, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_time, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_time_value, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_velritra_title, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_end, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_end_value, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_number, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_number_value, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_time, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_time_value, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wading_title, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_221, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_222, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l1, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l2, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l3, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l4, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l5, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l6, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentControlGarageInsuranceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentControlGarageInsuranceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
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
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel ViewModel) {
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
