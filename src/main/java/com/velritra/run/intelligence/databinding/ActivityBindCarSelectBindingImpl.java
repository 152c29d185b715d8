/*
 * Connects the root ConstraintLayout of the select screen to a BindCarSelectViewModel, so that
 * clicks on ivBack, clScanCode and clBlueTooth go to its onClick. The constructor maps ten view
 * slots with mapBindings, passes them to the parent, creates click listeners 1 to 3 and calls
 * invalidateAll. mDirtyFlags uses 0x1 for a new view model and 0x2 for a full refresh.
 * executeBindings attaches the listeners only when 0x2 is set, and _internalCallbackOnClick turns
 * a listener number into a call on the current model.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBindCarSelectBindingImpl extends ActivityBindCarSelectBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are reached only by id: clTitle is slot 4 and the icon and label views are
        // slots 5 to 9. None of them gets a listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind_car_tag, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_scan_code, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_scan_code, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_blue_tooth, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_blue_tooth, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public ActivityBindCarSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 3 hold the root and the three clickable views, and 4 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindCarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot numbers. clBlueTooth
        // is slot 3, clScanCode is slot 2 and clTitle is slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Only the bound views in slots 0 to 3 have their tags cleared, and setRootTag then marks
        // the root as owned by this binding.
        this.clBlueTooth.setTag(null);
        this.clScanCode.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2, which is the only bit executeBindings tests, so
                // the next pass reattaches all three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 left by setViewModel still reports pending work, although that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is handled, and any other id returns false without touching
        // mViewModel.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarSelectViewModel ViewModel) {
        // The model is stored before the flag is raised. The click handlers read the field
        // directly, so a new model is used on the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no notification can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the lock, so a setViewModel on another thread
        // during the pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarSelectViewModel viewModel = mViewModel;
        // Example: construction leaves 0x2, so the three listeners are attached. setViewModel
        // afterwards leaves 0x1, and 0x1 & 0x2 is 0, so the listeners are not touched again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clBlueTooth.setOnClickListener(mCallback51);
            this.clScanCode.setOnClickListener(mCallback50);
            this.ivBack.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case does the same thing. A null model ignores the click; otherwise onClick
        // receives the clicked view, which is how it can tell clScanCode from clBlueTooth or
        // ivBack.
        switch(sourceId) {
            case 3: {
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
