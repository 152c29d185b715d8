/*
 * Binds a firmware-version screen: three version strings from a FirmVersionBean fill three text
 * views, and two Boolean observable fields on an EVBikeInfoDetailViewModel set the state of the
 * update button and its divider lines. Setters and field-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. Clicks on tvUpdate go through a
 * click wrapper back into this object and on to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback listener so the click wrapper made in the constructor can send tvUpdate
 * clicks back to _internalCallbackOnClick.
 */
public class FragmentCarMsgRevisionFirmwareC39BindingImpl extends FragmentCarMsgRevisionFirmwareC39Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array. Slots 7 to 17 are views found
        // by id alone; slots 0 to 6 are the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.hs_content, 7);
        sViewsWithIds.put(R.id.cl_4g, 8);
        sViewsWithIds.put(R.id.iv_4g, 9);
        sViewsWithIds.put(R.id.tv_4g_title, 10);
        sViewsWithIds.put(R.id.cl_ble, 11);
        sViewsWithIds.put(R.id.iv_ble, 12);
        sViewsWithIds.put(R.id.tv_ble_title, 13);
        sViewsWithIds.put(R.id.cl_control, 14);
        sViewsWithIds.put(R.id.iv_control, 15);
        sViewsWithIds.put(R.id.tv_control_title, 16);
        sViewsWithIds.put(R.id.v_line2, 17);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentCarMsgRevisionFirmwareC39BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 passed to mapBindings is the slot count, which must be one more than the highest
        // slot in sViewsWithIds (17).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCarMsgRevisionFirmwareC39BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch. It matches local field
        // ids 0 and 1, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[5]
            );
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
        // Sets only flag 0x10, and every mask in executeBindings includes that bit. As a result,
        // the first pass fills all texts and visibility and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 9 and 106 are the binding ids for bean and viewModel. Any other id leaves the
        // binding untouched and returns false. A value of the wrong class fails the cast with a
        // ClassCastException.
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
        // Flag 0x4 reaches the text refresh through mask 0x14 but is in neither view-model mask. A
        // new bean therefore never re-reads canUpdate or shareCarFlag.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
        // Flag 0x8 is in both masks 0x19 and 0x1a, so a new view model re-reads and re-registers
        // both observable fields. The version texts stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 for canUpdate and 1 for
        // shareCarFlag. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShareCarFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanUpdate, int fieldId) {
        // Only a whole-object change notification is handled. The bit it sets is picked up on the
        // next executeBindings pass, and returning true reports that the change mattered.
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
            // Reading and clearing the flags together under the lock keeps later changes from
            // being lost. A change that lands during this pass sets fresh bits, and a later pass
            // handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanFxVersion = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean bean = mBean;
        java.lang.String beanCentralVersion = null;
        java.lang.Boolean viewModelCanUpdateGet1 = null;
        java.lang.Boolean viewModelShareCarFlagGet1 = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanUpdate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShareCarFlag = null;
        java.lang.String beanBleVersion = null;

        if ((dirtyFlags & 0x14L) != 0) {



                // With a null bean, all three strings stay null and the text views are set from
                // null.
                if (bean != null) {
                    // read bean.fxVersion
                    beanFxVersion = bean.getFxVersion();
                    // read bean.bleVersion
                    beanBleVersion = bean.getBleVersion();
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
                        // Registration runs even when viewModel or its field is null. This way a
                        // listener on the previous view model's field is replaced or dropped
                        // rather than left attached.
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
                        updateRegistration(1, viewModelShareCarFlag);


                        if (viewModelShareCarFlag != null) {
                            // read viewModel.shareCarFlag.get()
                            viewModelShareCarFlagGet1 = viewModelShareCarFlag.get();
                        }
                }
        }
        // Example: after only setBean, dirtyFlags is 0x4. This block runs, while 0x4 & 0x1a and
        // 0x4 & 0x19 are both zero, so the visibility adapters are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4g, beanCentralVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBle, beanBleVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControl, beanFxVersion);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.tvUpdate, viewModelShareCarFlagGet1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.vLine1, viewModelShareCarFlagGet1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpdateVis(this.vLineMsg, viewModelShareCarFlagGet1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is a final field that is never replaced, so it is attached only on a
            // full invalidation.
            this.tvUpdate.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This adapter also writes to vLineMsg and runs after the visibility call above. In a
            // pass where both run, its effect on that view comes last.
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



        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call. With no view model, a click does nothing.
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
