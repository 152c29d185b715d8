/*
 * Binds the device-probing screen's views to a DeviceProbingViewModel and redraws only the parts
 * whose sources changed. The constructor sorts the inflated view tree into an array by index,
 * passes the typed views to the superclass, builds two click callbacks and marks the binding
 * dirty. Field-change callbacks and setViewModel set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, reads only the view-model values the bits call for,
 * and re-attaches listeners to the observables it read before pushing values to the views. Clicks
 * on ivBack and tvPro go through _internalCallbackOnClick to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeviceProbingBindingImpl extends ActivityDeviceProbingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other bound layouts are included. The id map puts views that have ids but no binding
        // expressions in slots 15 to 27. Slots 0 to 14 hold the root and the views that the
        // constructor clears tags on.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.wl_content, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.pro_view, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_pro_title, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_02, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_04, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_06, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_08, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_electric, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_brake_handle, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_handle, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_controller, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_under_voltage, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback735;
    /**
     * Each listener is built once in the constructor. Its id, 1 or 2, picks the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback736;

    public ActivityDeviceProbingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, slots 0 to 27, which covers the highest index (27) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceProbingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed fields, matching onFieldChange cases 0 to 5 and dirty
        // bits 0x1 to 0x20. The order of the array reads must match the superclass parameters. A
        // wrong index either fails its cast or quietly binds the wrong view of the same type.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.velritra.run.intelligence.view.ProbingWaveView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (com.velritra.run.intelligence.view.ProbingWaveLayout) bindings[16]
            );
        // Clears the tag on each view taken from slots 0 to 14. The id-only views in slots 15 to
        // 27 are not touched.
        this.ivBack.setTag(null);
        this.ivBrakeHandle.setTag(null);
        this.ivComm.setTag(null);
        this.ivControlHandle.setTag(null);
        this.ivController.setTag(null);
        this.ivElectric.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBrakeHandleTag.setTag(null);
        this.tvCommTag.setTag(null);
        this.tvContent.setTag(null);
        this.tvControlHandleTag.setTag(null);
        this.tvControllerTag.setTag(null);
        this.tvElectricTag.setTag(null);
        this.tvPro.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback735 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback736 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings (0xc1, 0xc4,
                // 0xc8, 0xd2, 0xe0) includes 0x80, so this one bit makes the next pass re-read
                // every source and attach the back listener.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true for any bit still waiting, including bits set by field changes since
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the one variable id this binding accepts, and setViewModel notifies the same id.
        // Any other id returns false. An object of another type for id 106 fails the cast.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel ViewModel) {
        // Bit 0x40 is part of every block mask in executeBindings, so a new or null view model
        // re-reads all five fields. A null model leaves the texts null and the click flag false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // proContentStr, 1 the current VehicleStateBean, 2 canClick, 3 proStr, 4
        // vehicleStateBeanField, 5 proDateStr. The result is true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleStateBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean) object, fieldId);
            case 2 :
                return onChangeViewModelCanClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVehicleStateBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean>) object, fieldId);
            case 5 :
                return onChangeViewModelProDateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, which is what ObservableField.set sends.
     * A notice for any other property id is ignored and schedules nothing.
     */
    private boolean onChangeViewModelProContentStr(androidx.databinding.ObservableField<java.lang.String> ViewModelProContentStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in mask 0xd2, so a whole-object change on the bean re-reads all five of its
     * getters. Notices for single property ids are ignored.
     */
    private boolean onChangeViewModelVehicleStateBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean ViewModelVehicleStateBeanFieldGet, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanClick(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanClick, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProStr(androidx.databinding.ObservableField<java.lang.String> ViewModelProStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 means the field now holds a different bean. Mask 0xd2 then re-reads it and moves
     * slot 1's listener to the new bean.
     */
    private boolean onChangeViewModelVehicleStateBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean> ViewModelVehicleStateBeanField, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProDateStr(androidx.databinding.ObservableField<java.lang.String> ViewModelProDateStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null. The views then get null
        // text and tvPro becomes unclickable.
        java.lang.String ViewModelProContentStrGet = null;
        java.lang.String ViewModelVehicleStateBeanFieldGetAdjust = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel viewModel = mViewModel;
        boolean ViewModelCanClickGet = false;
        java.lang.String ViewModelProStrGet = null;
        java.lang.String ViewModelVehicleStateBeanFieldGetBrake = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean ViewModelVehicleStateBeanFieldGet = null;
        java.lang.String ViewModelVehicleStateBeanFieldGetCharge = null;
        java.lang.String ViewModelProDateStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProContentStr = null;
        java.lang.String ViewModelVehicleStateBeanFieldGetControl = null;
        java.lang.String ViewModelVehicleStateBeanFieldGetElectric = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanClick = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProStr = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean> ViewModelVehicleStateBeanField = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProDateStr = null;

        // 0xff covers all eight bits. Example: proStr.set sets 0x8, and 0x8 & 0xc8 is nonzero
        // while 0x8 & 0xc1, 0xc4, 0xd2 and 0xe0 are all zero, so only tvPro's text is rebound.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.proContentStr
                            ViewModelProContentStr = viewModel.proContentStr;
                        }
                        // Points slot 0's change listener at the field just read and drops any
                        // earlier target, so a replaced view model's old field no longer triggers
                        // rebinds. A null leaves the slot unobserved.
                        updateRegistration(0, ViewModelProContentStr);


                        if (ViewModelProContentStr != null) {
                            // read viewModel.proContentStr.get()
                            ViewModelProContentStrGet = ViewModelProContentStr.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canClick
                            ViewModelCanClick = viewModel.canClick;
                        }
                        updateRegistration(2, ViewModelCanClick);


                        if (ViewModelCanClick != null) {
                            // read viewModel.canClick.get()
                            ViewModelCanClickGet = ViewDataBinding.safeUnbox(ViewModelCanClick.get());
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.proStr
                            ViewModelProStr = viewModel.proStr;
                        }
                        updateRegistration(3, ViewModelProStr);


                        if (ViewModelProStr != null) {
                            // read viewModel.proStr.get()
                            ViewModelProStrGet = ViewModelProStr.get();
                        }
                }
                // 0xd2 holds bits 0x2 (bean changed), 0x10 (bean replaced), 0x40 and 0x80, so any
                // of them reruns this block.
                if ((dirtyFlags & 0xd2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vehicleStateBeanField
                            ViewModelVehicleStateBeanField = viewModel.vehicleStateBeanField;
                        }
                        updateRegistration(4, ViewModelVehicleStateBeanField);


                        if (ViewModelVehicleStateBeanField != null) {
                            // read viewModel.vehicleStateBeanField.get()
                            ViewModelVehicleStateBeanFieldGet = ViewModelVehicleStateBeanField.get();
                        }
                        // The bean is registered only after it is read from the field. Slot 1
                        // therefore follows whichever bean the field now holds, and a null bean
                        // leaves all five strings null.
                        updateRegistration(1, ViewModelVehicleStateBeanFieldGet);


                        if (ViewModelVehicleStateBeanFieldGet != null) {
                            // read viewModel.vehicleStateBeanField.get().adjust
                            ViewModelVehicleStateBeanFieldGetAdjust = ViewModelVehicleStateBeanFieldGet.getAdjust();
                            // read viewModel.vehicleStateBeanField.get().brake
                            ViewModelVehicleStateBeanFieldGetBrake = ViewModelVehicleStateBeanFieldGet.getBrake();
                            // read viewModel.vehicleStateBeanField.get().charge
                            ViewModelVehicleStateBeanFieldGetCharge = ViewModelVehicleStateBeanFieldGet.getCharge();
                            // read viewModel.vehicleStateBeanField.get().control
                            ViewModelVehicleStateBeanFieldGetControl = ViewModelVehicleStateBeanFieldGet.getControl();
                            // read viewModel.vehicleStateBeanField.get().electric
                            ViewModelVehicleStateBeanFieldGetElectric = ViewModelVehicleStateBeanFieldGet.getElectric();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.proDateStr
                            ViewModelProDateStr = viewModel.proDateStr;
                        }
                        updateRegistration(5, ViewModelProDateStr);


                        if (ViewModelProDateStr != null) {
                            // read viewModel.proDateStr.get()
                            ViewModelProDateStrGet = ViewModelProDateStr.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Only bit 0x80 attaches this listener, so it is set on the first pass or after
            // invalidateAll, not on data changes.
            this.ivBack.setOnClickListener(mCallback735);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // Each part's string drives both its icon and its title: brake to the brake-handle
            // views, charge to the comm views, adjust to the control-handle views, control to the
            // controller views, and electric to the electric views.
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingType(this.ivBrakeHandle, ViewModelVehicleStateBeanFieldGetBrake);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingType(this.ivComm, ViewModelVehicleStateBeanFieldGetCharge);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingType(this.ivControlHandle, ViewModelVehicleStateBeanFieldGetAdjust);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingType(this.ivController, ViewModelVehicleStateBeanFieldGetControl);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingType(this.ivElectric, ViewModelVehicleStateBeanFieldGetElectric);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingTitle(this.tvBrakeHandleTag, ViewModelVehicleStateBeanFieldGetBrake);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingTitle(this.tvCommTag, ViewModelVehicleStateBeanFieldGetCharge);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingTitle(this.tvControlHandleTag, ViewModelVehicleStateBeanFieldGetAdjust);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingTitle(this.tvControllerTag, ViewModelVehicleStateBeanFieldGetControl);
            com.velritra.run.intelligence.model.util.ViewAdapter.setProbingTitle(this.tvElectricTag, ViewModelVehicleStateBeanFieldGetElectric);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, ViewModelProContentStrGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPro, ViewModelProStrGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Sets mCallback736 on tvPro and makes tvPro clickable only while canClick is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPro, mCallback736, ViewModelCanClickGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, ViewModelProDateStrGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from ivBack and source 2 from tvPro. Both pass the clicked view to the
        // same onClick. mViewModel is read once into a local so the null check and the call see
        // the same object, and a click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel viewModel = mViewModel;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.proContentStr
        flag 1 (0x2L): viewModel.vehicleStateBeanField.get()
        flag 2 (0x4L): viewModel.canClick
        flag 3 (0x8L): viewModel.proStr
        flag 4 (0x10L): viewModel.vehicleStateBeanField
        flag 5 (0x20L): viewModel.proDateStr
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
