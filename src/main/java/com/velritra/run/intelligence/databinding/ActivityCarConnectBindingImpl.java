/*
 * Binds a BikeInfoBean and a CarConnectViewModel to the car-connect screen. Setting either
 * variable ORs a bit into mDirtyFlags and requests a rebind. The view model's observable
 * bikeInfoBean is registered as local field 0, so a new value in it sets a bit of its own through
 * onFieldChange. executeBindings takes and clears the flags under the object's lock and reads only
 * the values whose bits are set. It then writes the bean's photo and texts into the views and the
 * view model bean's car id into the connect text. Both click listeners pass through
 * _internalCallbackOnClick to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityCarConnectBindingImpl extends ActivityCarConnectBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions appear here, in slots 8 to 14. Slots 1 to 7 hold
        // the bound views, which are found by their layout tags, and with root slot 0 this gives
        // the size of 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 8);
        sViewsWithIds.put(R.id.gl_050, 9);
        sViewsWithIds.put(R.id.tv_product_parameters, 10);
        sViewsWithIds.put(R.id.tv_product_name, 11);
        sViewsWithIds.put(R.id.tv_serial_number, 12);
        sViewsWithIds.put(R.id.tv_product_model, 13);
        sViewsWithIds.put(R.id.tv_frame_number, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback544;
    @Nullable
    private final android.view.View.OnClickListener mCallback543;

    public ActivityCarConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCarConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It matches the single observed field,
        // viewModel.bikeInfoBean, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these bound views, so the tags are
        // not left on the views.
        this.ivBack.setTag(null);
        this.ivCar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConnect.setTag(null);
        this.tvFrameNumberValue.setTag(null);
        this.tvProductModelValue.setTag(null);
        this.tvProductNameValue.setTag(null);
        this.tvSerialNumberValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback544 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback543 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Field initialisation set the flags to all ones, and this replaces them with 0x8. Since
        // 0x8 falls inside both masks 0xa and 0xd, the first executeBindings attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment wipes any pending bits and leaves only 0x8, which every block in
                // executeBindings tests for, so a full refresh rewrites all views.
                mDirtyFlags = 0x8L;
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
        // Only two variable ids are accepted, and any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data. For this bit alone, executeBindings runs only the 0xa blocks:
            // 0x2 & 0xa = 0x2, while 0x2 & 0xd = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model and falls inside mask 0xd. The next pass therefore
            // rereads viewModel.bikeInfoBean, re-registers it and refreshes the car id.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBikeInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBikeInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean> ViewModelBikeInfoBean, int fieldId) {
        // An ObservableField's set reports through notifyChange with field id 0. Only then is bit
        // 0x1 set and true returned, so the binding schedules a rebind.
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
        String dataSerial = null;
        String viewModelBikeInfoBeanCarId = null;
        String dataFrame = null;
        java.lang.String dataCarName = null;
        com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean viewModelBikeInfoBeanGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean> viewModelBikeInfoBean = null;
        java.lang.String dataCarPhoto = null;
        java.lang.String dataCarType = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean data = mData;
        com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel viewModel = mViewModel;
        // Mask 0xa is 0x2 (data) | 0x8 (full refresh). With data null, all five strings stay null
        // and are still written to the views below, which clears them.
        if ((dirtyFlags & 0xaL) != 0) {



                if (data != null) {
                    // read data.carName
                    dataCarName = data.getCarName();
                    // read data.serial
                    dataSerial = data.getSerial();
                    // read data.frame
                    dataFrame = data.getFrame();
                    // read data.carType
                    dataCarType = data.getCarType();
                    // read data.carPhoto
                    dataCarPhoto = data.getCarPhoto();
                }
        }
        // Mask 0xd is 0x1 (bikeInfoBean's value) | 0x4 (viewModel) | 0x8. For example, after a new
        // value in bikeInfoBean the flags are 0x1, and 0x1 & 0xd = 0x1, so only the car id is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bikeInfoBean
                    viewModelBikeInfoBean = viewModel.bikeInfoBean;
                }
                // Runs even when the field is null. This drops an ObservableField observed from an
                // earlier view model and observes the new one, if any, as local field 0.
                updateRegistration(0, viewModelBikeInfoBean);


                if (viewModelBikeInfoBean != null) {
                    // read viewModel.bikeInfoBean.get()
                    viewModelBikeInfoBeanGet = viewModelBikeInfoBean.get();
                }


                if (viewModelBikeInfoBeanGet != null) {
                    // read viewModel.bikeInfoBean.get().carId
                    viewModelBikeInfoBeanCarId = viewModelBikeInfoBeanGet.getCarId();
                }
        }
        // Only invalidateAll sets 0x8, so the listeners are attached at construction and again on
        // each full refresh, never on a change to a single variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback543);
            this.tvConnect.setOnClickListener(mCallback544);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetInamge(this.ivCar, dataCarPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrameNumberValue, dataFrame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductModelValue, dataCarType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductNameValue, dataCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumberValue, dataSerial);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model, its bikeInfoBean field or the bean inside it is
            // null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarId(this.tvConnect, viewModelBikeInfoBeanCarId);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so the value checked is
        // the value called. A click with no view model set is ignored, and both cases call the
        // same onClick with the clicked view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean dataJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel viewModel = mViewModel;



                dataJavaLangObjectNull = (viewModel) != (null);
                if (dataJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean dataJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel viewModel = mViewModel;



                dataJavaLangObjectNull = (viewModel) != (null);
                if (dataJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bikeInfoBean
        flag 1 (0x2L): data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
