/*
 * Binds the control map screen to a ControlMapViewModel. The model's locationStr field is
 * observed, and each pass copies its current value into tvLocation. Clicks on ivBack and tvSignOut
 * go through _internalCallbackOnClick to the model's onClick. setViewModel, the locationStr
 * observer and invalidateAll each only set bits in the shared, lock-guarded mDirtyFlags and
 * request a rebind. executeBindings takes those bits and updates only what they cover.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityControlMapBindingImpl extends ActivityControlMapBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 hold views found by id. Slots 0 to 3 hold the root, ivBack, tvLocation and
        // tvSignOut, found by the tags cleared below.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.map, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bottom_bg, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_current_location, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback188;
    private final android.view.View.OnClickListener mCallback189;

    public ActivityControlMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots in one walk of the tree; the private constructor casts them to
        // their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityControlMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: slot 0, used for viewModel.locationStr. The indexes
        // must agree with sViewsWithIds and the tag numbers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.amap.api.maps.MapView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation.setTag(null);
        this.tvSignOut.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback189 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 on its own is enough, because both sections of executeBindings
                // test masks that include it.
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
        // Any other id returns false and leaves the binding unchanged. A value of the wrong type
        // throws ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read locationStr from the new model. With a null model,
            // null is passed to setText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other local id returns false.
                return onChangeViewModelLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationStr, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and marks nothing.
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
            // Reading and clearing the flags under the lock means a change during this pass sets
            // new bits instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationStrGet = null;
        com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationStr = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationStr
                    viewModelLocationStr = viewModel.locationStr;
                }
                // Re-registers slot 0 on every qualifying pass, even with null, so only the
                // current model's locationStr keeps triggering rebinds.
                updateRegistration(0, viewModelLocationStr);


                if (viewModelLocationStr != null) {
                    // read viewModel.locationStr.get()
                    viewModelLocationStrGet = viewModelLocationStr.get();
                }
        }
        // Listeners are attached only when bit 0x4 is present, which happens after invalidateAll.
        // A location change alone (bit 0x1) skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback188);
            this.tvSignOut.setOnClickListener(mCallback189);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a locationStr change sets 0x1, and 0x1 & 0x7 is non-zero, so the new value
            // is read and written to tvLocation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel viewModel = mViewModel;



                // Reading mViewModel into a local once keeps the null check and the call on the
                // same instance. Clicks before a model is set are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // The sign-out click shares the back click's path, so onClick has to distinguish them
            // by the View it receives.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
