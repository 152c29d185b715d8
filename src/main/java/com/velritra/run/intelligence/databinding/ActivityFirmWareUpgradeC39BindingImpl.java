/*
 * Binds activity_firm_ware_upgrade_c39 by tracking what changed in a 64-bit dirty mask and
 * applying only those changes when the framework calls executeBindings. Each setter records its
 * value, ORs in its own bit, announces the change and requests a rebind. The view model's three
 * ObservableField<Boolean> flags are watched in listener slots 0 to 2; when one fires,
 * onFieldChange sets that flag's bit, so a later pass updates just the matching panel's
 * visibility. Text comes from the three beans' version names and remarks. Six OnClickListener
 * wrappers, each tagged with a source id, route clicks back through _internalCallbackOnClick to
 * the view model's onClick. Bit 7 (0x80) stands for a full refresh; invalidateAll sets it, and the
 * constructor calls invalidateAll.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implementing Listener lets each OnClickListener wrapper call back into this binding with the
 * source id it was built with, so a single method handles all six clickable views.
 */
public class ActivityFirmWareUpgradeC39BindingImpl extends ActivityFirmWareUpgradeC39Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 16 to 24 for views that mapBindings finds by id instead of by
     * tag. For example, R.id.v_2 lands in slot 24, which the constructor casts to v2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_up, 16);
        sViewsWithIds.put(R.id.v_1, 17);
        sViewsWithIds.put(R.id.iv_control_4g, 18);
        sViewsWithIds.put(R.id.tv_control_4g_tip, 19);
        sViewsWithIds.put(R.id.iv_control_ble, 20);
        sViewsWithIds.put(R.id.tv_control_ble_tip, 21);
        sViewsWithIds.put(R.id.iv_alarm_ble, 22);
        sViewsWithIds.put(R.id.tv_alarm_ble_tip, 23);
        sViewsWithIds.put(R.id.v_2, 24);
    }
    /**
     * Root ConstraintLayout in slot 0; it is kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number in each field name is 383 above its source id: mCallback386 carries id 3 and is
     * attached to tvTitleTip.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback386;
    @Nullable
    private final android.view.View.OnClickListener mCallback387;
    @Nullable
    private final android.view.View.OnClickListener mCallback388;
    @Nullable
    private final android.view.View.OnClickListener mCallback384;
    @Nullable
    private final android.view.View.OnClickListener mCallback389;
    @Nullable
    private final android.view.View.OnClickListener mCallback385;

    /**
     * mapBindings walks root and fills a 25-slot array, one slot per view the layout marks or
     * lists in sViewsWithIds.
     */
    public ActivityFirmWareUpgradeC39BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 reserves listener slots 0, 1 and 2 for controlBle, controlFourG and alarmBle. The
     * casts must follow the base constructor's parameter order: slot 4 is cl4g, slot 22 is
     * ivAlarmBle, slot 17 is v1.
     */
    private ActivityFirmWareUpgradeC39BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[24]
            );
        // mapBindings found these bound views by their tags; clearing the tags leaves them free
        // for other use once the lookup is done.
        this.cl4g.setTag(null);
        this.clAlarmBle.setTag(null);
        this.clControlBle.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Marks root as owned by this binding, so a later bind or lookup on the same root finds
        // this object instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback386 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback387 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback388 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback384 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback389 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback385 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to attach the click listeners and read every variable, even while
        // all variables are still null.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask. Bit 0x80 alone is enough, because every mask tested in
     * executeBindings includes it: 0x80 & 0x88, 0x80 & 0xc1 and the others are all non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The mask is read under the same lock the setters and
     * executeBindings use, so a half-written value is never seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set variables by id: 26, 25, 24 and 106 map to the four setters, and any
     * other id returns false without throwing. A value of the wrong type fails at the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setControlFxBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (25 == variableId) {
            setControlFourGBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (24 == variableId) {
            setControlBleBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean first and then sets bit 0x8, so the next pass reads the new bean; the id 26
     * it notifies is the same one setVariable uses.
     */
    @Override
    public void setControlFxBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlFxBean) {
        this.mControlFxBean = ControlFxBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setControlFourGBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlFourGBean) {
        // Bit 0x10 is tested alone only in the 0x90 branches, so this change rewrites just
        // tvContent and tvControl4gVersion.
        this.mControlFourGBean = ControlFourGBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setControlBleBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlBleBean) {
        // Bit 0x20 selects the 0xa0 branches, which update only the control Ble text views.
        this.mControlBleBean = ControlBleBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel ViewModel) {
        // Bit 0x40 is part of 0xc1, 0xc2 and 0xc4, so a new view model makes the next pass re-read
        // and re-register all three of its observable flags and refresh all three panels.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true makes the base class
     * request a rebind; an unknown slot returns false and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * fieldId 0 is what an ObservableField reports when its value is set, and only that marks bit
     * 0x1. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelControlBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlFourG(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlFourG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlarmBle, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every read in this pass uses the same references
        // even if a setter runs on another thread.
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlFxBean = mControlFxBean;
        java.lang.String controlFxBeanRemark = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlFourGBean = mControlFourGBean;
        java.lang.String controlFxBeanVersionName = null;
        java.lang.String controlFourGBeanRemark = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlBleBean = mControlBleBean;
        java.lang.Boolean viewModelControlBleGet = null;
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
        java.lang.String controlFourGBeanVersionName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlBle = null;
        java.lang.String controlBleBeanVersionName = null;
        java.lang.String controlBleBeanRemark = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAlarmBle = null;
        java.lang.Boolean viewModelAlarmBleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlFourG = null;
        java.lang.Boolean viewModelControlFourGGet = null;

        // 0x88 is bit 3 (controlFxBean) or bit 7 (full refresh). A null bean leaves both strings
        // null, and null is then written to the two text views.
        if ((dirtyFlags & 0x88L) != 0) {



                if (controlFxBean != null) {
                    // read controlFxBean.remark
                    controlFxBeanRemark = controlFxBean.getRemark();
                    // read controlFxBean.versionName
                    controlFxBeanVersionName = controlFxBean.getVersionName();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {



                if (controlFourGBean != null) {
                    // read controlFourGBean.remark
                    controlFourGBeanRemark = controlFourGBean.getRemark();
                    // read controlFourGBean.versionName
                    controlFourGBeanVersionName = controlFourGBean.getVersionName();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {



                if (controlBleBean != null) {
                    // read controlBleBean.remark
                    controlBleBeanRemark = controlBleBean.getRemark();
                    // read controlBleBean.versionName
                    controlBleBeanVersionName = controlBleBean.getVersionName();
                }
        }
        // 0xc7 is the union of the three view-model masks below; it only skips all three checks
        // when none of bits 0, 1, 2, 6 or 7 is set.
        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.controlBle
                        viewModelControlBle = viewModel.controlBle;
                    }
                    // Runs even when viewModelControlBle is null: registration in slot 0 follows
                    // whatever field the current view model holds, and null drops a listener left
                    // from an earlier view model.
                    updateRegistration(0, viewModelControlBle);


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
                    // Slot 1 tracks controlFourG the same way, so its changes reach onFieldChange
                    // case 1 and set bit 0x2.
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
                    // Slot 2 tracks alarmBle, which feeds onFieldChange case 2 and bit 0x4.
                    updateRegistration(2, viewModelAlarmBle);


                    if (viewModelAlarmBle != null) {
                        // read viewModel.alarmBle.get()
                        viewModelAlarmBleGet = viewModelAlarmBle.get();
                    }
            }
        }
        // Gets null when the view model or its controlFourG field is null, so
        // setFirmWareUpgradeVis must cope with a null Boolean. For example, if only controlFourG
        // fires, the mask is 0x2 and only this panel is refreshed.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.cl4g, viewModelControlFourGGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.clAlarmBle, viewModelAlarmBleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.clControlBle, viewModelControlBleGet);
        }
        // The wrappers never change, so they are attached only on a full refresh; 0x80 is
        // otherwise set only by invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivBack.setOnClickListener(mCallback385);
            this.ivBgTop.setOnClickListener(mCallback384);
            this.tvControl4gUpdate.setOnClickListener(mCallback387);
            this.tvTitleTip.setOnClickListener(mCallback386);
            this.tvUpdateAlarmBle.setOnClickListener(mCallback389);
            this.tvUpdateControlBle.setOnClickListener(mCallback388);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // controlFxBean feeds the alarm Ble panel's version and content views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmBleVersion, controlFxBeanVersionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentAlarmBle, controlFxBeanRemark);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // controlFourGBean's remark goes to tvContent, which has no panel suffix in its name,
            // and its version name goes to tvControl4gVersion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, controlFourGBeanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControl4gVersion, controlFourGBeanVersionName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentControlBle, controlBleBeanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControlBleVersion, controlBleBeanVersionName);
        }
    }
    /**
     * sourceId is the id the OnClickListener wrapper was built with, and every case forwards the
     * clicked view to viewModel.onClick. The view model is read once into a local, so a
     * setViewModel(null) on another thread cannot slip in between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 3 comes from tvTitleTip.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from tvControl4gUpdate.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from tvUpdateControlBle.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 comes from ivBgTop.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from tvUpdateAlarmBle.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from ivBack.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.controlBle
        flag 1 (0x2L): viewModel.controlFourG
        flag 2 (0x4L): viewModel.alarmBle
        flag 3 (0x8L): controlFxBean
        flag 4 (0x10L): controlFourGBean
        flag 5 (0x20L): controlBleBean
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
