/*
 * Binds a settings screen's views to an EVBikeJlfbxwMoreSettingViewModel. It maps the inflated
 * layout into a 72-slot view array, watches 23 ObservableFields on the view model, and pushes
 * their values into views through static ViewAdapter methods. Each watched field owns one bit of
 * mDirtyFlags, at the position equal to its local field id; bit 23 marks a new view model and bit
 * 24 a full invalidation. setViewModel, invalidateAll and the onChange handlers only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-reads and re-registers the affected fields, and calls each adapter whose mask matches. Clicks
 * on 17 views come back through numbered OnClickListener callbacks and all go to the view model's
 * onClick with the clicked view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each numbered click callback built in the
 * constructor calls _internalCallbackOnClick on this object with its source id.
 */
public class ActivityJlfbxwMoreSettingBindingImpl extends ActivityJlfbxwMoreSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so all 72 slots that mapBindings fills come
     * from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 32 to 71 of the bindings array; these views carry no bound
     * expression, while slots 0 to 31 hold the bound views, which mapBindings locates by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must stay unique and below 72, the array size passed to
        // mapBindings in the public constructor.
        sViewsWithIds.put(R.id.cl_title, 32);
        sViewsWithIds.put(R.id.cl_ble, 33);
        sViewsWithIds.put(R.id.iv_tcs, 34);
        sViewsWithIds.put(R.id.tv_tcs, 35);
        sViewsWithIds.put(R.id.tv_tcs_tip, 36);
        sViewsWithIds.put(R.id.iv_hill_descent_control, 37);
        sViewsWithIds.put(R.id.tv_hill_descent_control, 38);
        sViewsWithIds.put(R.id.tv_hill_descent_control_tip, 39);
        sViewsWithIds.put(R.id.iv_speed_switching, 40);
        sViewsWithIds.put(R.id.tv_speed_switching, 41);
        sViewsWithIds.put(R.id.tv_speed_switching_tip, 42);
        sViewsWithIds.put(R.id.iv_set_speed, 43);
        sViewsWithIds.put(R.id.tv_set_speed, 44);
        sViewsWithIds.put(R.id.tv_set_speed_tip, 45);
        sViewsWithIds.put(R.id.iv_back_up, 46);
        sViewsWithIds.put(R.id.tv_back_up, 47);
        sViewsWithIds.put(R.id.tv_back_up_tip, 48);
        sViewsWithIds.put(R.id.iv_anti_slip_slope, 49);
        sViewsWithIds.put(R.id.tv_anti_slip_slope, 50);
        sViewsWithIds.put(R.id.tv_anti_slip_slope_tip, 51);
        sViewsWithIds.put(R.id.iv_hill_parking, 52);
        sViewsWithIds.put(R.id.tv_hill_parking, 53);
        sViewsWithIds.put(R.id.tv_hill_parking_tip, 54);
        sViewsWithIds.put(R.id.iv_soft_hard_start, 55);
        sViewsWithIds.put(R.id.tv_soft_hard_start, 56);
        sViewsWithIds.put(R.id.tv_soft_hard_start_tip, 57);
        sViewsWithIds.put(R.id.iv_energy_recovery, 58);
        sViewsWithIds.put(R.id.tv_energy_recovery_start, 59);
        // cl_refresh and the eleven tv_m_ views take the top slots, 60 to 71, so the highest slot
        // used is 71, one below the array size of 72.
        sViewsWithIds.put(R.id.cl_refresh, 60);
        sViewsWithIds.put(R.id.tv_m_1, 61);
        sViewsWithIds.put(R.id.tv_m_2, 62);
        sViewsWithIds.put(R.id.tv_m_3, 63);
        sViewsWithIds.put(R.id.tv_m_4, 64);
        sViewsWithIds.put(R.id.tv_m_5, 65);
        sViewsWithIds.put(R.id.tv_m_6, 66);
        sViewsWithIds.put(R.id.tv_m_7, 67);
        sViewsWithIds.put(R.id.tv_m_8, 68);
        sViewsWithIds.put(R.id.tv_m_9, 69);
        sViewsWithIds.put(R.id.tv_m_10, 70);
        sViewsWithIds.put(R.id.tv_m_11, 71);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View in slot 22 with no field in the parent class; its only binding passes
     * isBleLogin to ViewAdapter.setBleLoginViewVis.
     */
    @NonNull
    private final android.view.View mboundView22;
    // listeners
    private final android.view.View.OnClickListener mCallback435;
    /**
     * Each mCallbackN in this list is built with source id N minus 424. For example, mCallback436
     * carries id 12 and is installed on clSoftHardStart, and _internalCallbackOnClick switches on
     * that id.
     */
    private final android.view.View.OnClickListener mCallback436;
    private final android.view.View.OnClickListener mCallback440;
    private final android.view.View.OnClickListener mCallback433;
    private final android.view.View.OnClickListener mCallback429;
    private final android.view.View.OnClickListener mCallback434;
    private final android.view.View.OnClickListener mCallback431;
    private final android.view.View.OnClickListener mCallback439;
    private final android.view.View.OnClickListener mCallback427;
    private final android.view.View.OnClickListener mCallback432;
    private final android.view.View.OnClickListener mCallback428;
    private final android.view.View.OnClickListener mCallback437;
    private final android.view.View.OnClickListener mCallback425;
    private final android.view.View.OnClickListener mCallback441;
    private final android.view.View.OnClickListener mCallback426;
    private final android.view.View.OnClickListener mCallback430;
    private final android.view.View.OnClickListener mCallback438;

    /**
     * mapBindings walks the root view into a 72-entry array, placing the id-only views at the
     * slots from sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ActivityJlfbxwMoreSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 tells the parent how many observables this binding can register, one per local field
     * id 0 to 22 used by updateRegistration and onFieldChange. Adding a watched field means
     * raising this count and moving the view-model bit and the invalidate bit up by one. The casts
     * take view slots in the order of the parent's constructor parameters.
     */
    private ActivityJlfbxwMoreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the binding tag that mapBindings read on each bound view, leaving the tag free
        // once the view is found; views in slots 32 to 71 had none and are not touched.
        this.clAntiSlipSlope.setTag(null);
        this.clBackUp.setTag(null);
        this.clEnergyRecovery.setTag(null);
        this.clHillDescentControl.setTag(null);
        this.clHillParking.setTag(null);
        this.clMethod.setTag(null);
        this.clSetSpeed.setTag(null);
        this.clSoftHardStart.setTag(null);
        this.clSpeedSwitching.setTag(null);
        this.clTcs.setTag(null);
        this.ivAntiSlipSlopeSwitch.setTag(null);
        this.ivBack.setTag(null);
        this.ivBackUpSwitch.setTag(null);
        this.ivHillParkingSwitch.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRefresh2.setTag(null);
        this.ivSetSpeedSwitch.setTag(null);
        this.ivTcsSwitch.setTag(null);
        this.laRef.setTag(null);
        this.laRef2.setTag(null);
        // The root and slot 22 are not passed to the parent constructor, so they are kept in this
        // class's own fields and their tags are cleared here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.tv1.setTag(null);
        this.tvAntiSlipSlopeCare.setTag(null);
        this.tvEnergyRecoveryTime.setTag(null);
        this.tvHillDescentControlTime.setTag(null);
        this.tvHillParkingCare.setTag(null);
        this.tvReadFail.setTag(null);
        this.tvRefresh.setTag(null);
        this.tvRefresh2.setTag(null);
        this.tvSoftHardStartTime.setTag(null);
        this.tvSpeedSwitchingTime.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback435 = new OnClickListener(this, 11);
        mCallback436 = new OnClickListener(this, 12);
        mCallback440 = new OnClickListener(this, 16);
        mCallback433 = new OnClickListener(this, 9);
        mCallback429 = new OnClickListener(this, 5);
        mCallback434 = new OnClickListener(this, 10);
        mCallback431 = new OnClickListener(this, 7);
        mCallback439 = new OnClickListener(this, 15);
        mCallback427 = new OnClickListener(this, 3);
        mCallback432 = new OnClickListener(this, 8);
        mCallback428 = new OnClickListener(this, 4);
        mCallback437 = new OnClickListener(this, 13);
        mCallback425 = new OnClickListener(this, 1);
        mCallback441 = new OnClickListener(this, 17);
        mCallback426 = new OnClickListener(this, 2);
        mCallback430 = new OnClickListener(this, 6);
        mCallback438 = new OnClickListener(this, 14);
        // Called last so that every field above is assigned before the first pass; it sets bit 24,
        // so the first pass reads every view-model field and installs all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 24 instead of OR-ing it in, because every mask tested in executeBindings
        // contains bit 24, so any other pending bit would add nothing. This also replaces the
        // all-ones starting value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // Only schedules executeBindings, so several invalidations made before the next pass are
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setViewModel, field change or invalidation until the next executeBindings
        // clears the whole word to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id; any other id leaves the binding unchanged and
        // returns false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 106 is the generated id of the "viewModel" variable
        if (106 == variableId) {
            // The cast throws ClassCastException for an object of another type; null is accepted
            // and detaches the view model on the next pass.
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel ViewModel) {
        // Bit 23 is in every field mask of executeBindings, so the next pass re-reads all 23
        // observable fields from the new object and moves every listener registration to it. It
        // does not reinstall click listeners, because those read mViewModel only when a click
        // happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // Notifies observers of this binding that variable 106 changed, before the rebind is
        // requested.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id that updateRegistration gave the observable; ids 0 to
        // 22 match the flag mapping at the end of the class. Returning true makes the base class
        // schedule a rebind, and an unknown id returns false so nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds only because id 0 is registered with viewModel.isTcs
                // and nothing else. If an updateRegistration id changes without the matching case
                // here, the wrong field type gets cast.
                return onChangeViewModelIsTcs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHdc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBackCarFuncType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsHpServer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAntiSlipSlope((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHdcType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRefType2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelRefType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCruiseControlFuncType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelIsHp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTcsType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelGearSwiftFuncType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsPdg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelHillParking((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelIsSs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsEr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelErStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsAssServer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsBu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelStartupFuncType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelIsAss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelIsShs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows this pattern. fieldId 0 is the whole-value notification an
     * ObservableField sends on set, so the handler sets the field's bit (0x1 for id 0) and returns
     * true; any other fieldId returns false and no rebind follows. Bit 0x1 redraws clTcs and
     * clMethod.
     */
    private boolean onChangeViewModelIsTcs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 redraws clHillDescentControl (mask 0x1800002) and also clMethod, because isHdc is
     * one of the inputs of setJWEcuMethodVis.
     */
    private boolean onChangeViewModelIsHdc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in only one adapter mask, 0x1800004, so it redraws mboundView22 and nothing
     * else.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads backCarFuncType and redraws ivBackUpSwitch only.
     */
    private boolean onChangeViewModelBackCarFuncType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBackCarFuncType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads isHpServer and also isHp, whose read mask 0x1e9a413 includes it, so
     * clHillParking gets both current values; clMethod is not redrawn.
     */
    private boolean onChangeViewModelIsHpServer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHpServer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads antiSlipSlope and redraws ivAntiSlipSlopeSwitch only.
     */
    private boolean onChangeViewModelAntiSlipSlope(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAntiSlipSlope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads hdcType and redraws tvHillDescentControlTime only.
     */
    private boolean onChangeViewModelHdcType(androidx.databinding.ObservableField<java.lang.String> ViewModelHdcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads refType2 and redraws both ivRefresh2 and laRef2 from the same value.
     */
    private boolean onChangeViewModelRefType2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads refType and redraws both ivRefresh and laRef from the same value.
     */
    private boolean onChangeViewModelRefType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads cruiseControlFuncType and redraws ivSetSpeedSwitch only.
     */
    private boolean onChangeViewModelCruiseControlFuncType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCruiseControlFuncType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 redraws clHillParking, where isHp is paired with isHpServer, and clMethod, where
     * it is one of nine inputs.
     */
    private boolean onChangeViewModelIsHp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads tcsType, which is unboxed to a primitive before it reaches ivTcsSwitch.
     */
    private boolean onChangeViewModelTcsType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTcsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads gearSwiftFuncType and redraws tvSpeedSwitchingTime only.
     */
    private boolean onChangeViewModelGearSwiftFuncType(androidx.databinding.ObservableField<java.lang.String> ViewModelGearSwiftFuncType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 redraws clSpeedSwitching and clMethod.
     */
    private boolean onChangeViewModelIsPdg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-reads hillParking and redraws ivHillParkingSwitch only.
     */
    private boolean onChangeViewModelHillParking(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHillParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 redraws clSetSpeed and clMethod.
     */
    private boolean onChangeViewModelIsSs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 redraws clEnergyRecovery and clMethod.
     */
    private boolean onChangeViewModelIsEr(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 re-reads erStr and redraws tvEnergyRecoveryTime only.
     */
    private boolean onChangeViewModelErStr(androidx.databinding.ObservableField<java.lang.String> ViewModelErStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 re-reads isAssServer and isAss and redraws clAntiSlipSlope, but not clMethod,
     * because the clMethod mask 0x1e9a403 lacks this bit.
     */
    private boolean onChangeViewModelIsAssServer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAssServer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 redraws clBackUp and clMethod.
     */
    private boolean onChangeViewModelIsBu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 re-reads startupFuncType and redraws tvSoftHardStartTime only.
     */
    private boolean onChangeViewModelStartupFuncType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStartupFuncType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 redraws clAntiSlipSlope, where isAss is paired with isAssServer, and clMethod.
     */
    private boolean onChangeViewModelIsAss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 redraws clSoftHardStart and clMethod.
     */
    private boolean onChangeViewModelIsShs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty word in one locked step, so a field that changes during the
        // rest of this pass sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every field read in this pass comes from the same view-model object.
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
        // These locals start as null (false for the one primitive) and keep that value when their
        // block is skipped or the view model is null; in those cases the adapters receive null.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPdg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAssServer = null;
        java.lang.Boolean viewModelIsAssServerGet2 = null;
        java.lang.Boolean viewModelIsAssGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBu = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHpServer = null;
        java.lang.Boolean viewModelIsPdgGet = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.String viewModelErStrGet = null;
        java.lang.Integer viewModelBackCarFuncTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSs = null;
        java.lang.Boolean viewModelIsSsGet2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTcs = null;
        boolean viewModelTcsTypeGet = false;
        java.lang.Boolean viewModelTcsType2 = null;
        java.lang.Boolean viewModelIsHpServerGet2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHdc = null;
        java.lang.Integer viewModelCruiseControlFuncTypeGet2 = null;
        java.lang.Boolean viewModelIsHpGet2 = null;
        java.lang.Boolean viewModelIsErGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTcsType = null;
        java.lang.String viewModelGearSwiftFuncTypeGet2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBackCarFuncType2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefType22 = null;
        java.lang.Boolean viewModelIsTcsGet2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStartupFuncType2 = null;
        java.lang.Integer viewModelStartupFuncTypeGet2 = null;
        java.lang.Boolean viewModelIsBuGet2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHdcType2 = null;
        java.lang.String viewModelHdcTypeGet2 = null;
        java.lang.Integer viewModelRefType2Get2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHillParking2 = null;
        java.lang.Integer viewModelRefTypeGet2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGearSwiftFuncType2 = null;
        java.lang.Boolean viewModelIsShsGet2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErStr2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefType1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAss2 = null;
        java.lang.Integer viewModelHillParkingGet2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAntiSlipSlope2 = null;
        java.lang.Integer viewModelAntiSlipSlopeGet2 = null;
        java.lang.Boolean viewModelIsHdcGet2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCruiseControlFuncType2 = null;

        // 0x1ffffff covers bits 0 to 24, so any pending bit enters the read phase; with a snapshot
        // of 0, both phases do nothing.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Mask 0x1e9a403 is bits 0, 1, 10, 13, 15, 16, 19, 21 and 22 plus 23 and 24, the nine
            // inputs of setJWEcuMethodVis. Example: a change to isTcs alone gives a snapshot of
            // 0x1, which enters this block and the isHp and isAss blocks, so clMethod gets all
            // nine current values and clTcs (mask 0x1800001) is redrawn as well.
            if ((dirtyFlags & 0x1e9a403L) != 0) {

                    // With no view model, the seven field locals stay null, so the
                    // updateRegistration calls below drop the listeners left on the previous view
                    // model's fields.
                    if (viewModel != null) {
                        // read viewModel.isTcs
                        viewModelIsTcs = viewModel.isTcs;
                        // read viewModel.isHdc
                        viewModelIsHdc = viewModel.isHdc;
                        // read viewModel.isPdg
                        viewModelIsPdg = viewModel.isPdg;
                        // read viewModel.isSs
                        viewModelIsSs = viewModel.isSs;
                        // read viewModel.isEr
                        viewModelIsEr = viewModel.isEr;
                        // read viewModel.isBu
                        viewModelIsBu = viewModel.isBu;
                        // read viewModel.isShs
                        viewModelIsShs = viewModel.isShs;
                    }
                    // Ids 0, 1, 13, 15, 16, 19 and 22 must match the onFieldChange cases and the
                    // bit positions 1L << id. Registering makes later set calls on each field
                    // reach onFieldChange.
                    updateRegistration(0, viewModelIsTcs);
                    updateRegistration(1, viewModelIsHdc);
                    updateRegistration(13, viewModelIsPdg);
                    updateRegistration(15, viewModelIsSs);
                    updateRegistration(16, viewModelIsEr);
                    updateRegistration(19, viewModelIsBu);
                    updateRegistration(22, viewModelIsShs);

                        // Only the field is null-checked; get() may still return null, and that
                        // null goes on to the adapters unchanged.
                        if (viewModelIsTcs != null) {
                            // read viewModel.isTcs.get()
                            viewModelIsTcsGet2 = viewModelIsTcs.get();
                        }
                        if (viewModelIsHdc != null) {
                            // read viewModel.isHdc.get()
                            viewModelIsHdcGet2 = viewModelIsHdc.get();
                        }
                        if (viewModelIsPdg != null) {
                            // read viewModel.isPdg.get()
                            viewModelIsPdgGet = viewModelIsPdg.get();
                        }
                        if (viewModelIsSs != null) {
                            // read viewModel.isSs.get()
                            viewModelIsSsGet2 = viewModelIsSs.get();
                        }
                        if (viewModelIsEr != null) {
                            // read viewModel.isEr.get()
                            viewModelIsErGet = viewModelIsEr.get();
                        }
                        if (viewModelIsBu != null) {
                            // read viewModel.isBu.get()
                            viewModelIsBuGet2 = viewModelIsBu.get();
                        }
                        if (viewModelIsShs != null) {
                            // read viewModel.isShs.get()
                            viewModelIsShsGet2 = viewModelIsShs.get();
                        }
            }
            // Bit 2 together with bits 23 and 24: isBleLogin is re-read only when it, the view
            // model or everything changed.
            if ((dirtyFlags & 0x1800004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBleLogin
                        viewModelIsBleLogin2 = viewModel.isBleLogin;
                    }
                    updateRegistration(2, viewModelIsBleLogin2);


                    if (viewModelIsBleLogin2 != null) {
                        // read viewModel.isBleLogin.get()
                        viewModelIsBleLoginGet = viewModelIsBleLogin2.get();
                    }
            }
            // Same single-field pattern as above for bit 3; the other single-field blocks down to
            // cruiseControlFuncType differ only in their bit.
            if ((dirtyFlags & 0x1800008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCarFuncType
                        viewModelBackCarFuncType2 = viewModel.backCarFuncType;
                    }
                    updateRegistration(3, viewModelBackCarFuncType2);


                    if (viewModelBackCarFuncType2 != null) {
                        // read viewModel.backCarFuncType.get()
                        viewModelBackCarFuncTypeGet = viewModelBackCarFuncType2.get();
                    }
            }
            // Mask 0x1800410 holds bit 4 (isHpServer) and bit 10 (isHp), the two inputs of
            // clHillParking's adapter, so a change to either re-reads isHpServer.
            if ((dirtyFlags & 0x1800410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHpServer
                        viewModelIsHpServer = viewModel.isHpServer;
                    }
                    updateRegistration(4, viewModelIsHpServer);


                    if (viewModelIsHpServer != null) {
                        // read viewModel.isHpServer.get()
                        viewModelIsHpServerGet2 = viewModelIsHpServer.get();
                    }
            }
            if ((dirtyFlags & 0x1800020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.antiSlipSlope
                        viewModelAntiSlipSlope2 = viewModel.antiSlipSlope;
                    }
                    updateRegistration(5, viewModelAntiSlipSlope2);


                    if (viewModelAntiSlipSlope2 != null) {
                        // read viewModel.antiSlipSlope.get()
                        viewModelAntiSlipSlopeGet2 = viewModelAntiSlipSlope2.get();
                    }
            }
            if ((dirtyFlags & 0x1800040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hdcType
                        viewModelHdcType2 = viewModel.hdcType;
                    }
                    updateRegistration(6, viewModelHdcType2);


                    if (viewModelHdcType2 != null) {
                        // read viewModel.hdcType.get()
                        viewModelHdcTypeGet2 = viewModelHdcType2.get();
                    }
            }
            if ((dirtyFlags & 0x1800080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refType2
                        viewModelRefType22 = viewModel.refType2;
                    }
                    updateRegistration(7, viewModelRefType22);


                    if (viewModelRefType22 != null) {
                        // read viewModel.refType2.get()
                        viewModelRefType2Get2 = viewModelRefType22.get();
                    }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refType
                        viewModelRefType1 = viewModel.refType;
                    }
                    updateRegistration(8, viewModelRefType1);


                    if (viewModelRefType1 != null) {
                        // read viewModel.refType.get()
                        viewModelRefTypeGet2 = viewModelRefType1.get();
                    }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cruiseControlFuncType
                        viewModelCruiseControlFuncType2 = viewModel.cruiseControlFuncType;
                    }
                    updateRegistration(9, viewModelCruiseControlFuncType2);


                    if (viewModelCruiseControlFuncType2 != null) {
                        // read viewModel.cruiseControlFuncType.get()
                        viewModelCruiseControlFuncTypeGet2 = viewModelCruiseControlFuncType2.get();
                    }
            }
            // Mask 0x1e9a413 is the clMethod mask plus bit 4, because isHp feeds both
            // setJWEcuMethodVis and, together with isHpServer, clHillParking.
            if ((dirtyFlags & 0x1e9a413L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHp
                        viewModelIsHp = viewModel.isHp;
                    }
                    updateRegistration(10, viewModelIsHp);


                    if (viewModelIsHp != null) {
                        // read viewModel.isHp.get()
                        viewModelIsHpGet2 = viewModelIsHp.get();
                    }
            }
            // Bit 11 with bits 23 and 24; tcsType is the only field here whose value is turned
            // into a primitive before use.
            if ((dirtyFlags & 0x1800800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tcsType
                        viewModelTcsType = viewModel.tcsType;
                    }
                    updateRegistration(11, viewModelTcsType);


                    if (viewModelTcsType != null) {
                        // read viewModel.tcsType.get()
                        viewModelTcsType2 = viewModelTcsType.get();
                    }


                    // safeUnbox turns a null tcsType value into false, so setQgjIVSettingType
                    // always gets a primitive boolean.
                    viewModelTcsTypeGet = ViewDataBinding.safeUnbox(viewModelTcsType2);
            }
            // Bit 12 with bits 23 and 24; gearSwiftFuncType holds a String, which is passed on as
            // is.
            if ((dirtyFlags & 0x1801000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gearSwiftFuncType
                        viewModelGearSwiftFuncType2 = viewModel.gearSwiftFuncType;
                    }
                    updateRegistration(12, viewModelGearSwiftFuncType2);


                    if (viewModelGearSwiftFuncType2 != null) {
                        // read viewModel.gearSwiftFuncType.get()
                        viewModelGearSwiftFuncTypeGet2 = viewModelGearSwiftFuncType2.get();
                    }
            }
            // Bit 14 with bits 23 and 24 for hillParking.
            if ((dirtyFlags & 0x1804000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hillParking
                        viewModelHillParking2 = viewModel.hillParking;
                    }
                    updateRegistration(14, viewModelHillParking2);


                    if (viewModelHillParking2 != null) {
                        // read viewModel.hillParking.get()
                        viewModelHillParkingGet2 = viewModelHillParking2.get();
                    }
            }
            // Bit 17 with bits 23 and 24; erStr holds a String, passed on unchanged to
            // setQgjSettingEs.
            if ((dirtyFlags & 0x1820000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.erStr
                        viewModelErStr2 = viewModel.erStr;
                    }
                    updateRegistration(17, viewModelErStr2);


                    if (viewModelErStr2 != null) {
                        // read viewModel.erStr.get()
                        viewModelErStrGet = viewModelErStr2.get();
                    }
            }
            // Mask 0x1a40000 is bits 18 and 21, isAssServer and isAss, the two inputs of
            // clAntiSlipSlope, plus bits 23 and 24.
            if ((dirtyFlags & 0x1a40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAssServer
                        viewModelIsAssServer = viewModel.isAssServer;
                    }
                    updateRegistration(18, viewModelIsAssServer);


                    if (viewModelIsAssServer != null) {
                        // read viewModel.isAssServer.get()
                        viewModelIsAssServerGet2 = viewModelIsAssServer.get();
                    }
            }
            // Bit 20 with bits 23 and 24 for startupFuncType.
            if ((dirtyFlags & 0x1900000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startupFuncType
                        viewModelStartupFuncType2 = viewModel.startupFuncType;
                    }
                    updateRegistration(20, viewModelStartupFuncType2);


                    if (viewModelStartupFuncType2 != null) {
                        // read viewModel.startupFuncType.get()
                        viewModelStartupFuncTypeGet2 = viewModelStartupFuncType2.get();
                    }
            }
            // Mask 0x1eda403 is the clMethod mask plus bit 18, because isAss feeds both clMethod
            // and clAntiSlipSlope. Example: isAssServer changes alone (0x40000); this block and
            // the isAssServer block run, clAntiSlipSlope is redrawn and clMethod is not.
            if ((dirtyFlags & 0x1eda403L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAss
                        viewModelIsAss2 = viewModel.isAss;
                    }
                    updateRegistration(21, viewModelIsAss2);


                    if (viewModelIsAss2 != null) {
                        // read viewModel.isAss.get()
                        viewModelIsAssGet = viewModelIsAss2.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a40000L) != 0) {

            // Receives the boxed isAss and isAssServer values, either of which may be null when
            // the view model or the field value is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clAntiSlipSlope, viewModelIsAssGet, viewModelIsAssServerGet2);
        }
        // isBu feeds clBackUp here and is also one of clMethod's nine inputs below.
        if ((dirtyFlags & 0x1880000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clBackUp, viewModelIsBuGet2);
        }
        // isEr feeds clEnergyRecovery here and is also one of clMethod's inputs.
        if ((dirtyFlags & 0x1810000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clEnergyRecovery, viewModelIsErGet);
        }
        // Bit 24 alone, so only invalidateAll installs the click listeners and sets tv1;
        // setViewModel and field changes never reach this block. That is enough because the
        // listeners look up mViewModel at click time and tv1 depends on no observable.
        if ((dirtyFlags & 0x1000000L) != 0) {

            // Listener to view pairs follow the source ids 14, 3, 5, 12 and 4 here; ids 9, 1, 7,
            // 11, 6 and 2 go to the image switches below.
            this.clEnergyRecovery.setOnClickListener(mCallback438);
            this.clHillDescentControl.setOnClickListener(mCallback427);
            this.clSetSpeed.setOnClickListener(mCallback429);
            this.clSoftHardStart.setOnClickListener(mCallback436);
            this.clSpeedSwitching.setOnClickListener(mCallback428);
            this.ivAntiSlipSlopeSwitch.setOnClickListener(mCallback433);
            this.ivBack.setOnClickListener(mCallback425);
            this.ivBackUpSwitch.setOnClickListener(mCallback431);
            this.ivHillParkingSwitch.setOnClickListener(mCallback435);
            this.ivSetSpeedSwitch.setOnClickListener(mCallback430);
            this.ivTcsSwitch.setOnClickListener(mCallback426);

            // tv1's string comes from the tv_ecu_update resource through the view's own Resources,
            // so it follows the view's current configuration.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvEcuUpdateRefresh(this.tv1, tv1.getResources().getString(R.string.tv_ecu_update));

            // Source ids 8, 10, 16, 15, 17 and 13 go to these text views, completing the 17
            // listeners.
            this.tvAntiSlipSlopeCare.setOnClickListener(mCallback432);
            this.tvHillParkingCare.setOnClickListener(mCallback434);
            this.tvReadFail.setOnClickListener(mCallback440);
            this.tvRefresh.setOnClickListener(mCallback439);
            this.tvRefresh2.setOnClickListener(mCallback441);
            this.tvSoftHardStartTime.setOnClickListener(mCallback437);
        }
        // isHdc value comes from the shared seven-field read block, whose mask includes bit 1.
        if ((dirtyFlags & 0x1800002L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHillDescentControl, viewModelIsHdcGet2);
        }
        // Both values are fresh here: isHpServer from its own block and isHp from the wider isHp
        // block.
        if ((dirtyFlags & 0x1800410L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjRideSettingSsHpVis(this.clHillParking, viewModelIsHpGet2, viewModelIsHpServerGet2);
        }
        // The only adapter with nine inputs; its mask equals the read mask of the shared block,
        // and the isHp and isAss read masks contain it.
        if ((dirtyFlags & 0x1e9a403L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setJWEcuMethodVis(this.clMethod, viewModelIsTcsGet2, viewModelIsHdcGet2, viewModelIsSsGet2, viewModelIsBuGet2, viewModelIsShsGet2, viewModelIsErGet, viewModelIsPdgGet, viewModelIsHpGet2, viewModelIsAssGet);
        }
        // isSs feeds clSetSpeed here and clMethod above.
        if ((dirtyFlags & 0x1808000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSetSpeed, viewModelIsSsGet2);
        }
        // Mask 0x1c00000 is bit 22 (isShs) plus bits 23 and 24.
        if ((dirtyFlags & 0x1c00000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSoftHardStart, viewModelIsShsGet2);
        }
        // isPdg feeds clSpeedSwitching here and clMethod above.
        if ((dirtyFlags & 0x1802000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clSpeedSwitching, viewModelIsPdgGet);
        }
        // isTcs feeds clTcs here and clMethod above.
        if ((dirtyFlags & 0x1800001L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clTcs, viewModelIsTcsGet2);
        }
        // Passes the boxed Integer, which may be null, to setFunctionIsCheckedImgIn; the same
        // adapter serves backCarFuncType, hillParking and cruiseControlFuncType below.
        if ((dirtyFlags & 0x1800020L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivAntiSlipSlopeSwitch, viewModelAntiSlipSlopeGet2);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivBackUpSwitch, viewModelBackCarFuncTypeGet);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivHillParkingSwitch, viewModelHillParkingGet2);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {

            // refType drives the refresh icon and laRef together, so the two are always set from
            // the same value in the same pass.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh, viewModelRefTypeGet2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef, viewModelRefTypeGet2);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {

            // refType2 drives the second refresh icon and laRef2 together, the same way as refType
            // above.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefreshIv(this.ivRefresh2, viewModelRefType2Get2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEcuRefresh(this.laRef2, viewModelRefType2Get2);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {

            // cruiseControlFuncType reaches ivSetSpeedSwitch through the same adapter used for the
            // other Integer switches.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImgIn(this.ivSetSpeedSwitch, viewModelCruiseControlFuncTypeGet2);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {

            // Receives the primitive produced by safeUnbox, so a null tcsType arrives as false.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivTcsSwitch, viewModelTcsTypeGet);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {

            // The only place where isBleLogin is used, and the only binding on mboundView22.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView22, viewModelIsBleLoginGet);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {

            // erStr is passed unchanged, so a null string reaches the adapter as null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingEs(this.tvEnergyRecoveryTime, viewModelErStrGet);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {

            // hdcType is a String, passed unchanged.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingHdc(this.tvHillDescentControlTime, viewModelHdcTypeGet2);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {

            // startupFuncType is a boxed Integer and may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setStartupFuncType(this.tvSoftHardStartTime, viewModelStartupFuncTypeGet2);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {

            // gearSwiftFuncType is a String and may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setGearSwiftFuncType(this.tvSpeedSwitchingTime, viewModelGearSwiftFuncTypeGet2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All 17 cases do the same work: they copy mViewModel into a local, skip when it is null,
        // and otherwise call viewModel.onClick with the clicked view. The source id only selects
        // the case, so the view model must tell clicks apart by the view argument.
        switch(sourceId) {
            // Id 11 comes from mCallback435 on ivHillParkingSwitch.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no view model is set, the click is dropped without any call or error; every
                // case below behaves the same way.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback436 on clSoftHardStart.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from mCallback440 on tvReadFail.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback433 on ivAntiSlipSlopeSwitch.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback429 on clSetSpeed.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback434 on tvHillParkingCare.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback431 on ivBackUpSwitch.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from mCallback439 on tvRefresh.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback427 on clHillDescentControl.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback432 on tvAntiSlipSlopeCare.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback428 on clSpeedSwitching.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mCallback437 on tvSoftHardStartTime.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback425 on ivBack.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from mCallback441 on tvRefresh2.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback426 on ivTcsSwitch.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mCallback438 on clEnergyRecovery.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback430 on ivSetSpeedSwitch; an id outside 1 to 17 matches no
            // case and does nothing.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.isTcs
        flag 1 (0x2L): viewModel.isHdc
        flag 2 (0x4L): viewModel.isBleLogin
        flag 3 (0x8L): viewModel.backCarFuncType
        flag 4 (0x10L): viewModel.isHpServer
        flag 5 (0x20L): viewModel.antiSlipSlope
        flag 6 (0x40L): viewModel.hdcType
        flag 7 (0x80L): viewModel.refType2
        flag 8 (0x100L): viewModel.refType
        flag 9 (0x200L): viewModel.cruiseControlFuncType
        flag 10 (0x400L): viewModel.isHp
        flag 11 (0x800L): viewModel.tcsType
        flag 12 (0x1000L): viewModel.gearSwiftFuncType
        flag 13 (0x2000L): viewModel.isPdg
        flag 14 (0x4000L): viewModel.hillParking
        flag 15 (0x8000L): viewModel.isSs
        flag 16 (0x10000L): viewModel.isEr
        flag 17 (0x20000L): viewModel.erStr
        flag 18 (0x40000L): viewModel.isAssServer
        flag 19 (0x80000L): viewModel.isBu
        flag 20 (0x100000L): viewModel.startupFuncType
        flag 21 (0x200000L): viewModel.isAss
        flag 22 (0x400000L): viewModel.isShs
        flag 23 (0x800000L): viewModel
        flag 24 (0x1000000L): null
    flag mapping end*/
}
