/*
 * Binds a ride settings screen layout to a BeuozbRideSettingViewModel, keeping views in step with
 * 27 ObservableFields on that model. The constructor resolves 84 views, creates 17 click listeners
 * and calls invalidateAll. After that, setViewModel or a change in any observed field sets one bit
 * in mDirtyFlags and schedules a pass. executeBindings snapshots those bits and runs only the read
 * and apply blocks whose masks they touch, handing values to ViewAdapter methods. Every click
 * funnels through _internalCallbackOnClick into viewModel.onClick with the clicked view.
 * mDirtyFlags is only read or written under synchronized(this), so a flag raised during a pass is
 * kept for the next one rather than lost.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the OnClickListener.Listener callback so each per-view click listener can hand its
 * source id back to this binding. View fields such as clTcs and ivRefresh belong to
 * ActivityBeuozbRideSettingBinding and are filled by the super constructor call.
 */
public class ActivityBeuozbRideSettingBindingImpl extends ActivityBeuozbRideSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings is told there are no included layouts to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id with no binding expression to its slot in the 84-entry bindings array,
        // from slot 37 to slot 83, so mapBindings can find those views by id. Slots 0 to 36 are
        // filled from view tags instead.
        sViewsWithIds = new SparseIntArray();
        // cl_title takes slot 37, and the super call casts bindings[37] to ConstraintLayout, so
        // the view behind this id must really be one or construction throws ClassCastException.
        sViewsWithIds.put(R.id.cl_title, 37);
        sViewsWithIds.put(R.id.cl_ble, 38);
        sViewsWithIds.put(R.id.iv_low_battery_cycling, 39);
        sViewsWithIds.put(R.id.tv_low_battery_cycling, 40);
        sViewsWithIds.put(R.id.tv_low_battery_cycling_tip, 41);
        sViewsWithIds.put(R.id.iv_tcs, 42);
        sViewsWithIds.put(R.id.tv_tcs, 43);
        sViewsWithIds.put(R.id.tv_tcs_tip, 44);
        sViewsWithIds.put(R.id.iv_start_reduction_flow, 45);
        sViewsWithIds.put(R.id.tv_start_reduction_flow, 46);
        sViewsWithIds.put(R.id.tv_start_reduction_flow_tip, 47);
        sViewsWithIds.put(R.id.iv_permanent_cloud_power, 48);
        sViewsWithIds.put(R.id.tv_permanent_cloud_power, 49);
        sViewsWithIds.put(R.id.tv_permanent_cloud_power_tip, 50);
        sViewsWithIds.put(R.id.iv_set_speed, 51);
        sViewsWithIds.put(R.id.tv_set_speed, 52);
        sViewsWithIds.put(R.id.tv_set_speed_tip, 53);
        sViewsWithIds.put(R.id.iv_hill_descent_control, 54);
        sViewsWithIds.put(R.id.tv_hill_descent_control, 55);
        sViewsWithIds.put(R.id.tv_hill_descent_control_tip, 56);
        sViewsWithIds.put(R.id.iv_soft_hard_start, 57);
        sViewsWithIds.put(R.id.tv_soft_hard_start, 58);
        sViewsWithIds.put(R.id.tv_soft_hard_start_tip, 59);
        sViewsWithIds.put(R.id.iv_power_default_gear, 60);
        sViewsWithIds.put(R.id.tv_power_default_gear, 61);
        sViewsWithIds.put(R.id.tv_power_default_gear_tip, 62);
        sViewsWithIds.put(R.id.iv_anti_slip_slope, 63);
        sViewsWithIds.put(R.id.tv_anti_slip_slope, 64);
        sViewsWithIds.put(R.id.tv_anti_slip_slope_tip, 65);
        sViewsWithIds.put(R.id.iv_hill_parking, 66);
        sViewsWithIds.put(R.id.tv_hill_parking, 67);
        sViewsWithIds.put(R.id.tv_hill_parking_tip, 68);
        sViewsWithIds.put(R.id.iv_nitro_func, 69);
        sViewsWithIds.put(R.id.tv_nitro_func, 70);
        sViewsWithIds.put(R.id.tv_nitro_func_tip, 71);
        // cl_refresh at slot 72 is passed to the super constructor as a ConstraintLayout. Slots 73
        // to 83 below are all cast to TextView.
        sViewsWithIds.put(R.id.cl_refresh, 72);
        // tv_m_1 through tv_m_11 fill slots 73 to 83 in order. The super call passes them as 73,
        // 82, 83, then 74 to 81, so tv_m_10 and tv_m_11 sit right after tv_m_1 in that parameter
        // list.
        sViewsWithIds.put(R.id.tv_m_1, 73);
        sViewsWithIds.put(R.id.tv_m_2, 74);
        sViewsWithIds.put(R.id.tv_m_3, 75);
        sViewsWithIds.put(R.id.tv_m_4, 76);
        sViewsWithIds.put(R.id.tv_m_5, 77);
        sViewsWithIds.put(R.id.tv_m_6, 78);
        sViewsWithIds.put(R.id.tv_m_7, 79);
        sViewsWithIds.put(R.id.tv_m_8, 80);
        sViewsWithIds.put(R.id.tv_m_9, 81);
        sViewsWithIds.put(R.id.tv_m_10, 82);
        sViewsWithIds.put(R.id.tv_m_11, 83);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 26 and 27 are plain Views that are not passed to the super constructor, so this class
     * holds them itself. executeBindings gives both of them the same isBleLogin value.
     */
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    /**
     * One listener per clickable view, and each field number equals its source id plus 305. For
     * example, mCallback306 carries id 1 and is set on ivBack. They are built once in the
     * constructor and attached only when flag 28 is set; they read mViewModel at click time, so a
     * model change never needs them rebuilt.
     */
    private final android.view.View.OnClickListener mCallback314;
    private final android.view.View.OnClickListener mCallback315;
    private final android.view.View.OnClickListener mCallback312;
    private final android.view.View.OnClickListener mCallback308;
    private final android.view.View.OnClickListener mCallback313;
    private final android.view.View.OnClickListener mCallback309;
    private final android.view.View.OnClickListener mCallback310;
    private final android.view.View.OnClickListener mCallback322;
    private final android.view.View.OnClickListener mCallback318;
    private final android.view.View.OnClickListener mCallback306;
    private final android.view.View.OnClickListener mCallback311;
    private final android.view.View.OnClickListener mCallback307;
    private final android.view.View.OnClickListener mCallback319;
    private final android.view.View.OnClickListener mCallback316;
    private final android.view.View.OnClickListener mCallback320;
    private final android.view.View.OnClickListener mCallback321;
    private final android.view.View.OnClickListener mCallback317;

    /**
     * Used with an inflated root: mapBindings walks the root and fills an array of 84 slots,
     * indices 0 to 83, which the private constructor then unpacks into typed view fields.
     */
    public ActivityBeuozbRideSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    private ActivityBeuozbRideSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the count of observable local field ids. It matches the updateRegistration ids and
        // the onFieldChange cases 0 to 26, so adding an observed field means changing this count,
        // the switch and the flag bits together.
        super(bindingComponent, root, 27
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            );
        // The 37 setTag(null) calls here cover exactly slots 0 to 36, the views mapBindings
        // located by tag. These are every view that executeBindings writes to, plus mboundView0.
        // The tags are cleared once they have served their lookup.
        this.clAntiSlipSlope.setTag(null);
        this.clHillDescentControl.setTag(null);
        this.clHillParking.setTag(null);
        this.clLowBatteryCycling.setTag(null);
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.tv1.setTag(null);
        this.tvAntiSlipSlopeCare.setTag(null);
        this.tvHillDescentControlTime.setTag(null);
        this.tvHillParkingCare.setTag(null);
        this.tvPowerDefaultGearTime.setTag(null);
        this.tvReadFail.setTag(null);
        this.tvRefresh.setTag(null);
        this.tvRefresh2.setTag(null);
        this.tvSoftHardStartTime.setTag(null);
        // Stores this binding on the root view, which is how the data binding library later finds
        // the binding that belongs to that root.
        setRootTag(root);
        // listeners
        mCallback314 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        // Creation order here has no effect. What fixes each view's source id is which callback
        // executeBindings attaches to it, for example mCallback315 with id 10 on
        // tvAntiSlipSlopeCare.
        mCallback315 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback312 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback308 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback313 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback309 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback310 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback322 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback318 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        // mCallback306 carries source id 1 and is the listener for ivBack, the first case in
        // _internalCallbackOnClick.
        mCallback306 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback311 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback307 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback319 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback316 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback320 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback321 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback317 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        // Runs last, after every view field and listener is assigned, because the scheduled pass
        // dereferences them all. It also replaces the all-ones starting value of mDirtyFlags with
        // flag 28 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 28 is enough because every mask in executeBindings
                // contains it, so all reads, registrations and view updates run, plus the listener
                // and tv1 block that only flag 28 opens. Finer bits still pending are dropped as
                // redundant.
                mDirtyFlags = 0x10000000L;
        }
        // Schedules a binding pass instead of running executeBindings now, so several
        // invalidations before the next pass are served by one run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bit 27 from setViewModel. The result is therefore true
            // from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 is recognised, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A non-null object
        // of another class under 106 makes the cast throw ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel ViewModel) {
        // Written before the synchronized flag update, so a pass that picks up bit 27 under the
        // same lock also sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 27 is in every read and apply mask except the listener block, so a new model, or
            // null, makes the next pass reread and re-register all 27 observables. With null,
            // every Get value becomes null and every safeUnbox result false.
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that the view model property changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration, so these cases
        // must stay in step with those calls and the flag mapping. Ids outside 0 to 26 return
        // false and trigger no rebind. Each cast relies on an id only ever being registered with
        // the matching ObservableField type.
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
        return false;
    }
    /**
     * Bit 0 (0x1). It falls in the masks of the first read block and of the clLowBatteryCycling
     * and clMethod apply blocks, because isLbc feeds both setQgjSettingElectricControlVis and
     * setQgjEcuMethodVis.
     */
    private boolean onChangeViewModelIsLbc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc, int fieldId) {
        // ObservableField.set announces a change with field id 0, so only that id marks the bit.
        // Any other id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2). The first read block rereads all nine fields it owns, then clTcs and clMethod
     * are rebound.
     */
    private boolean onChangeViewModelIsTcs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4). It leads to clPermanentCloudPower and clMethod being rebound, after the first
     * read block rereads its fields.
     */
    private boolean onChangeViewModelIsPcp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8). It rebinds clHillDescentControl through mask 0x18000008 and clMethod through
     * mask 0x1d94808f.
     */
    private boolean onChangeViewModelIsHdc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10). Only mask 0x18000010 holds it, so just srfType is reread, unboxed and passed
     * to setQgjIVSettingType for ivStartReductionFlowSwitch.
     */
    private boolean onChangeViewModelSrfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSrfType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20). It rebinds mboundView26 and mboundView27 together with the one isBleLogin
     * value.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40). It rebinds ivAntiSlipSlopeSwitch through setFunctionIsCheckedImgIn, and the
     * Integer value is passed boxed, so it may be null.
     */
    private boolean onChangeViewModelAntiSlipSlope(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80). It rebinds clNitroFunc and clMethod, since isNf is one of the eleven clMethod
     * inputs.
     */
    private boolean onChangeViewModelIsNf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100). Only tvHillDescentControlTime is rebound, using the String from hdcType.
     */
    private boolean onChangeViewModelHdcType(androidx.databinding.ObservableField<java.lang.String> ViewModelHdcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200). It rebinds the second refresh pair, ivRefresh2 and laRef2, independently of
     * refType.
     */
    private boolean onChangeViewModelRefType2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400). ivLowBatteryCyclingSwitch is rebound with lbcType after safeUnbox.
     */
    private boolean onChangeViewModelLbcType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLbcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800). Only tvPowerDefaultGearTime is rebound, using the String from pdgType.
     */
    private boolean onChangeViewModelPdgType(androidx.databinding.ObservableField<java.lang.String> ViewModelPdgType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000). ivRefresh and laRef are rebound together with the same refType value.
     */
    private boolean onChangeViewModelRefType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000). ivSetSpeedSwitch is rebound with ssType after safeUnbox.
     */
    private boolean onChangeViewModelSsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000). ivNitroFuncSwitch is rebound with nfType after safeUnbox.
     */
    private boolean onChangeViewModelNfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNfType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000). It appears in masks 0x1d94808f, 0x1db4808f, 0x18208000 and 0x1d95808f. A
     * change to isHp alone therefore rereads all eleven clMethod inputs plus isHillParking, then
     * reapplies clHillParking and clMethod.
     */
    private boolean onChangeViewModelIsHp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000). It is in masks 0x18810000 and 0x1d95808f, so isSlipSlope and isAss are
     * reread and clAntiSlipSlope is rebound. clMethod is left alone because its mask lacks bit 16.
     */
    private boolean onChangeViewModelIsSlipSlope(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSlipSlope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000). ivTcsSwitch is rebound with tcsType after safeUnbox.
     */
    private boolean onChangeViewModelTcsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTcsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000). It rebinds clPowerDefaultGear and clMethod.
     */
    private boolean onChangeViewModelIsPdg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000). ivHillParkingSwitch is rebound through setFunctionIsCheckedImgIn with the
     * boxed Integer.
     */
    private boolean onChangeViewModelHillParking(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000). It rebinds clSetSpeed and clMethod.
     */
    private boolean onChangeViewModelIsSs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000). It is in masks 0x1db4808f and 0x18208000, so isHp and isHillParking are
     * reread. Only clHillParking is reapplied, because the clMethod mask 0x1d94808f lacks this
     * bit.
     */
    private boolean onChangeViewModelIsHillParking(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000). Only tvSoftHardStartTime is rebound, using the String from shsType.
     */
    private boolean onChangeViewModelShsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000). It rereads every clMethod input plus isSlipSlope, then reapplies both
     * clMethod and clAntiSlipSlope.
     */
    private boolean onChangeViewModelIsAss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000). It rebinds clStartReductionFlow through mask 0x19000000 and clMethod.
     */
    private boolean onChangeViewModelIsSrf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSrf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000). Only mask 0x1a000000 holds it, so ivPermanentCloudPowerSwitch is the
     * sole view rebound.
     */
    private boolean onChangeViewModelPcpType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPcpType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000). It rebinds clSoftHardStart through mask 0x1c000000 and clMethod.
     */
    private boolean onChangeViewModelIsShs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock. A field change that lands while views are being
        // updated sets a fresh bit and asks for another pass, instead of being wiped out by a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass uses the same model even if
        // setViewModel runs on another thread meanwhile.
        com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
        // Locals start null, or false for the unboxed switch states. Each apply mask is contained
        // in the masks of every read block it draws on, so an apply step never receives a default
        // left by a skipped read.
        java.lang.Boolean ViewModelIsLbcGet = null;
        java.lang.Boolean ViewModelIsTcsGet = null;
        java.lang.Boolean ViewModelIsPcpGet = null;
        java.lang.Boolean ViewModelIsHdcGet = null;
        java.lang.Boolean ViewModelIsNfGet = null;
        java.lang.Boolean ViewModelIsPdgGet = null;
        java.lang.Boolean ViewModelIsSsGet = null;
        java.lang.Boolean ViewModelIsSrfGet = null;
        java.lang.Boolean ViewModelIsShsGet = null;
        java.lang.Boolean ViewModelSrfTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType = false;
        java.lang.Boolean ViewModelIsBleLoginGet = null;
        java.lang.Integer ViewModelAntiSlipSlopeGet = null;
        java.lang.String ViewModelHdcTypeGet = null;
        java.lang.Integer ViewModelRefType2Get = null;
        java.lang.Boolean ViewModelLbcTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType = false;
        java.lang.String ViewModelPdgTypeGet = null;
        java.lang.Integer ViewModelRefTypeGet = null;
        java.lang.Boolean ViewModelSsTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSsType = false;
        java.lang.Boolean ViewModelNfTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNfType = false;
        java.lang.Boolean ViewModelIsHpGet = null;
        java.lang.Boolean ViewModelIsSlipSlopeGet = null;
        java.lang.Boolean ViewModelTcsTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType = false;
        java.lang.Integer ViewModelHillParkingGet = null;
        java.lang.Boolean ViewModelIsHillParkingGet = null;
        java.lang.Boolean ViewModelShsTypeGet = null;
        java.lang.Boolean ViewModelIsAssGet = null;
        java.lang.Boolean ViewModelPcpTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSrf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSrfType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelHdcType = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLbcType = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPdgType = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSsType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNfType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSlipSlope = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTcsType = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShsType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPcpType = null;

        // 0x1fffffff covers bits 0 to 28, every flag in the mapping. When none is set, the whole
        // read phase is skipped, and so is every apply block below.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // Mask 0x1d94808f is bits 0, 1, 2, 3, 7, 15, 18, 20, 23, 24 and 26 plus 27 and 28, the
            // eleven inputs of setQgjEcuMethodVis. A change to any of them, isHp and isAss
            // included, rereads all nine fields here so clMethod gets a complete current set.
            if ((dirtyFlags & 0x1d94808fL) != 0) {

                    // With a null model the nine references stay null. The updateRegistration
                    // calls then drop the listeners from the previous model's fields, and every
                    // Get below stays null.
                    if (viewModel != null) {
                        // read viewModel.isLbc
                        ViewModelIsLbc = viewModel.isLbc;
                        // read viewModel.isTcs
                        ViewModelIsTcs = viewModel.isTcs;
                        // read viewModel.isPcp
                        ViewModelIsPcp = viewModel.isPcp;
                        // read viewModel.isHdc
                        ViewModelIsHdc = viewModel.isHdc;
                        // read viewModel.isNf
                        ViewModelIsNf = viewModel.isNf;
                        // read viewModel.isPdg
                        ViewModelIsPdg = viewModel.isPdg;
                        // read viewModel.isSs
                        ViewModelIsSs = viewModel.isSs;
                        // read viewModel.isSrf
                        ViewModelIsSrf = viewModel.isSrf;
                        // read viewModel.isShs
                        ViewModelIsShs = viewModel.isShs;
                    }
                    // updateRegistration ties each observable to the local field id that
                    // onFieldChange switches on; id 18, for example, is isPdg and bit 0x40000.
                    // Passing a different object than the last time moves the listener onto it.
                    updateRegistration(0, ViewModelIsLbc);
                    updateRegistration(1, ViewModelIsTcs);
                    updateRegistration(2, ViewModelIsPcp);
                    updateRegistration(3, ViewModelIsHdc);
                    updateRegistration(7, ViewModelIsNf);
                    updateRegistration(18, ViewModelIsPdg);
                    updateRegistration(20, ViewModelIsSs);
                    updateRegistration(24, ViewModelIsSrf);
                    updateRegistration(26, ViewModelIsShs);


                    // Each get() is guarded because the field itself can be null even when the
                    // model is not.
                    if (ViewModelIsLbc != null) {
                        // read viewModel.isLbc.get()
                        ViewModelIsLbcGet = ViewModelIsLbc.get();
                    }
                    if (ViewModelIsTcs != null) {
                        // read viewModel.isTcs.get()
                        ViewModelIsTcsGet = ViewModelIsTcs.get();
                    }
                    if (ViewModelIsPcp != null) {
                        // read viewModel.isPcp.get()
                        ViewModelIsPcpGet = ViewModelIsPcp.get();
                    }
                    if (ViewModelIsHdc != null) {
                        // read viewModel.isHdc.get()
                        ViewModelIsHdcGet = ViewModelIsHdc.get();
                    }
                    if (ViewModelIsNf != null) {
                        // read viewModel.isNf.get()
                        ViewModelIsNfGet = ViewModelIsNf.get();
                    }
                    if (ViewModelIsPdg != null) {
                        // read viewModel.isPdg.get()
                        ViewModelIsPdgGet = ViewModelIsPdg.get();
                    }
                    if (ViewModelIsSs != null) {
                        // read viewModel.isSs.get()
                        ViewModelIsSsGet = ViewModelIsSs.get();
                    }
                    if (ViewModelIsSrf != null) {
                        // read viewModel.isSrf.get()
                        ViewModelIsSrfGet = ViewModelIsSrf.get();
                    }
                    if (ViewModelIsShs != null) {
                        // read viewModel.isShs.get()
                        ViewModelIsShsGet = ViewModelIsShs.get();
                    }
            }
            // Mask 0x18000010 is bit 4 plus bits 27 and 28, so only a srfType change, a new model
            // or a full invalidate rereads it.
            if ((dirtyFlags & 0x18000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.srfType
                        ViewModelSrfType = viewModel.srfType;
                    }
                    updateRegistration(4, ViewModelSrfType);


                    // The safeUnbox that follows turns a null Boolean into false, so a missing
                    // srfType or model looks the same as false to setQgjIVSettingType.
                    if (ViewModelSrfType != null) {
                        // read viewModel.srfType.get()
                        ViewModelSrfTypeGet = ViewModelSrfType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.srfType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSrfTypeGet);
            }
            // isBleLogin stays boxed, so a null value reaches setBleLoginViewVis as null.
            if ((dirtyFlags & 0x18000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBleLogin
                        ViewModelIsBleLogin = viewModel.isBleLogin;
                    }
                    updateRegistration(5, ViewModelIsBleLogin);


                    if (ViewModelIsBleLogin != null) {
                        // read viewModel.isBleLogin.get()
                        ViewModelIsBleLoginGet = ViewModelIsBleLogin.get();
                    }
            }
            // The Integer is kept boxed for setFunctionIsCheckedImgIn, so a null model passes null
            // through.
            if ((dirtyFlags & 0x18000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.antiSlipSlope
                        ViewModelAntiSlipSlope = viewModel.antiSlipSlope;
                    }
                    updateRegistration(6, ViewModelAntiSlipSlope);


                    if (ViewModelAntiSlipSlope != null) {
                        // read viewModel.antiSlipSlope.get()
                        ViewModelAntiSlipSlopeGet = ViewModelAntiSlipSlope.get();
                    }
            }
            // hdcType is a String field read under bit 8 and handed unchanged to setQgjSettingHdc.
            if ((dirtyFlags & 0x18000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hdcType
                        ViewModelHdcType = viewModel.hdcType;
                    }
                    updateRegistration(8, ViewModelHdcType);


                    if (ViewModelHdcType != null) {
                        // read viewModel.hdcType.get()
                        ViewModelHdcTypeGet = ViewModelHdcType.get();
                    }
            }
            // refType2 drives the second refresh icon and animation only, under bit 9.
            if ((dirtyFlags & 0x18000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refType2
                        ViewModelRefType2 = viewModel.refType2;
                    }
                    updateRegistration(9, ViewModelRefType2);


                    if (ViewModelRefType2 != null) {
                        // read viewModel.refType2.get()
                        ViewModelRefType2Get = ViewModelRefType2.get();
                    }
            }
            // Mask 0x18000400 is bit 10 plus bits 27 and 28.
            if ((dirtyFlags & 0x18000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lbcType
                        ViewModelLbcType = viewModel.lbcType;
                    }
                    updateRegistration(10, ViewModelLbcType);


                    // A null lbcType unboxes to false just below, as with the other switch states.
                    if (ViewModelLbcType != null) {
                        // read viewModel.lbcType.get()
                        ViewModelLbcTypeGet = ViewModelLbcType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lbcType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLbcTypeGet);
            }
            // pdgType is the String for tvPowerDefaultGearTime and is read only under bit 11.
            if ((dirtyFlags & 0x18000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pdgType
                        ViewModelPdgType = viewModel.pdgType;
                    }
                    updateRegistration(11, ViewModelPdgType);


                    if (ViewModelPdgType != null) {
                        // read viewModel.pdgType.get()
                        ViewModelPdgTypeGet = ViewModelPdgType.get();
                    }
            }
            // refType feeds both ivRefresh and laRef, so one read serves both setters.
            if ((dirtyFlags & 0x18001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refType
                        ViewModelRefType = viewModel.refType;
                    }
                    updateRegistration(12, ViewModelRefType);


                    if (ViewModelRefType != null) {
                        // read viewModel.refType.get()
                        ViewModelRefTypeGet = ViewModelRefType.get();
                    }
            }
            // Bit 13 only; the value is unboxed for ivSetSpeedSwitch.
            if ((dirtyFlags & 0x18002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssType
                        ViewModelSsType = viewModel.ssType;
                    }
                    updateRegistration(13, ViewModelSsType);


                    if (ViewModelSsType != null) {
                        // read viewModel.ssType.get()
                        ViewModelSsTypeGet = ViewModelSsType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ssType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSsType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSsTypeGet);
            }
            // Bit 14 only; the value is unboxed for ivNitroFuncSwitch.
            if ((dirtyFlags & 0x18004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nfType
                        ViewModelNfType = viewModel.nfType;
                    }
                    updateRegistration(14, ViewModelNfType);


                    if (ViewModelNfType != null) {
                        // read viewModel.nfType.get()
                        ViewModelNfTypeGet = ViewModelNfType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nfType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNfType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNfTypeGet);
            }
            // Mask 0x1db4808f is the clMethod mask plus bit 21. isHp feeds both setQgjEcuMethodVis
            // and the clHillParking call, so a change in either group rereads it.
            if ((dirtyFlags & 0x1db4808fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHp
                        ViewModelIsHp = viewModel.isHp;
                    }
                    updateRegistration(15, ViewModelIsHp);


                    if (ViewModelIsHp != null) {
                        // read viewModel.isHp.get()
                        ViewModelIsHpGet = ViewModelIsHp.get();
                    }
            }
            // Mask 0x18810000 is bits 16 and 23 plus 27 and 28. isSlipSlope is needed only when
            // clAntiSlipSlope is rebound, and that call also depends on isAss.
            if ((dirtyFlags & 0x18810000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSlipSlope
                        ViewModelIsSlipSlope = viewModel.isSlipSlope;
                    }
                    updateRegistration(16, ViewModelIsSlipSlope);


                    if (ViewModelIsSlipSlope != null) {
                        // read viewModel.isSlipSlope.get()
                        ViewModelIsSlipSlopeGet = ViewModelIsSlipSlope.get();
                    }
            }
            // Bit 17 only; tcsType is unboxed for ivTcsSwitch.
            if ((dirtyFlags & 0x18020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tcsType
                        ViewModelTcsType = viewModel.tcsType;
                    }
                    updateRegistration(17, ViewModelTcsType);


                    if (ViewModelTcsType != null) {
                        // read viewModel.tcsType.get()
                        ViewModelTcsTypeGet = ViewModelTcsType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tcsType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTcsTypeGet);
            }
            // Bit 19 only; hillParking stays a boxed Integer for ivHillParkingSwitch.
            if ((dirtyFlags & 0x18080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hillParking
                        ViewModelHillParking = viewModel.hillParking;
                    }
                    updateRegistration(19, ViewModelHillParking);


                    if (ViewModelHillParking != null) {
                        // read viewModel.hillParking.get()
                        ViewModelHillParkingGet = ViewModelHillParking.get();
                    }
            }
            // Mask 0x18208000 is bits 15 and 21. isHillParking pairs with isHp for clHillParking
            // and nothing else.
            if ((dirtyFlags & 0x18208000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHillParking
                        ViewModelIsHillParking = viewModel.isHillParking;
                    }
                    updateRegistration(21, ViewModelIsHillParking);


                    if (ViewModelIsHillParking != null) {
                        // read viewModel.isHillParking.get()
                        ViewModelIsHillParkingGet = ViewModelIsHillParking.get();
                    }
            }
            // Bit 22 only; shsType is the String for tvSoftHardStartTime.
            if ((dirtyFlags & 0x18400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shsType
                        ViewModelShsType = viewModel.shsType;
                    }
                    updateRegistration(22, ViewModelShsType);


                    if (ViewModelShsType != null) {
                        // read viewModel.shsType.get()
                        ViewModelShsTypeGet = ViewModelShsType.get();
                    }
            }
            // Mask 0x1d95808f is the clMethod mask plus bit 16. isAss feeds clMethod and, together
            // with isSlipSlope, clAntiSlipSlope.
            if ((dirtyFlags & 0x1d95808fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAss
                        ViewModelIsAss = viewModel.isAss;
                    }
                    updateRegistration(23, ViewModelIsAss);


                    if (ViewModelIsAss != null) {
                        // read viewModel.isAss.get()
                        ViewModelIsAssGet = ViewModelIsAss.get();
                    }
            }
            // Mask 0x1a000000 is bit 25 plus bits 27 and 28; pcpType is unboxed for
            // ivPermanentCloudPowerSwitch.
            if ((dirtyFlags & 0x1a000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pcpType
                        ViewModelPcpType = viewModel.pcpType;
                    }
                    updateRegistration(25, ViewModelPcpType);


                    if (ViewModelPcpType != null) {
                        // read viewModel.pcpType.get()
                        ViewModelPcpTypeGet = ViewModelPcpType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pcpType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPcpTypeGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18810000L) != 0) {

            // isAss goes first and isSlipSlope second, both boxed and possibly null. When only
            // isSlipSlope changes (bit 16), mask 0x1d95808f still rereads isAss, so both arguments
            // are current.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clAntiSlipSlope, ViewModelIsAssGet, ViewModelIsSlipSlopeGet);
        }
        // Only flag 28 opens this block, so listeners and the tv1 text are set on the first pass
        // and after invalidateAll. A model or field change alone never repeats it.
        if ((dirtyFlags & 0x10000000L) != 0) {

            // This pairing fixes which source id each view reports. clHillDescentControl gets
            // mCallback312, id 7, and clPowerDefaultGear gets mCallback314, id 9.
            this.clHillDescentControl.setOnClickListener(mCallback312);
            this.clPowerDefaultGear.setOnClickListener(mCallback314);
            this.clSoftHardStart.setOnClickListener(mCallback313);
            this.ivAntiSlipSlopeSwitch.setOnClickListener(mCallback316);
            // ivBack reports id 1 through mCallback306. The switch images below report ids 2 to 6,
            // 11, 13 and 14.
            this.ivBack.setOnClickListener(mCallback306);
            this.ivHillParkingSwitch.setOnClickListener(mCallback318);
            this.ivLowBatteryCyclingSwitch.setOnClickListener(mCallback307);
            this.ivNitroFuncSwitch.setOnClickListener(mCallback319);
            this.ivPermanentCloudPowerSwitch.setOnClickListener(mCallback310);
            this.ivSetSpeedSwitch.setOnClickListener(mCallback311);
            this.ivStartReductionFlowSwitch.setOnClickListener(mCallback309);
            this.ivTcsSwitch.setOnClickListener(mCallback308);
            // tv1's text comes from R.string.tv_ecu_update, looked up through tv1's own resources
            // and passed to setTvEcuUpdateRefresh once per full invalidate.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvEcuUpdateRefresh(this.tv1, this.tv1.getResources().getString(R.string.tv_ecu_update));
            this.tvAntiSlipSlopeCare.setOnClickListener(mCallback315);
            this.tvHillParkingCare.setOnClickListener(mCallback317);
            // tvReadFail reports id 16, and the two refresh texts report 15 and 17, all ending in
            // the same viewModel.onClick.
            this.tvReadFail.setOnClickListener(mCallback321);
            this.tvRefresh.setOnClickListener(mCallback320);
            this.tvRefresh2.setOnClickListener(mCallback322);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {

            // The boxed isHdc is passed as read. A null model or field gives null here, not false,
            // unlike the switch images that go through safeUnbox.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHillDescentControl, ViewModelIsHdcGet);
        }
        if ((dirtyFlags & 0x18208000L) != 0) {

            // isHp goes first and isHillParking second, the same argument shape as the
            // clAntiSlipSlope call.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clHillParking, ViewModelIsHpGet, ViewModelIsHillParkingGet);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {

            // Runs under bit 0, with the boxed isLbc, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clLowBatteryCycling, ViewModelIsLbcGet);
        }
        if ((dirtyFlags & 0x1d94808fL) != 0) {

            // Takes all eleven availability flags in this fixed order. Its mask equals the first
            // read block's, and the isHp and isAss masks contain it, so every argument is freshly
            // read whenever this runs.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjEcuMethodVis(this.clMethod, ViewModelIsLbcGet, ViewModelIsTcsGet, ViewModelIsSrfGet, ViewModelIsPcpGet, ViewModelIsHdcGet, ViewModelIsSsGet, ViewModelIsShsGet, ViewModelIsPdgGet, ViewModelIsHpGet, ViewModelIsAssGet, ViewModelIsNfGet);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {

            // Runs under bit 7; isNf was read in the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clNitroFunc, ViewModelIsNfGet);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {

            // Runs under bit 2; isPcp was read in the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPermanentCloudPower, ViewModelIsPcpGet);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {

            // Runs under bit 18, with isPdg from the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPowerDefaultGear, ViewModelIsPdgGet);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {

            // Runs under bit 20, with isSs from the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSetSpeed, ViewModelIsSsGet);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {

            // Mask 0x1c000000 is bit 26 plus bits 27 and 28; isShs came from the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSoftHardStart, ViewModelIsShsGet);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {

            // Mask 0x19000000 is bit 24 plus bits 27 and 28; isSrf came from the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clStartReductionFlow, ViewModelIsSrfGet);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {

            // Runs under bit 1, with isTcs from the first block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clTcs, ViewModelIsTcsGet);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {

            // Gets the Integer antiSlipSlope unchanged. The Boolean switch states below go through
            // setQgjIVSettingType with unboxed values instead.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivAntiSlipSlopeSwitch, ViewModelAntiSlipSlopeGet);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            // Same setter as the anti-slip switch, fed by hillParking under bit 19.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivHillParkingSwitch, ViewModelHillParkingGet);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {

            // false here can mean lbcType was false, lbcType was null, or the model was null,
            // because of safeUnbox.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLowBatteryCyclingSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            // Same unboxed setter, fed by nfType under bit 14.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivNitroFuncSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelNfType);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {

            // Same unboxed setter, fed by pcpType under bit 25.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivPermanentCloudPowerSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {

            // ivRefresh and laRef share one refType value and are updated in the same block, so
            // both always show the same read.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh, ViewModelRefTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef, ViewModelRefTypeGet);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {

            // The second pair uses refType2 under bit 9, independent of the first pair.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh2, ViewModelRefType2Get);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef2, ViewModelRefType2Get);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {

            // ssType, unboxed, under bit 13.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSetSpeedSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSsType);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {

            // srfType, unboxed, under bit 4.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartReductionFlowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {

            // tcsType, unboxed, under bit 17.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivTcsSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {

            // Both plain views receive the same boxed isBleLogin value, so they always change
            // together.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView26, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView27, ViewModelIsBleLoginGet);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {

            // Receives the hdcType String as is, so null reaches the adapter when the model or
            // field is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingHdc(this.tvHillDescentControlTime, ViewModelHdcTypeGet);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            // Receives the pdgType String under bit 11, null included.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingPdg(this.tvPowerDefaultGearTime, ViewModelPdgTypeGet);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {

            // Receives the shsType String under bit 22, null included.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingShs(this.tvSoftHardStartTime, ViewModelShsTypeGet);
        }
    }
    /**
     * Receives the source id fixed when the listener was built, plus the clicked view. All 17
     * cases forward that view to viewModel.onClick, so the view model must tell clicks apart by
     * the view. Ids outside 1 to 17 match no case and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback306 on ivBack.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before setViewModel, or after the model was set to null, is dropped
                // silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked view is passed unchanged; it is the only thing that separates
                    // this click from the other 16.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback307 on ivLowBatteryCyclingSwitch.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback308 on ivTcsSwitch.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback309 on ivStartReductionFlowSwitch.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback310 on ivPermanentCloudPowerSwitch.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback311 on ivSetSpeedSwitch.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback312 on the whole clHillDescentControl row, not a switch
            // image.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback313 on the clSoftHardStart row.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback314 on the clPowerDefaultGear row.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback315 on tvAntiSlipSlopeCare.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mCallback316 on ivAntiSlipSlopeSwitch.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback317 on tvHillParkingCare.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mCallback318 on ivHillParkingSwitch.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mCallback319 on ivNitroFuncSwitch.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from mCallback320 on tvRefresh, the text paired with ivRefresh and
            // laRef.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from mCallback321 on tvReadFail.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from mCallback322 on tvRefresh2, the text paired with ivRefresh2 and
            // laRef2.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The same null guard as the other cases: without a model, the tvRefresh2 click
                // has no effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Like every other case, it hands the clicked view straight to the model with
                    // no extra argument.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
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
        flag 28 (0x10000000L): null
    flag mapping end*/
}
