/*
 * Connects the QgjRideSetting activity layout to a QgjRideSettingViewModel. Views found in the
 * inflated layout are captured into fields, 27 ObservableField properties of the view model are
 * observed, and 17 click listeners pass taps back to the view model's onClick. Every change is
 * recorded as a bit in mDirtyFlags: one bit per observed property, bit 27 for a new view model and
 * bit 28 for a full refresh. executeBindings later takes and clears those bits, re-reads only the
 * affected properties, renews their observer registrations and hands the values to static
 * ViewAdapter methods. Clicks read mViewModel when they happen, so they need no rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Holds the binding state for one inflated layout. Work is split between the dirty-flag
 * bookkeeping (setViewModel, invalidateAll, the onChange handlers) and the single pass that
 * applies it (executeBindings). It also acts as the Listener that the per-view OnClickListener
 * objects call back into.
 */
public class ActivityQgjRideSettingBindingImpl extends ActivityQgjRideSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts to map, so the mapBindings call in
     * the public constructor gets no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id of a view that has an id but no binding expression to its slot in the
     * bindings array that mapBindings fills. Slots 0 to 45 are taken by views found through their
     * layout tags, and this table uses slots 46 to 92.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, cl_title gets slot 46, so bindings[46] is one of the ConstraintLayout
        // arguments handed to the superclass constructor below.
        sViewsWithIds.put(R.id.cl_title, 46);
        sViewsWithIds.put(R.id.cl_ble, 47);
        sViewsWithIds.put(R.id.iv_low_battery_cycling, 48);
        sViewsWithIds.put(R.id.tv_low_battery_cycling, 49);
        sViewsWithIds.put(R.id.tv_low_battery_cycling_tip, 50);
        sViewsWithIds.put(R.id.iv_tcs, 51);
        sViewsWithIds.put(R.id.tv_tcs, 52);
        sViewsWithIds.put(R.id.tv_tcs_tip, 53);
        sViewsWithIds.put(R.id.iv_start_reduction_flow, 54);
        sViewsWithIds.put(R.id.tv_start_reduction_flow, 55);
        sViewsWithIds.put(R.id.tv_start_reduction_flow_tip, 56);
        sViewsWithIds.put(R.id.iv_permanent_cloud_power, 57);
        sViewsWithIds.put(R.id.tv_permanent_cloud_power, 58);
        sViewsWithIds.put(R.id.tv_permanent_cloud_power_tip, 59);
        sViewsWithIds.put(R.id.iv_set_speed, 60);
        sViewsWithIds.put(R.id.tv_set_speed, 61);
        sViewsWithIds.put(R.id.tv_set_speed_tip, 62);
        sViewsWithIds.put(R.id.iv_hill_descent_control, 63);
        sViewsWithIds.put(R.id.tv_hill_descent_control, 64);
        sViewsWithIds.put(R.id.tv_hill_descent_control_tip, 65);
        sViewsWithIds.put(R.id.iv_soft_hard_start, 66);
        sViewsWithIds.put(R.id.tv_soft_hard_start, 67);
        sViewsWithIds.put(R.id.tv_soft_hard_start_tip, 68);
        sViewsWithIds.put(R.id.iv_power_default_gear, 69);
        sViewsWithIds.put(R.id.tv_power_default_gear, 70);
        sViewsWithIds.put(R.id.tv_power_default_gear_tip, 71);
        sViewsWithIds.put(R.id.iv_anti_slip_slope, 72);
        sViewsWithIds.put(R.id.tv_anti_slip_slope, 73);
        sViewsWithIds.put(R.id.tv_anti_slip_slope_tip, 74);
        sViewsWithIds.put(R.id.iv_hill_parking, 75);
        sViewsWithIds.put(R.id.tv_hill_parking, 76);
        sViewsWithIds.put(R.id.tv_hill_parking_tip, 77);
        sViewsWithIds.put(R.id.iv_nitro_func, 78);
        sViewsWithIds.put(R.id.tv_nitro_func, 79);
        sViewsWithIds.put(R.id.tv_nitro_func_tip, 80);
        // cl_refresh goes to slot 81. It is only captured into the superclass, and no binding
        // expression in executeBindings touches it.
        sViewsWithIds.put(R.id.cl_refresh, 81);
        // The eleven tv_m_N views take consecutive slots 82 to 92, so tv_m_1 is 82 and tv_m_11 is
        // 92. The constructor passes them in a different order from their slots.
        sViewsWithIds.put(R.id.tv_m_1, 82);
        sViewsWithIds.put(R.id.tv_m_2, 83);
        sViewsWithIds.put(R.id.tv_m_3, 84);
        sViewsWithIds.put(R.id.tv_m_4, 85);
        sViewsWithIds.put(R.id.tv_m_5, 86);
        sViewsWithIds.put(R.id.tv_m_6, 87);
        sViewsWithIds.put(R.id.tv_m_7, 88);
        sViewsWithIds.put(R.id.tv_m_8, 89);
        sViewsWithIds.put(R.id.tv_m_9, 90);
        sViewsWithIds.put(R.id.tv_m_10, 91);
        sViewsWithIds.put(R.id.tv_m_11, 92);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These plain View fields hold tagged views at slots 4, 7, 10, 13, 16, 19, 22, 25, 29, 33 and
     * 36, none of which appears in sViewsWithIds. They are kept only in this class. Each one
     * receives the isBleLogin value through setBleLoginViewVis and nothing else.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.view.View mboundView33;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView7;
    /**
     * There are 17 listeners, one per clickable view. The number in each field name is the
     * listener's source id plus 619, so mCallback620 carries id 1 and mCallback636 carries id 17.
     * The fields are declared in a mixed order; the source id, not the field order, decides which
     * case of _internalCallbackOnClick handles a tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback625;
    @Nullable
    private final android.view.View.OnClickListener mCallback630;
    @Nullable
    private final android.view.View.OnClickListener mCallback626;
    @Nullable
    private final android.view.View.OnClickListener mCallback623;
    @Nullable
    private final android.view.View.OnClickListener mCallback635;
    @Nullable
    private final android.view.View.OnClickListener mCallback624;
    @Nullable
    private final android.view.View.OnClickListener mCallback636;
    @Nullable
    private final android.view.View.OnClickListener mCallback621;
    @Nullable
    private final android.view.View.OnClickListener mCallback633;
    @Nullable
    private final android.view.View.OnClickListener mCallback629;
    @Nullable
    private final android.view.View.OnClickListener mCallback622;
    @Nullable
    private final android.view.View.OnClickListener mCallback634;
    @Nullable
    private final android.view.View.OnClickListener mCallback631;
    @Nullable
    private final android.view.View.OnClickListener mCallback627;
    @Nullable
    private final android.view.View.OnClickListener mCallback632;
    @Nullable
    private final android.view.View.OnClickListener mCallback620;
    @Nullable
    private final android.view.View.OnClickListener mCallback628;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. It lets mapBindings walk the root view and collect the views into an
     * array, then delegates to the private constructor, which does the actual wiring.
     */
    public ActivityQgjRideSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size of 93 covers slots 0 through 92: tagged views at 0 to 45 plus the id-only
        // views at 46 to 92 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and performs setup in a fixed order. The views go to the
     * superclass and to local fields first, then their tags are cleared, the root tag is set, the
     * listeners are built, and invalidateAll runs last.
     */
    private ActivityQgjRideSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 27 is the number of observer slots, matching localFieldId 0 to 26 in
        // onFieldChange and the updateRegistration calls. The arguments must follow the superclass
        // constructor's parameter order, not slot order. For example, bindings[82], [91], [92] and
        // [83] come in sequence; by the table above these are tv_m_1, tv_m_10, tv_m_11 and tv_m_2.
        super(bindingComponent, root, 27
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[31]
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
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            );
        // Views that were located through their layout tags have the tag cleared once captured.
        // The id-only views at slots 46 and above, such as clBle at 47, are not touched here.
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
        // Slot 0 is the layout's root ConstraintLayout. It is stored here and later receives no
        // binding expression.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tv1.setTag(null);
        this.tvAntiSlipSlopeCare.setTag(null);
        this.tvHillDescentControlTime.setTag(null);
        this.tvHillParkingCare.setTag(null);
        this.tvPowerDefaultGearTime.setTag(null);
        this.tvReadFail.setTag(null);
        this.tvRefresh.setTag(null);
        this.tvRefresh2.setTag(null);
        this.tvSoftHardStartTime.setTag(null);
        // Marks the root view with this binding so it can be found from the view again.
        setRootTag(root);
        // listeners
        mCallback625 = new OnClickListener(this, 6);
        mCallback630 = new OnClickListener(this, 11);
        mCallback626 = new OnClickListener(this, 7);
        mCallback623 = new OnClickListener(this, 4);
        mCallback635 = new OnClickListener(this, 16);
        mCallback624 = new OnClickListener(this, 5);
        mCallback636 = new OnClickListener(this, 17);
        mCallback621 = new OnClickListener(this, 2);
        mCallback633 = new OnClickListener(this, 14);
        mCallback629 = new OnClickListener(this, 10);
        mCallback622 = new OnClickListener(this, 3);
        mCallback634 = new OnClickListener(this, 15);
        mCallback631 = new OnClickListener(this, 12);
        mCallback627 = new OnClickListener(this, 8);
        mCallback632 = new OnClickListener(this, 13);
        mCallback620 = new OnClickListener(this, 1);
        mCallback628 = new OnClickListener(this, 9);
        // Forces a first full pass, so every view receives its initial value and its click
        // listener even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns bit 28 alone instead of OR-ing, which drops any pending bits. That loses nothing,
     * because every mask tested in executeBindings includes bit 28. The field starts with every
     * bit set, and the constructor's call here replaces that with this single bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings rather than running it now. Several invalidations before the
        // next frame therefore collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any change bit, including bit 27 or bit 28, is still waiting for
     * executeBindings. Once a pass has taken and zeroed the flags, it reports false.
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
     * Generic setter used when the variable is addressed by id. It returns whether the id belonged
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 106, the same id that setViewModel reports through
        // notifyPropertyChanged. The value is cast to the view model type, so passing an object of
        // another type throws ClassCastException. Passing null clears the view model.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 27. Every mask in executeBindings except the
     * bit-28-only listener block includes bit 27. That means every property is re-read from the
     * new object and every registration is moved over, while the click listeners stay as they are.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is OR-ed under the same lock that executeBindings uses to take the flags. A
            // change made while a pass is running is therefore kept for the next pass instead of
            // being lost.
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(106);
        // Requests a rebind so the new view model's values reach the views on the next pass.
        super.requestRebind();
    }

    /**
     * Called when an observed ObservableField changes. localFieldId is the slot that was given to
     * updateRegistration for that field. Returning true marks the change as relevant so that a
     * rebind follows; returning false means nothing here needs updating.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is cast to the field type that executeBindings registered there: Boolean for
        // most slots, Integer for slots 6, 9, 12 and 19, and String for slots 8 and 11.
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
        // An unknown slot sets no bit and does not trigger a rebind.
        return false;
    }
    /**
     * Each onChange handler sets the bit 1 shifted left by its slot, here slot 0 and 0x1. Only
     * fieldId 0, the notification for the whole value sent when an ObservableField is set, counts
     * as a change. Any other fieldId returns false.
     */
    private boolean onChangeViewModelIsLbc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, isTcs, sets 0x2. In executeBindings this bit feeds clTcs and the combined clMethod
     * call.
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
    /**
     * Slot 5, isBleLogin, sets 0x20. In executeBindings that bit updates all eleven mboundView
     * views at once.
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
     * Slot 6 shifted gives 0x40. That bit is tested through the mask 0x18000040, which re-reads
     * antiSlipSlope and updates ivAntiSlipSlopeSwitch.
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
    private boolean onChangeViewModelIsNf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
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
    /**
     * Slot 15, isHp, sets 0x8000. It appears in the masks for clMethod, clHillParking and the isHp
     * read itself.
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
     * Slot 16, isSlipSlope, sets 0x10000. This bit widens the isAss read mask to 0x1d95808f,
     * because clAntiSlipSlope needs both values.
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
    /**
     * Slot 21, isHillParking, sets 0x200000. This bit widens the isHp read mask to 0x1db4808f,
     * because clHillParking needs both values.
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
    /**
     * The last slot, 26, sets 0x4000000. That is the bit just below bit 27, which is used for a
     * new view model.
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

    /**
     * Applies all recorded changes in one pass. Phase one reads only the view model properties
     * whose bits, or bits 27 and 28, are set and renews their observer registrations. Phase two
     * calls the ViewAdapter methods for each view whose inputs changed. Each read mask covers
     * every bit that any write needing that value tests, so no view receives a local that was
     * skipped and left null.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. A value stays at this default when its read block is
        // skipped or the view model is null, and that default is what the adapters then receive.
        java.lang.Boolean ViewModelIsLbcGet = null;
        java.lang.Integer ViewModelAntiSlipSlopeGet = null;
        java.lang.Boolean ViewModelIsPdgGet = null;
        java.lang.Integer ViewModelRefTypeGet = null;
        java.lang.Boolean ViewModelIsTcsGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType = false;
        java.lang.Boolean ViewModelIsSsGet = null;
        java.lang.Integer ViewModelRefType2Get = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType = false;
        java.lang.Boolean ViewModelIsHillParkingGet = null;
        java.lang.Boolean ViewModelIsHpGet = null;
        java.lang.String ViewModelPdgTypeGet = null;
        java.lang.Boolean ViewModelIsShsGet = null;
        java.lang.Boolean ViewModelIsAssGet = null;
        java.lang.Boolean ViewModelIsNfGet = null;
        java.lang.Boolean ViewModelIsBleLoginGet = null;
        java.lang.Boolean ViewModelIsPcpGet = null;
        java.lang.String ViewModelHdcTypeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNfType = false;
        java.lang.Boolean ViewModelIsSrfGet = null;
        java.lang.Integer ViewModelHillParkingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSsType = false;
        java.lang.Boolean ViewModelIsSlipSlopeGet = null;
        java.lang.Boolean ViewModelIsHdcGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType = false;
        java.lang.Boolean ViewModelShsTypeGet = null;
        // The view model is read once, so the whole pass works against the same object even if
        // setViewModel is called meanwhile. A later setViewModel still sets bit 27 for the next
        // pass.
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSrfType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNf = null;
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
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShsType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSrf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPcpType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs = null;

        // 0x1fffffff covers bits 0 to 28. With no bit set the read phase is skipped entirely, and
        // every write block below is skipped as well.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // Mask 0x1d94808f holds bits 0 to 3, 7, 15, 18, 20, 23, 24 and 26 to 28. These are the
            // eleven properties passed to setQgjEcuMethodVis. The block reads nine of them. isHp
            // and isAss are read in their own blocks below, whose masks are supersets of this one.
            if ((dirtyFlags & 0x1d94808fL) != 0) {

                    // With a null view model the field references stay null. The registrations
                    // below then detach from the old fields, and the values that reach the views
                    // are null.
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
                    // The slot given to updateRegistration must match the localFieldId case in
                    // onFieldChange. Slot 0 here leads to onChangeViewModelIsLbc. Renewing the
                    // registration moves the observer when the view model hands out a different
                    // ObservableField, and a null field removes the observer from that slot.
                    updateRegistration(0, ViewModelIsLbc);
                    updateRegistration(1, ViewModelIsTcs);
                    updateRegistration(2, ViewModelIsPcp);
                    updateRegistration(3, ViewModelIsHdc);
                    updateRegistration(7, ViewModelIsNf);
                    updateRegistration(18, ViewModelIsPdg);
                    updateRegistration(20, ViewModelIsSs);
                    updateRegistration(24, ViewModelIsSrf);
                    updateRegistration(26, ViewModelIsShs);


                    // get() may return null. These Boolean values stay boxed and go to the
                    // adapters as they are, so a field with no value passes null.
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
            // Mask 0x18000010 covers srfType plus bits 27 and 28. The value is unboxed with
            // ViewDataBinding.safeUnbox, which turns a missing field or a null value into false
            // before it reaches setQgjIVSettingType.
            if ((dirtyFlags & 0x18000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.srfType
                        ViewModelSrfType = viewModel.srfType;
                    }
                    updateRegistration(4, ViewModelSrfType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.srfType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSrfType != null ? ViewModelSrfType.get() : null);
            }
            // isBleLogin is read alone because only the eleven mboundView updates use it. Mask
            // 0x18000020 is the same one that guards that write.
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
            // antiSlipSlope holds an Integer, not a Boolean, and it stays boxed. A null field or
            // value reaches setFunctionIsCheckedImgIn as null.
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
            // hdcType is a String field. Its value goes unchanged to setQgjSettingHdc on
            // tvHillDescentControlTime.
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
            // refType2 drives the second refresh pair, ivRefresh2 and laRef2. It is kept apart
            // from refType, which has its own bit 12 and its own block.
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
            // lbcType is unboxed with safeUnbox, so for example a null value becomes false for
            // ivLowBatteryCyclingSwitch.
            if ((dirtyFlags & 0x18000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lbcType
                        ViewModelLbcType = viewModel.lbcType;
                    }
                    updateRegistration(10, ViewModelLbcType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lbcType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLbcType != null ? ViewModelLbcType.get() : null);
            }
            // pdgType is a String passed to setQgjSettingPdg. Its bit, 0x800, appears only in this
            // read and that one write.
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
            // refType has bit 0x1000. The same Integer value feeds both ivRefresh and the
            // animation view laRef.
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
            // ssType is unboxed with safeUnbox for ivSetSpeedSwitch. Its bit 13 is separate from
            // isSs at bit 20.
            if ((dirtyFlags & 0x18002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssType
                        ViewModelSsType = viewModel.ssType;
                    }
                    updateRegistration(13, ViewModelSsType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ssType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSsType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSsType != null ? ViewModelSsType.get() : null);
            }
            // nfType is unboxed for ivNitroFuncSwitch. Its bit 14 is separate from isNf at bit 7.
            if ((dirtyFlags & 0x18004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nfType
                        ViewModelNfType = viewModel.nfType;
                    }
                    updateRegistration(14, ViewModelNfType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nfType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNfType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNfType != null ? ViewModelNfType.get() : null);
            }
            // Mask 0x1db4808f is the clMethod mask plus bit 21 (isHillParking). isHp feeds both
            // clMethod and clHillParking, so it must be fresh whenever either write runs. Without
            // bit 21, an isHillParking change would send a null isHp to clHillParking.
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
            // Mask 0x18810000 has bits 16 and 23, which are exactly the inputs of clAntiSlipSlope.
            // isSlipSlope is read whenever isAss or isSlipSlope changes.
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
            // tcsType is unboxed for ivTcsSwitch. It stays separate from isTcs, which controls
            // clTcs.
            if ((dirtyFlags & 0x18020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tcsType
                        ViewModelTcsType = viewModel.tcsType;
                    }
                    updateRegistration(17, ViewModelTcsType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tcsType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTcsType != null ? ViewModelTcsType.get() : null);
            }
            // hillParking is an Integer passed boxed to setFunctionIsCheckedImgIn for
            // ivHillParkingSwitch.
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
            // Mask 0x18208000 has bits 15 and 21, the two inputs of clHillParking. isHillParking
            // is re-read when either of them changes.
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
            // shsType is a Boolean field, but it is passed to setQgjSettingShs boxed and not
            // unboxed.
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
            // Mask 0x1d95808f is the clMethod mask plus bit 16 (isSlipSlope). isAss feeds both
            // clMethod and clAntiSlipSlope, so it must be current whenever either write runs.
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
            // Mask 0x1a000000 is bit 25 plus bits 27 and 28. pcpType is unboxed, so a null value
            // becomes false for ivPermanentCloudPowerSwitch.
            if ((dirtyFlags & 0x1a000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pcpType
                        ViewModelPcpType = viewModel.pcpType;
                    }
                    updateRegistration(25, ViewModelPcpType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pcpType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPcpType != null ? ViewModelPcpType.get() : null);
            }
        }
        // Runs when isAss or isSlipSlope changes, or on a new view model or full refresh. Both
        // values were read under supersets of this mask.
        if ((dirtyFlags & 0x18810000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clAntiSlipSlope, ViewModelIsAssGet, ViewModelIsSlipSlopeGet);
        }
        // Bit 28 alone guards this block, so it runs only after invalidateAll. setViewModel sets
        // only bit 27 and does not run it. The listeners do not depend on the view model, because
        // each one looks up mViewModel at click time.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.clHillDescentControl.setOnClickListener(mCallback626);
            this.clPowerDefaultGear.setOnClickListener(mCallback628);
            this.clSoftHardStart.setOnClickListener(mCallback627);
            this.ivAntiSlipSlopeSwitch.setOnClickListener(mCallback630);
            this.ivBack.setOnClickListener(mCallback620);
            this.ivHillParkingSwitch.setOnClickListener(mCallback632);
            this.ivLowBatteryCyclingSwitch.setOnClickListener(mCallback621);
            this.ivNitroFuncSwitch.setOnClickListener(mCallback633);
            this.ivPermanentCloudPowerSwitch.setOnClickListener(mCallback624);
            this.ivSetSpeedSwitch.setOnClickListener(mCallback625);
            this.ivStartReductionFlowSwitch.setOnClickListener(mCallback623);
            this.ivTcsSwitch.setOnClickListener(mCallback622);
            // tv1 receives a fixed string resource instead of a view model value, so it only needs
            // setting on a full refresh.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvEcuUpdateRefresh(this.tv1, this.tv1.getResources().getString(R.string.tv_ecu_update));
            this.tvAntiSlipSlopeCare.setOnClickListener(mCallback629);
            this.tvHillParkingCare.setOnClickListener(mCallback631);
            this.tvReadFail.setOnClickListener(mCallback635);
            this.tvRefresh.setOnClickListener(mCallback634);
            this.tvRefresh2.setOnClickListener(mCallback636);
        }
        // Mask 0x18000008: an isHdc change, a new view model or a full refresh passes the Boolean
        // to the adapter for clHillDescentControl.
        if ((dirtyFlags & 0x18000008L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHillDescentControl, ViewModelIsHdcGet);
        }
        // The same adapter as for clAntiSlipSlope, this time fed with isHp and isHillParking.
        if ((dirtyFlags & 0x18208000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clHillParking, ViewModelIsHpGet, ViewModelIsHillParkingGet);
        }
        // Mask 0x18000001 ties clLowBatteryCycling to isLbc. The same value also feeds clMethod
        // below.
        if ((dirtyFlags & 0x18000001L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clLowBatteryCycling, ViewModelIsLbcGet);
        }
        // Runs when any of the eleven inputs changes, for example a change to only isNf (0x80).
        // Because every one of them was just read under this mask or a superset, the adapter
        // always sees current values for all eleven, never a mix of fresh and default nulls.
        if ((dirtyFlags & 0x1d94808fL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjEcuMethodVis(this.clMethod, ViewModelIsLbcGet, ViewModelIsTcsGet, ViewModelIsSrfGet, ViewModelIsPcpGet, ViewModelIsHdcGet, ViewModelIsSsGet, ViewModelIsShsGet, ViewModelIsPdgGet, ViewModelIsHpGet, ViewModelIsAssGet, ViewModelIsNfGet);
        }
        // clNitroFunc follows isNf. Its mask 0x18000080 is contained in the clMethod read mask, so
        // ViewModelIsNfGet is fresh here.
        if ((dirtyFlags & 0x18000080L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clNitroFunc, ViewModelIsNfGet);
        }
        // clPermanentCloudPower follows isPcp, which is bit 2.
        if ((dirtyFlags & 0x18000004L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPermanentCloudPower, ViewModelIsPcpGet);
        }
        // clPowerDefaultGear follows isPdg, which is bit 18.
        if ((dirtyFlags & 0x18040000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPowerDefaultGear, ViewModelIsPdgGet);
        }
        // clSetSpeed follows isSs, which is bit 20.
        if ((dirtyFlags & 0x18100000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSetSpeed, ViewModelIsSsGet);
        }
        // Mask 0x1c000000 is bit 26 (isShs) plus bits 27 and 28. The value goes to
        // clSoftHardStart.
        if ((dirtyFlags & 0x1c000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSoftHardStart, ViewModelIsShsGet);
        }
        // Mask 0x19000000 is bit 24 (isSrf) plus bits 27 and 28. The value goes to
        // clStartReductionFlow.
        if ((dirtyFlags & 0x19000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clStartReductionFlow, ViewModelIsSrfGet);
        }
        // clTcs follows isTcs, which is bit 1.
        if ((dirtyFlags & 0x18000002L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clTcs, ViewModelIsTcsGet);
        }
        // Receives the boxed Integer, so a missing antiSlipSlope value arrives as null rather than
        // 0.
        if ((dirtyFlags & 0x18000040L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivAntiSlipSlopeSwitch, ViewModelAntiSlipSlopeGet);
        }
        // The same adapter as above, fed with the hillParking Integer.
        if ((dirtyFlags & 0x18080000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivHillParkingSwitch, ViewModelHillParkingGet);
        }
        // The unboxed lbcType, which is false when missing, goes to ivLowBatteryCyclingSwitch.
        if ((dirtyFlags & 0x18000400L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLowBatteryCyclingSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType);
        }
        // The unboxed nfType goes to ivNitroFuncSwitch.
        if ((dirtyFlags & 0x18004000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivNitroFuncSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelNfType);
        }
        // The unboxed pcpType goes to ivPermanentCloudPowerSwitch.
        if ((dirtyFlags & 0x1a000000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivPermanentCloudPowerSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType);
        }
        // One refType value drives both the image view ivRefresh and the Lottie view laRef, so the
        // two always update together.
        if ((dirtyFlags & 0x18001000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh, ViewModelRefTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef, ViewModelRefTypeGet);
        }
        // The second pair, ivRefresh2 and laRef2, follows refType2 independently of the first
        // pair.
        if ((dirtyFlags & 0x18000200L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh2, ViewModelRefType2Get);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef2, ViewModelRefType2Get);
        }
        // The unboxed ssType goes to ivSetSpeedSwitch.
        if ((dirtyFlags & 0x18002000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSetSpeedSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSsType);
        }
        // The unboxed srfType goes to ivStartReductionFlowSwitch.
        if ((dirtyFlags & 0x18000010L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartReductionFlowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType);
        }
        // The unboxed tcsType goes to ivTcsSwitch.
        if ((dirtyFlags & 0x18020000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivTcsSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType);
        }
        // All eleven views kept only in this class get the same isBleLogin value, which may be
        // null when the view model or the field is missing.
        if ((dirtyFlags & 0x18000020L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView10, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView13, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView16, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView19, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView22, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView25, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView29, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView33, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView36, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView4, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView7, ViewModelIsBleLoginGet);
        }
        // hdcType goes to tvHillDescentControlTime as a String, null when absent.
        if ((dirtyFlags & 0x18000100L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingHdc(this.tvHillDescentControlTime, ViewModelHdcTypeGet);
        }
        // pdgType goes to tvPowerDefaultGearTime.
        if ((dirtyFlags & 0x18000800L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingPdg(this.tvPowerDefaultGearTime, ViewModelPdgTypeGet);
        }
        // shsType goes to tvSoftHardStartTime as a boxed Boolean.
        if ((dirtyFlags & 0x18400000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingShs(this.tvSoftHardStartTime, ViewModelShsTypeGet);
        }
    }
    /**
     * Receives taps from the 17 listeners, keyed by their source id. Every case does the same
     * thing: if a view model is set, it calls its onClick with the tapped view. The view model
     * tells the controls apart by the view it receives, and a tap with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback620, which is attached to ivBack.
            case 1: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local first, so the null check and the call use the
                // same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Forwards the tapped view itself, so the view model can compare it against
                    // its own references or ids.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback621 on ivLowBatteryCyclingSwitch.
            case 2: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback622 on ivTcsSwitch.
            case 3: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback623 on ivStartReductionFlowSwitch.
            case 4: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback624 on ivPermanentCloudPowerSwitch.
            case 5: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from mCallback625 on ivSetSpeedSwitch.
            case 6: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback626 on the clHillDescentControl container, not on a
            // switch image.
            case 7: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback627 on the clSoftHardStart container.
            case 8: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from mCallback628 on the clPowerDefaultGear container.
            case 9: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from mCallback629 on the text view tvAntiSlipSlopeCare.
            case 10: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from mCallback630 on ivAntiSlipSlopeSwitch.
            case 11: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from mCallback631 on tvHillParkingCare.
            case 12: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 13 comes from mCallback632 on ivHillParkingSwitch.
            case 13: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 14 comes from mCallback633 on ivNitroFuncSwitch.
            case 14: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 15 comes from mCallback634 on tvRefresh.
            case 15: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 16 comes from mCallback635 on tvReadFail.
            case 16: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 17 comes from mCallback636 on tvRefresh2. It is the highest id; an id
            // outside 1 to 17 matches no case and is ignored.
            case 17: {
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel viewModel = mViewModel;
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
