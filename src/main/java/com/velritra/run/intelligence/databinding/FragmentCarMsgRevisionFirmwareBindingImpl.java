/*
 * Binds the firmware-version screen of fragment_car_msg_revision_firmware to a FirmVersionBean and
 * an EVBikeInfoDetailViewModel. setBean and setViewModel each set one bit in mDirtyFlags and
 * request a rebind. So do changes inside the four view-model observables isGps, modelType,
 * canUpdate and shareCarFlag. executeBindings then snapshots and clears the bits, and refreshes a
 * group of views only when a bit in that group's mask is set. The groups are the version texts
 * from the bean, three sections through setFirmUpdateFirmMsg, tvUpdate and two dividers through
 * setFirmWareUpdateVis, and vLineMsg through setFirmWareCanUpdate. Clicks on tvUpdate come back
 * through _internalCallbackOnClick and go to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCarMsgRevisionFirmwareBindingImpl extends FragmentCarMsgRevisionFirmwareBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 10 to 17. Slot 0 is the root, and slots 1 to 9 hold the other views the
        // constructor casts.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.hs_content, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_4g, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_4g_title, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_ble, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ble_title, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_control, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_title, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line2, 17);
    }
    /**
     * Built once in the constructor, and attached to tvUpdate whenever the full-refresh bit 0x40
     * is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentCarMsgRevisionFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCarMsgRevisionFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four observables registered with ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[8]
            );
        this.cl4g.setTag(null);
        this.clBle.setTag(null);
        this.clControl.setTag(null);
        this.srlList.setTag(null);
        this.tv4g.setTag(null);
        this.tvBle.setTag(null);
        this.tvControl.setTag(null);
        this.tvUpdate.setTag(null);
        this.vLine1.setTag(null);
        this.vLineMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of ORing. That bit lies in every mask in executeBindings
                // (0x50, 0x63, 0x64, 0x68 and 0x40), so every view group is refreshed and the
                // click listener is attached again.
                mDirtyFlags = 0x40L;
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
        // Variable id 9 sets the bean and 106 sets the view model. Any other id returns false, and
        // a value of the wrong class throws ClassCastException.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x10 falls only inside the 0x50 mask, so a new bean refreshes the three version
            // texts and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in the 0x63, 0x64 and 0x68 masks. All four observables are reread and
            // registered again, while the bean texts and the click listener are left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is isGps, 1 is modelType, 2 is
        // canUpdate and 3 is shareCarFlag. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCanUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShareCarFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        // Only field id 0 sets the bit and returns true. Any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareCarFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareCarFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so bits set while views are being updated
            // start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanBleVersion = null;
        java.lang.String beanAlarmVersion = null;
        java.lang.String beanCentralVersion = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean bean = mBean;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        java.lang.Integer viewModelIsGpsGet = null;
        java.lang.Integer viewModelModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanUpdate = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        java.lang.Boolean viewModelCanUpdateGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShareCarFlag = null;
        java.lang.Boolean viewModelShareCarFlagGet = null;

            // 0x50 means bean or full refresh. A null bean leaves all three version strings null.
            if ((dirtyFlags & 0x50L) != 0) {
                if (bean != null) {
                    // read bean.bleVersion
                    beanBleVersion = bean.getBleVersion();
                    // read bean.alarmVersion
                    beanAlarmVersion = bean.getAlarmVersion();
                    // read bean.centralVersion
                    beanCentralVersion = bean.getCentralVersion();
                }
            }
            // 0x63 means isGps, modelType, viewModel or full refresh. For example, a modelType
            // change sets 0x2. Then 0x2 & 0x63 = 0x2, while 0x2 & 0x50, 0x2 & 0x64 and 0x2 & 0x68
            // are all 0, so only the three setFirmUpdateFirmMsg calls run.
            if ((dirtyFlags & 0x63L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isGps
                        viewModelIsGps = viewModel.isGps;
                        // read viewModel.modelType
                        viewModelModelType = viewModel.modelType;
                    }
                    // Registration runs even when the fields are null, so listeners on an earlier
                    // view model's fields are dropped. isGps and modelType share a block because
                    // the same adapter call needs both values.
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
            // 0x64 means canUpdate, viewModel or full refresh.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.canUpdate
                        viewModelCanUpdate = viewModel.canUpdate;
                    }
                    updateRegistration(2, viewModelCanUpdate);


                    if (viewModelCanUpdate != null) {
                        // read viewModel.canUpdate.get()
                        viewModelCanUpdateGet = viewModelCanUpdate.get();
                    }
            }
            // 0x68 means shareCarFlag, viewModel or full refresh.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.shareCarFlag
                        viewModelShareCarFlag = viewModel.shareCarFlag;
                    }
                    updateRegistration(3, viewModelShareCarFlag);


                    if (viewModelShareCarFlag != null) {
                        // read viewModel.shareCarFlag.get()
                        viewModelShareCarFlagGet = viewModelShareCarFlag.get();
                    }
            }
        if ((dirtyFlags & 0x63L) != 0) {

            // cl4g and clBle receive the same arguments, including the constant 1, while clControl
            // receives 2. Either Integer may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmUpdateFirmMsg(this.cl4g, viewModelModelTypeGet, viewModelIsGpsGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmUpdateFirmMsg(this.clBle, viewModelModelTypeGet, viewModelIsGpsGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmUpdateFirmMsg(this.clControl, viewModelModelTypeGet, viewModelIsGpsGet, 2);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // tv4g shows centralVersion, tvBle shows bleVersion and tvControl shows alarmVersion.
            // A null string is passed when the bean is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4g, beanCentralVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBle, beanBleVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControl, beanAlarmVersion);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // All three views get the same shareCarFlag value, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.tvUpdate, viewModelShareCarFlagGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.vLine1, viewModelShareCarFlagGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.vLineMsg, viewModelShareCarFlagGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full refresh, so the listener is set once after construction rather
            // than on every bind.
            this.tvUpdate.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs after setFirmWareUpdateVis. When bits 0x8 and 0x4 are both set, vLineMsg is
            // handled by the shareCarFlag adapter first and by the canUpdate adapter second.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareCanUpdate(this.vLineMsg, viewModelCanUpdateGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is ignored. sourceId is not consulted because mCallback5
        // is the only listener routed here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isGps
        flag 1 (0x2L): viewModel.modelType
        flag 2 (0x4L): viewModel.canUpdate
        flag 3 (0x8L): viewModel.shareCarFlag
        flag 4 (0x10L): bean
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
