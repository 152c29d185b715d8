package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPupCustomerBottomCallWithQyBindingImpl extends DialogPupCustomerBottomCallWithQyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_app, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_sale, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl05, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_app, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_cancel, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sale, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv1, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_app_1, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_app_11, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_app_2, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_app_3, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_1, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_11, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_2, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_3, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogPupCustomerBottomCallWithQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogPupCustomerBottomCallWithQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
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
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
