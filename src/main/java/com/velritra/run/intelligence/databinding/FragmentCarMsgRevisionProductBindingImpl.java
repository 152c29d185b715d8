/*
 * Fills the base binding's view fields from the inflated layout and keeps them in step with an
 * EVBikeInfoDetailViewModel through a bit mask of dirty flags. setViewModel and the change
 * callbacks for the model's isGps, modelType and carInfoBean observable fields each set a bit, and
 * setViewModel also requests a rebind. executeBindings then takes and clears the mask and
 * refreshes only the views whose inputs are marked: text views from the car info bean, and the GPS
 * label and value through ViewAdapter.setCarDetailMessageGps. Every read and write of mDirtyFlags
 * happens inside synchronized(this).
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;

public class FragmentCarMsgRevisionProductBindingImpl extends FragmentCarMsgRevisionProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are located by id and given fixed slots 9 to 17 in the
     * bindings array; slots 0 to 8 hold the root and the eight views that executeBindings writes
     * to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_025, 9);
        sViewsWithIds.put(R.id.tv_vehicle_model, 10);
        sViewsWithIds.put(R.id.tv_color, 11);
        sViewsWithIds.put(R.id.tv_frame_number, 12);
        sViewsWithIds.put(R.id.tv_serial_number, 13);
        sViewsWithIds.put(R.id.tv_motor_number, 14);
        sViewsWithIds.put(R.id.tv_imei, 15);
        sViewsWithIds.put(R.id.tv_v, 16);
        sViewsWithIds.put(R.id.v_2, 17);
    }

    public FragmentCarMsgRevisionProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 to 17 as cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCarMsgRevisionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for isGps, 1 for modelType and 2 for carInfoBean,
        // matching the updateRegistration calls in executeBindings. Slot 0 of the bindings array
        // is the root SmartRefreshLayout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            );
        // Tags are cleared on the root and on every view fed by an expression once the bindings
        // array has been built.
        this.srlList.setTag(null);
        this.tvColorValue.setTag(null);
        this.tvFrameNumberValue.setTag(null);
        this.tvImeiGps.setTag(null);
        this.tvImeiGpsValue.setTag(null);
        this.tvImeiValue.setTag(null);
        this.tvMotorNumberValue.setTag(null);
        this.tvSerialNumberValue.setTag(null);
        this.tvVehicleModelValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside every mask executeBindings checks (0x1f, 0x1b, 0x1c), so one
                // pass refreshes both the text views and the GPS views. Plain assignment replaces
                // any other pending bits, which this full refresh covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from observable changes whose pass has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 is handled and routed to setViewModel; every other id returns false, so the
        // caller can tell the variable was not taken here.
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
            // Bit 0x8 lies in both 0x1b and 0x1c, so a new model, or null, re-reads all three
            // observable fields and refreshes every bound view; with null the text views are given
            // null.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the viewModel property changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; a true result reports
        // that a dirty bit was set for the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCarInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when it is set, marks
        // isGps dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        // Same rule as for isGps: only fieldId 0 marks modelType with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean> ViewModelCarInfoBean, int fieldId) {
        // Only fieldId 0 marks carInfoBean with bit 0x4, which later re-reads every text value
        // from the bean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // while the views update sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIsGpsGet = null;
        java.lang.String viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName = null;
        java.lang.String viewModelCarInfoBeanGetCarName = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean viewModelCarInfoBeanGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        java.lang.Integer viewModelModelTypeGet = null;
        java.lang.String viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarNameViewModelCarInfoBeanGetCarName = null;
        java.lang.String viewModelCarInfoBeanGetCarType = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean> viewModelCarInfoBean = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelCarInfoBeanGetColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        java.lang.String viewModelCarInfoBeanGetFrame = null;
        java.lang.String viewModelCarInfoBeanGetImeiGps = null;
        java.lang.String viewModelCarInfoBeanGetImei = null;
        java.lang.String viewModelCarInfoBeanGetMotor = null;
        java.lang.String viewModelCarInfoBeanGetSerial = null;

        // 0x1f covers all five flags; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b combines isGps, modelType, viewModel and full refresh; a carInfoBean change
            // alone (0x4) skips this branch.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGps
                        viewModelIsGps = viewModel.isGps;
                        // read viewModel.modelType
                        viewModelModelType = viewModel.modelType;
                    }
                    // Registering whatever field the current model holds, including null, moves
                    // the listener in that slot off any field observed earlier.
                    updateRegistration(0, viewModelIsGps);
                    updateRegistration(1, viewModelModelType);


                    if (viewModelIsGps != null) {
                        // read viewModel.isGps.get()
                        viewModelIsGpsGet = viewModelIsGps.get();
                    }
                    if (viewModelModelType != null) {
                        // read viewModel.modelType.get()
                        viewModelModelTypeGet = viewModelModelType.get();
                    }
            }
            // 0x1c combines carInfoBean, viewModel and full refresh; an isGps or modelType change
            // alone skips this branch.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carInfoBean
                        viewModelCarInfoBean = viewModel.carInfoBean;
                    }
                    updateRegistration(2, viewModelCarInfoBean);


                    if (viewModelCarInfoBean != null) {
                        // read viewModel.carInfoBean.get()
                        viewModelCarInfoBeanGet = viewModelCarInfoBean.get();
                    }


                    // With a null bean all eight getter results stay null.
                    if (viewModelCarInfoBeanGet != null) {
                        // read viewModel.carInfoBean.get().getColor()
                        viewModelCarInfoBeanGetColor = viewModelCarInfoBeanGet.getColor();
                        // read viewModel.carInfoBean.get().getCarType()
                        viewModelCarInfoBeanGetCarType = viewModelCarInfoBeanGet.getCarType();
                        // read viewModel.carInfoBean.get().getCarName()
                        viewModelCarInfoBeanGetCarName = viewModelCarInfoBeanGet.getCarName();
                        // read viewModel.carInfoBean.get().getMotor()
                        viewModelCarInfoBeanGetMotor = viewModelCarInfoBeanGet.getMotor();
                        // read viewModel.carInfoBean.get().getFrame()
                        viewModelCarInfoBeanGetFrame = viewModelCarInfoBeanGet.getFrame();
                        // read viewModel.carInfoBean.get().getSerial()
                        viewModelCarInfoBeanGetSerial = viewModelCarInfoBeanGet.getSerial();
                        // read viewModel.carInfoBean.get().getImei()
                        viewModelCarInfoBeanGetImei = viewModelCarInfoBeanGet.getImei();
                        // read viewModel.carInfoBean.get().getImeiGps()
                        viewModelCarInfoBeanGetImeiGps = viewModelCarInfoBeanGet.getImeiGps();
                    }


                    // read (viewModelCarInfoBeanGetCarType) + (("("))
                    viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName = (viewModelCarInfoBeanGetCarType) + (("("));
                    // read ((viewModelCarInfoBeanGetCarType) + (("("))) + (viewModelCarInfoBeanGetCarName)
                    viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarNameViewModelCarInfoBeanGetCarName = (viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName) + (viewModelCarInfoBeanGetCarName);
                    // read (((viewModelCarInfoBeanGetCarType) + (("("))) + (viewModelCarInfoBeanGetCarName)) + ((")"))
                    viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName = (viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarNameViewModelCarInfoBeanGetCarName) + ((")"));
            }
        }
        // Uses the same 0x1c mask as the read block, so every string written here is the one just
        // read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvColorValue, viewModelCarInfoBeanGetColor);
            TextViewBindingAdapter.setText(this.tvFrameNumberValue, viewModelCarInfoBeanGetFrame);
            TextViewBindingAdapter.setText(this.tvImeiGpsValue, viewModelCarInfoBeanGetImeiGps);
            TextViewBindingAdapter.setText(this.tvImeiValue, viewModelCarInfoBeanGetImei);
            TextViewBindingAdapter.setText(this.tvMotorNumberValue, viewModelCarInfoBeanGetMotor);
            TextViewBindingAdapter.setText(this.tvSerialNumberValue, viewModelCarInfoBeanGetSerial);
            // The model line takes the form carType(carName); for carType X5 and carName Pro the
            // view shows X5(Pro).
            TextViewBindingAdapter.setText(this.tvVehicleModelValue, viewModelCarInfoBeanGetCarTypeViewModelCarInfoBeanGetCarName);
        }
        // Same 0x1b mask as the isGps and modelType reads; the label and the value receive
        // identical inputs, so they change together.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarDetailMessageGps(this.tvImeiGps, viewModelModelTypeGet, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarDetailMessageGps(this.tvImeiGpsValue, viewModelModelTypeGet, viewModelIsGpsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isGps
        flag 1 (0x2L): viewModel.modelType
        flag 2 (0x4L): viewModel.carInfoBean
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
