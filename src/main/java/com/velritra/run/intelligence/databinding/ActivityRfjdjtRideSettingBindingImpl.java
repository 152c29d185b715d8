/*
 * Connects a layout of setting rows to an RfjdjtRideSettingViewModel: it resolves 56 view slots,
 * watches 22 ObservableFields on the view model, and passes their values to ViewAdapter setters
 * that drive row visibility, switch images and texts. All change tracking goes through one long
 * bit mask, mDirtyFlags. Bits 0–21 mark single observable fields, bit 22 marks a new view model
 * and bit 23 marks a full refresh. Field callbacks and setViewModel only raise bits and ask for a
 * rebind. executeBindings then takes and clears the mask under the object lock, re-reads just the
 * flagged fields and updates only the views they feed, while 13 click listeners built in the
 * constructor all forward to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.BR;

/**
 * Implements the callback Listener interface so every click listener created here reports back to
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityRfjdjtRideSettingBindingImpl extends ActivityRfjdjtRideSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings receives null here and
     * hasPendingBindings has no child bindings to ask.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that carry an id but
     * no binding expression. Slots 0–23 come from views tagged for binding, and the 32 entries
     * below take slots 24 through 55.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs one id with the next free slot, starting at 24. The slot must equal the
        // index the constructor casts from bindings, or the base class would receive the wrong
        // view for that field.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_ble, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_low_battery_cycling, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_low_battery_cycling, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_low_battery_cycling_tip, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_tcs, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tcs, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tcs_tip, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_start_reduction_flow, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_start_reduction_flow, 33);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_start_reduction_flow_tip, 34);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_permanent_cloud_power, 35);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_permanent_cloud_power, 36);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_permanent_cloud_power_tip, 37);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_set_speed, 38);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_set_speed, 39);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_set_speed_tip, 40);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_hill_descent_control, 41);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_descent_control, 42);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_descent_control_tip, 43);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_soft_hard_start, 44);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_soft_hard_start, 45);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_soft_hard_start_tip, 46);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_power_default_gear, 47);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_default_gear, 48);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_default_gear_tip, 49);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_anti_slip_slope, 50);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_anti_slip_slope, 51);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_anti_slip_slope_tip, 52);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_hill_parking, 53);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_parking, 54);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hill_parking_tip, 55);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0 in the constructor. Only its tag is
     * touched.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The number in each mCallback name is not its source id. mCallback53 carries id 1 and
     * mCallback65 carries id 13, so across all 13 fields the id is the name's number minus 52.
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the inflated root once and fills an array of 56 slots, 24 from tagged
     * views and 32 from sViewsWithIds, which the private constructor then unpacks.
     */
    public ActivityRfjdjtRideSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityRfjdjtRideSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 22 passed here is the number of observable fields this binding may register,
        // matching local field ids 0 through 21 in onFieldChange and updateRegistration. The
        // remaining arguments go to the base class in its declared order, so swapping two slots
        // would hand one field another field's view.
        super(bindingComponent, root, 22
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Views found through their binding tags get that tag cleared after lookup. Apart from the
        // root, every view cleared here is written to in executeBindings: 24 views in all,
        // matching slots 0–23.
        this.clAntiSlipSlope.setTag(null);
        this.clHillDescentControl.setTag(null);
        this.clHillParking.setTag(null);
        this.clLowBatteryCycling.setTag(null);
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
        this.ivPermanentCloudPowerSwitch.setTag(null);
        this.ivSetSpeedSwitch.setTag(null);
        this.ivStartReductionFlowSwitch.setTag(null);
        this.ivTcsSwitch.setTag(null);
        // The root is cast from slot 0, the slot mapBindings fills with the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAntiSlipSlopeCare.setTag(null);
        this.tvHillDescentControlTime.setTag(null);
        this.tvHillParkingCare.setTag(null);
        this.tvPowerDefaultGearTime.setTag(null);
        this.tvSoftHardStartTime.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id reported back on click. Two listeners sharing an id
        // could not be told apart in _internalCallbackOnClick.
        mCallback56 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback65 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback64 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback54 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback62 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback63 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback57 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback58 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback61 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        // The field initializer has already set mDirtyFlags to all ones by this point. This call
        // replaces that with bit 23 alone, so the first executeBindings attaches all 13 listeners
        // and reads every observable field.
        invalidateAll();
    }

    /**
     * Requests a complete refresh. Bit 23 (0x800000) is the only bit set, yet every block in
     * executeBindings tests a mask containing it, so all fields are re-read and all listeners
     * reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 23 already covers the work of every other
                // bit. Any pending single-field bits would add nothing.
                mDirtyFlags = 0x800000L;
        }
        // Scheduling happens outside the lock. The views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether any bit is waiting. With no included layouts, the mask alone decides.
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
     * Generic setter for a variable chosen by id. Only id 106 is accepted, the same id
     * setViewModel announces through notifyPropertyChanged. Any other id returns false without
     * touching state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            // The cast throws ClassCastException if id 106 arrives with an object of another type.
            // A null passes through and clears the view model.
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel ViewModel) {
        // The field is stored before the bit is raised, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 22 (0x400000) is in every property mask in executeBindings, so a new view model,
            // or null, re-reads and re-registers all 22 fields. It is not in the listener mask
            // 0x800000, because the listeners read mViewModel only at click time.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that the view model changed, using id 106, the same id
        // setVariable accepts.
        notifyPropertyChanged(106);
        // Schedules executeBindings, which applies bit 22 on its next pass.
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable field notifies. localFieldId is the id
     * given to updateRegistration, 0 to 21, and selects the handler and dirty bit. Ids outside
     * that range return false, and a true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts to the field type used at registration. The value itself is not
                // read here; only the matching dirty bit is raised.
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
                return onChangeViewModelAntiSlipSlope((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHdcType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLbcType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPdgType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsHp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsSlipSlope((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTcsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsPdg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelHillParking((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelIsSs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsHillParking((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelShsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsAss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsSrf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelPcpType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelIsShs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0 only when the notification carries BR._all, the id an ObservableField sends
     * from set. Any other field id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelIsLbc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 meets only the mask 0xc00001 in executeBindings, so only the isLbc
                    // read and the clLowBatteryCycling visibility update run for this change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isTcs on bit 1 (0x2). Mask 0xc00002 re-reads isTcs and updates clTcs.
     */
    private boolean onChangeViewModelIsTcs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isPcp on bit 2 (0x4) drives only the clPermanentCloudPower row. The switch in that row
     * follows pcpType on bit 20.
     */
    private boolean onChangeViewModelIsPcp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isHdc on bit 3 (0x8) drives the clHillDescentControl row's visibility.
     */
    private boolean onChangeViewModelIsHdc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * srfType on bit 4 (0x10) is safe-unboxed in executeBindings and sets the
     * ivStartReductionFlowSwitch image.
     */
    private boolean onChangeViewModelSrfType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSrfType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * antiSlipSlope is an Integer field on bit 5 (0x20). Its boxed value, possibly null, goes to
     * setFunctionIsCheckedImgIn for ivAntiSlipSlopeSwitch.
     */
    private boolean onChangeViewModelAntiSlipSlope(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * hdcType holds a String on bit 6 (0x40). The text goes unchanged to setQgjSettingHdc for
     * tvHillDescentControlTime.
     */
    private boolean onChangeViewModelHdcType(androidx.databinding.ObservableField<java.lang.String> ViewModelHdcType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * lbcType on bit 7 (0x80) feeds the ivLowBatteryCyclingSwitch image after safe-unboxing.
     */
    private boolean onChangeViewModelLbcType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLbcType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * pdgType holds a String on bit 8 (0x100) for tvPowerDefaultGearTime.
     */
    private boolean onChangeViewModelPdgType(androidx.databinding.ObservableField<java.lang.String> ViewModelPdgType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * isHp on bit 10 (0x400) shares its read block with isHillParking on bit 16. A change to
     * either re-reads and re-registers both before clHillParking is updated.
     */
    private boolean onChangeViewModelIsHp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * isSlipSlope on bit 11 (0x800) is paired with isAss on bit 18 in the block masked 0xc40800,
     * which updates clAntiSlipSlope from both values.
     */
    private boolean onChangeViewModelIsSlipSlope(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSlipSlope, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTcsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTcsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPdg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * hillParking is an Integer field on bit 14 (0x4000) that drives the ivHillParkingSwitch
     * image.
     */
    private boolean onChangeViewModelHillParking(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) falls inside the combined mask 0xc10400, so this change also re-reads isHp
     * even though isHp did not change.
     */
    private boolean onChangeViewModelIsHillParking(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * shsType on bit 17 is kept as a boxed Boolean, not safe-unboxed, so a null value reaches
     * setQgjSettingShs as null.
     */
    private boolean onChangeViewModelShsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isAss on bit 18 (0x40000) shares the 0xc40800 block with isSlipSlope.
     */
    private boolean onChangeViewModelIsAss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSrf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSrf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * pcpType on bit 20 (0x100000) is safe-unboxed and tested by mask 0xd00000.
     */
    private boolean onChangeViewModelPcpType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPcpType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isShs takes bit 21 (0x200000), the highest field bit. Bits 22 and 23 above it belong to the
     * view model and to full refresh.
     */
    private boolean onChangeViewModelIsShs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It takes and zeroes the mask under the lock, reads
     * only the fields whose own bit, bit 22 or bit 23 is set, and registers for their later
     * changes. It then calls the ViewAdapter setters for the affected views, and changes arriving
     * meanwhile raise fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing in the same lock as the read means a notification arriving between the two
            // cannot be cleared without being applied.
            mDirtyFlags = 0;
        }
        // The view model is copied to a local once, so every read in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
        // Values default to null or false, so the setters below still receive a defined value when
        // the view model or a field is missing.
        java.lang.Boolean viewModelIsLbcGet = null;
        java.lang.Boolean viewModelIsTcsGet = null;
        java.lang.Boolean viewModelIsPcpGet = null;
        java.lang.Boolean viewModelIsHdcGet = null;
        // The five safe-unboxed values start as false. safeUnbox also turns a null Boolean into
        // false, so the setQgjIVSettingType calls always get a primitive.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType = false;
        java.lang.Integer viewModelAntiSlipSlopeGet = null;
        java.lang.String viewModelHdcType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType = false;
        java.lang.String viewModelPdgType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSsType = false;
        java.lang.Boolean viewModelIsHpGet = null;
        java.lang.Boolean viewModelIsHillParkingGet = null;
        java.lang.Boolean viewModelIsSlipSlopeGet = null;
        java.lang.Boolean viewModelIsAssGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType = false;
        java.lang.Boolean viewModelIsPdgGet = null;
        java.lang.Integer viewModelHillParkingGet = null;
        java.lang.Boolean viewModelIsSsGet = null;
        java.lang.Boolean viewModelShsTypeGet = null;
        java.lang.Boolean viewModelIsSrfGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType = false;
        java.lang.Boolean viewModelIsShsGet = null;

        // 0xffffff covers all 24 used bits. When no bit is set, nothing is read, and every setter
        // block below also skips because each tests a subset of these bits.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Each mask joins one field bit with bits 22 and 23. For 0xc00001, a change to isLbc
            // alone (0x1) enters, and so does a new view model (0x400000) or a full refresh
            // (0x800000).
            if ((dirtyFlags & 0xc00001L) != 0) {
                    // read viewModel.isLbc
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLbc = null;
                    // With no view model the field stays null, so updateRegistration below drops
                    // any listener held at id 0 on the old field.
                    if (viewModel != null) {
                        viewModelIsLbc = viewModel.isLbc;
                    }
                    // Registering before reading means a later set on this field raises bit 0
                    // again. Registering the same field as before keeps the existing listener.
                    updateRegistration(0, viewModelIsLbc);
                    // A null field leaves viewModelIsLbcGet null, which is passed on as null to
                    // setQgjSettingElectricControlVis.
                    if (viewModelIsLbc != null) {
                        viewModelIsLbcGet = viewModelIsLbc.get();
                    }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                    // read viewModel.isTcs
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTcs = null;
                    if (viewModel != null) {
                        viewModelIsTcs = viewModel.isTcs;
                    }
                    updateRegistration(1, viewModelIsTcs);
                    if (viewModelIsTcs != null) {
                        viewModelIsTcsGet = viewModelIsTcs.get();
                    }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                    // read viewModel.isPcp
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPcp = null;
                    if (viewModel != null) {
                        viewModelIsPcp = viewModel.isPcp;
                    }
                    updateRegistration(2, viewModelIsPcp);
                    if (viewModelIsPcp != null) {
                        viewModelIsPcpGet = viewModelIsPcp.get();
                    }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                    // read viewModel.isHdc
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHdc = null;
                    if (viewModel != null) {
                        viewModelIsHdc = viewModel.isHdc;
                    }
                    updateRegistration(3, viewModelIsHdc);
                    if (viewModelIsHdc != null) {
                        viewModelIsHdcGet = viewModelIsHdc.get();
                    }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                    // read viewModel.srfType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSrfType = null;
                    if (viewModel != null) {
                        viewModelSrfType = viewModel.srfType;
                    }
                    updateRegistration(4, viewModelSrfType);
                    // srfType is unboxed at read time, unlike isSrf, so a missing field or a null
                    // value becomes false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSrfType != null ? viewModelSrfType.get() : null);
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                    // read viewModel.antiSlipSlope
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelAntiSlipSlope = null;
                    if (viewModel != null) {
                        viewModelAntiSlipSlope = viewModel.antiSlipSlope;
                    }
                    updateRegistration(5, viewModelAntiSlipSlope);
                    if (viewModelAntiSlipSlope != null) {
                        viewModelAntiSlipSlopeGet = viewModelAntiSlipSlope.get();
                    }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                    // read viewModel.hdcType
                    androidx.databinding.ObservableField<java.lang.String> viewModelHdcType2 = null;
                    if (viewModel != null) {
                        viewModelHdcType2 = viewModel.hdcType;
                    }
                    // The observable is held in viewModelHdcType2 because viewModelHdcType already
                    // names the String read from it.
                    updateRegistration(6, viewModelHdcType2);
                    if (viewModelHdcType2 != null) {
                        viewModelHdcType = viewModelHdcType2.get();
                    }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                    // read viewModel.lbcType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelLbcType = null;
                    if (viewModel != null) {
                        viewModelLbcType = viewModel.lbcType;
                    }
                    updateRegistration(7, viewModelLbcType);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLbcType != null ? viewModelLbcType.get() : null);
            }
            // pdgType follows the hdcType pattern on bit 8, with its own renamed observable local.
            if ((dirtyFlags & 0xc00100L) != 0) {
                    // read viewModel.pdgType
                    androidx.databinding.ObservableField<java.lang.String> viewModelPdgType2 = null;
                    if (viewModel != null) {
                        viewModelPdgType2 = viewModel.pdgType;
                    }
                    updateRegistration(8, viewModelPdgType2);
                    if (viewModelPdgType2 != null) {
                        viewModelPdgType = viewModelPdgType2.get();
                    }
            }
            // ssType on bit 9 is safe-unboxed for ivSetSpeedSwitch. isSs on bit 15 drives the
            // clSetSpeed row separately, so a change to one does not re-read the other.
            if ((dirtyFlags & 0xc00200L) != 0) {
                    // read viewModel.ssType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSsType = null;
                    if (viewModel != null) {
                        viewModelSsType = viewModel.ssType;
                    }
                    updateRegistration(9, viewModelSsType);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSsType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSsType != null ? viewModelSsType.get() : null);
            }
            // isHp and isHillParking are read together because both feed one setter call. Bit 16
            // alone gives 0x10000 & 0xc10400 = 0x10000, which is non-zero, so either bit enters
            // this block.
            if ((dirtyFlags & 0xc10400L) != 0) {
                    // read viewModel.isHp and viewModel.isHillParking
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHp = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHillParking = null;
                    if (viewModel != null) {
                        viewModelIsHp = viewModel.isHp;
                        viewModelIsHillParking = viewModel.isHillParking;
                    }
                    // Both ids are re-registered on every entry, so a new view model moves the
                    // listeners at ids 10 and 16 to its fields together.
                    updateRegistration(10, viewModelIsHp);
                    updateRegistration(16, viewModelIsHillParking);
                    if (viewModelIsHp != null) {
                        viewModelIsHpGet = viewModelIsHp.get();
                    }
                    if (viewModelIsHillParking != null) {
                        viewModelIsHillParkingGet = viewModelIsHillParking.get();
                    }
            }
            // Same pairing for isSlipSlope and isAss, ids 11 and 18, which both feed the
            // clAntiSlipSlope visibility.
            if ((dirtyFlags & 0xc40800L) != 0) {
                    // read viewModel.isSlipSlope and viewModel.isAss
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSlipSlope = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAss = null;
                    if (viewModel != null) {
                        viewModelIsSlipSlope = viewModel.isSlipSlope;
                        viewModelIsAss = viewModel.isAss;
                    }
                    updateRegistration(11, viewModelIsSlipSlope);
                    updateRegistration(18, viewModelIsAss);
                    if (viewModelIsSlipSlope != null) {
                        viewModelIsSlipSlopeGet = viewModelIsSlipSlope.get();
                    }
                    if (viewModelIsAss != null) {
                        viewModelIsAssGet = viewModelIsAss.get();
                    }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                    // read viewModel.tcsType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelTcsType = null;
                    if (viewModel != null) {
                        viewModelTcsType = viewModel.tcsType;
                    }
                    updateRegistration(12, viewModelTcsType);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTcsType != null ? viewModelTcsType.get() : null);
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                    // read viewModel.isPdg
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPdg = null;
                    if (viewModel != null) {
                        viewModelIsPdg = viewModel.isPdg;
                    }
                    updateRegistration(13, viewModelIsPdg);
                    if (viewModelIsPdg != null) {
                        viewModelIsPdgGet = viewModelIsPdg.get();
                    }
            }
            // hillParking stays a boxed Integer, so null reaches setFunctionIsCheckedImgIn
            // unchanged.
            if ((dirtyFlags & 0xc04000L) != 0) {
                    // read viewModel.hillParking
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelHillParking = null;
                    if (viewModel != null) {
                        viewModelHillParking = viewModel.hillParking;
                    }
                    updateRegistration(14, viewModelHillParking);
                    if (viewModelHillParking != null) {
                        viewModelHillParkingGet = viewModelHillParking.get();
                    }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                    // read viewModel.isSs
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSs = null;
                    if (viewModel != null) {
                        viewModelIsSs = viewModel.isSs;
                    }
                    updateRegistration(15, viewModelIsSs);
                    if (viewModelIsSs != null) {
                        viewModelIsSsGet = viewModelIsSs.get();
                    }
            }
            // shsType is kept boxed, so null reaches setQgjSettingShs unchanged, unlike the five
            // Type fields unboxed above.
            if ((dirtyFlags & 0xc20000L) != 0) {
                    // read viewModel.shsType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShsType = null;
                    if (viewModel != null) {
                        viewModelShsType = viewModel.shsType;
                    }
                    updateRegistration(17, viewModelShsType);
                    if (viewModelShsType != null) {
                        viewModelShsTypeGet = viewModelShsType.get();
                    }
            }
            // isSrf on bit 19 feeds the clStartReductionFlow row. Its sibling srfType on bit 4
            // feeds the switch icon in the same row.
            if ((dirtyFlags & 0xc80000L) != 0) {
                    // read viewModel.isSrf
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSrf = null;
                    if (viewModel != null) {
                        viewModelIsSrf = viewModel.isSrf;
                    }
                    updateRegistration(19, viewModelIsSrf);
                    if (viewModelIsSrf != null) {
                        viewModelIsSrfGet = viewModelIsSrf.get();
                    }
            }
            // pcpType's mask 0xd00000 is bit 20 plus bits 22 and 23.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    // read viewModel.pcpType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelPcpType = null;
                    if (viewModel != null) {
                        viewModelPcpType = viewModel.pcpType;
                    }
                    updateRegistration(20, viewModelPcpType);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPcpType != null ? viewModelPcpType.get() : null);
            }
            // 0xe00000 is bit 21 plus bits 22 and 23. The same mask gates the clSoftHardStart
            // update below.
            if ((dirtyFlags & 0xe00000L) != 0) {
                    // read viewModel.isShs
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShs = null;
                    if (viewModel != null) {
                        viewModelIsShs = viewModel.isShs;
                    }
                    updateRegistration(21, viewModelIsShs);
                    if (viewModelIsShs != null) {
                        viewModelIsShsGet = viewModelIsShs.get();
                    }
            }
        }
        // The setter blocks reuse the read masks, so a view is touched only when a value it
        // depends on was just read. clAntiSlipSlope gets isAss first, then isSlipSlope.
        if ((dirtyFlags & 0xc40800L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clAntiSlipSlope, viewModelIsAssGet, viewModelIsSlipSlopeGet);
        }
        // Listeners are attached only on a full refresh (bit 23), which the constructor requests.
        // A new view model needs no reattachment because each click reads mViewModel afresh.
        if ((dirtyFlags & 0x800000L) != 0) {
            // The back icon, the switch icons, three whole rows and the two Care texts each get a
            // distinct source id from 1 to 13. clHillDescentControl gets id 7.
            this.clHillDescentControl.setOnClickListener(mCallback59);
            this.clPowerDefaultGear.setOnClickListener(mCallback61);
            this.clSoftHardStart.setOnClickListener(mCallback60);
            this.ivAntiSlipSlopeSwitch.setOnClickListener(mCallback63);
            this.ivBack.setOnClickListener(mCallback53);
            this.ivHillParkingSwitch.setOnClickListener(mCallback65);
            this.ivLowBatteryCyclingSwitch.setOnClickListener(mCallback54);
            this.ivPermanentCloudPowerSwitch.setOnClickListener(mCallback57);
            this.ivSetSpeedSwitch.setOnClickListener(mCallback58);
            this.ivStartReductionFlowSwitch.setOnClickListener(mCallback56);
            this.ivTcsSwitch.setOnClickListener(mCallback55);
            this.tvAntiSlipSlopeCare.setOnClickListener(mCallback62);
            this.tvHillParkingCare.setOnClickListener(mCallback64);
        }
        // Each row's visibility follows one boxed Boolean, which is null when the view model or
        // the field is absent.
        if ((dirtyFlags & 0xc00008L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHillDescentControl, viewModelIsHdcGet);
        }
        // clHillParking uses the same two-value setter as clAntiSlipSlope, fed by isHp, then
        // isHillParking.
        if ((dirtyFlags & 0xc10400L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clHillParking, viewModelIsHpGet, viewModelIsHillParkingGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clLowBatteryCycling, viewModelIsLbcGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPermanentCloudPower, viewModelIsPcpGet);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPowerDefaultGear, viewModelIsPdgGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSetSpeed, viewModelIsSsGet);
        }
        // Gated by 0xe00000, the isShs mask. A shsType change does not reach this row; it touches
        // only tvSoftHardStartTime.
        if ((dirtyFlags & 0xe00000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSoftHardStart, viewModelIsShsGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clStartReductionFlow, viewModelIsSrfGet);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clTcs, viewModelIsTcsGet);
        }
        // Integer values drive the two switches set through setFunctionIsCheckedImgIn. The other
        // five switch images take unboxed booleans through setQgjIVSettingType.
        if ((dirtyFlags & 0xc00020L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivAntiSlipSlopeSwitch, viewModelAntiSlipSlopeGet);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivHillParkingSwitch, viewModelHillParkingGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLowBatteryCyclingSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLbcType);
        }
        // ivPermanentCloudPowerSwitch is updated under 0xd00000, the pcpType mask, not under the
        // isPcp mask.
        if ((dirtyFlags & 0xd00000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivPermanentCloudPowerSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPcpType);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSetSpeedSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSsType);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartReductionFlowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSrfType);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivTcsSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTcsType);
        }
        // The Strings for tvHillDescentControlTime and tvPowerDefaultGearTime are null when the
        // view model or the field is null.
        if ((dirtyFlags & 0xc00040L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingHdc(this.tvHillDescentControlTime, viewModelHdcType);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingPdg(this.tvPowerDefaultGearTime, viewModelPdgType);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            // Last update of the pass: the boxed shsType value sets tvSoftHardStartTime.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingShs(this.tvSoftHardStartTime, viewModelShsTypeGet);
        }
    }

    /**
     * Receives clicks from all 13 listeners. Every case passes the clicked view to
     * viewModel.onClick the same way, so the view model has to tell sources apart by the view it
     * receives. An id outside 1–13 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // The null check and the call use the same local instance. With no view model, the
                // click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 2 comes from ivLowBatteryCyclingSwitch and behaves like case 1.
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 3 comes from ivTcsSwitch.
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 7 comes from a whole row, clHillDescentControl, rather than a switch icon, and
            // is handled the same way.
            case 7: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 10 comes from tvAntiSlipSlopeCare.
            case 10: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 13, the highest id, comes from ivHillParkingSwitch.
            case 13: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingViewModel viewModel = mViewModel;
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
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 0x800000
     * before any binding runs. Only bits 0–23 are ever tested, and every later access happens
     * inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
