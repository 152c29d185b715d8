/*
 * Keeps the success screen's vehicle image in step with a BindSuccessViewModel and routes its back
 * and home clicks to that model. mapBindings fills a 10-slot array that the constructor splits
 * into fields. mDirtyFlags records changes as bits: 0x1 for a new image value, 0x2 for a new view
 * model and 0x4 for a full rebind. setViewModel and onChangeViewModelImage set bits.
 * executeBindings then reloads the image through ViewAdapter.setNetGlideEVBike, and on a full
 * rebind it also attaches the click listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBindingCarSuccessBindingImpl extends ActivityBindingCarSuccessBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 9 are views reached by id only. Slots 0 to 3 are the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.bind_car_bg_logo, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback881;
    /**
     * mCallback880 is built with id 1 and goes to ivBack; mCallback881 is built with id 2 and goes
     * to btnHome. Go by these ids, not by the order the fields are declared.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback880;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBindingCarSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root, 1 is ivBack, 2 is bindCarVehicle and 3 is btnHome, all found by
        // tag; 4 to 9 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindingCarSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the viewModel.image LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // bindCarVehicle carries the image binding, so like the clickable views it was found by
        // tag, and that tag is cleared once it has been used.
        this.bindCarVehicle.setTag(null);
        this.btnHome.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback881 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback880 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which lies inside mask 0x7, so the first pass attaches the listeners
        // and loads the image.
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
        // 106 is the id of the viewModel variable
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside 0x7, so the image is read and observed again. 0x4 is not set, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is always the image LiveData, which is why the cast to MutableLiveData
                // holds.
                return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImage, int fieldId) {
        // 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks a new image value. Only the 0x7 block responds, so the image reloads
                    // and the listeners are left alone.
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
            // Reading and zeroing the flags under the lock lets a change that arrives during the
            // pass set new bits and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageGetValue = null;
        com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImage = null;

        // All three bits fall under 0x7, so any change, including a full rebind, reads the image
        // again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {

                        // read viewModel.image
                        viewModelImage = viewModel.image;
            }

            // LiveData is observed through the binding's lifecycle owner; if none has been set,
            // later image values do not reach onChangeViewModelImage. Passing null drops the
            // previous observer.
            updateLiveDataRegistration(0, viewModelImage);


            if (viewModelImage != null) {
                        // read viewModel.image.value
                        viewModelImageGetValue = viewModelImage.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnHome.setOnClickListener(mCallback881);
            this.ivBack.setOnClickListener(mCallback880);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no image LiveData or no value posted yet.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike(this.bindCarVehicle, viewModelImageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from ivBack and 2 from btnHome. Both call viewModel.onClick with the
        // clicked view, and both are ignored while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel viewModel = mViewModel;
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
}
