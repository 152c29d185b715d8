/*
 * Binds a CarInfoViewModel to the car information screen. Its observable CarInfoBean supplies the
 * text of nine TextViews and the image of ivCar, and two click listeners pass clicks on ivBack and
 * btnBindCar to the view model's onClick. Three dirty bits drive the work: 0x1 when the bean's
 * ObservableField changes, 0x2 when setViewModel is called, and 0x4 for the first or a forced full
 * pass. A setter or field change sets a bit and requests a rebind; executeBindings then snapshots
 * and clears the bits, reads the bean once and pushes each value to its view.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;

public class ActivityCarbindingInfoBindingImpl extends ActivityCarbindingInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_title is the only view found by id rather than by tag, and it takes the last slot,
        // 13.
        sViewsWithIds.put(R.id.cl_title, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;

    public ActivityCarbindingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCarbindingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the bean's ObservableField. Arguments follow the base
        // constructor's parameter order, not slot order: ivBack is slot 1, ivCar slot 2,
        // btnBindCar slot 12.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; clTitle is
        // not cleared since it was located by id.
        this.btnBindCar.setTag(null);
        this.ivBack.setTag(null);
        this.ivCar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarCategory.setTag(null);
        this.tvCarCode.setTag(null);
        this.tvCarColor.setTag(null);
        this.tvCarConfig.setTag(null);
        this.tvCarElectricNumber.setTag(null);
        this.tvCarFrameNumber.setTag(null);
        this.tvCarGroupNumber.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCarSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback247 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback248 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 alone; since executeBindings tests 0x7 for the data,
                // this still refreshes every view and also reattaches the listeners.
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
        // Only id 106, the one routed to setViewModel, is accepted; any other id leaves the
        // binding untouched and returns false.
        if (106 == variableId) {
            setViewModel((CarInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the view model property, id 106, changed, before the
        // rebind is requested.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the CarInfoBean ObservableField registered in executeBindings.
                return onChangeViewModelCarInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> ViewModelCarInfoBean, int fieldId) {
        // Field id 0 is what an ObservableField reports on set(); it sets bit 0x1 and returns true
        // to request a rebind.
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
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets a fresh bit and triggers another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start null, so a missing view model, ObservableField or bean clears every
        // text and passes null to the image adapter.
        java.lang.String viewModelCarInfoBeanImage = null;
        java.lang.String viewModelCarInfoBeanType = null;
        java.lang.String viewModelCarInfoBeanCoding = null;
        java.lang.String viewModelCarInfoBeanColor = null;
        java.lang.String viewModelCarInfoBeanCarDesc = null;
        java.lang.String viewModelCarInfoBeanMotor = null;
        java.lang.String viewModelCarInfoBeanFrame = null;
        java.lang.String viewModelCarInfoBeanSerial = null;
        java.lang.String viewModelCarInfoBeanSpecifications = null;
        ObservableField<CarInfoBean> viewModelCarInfoBean = null;
        CarInfoBean viewModelCarInfoBeanGet = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelCarInfoBeanCarName = null;

        // Any of the three bits triggers a full reread. Example: after setViewModel alone the bits
        // are 0x2; 0x2 & 0x7 is nonzero so all views refresh, while 0x2 & 0x4 is zero so the
        // listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                // CarInfoBean is read as a plain field of the view model, not through a getter.
                if (viewModel != null) {
                    // read viewModel.CarInfoBean
                    viewModelCarInfoBean = viewModel.CarInfoBean;
                }
                // Points local field 0's observer at the current ObservableField and drops the
                // previous one; with null, nothing is observed.
                updateRegistration(0, viewModelCarInfoBean);


                if (viewModelCarInfoBean != null) {
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get()
                    viewModelCarInfoBeanGet = viewModelCarInfoBean.get();
                }
                // Getters are called only when the ObservableField holds a bean; an empty field
                // leaves every value null.
                if (viewModelCarInfoBeanGet != null) {
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().image
                    viewModelCarInfoBeanImage = viewModelCarInfoBeanGet.getImage();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().type
                    viewModelCarInfoBeanType = viewModelCarInfoBeanGet.getType();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().coding
                    viewModelCarInfoBeanCoding = viewModelCarInfoBeanGet.getCoding();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().color
                    viewModelCarInfoBeanColor = viewModelCarInfoBeanGet.getColor();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().carDesc
                    viewModelCarInfoBeanCarDesc = viewModelCarInfoBeanGet.getCarDesc();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().motor
                    viewModelCarInfoBeanMotor = viewModelCarInfoBeanGet.getMotor();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().frame
                    viewModelCarInfoBeanFrame = viewModelCarInfoBeanGet.getFrame();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().serial
                    viewModelCarInfoBeanSerial = viewModelCarInfoBeanGet.getSerial();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().specifications
                    viewModelCarInfoBeanSpecifications = viewModelCarInfoBeanGet.getSpecifications();
                    // read com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.get().carName
                    viewModelCarInfoBeanCarName = viewModelCarInfoBeanGet.getCarName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a 0x4 pass, since the callback objects never change.
            this.btnBindCar.setOnClickListener(mCallback248);
            this.ivBack.setOnClickListener(mCallback247);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image string is handed to ViewAdapter.setNetGlideEVBike1 together with ivCar.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivCar, viewModelCarInfoBeanImage);
            // Some views take differently named bean values: category gets type, config gets
            // carDesc, electric number gets motor, group number gets serial and size gets
            // specifications.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarCategory, viewModelCarInfoBeanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarCode, viewModelCarInfoBeanCoding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarColor, viewModelCarInfoBeanColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarConfig, viewModelCarInfoBeanCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarElectricNumber, viewModelCarInfoBeanMotor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarFrameNumber, viewModelCarInfoBeanFrame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarGroupNumber, viewModelCarInfoBeanSerial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, viewModelCarInfoBeanCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarSize, viewModelCarInfoBeanSpecifications);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 is on ivBack, 2 on
        // btnBindCar.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so a concurrent setViewModel cannot change
                // it between the null test and the call; with no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked view is passed so onClick can tell the two sources apart; both
                    // cases call the same method.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel viewModel = mViewModel;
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
