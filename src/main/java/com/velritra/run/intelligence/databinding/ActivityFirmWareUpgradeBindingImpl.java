/*
 * Fills the upgrade screen from three UpdateListData beans and a view-model. Each bean gives a
 * version and remark text pair. Three Boolean observable fields on the view-model set the
 * visibility of view groups through ViewAdapter.setFirmWareUpgradeVis, and six clickable views
 * forward to the view-model's onClick. Every setter and every observable change sets one bit in
 * mDirtyFlags and schedules executeBindings, which copies the bits and refreshes only the views
 * whose masks match. Local slots 0, 1 and 2 must stay aligned across the updateRegistration calls,
 * the onFieldChange cases and bits 0x1, 0x2 and 0x4. Bit 0x80 means full invalidation and is part
 * of every mask.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityFirmWareUpgradeBindingImpl extends ActivityFirmWareUpgradeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 25 are found by these ids; slots 0 to 16, the root and every view with a
        // binding expression, are found through the tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_up, 17);
        sViewsWithIds.put(R.id.v_1, 18);
        sViewsWithIds.put(R.id.iv_control_4g, 19);
        sViewsWithIds.put(R.id.tv_control_4g_tip, 20);
        sViewsWithIds.put(R.id.iv_control_ble, 21);
        sViewsWithIds.put(R.id.tv_control_ble_tip, 22);
        sViewsWithIds.put(R.id.iv_alarm_ble, 23);
        sViewsWithIds.put(R.id.tv_alarm_ble_tip, 24);
        sViewsWithIds.put(R.id.v_2, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallbackControl4gUpdate;
    private final View.OnClickListener mCallbackUpdateControlBle;
    private final View.OnClickListener mCallbackBgTop;
    private final View.OnClickListener mCallbackUpdateAlarmBle;
    private final View.OnClickListener mCallbackBack;
    private final View.OnClickListener mCallbackTitleTip;

    public ActivityFirmWareUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 26-slot array, indexes 0 to 25; the private constructor casts each slot in the
        // base constructor's parameter order, so changing that order means changing the indexes
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityFirmWareUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots: 0 viewModel.controlBle, 1 controlFourG, 2 alarmBle, matching
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            );
        // Clears the tags that mapBindings read to locate slots 0 to 16.
        this.cl4g.setTag(null);
        this.clAlarmBle.setTag(null);
        this.clControlBle.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlarmBleUpdateTip.setTag(null);
        this.tvAlarmBleVersion.setTag(null);
        this.tvContent.setTag(null);
        this.tvContentAlarmBle.setTag(null);
        this.tvContentControlBle.setTag(null);
        this.tvControl4gUpdate.setTag(null);
        this.tvControl4gVersion.setTag(null);
        this.tvControlBleVersion.setTag(null);
        this.tvTitleTip.setTag(null);
        this.tvUpdateAlarmBle.setTag(null);
        this.tvUpdateControlBle.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackControl4gUpdate = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallbackUpdateControlBle = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallbackBgTop = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackUpdateAlarmBle = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackTitleTip = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // The 0x80 set here makes the first pass attach all six listeners and, because every mask
        // includes 0x80, compute every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80 alone; because every mask in executeBindings
                // contains 0x80, this one bit refreshes all views and re-registers all three
                // observables.
                mDirtyFlags = 0x80L;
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
        // Variable ids map to setters: 25 controlFourGBean, 24 controlBleBean, 2 alarmBleBean, 106
        // viewModel; an unknown id returns false, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (25 == variableId) {
            setControlFourGBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (24 == variableId) {
            setControlBleBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (2 == variableId) {
            setAlarmBleBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControlFourGBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlFourGBean) {
        this.mControlFourGBean = ControlFourGBean;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x88, which refreshes tvContent and tvControl4gVersion.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setControlBleBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlBleBean) {
        this.mControlBleBean = ControlBleBean;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x90, which refreshes tvContentControlBle and
            // tvControlBleVersion.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setAlarmBleBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData AlarmBleBean) {
        this.mAlarmBleBean = AlarmBleBean;
        synchronized(this) {
            // Bit 0x20 matches only mask 0xa0, which refreshes tvAlarmBleVersion and
            // tvContentAlarmBle.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc1, 0xc2 and 0xc4, so a new view-model has all three
            // observable fields read again and their registrations moved to its own fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelControlBle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelControlFourG((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAlarmBle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlBle, int fieldId) {
        // Only fieldId 0, the whole-object change, is handled; any other id returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 reruns only the controlBle branch: mask 0xc1 matches, so
                    // clControlBle visibility is set again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelControlFourG(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlFourG, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAlarmBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlarmBle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits set by a setter or an observable during
            // this pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts null and stays null when its branch is skipped; the later blocks test
        // the same masks, so a skipped value is never applied to a view.
        java.lang.String javaLangStringVersionName = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlFourGBean = mControlFourGBean;
        java.lang.String javaLangStringRemark = null;
        java.lang.Boolean viewModelControlBleGet = null;
        java.lang.Boolean viewModelControlFourGGet = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlBleBean = mControlBleBean;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlFourG = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData alarmBleBean = mAlarmBleBean;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlBle = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel viewModel = mViewModel;
        java.lang.String javaLangStringRemark1 = null;
        java.lang.String javaLangStringVersionName1 = null;
        java.lang.String javaLangStringRemark2 = null;
        java.lang.String javaLangStringVersionName2 = null;
        java.lang.Boolean viewModelAlarmBleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAlarmBle = null;

        // Gate for the three observable reads; for example flags 0x20 from setAlarmBleBean give
        // 0x20 & 0xc7 = 0, which skips all of them.
        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.controlBle
                        viewModelControlBle = viewModel.controlBle;
                    }
                    // Runs even when the field is null, so slot 0 drops the old registration; a
                    // non-null field is observed from now on.
                    updateRegistration(0, viewModelControlBle);


                    // With no view-model or no field, viewModelControlBleGet stays null, and that
                    // null is still passed to setFirmWareUpgradeVis.
                    if (viewModelControlBle != null) {
                        // read viewModel.controlBle.get()
                        viewModelControlBleGet = viewModelControlBle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.controlFourG
                        viewModelControlFourG = viewModel.controlFourG;
                    }
                    // Slot 1 must match case 1 of onFieldChange and bit 0x2.
                    updateRegistration(1, viewModelControlFourG);


                    if (viewModelControlFourG != null) {
                        // read viewModel.controlFourG.get()
                        viewModelControlFourGGet = viewModelControlFourG.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmBle
                        viewModelAlarmBle = viewModel.alarmBle;
                    }
                    // Slot 2 must match case 2 of onFieldChange and bit 0x4.
                    updateRegistration(2, viewModelAlarmBle);


                    if (viewModelAlarmBle != null) {
                        // read viewModel.alarmBle.get()
                        viewModelAlarmBleGet = viewModelAlarmBle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Example: controlFourG changes, onFieldChange sets 0x2, and 0x2 & 0xc2 is not 0, so
            // cl4g is the only view whose visibility is set again.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.cl4g, viewModelControlFourGGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // alarmBle drives two views, the clAlarmBle group and tvAlarmBleUpdateTip.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.clAlarmBle, viewModelAlarmBleGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.tvAlarmBleUpdateTip, viewModelAlarmBleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.clControlBle, viewModelControlBleGet);
        }
        // Listeners are attached only on full invalidation; they read mViewModel at click time, so
        // replacing the view-model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivBack.setOnClickListener(mCallbackBack);
            this.ivBgTop.setOnClickListener(mCallbackBgTop);
            this.tvControl4gUpdate.setOnClickListener(mCallbackControl4gUpdate);
            this.tvTitleTip.setOnClickListener(mCallbackTitleTip);
            this.tvUpdateAlarmBle.setOnClickListener(mCallbackUpdateAlarmBle);
            this.tvUpdateControlBle.setOnClickListener(mCallbackUpdateControlBle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // A null bean leaves both strings null, and null is what gets bound to the two
                // text views.
                if (alarmBleBean != null) {
                    // read alarmBleBean.versionName
                    javaLangStringVersionName1 = alarmBleBean.getVersionName();
                    // read alarmBleBean.remark
                    javaLangStringRemark1 = alarmBleBean.getRemark();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmBleVersion, javaLangStringVersionName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentAlarmBle, javaLangStringRemark1);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // Same pattern for the controlFourG bean: a null bean binds null to tvContent and
                // tvControl4gVersion.
                if (controlFourGBean != null) {
                    // read controlFourGBean.remark
                    javaLangStringRemark = controlFourGBean.getRemark();
                    // read controlFourGBean.versionName
                    javaLangStringVersionName = controlFourGBean.getVersionName();
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, javaLangStringRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControl4gVersion, javaLangStringVersionName);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                // Same pattern for the controlBle bean, feeding tvContentControlBle and
                // tvControlBleVersion.
                if (controlBleBean != null) {
                    // read controlBleBean.remark
                    javaLangStringRemark2 = controlBleBean.getRemark();
                    // read controlBleBean.versionName
                    javaLangStringVersionName2 = controlBleBean.getVersionName();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentControlBle, javaLangStringRemark2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControlBleVersion, javaLangStringVersionName2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel viewModel = mViewModel;



        // All six cases make the same call, so the view-model's onClick must tell the views apart
        // by the View argument; with a null view-model every click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.controlBle
        flag 1 (0x2L): viewModel.controlFourG
        flag 2 (0x4L): viewModel.alarmBle
        flag 3 (0x8L): controlFourGBean
        flag 4 (0x10L): controlBleBean
        flag 5 (0x20L): alarmBleBean
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
