/*
 * Binds a settings screen layout to an EVBikeBeuozbSettingViewModel. The constructor collects 104
 * views, keeps them in base-class and local fields, creates 24 click listeners and then requests a
 * first full bind. Twenty-two objects are watched in slots 0–21: twenty-one view-model fields,
 * plus the bean held in functionSettingsBeanField. A change in any of them sets one bit in
 * mDirtyFlags through onFieldChange, and setViewModel and invalidateAll set bits 22 and 25.
 * executeBindings takes and clears those bits under the object lock, re-reads only the fields
 * whose masks match, and pushes the values into views through ViewAdapter and
 * TextViewBindingAdapter calls. Every click is forwarded to the view model's onClick with the
 * clicked view, and is dropped while no view model is set.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class FragmentEvbikeBeuozbSettingBindingImpl extends FragmentEvbikeBeuozbSettingBinding implements OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots of the bindings array so that mapBindings can place these views
     * by their id. The private constructor reads each of these slots back by the same number, so
     * an entry here and its cast there must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The 57 entries run from 47 to 103 with no gaps. The highest index, 103, is why the
        // public constructor asks mapBindings for an array of 104; adding a view here needs the
        // next free index and a larger size.
        sViewsWithIds.put(R.id.cl_title, 47);
        sViewsWithIds.put(R.id.tv_tip, 48);
        sViewsWithIds.put(R.id.tv_four_gtip, 49);
        sViewsWithIds.put(R.id.iv_location_tip, 50);
        sViewsWithIds.put(R.id.tv_location_tip_t, 51);
        sViewsWithIds.put(R.id.tv_location_tip_tip, 52);
        sViewsWithIds.put(R.id.iv_history_l, 53);
        sViewsWithIds.put(R.id.tv_history, 54);
        sViewsWithIds.put(R.id.tv_history_tip, 55);
        sViewsWithIds.put(R.id.cl_ble, 56);
        sViewsWithIds.put(R.id.tv_location_tip, 57);
        sViewsWithIds.put(R.id.iv_remote_control, 58);
        sViewsWithIds.put(R.id.tv_remote_control_tip, 59);
        sViewsWithIds.put(R.id.iv_response, 60);
        sViewsWithIds.put(R.id.tv_response, 61);
        sViewsWithIds.put(R.id.tv_hid_near, 62);
        sViewsWithIds.put(R.id.tv_hid_far, 63);
        sViewsWithIds.put(R.id.iv_sensitive_set, 64);
        sViewsWithIds.put(R.id.tv_sensitive_set, 65);
        sViewsWithIds.put(R.id.tv_sensitive_set_tip, 66);
        sViewsWithIds.put(R.id.iv_sound_set, 67);
        sViewsWithIds.put(R.id.tv_sound_set, 68);
        sViewsWithIds.put(R.id.tv_sound_set_tip, 69);
        sViewsWithIds.put(R.id.tv_sound_set_time, 70);
        sViewsWithIds.put(R.id.iv_power_off, 71);
        sViewsWithIds.put(R.id.tv_power_off, 72);
        sViewsWithIds.put(R.id.tv_power_off_tip, 73);
        sViewsWithIds.put(R.id.iv_lock, 74);
        sViewsWithIds.put(R.id.tv_lock, 75);
        sViewsWithIds.put(R.id.tv_lock_tip, 76);
        sViewsWithIds.put(R.id.iv_back_up, 77);
        sViewsWithIds.put(R.id.tv_back_up, 78);
        sViewsWithIds.put(R.id.tv_back_up_tip, 79);
        sViewsWithIds.put(R.id.iv_energy_recovery, 80);
        sViewsWithIds.put(R.id.tv_energy_recovery_start, 81);
        sViewsWithIds.put(R.id.iv_function_set, 82);
        sViewsWithIds.put(R.id.tv_function_set_start, 83);
        sViewsWithIds.put(R.id.tv_function_set_time, 84);
        sViewsWithIds.put(R.id.iv_ride_setting, 85);
        sViewsWithIds.put(R.id.tv_ride_setting, 86);
        sViewsWithIds.put(R.id.tv_ride_setting_time, 87);
        sViewsWithIds.put(R.id.iv_widget, 88);
        sViewsWithIds.put(R.id.tv_widget_s, 89);
        sViewsWithIds.put(R.id.tv_control_title, 90);
        sViewsWithIds.put(R.id.cl_control, 91);
        sViewsWithIds.put(R.id.gl_050, 92);
        sViewsWithIds.put(R.id.iv_change_alarm, 93);
        sViewsWithIds.put(R.id.tv_change_alarm_s, 94);
        sViewsWithIds.put(R.id.tv_change_alarm_tip, 95);
        sViewsWithIds.put(R.id.iv_add_key, 96);
        sViewsWithIds.put(R.id.tv_add_key_tip, 97);
        sViewsWithIds.put(R.id.tv_carmanager, 98);
        sViewsWithIds.put(R.id.iv_carmanager, 99);
        sViewsWithIds.put(R.id.tv_carmanager_s, 100);
        sViewsWithIds.put(R.id.tv_carmanager_tip, 101);
        sViewsWithIds.put(R.id.iv_ccu, 102);
        sViewsWithIds.put(R.id.tv_ccu, 103);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These five plain views are kept in this class rather than the base class. executeBindings
     * only sets their visibility from isBleLogin, through setBleLoginViewVis.
     */
    @NonNull
    private final android.view.View bleLoginView24;
    @NonNull
    private final android.view.View bleLoginView32;
    @NonNull
    private final android.view.View bleLoginView37;
    @NonNull
    private final android.view.View bleLoginView42;
    @NonNull
    private final android.view.View bleLoginView45;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each listener in this group is built once in the constructor with its own number from 1 to
     * 24, and that number is the sourceId _internalCallbackOnClick switches on. executeBindings
     * attaches them to views only when bit 0x2000000 is pending.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback22;
    /**
     * Pending-change bits, laid out as in the flag mapping at the end of the class. Every read and
     * write happens inside synchronized(this), so setters, change handlers and executeBindings
     * never overwrite each other's bits. The start value of -1 marks every bit pending, and
     * invalidateAll replaces it when the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for an array of 104 views found under root, using sViewsWithIds for the
     * id-mapped slots, and passes the array to the private constructor. Index 0 of that array is
     * the layout root.
     */
    public FragmentEvbikeBeuozbSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 22 to the base class, which is the number of watched slots used by updateRegistration
     * and onFieldChange, together with the views it stores. Each cast picks a view by fixed index,
     * so the argument order must match the base-class constructor, and each index must hold a view
     * of the cast type, or a ClassCastException is thrown here.
     */
    private FragmentEvbikeBeuozbSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[92]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[88]
            , (com.velritra.run.intelligence.view.MyProgressBar) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[89]
            );
        // The mapped views have their tag reset to null once the bindings array has been built,
        // leaving each view's tag unset.
        this.clAddKey.setTag(null);
        this.clBackUp.setTag(null);
        this.clCarmanager.setTag(null);
        this.clChangeAlarm.setTag(null);
        this.clChangeControl.setTag(null);
        this.clControlCheckUpdate.setTag(null);
        this.clControlLimit.setTag(null);
        this.clEnergyRecovery.setTag(null);
        this.clFunctionSet.setTag(null);
        this.clLock.setTag(null);
        this.clMoresetting.setTag(null);
        this.clNetSetting.setTag(null);
        this.clPowerOff.setTag(null);
        this.clRideSetting.setTag(null);
        this.clSensitiveSet.setTag(null);
        this.clSoundSet.setTag(null);
        this.ivAddKeyType.setTag(null);
        this.ivAddKeyTypeBle.setTag(null);
        this.ivBack.setTag(null);
        this.ivBackUpSwitch.setTag(null);
        this.ivChangeControl.setTag(null);
        this.ivControlLimit.setTag(null);
        this.ivHistory.setTag(null);
        this.ivLocation.setTag(null);
        this.ivRemoteControlSwitch.setTag(null);
        this.ivResponseSwitch.setTag(null);
        // Slot 0 holds the layout root. It and the five plain views below are kept only here and
        // are not passed to the base constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 24, 32, 37, 42 and 45 are cast to plain View, so only View methods can be used on
        // them.
        this.bleLoginView24 = (android.view.View) bindings[24];
        this.bleLoginView24.setTag(null);
        this.bleLoginView32 = (android.view.View) bindings[32];
        this.bleLoginView32.setTag(null);
        this.bleLoginView37 = (android.view.View) bindings[37];
        this.bleLoginView37.setTag(null);
        this.bleLoginView42 = (android.view.View) bindings[42];
        this.bleLoginView42.setTag(null);
        this.bleLoginView45 = (android.view.View) bindings[45];
        this.bleLoginView45.setTag(null);
        this.seekHid.setTag(null);
        this.tvAddKeyS.setTag(null);
        this.tvChangeControlAddTip.setTag(null);
        this.tvChangeControlS.setTag(null);
        this.tvChangeControlTip.setTag(null);
        this.tvControlLimitS.setTag(null);
        this.tvEnergyRecoveryTime.setTag(null);
        this.tvLockTime.setTag(null);
        this.tvMoresetting.setTag(null);
        this.tvPowerOffTime.setTag(null);
        this.tvQgjHidOpen.setTag(null);
        this.tvRemoteControl.setTag(null);
        this.tvResponseTip.setTag(null);
        this.tvSensitiveSetTime.setTag(null);
        this.tvUnbind.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 11);
        mCallback18 = new OnClickListener(this, 18);
        mCallback5 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 9);
        mCallback15 = new OnClickListener(this, 15);
        mCallback21 = new OnClickListener(this, 21);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback24 = new OnClickListener(this, 24);
        mCallback13 = new OnClickListener(this, 13);
        mCallback12 = new OnClickListener(this, 12);
        mCallback17 = new OnClickListener(this, 17);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 10);
        mCallback23 = new OnClickListener(this, 23);
        mCallback14 = new OnClickListener(this, 14);
        mCallback19 = new OnClickListener(this, 19);
        mCallback20 = new OnClickListener(this, 20);
        mCallback8 = new OnClickListener(this, 8);
        mCallback16 = new OnClickListener(this, 16);
        mCallback22 = new OnClickListener(this, 22);
        // Called last, so every final field is set before a bind is requested. It marks the
        // full-refresh bit, so the first executeBindings fills every view and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Forces a complete refresh. Bit 0x2000000 is part of every mask in executeBindings, so on the
     * next pass all view-model fields are re-read, all views are updated and all listeners are
     * attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR is enough here. The full-refresh bit
                // already selects every block, so dropping finer bits that were pending before
                // this point loses nothing.
                mDirtyFlags = 0x2000000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, meaning executeBindings still has work to do. It
     * turns false as soon as executeBindings copies and zeroes the bits.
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
     * Accepts the view model by its variable id and returns whether the id was recognised, so a
     * caller can set variables without knowing this class.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only id this binding answers to. The value is cast without a check, so
        // passing another type under 106 throws ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and marks bit 0x400000. That bit is in every
     * read mask of executeBindings except the listener mask, so all fields are re-read from the
     * new model and re-registered. The listeners stay as they are, because they read mViewModel
     * only when clicked.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that the property with id 106 has changed.
        notifyPropertyChanged(106);
        // Schedules the bind that applies the new model to the views.
        super.requestRebind();
    }

    /**
     * Handles a change in one of the 22 watched objects. localFieldId is the slot given to
     * updateRegistration, and the result says whether the change marked anything dirty; a true
     * result leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must agree with the updateRegistration calls in executeBindings.
        // For example, slot 14 is registered for seekProgress and lands in
        // onChangeViewModelSeekProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLockStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSensitiveValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStopStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRemoteControlFirstType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 7 :
                return onChangeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
            case 8 :
                return onChangeViewModelResponseType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBuType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelLimitNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIsKeyBle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelIsEr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelSeekProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelErStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelAddKeyNumStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelActivateAgain((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelIsBu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSeekType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelIsKeyRfid((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelSupportEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0–21 is ignored and requests no rebind.
        return false;
    }
    /**
     * Each handler of this kind reacts only to fieldId 0, which an ObservableField reports when
     * its value is set, and ORs one bit into mDirtyFlags. Here bit 0x1 sends the next bind through
     * the isGps block, which refreshes seven views in the network, more-settings and
     * control-change rows.
     */
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId is not a value change for this field and causes no rebind.
        return false;
    }
    /**
     * Bit 0x2 matches only the mask 0x2400002, so a new lock string re-reads lockStr alone and
     * sets the text of tvLockTime. For example, 0x2 & 0x2400001 is 0, so the isGps block is
     * skipped.
     */
    private boolean onChangeViewModelLockStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLockStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads sensitiveValue and refreshes tvSensitiveSetTime through
     * setBbSettingSensitive.
     */
    private boolean onChangeViewModelSensitiveValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSensitiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates the visibility of all five plain views held in the bleLoginView fields.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 sets the text of tvPowerOffTime from stopStr.
     */
    private boolean onChangeViewModelStopStr(androidx.databinding.ObservableField<java.lang.String> ViewModelStopStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to a new read of remoteControlFirstType, which safeUnbox turns into a
     * primitive boolean for the ivRemoteControlSwitch image.
     */
    private boolean onChangeViewModelRemoteControlFirstType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemoteControlFirstType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the bean held inside functionSettingsBeanField, in slot 6. Unlike the other
     * handlers, it tells properties apart: fieldId 0 marks the whole bean, while 68 and 104 mark
     * only the bits that the location and trajectory images test.
     */
    private boolean onChangeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean ViewModelFunctionSettingsBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Other bean properties feed no view here and request no rebind.
        return false;
    }
    /**
     * Watches the field that holds the bean, in slot 7. A new bean there sets 0x80, which re-reads
     * the bean, moves the slot 6 registration onto it and refreshes both the location and history
     * images.
     */
    private boolean onChangeViewModelFunctionSettingsBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> ViewModelFunctionSettingsBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to a new read of responseType, which is passed through safeUnbox to the
     * ivResponseSwitch image.
     */
    private boolean onChangeViewModelResponseType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the ivBackUpSwitch image the same way, using an unboxed buType.
     */
    private boolean onChangeViewModelBuType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the three views of the control-limit row: its image, its container and its
     * label.
     */
    private boolean onChangeViewModelLimitNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLimitNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 shares the mask 0x2500800 with isKeyRfid, so a change in either field re-reads
     * both, because each key-type image needs the pair.
     */
    private boolean onChangeViewModelIsKeyBle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsKeyBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sets the visibility of clEnergyRecovery from isEr.
     */
    private boolean onChangeViewModelIsEr(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 shares the mask 0x2602000 with supportEnhancedKickstand, because clFunctionSet
     * depends on both values.
     */
    private boolean onChangeViewModelIsEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnhancedKickstand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 shares the mask 0x2484000 with seekType, and both values are passed together to
     * the seekHid adapter.
     */
    private boolean onChangeViewModelSeekProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates tvEnergyRecoveryTime through setQgjSettingEs.
     */
    private boolean onChangeViewModelErStr(androidx.databinding.ObservableField<java.lang.String> ViewModelErStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 sets the text of tvAddKeyS from addKeyNumStr.
     */
    private boolean onChangeViewModelAddKeyNumStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAddKeyNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 sets the visibility of clControlCheckUpdate from activateAgain.
     */
    private boolean onChangeViewModelActivateAgain(androidx.databinding.ObservableField<java.lang.Integer> ViewModelActivateAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 sets the visibility of clBackUp from isBu.
     */
    private boolean onChangeViewModelIsBu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 also re-reads seekProgress, since 0x80000 & 0x2484000 is non-zero.
     */
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is the second field bit in the key-type mask: 0x2000000 + 0x400000 + 0x100000 +
     * 0x800 gives 0x2500800.
     */
    private boolean onChangeViewModelIsKeyRfid(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsKeyRfid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 makes up the mask 0x2602000 together with 0x2000, 0x400000 and 0x2000000.
     */
    private boolean onChangeViewModelSupportEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportEnhancedKickstand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending bind in two passes. The first pass reads and re-registers each view-model
     * field whose mask matches the snapshot; the second applies the values to views under the same
     * masks. Every mask contains 0x2000000, and all but the listener mask contain 0x400000, so a
     * full refresh or a new model touches every block, while a single field change touches only
     * its own block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets its bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel serves the whole pass, so a setViewModel during the pass cannot
        // mix two models in one bind; its own bit triggers the next pass.
        com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
        // Every local starts as null or false. A read block that is skipped leaves its locals at
        // these defaults, but the matching apply step is skipped under the same mask, so the
        // defaults never reach a view.
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps = null;
        java.lang.Integer ViewModelIsGpsGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLockStr = null;
        java.lang.String ViewModelLockStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSensitiveValue = null;
        java.lang.String ViewModelSensitiveValueGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin = null;
        java.lang.Boolean ViewModelIsBleLoginGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelStopStr = null;
        java.lang.String ViewModelStopStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemoteControlFirstType = null;
        java.lang.Boolean ViewModelRemoteControlFirstTypeGet = null;
        boolean ViewModelRemoteControlFirstTypeSafeUnbox = false;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> ViewModelFunctionSettingsBeanField = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean ViewModelFunctionSettingsBeanFieldGet = null;
        java.lang.String ViewModelFunctionSettingsBeanFieldGetLocation = null;
        java.lang.String ViewModelFunctionSettingsBeanFieldGetTrajectory = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseType = null;
        java.lang.Boolean ViewModelResponseTypeGet = null;
        boolean ViewModelResponseTypeSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuType = null;
        java.lang.Boolean ViewModelBuTypeGet = null;
        boolean ViewModelBuTypeSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelLimitNumber = null;
        java.lang.Integer ViewModelLimitNumberGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsKeyBle = null;
        java.lang.Integer ViewModelIsKeyBleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsKeyRfid = null;
        java.lang.Integer ViewModelIsKeyRfidGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEr = null;
        java.lang.Boolean ViewModelIsErGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnhancedKickstand = null;
        java.lang.Boolean ViewModelIsEnhancedKickstandGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportEnhancedKickstand = null;
        java.lang.Boolean ViewModelSupportEnhancedKickstandGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress = null;
        java.lang.Integer ViewModelSeekProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType = null;
        java.lang.Boolean ViewModelSeekTypeGet = null;
        boolean ViewModelSeekTypeSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelErStr = null;
        java.lang.String ViewModelErStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAddKeyNumStr = null;
        java.lang.String ViewModelAddKeyNumStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelActivateAgain = null;
        java.lang.Integer ViewModelActivateAgainGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBu = null;
        java.lang.Boolean ViewModelIsBuGet = null;

        // 0x3ffffff covers bits 0 through 25, so the read pass is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Mask 0x2400001 combines the isGps bit with the new-model bit 0x400000 and the
            // full-refresh bit 0x2000000. The other single-field blocks follow the same pattern
            // with their own bit.
            if ((dirtyFlags & 0x2400001L) != 0) {

                    // With a null view model, the field stays null, so the slot is registered
                    // against null and the value stays null.
                    if (ViewModel != null) {
                        // read ViewModel.isGps
                        ViewModelIsGps = ViewModel.isGps;
                    }
                    // Registering slot 0 on each pass keeps the watch on the isGps object the
                    // current model holds. Passing a different object, or null, replaces the
                    // previous registration.
                    updateRegistration(0, ViewModelIsGps);


                    if (ViewModelIsGps != null) {
                        // read ViewModel.isGps.get()
                        ViewModelIsGpsGet = ViewModelIsGps.get();
                    }
            }
            // lockStr may be null either as a field or as a value, and in both cases null reaches
            // setText for tvLockTime.
            if ((dirtyFlags & 0x2400002L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.lockStr
                        ViewModelLockStr = ViewModel.lockStr;
                    }
                    updateRegistration(1, ViewModelLockStr);


                    if (ViewModelLockStr != null) {
                        // read ViewModel.lockStr.get()
                        ViewModelLockStrGet = ViewModelLockStr.get();
                    }
            }
            if ((dirtyFlags & 0x2400004L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.sensitiveValue
                        ViewModelSensitiveValue = ViewModel.sensitiveValue;
                    }
                    updateRegistration(2, ViewModelSensitiveValue);


                    if (ViewModelSensitiveValue != null) {
                        // read ViewModel.sensitiveValue.get()
                        ViewModelSensitiveValueGet = ViewModelSensitiveValue.get();
                    }
            }
            // The Boolean stays boxed, so a null isBleLogin value reaches setBleLoginViewVis
            // unchanged.
            if ((dirtyFlags & 0x2400008L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isBleLogin
                        ViewModelIsBleLogin = ViewModel.isBleLogin;
                    }
                    updateRegistration(3, ViewModelIsBleLogin);


                    if (ViewModelIsBleLogin != null) {
                        // read ViewModel.isBleLogin.get()
                        ViewModelIsBleLoginGet = ViewModelIsBleLogin.get();
                    }
            }
            if ((dirtyFlags & 0x2400010L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.stopStr
                        ViewModelStopStr = ViewModel.stopStr;
                    }
                    updateRegistration(4, ViewModelStopStr);


                    if (ViewModelStopStr != null) {
                        // read ViewModel.stopStr.get()
                        ViewModelStopStrGet = ViewModelStopStr.get();
                    }
            }
            if ((dirtyFlags & 0x2400020L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.remoteControlFirstType
                        ViewModelRemoteControlFirstType = ViewModel.remoteControlFirstType;
                    }
                    updateRegistration(5, ViewModelRemoteControlFirstType);


                    if (ViewModelRemoteControlFirstType != null) {
                        // read ViewModel.remoteControlFirstType.get()
                        ViewModelRemoteControlFirstTypeGet = ViewModelRemoteControlFirstType.get();
                    }
                    // safeUnbox maps a null Boolean to false, so a missing model, a null field or
                    // an unset value all show the same as false.
                    ViewModelRemoteControlFirstTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRemoteControlFirstTypeGet);
            }
            // Mask 0x3c000c0 opens this block for the field bit 0x80, the bean bit 0x40, either
            // bean-property bit (0x800000 or 0x1000000), a new model, or a full refresh.
            if ((dirtyFlags & 0x3c000c0L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.functionSettingsBeanField
                        ViewModelFunctionSettingsBeanField = ViewModel.functionSettingsBeanField;
                    }
                    // The field is registered in slot 7 before its value is read. This lets a
                    // later replacement of the bean reach
                    // onChangeViewModelFunctionSettingsBeanField and start a new pass.
                    updateRegistration(7, ViewModelFunctionSettingsBeanField);


                    if (ViewModelFunctionSettingsBeanField != null) {
                        // read ViewModel.functionSettingsBeanField.get()
                        ViewModelFunctionSettingsBeanFieldGet = ViewModelFunctionSettingsBeanField.get();
                    }
                    // The bean returned is registered in slot 6, so replacing the bean moves the
                    // slot 6 watch from the old bean to the new one. If the field or its value is
                    // null, slot 6 is registered against null and both location and trajectory
                    // stay null.
                    updateRegistration(6, ViewModelFunctionSettingsBeanFieldGet);


                    // Location is read unless the only bean bit pending is the trajectory one,
                    // since 0x2c000c0 lacks 0x1000000.
                    if ((dirtyFlags & 0x2c000c0L) != 0) {

                            if (ViewModelFunctionSettingsBeanFieldGet != null) {
                                // read ViewModel.functionSettingsBeanField.get().location
                                ViewModelFunctionSettingsBeanFieldGetLocation = ViewModelFunctionSettingsBeanFieldGet.getLocation();
                            }
                    }
                    // Trajectory is read unless the only bean bit pending is the location one,
                    // since 0x34000c0 lacks 0x800000.
                    if ((dirtyFlags & 0x34000c0L) != 0) {

                            if (ViewModelFunctionSettingsBeanFieldGet != null) {
                                // read ViewModel.functionSettingsBeanField.get().trajectory
                                ViewModelFunctionSettingsBeanFieldGetTrajectory = ViewModelFunctionSettingsBeanFieldGet.getTrajectory();
                            }
                    }
            }
            if ((dirtyFlags & 0x2400100L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.responseType
                        ViewModelResponseType = ViewModel.responseType;
                    }
                    updateRegistration(8, ViewModelResponseType);


                    if (ViewModelResponseType != null) {
                        // read ViewModel.responseType.get()
                        ViewModelResponseTypeGet = ViewModelResponseType.get();
                    }
                    // A null responseType becomes false before it reaches the switch image.
                    ViewModelResponseTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelResponseTypeGet);
            }
            if ((dirtyFlags & 0x2400200L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.buType
                        ViewModelBuType = ViewModel.buType;
                    }
                    updateRegistration(9, ViewModelBuType);


                    if (ViewModelBuType != null) {
                        // read ViewModel.buType.get()
                        ViewModelBuTypeGet = ViewModelBuType.get();
                    }
                    // buType is unboxed the same way; only the primitive value is used afterwards.
                    ViewModelBuTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBuTypeGet);
            }
            // limitNumber stays a boxed Integer, so null reaches the three control-limit adapters
            // as null.
            if ((dirtyFlags & 0x2400400L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.limitNumber
                        ViewModelLimitNumber = ViewModel.limitNumber;
                    }
                    updateRegistration(10, ViewModelLimitNumber);


                    if (ViewModelLimitNumber != null) {
                        // read ViewModel.limitNumber.get()
                        ViewModelLimitNumberGet = ViewModelLimitNumber.get();
                    }
            }
            // isKeyBle and isKeyRfid are read and registered together, because setKeyAddType needs
            // both. A change in either field costs one read of each.
            if ((dirtyFlags & 0x2500800L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.isKeyBle
                        ViewModelIsKeyBle = ViewModel.isKeyBle;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.isKeyRfid
                        ViewModelIsKeyRfid = ViewModel.isKeyRfid;
                    }
                    // Slots 11 and 20 are renewed on the same pass, so neither watch is left on an
                    // object from an older model.
                    updateRegistration(11, ViewModelIsKeyBle);
                    updateRegistration(20, ViewModelIsKeyRfid);


                    if (ViewModelIsKeyBle != null) {
                        // read ViewModel.isKeyBle.get()
                        ViewModelIsKeyBleGet = ViewModelIsKeyBle.get();
                    }
                    if (ViewModelIsKeyRfid != null) {
                        // read ViewModel.isKeyRfid.get()
                        ViewModelIsKeyRfidGet = ViewModelIsKeyRfid.get();
                    }
            }
            // isEr stays boxed and feeds only the clEnergyRecovery visibility.
            if ((dirtyFlags & 0x2401000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isEr
                        ViewModelIsEr = ViewModel.isEr;
                    }
                    updateRegistration(12, ViewModelIsEr);


                    if (ViewModelIsEr != null) {
                        // read ViewModel.isEr.get()
                        ViewModelIsErGet = ViewModelIsEr.get();
                    }
            }
            // Slots 13 and 21 are registered together for the two kickstand fields, because
            // clFunctionSet needs both values in one call.
            if ((dirtyFlags & 0x2602000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isEnhancedKickstand
                        ViewModelIsEnhancedKickstand = ViewModel.isEnhancedKickstand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.supportEnhancedKickstand
                        ViewModelSupportEnhancedKickstand = ViewModel.supportEnhancedKickstand;
                    }
                    updateRegistration(13, ViewModelIsEnhancedKickstand);
                    updateRegistration(21, ViewModelSupportEnhancedKickstand);


                    if (ViewModelIsEnhancedKickstand != null) {
                        // read ViewModel.isEnhancedKickstand.get()
                        ViewModelIsEnhancedKickstandGet = ViewModelIsEnhancedKickstand.get();
                    }
                    if (ViewModelSupportEnhancedKickstand != null) {
                        // read ViewModel.supportEnhancedKickstand.get()
                        ViewModelSupportEnhancedKickstandGet = ViewModelSupportEnhancedKickstand.get();
                    }
            }
            // seekProgress stays boxed while seekType is unboxed, so a null seekType counts as
            // false but a null progress reaches the adapter as null.
            if ((dirtyFlags & 0x2484000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.seekProgress
                        ViewModelSeekProgress = ViewModel.seekProgress;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.seekType
                        ViewModelSeekType = ViewModel.seekType;
                    }
                    updateRegistration(14, ViewModelSeekProgress);
                    updateRegistration(19, ViewModelSeekType);


                    if (ViewModelSeekProgress != null) {
                        // read ViewModel.seekProgress.get()
                        ViewModelSeekProgressGet = ViewModelSeekProgress.get();
                    }
                    if (ViewModelSeekType != null) {
                        // read ViewModel.seekType.get()
                        ViewModelSeekTypeGet = ViewModelSeekType.get();
                    }
                    ViewModelSeekTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSeekTypeGet);
            }
            // erStr feeds only tvEnergyRecoveryTime.
            if ((dirtyFlags & 0x2408000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.erStr
                        ViewModelErStr = ViewModel.erStr;
                    }
                    updateRegistration(15, ViewModelErStr);


                    if (ViewModelErStr != null) {
                        // read ViewModel.erStr.get()
                        ViewModelErStrGet = ViewModelErStr.get();
                    }
            }
            // addKeyNumStr feeds only the text of tvAddKeyS.
            if ((dirtyFlags & 0x2410000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.addKeyNumStr
                        ViewModelAddKeyNumStr = ViewModel.addKeyNumStr;
                    }
                    updateRegistration(16, ViewModelAddKeyNumStr);


                    if (ViewModelAddKeyNumStr != null) {
                        // read ViewModel.addKeyNumStr.get()
                        ViewModelAddKeyNumStrGet = ViewModelAddKeyNumStr.get();
                    }
            }
            // activateAgain stays a boxed Integer and feeds only the clControlCheckUpdate
            // visibility.
            if ((dirtyFlags & 0x2420000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.activateAgain
                        ViewModelActivateAgain = ViewModel.activateAgain;
                    }
                    updateRegistration(17, ViewModelActivateAgain);


                    if (ViewModelActivateAgain != null) {
                        // read ViewModel.activateAgain.get()
                        ViewModelActivateAgainGet = ViewModelActivateAgain.get();
                    }
            }
            // isBu stays boxed and feeds only the clBackUp visibility.
            if ((dirtyFlags & 0x2440000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isBu
                        ViewModelIsBu = ViewModel.isBu;
                    }
                    updateRegistration(18, ViewModelIsBu);


                    if (ViewModelIsBu != null) {
                        // read ViewModel.isBu.get()
                        ViewModelIsBuGet = ViewModelIsBu.get();
                    }
            }
        }
        // Apply pass. Each block repeats the mask of the read block that produced its value, so a
        // view is written only when its source was re-read.
        if ((dirtyFlags & 0x2400100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivResponseSwitch, ViewModelResponseTypeSafeUnbox);
        }
        // Trajectory drives the checked state of the history image; a location-only bean change
        // skips this call.
        if ((dirtyFlags & 0x34000c0L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivHistory, ViewModelFunctionSettingsBeanFieldGetTrajectory);
        }
        // Location drives the checked state of the location image; a trajectory-only bean change
        // skips this call.
        if ((dirtyFlags & 0x2c000c0L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivLocation, ViewModelFunctionSettingsBeanFieldGetLocation);
        }
        // One isGps value drives seven views in the network row, the more-settings row and the
        // control-change row, all through ViewAdapter methods.
        if ((dirtyFlags & 0x2400001L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourG(this.clMoresetting, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourG(this.clNetSetting, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIVQgjSettingControl(this.ivChangeControl, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVQgjSettingControlTipAddTitle(this.tvChangeControlAddTip, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVQgjSettingControlTitle(this.tvChangeControlS, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVQgjSettingControlTipTitle(this.tvChangeControlTip, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGTV(this.tvMoresetting, ViewModelIsGpsGet);
        }
        // The same limitNumber goes to the image, container and label of the control-limit row.
        if ((dirtyFlags & 0x2400400L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLimitIV(this.ivControlLimit, ViewModelLimitNumberGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLimitCL(this.clControlLimit, ViewModelLimitNumberGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLimitTV(this.tvControlLimitS, ViewModelLimitNumberGet);
        }
        // Both key images receive the same pair of values; the final 1 or 2 is the only difference
        // between the two calls.
        if ((dirtyFlags & 0x2500800L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setKeyAddType(this.ivAddKeyType, ViewModelIsKeyRfidGet, ViewModelIsKeyBleGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setKeyAddType(this.ivAddKeyTypeBle, ViewModelIsKeyRfidGet, ViewModelIsKeyBleGet, 2);
        }
        // Listeners are attached only on a full refresh, never on a plain field or model change.
        // They read mViewModel when clicked, so they need no new attachment when the model is
        // replaced.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.clAddKey.setOnClickListener(mCallback21);
            this.clCarmanager.setOnClickListener(mCallback22);
            this.clChangeAlarm.setOnClickListener(mCallback19);
            this.clChangeControl.setOnClickListener(mCallback17);
            this.clControlCheckUpdate.setOnClickListener(mCallback23);
            this.clControlLimit.setOnClickListener(mCallback20);
            this.clEnergyRecovery.setOnClickListener(mCallback14);
            this.clFunctionSet.setOnClickListener(mCallback15);
            this.clLock.setOnClickListener(mCallback12);
            this.clPowerOff.setOnClickListener(mCallback11);
            this.clRideSetting.setOnClickListener(mCallback16);
            this.clSensitiveSet.setOnClickListener(mCallback9);
            this.clSoundSet.setOnClickListener(mCallback10);
            this.ivBack.setOnClickListener(mCallback1);
            this.ivBackUpSwitch.setOnClickListener(mCallback13);
            this.ivHistory.setOnClickListener(mCallback4);
            this.ivLocation.setOnClickListener(mCallback3);
            this.ivRemoteControlSwitch.setOnClickListener(mCallback6);
            this.ivResponseSwitch.setOnClickListener(mCallback8);
            this.tvChangeControlS.setOnClickListener(mCallback18);
            this.tvQgjHidOpen.setOnClickListener(mCallback2);
            this.tvRemoteControl.setOnClickListener(mCallback5);
            this.tvResponseTip.setOnClickListener(mCallback7);
            this.tvUnbind.setOnClickListener(mCallback24);
        }
        // tvLockTime shows lockStr as given, including null.
        if ((dirtyFlags & 0x2400002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockTime, ViewModelLockStrGet);
        }
        // The same adapter used for the response and remote-control switches sets the backup
        // switch image from the unboxed buType.
        if ((dirtyFlags & 0x2400200L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivBackUpSwitch, ViewModelBuTypeSafeUnbox);
        }
        // tvPowerOffTime shows stopStr as given.
        if ((dirtyFlags & 0x2400010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerOffTime, ViewModelStopStrGet);
        }
        // clBackUp visibility follows the boxed isBu. The same adapter later handles
        // clEnergyRecovery with isEr.
        if ((dirtyFlags & 0x2440000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clBackUp, ViewModelIsBuGet);
        }
        // The same isBleLogin value goes to all five plain views, so they always share one
        // visibility rule.
        if ((dirtyFlags & 0x2400008L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.bleLoginView24, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.bleLoginView32, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.bleLoginView37, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.bleLoginView42, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.bleLoginView45, ViewModelIsBleLoginGet);
        }
        // clControlCheckUpdate, which also carries the mCallback23 listener, gets its visibility
        // from activateAgain.
        if ((dirtyFlags & 0x2420000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarSettingControlLimitCheckViewVis(this.clControlCheckUpdate, ViewModelActivateAgainGet);
        }
        // seekHid gets the unboxed seekType and the boxed seekProgress in one call, so a change in
        // either one re-applies both.
        if ((dirtyFlags & 0x2484000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingTouch(this.seekHid, ViewModelSeekTypeSafeUnbox, ViewModelSeekProgressGet);
        }
        // tvAddKeyS shows addKeyNumStr as given.
        if ((dirtyFlags & 0x2410000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddKeyS, ViewModelAddKeyNumStrGet);
        }
        // tvEnergyRecoveryTime is set through setQgjSettingEs rather than plain setText.
        if ((dirtyFlags & 0x2408000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingEs(this.tvEnergyRecoveryTime, ViewModelErStrGet);
        }
        // tvSensitiveSetTime is set through setBbSettingSensitive rather than plain setText.
        if ((dirtyFlags & 0x2400004L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSettingSensitive(this.tvSensitiveSetTime, ViewModelSensitiveValueGet);
        }
        // clEnergyRecovery visibility follows the boxed isEr.
        if ((dirtyFlags & 0x2401000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clEnergyRecovery, ViewModelIsErGet);
        }
        // The support flag is passed first and the current kickstand state second; both stay
        // boxed.
        if ((dirtyFlags & 0x2602000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSettingFunctionSetVis(this.clFunctionSet, ViewModelSupportEnhancedKickstandGet, ViewModelIsEnhancedKickstandGet);
        }
        // The remote-control switch image uses the unboxed remoteControlFirstType, so null shows
        // as false.
        if ((dirtyFlags & 0x2400020L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivRemoteControlSwitch, ViewModelRemoteControlFirstTypeSafeUnbox);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener that fired. All 24 cases do the same work,
        // passing the clicked view to the view model's onClick, so only the view, not the
        // sourceId, reaches the view model. An id outside 1–24 does nothing.
        switch(sourceId) {
            // Case 3 is reached from ivLocation through mCallback3.
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // If no view model is set, the click is dropped without error; each case below
                // repeats this check.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 7 is reached from tvResponseTip through mCallback7.
            case 7: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 11 is reached from the clPowerOff row through mCallback11.
            case 11: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 18 is reached from tvChangeControlS, which sits inside the clChangeControl row
            // that has its own listener, case 17.
            case 18: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 5 is reached from tvRemoteControl, while its neighbouring switch image
            // ivRemoteControlSwitch uses case 6.
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 9 is reached from the clSensitiveSet row through mCallback9.
            case 9: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 15 is reached from the clFunctionSet row, whose visibility follows the two
            // kickstand fields.
            case 15: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 21 is reached from the clAddKey row through mCallback21.
            case 21: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 1 is reached from ivBack through mCallback1.
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 4 is reached from ivHistory, the image whose checked state follows trajectory.
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 24 is reached from tvUnbind through mCallback24.
            case 24: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 13 is reached from ivBackUpSwitch, the image driven by buType.
            case 13: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 12 is reached from the clLock row, which also holds tvLockTime.
            case 12: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 17 is reached from the clChangeControl row through mCallback17.
            case 17: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 2 is reached from tvQgjHidOpen through mCallback2.
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 6 is reached from ivRemoteControlSwitch, the image driven by
            // remoteControlFirstType.
            case 6: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 10 is reached from the clSoundSet row through mCallback10.
            case 10: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 23 is reached from clControlCheckUpdate, whose visibility follows
            // activateAgain.
            case 23: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 14 is reached from the clEnergyRecovery row, whose visibility follows isEr.
            case 14: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 19 is reached from the clChangeAlarm row through mCallback19.
            case 19: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 20 is reached from the clControlLimit row, which limitNumber also styles.
            case 20: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 8 is reached from ivResponseSwitch, the image driven by responseType.
            case 8: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 16 is reached from the clRideSetting row through mCallback16.
            case 16: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 22 is reached from the clCarmanager row through mCallback22.
            case 22: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.isGps
        flag 1 (0x2L): ViewModel.lockStr
        flag 2 (0x4L): ViewModel.sensitiveValue
        flag 3 (0x8L): ViewModel.isBleLogin
        flag 4 (0x10L): ViewModel.stopStr
        flag 5 (0x20L): ViewModel.remoteControlFirstType
        flag 6 (0x40L): ViewModel.functionSettingsBeanField.get()
        flag 7 (0x80L): ViewModel.functionSettingsBeanField
        flag 8 (0x100L): ViewModel.responseType
        flag 9 (0x200L): ViewModel.buType
        flag 10 (0x400L): ViewModel.limitNumber
        flag 11 (0x800L): ViewModel.isKeyBle
        flag 12 (0x1000L): ViewModel.isEr
        flag 13 (0x2000L): ViewModel.isEnhancedKickstand
        flag 14 (0x4000L): ViewModel.seekProgress
        flag 15 (0x8000L): ViewModel.erStr
        flag 16 (0x10000L): ViewModel.addKeyNumStr
        flag 17 (0x20000L): ViewModel.activateAgain
        flag 18 (0x40000L): ViewModel.isBu
        flag 19 (0x80000L): ViewModel.seekType
        flag 20 (0x100000L): ViewModel.isKeyRfid
        flag 21 (0x200000L): ViewModel.supportEnhancedKickstand
        flag 22 (0x400000L): ViewModel
        flag 23 (0x800000L): ViewModel.functionSettingsBeanField.get().location
        flag 24 (0x1000000L): ViewModel.functionSettingsBeanField.get().trajectory
        flag 25 (0x2000000L): null
    flag mapping end*/
}
