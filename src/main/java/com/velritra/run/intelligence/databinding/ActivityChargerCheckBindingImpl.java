/*
 * Connects the charger-check screen's views to a ChargerBean and a ChargerCheckViewModel. The
 * setters and the countdown-field listener each set a bit in mDirtyFlags under synchronized(this)
 * and request a rebind. executeBindings then takes and clears those bits, reads the bean's string
 * fields and the view model's countdown value, and hands them to the ViewAdapter static methods
 * for the three spinners and the text views. Clicks on the back icon and the close-charger text
 * come back through _internalCallbackOnClick by source id and go to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityChargerCheckBindingImpl extends ActivityChargerCheckBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that are found only by id take slots 11 to 21 of the bindings array. Slots 0 to 10
        // hold the root and the ten bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 11);
        sViewsWithIds.put(R.id.iv_chager, 12);
        sViewsWithIds.put(R.id.tv_tip_content, 13);
        sViewsWithIds.put(R.id.cl_question_msg_cuntomer, 14);
        sViewsWithIds.put(R.id.tv_temperature_tip, 15);
        sViewsWithIds.put(R.id.tv_temperature_tip_title, 16);
        sViewsWithIds.put(R.id.iv_chager_iv, 17);
        sViewsWithIds.put(R.id.cl_list, 18);
        sViewsWithIds.put(R.id.tv_dur, 19);
        sViewsWithIds.put(R.id.tv_cur, 20);
        sViewsWithIds.put(R.id.tv_vol, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The source ids 1 and 2 given in the constructor link these two listeners to the switch cases
     * in _internalCallbackOnClick. mCallback601 is attached to ivBack and mCallback602 to
     * tvCloseCharger.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback601;
    @Nullable
    private final android.view.View.OnClickListener mCallback602;

    public ActivityChargerCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slot indexes 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChargerCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches: slot 0 is
        // viewModel.cunDownNum. The casts must stay in the same order as the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            );
        // Tags on the bound views are cleared once mapBindings has used them to fill their slots,
        // and setRootTag then marks the root as owned by this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sk1.setTag(null);
        this.sk2.setTag(null);
        this.sk3.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvCloseCharger.setTag(null);
        this.tvTempTipTitle.setTag(null);
        this.tvTemperature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback601 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback602 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x8, so the first executeBindings attaches the click listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already reaches every block. For
                // example, 0x8 & 0xa = 0x8 and 0x8 & 0xd = 0x8, so both the bean block and the
                // countdown block run.
                mDirtyFlags = 0x8L;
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
        // Variable id 9 selects the bean and 106 selects the view model. Any other id leaves both
        // unchanged and returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_temp.bean.ChargerBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_temp.bean.ChargerBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x2 causes the bean block (mask 0xa) to run again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls inside mask 0xd only. A new view model therefore re-registers and
            // re-reads cunDownNum but leaves the bean-driven views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings registers through updateRegistration(0,
        // ...). Other slot ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true, which asks the base class for a rebind.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.control_temp.bean.ChargerBean bean = mBean;
        com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckViewModel viewModel = mViewModel;
        java.lang.String beanRealTimeOutputCurrent = null;
        java.lang.String beanRealTimeOutputVoltage = null;
        java.lang.String beanStatus = null;
        java.lang.String beanThisChargingTime = null;
        java.lang.String beanTemperature = null;
        java.lang.String beanIndicatorLightStatus = null;
        java.lang.String beanTurnGreenLightFunc = null;
        java.lang.Integer viewModelCunDownNumInt1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCunDownNum = null;

        // Mask 0xa is the bean flag 0x2 plus the full flag 0x8. When bean is null, all seven
        // strings stay null and are still passed to the adapters below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (bean != null) {
                    // read bean.realTimeOutputCurrent
                    beanRealTimeOutputCurrent = bean.getRealTimeOutputCurrent();
                    // read bean.realTimeOutputVoltage
                    beanRealTimeOutputVoltage = bean.getRealTimeOutputVoltage();
                    // read bean.turnGreenLightFunc
                    beanTurnGreenLightFunc = bean.getTurnGreenLightFunc();
                    // read bean.temperature
                    beanTemperature = bean.getTemperature();
                    // read bean.indicatorLightStatus
                    beanIndicatorLightStatus = bean.getIndicatorLightStatus();
                    // read bean.thisChargingTime
                    beanThisChargingTime = bean.getThisChargingTime();
                    // read bean.status
                    beanStatus = bean.getStatus();
                }
        }
        // Mask 0xd is the countdown flag 0x1, the view-model flag 0x4 and the full flag 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.cunDownNum
                    viewModelCunDownNum = viewModel.cunDownNum;
                }
                // This runs even when the field is null, so slot 0 tracks whichever cunDownNum the
                // current view model holds, or none.
                updateRegistration(0, viewModelCunDownNum);


                // With no view model or no field, viewModelCunDownNumInt1 stays a null Integer and
                // is passed on as null.
                if (viewModelCunDownNum != null) {
                    // read viewModel.cunDownNum.get()
                    viewModelCunDownNumInt1 = viewModelCunDownNum.get();
                }
        }
        // The listeners are attached only on full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback601);
            this.tvCloseCharger.setOnClickListener(mCallback602);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All three spinners and tv1 to tv3 get the same countdown value. Only the constant
            // differs: 3, 2 and 1 in order.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk1, viewModelCunDownNumInt1, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk2, viewModelCunDownNumInt1, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk3, viewModelCunDownNumInt1, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv1, viewModelCunDownNumInt1, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv2, viewModelCunDownNumInt1, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv3, viewModelCunDownNumInt1, 1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // This block runs after the countdown block. In a pass with flag 0x8, tv1 to tv3 are
            // handled here after setTempCheckTV has already been called on them.
            com.velritra.run.intelligence.model.util.ViewAdapter.setChargerCheckCT(this.tv1, beanThisChargingTime, beanStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChargerCheckOC(this.tv2, beanRealTimeOutputCurrent, beanStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChargerCheckV(this.tv3, beanRealTimeOutputVoltage, beanStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChargerCheckTipClose(this.tvCloseCharger, beanStatus, beanIndicatorLightStatus, beanTurnGreenLightFunc);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChargerCheckTipContent(this.tvTempTipTitle, beanStatus, beanIndicatorLightStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setChargerCheckT(this.tvTemperature, beanTemperature, beanStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from ivBack and 2 from tvCloseCharger. Both cases call the same
        // onClick and pass the clicked view, so the view model tells them apart by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // If no view model has been set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as case 1, this time for the close-charger text.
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
        flag 0 (0x1L): viewModel.cunDownNum
        flag 1 (0x2L): bean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
