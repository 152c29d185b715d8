/*
 * Connects the evbike info layout to its view model: it sorts the layout's views into the base
 * class's fields, listens to the model's evbikeUrl and carInfoBean observable fields, and writes
 * their values into one image view and the text views. The shared state is the bit set
 * mDirtyFlags. setViewModel, the field-change callbacks and invalidateAll each set bits under the
 * object lock and request a rebind, and executeBindings later takes and clears those bits and
 * refreshes only the views they affect. The image depends on bits 0x1, 0x4 and 0x8, and the text
 * views on 0x2, 0x4 and 0x8.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class FragmentControlGarageEvbikeInfoBindingImpl extends FragmentControlGarageEvbikeInfoBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array. Slots 16 to 33 follow slots 0 to 15, which hold the views that carry
     * expressions; for example, srl_list lands in bindings[16], which the constructor passes on as
     * srlList.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_list, 16);
        sViewsWithIds.put(R.id.nsv_content, 17);
        sViewsWithIds.put(R.id.gl_025, 18);
        sViewsWithIds.put(R.id.tv_tag_title, 19);
        sViewsWithIds.put(R.id.tv_vehicle_model, 20);
        sViewsWithIds.put(R.id.tv_color, 21);
        sViewsWithIds.put(R.id.tv_frame_number, 22);
        sViewsWithIds.put(R.id.tv_serial_number, 23);
        sViewsWithIds.put(R.id.tv_motor_number, 24);
        sViewsWithIds.put(R.id.tv_imei, 25);
        sViewsWithIds.put(R.id.tv_specifications, 26);
        sViewsWithIds.put(R.id.tv_configure, 27);
        sViewsWithIds.put(R.id.tv_mileage, 28);
        sViewsWithIds.put(R.id.tv_buy_time, 29);
        sViewsWithIds.put(R.id.tv_sale_store, 30);
        sViewsWithIds.put(R.id.tv_guide, 31);
        sViewsWithIds.put(R.id.tv_guide_phone, 32);
        sViewsWithIds.put(R.id.tv_v, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns an array of 34 entries, one for each
     * slot from 0 to 33, which the private constructor then distributes.
     */
    public FragmentControlGarageEvbikeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable registrations: slot 0 for evbikeUrl and
     * slot 1 for carInfoBean. These are the same indices used by updateRegistration and
     * onFieldChange.
     */
    private FragmentControlGarageEvbikeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views that carry expressions; mapBindings used those tags to find
        // the views, and they are not needed after that.
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyTimeValue.setTag(null);
        this.tvColorValue.setTag(null);
        this.tvConfigureValue.setTag(null);
        this.tvFrameNumberValue.setTag(null);
        this.tvGuidePhoneValue.setTag(null);
        this.tvGuideValue.setTag(null);
        this.tvImeiValue.setTag(null);
        this.tvMileageValue.setTag(null);
        this.tvMotorNumberValue.setTag(null);
        this.tvNickName.setTag(null);
        this.tvSaleStoreValue.setTag(null);
        this.tvSerialNumberValue.setTag(null);
        this.tvSpecificationsValue.setTag(null);
        this.tvVehicleModelValue.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance instead of building another.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes both the 0xd and the
                // 0xe check in executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the binding variable id; any id other than 106 returns false, so a generic
        // caller can tell that this layout has no such variable.
        boolean variableSet = true;
        // 106: binding id of the viewModel variable
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel ViewModel) {
        // The field is written before the dirty bit is set, and executeBindings reads mViewModel
        // only after taking the bits, so that pass sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both the 0xd and the 0xe mask, so a new model refreshes the image
            // and all text views.
            mDirtyFlags |= 0x4L;
        }
        // Tells the property-change listeners on this binding that the viewModel property changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered through updateRegistration reports a
     * change. localFieldId is the registration slot, and any slot other than 0 or 1 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEvbikeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCarInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEvbikeUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelEvbikeUrl, int fieldId) {
        // Only the whole-value notification, property id 0, sets bit 0x1 and returns true, which
        // makes the base class request a rebind; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean> ViewModelCarInfoBean, int fieldId) {
        // The same rule applies to the car info bean, but it sets bit 0x2, which only the text
        // views' mask 0xe tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets fresh bits and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEvbikeUrlGet = null;
        java.lang.String viewModelCarInfoBeanGetColor = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelCarInfoBeanGetSalemanPhone = null;
        java.lang.String viewModelCarInfoBeanGetBuyTime = null;
        java.lang.String stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarNameC = null;
        java.lang.String viewModelCarInfoBeanGetStoreName = null;
        java.lang.String viewModelCarInfoBeanGetFrame = null;
        java.lang.String viewModelCarInfoBeanGetSpecify = null;
        java.lang.String viewModelCarInfoBeanGetCarNickName = null;
        java.lang.String viewModelCarInfoBeanGetSaleman = null;
        java.lang.String viewModelCarInfoBeanGetCarType = null;
        java.lang.String viewModelCarInfoBeanGetSumMileage = null;
        java.lang.String viewModelCarInfoBeanGetImei = null;
        java.lang.String viewModelCarInfoBeanGetMotor = null;
        java.lang.String viewModelCarInfoBeanGetSerial = null;
        java.lang.String viewModelCarInfoBeanGetCarName = null;
        java.lang.String viewModelCarInfoBeanGetCarDesc = null;
        java.lang.String stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEvbikeUrl = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean> viewModelCarInfoBean = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean viewModelCarInfoBeanGet = null;

        // 0xf covers all four bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8. For example, after only carInfoBean changes the
            // flags are 0x2, 0x2 & 0xd is 0, and the image is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evbikeUrl
                        viewModelEvbikeUrl = viewModel.evbikeUrl;
                    }
                    // Runs even when viewModelEvbikeUrl is null. The registration moves the
                    // listener to the current field object, or drops it when there is none, so a
                    // replaced model no longer triggers rebinds through its old field.
                    updateRegistration(0, viewModelEvbikeUrl);


                    // With no model or no field, the URL stays null and the image adapter receives
                    // null.
                    if (viewModelEvbikeUrl != null) {
                        // read viewModel.evbikeUrl.get()
                        viewModelEvbikeUrlGet = viewModelEvbikeUrl.get();
                    }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8, so a change to evbikeUrl alone (0x1) skips every
            // text view.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carInfoBean
                        viewModelCarInfoBean = viewModel.carInfoBean;
                    }
                    updateRegistration(1, viewModelCarInfoBean);


                    if (viewModelCarInfoBean != null) {
                        // read viewModel.carInfoBean.get()
                        viewModelCarInfoBeanGet = viewModelCarInfoBean.get();
                    }


                    // If the bean is null, every text value stays null and each text view is then
                    // set with null.
                    if (viewModelCarInfoBeanGet != null) {
                        // read viewModel.carInfoBean.get().color
                        viewModelCarInfoBeanGetColor = viewModelCarInfoBeanGet.getColor();
                        // read viewModel.carInfoBean.get().salemanPhone
                        viewModelCarInfoBeanGetSalemanPhone = viewModelCarInfoBeanGet.getSalemanPhone();
                        // read viewModel.carInfoBean.get().buyTime
                        viewModelCarInfoBeanGetBuyTime = viewModelCarInfoBeanGet.getBuyTime();
                        // read viewModel.carInfoBean.get().carType
                        viewModelCarInfoBeanGetCarType = viewModelCarInfoBeanGet.getCarType();
                        // read viewModel.carInfoBean.get().storeName
                        viewModelCarInfoBeanGetStoreName = viewModelCarInfoBeanGet.getStoreName();
                        // read viewModel.carInfoBean.get().frame
                        viewModelCarInfoBeanGetFrame = viewModelCarInfoBeanGet.getFrame();
                        // read viewModel.carInfoBean.get().specify
                        viewModelCarInfoBeanGetSpecify = viewModelCarInfoBeanGet.getSpecify();
                        // read viewModel.carInfoBean.get().carNickName
                        viewModelCarInfoBeanGetCarNickName = viewModelCarInfoBeanGet.getCarNickName();
                        // read viewModel.carInfoBean.get().saleman
                        viewModelCarInfoBeanGetSaleman = viewModelCarInfoBeanGet.getSaleman();
                        // read viewModel.carInfoBean.get().sumMileage
                        viewModelCarInfoBeanGetSumMileage = viewModelCarInfoBeanGet.getSumMileage();
                        // read viewModel.carInfoBean.get().imei
                        viewModelCarInfoBeanGetImei = viewModelCarInfoBeanGet.getImei();
                        // read viewModel.carInfoBean.get().motor
                        viewModelCarInfoBeanGetMotor = viewModelCarInfoBeanGet.getMotor();
                        // read viewModel.carInfoBean.get().serial
                        viewModelCarInfoBeanGetSerial = viewModelCarInfoBeanGet.getSerial();
                        // read viewModel.carInfoBean.get().carName
                        viewModelCarInfoBeanGetCarName = viewModelCarInfoBeanGet.getCarName();
                        // read viewModel.carInfoBean.get().carDesc
                        viewModelCarInfoBeanGetCarDesc = viewModelCarInfoBeanGet.getCarDesc();
                    }

                    // read viewModel.carInfoBean.get().carType+"("+viewModel.carInfoBean.get().carName+")"
                    stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarNameC = viewModelCarInfoBeanGetCarType + "(";


                    // The concatenation runs even when the bean is null, because Java turns a null
                    // String into "null". With car type "A" and car name "B", the vehicle model
                    // text is "A(B)"; with no bean it is "null(null)".
                    stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName = stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarNameC
                         + viewModelCarInfoBeanGetCarName;


                    stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName = stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName
                         + ")";
            }
        }
        // The writes sit outside the read block but use the same masks, so each view is written
        // only in a pass where its inputs were read again.
        if ((dirtyFlags & 0xdL) != 0) {

            // setNetGlideEVBike1 is a binding adapter in ViewAdapter; it receives the image view
            // and the URL, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, viewModelEvbikeUrlGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Buy time and mileage go through the ViewAdapter adapters instead of the plain text
            // setter; the other fields are set as their raw strings.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBuyCarTime(this.tvBuyTimeValue, viewModelCarInfoBeanGetBuyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColorValue, viewModelCarInfoBeanGetColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfigureValue, viewModelCarInfoBeanGetCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrameNumberValue, viewModelCarInfoBeanGetFrame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuidePhoneValue, viewModelCarInfoBeanGetSalemanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideValue, viewModelCarInfoBeanGetSaleman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImeiValue, viewModelCarInfoBeanGetImei);
            com.velritra.run.intelligence.model.util.ViewAdapter.setMilage(this.tvMileageValue, viewModelCarInfoBeanGetSumMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMotorNumberValue, viewModelCarInfoBeanGetMotor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelCarInfoBeanGetCarNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaleStoreValue, viewModelCarInfoBeanGetStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumberValue, viewModelCarInfoBeanGetSerial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecificationsValue, viewModelCarInfoBeanGetSpecify);
            // The vehicle model view shows the combined type(name) string built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleModelValue, stringValueOfViewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.evbikeUrl
        flag 1 (0x2L): viewModel.carInfoBean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
