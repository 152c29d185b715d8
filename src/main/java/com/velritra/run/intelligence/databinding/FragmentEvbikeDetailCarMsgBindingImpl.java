/*
 * Fills fourteen text views from the CarInfoBean held in the view model's observable carInfoBean
 * field, using Android data binding. The constructor maps the inflated layout into a 34-slot view
 * array, hands those views to the superclass and calls invalidateAll, so the first pass binds
 * every view. setViewModel, and a replacement of the bean inside the observed field, each set a
 * bit in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and
 * clears those bits; when any of the three is set, it reads every bean getter and writes the
 * values into the views. mDirtyFlags and mViewModel are the state shared between these calls.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEvbikeDetailCarMsgBindingImpl extends FragmentEvbikeDetailCarMsgBinding  {

    /**
     * No included sub-layouts need bindings of their own, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions: each id maps to the slot where mapBindings
     * stores that view, slots 15 to 33, after slots 0 to 14 that hold the views found by their
     * layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_tag, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line1, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_025, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_vehicle_model, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_color, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_frame_number, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_serial_number, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_motor_number, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_imei, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_imei_gps, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_specifications, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_configure, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_mileage, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_buy_time, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_store, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_guide, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_guide_phone, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_v, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_2, 33);
    }

    /**
     * mapBindings walks root and fills a 34-element array, one entry per slot from 0 to 33, before
     * handing off to the private constructor.
     */
    public FragmentEvbikeDetailCarMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeDetailCarMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observable slots this binding can register, matching the
        // single local field id 0 used for carInfoBean. The casts pick views out of the array by
        // slot, so these indices must agree with sViewsWithIds and the layout tags.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[16]
            );
        // The tags on bound views were only needed so mapBindings could find them; they are reset
        // to null once the fields hold the views that executeBindings writes to.
        this.srlList.setTag(null);
        this.tvBuyTimeValue.setTag(null);
        this.tvColorValue.setTag(null);
        this.tvConfigureValue.setTag(null);
        this.tvFrameNumberValue.setTag(null);
        this.tvGuidePhoneValue.setTag(null);
        this.tvGuideValue.setTag(null);
        this.tvImeiGpsValue.setTag(null);
        this.tvImeiValue.setTag(null);
        this.tvMileageValue.setTag(null);
        this.tvMotorNumberValue.setTag(null);
        this.tvSaleStoreValue.setTag(null);
        this.tvSerialNumberValue.setTag(null);
        this.tvSpecificationsValue.setTag(null);
        this.tvVehicleModelValue.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Sets flag 2 so that the first executeBindings fills every view, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: flag 2 alone passes the 0x7 mask in
                // executeBindings, so other bits need not be kept. This also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so repeated calls before that pass
        // lead to a single bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any set bit means a bind is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic setter: for any id other than 106 it returns false, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 106: binding variable id of viewModel
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 records a new view model; the next pass re-reads carInfoBean from it and
            // moves the field registration.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own property 106, so anything observing this
        // binding sees the new value.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot passed to updateRegistration for carInfoBean, the one slot
        // the constructor reserved.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which is a replacement of the whole CarInfoBean inside the
     * ObservableField. Other ids return false and cause no rebind, because no single bean property
     * is observed here.
     */
    private boolean onChangeViewModelCarInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean> ViewModelCarInfoBean, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0: the held bean changed, so every derived string has to be recomputed.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters and a rebind should be
            // requested.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarInfoBeanMototType = null;
        java.lang.String viewModelCarInfoBeanColor = null;
        java.lang.String viewModelCarInfoBeanSalemanPhone = null;
        java.lang.String viewModelCarInfoBeanBuyTime = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelCarInfoBeanStoreName = null;
        java.lang.String viewModelCarInfoBeanFrame = null;
        java.lang.String viewModelCarInfoBeanSpecify = null;
        java.lang.String viewModelCarInfoBeanSaleman = null;
        java.lang.String viewModelCarInfoBeanSumMileage = null;
        java.lang.String viewModelCarInfoBeanCarType = null;
        java.lang.String viewModelCarInfoBeanCarTypeViewModelCarInfoBeanCarType = null;
        java.lang.String viewModelCarInfoBeanCarNameViewModelCarInfoBeanCarType = null;
        java.lang.String viewModelCarInfoBeanCarName = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean> viewModelCarInfoBeanField = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean viewModelCarInfoBean = null;
        java.lang.String viewModelCarInfoBeanImeiGps = null;
        java.lang.String viewModelCarInfoBeanMotor = null;
        java.lang.String viewModelCarInfoBeanSerial = null;
        java.lang.String viewModelCarInfoBeanCarDesc = null;
        java.lang.String viewModelCarInfoBeanImei = null;

        // 0x7 covers all three flags, so a new view model, a replaced bean or invalidateAll each
        // recompute every value; there is no per-property path.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.carInfoBean
                    viewModelCarInfoBeanField = viewModel.carInfoBean;
                }
                // Attaches slot 0 to the current field and drops any listener on a previous field;
                // passing null when viewModel is null leaves nothing registered.
                updateRegistration(0, viewModelCarInfoBeanField);


                if (viewModelCarInfoBeanField != null) {
                    // read viewModel.carInfoBean.get()
                    viewModelCarInfoBean = viewModelCarInfoBeanField.get();
                }


                // When the view model, its field or the bean is null, these getters are skipped
                // and the locals keep their null values.
                if (viewModelCarInfoBean != null) {
                    // read viewModel.carInfoBean.getColor()
                    viewModelCarInfoBeanColor = viewModelCarInfoBean.getColor();
                    // read viewModel.carInfoBean.getSalemanPhone()
                    viewModelCarInfoBeanSalemanPhone = viewModelCarInfoBean.getSalemanPhone();
                    // read viewModel.carInfoBean.getBuyTime()
                    viewModelCarInfoBeanBuyTime = viewModelCarInfoBean.getBuyTime();
                    // read viewModel.carInfoBean.getStoreName()
                    viewModelCarInfoBeanStoreName = viewModelCarInfoBean.getStoreName();
                    // read viewModel.carInfoBean.getFrame()
                    viewModelCarInfoBeanFrame = viewModelCarInfoBean.getFrame();
                    // read viewModel.carInfoBean.getSpecify()
                    viewModelCarInfoBeanSpecify = viewModelCarInfoBean.getSpecify();
                    // read viewModel.carInfoBean.getSaleman()
                    viewModelCarInfoBeanSaleman = viewModelCarInfoBean.getSaleman();
                    // read viewModel.carInfoBean.getSumMileage()
                    viewModelCarInfoBeanSumMileage = viewModelCarInfoBean.getSumMileage();
                    // read viewModel.carInfoBean.getCarType()
                    viewModelCarInfoBeanCarType = viewModelCarInfoBean.getCarType();
                    // read viewModel.carInfoBean.getCarName()
                    viewModelCarInfoBeanCarName = viewModelCarInfoBean.getCarName();
                    // read viewModel.carInfoBean.getMotor()
                    viewModelCarInfoBeanMotor = viewModelCarInfoBean.getMotor();
                    // read viewModel.carInfoBean.getSerial()
                    viewModelCarInfoBeanSerial = viewModelCarInfoBean.getSerial();
                    // read viewModel.carInfoBean.getCarDesc()
                    viewModelCarInfoBeanCarDesc = viewModelCarInfoBean.getCarDesc();
                    // read viewModel.carInfoBean.getImei()
                    viewModelCarInfoBeanImei = viewModelCarInfoBean.getImei();
                    // read viewModel.carInfoBean.getImeiGps()
                    viewModelCarInfoBeanImeiGps = viewModelCarInfoBean.getImeiGps();
                }


                // read (viewModel.carInfoBean.getCarType()) + ("(")
                viewModelCarInfoBeanCarTypeViewModelCarInfoBeanCarType = (viewModelCarInfoBeanCarType) + ("(");


                // read ((viewModel.carInfoBean.getCarType()) + ("(")) + (viewModel.carInfoBean.getCarName())
                viewModelCarInfoBeanCarNameViewModelCarInfoBeanCarType = (viewModelCarInfoBeanCarTypeViewModelCarInfoBeanCarType) + (viewModelCarInfoBeanCarName);


                // read (((viewModel.carInfoBean.getCarType()) + ("(")) + (viewModel.carInfoBean.getCarName())) + (")")
                viewModelCarInfoBeanMototType = (viewModelCarInfoBeanCarNameViewModelCarInfoBeanCarType) + (")");
        }
        // Uses the same mask as the block above, so the values computed there are applied in the
        // same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            // Buy time is written through a project adapter in ViewAdapter instead of plain
            // setText; its formatting is defined there.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBuyCarTime(this.tvBuyTimeValue, viewModelCarInfoBeanBuyTime);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so passes that are repeated do not touch unchanged fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColorValue, viewModelCarInfoBeanColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfigureValue, viewModelCarInfoBeanCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrameNumberValue, viewModelCarInfoBeanFrame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuidePhoneValue, viewModelCarInfoBeanSalemanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideValue, viewModelCarInfoBeanSaleman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImeiGpsValue, viewModelCarInfoBeanImeiGps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImeiValue, viewModelCarInfoBeanImei);
            // Mileage is also written through a ViewAdapter method rather than setText.
            com.velritra.run.intelligence.model.util.ViewAdapter.setMilage(this.tvMileageValue, viewModelCarInfoBeanSumMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMotorNumberValue, viewModelCarInfoBeanMotor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaleStoreValue, viewModelCarInfoBeanStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumberValue, viewModelCarInfoBeanSerial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecificationsValue, viewModelCarInfoBeanSpecify);
            // Receives carType + "(" + carName + ")". For example, carType "X5" and carName "Lite"
            // give "X5(Lite)".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleModelValue, viewModelCarInfoBeanMototType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carInfoBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
