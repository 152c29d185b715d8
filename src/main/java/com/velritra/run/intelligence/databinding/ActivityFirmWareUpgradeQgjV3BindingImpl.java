/*
 * Concrete binding for the activity_firm_ware_upgrade_qgj_v3 layout. It keeps a bit mask,
 * mDirtyFlags, of the inputs that changed. On each binding pass it copies remark and versionName
 * from the two UpdateListData beans into four text views, and feeds two ObservableField<Boolean>
 * values from the view model into ViewAdapter.setFirmWareUpgradeVis for the two ConstraintLayouts.
 * Setters and observable callbacks only set bits and ask for a rebind. executeBindings later
 * snapshots and clears the mask under the object lock, then reruns only the blocks whose bits are
 * set. Five click listeners, each tagged with an id from 1 to 5, report back through
 * _internalCallbackOnClick, which hands the clicked view to viewModel.onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFirmWareUpgradeQgjV3BindingImpl extends ActivityFirmWareUpgradeQgjV3Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because no included layouts are mapped. sViewsWithIds lists the views
        // found by id alone and puts them at indexes 12 to 18 of the bindings array, after slots 0
        // to 11, which the constructor reads as the root and the tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_up, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_1, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_control_4g, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_4g_tip, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_control_ble, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_ble_tip, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback730;
    /**
     * The click listeners are built once in the constructor, so the same instances are reattached
     * on every full rebind, and each one carries the id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback728;
    @Nullable
    private final android.view.View.OnClickListener mCallback731;
    @Nullable
    private final android.view.View.OnClickListener mCallback729;
    @Nullable
    private final android.view.View.OnClickListener mCallback727;

    /**
     * Passes 19 to mapBindings because indexes 0 to 18 are in use: the root, eleven tagged views
     * and seven id-only views.
     */
    public ActivityFirmWareUpgradeQgjV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFirmWareUpgradeQgjV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the number of observable slots, matching local field ids 0
        // (viewModel.controlBle) and 1 (viewModel.controlFourG) used by updateRegistration and
        // onFieldChange. Each cast index must agree with the mapping, for example bindings[4] is
        // cl4g and bindings[8] is clControlBle.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            );
        // Clears the binding tags on the root and on the views at indexes 1 to 11 once they are
        // located; the id-only views at 12 to 18 are left alone.
        this.cl4g.setTag(null);
        this.clControlBle.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvContentControlBle.setTag(null);
        this.tvControl4gUpdate.setTag(null);
        this.tvControl4gVersion.setTag(null);
        this.tvControlBleVersion.setTag(null);
        this.tvTitleTip.setTag(null);
        this.tvUpdateControlBle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback730 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // These ids are wired in executeBindings as 1 ivBgTop, 2 ivBack, 3 tvTitleTip, 4
        // tvControl4gUpdate and 5 tvUpdateControlBle.
        mCallback728 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback731 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback729 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback727 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills texts, visibilities and listeners even
        // though no setter has run yet.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with flag 0x20 alone. That is enough because every mask tested
     * in executeBindings includes 0x20; for example, 0x20 & 0x24 is nonzero. So every block runs,
     * and the click listeners are attached only on such a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only the mask is checked, since sIncludes is null and there are no nested bindings to ask.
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
     * Routes a generic variable id to the typed setter; ids 25, 24 and 106 are the same ones the
     * setters pass to notifyPropertyChanged. Any other id returns false, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setControlFourGBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (24 == variableId) {
            setControlBleBean((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, raises flag 0x4 so that only the tvContent and tvControl4gVersion block
     * reruns, notifies observers of id 25, then asks for a rebind. Passing null gives both texts
     * null on the next pass.
     */
    @Override
    public void setControlFourGBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlFourGBean) {
        this.mControlFourGBean = ControlFourGBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Follows the same sequence with flag 0x8 and id 24, which drives tvContentControlBle and
     * tvControlBleVersion.
     */
    @Override
    public void setControlBleBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlBleBean) {
        this.mControlBleBean = ControlBleBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Flag 0x10 reruns both visibility blocks, because masks 0x31 and 0x32 include it, so the
     * observable registrations move to the new view model's fields. The click handlers need no
     * refresh because they read mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot index given to updateRegistration: 0 is the controlBle field and 1 is
     * the controlFourG field. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelControlBle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelControlFourG((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all sets flag 0x1. Returning true tells the base class to
     * schedule a rebind, while false leaves the views as they are.
     */
    private boolean onChangeViewModelControlBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlBle, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlFourG(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlFourG, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step, so a setter or field change that arrives
        // mid-pass sets fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null bean, view model or field flows through as null text
        // or a null Boolean rather than skipping the update.
        java.lang.Boolean viewModelControlBleGet = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlFourGBean = mControlFourGBean;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData controlBleBean = mControlBleBean;
        java.lang.Boolean viewModelControlFourGGet = null;
        java.lang.String controlBleBeanRemark = null;
        java.lang.String controlFourGBeanRemark = null;
        com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel viewModel = mViewModel;
        java.lang.String controlBleBeanVersionName = null;
        java.lang.String controlFourGBeanVersionName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlBle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlFourG = null;

        // 0x24 is flag 2 (controlFourGBean) or the full-refresh flag 0x20; the bean's getters are
        // not called when it is null.
        if ((dirtyFlags & 0x24L) != 0) {



                if (controlFourGBean != null) {
                    // read controlFourGBean.remark
                    controlFourGBeanRemark = controlFourGBean.getRemark();
                    // read controlFourGBean.versionName
                    controlFourGBeanVersionName = controlFourGBean.getVersionName();
                }
        }
        // The same applies to controlBleBean, under flag 3 (0x8) or 0x20.
        if ((dirtyFlags & 0x28L) != 0) {



                if (controlBleBean != null) {
                    // read controlBleBean.remark
                    controlBleBeanRemark = controlBleBean.getRemark();
                    // read controlBleBean.versionName
                    controlBleBeanVersionName = controlBleBean.getVersionName();
                }
        }
        // 0x33 groups the two observable fields, the view model and full refresh. The inner masks
        // 0x31 and 0x32 split it per field, so a change to controlBle alone (0x1) does not reread
        // controlFourG.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.controlBle
                            viewModelControlBle = viewModel.controlBle;
                        }
                        // Called even with null, so a field from an earlier view model stops
                        // reporting to slot 0 and the current one starts. Without this call,
                        // onFieldChange would miss changes to the current field.
                        updateRegistration(0, viewModelControlBle);


                        if (viewModelControlBle != null) {
                            // read viewModel.controlBle.get()
                            viewModelControlBleGet = viewModelControlBle.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.controlFourG
                            viewModelControlFourG = viewModel.controlFourG;
                        }
                        // The same registration for slot 1; the index must match case 1 in
                        // onFieldChange.
                        updateRegistration(1, viewModelControlFourG);


                        if (viewModelControlFourG != null) {
                            // read viewModel.controlFourG.get()
                            viewModelControlFourGGet = viewModelControlFourG.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.cl4g, viewModelControlFourGGet);
        }
        // Both setFirmWareUpgradeVis calls can receive null: when the view model, its field or the
        // field's stored value is null.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeVis(this.clControlBle, viewModelControlBleGet);
        }
        // Listeners are set only on a full refresh, which is enough because each one looks up
        // mViewModel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(mCallback728);
            this.ivBgTop.setOnClickListener(mCallback727);
            this.tvControl4gUpdate.setOnClickListener(mCallback730);
            this.tvTitleTip.setOnClickListener(mCallback729);
            this.tvUpdateControlBle.setOnClickListener(mCallback731);
        }
        // Both texts of a bean are set in the same block, so remark and versionName always refresh
        // together.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, controlFourGBeanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControl4gVersion, controlFourGBeanVersionName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentControlBle, controlBleBeanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControlBleVersion, controlBleBeanVersionName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it copies mViewModel once and forwards the clicked view
        // to onClick only when that copy is non-null. The view model must therefore tell the five
        // sources apart by the View argument, and an unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before setViewModel, or after it was set to null, is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel viewModel = mViewModel;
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
        flag 2 (0x4L): controlFourGBean
        flag 3 (0x8L): controlBleBean
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
