/*
 * Binds a layout of setting rows to a BeuozbV2RideSettingViewModel: it resolves the layout's views
 * into a bindings array, hands most of them to its superclass, and keeps eleven extra plain views
 * plus the root itself. Each of the view model's 27 ObservableFields is registered under a local
 * id from 0 to 26, and a change to one of them sets the matching bit in mDirtyFlags and schedules
 * a rebind. executeBindings later takes and clears those bits under the object's lock, re-reads
 * only the fields whose bits are set, and pushes the values into the views through ViewAdapter
 * methods. Seventeen click listeners, all routed to the view model's onClick, are attached on the
 * first full bind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Holds the dirty bits, the extra views and the click wrappers for one inflated layout; each
 * wrapper is built with this object and an id, and the Listener interface's
 * _internalCallbackOnClick receives that id. All reads and writes of mDirtyFlags happen under
 * synchronized(this), while view updates happen only in executeBindings.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class ActivityBeuozbV2RideSettingBindingImpl extends ActivityBeuozbV2RideSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    // Stays null because the layout pulls in no other bound layouts, so mapBindings creates no
    // child bindings.
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps layout view ids to slots in the bindings array; only views reached by id are listed
    // here, while the views in slots 0 to 44 are found through their binding tags instead.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block and only read afterwards, by mapBindings in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 45 because 0 to 44 belong to tagged views; each slot number must match
        // the index the private constructor casts, so changing an entry here without changing that
        // cast hands the wrong view to the superclass.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 45);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_ble, 46);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_low_battery_cycling, 47);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_low_battery_cycling, 48);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_low_battery_cycling, 49);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_low_battery_cycling_tip, 50);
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
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_refresh, 81);
        // The tv_m views take slots 82 to 92 in numeric order, but the superclass constructor
        // receives them as 82, 91, 92, 83 and onward, so the argument order there is not the slot
        // order.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // This and the ten other mboundView fields are plain views whose slots are not passed to the
    // superclass constructor; they are kept here so executeBindings can pass each of them the
    // isBleLogin value.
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
    // listeners
    private final android.view.View.OnClickListener mCallback205;
    // Each listener field wraps this binding with a fixed id from 1 to 17 set in the constructor;
    // the numbers in the field names do not match those ids, so mCallback190 carries id 1 and
    // mCallback206 carries id 17.
    private final android.view.View.OnClickListener mCallback192;
    private final android.view.View.OnClickListener mCallback206;
    private final android.view.View.OnClickListener mCallback193;
    private final android.view.View.OnClickListener mCallback203;
    private final android.view.View.OnClickListener mCallback198;
    private final android.view.View.OnClickListener mCallback204;
    private final android.view.View.OnClickListener mCallback199;
    private final android.view.View.OnClickListener mCallback191;
    private final android.view.View.OnClickListener mCallback190;
    private final android.view.View.OnClickListener mCallback201;
    private final android.view.View.OnClickListener mCallback196;
    private final android.view.View.OnClickListener mCallback202;
    private final android.view.View.OnClickListener mCallback197;
    private final android.view.View.OnClickListener mCallback194;
    private final android.view.View.OnClickListener mCallback200;
    private final android.view.View.OnClickListener mCallback195;

    // Used when inflating: mapBindings walks the view tree under root and returns the 93-slot
    // array that the private constructor reads views from.
    public ActivityBeuozbV2RideSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 93 is one more than the highest slot used, 92 for tv_m_11, so every index cast in the
        // private constructor exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    // Splits the filled bindings array: most slots go to the superclass constructor, the eleven
    // plain views and the root stay in this class, and each tagged view has its tag cleared.
    private ActivityBeuozbV2RideSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the count of observable local fields, matching local ids 0 to 26 in onFieldChange
        // and updateRegistration; the casts that follow are matched to the superclass parameters
        // by position, so their order cannot be changed on its own.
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
        // Clearing the tags removes the binding markers mapBindings matched against, leaving the
        // tag free for other use.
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
        // Slot 0 is the layout's root ConstraintLayout.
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
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback205 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        // The id passed here is what _internalCallbackOnClick receives; mCallback192 gets 3, and
        // executeBindings attaches it to ivTcsSwitch.
        mCallback192 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback206 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback193 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback203 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback198 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback204 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback199 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback191 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback190 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback201 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback196 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback202 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback197 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback194 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback200 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback195 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // Runs last so every view field and listener exists before the first bind is scheduled; it
        // replaces the all-ones starting value of mDirtyFlags with bit 28 alone.
        invalidateAll();
    }

    // Forces a full rebind: bit 28 is part of every mask tested in executeBindings, so all fields
    // are re-read and every view is set again, and only this bit also reattaches the click
    // listeners and the tv1 text.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so bits already pending are replaced; nothing
                // is lost because bit 28 alone enters every block.
                mDirtyFlags = 0x10000000L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // before the next pass fold into one.
        requestRebind();
    }

    // Reports pending work whenever any dirty bit is set; with no included layouts there are no
    // child bindings to ask as well.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Lets code that knows only a variable id set the view model; 106 is the only id this binding
    // accepts, and any other id leaves state unchanged and returns false so the caller can tell
    // the variable was not taken.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is this binding's id for its view model, the same id setViewModel announces through
        // notifyPropertyChanged.
        if (106 == variableId) {
            // The cast throws ClassCastException if variable is some other type; null passes the
            // cast and clears the view model.
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbV2RideSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Swapping the view model sets bit 27, which is in every read mask in executeBindings, so the
    // next bind re-reads and re-registers all 27 fields against the new model; listeners are not
    // reattached because bit 28 stays clear, and they need not be, since they read mViewModel at
    // click time.
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbV2RideSettingViewModel ViewModel) {
        // Assigned outside the lock; executeBindings and _internalCallbackOnClick each copy
        // mViewModel into a local once, so each pass or click works with one model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so any field bits already pending are kept alongside bit 27.
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding's own properties that id 106 changed.
        notifyPropertyChanged(106);
        // Requested after bit 27 is set so the scheduled pass is sure to see it.
        super.requestRebind();
    }

    // Called when a registered observable reports a change; localFieldId is the slot given to
    // updateRegistration, and each case casts to the field type registered in that slot and
    // delegates to a handler that sets one dirty bit.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must equal the updateRegistration slots in executeBindings, for example
        // slot 6 is antiSlipSlope with its Integer cast; a mismatch would cast the wrong field
        // type or mark the wrong bit.
        switch (localFieldId) {
            case 0 :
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
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    // Each handler sets the bit at the position of its local id, so slot 0 gives 0x1; returning
    // true makes the library request a rebind.
    private boolean onChangeViewModelIsLbc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports from set(); any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTcs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPcp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHdc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSrfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSrfType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // Same pattern for an Integer field: slot 6 gives 0x40, which executeBindings tests to re-read
    // antiSlipSlope and redraw ivAntiSlipSlopeSwitch.
    private boolean onChangeViewModelAntiSlipSlope(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // String field in slot 8; bit 0x100 drives only the text of tvHillDescentControlTime.
    private boolean onChangeViewModelHdcType(androidx.databinding.ObservableField<java.lang.String> ViewModelHdcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefType2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLbcType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLbcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPdgType(androidx.databinding.ObservableField<java.lang.String> ViewModelPdgType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNfType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x8000 appears in the isHp read mask and in the clHillParking and clMethod write masks,
    // because isHp feeds both adapters.
    private boolean onChangeViewModelIsHp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSlipSlope(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSlipSlope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTcsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTcsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPdg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHillParking(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHillParking(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSrf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSrf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPcpType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPcpType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    // Slot 26 is the highest local id, giving 0x4000000; no handler sets bits 27 or 28, which come
    // only from setViewModel and invalidateAll.
    private boolean onChangeViewModelIsShs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    // Works in two phases: first it reads the observable fields selected by the dirty bits into
    // locals, then it calls the ViewAdapter methods whose inputs may have changed.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a field change arriving during
        // this pass sets fresh bits and triggers a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Boxed locals stay null when the view model or a field is null, and that null is passed
        // on to the adapters; the primitive boolean locals default to false.
        java.lang.Boolean ViewModelIsHp = null;
        java.lang.Boolean ViewModelIsHdc = null;
        java.lang.Integer ViewModelHillParking = null;
        java.lang.Integer ViewModelAntiSlipSlope = null;
        java.lang.Boolean ViewModelIsAss = null;
        boolean ViewModelLbcType = false;
        java.lang.Boolean ViewModelIsSlipSlope = null;
        java.lang.Boolean ViewModelIsHillParking = null;
        java.lang.Boolean ViewModelIsTcs = null;
        java.lang.Boolean ViewModelIsSrf = null;
        java.lang.Boolean ViewModelIsPcp = null;
        java.lang.Boolean ViewModelIsSs = null;
        java.lang.Boolean ViewModelShsType = null;
        java.lang.Boolean ViewModelIsPdg = null;
        java.lang.Boolean ViewModelIsLbc = null;
        java.lang.Boolean ViewModelIsNf = null;
        java.lang.Boolean ViewModelIsShs = null;
        boolean ViewModelTcsType = false;
        boolean ViewModelSrfType = false;
        boolean ViewModelSsType = false;
        boolean ViewModelNfType = false;
        java.lang.Integer ViewModelRefType = null;
        java.lang.Integer ViewModelRefType2 = null;
        java.lang.Boolean ViewModelIsBleLogin = null;
        java.lang.String ViewModelHdcType = null;
        java.lang.String ViewModelPdgType = null;
        boolean ViewModelPcpType = false;
        // Read once so a setViewModel call during this pass cannot switch models halfway through.
        com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbV2RideSettingViewModel viewModel = mViewModel;

        // 0x1fffffff covers bits 0 to 28, so this reading phase is skipped only when no flag at
        // all is set.
        if ((dirtyFlags & 0x1fffffffL) != 0) {

            // 0x1d94808f holds bits 0 to 3, 7, 15, 18, 20, 23, 24, 26, 27 and 28, the inputs of
            // the clMethod call; these nine fields are re-read together even when only one
            // changed, because that adapter needs every value at once. For example isHdc alone
            // sets 0x8, which enters this block and later also refreshes clHillDescentControl.
            if ((dirtyFlags & 0x1d94808fL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isLbcField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isTcsField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isPcpField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isHdcField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isNfField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isPdgField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isSsField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isSrfField = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> isShsField = null;

                    // With no view model all field refs stay null, so the registrations below
                    // detach from any old fields and the values stay null.
                    if (viewModel != null) {
                        isLbcField = viewModel.isLbc;
                        isTcsField = viewModel.isTcs;
                        isPcpField = viewModel.isPcp;
                        isHdcField = viewModel.isHdc;
                        isNfField = viewModel.isNf;
                        isPdgField = viewModel.isPdg;
                        isSsField = viewModel.isSs;
                        isSrfField = viewModel.isSrf;
                        isShsField = viewModel.isShs;
                    }
                    // Slot numbers here must equal the onFieldChange cases; registering subscribes
                    // this binding to the field so its set() calls reach onFieldChange, and
                    // passing a different object moves the subscription to it.
                    updateRegistration(0, isLbcField);
                    updateRegistration(1, isTcsField);
                    updateRegistration(2, isPcpField);
                    updateRegistration(3, isHdcField);
                    updateRegistration(7, isNfField);
                    updateRegistration(18, isPdgField);
                    updateRegistration(20, isSsField);
                    updateRegistration(24, isSrfField);
                    updateRegistration(26, isShsField);

                    // A field that holds no value yields null here, which the adapters receive as
                    // is.
                    if (isLbcField != null) {
                        ViewModelIsLbc = isLbcField.get();
                    }
                    if (isTcsField != null) {
                        ViewModelIsTcs = isTcsField.get();
                    }
                    if (isPcpField != null) {
                        ViewModelIsPcp = isPcpField.get();
                    }
                    if (isHdcField != null) {
                        ViewModelIsHdc = isHdcField.get();
                    }
                    if (isNfField != null) {
                        ViewModelIsNf = isNfField.get();
                    }
                    if (isPdgField != null) {
                        ViewModelIsPdg = isPdgField.get();
                    }
                    if (isSsField != null) {
                        ViewModelIsSs = isSsField.get();
                    }
                    if (isSrfField != null) {
                        ViewModelIsSrf = isSrfField.get();
                    }
                    if (isShsField != null) {
                        ViewModelIsShs = isShsField.get();
                    }
            }
            // 0x18000010 is bit 4 plus bits 27 and 28, the pattern each single-field block uses:
            // its own bit, a new view model, or a full invalidate.
            if ((dirtyFlags & 0x18000010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> srfTypeField = null;

                    if (viewModel != null) {
                        srfTypeField = viewModel.srfType;
                    }
                    updateRegistration(4, srfTypeField);
                    // safeUnbox turns a null Boolean into false, so an unset srfType reaches the
                    // adapter as false rather than failing on unboxing.
                    ViewModelSrfType = androidx.databinding.ViewDataBinding.safeUnbox(srfTypeField != null ? srfTypeField.get() : null);
            }
            // isBleLogin stays boxed for setBleLoginViewVis; its bit 5 feeds eleven views at once.
            if ((dirtyFlags & 0x18000020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isBleLoginField = null;

                    if (viewModel != null) {
                        isBleLoginField = viewModel.isBleLogin;
                    }
                    updateRegistration(5, isBleLoginField);
                    if (isBleLoginField != null) {
                        ViewModelIsBleLogin = isBleLoginField.get();
                    }
            }
            // The Integer is passed boxed to setFunctionIsCheckedImgIn, so a null antiSlipSlope
            // reaches the adapter as null, not zero.
            if ((dirtyFlags & 0x18000040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> antiSlipSlopeField = null;

                    if (viewModel != null) {
                        antiSlipSlopeField = viewModel.antiSlipSlope;
                    }
                    updateRegistration(6, antiSlipSlopeField);
                    if (antiSlipSlopeField != null) {
                        ViewModelAntiSlipSlope = antiSlipSlopeField.get();
                    }
            }
            // hdcType and pdgType are the only String fields; both go straight to text adapters.
            if ((dirtyFlags & 0x18000100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> hdcTypeField = null;

                    if (viewModel != null) {
                        hdcTypeField = viewModel.hdcType;
                    }
                    updateRegistration(8, hdcTypeField);
                    if (hdcTypeField != null) {
                        ViewModelHdcType = hdcTypeField.get();
                    }
            }
            // refType2 and refType are separate fields with separate bits, so each refresh icon
            // and animation pair updates on its own.
            if ((dirtyFlags & 0x18000200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> refType2Field = null;

                    if (viewModel != null) {
                        refType2Field = viewModel.refType2;
                    }
                    updateRegistration(9, refType2Field);
                    if (refType2Field != null) {
                        ViewModelRefType2 = refType2Field.get();
                    }
            }
            // lbcType is unboxed with safeUnbox like the other Type booleans except shsType.
            if ((dirtyFlags & 0x18000400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> lbcTypeField = null;

                    if (viewModel != null) {
                        lbcTypeField = viewModel.lbcType;
                    }
                    updateRegistration(10, lbcTypeField);
                    ViewModelLbcType = androidx.databinding.ViewDataBinding.safeUnbox(lbcTypeField != null ? lbcTypeField.get() : null);
            }
            if ((dirtyFlags & 0x18000800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> pdgTypeField = null;

                    if (viewModel != null) {
                        pdgTypeField = viewModel.pdgType;
                    }
                    updateRegistration(11, pdgTypeField);
                    if (pdgTypeField != null) {
                        ViewModelPdgType = pdgTypeField.get();
                    }
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> refTypeField = null;

                    if (viewModel != null) {
                        refTypeField = viewModel.refType;
                    }
                    updateRegistration(12, refTypeField);
                    if (refTypeField != null) {
                        ViewModelRefType = refTypeField.get();
                    }
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> ssTypeField = null;

                    if (viewModel != null) {
                        ssTypeField = viewModel.ssType;
                    }
                    updateRegistration(13, ssTypeField);
                    ViewModelSsType = androidx.databinding.ViewDataBinding.safeUnbox(ssTypeField != null ? ssTypeField.get() : null);
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> nfTypeField = null;

                    if (viewModel != null) {
                        nfTypeField = viewModel.nfType;
                    }
                    updateRegistration(14, nfTypeField);
                    ViewModelNfType = androidx.databinding.ViewDataBinding.safeUnbox(nfTypeField != null ? nfTypeField.get() : null);
            }
            // 0x1db4808f is the clMethod mask plus bit 21, because isHp is needed both by clMethod
            // and, with isHillParking, by clHillParking; a change in either group re-reads it.
            if ((dirtyFlags & 0x1db4808fL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isHpField = null;

                    if (viewModel != null) {
                        isHpField = viewModel.isHp;
                    }
                    updateRegistration(15, isHpField);
                    if (isHpField != null) {
                        ViewModelIsHp = isHpField.get();
                    }
            }
            // 0x18810000 is bits 16 and 23 plus 27 and 28, the same mask that later redraws
            // clAntiSlipSlope, since that row uses isSlipSlope together with isAss.
            if ((dirtyFlags & 0x18810000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isSlipSlopeField = null;

                    if (viewModel != null) {
                        isSlipSlopeField = viewModel.isSlipSlope;
                    }
                    updateRegistration(16, isSlipSlopeField);
                    if (isSlipSlopeField != null) {
                        ViewModelIsSlipSlope = isSlipSlopeField.get();
                    }
            }
            if ((dirtyFlags & 0x18020000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> tcsTypeField = null;

                    if (viewModel != null) {
                        tcsTypeField = viewModel.tcsType;
                    }
                    updateRegistration(17, tcsTypeField);
                    ViewModelTcsType = androidx.databinding.ViewDataBinding.safeUnbox(tcsTypeField != null ? tcsTypeField.get() : null);
            }
            // hillParking is an Integer, separate from the Boolean isHillParking read below; it
            // drives only the switch icon.
            if ((dirtyFlags & 0x18080000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> hillParkingField = null;

                    if (viewModel != null) {
                        hillParkingField = viewModel.hillParking;
                    }
                    updateRegistration(19, hillParkingField);
                    if (hillParkingField != null) {
                        ViewModelHillParking = hillParkingField.get();
                    }
            }
            // Bits 15 and 21: isHillParking is re-read when either it or isHp changes, matching
            // the clHillParking write mask.
            if ((dirtyFlags & 0x18208000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isHillParkingField = null;

                    if (viewModel != null) {
                        isHillParkingField = viewModel.isHillParking;
                    }
                    updateRegistration(21, isHillParkingField);
                    if (isHillParkingField != null) {
                        ViewModelIsHillParking = isHillParkingField.get();
                    }
            }
            // Unlike the other Type fields, shsType is kept as a nullable Boolean, so
            // setQgjSettingShs can receive null.
            if ((dirtyFlags & 0x18400000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> shsTypeField = null;

                    if (viewModel != null) {
                        shsTypeField = viewModel.shsType;
                    }
                    updateRegistration(22, shsTypeField);
                    if (shsTypeField != null) {
                        ViewModelShsType = shsTypeField.get();
                    }
            }
            // 0x1d95808f is the clMethod mask plus bit 16, since isAss feeds both clMethod and
            // clAntiSlipSlope.
            if ((dirtyFlags & 0x1d95808fL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isAssField = null;

                    if (viewModel != null) {
                        isAssField = viewModel.isAss;
                    }
                    updateRegistration(23, isAssField);
                    if (isAssField != null) {
                        ViewModelIsAss = isAssField.get();
                    }
            }
            // 0x1a000000 is bit 25 plus 27 and 28; pcpType is unboxed, so null becomes false.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> pcpTypeField = null;

                    if (viewModel != null) {
                        pcpTypeField = viewModel.pcpType;
                    }
                    updateRegistration(25, pcpTypeField);
                    ViewModelPcpType = androidx.databinding.ViewDataBinding.safeUnbox(pcpTypeField != null ? pcpTypeField.get() : null);
            }
        }
        // Writing phase: each block tests the same bits as the reads that produced its inputs, so
        // a view is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x18810000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clAntiSlipSlope, ViewModelIsAss, ViewModelIsSlipSlope);
        }
        // Bit 28 is set only by invalidateAll, so listeners and the tv1 text are set on the first
        // bind and on each later invalidateAll, never on a plain field change or setViewModel.
        if ((dirtyFlags & 0x10000000L) != 0) {

            // Row containers take ids 7 for clHillDescentControl, 9 for clPowerDefaultGear and 8
            // for clSoftHardStart; the switch icons below take the remaining ids listed in the
            // constructor.
            this.clHillDescentControl.setOnClickListener(mCallback196);
            this.clPowerDefaultGear.setOnClickListener(mCallback198);
            this.clSoftHardStart.setOnClickListener(mCallback197);
            this.ivAntiSlipSlopeSwitch.setOnClickListener(mCallback200);
            this.ivBack.setOnClickListener(mCallback190);
            this.ivHillParkingSwitch.setOnClickListener(mCallback202);
            this.ivLowBatteryCyclingSwitch.setOnClickListener(mCallback191);
            this.ivNitroFuncSwitch.setOnClickListener(mCallback203);
            this.ivPermanentCloudPowerSwitch.setOnClickListener(mCallback194);
            this.ivSetSpeedSwitch.setOnClickListener(mCallback195);
            this.ivStartReductionFlowSwitch.setOnClickListener(mCallback193);
            this.ivTcsSwitch.setOnClickListener(mCallback192);
            // tv1 receives a fixed string resource, looked up through the view's own Resources so
            // it follows the current configuration.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvEcuUpdateRefresh(this.tv1, this.tv1.getResources().getString(R.string.tv_ecu_update));
            this.tvAntiSlipSlopeCare.setOnClickListener(mCallback199);
            this.tvHillParkingCare.setOnClickListener(mCallback201);
            // tvReadFail gets id 16 and the two refresh labels get 15 and 17; all reach the same
            // view model method.
            this.tvReadFail.setOnClickListener(mCallback205);
            this.tvRefresh.setOnClickListener(mCallback204);
            this.tvRefresh2.setOnClickListener(mCallback206);
        }
        // 0x18000008 is bit 3 plus 27 and 28; isHdc alone decides this row.
        if ((dirtyFlags & 0x18000008L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHillDescentControl, ViewModelIsHdc);
        }
        if ((dirtyFlags & 0x18208000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clHillParking, ViewModelIsHp, ViewModelIsHillParking);
        }
        // Eleven Boolean flags go to one adapter call; this mask is the union of all their bits,
        // which is why the reads above group them.
        if ((dirtyFlags & 0x1d94808fL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjEcuMethodVis(this.clMethod, ViewModelIsLbc, ViewModelIsTcs, ViewModelIsSrf, ViewModelIsPcp, ViewModelIsHdc, ViewModelIsSs, ViewModelIsShs, ViewModelIsPdg, ViewModelIsHp, ViewModelIsAss, ViewModelIsNf);
        }
        // Each single-flag row below follows the same rule: its own bit, or bits 27 and 28.
        if ((dirtyFlags & 0x18000080L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clNitroFunc, ViewModelIsNf);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPermanentCloudPower, ViewModelIsPcp);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPowerDefaultGear, ViewModelIsPdg);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSetSpeed, ViewModelIsSs);
        }
        // 0x1c000000 is bit 26 for isShs plus 27 and 28.
        if ((dirtyFlags & 0x1c000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSoftHardStart, ViewModelIsShs);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clStartReductionFlow, ViewModelIsSrf);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clTcs, ViewModelIsTcs);
        }
        // The Integer value goes to setFunctionIsCheckedImgIn, unlike the Boolean switches that
        // use setQgjIVSettingType.
        if ((dirtyFlags & 0x18000040L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivAntiSlipSlopeSwitch, ViewModelAntiSlipSlope);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivHillParkingSwitch, ViewModelHillParking);
        }
        // ViewModelLbcType is already unboxed, so this adapter always gets true or false.
        if ((dirtyFlags & 0x18000400L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLowBatteryCyclingSwitch, ViewModelLbcType);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivNitroFuncSwitch, ViewModelNfType);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivPermanentCloudPowerSwitch, ViewModelPcpType);
        }
        // Bit 12 updates ivRefresh and laRef together from the one refType value, keeping the icon
        // and the Lottie view in step.
        if ((dirtyFlags & 0x18001000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh, ViewModelRefType);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef, ViewModelRefType);
        }
        // Same pairing for the second refresh area, driven by refType2 through bit 9.
        if ((dirtyFlags & 0x18000200L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh2, ViewModelRefType2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef2, ViewModelRefType2);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSetSpeedSwitch, ViewModelSsType);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartReductionFlowSwitch, ViewModelSrfType);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivTcsSwitch, ViewModelTcsType);
        }
        // Bit 5 passes the same isBleLogin value, possibly null, to all eleven plain views in one
        // block.
        if ((dirtyFlags & 0x18000020L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView12, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView15, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView18, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView21, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView24, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView28, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView3, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView32, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView35, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView6, ViewModelIsBleLogin);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView9, ViewModelIsBleLogin);
        }
        // The String may be null when hdcType or the view model is null.
        if ((dirtyFlags & 0x18000100L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingHdc(this.tvHillDescentControlTime, ViewModelHdcType);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingPdg(this.tvPowerDefaultGearTime, ViewModelPdgType);
        }
        // Bit 22 passes the nullable Boolean shsType.
        if ((dirtyFlags & 0x18400000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingShs(this.tvSoftHardStartTime, ViewModelShsType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every id from 1 to 17 takes the same path, so the view passed in is the only thing
        // telling the view model which control was tapped.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbV2RideSettingViewModel viewModel = mViewModel;
                // A click before a view model is set, or after it is cleared, is dropped without
                // error.
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 17 are ignored.
            default:
                break;
        }
    }
    // dirty flag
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
        flag 28 (0x10000000L): invalidateAll
    flag mapping end*/
}
