/*
 * Fills the qgj_v3 firmware screen: centralVersion and alarmVersion from a FirmVersionBean go to
 * two text views, and the view model's canUpdate and shareCarFlag observable fields set the state
 * of the update button and the divider lines. Setters and field-change callbacks only record bits
 * in mDirtyFlags and request a rebind. executeBindings swaps those bits out under the lock and
 * refreshes only the views whose inputs changed. Taps on tvUpdate reach _internalCallbackOnClick
 * through the click wrapper and are passed to the view model.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback listener so that the wrapper held in mCallback3 can send clicks back
 * into this object.
 */
public class FragmentCarMsgRevisionFirmwareQgjV3BindingImpl extends FragmentCarMsgRevisionFirmwareQgjV3Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 13 hold views found only by id. Slots 0 to 5 are the bound views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.hs_content, 6);
        sViewsWithIds.put(R.id.cl_4g, 7);
        sViewsWithIds.put(R.id.iv_4g, 8);
        sViewsWithIds.put(R.id.tv_4g_title, 9);
        sViewsWithIds.put(R.id.cl_ble, 10);
        sViewsWithIds.put(R.id.iv_ble, 11);
        sViewsWithIds.put(R.id.tv_ble_title, 12);
        sViewsWithIds.put(R.id.v_line2, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentCarMsgRevisionFirmwareQgjV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 must be one more than the highest slot used (13), or the id-only views
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCarMsgRevisionFirmwareQgjV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observable fields can be registered; local ids 0 and 1 are used below.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.srlList.setTag(null);
        this.tv4g.setTag(null);
        this.tvBle.setTag(null);
        this.tvUpdate.setTag(null);
        this.vLine1.setTag(null);
        this.vLineMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Flag 0x10 by itself triggers every refresh block on the first pass, because each mask
        // includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. For example, 0x10 & 0x19 is nonzero,
                // so canUpdate is read and registered as well.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false and change nothing. A value of the wrong type for 9 or 106
        // throws ClassCastException from the cast.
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

    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean Bean) {
        // Flag 0x4 appears only in mask 0x14, so a new bean refreshes the two version texts and
        // nothing else.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
        // Flag 0x8 appears in masks 0x19 and 0x1a, so swapping the view model re-reads both
        // observable fields and moves their listeners to the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the indices passed to updateRegistration: 0 is canUpdate and 1 is
        // shareCarFlag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShareCarFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanUpdate, int fieldId) {
        // Only a whole-object notification marks the field dirty. The view is refreshed on the
        // next pass, not here.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareCarFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareCarFlag, int fieldId) {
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
        synchronized(this) {
            // The snapshot and reset happen under one lock, so bits set by a concurrent setter
            // stay for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCentralVersion = null;
        java.lang.Boolean viewModelCanUpdateGet1 = null;
        java.lang.Boolean viewModelShareCarFlagGet1 = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanUpdate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShareCarFlag = null;
        java.lang.String beanAlarmVersion = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean bean = mBean;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null bean leaves both strings null, and both text views are then set from
                // null.
                if (bean != null) {
                    // read bean.alarmVersion
                    beanAlarmVersion = bean.getAlarmVersion();
                    // read bean.centralVersion
                    beanCentralVersion = bean.getCentralVersion();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.canUpdate
                            viewModelCanUpdate = viewModel.canUpdate;
                        }
                        // Runs even when the view model is null, so a listener on the old field is
                        // removed rather than kept.
                        updateRegistration(0, viewModelCanUpdate);


                        if (viewModelCanUpdate != null) {
                            // read viewModel.canUpdate.get()
                            viewModelCanUpdateGet1 = viewModelCanUpdate.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.shareCarFlag
                            viewModelShareCarFlag = viewModel.shareCarFlag;
                        }
                        // Same as above for shareCarFlag, using local field id 1.
                        updateRegistration(1, viewModelShareCarFlag);


                        if (viewModelShareCarFlag != null) {
                            // read viewModel.shareCarFlag.get()
                            viewModelShareCarFlagGet1 = viewModelShareCarFlag.get();
                        }
                }
        }
        // Example: after only setBean, dirtyFlags is 0x4. This block runs, and the adapter blocks
        // guarded by 0x1a and 0x19 are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4g, beanCentralVersion);
            // tvBle shows alarmVersion, and tv4g shows centralVersion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBle, beanAlarmVersion);
        }
        // shareCarFlag drives the same adapter on tvUpdate and both divider lines, so they change
        // together.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.tvUpdate, viewModelShareCarFlagGet1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.vLine1, viewModelShareCarFlagGet1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.vLineMsg, viewModelShareCarFlagGet1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback3 is final and never changes, so it is attached only when all flags were
            // invalidated.
            this.tvUpdate.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs after the visibility call that also touches vLineMsg. In a pass where both run,
            // this adapter's effect on that view comes last.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareCanUpdate(this.vLineMsg, viewModelCanUpdateGet1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;



        // Copying mViewModel to a local means a concurrent setViewModel cannot change it between
        // the check and the call. Without a view model, the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canUpdate
        flag 1 (0x2L): viewModel.shareCarFlag
        flag 2 (0x4L): bean
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
