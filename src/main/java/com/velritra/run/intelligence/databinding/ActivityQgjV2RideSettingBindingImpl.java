/*
 * Binds a ride-setting layout to a QgjV2RideSettingViewModel: it locates 93 views once, watches 27
 * ObservableField members of the view model, and pushes their values into the views through static
 * ViewAdapter helpers. A field change or a new view model sets bits in mDirtyFlags and requests a
 * rebind; executeBindings then takes and clears those bits, re-reads only the fields behind them
 * and calls only the matching adapters. Clicks go the other way: seventeen listeners carry a
 * source id into _internalCallbackOnClick, which passes the clicked view to the view model's
 * onClick. Every read or write of mDirtyFlags happens under this binding's lock.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

/**
 * The views it writes to, such as clTcs or laRef, are fields of the parent binding filled through
 * the super constructor; implementing the callback Listener lets each click listener built below
 * call back into this object with its numeric source id.
 */
public class ActivityQgjV2RideSettingBindingImpl extends ActivityQgjV2RideSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings receives null here instead of include
     * descriptors.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view found by id to its slot in the bindings array; these slots
     * run from 45 to 92, while slots 0 to 44 hold the root and exactly the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once for the class and shared by every instance; keys are R.id values and values
        // are array slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: cl_title goes to slot 45, which the private constructor passes to the parent as
        // its fifteenth ConstraintLayout argument.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 45);
        // cl_ble lands in slot 46, passed as the second ConstraintLayout; the low-battery row
        // below takes slots 47 to 50, its container first.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_ble, 46);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_low_battery_cycling, 47);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_low_battery_cycling, 48);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_low_battery_cycling, 49);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_low_battery_cycling_tip, 50);
        // Each later feature row adds three views in the order icon, label, tip, so slots climb by
        // three per row, from 51 for the first icon to 80 for the last tip.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_tcs, 51);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tcs, 52);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tcs_tip, 53);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_start_reduction_flow, 54);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_start_reduction_flow, 55);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_start_reduction_flow_tip, 56);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_permanent_cloud_power, 57);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_permanent_cloud_power, 58);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_permanent_cloud_power_tip, 59);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_set_speed, 60);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_set_speed, 61);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_set_speed_tip, 62);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_hill_descent_control, 63);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_descent_control, 64);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_descent_control_tip, 65);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_soft_hard_start, 66);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_soft_hard_start, 67);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_soft_hard_start_tip, 68);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_power_default_gear, 69);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_default_gear, 70);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_default_gear_tip, 71);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_anti_slip_slope, 72);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_anti_slip_slope, 73);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_anti_slip_slope_tip, 74);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_hill_parking, 75);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_parking, 76);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_parking_tip, 77);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_nitro_func, 78);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_nitro_func, 79);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_nitro_func_tip, 80);
        // cl_refresh takes slot 81, the tenth ConstraintLayout handed to the parent.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_refresh, 81);
        // tv_m_1 to tv_m_11 take slots 82 to 92; the parent receives them as 82, 91, 92 and then
        // 83 to 90, so tv_m_10 and tv_m_11 sit right after tv_m_1 in its argument list.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_1, 82);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_2, 83);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_3, 84);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_4, 85);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_5, 86);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_6, 87);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_7, 88);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_8, 89);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_9, 90);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_10, 91);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_m_11, 92);
    }
    /**
     * Root layout from slot 0, held in this class rather than passed to the parent; its tag is
     * cleared before setRootTag marks it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One of eleven plain views in slots 3, 6, 9, 12, 15, 18, 21, 24, 28, 32 and 35;
     * executeBindings only ever sets their visibility, all from the same isBleLogin value.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.view.View mboundView35;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Click listener with source id 7, attached to clHillDescentControl; the number in a
     * callback's name differs from the source id it carries.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback568;
    /**
     * Source id 11, attached to ivAntiSlipSlopeSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback572;
    /**
     * Source id 8, attached to clSoftHardStart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback569;
    /**
     * Source id 12, attached to tvHillParkingCare.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback573;
    /**
     * Source id 5, attached to ivPermanentCloudPowerSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback566;
    /**
     * Source id 17, attached to tvRefresh2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback578;
    /**
     * Source id 9, attached to clPowerDefaultGear.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback570;
    /**
     * Source id 6, attached to ivSetSpeedSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback567;
    /**
     * Source id 10, attached to tvAntiSlipSlopeCare.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback571;
    /**
     * Source id 3, attached to ivTcsSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback564;
    /**
     * Source id 15, attached to tvRefresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback576;
    /**
     * Source id 16, attached to tvReadFail.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback577;
    /**
     * Source id 4, attached to ivStartReductionFlowSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback565;
    /**
     * Source id 1, attached to ivBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback562;
    /**
     * Source id 13, attached to ivHillParkingSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback574;
    /**
     * Source id 2, attached to ivLowBatteryCyclingSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback563;
    /**
     * Source id 14, attached to ivNitroFuncSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback575;

    /**
     * Entry point after inflation: mapBindings walks the inflated tree once and fills a 93-slot
     * array, using view tags for slots 0 to 44 and sViewsWithIds for 45 to 92, before the private
     * constructor hands the slots out.
     */
    public ActivityQgjV2RideSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * The 27 tells the parent how many observable slots this binding registers, matching
     * onFieldChange's cases 0 to 26 and dirty flags 0 to 26; each cast throws ClassCastException
     * if the layout's view in that slot has another type.
     */
    private ActivityQgjV2RideSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[44]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            );
        // Clears the tag each bound view carried for mapBindings once the view has been located;
        // every view cleared here lives in a slot below 45.
        this.clAntiSlipSlope.setTag(null);
        this.clHillDescentControl.setTag(null);
        this.clHillParking.setTag(null);
        this.clMethod.setTag(null);
        this.clNitroFunc.setTag(null);
        this.clPermanentCloudPower.setTag(null);
        this.clPowerDefaultGear.setTag(null);
        this.clSetSpeed.setTag(null);
        this.clSoftHardStart.setTag(null);
        this.clStartReductionFlow.setTag(null);
        this.clTcs.setTag(null);
        this.ivAntiSlipSlopeSwitch.setTag(null);
        this.ivBack.setTag(null);
        this.ivHillParkingSwitch.setTag(null);
        this.ivLowBatteryCyclingSwitch.setTag(null);
        this.ivNitroFuncSwitch.setTag(null);
        this.ivPermanentCloudPowerSwitch.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRefresh2.setTag(null);
        this.ivSetSpeedSwitch.setTag(null);
        this.ivStartReductionFlowSwitch.setTag(null);
        this.ivTcsSwitch.setTag(null);
        this.laRef.setTag(null);
        this.laRef2.setTag(null);
        // The root and the eleven plain views are stored in this class's own fields and cleared
        // the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tv1.setTag(null);
        this.tvAntiSlipSlopeCare.setTag(null);
        this.tvHillDescentControlTime.setTag(null);
        this.tvHillParkingCare.setTag(null);
        this.tvPowerDefaultGearTime.setTag(null);
        this.tvReadFail.setTag(null);
        this.tvRefresh.setTag(null);
        this.tvRefresh2.setTag(null);
        this.tvSoftHardStartTime.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback568 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        // Each listener keeps a reference to this binding and its fixed source id, and on a click
        // calls _internalCallbackOnClick with that id and the clicked view; they are built once
        // and reused across every rebind.
        mCallback572 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback569 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback573 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback566 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback578 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback570 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback567 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback571 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback564 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback576 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback577 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback565 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback562 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback574 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback563 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback575 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        // Runs last so every view field and listener exists before the first pass is requested; it
        // also replaces the all-ones start value of mDirtyFlags with flag 28 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next pass share one pass.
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Tells anyone observing this binding that its viewModel property, id 106, has changed.
        notifyPropertyChanged(106);
        // Asks for a pass instead of binding at once, so a new view model and field changes
        // arriving together collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast matches the field type that executeBindings registers in the same
                // slot, so a slot number and its handler must change together.
                return onChangeViewModelIsLbc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTcs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPcp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsHdc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSrfType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAntiSlipSlope((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsNf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHdcType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRefType2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelLbcType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPdgType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelRefType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelSsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelNfType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsHp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsSlipSlope((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelTcsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsPdg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelHillParking((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelIsSs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelIsHillParking((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelShsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelIsAss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelIsSrf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelPcpType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelIsShs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change counts: ObservableField.set notifies with BR._all, and any other
     * field id is ignored with false. Flag 0 (0x1) feeds clMethod's visibility and sends the
     * shared nine-field read block through again on the next pass.
     */
    private boolean onChangeViewModelIsLbc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 1 (0x2) drives clTcs's visibility and clMethod's once the next pass re-reads isTcs.
     */
    private boolean onChangeViewModelIsTcs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 2 (0x4) drives clPermanentCloudPower's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsPcp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 3 (0x8) drives clHillDescentControl's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsHdc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 4 (0x10) drives the image of ivStartReductionFlowSwitch; a null srfType value reaches
     * the adapter as false.
     */
    private boolean onChangeViewModelSrfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSrfType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 5 (0x20) drives the visibility of the eleven plain views at once; mboundView0 is not
     * among them.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 6 (0x40) drives ivAntiSlipSlopeSwitch through setFunctionIsCheckedImgIn with the
     * Integer exactly as read, null included.
     */
    private boolean onChangeViewModelAntiSlipSlope(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 7 (0x80) drives clNitroFunc's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsNf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 8 (0x100) drives the String passed to setQgjSettingHdc for tvHillDescentControlTime.
     */
    private boolean onChangeViewModelHdcType(androidx.databinding.ObservableField<java.lang.String> ViewModelHdcType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 9 (0x200) drives both ivRefresh2 and the animation view laRef2 from the same Integer.
     */
    private boolean onChangeViewModelRefType2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 10 (0x400) drives ivLowBatteryCyclingSwitch, with a null value read as false.
     */
    private boolean onChangeViewModelLbcType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLbcType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 11 (0x800) drives tvPowerDefaultGearTime through setQgjSettingPdg.
     */
    private boolean onChangeViewModelPdgType(androidx.databinding.ObservableField<java.lang.String> ViewModelPdgType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 12 (0x1000) drives ivRefresh and laRef together.
     */
    private boolean onChangeViewModelRefType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 13 (0x2000) drives ivSetSpeedSwitch, with a null value read as false.
     */
    private boolean onChangeViewModelSsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 14 (0x4000) drives ivNitroFuncSwitch, with a null value read as false.
     */
    private boolean onChangeViewModelNfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNfType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 15 (0x8000) feeds two adapters, clMethod and clHillParking, so the next pass re-reads
     * the other clMethod inputs and isHillParking as well as isHp itself.
     */
    private boolean onChangeViewModelIsHp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 16 (0x10000) drives clAntiSlipSlope, whose adapter also takes isAss, so isAss is
     * re-read with it while clMethod is left alone.
     */
    private boolean onChangeViewModelIsSlipSlope(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSlipSlope, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 17 (0x20000) drives ivTcsSwitch, with a null value read as false.
     */
    private boolean onChangeViewModelTcsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTcsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 18 (0x40000) drives clPowerDefaultGear's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsPdg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 19 (0x80000) drives ivHillParkingSwitch through setFunctionIsCheckedImgIn.
     */
    private boolean onChangeViewModelHillParking(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 20 (0x100000) drives clSetSpeed's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsSs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 21 (0x200000) drives clHillParking together with isHp, so isHp is re-read with it even
     * though clMethod is not rebound.
     */
    private boolean onChangeViewModelIsHillParking(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 22 (0x400000) drives tvSoftHardStartTime; this Boolean is passed boxed, so a null
     * reaches setQgjSettingShs unchanged.
     */
    private boolean onChangeViewModelShsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 23 (0x800000) feeds clMethod and clAntiSlipSlope, pulling in the other clMethod inputs
     * and isSlipSlope on the next pass.
     */
    private boolean onChangeViewModelIsAss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 24 (0x1000000) drives clStartReductionFlow's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsSrf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSrf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 25 (0x2000000) drives ivPermanentCloudPowerSwitch, with a null value read as false.
     */
    private boolean onChangeViewModelPcpType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPcpType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Flag 26 (0x4000000) drives clSoftHardStart's visibility and clMethod's.
     */
    private boolean onChangeViewModelIsShs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that lands during this pass
        // sets a fresh bit and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; a setViewModel after this point sets flag 27 and is applied on the
        // following pass.
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
        // All locals start null or false; if viewModel is null they stay so, every slot is
        // re-registered with null, and the adapters receive null or false.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLbc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTcs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPcp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHdc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPdg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSrf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSrfType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAntiSlipSlope = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHdcType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefType2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLbcType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPdgType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSsType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNfType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSlipSlope = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTcsType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShsType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAss = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPcpType = null;
        // Most values stay boxed and are null when their field holds null; the six switch-image
        // flags srfType, lbcType, ssType, nfType, tcsType and pcpType are additionally unboxed,
        // with null becoming false.
        java.lang.Boolean viewModelIsLbcGetValue = null;
        java.lang.Boolean viewModelIsTcsGetValue = null;
        java.lang.Boolean viewModelIsPcpGetValue = null;
        java.lang.Boolean viewModelIsHdcGetValue = null;
        java.lang.Boolean viewModelIsNfGetValue = null;
        java.lang.Boolean viewModelIsPdgGetValue = null;
        java.lang.Boolean viewModelIsSsGetValue = null;
        java.lang.Boolean viewModelIsSrfGetValue = null;
        java.lang.Boolean viewModelIsShsGetValue = null;
        java.lang.Boolean viewModelSrfTypeGet = null;
        boolean viewModelSrfTypeGetValue = false;
        java.lang.Boolean viewModelIsBleLoginGetValue = null;
        java.lang.Integer viewModelAntiSlipSlopeGetValue = null;
        java.lang.String viewModelHdcTypeGetValue = null;
        java.lang.Integer viewModelRefType2GetValue = null;
        java.lang.Boolean viewModelLbcTypeGet = null;
        boolean viewModelLbcTypeGetValue = false;
        java.lang.String viewModelPdgTypeGetValue = null;
        java.lang.Integer viewModelRefTypeGetValue = null;
        java.lang.Boolean viewModelSsTypeGet = null;
        boolean viewModelSsTypeGetValue = false;
        java.lang.Boolean viewModelNfTypeGet = null;
        boolean viewModelNfTypeGetValue = false;
        java.lang.Boolean viewModelIsHpGetValue = null;
        java.lang.Boolean viewModelIsSlipSlopeGetValue = null;
        java.lang.Boolean viewModelTcsTypeGet = null;
        boolean viewModelTcsTypeGetValue = false;
        java.lang.Integer viewModelHillParkingGetValue = null;
        java.lang.Boolean viewModelIsHillParkingGetValue = null;
        java.lang.Boolean viewModelShsTypeGetValue = null;
        java.lang.Boolean viewModelIsAssGetValue = null;
        java.lang.Boolean viewModelPcpTypeGet = null;
        boolean viewModelPcpTypeGetValue = false;

        // 0x1fffffff covers bits 0 to 28, every flag this class sets, so any pending bit enters
        // the read section.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // 0x1d94808f is flags 0, 1, 2, 3, 7, 15, 18, 20, 23, 24 and 26 plus 27 and 28: exactly
            // the eleven inputs of setQgjEcuMethodVis. This block reads nine of them; isHp and
            // isAss have wider masks of their own because each also feeds a second adapter.
            if ((dirtyFlags & 0x1d94808fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLbc
                        viewModelIsLbc = viewModel.isLbc;
                        // read viewModel.isTcs
                        viewModelIsTcs = viewModel.isTcs;
                        // read viewModel.isPcp
                        viewModelIsPcp = viewModel.isPcp;
                        // read viewModel.isHdc
                        viewModelIsHdc = viewModel.isHdc;
                        // read viewModel.isNf
                        viewModelIsNf = viewModel.isNf;
                        // read viewModel.isPdg
                        viewModelIsPdg = viewModel.isPdg;
                        // read viewModel.isSs
                        viewModelIsSs = viewModel.isSs;
                        // read viewModel.isSrf
                        viewModelIsSrf = viewModel.isSrf;
                        // read viewModel.isShs
                        viewModelIsShs = viewModel.isShs;
                    }
                    // Ties each field to its listener slot, the same number onFieldChange switches
                    // on; registering another object in a slot moves the listener there, and a
                    // null leaves the slot without one.
                    updateRegistration(0, viewModelIsLbc);
                    updateRegistration(1, viewModelIsTcs);
                    updateRegistration(2, viewModelIsPcp);
                    updateRegistration(3, viewModelIsHdc);
                    updateRegistration(7, viewModelIsNf);
                    updateRegistration(18, viewModelIsPdg);
                    updateRegistration(20, viewModelIsSs);
                    updateRegistration(24, viewModelIsSrf);
                    updateRegistration(26, viewModelIsShs);


                    // Values are read only from fields that exist; a missing field leaves its
                    // value null for the adapter.
                    if (viewModelIsLbc != null) {
                        // read viewModel.isLbc.get()
                        viewModelIsLbcGetValue = viewModelIsLbc.get();
                    }
                    if (viewModelIsTcs != null) {
                        // read viewModel.isTcs.get()
                        viewModelIsTcsGetValue = viewModelIsTcs.get();
                    }
                    if (viewModelIsPcp != null) {
                        // read viewModel.isPcp.get()
                        viewModelIsPcpGetValue = viewModelIsPcp.get();
                    }
                    if (viewModelIsHdc != null) {
                        // read viewModel.isHdc.get()
                        viewModelIsHdcGetValue = viewModelIsHdc.get();
                    }
                    if (viewModelIsNf != null) {
                        // read viewModel.isNf.get()
                        viewModelIsNfGetValue = viewModelIsNf.get();
                    }
                    if (viewModelIsPdg != null) {
                        // read viewModel.isPdg.get()
                        viewModelIsPdgGetValue = viewModelIsPdg.get();
                    }
                    if (viewModelIsSs != null) {
                        // read viewModel.isSs.get()
                        viewModelIsSsGetValue = viewModelIsSs.get();
                    }
                    if (viewModelIsSrf != null) {
                        // read viewModel.isSrf.get()
                        viewModelIsSrfGetValue = viewModelIsSrf.get();
                    }
                    if (viewModelIsShs != null) {
                        // read viewModel.isShs.get()
                        viewModelIsShsGetValue = viewModelIsShs.get();
                    }
            }
            // 0x18000010 is flag 4 with the view-model and invalidate bits.
            if ((dirtyFlags & 0x18000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.srfType
                        viewModelSrfType = viewModel.srfType;
                    }
                    updateRegistration(4, viewModelSrfType);


                    if (viewModelSrfType != null) {
                        // read viewModel.srfType.get()
                        viewModelSrfTypeGet = viewModelSrfType.get();
                    }
                    // Turns a null srfType value into false, so setQgjIVSettingType receives a
                    // primitive boolean.
                    viewModelSrfTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSrfTypeGet);
            }
            // 0x18000020 is flag 5; this Boolean stays boxed and may be null.
            if ((dirtyFlags & 0x18000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBleLogin
                        viewModelIsBleLogin = viewModel.isBleLogin;
                    }
                    updateRegistration(5, viewModelIsBleLogin);


                    if (viewModelIsBleLogin != null) {
                        // read viewModel.isBleLogin.get()
                        viewModelIsBleLoginGetValue = viewModelIsBleLogin.get();
                    }
            }
            // 0x18000040 is flag 6; the Integer goes to the adapter unconverted.
            if ((dirtyFlags & 0x18000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.antiSlipSlope
                        viewModelAntiSlipSlope = viewModel.antiSlipSlope;
                    }
                    updateRegistration(6, viewModelAntiSlipSlope);


                    if (viewModelAntiSlipSlope != null) {
                        // read viewModel.antiSlipSlope.get()
                        viewModelAntiSlipSlopeGetValue = viewModelAntiSlipSlope.get();
                    }
            }
            // 0x18000100 is flag 8; the String may be null.
            if ((dirtyFlags & 0x18000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hdcType
                        viewModelHdcType = viewModel.hdcType;
                    }
                    updateRegistration(8, viewModelHdcType);


                    if (viewModelHdcType != null) {
                        // read viewModel.hdcType.get()
                        viewModelHdcTypeGetValue = viewModelHdcType.get();
                    }
            }
            // 0x18000200 is flag 9; this one value feeds both ivRefresh2 and laRef2.
            if ((dirtyFlags & 0x18000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refType2
                        viewModelRefType2 = viewModel.refType2;
                    }
                    updateRegistration(9, viewModelRefType2);


                    if (viewModelRefType2 != null) {
                        // read viewModel.refType2.get()
                        viewModelRefType2GetValue = viewModelRefType2.get();
                    }
            }
            // 0x18000400 is flag 10.
            if ((dirtyFlags & 0x18000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lbcType
                        viewModelLbcType = viewModel.lbcType;
                    }
                    updateRegistration(10, viewModelLbcType);


                    if (viewModelLbcType != null) {
                        // read viewModel.lbcType.get()
                        viewModelLbcTypeGet = viewModelLbcType.get();
                    }
                    // A null lbcType value becomes false.
                    viewModelLbcTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLbcTypeGet);
            }
            // 0x18000800 is flag 11; the String may be null.
            if ((dirtyFlags & 0x18000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pdgType
                        viewModelPdgType = viewModel.pdgType;
                    }
                    updateRegistration(11, viewModelPdgType);


                    if (viewModelPdgType != null) {
                        // read viewModel.pdgType.get()
                        viewModelPdgTypeGetValue = viewModelPdgType.get();
                    }
            }
            // 0x18001000 is flag 12; this one value feeds both ivRefresh and laRef.
            if ((dirtyFlags & 0x18001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refType
                        viewModelRefType = viewModel.refType;
                    }
                    updateRegistration(12, viewModelRefType);


                    if (viewModelRefType != null) {
                        // read viewModel.refType.get()
                        viewModelRefTypeGetValue = viewModelRefType.get();
                    }
            }
            // 0x18002000 is flag 13.
            if ((dirtyFlags & 0x18002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssType
                        viewModelSsType = viewModel.ssType;
                    }
                    updateRegistration(13, viewModelSsType);


                    if (viewModelSsType != null) {
                        // read viewModel.ssType.get()
                        viewModelSsTypeGet = viewModelSsType.get();
                    }
                    // A null ssType value becomes false.
                    viewModelSsTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSsTypeGet);
            }
            // 0x18004000 is flag 14.
            if ((dirtyFlags & 0x18004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nfType
                        viewModelNfType = viewModel.nfType;
                    }
                    updateRegistration(14, viewModelNfType);


                    if (viewModelNfType != null) {
                        // read viewModel.nfType.get()
                        viewModelNfTypeGet = viewModelNfType.get();
                    }
                    // A null nfType value becomes false.
                    viewModelNfTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNfTypeGet);
            }
            // 0x1db4808f is the clMethod mask plus flag 21: isHp is re-read whenever clMethod or
            // clHillParking will be rebound, since both take it and an unread local would reach
            // them as null.
            if ((dirtyFlags & 0x1db4808fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHp
                        viewModelIsHp = viewModel.isHp;
                    }
                    updateRegistration(15, viewModelIsHp);


                    if (viewModelIsHp != null) {
                        // read viewModel.isHp.get()
                        viewModelIsHpGetValue = viewModelIsHp.get();
                    }
            }
            // 0x18810000 is flags 16 and 23 with the shared bits: a change to either isSlipSlope
            // or isAss rebinds clAntiSlipSlope, which needs both, so isSlipSlope is read in both
            // cases.
            if ((dirtyFlags & 0x18810000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSlipSlope
                        viewModelIsSlipSlope = viewModel.isSlipSlope;
                    }
                    updateRegistration(16, viewModelIsSlipSlope);


                    if (viewModelIsSlipSlope != null) {
                        // read viewModel.isSlipSlope.get()
                        viewModelIsSlipSlopeGetValue = viewModelIsSlipSlope.get();
                    }
            }
            // 0x18020000 is flag 17.
            if ((dirtyFlags & 0x18020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tcsType
                        viewModelTcsType = viewModel.tcsType;
                    }
                    updateRegistration(17, viewModelTcsType);


                    if (viewModelTcsType != null) {
                        // read viewModel.tcsType.get()
                        viewModelTcsTypeGet = viewModelTcsType.get();
                    }
                    // A null tcsType value becomes false.
                    viewModelTcsTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTcsTypeGet);
            }
            // 0x18080000 is flag 19; the Integer stays boxed.
            if ((dirtyFlags & 0x18080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hillParking
                        viewModelHillParking = viewModel.hillParking;
                    }
                    updateRegistration(19, viewModelHillParking);


                    if (viewModelHillParking != null) {
                        // read viewModel.hillParking.get()
                        viewModelHillParkingGetValue = viewModelHillParking.get();
                    }
            }
            // 0x18208000 is flags 15 and 21, the two inputs of clHillParking's adapter.
            if ((dirtyFlags & 0x18208000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHillParking
                        viewModelIsHillParking = viewModel.isHillParking;
                    }
                    updateRegistration(21, viewModelIsHillParking);


                    if (viewModelIsHillParking != null) {
                        // read viewModel.isHillParking.get()
                        viewModelIsHillParkingGetValue = viewModelIsHillParking.get();
                    }
            }
            // 0x18400000 is flag 22; there is no unboxing here, so shsType's value may stay null.
            if ((dirtyFlags & 0x18400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shsType
                        viewModelShsType = viewModel.shsType;
                    }
                    updateRegistration(22, viewModelShsType);


                    if (viewModelShsType != null) {
                        // read viewModel.shsType.get()
                        viewModelShsTypeGetValue = viewModelShsType.get();
                    }
            }
            // 0x1d95808f is the clMethod mask plus flag 16, so isAss is read for clMethod and for
            // clAntiSlipSlope. Example: setting isSlipSlope raises bit 16, which runs this block,
            // the isSlipSlope block and the clAntiSlipSlope adapter, but not the nine-field block
            // or clMethod.
            if ((dirtyFlags & 0x1d95808fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAss
                        viewModelIsAss = viewModel.isAss;
                    }
                    updateRegistration(23, viewModelIsAss);


                    if (viewModelIsAss != null) {
                        // read viewModel.isAss.get()
                        viewModelIsAssGetValue = viewModelIsAss.get();
                    }
            }
            // 0x1a000000 is flag 25.
            if ((dirtyFlags & 0x1a000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pcpType
                        viewModelPcpType = viewModel.pcpType;
                    }
                    updateRegistration(25, viewModelPcpType);


                    if (viewModelPcpType != null) {
                        // read viewModel.pcpType.get()
                        viewModelPcpTypeGet = viewModelPcpType.get();
                    }
                    // A null pcpType value becomes false.
                    viewModelPcpTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPcpTypeGet);
            }
        }
        // Same mask as the isSlipSlope read, and isAss's read mask contains it, so both arguments
        // are freshly read whenever this runs.
        if ((dirtyFlags & 0x18810000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clAntiSlipSlope, viewModelIsAssGetValue, viewModelIsSlipSlopeGetValue);
        }
        // Flag 28 alone: the listeners and tv1's fixed text are set only after invalidateAll,
        // never for a field or view-model change; the listeners need no rebinding because they
        // look up mViewModel at click time.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.clHillDescentControl.setOnClickListener(mCallback568);
            this.clPowerDefaultGear.setOnClickListener(mCallback570);
            this.clSoftHardStart.setOnClickListener(mCallback569);
            this.ivAntiSlipSlopeSwitch.setOnClickListener(mCallback572);
            // ivBack gets source id 1; the other views here take ids 2 to 17 through their own
            // listeners.
            this.ivBack.setOnClickListener(mCallback562);
            this.ivHillParkingSwitch.setOnClickListener(mCallback574);
            this.ivLowBatteryCyclingSwitch.setOnClickListener(mCallback563);
            this.ivNitroFuncSwitch.setOnClickListener(mCallback575);
            this.ivPermanentCloudPowerSwitch.setOnClickListener(mCallback566);
            this.ivSetSpeedSwitch.setOnClickListener(mCallback567);
            this.ivStartReductionFlowSwitch.setOnClickListener(mCallback565);
            this.ivTcsSwitch.setOnClickListener(mCallback564);
            // Passes the string resource text, looked up through tv1's own resources, to
            // setTvEcuUpdateRefresh.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvEcuUpdateRefresh(this.tv1, this.tv1.getResources().getString(R.string.tv_ecu_update));
            this.tvAntiSlipSlopeCare.setOnClickListener(mCallback571);
            this.tvHillParkingCare.setOnClickListener(mCallback573);
            this.tvReadFail.setOnClickListener(mCallback577);
            this.tvRefresh.setOnClickListener(mCallback576);
            this.tvRefresh2.setOnClickListener(mCallback578);
        }
        // 0x18000008 is flag 3, so clHillDescentControl follows isHdc alone.
        if ((dirtyFlags & 0x18000008L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHillDescentControl, viewModelIsHdcGetValue);
        }
        // clHillParking's visibility takes both isHp and isHillParking, read together under the
        // same mask.
        if ((dirtyFlags & 0x18208000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clHillParking, viewModelIsHpGetValue, viewModelIsHillParkingGetValue);
        }
        // clMethod's visibility depends on eleven flags at once; a change to any of them, or a new
        // view model, rebinds it with all eleven values freshly read.
        if ((dirtyFlags & 0x1d94808fL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjEcuMethodVis(this.clMethod, viewModelIsLbcGetValue, viewModelIsTcsGetValue, viewModelIsSrfGetValue, viewModelIsPcpGetValue, viewModelIsHdcGetValue, viewModelIsSsGetValue, viewModelIsShsGetValue, viewModelIsPdgGetValue, viewModelIsHpGetValue, viewModelIsAssGetValue, viewModelIsNfGetValue);
        }
        // 0x18000080 is flag 7.
        if ((dirtyFlags & 0x18000080L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clNitroFunc, viewModelIsNfGetValue);
        }
        // 0x18000004 is flag 2.
        if ((dirtyFlags & 0x18000004L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPermanentCloudPower, viewModelIsPcpGetValue);
        }
        // 0x18040000 is flag 18.
        if ((dirtyFlags & 0x18040000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPowerDefaultGear, viewModelIsPdgGetValue);
        }
        // 0x18100000 is flag 20.
        if ((dirtyFlags & 0x18100000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSetSpeed, viewModelIsSsGetValue);
        }
        // 0x1c000000 is flag 26 with the shared bits.
        if ((dirtyFlags & 0x1c000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSoftHardStart, viewModelIsShsGetValue);
        }
        // 0x19000000 is flag 24 with the shared bits.
        if ((dirtyFlags & 0x19000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clStartReductionFlow, viewModelIsSrfGetValue);
        }
        // 0x18000002 is flag 1.
        if ((dirtyFlags & 0x18000002L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clTcs, viewModelIsTcsGetValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {

            // The Integer antiSlipSlope value picks the switch image; a null is passed through.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivAntiSlipSlopeSwitch, viewModelAntiSlipSlopeGetValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            // Same adapter for hillParking's Integer value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivHillParkingSwitch, viewModelHillParkingGetValue);
        }
        // Switch images for the Boolean type fields go through setQgjIVSettingType with the
        // unboxed value.
        if ((dirtyFlags & 0x18000400L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLowBatteryCyclingSwitch, viewModelLbcTypeGetValue);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivNitroFuncSwitch, viewModelNfTypeGetValue);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivPermanentCloudPowerSwitch, viewModelPcpTypeGetValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {

            // The icon and the animation view both take the same refType value in the same pass.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh, viewModelRefTypeGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef, viewModelRefTypeGetValue);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {

            // The second refresh pair follows refType2 the same way.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh2, viewModelRefType2GetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef2, viewModelRefType2GetValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSetSpeedSwitch, viewModelSsTypeGetValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartReductionFlowSwitch, viewModelSrfTypeGetValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivTcsSwitch, viewModelTcsTypeGetValue);
        }
        // Eleven plain views share one isBleLogin value, which may be null.
        if ((dirtyFlags & 0x18000020L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView12, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView15, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView18, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView21, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView24, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView28, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView3, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView32, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView35, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView6, viewModelIsBleLoginGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView9, viewModelIsBleLoginGetValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {

            // tvHillDescentControlTime shows hdcType through setQgjSettingHdc.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingHdc(this.tvHillDescentControlTime, viewModelHdcTypeGetValue);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            // tvPowerDefaultGearTime shows pdgType through setQgjSettingPdg.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingPdg(this.tvPowerDefaultGearTime, viewModelPdgTypeGetValue);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {

            // shsType goes in boxed, possibly null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingShs(this.tvSoftHardStartTime, viewModelShsTypeGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Clicks on clHillDescentControl arrive with source id 7.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check runs on the local copy, so the object tested is the object
                // called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivAntiSlipSlopeSwitch arrive with source id 11.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on clSoftHardStart arrive with source id 8.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on tvHillParkingCare arrive with source id 12.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivPermanentCloudPowerSwitch arrive with source id 5.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on tvRefresh2 arrive with source id 17.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on clPowerDefaultGear arrive with source id 9.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivSetSpeedSwitch arrive with source id 6.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on tvAntiSlipSlopeCare arrive with source id 10.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivTcsSwitch arrive with source id 3.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on tvRefresh arrive with source id 15.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on tvReadFail arrive with source id 16.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivStartReductionFlowSwitch arrive with source id 4.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivBack arrive with source id 1.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivHillParkingSwitch arrive with source id 13.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivLowBatteryCyclingSwitch arrive with source id 2.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Clicks on ivNitroFuncSwitch arrive with source id 14.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel viewModel = mViewModel;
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

    /**
     * Pending-work bits 0 to 28, as listed below, read and written only under synchronized(this).
     * The all-ones start value is overwritten by invalidateAll at the end of the constructor, so
     * the first pass sees flag 28 plus any bit set since, such as flag 27 from setViewModel.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLbc
        flag 1 (0x2L): viewModel.isTcs
        flag 2 (0x4L): viewModel.isPcp
        flag 3 (0x8L): viewModel.isHdc
        flag 4 (0x10L): viewModel.srfType
        flag 5 (0x20L): viewModel.isBleLogin
        flag 6 (0x40L): viewModel.antiSlipSlope
        flag 7 (0x80L): viewModel.isNf
        flag 8 (0x100L): viewModel.hdcType
        flag 9 (0x200L): viewModel.refType2
        flag 10 (0x400L): viewModel.lbcType
        flag 11 (0x800L): viewModel.pdgType
        flag 12 (0x1000L): viewModel.refType
        flag 13 (0x2000L): viewModel.ssType
        flag 14 (0x4000L): viewModel.nfType
        flag 15 (0x8000L): viewModel.isHp
        flag 16 (0x10000L): viewModel.isSlipSlope
        flag 17 (0x20000L): viewModel.tcsType
        flag 18 (0x40000L): viewModel.isPdg
        flag 19 (0x80000L): viewModel.hillParking
        flag 20 (0x100000L): viewModel.isSs
        flag 21 (0x200000L): viewModel.isHillParking
        flag 22 (0x400000L): viewModel.shsType
        flag 23 (0x800000L): viewModel.isAss
        flag 24 (0x1000000L): viewModel.isSrf
        flag 25 (0x2000000L): viewModel.pcpType
        flag 26 (0x4000000L): viewModel.isShs
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): null
    flag mapping end*/
}
