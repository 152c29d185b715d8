/*
 * Connects the store-binding layout to a BindStoreViewModel. One observable field, tip, drives tv3
 * through setBindStoreUndline. Four click listeners send clicks on ivBgTop, ivBack, tv3 and tvScan
 * to the model's onClick. mDirtyFlags holds three bits under synchronized(this): 0x1 for tip, 0x2
 * for a new model and 0x4 for a full rebind. Changes set bits and request a rebind;
 * executeBindings takes and clears them, re-reads and re-registers tip, and attaches listeners
 * only on a full rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBindStoreBindingImpl extends ActivityBindStoreBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 come from ids. Slots 1 to 4 (ivBgTop, ivBack, tv3, tvScan) have no id entry
        // and get their tags cleared in the constructor; slot 0 is the root.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_top, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip_content, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback168;
    /**
     * Source ids per listener: mCallback167 is 1, mCallback168 is 2, mCallback169 is 3 and
     * mCallback170 is 4.
     */
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback167;
    private final android.view.View.OnClickListener mCallback170;

    /**
     * -1L counts as pending until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, used for the tip field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv3.setTag(null);
        this.tvScan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback169 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback167 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback170 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full rebind both re-reads tip and attaches all
                // four listeners.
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
            setViewModel((com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0x7 is nonzero, so a new model re-reads tip and re-registers slot 0 on that
            // model's field. Listeners stay as they are, since 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the tip field registered in executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTip(androidx.databinding.ObservableField<java.lang.String> ViewModelTip, int fieldId) {
        // ObservableField.set reports a whole-field change as field id 0; other ids are ignored.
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
        androidx.databinding.ObservableField<java.lang.String> viewModelTip = null;
        java.lang.String viewModelTipGet = null;
        com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel viewModel = mViewModel;

        // Example: tip.set fires slot 0 and sets 0x1. Then 0x1 & 0x7 is nonzero, so tip is read
        // and tv3 refreshed, while 0x1 & 0x4 is zero and listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.tip
                viewModelTip = viewModel.getTip();
            }
            // Points slot 0 at the current tip field, or at null when there is no model, so a
            // replaced model's field stops notifying.
            updateRegistration(0, viewModelTip);


            if (viewModelTip != null) {
                // read viewModel.tip.get()
                viewModelTipGet = viewModelTip.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind reaches here; the same listener objects are reused each time.
            this.ivBack.setOnClickListener(mCallback168);
            this.ivBgTop.setOnClickListener(mCallback167);
            this.tv3.setOnClickListener(mCallback169);
            this.tvScan.setOnClickListener(mCallback170);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model, its tip field or the field's value is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindStoreUndline(this.tv3, viewModelTipGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The four sources share one onClick, so the model must tell ivBgTop (1), ivBack (2), tv3
        // (3) and tvScan (4) apart by the view passed in.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel viewModel = mViewModel;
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
    /* flag mapping
        flag 0 (0x1L): viewModel.tip
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
