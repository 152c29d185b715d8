/*
 * Binds a ConstraintLayout screen to an EVBikeQgjSettingViewModel: it caches the layout's views,
 * watches 33 observable slots on the view model and pushes their values into views through
 * ViewAdapter helpers and TextViewBindingAdapter.setText. All pending work lives in one long
 * bitmask, dirtyFlags: setViewModel, invalidateAll and the onChangeViewModel* handlers set bits
 * under the object's lock, and executeBindings takes and clears them, re-reads only the fields
 * whose bits are set, re-registers their listeners and updates only the views those fields feed.
 * Clicks run the other way: 26 listeners, attached on a full rebind, all end in
 * _internalCallbackOnClick, which hands the clicked view to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel;
import com.velritra.run.intelligence.model.util.ViewAdapter;

/**
 * Extends the layout's ActivityEvbikeQgjSettingBinding base, which supplies the named view fields
 * and the mBean and mViewModel variables used here, and implements the click Listener interface so
 * one object both renders state and receives clicks. Its mutable state is only dirtyFlags and
 * those two variables; view references and listeners are final and fixed at construction.
 */
public class ActivityEvbikeQgjSettingBindingImpl extends ActivityEvbikeQgjSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that is looked up by id to a fixed slot in the array that
     * mapBindings fills; the private constructor then takes views out of that array by slot
     * number.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run contiguously from 61 to 127 in this table; slots 0 to 60 hold the views that
        // carry binding expressions and are located through the layout instead of this table. A
        // new id-only view needs a new slot above 127 and a larger array size in the public
        // constructor.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 61);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 62);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_four_gtip, 63);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_location_tip, 64);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_location_tip_t, 65);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_location_tip_tip, 66);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_history_l, 67);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_history, 68);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_history_tip, 69);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_ble, 70);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_location_tip, 71);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_remote_control, 72);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remote_control_tip, 73);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_app_control_set_hid, 74);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_response, 75);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_response, 76);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hid_near, 77);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hid_far, 78);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sensitive_set, 79);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sensitive_set, 80);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sensitive_set_tip, 81);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sound_set, 82);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sound_set, 83);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sound_set_tip, 84);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sound_set_time, 85);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_led_set, 86);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_led_set, 87);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_led_set_tip, 88);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_led_set_time, 89);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_power_off, 90);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_off, 91);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_off_tip, 92);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_lock, 93);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_lock, 94);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_lock_tip, 95);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_pwd_set, 96);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_pwd_set, 97);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_pwd_set_tip, 98);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.pwd_notice, 99);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_pwd_set_time, 100);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_back_up, 101);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_back_up, 102);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_back_up_tip, 103);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_energy_recovery, 104);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_energy_recovery_start, 105);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_function_set, 106);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_function_set_start, 107);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_function_set_time, 108);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_ride_setting, 109);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ride_setting, 110);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ride_setting_time, 111);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_widget, 112);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_widget_s, 113);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_title, 114);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_control, 115);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 116);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_change_alarm, 117);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_change_alarm_s, 118);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_change_alarm_tip, 119);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_add_key, 120);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_add_key_tip, 121);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_carmanager, 122);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_carmanager, 123);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_carmanager_s, 124);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_carmanager_tip, 125);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_ccu, 126);
        // 127 is the highest slot in the table, which is why the public constructor asks
        // mapBindings for 128 entries.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ccu, 127);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These sixteen plain View fields, kept here rather than in the base class, are exactly the
     * views whose visibility executeBindings drives from viewModel.isBleLogin through
     * setBleLoginViewVis; the root mboundView0 above is cached only so its tag can be cleared.
     */
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final android.view.View mboundView34;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.view.View mboundView38;
    @NonNull
    private final android.view.View mboundView46;
    @NonNull
    private final android.view.View mboundView51;
    @NonNull
    private final android.view.View mboundView56;
    @NonNull
    private final android.view.View mboundView59;
    /**
     * Declared last but sits at the lowest slot, 9, of the BLE-dependent views; field order has no
     * effect on behavior.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is created once in the constructor with a number from 1 to 26 and attached to
     * one clickable view on a full rebind; that number is the sourceId that
     * _internalCallbackOnClick switches on. The order of these declarations does not matter.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Pending-work bitmask, read and written only under synchronized(this). Bits 0 to 32 mirror
     * the observable slots and are set by the matching onChangeViewModel* handler; bit 34
     * (0x400000000) marks a new view model; bits 35 and 36 mark the two named FunctionSettingsBean
     * properties; bit 37 (0x2000000000) means rebind everything. Every guard in executeBindings
     * includes bits 34 and 37. The starting value of -1 is replaced by invalidateAll before
     * construction ends.
     */
    private long dirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root's view tree and returns the slot array
     * that the private constructor assigns to fields. The bindingComponent may be null when no
     * custom adapter component is in use.
     */
    public ActivityEvbikeQgjSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 128 must stay greater than the highest slot used anywhere, which is 127 in
        // sViewsWithIds, or that view has no place in the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 128, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; the casts after the 33 are positional and must line up
     * exactly with the base class constructor's parameters, or views end up in the wrong named
     * fields or a cast fails.
     */
    private ActivityEvbikeQgjSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 33 is the number of observable slots this binding tracks, local field ids 0 to 32,
        // matching the cases in onFieldChange and the updateRegistration ids in executeBindings;
        // adding an observed field means raising it.
        super(bindingComponent, root, 33
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[115]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[116]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.TextView) bindings[99]
            , (com.velritra.run.intelligence.view.MyProgressBar) bindings[12]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[113]
            );
        // Clears the tag that was used to locate each bound view during mapping, so the view's
        // ordinary tag is free again; these calls cover the named fields inherited from the base
        // class.
        this.clAddKey.setTag(null);
        this.clAppControlSet.setTag(null);
        this.clBackUp.setTag(null);
        this.clCarmanager.setTag(null);
        this.clChangeAlarm.setTag(null);
        this.clChangeControl.setTag(null);
        this.clControlCheckUpdate.setTag(null);
        this.clControlLimit.setTag(null);
        this.clEnergyRecovery.setTag(null);
        this.clFunctionSet.setTag(null);
        this.clLedSet.setTag(null);
        this.clLock.setTag(null);
        this.clMoresetting.setTag(null);
        this.clNetSetting.setTag(null);
        this.clPowerOff.setTag(null);
        this.clPwdSet.setTag(null);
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
        // The root ConstraintLayout sits at slot 0; executeBindings never updates it, so it is
        // only cached and its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 9, 13 and the others up to 59 hold the BLE-dependent views; a plain View cast is
        // enough because executeBindings only passes them to setBleLoginViewVis.
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView46 = (android.view.View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView51 = (android.view.View) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView56 = (android.view.View) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView59 = (android.view.View) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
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
        // Stores this binding on the root view so the data binding library can find it again from
        // the root, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Numbers 1 to 26 are each used exactly once; reusing a number would route two views into
        // the same switch case, and a number with no case in _internalCallbackOnClick would make
        // that view's clicks do nothing.
        mCallback25 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 25);
        mCallback11 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback26 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 26);
        mCallback12 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback16 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback21 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 21);
        mCallback15 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback24 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 24);
        mCallback13 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback10 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback19 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 19);
        mCallback20 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 20);
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 22);
        mCallback18 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 18);
        mCallback8 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback23 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 23);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        // Must come last: it replaces the all-bits starting value with the single
        // rebind-everything bit and schedules the first executeBindings, which reads every field
        // and attaches all 26 listeners, so the views and listeners must already be in place.
        invalidateAll();
    }

    /**
     * Forces a complete rebind: every read and update guard in executeBindings includes bit 37,
     * and the listener step tests only bit 37, so this is the only path that reattaches click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any finer bits already pending are dropped because bit 37
                // makes every guard match anyway.
                dirtyFlags = 0x2000000000L;
        }
        // Schedules the pass that ends in executeBindings; this method itself updates no views.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set, under the same lock the setters use; a zero mask means
     * executeBindings has already consumed every change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including bits that no guard in executeBindings tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for variables addressed by id, for example from a parent binding; it returns false
     * for any id other than 9 (bean) or 106 (viewModel) so the caller knows the variable is not
     * part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: bean, 106: viewModel
        if (9 == variableId) {
            // The cast throws ClassCastException if the object is not a FirmVersionBean; null
            // passes through.
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean) variable);
        }
        else if (106 == variableId) {
            // Same cast rule; passing null clears the view model, and the next executeBindings
            // then unregisters every slot and feeds null or false into the views.
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel) variable);
        }
        else {
            // Unknown ids are ignored rather than rejected.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; unlike setViewModel it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean Bean) {
        this.mBean = Bean;
    }

    /**
     * A new view model means every field must be re-read from the new instance, so this sets bit
     * 34, which every read guard in executeBindings contains; the old instance's fields lose their
     * listeners when updateRegistration is called with the new fields, or with null.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 34 (0x400000000). Example: afterwards dirtyFlags & 0x2400000001L is non-zero, so
            // the isGps block re-reads viewModel.isGps even though bit 0 is clear.
            dirtyFlags |= 0x400000000L;
        }
        // Tells observers of this binding object that variable 106 changed; this is separate from
        // refreshing the views.
        notifyPropertyChanged(106);
        // Schedules executeBindings so the views reflect the new instance.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot number used at registration, so each case must cast to the
     * type registered in that slot. A true return means a dirty bit was set and a rebind should
     * follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 32 pair one to one with the updateRegistration ids in executeBindings;
        // changing the numbering on only one side sends notifications to the wrong handler and a
        // wrong cast.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSensitiveValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSupportHandlebarLock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStopStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCushionInduction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSupportPasswordUnlockFunc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelResponseType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSupportLightSensor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBuType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsKeyBle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelHandlebarLockFunc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsEr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelAddKeyNumStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsBu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelSeekType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsKeyRfid((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelLockStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelSupportPostureDetection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelSupportKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelRemoteControlFirstType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 23 :
                // Slot 23 holds the FunctionSettingsBean object itself, registered after it is
                // taken out of slot 24, so changes to its own properties arrive here, while a
                // different bean stored in the field arrives at slot 24.
                return onChangeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 24 :
                // Slot 24 is the ObservableField that holds the bean.
                return onChangeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
            case 25 :
                return onChangeViewModelSupportLedEffect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelLimitNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeViewModelSupportSeatSensor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelIsTempleInduction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelSeekProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 30 :
                return onChangeViewModelErStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelActivateAgain((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 32 :
                return onChangeViewModelSupportEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 32 is not tracked here, so no rebind is requested.
        return false;
    }
    /**
     * Pattern shared by every single-field handler below: fieldId 0 is the catch-all id an
     * ObservableField sends when set, so any new value marks this slot's bit and returns true,
     * while any other id is ignored. Example: setting viewModel.isGps sets bit 0, and the next
     * pass re-reads isGps and reruns its seven ViewAdapter calls.
     */
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // ORed rather than assigned, so several fields changed before the next pass
                // accumulate and are applied together in one pass.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) feeds only tvSensitiveSetTime through setQgjSettingSensitive.
     */
    private boolean onChangeViewModelSensitiveValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSensitiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives the visibility of all sixteen mboundView views at once.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is one of ten bits sharing the combined read guard 0x2518582128L; any of them
     * re-reads all ten fields and recomputes clFunctionSet's visibility.
     */
    private boolean onChangeViewModelSupportHandlebarLock(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportHandlebarLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes the text of tvPowerOffTime.
     */
    private boolean onChangeViewModelStopStr(androidx.databinding.ObservableField<java.lang.String> ViewModelStopStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20), another input to clFunctionSet's visibility.
     */
    private boolean onChangeViewModelIsCushionInduction(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCushionInduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives clPwdSet's visibility.
     */
    private boolean onChangeViewModelSupportPasswordUnlockFunc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportPasswordUnlockFunc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) refreshes ivResponseSwitch, where a null value is read as false.
     */
    private boolean onChangeViewModelResponseType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100), part of the clFunctionSet group.
     */
    private boolean onChangeViewModelSupportLightSensor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportLightSensor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes ivBackUpSwitch, with null read as false.
     */
    private boolean onChangeViewModelBuType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) shares a read block with isKeyRfid at bit 17, because both key images take
     * both values; either change re-reads and reapplies the pair.
     */
    private boolean onChangeViewModelIsKeyBle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsKeyBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) feeds clAppControlSet, which receives the negated value.
     */
    private boolean onChangeViewModelHandlebarLockFunc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHandlebarLockFunc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) drives clEnergyRecovery's visibility.
     */
    private boolean onChangeViewModelIsEr(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000), part of the clFunctionSet group.
     */
    private boolean onChangeViewModelIsEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnhancedKickstand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) refreshes the text of tvAddKeyS.
     */
    private boolean onChangeViewModelAddKeyNumStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAddKeyNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) drives clBackUp's visibility.
     */
    private boolean onChangeViewModelIsBu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) shares a read block with seekProgress at bit 29, since seekHid takes both
     * values.
     */
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000), paired with isKeyBle for the two key images.
     */
    private boolean onChangeViewModelIsKeyRfid(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsKeyRfid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) refreshes the text of tvLockTime.
     */
    private boolean onChangeViewModelLockStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLockStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000), part of the clFunctionSet group.
     */
    private boolean onChangeViewModelSupportPostureDetection(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportPostureDetection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000), part of the clFunctionSet group.
     */
    private boolean onChangeViewModelSupportKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportKickstand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) refreshes ivRemoteControlSwitch, with null read as false.
     */
    private boolean onChangeViewModelRemoteControlFirstType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemoteControlFirstType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) is read in the clFunctionSet group and on its own also drives
     * clChangeControl through setQgjSettingChangeGpsVis.
     */
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives notifications from the bean object itself. fieldId 0 sets bit 23, which both the
     * location and trajectory branches test; 68 sets bit 35, tested only by the location branch;
     * 104 sets bit 36, tested only by the trajectory branch. Example: a notification with id 104
     * refreshes ivHistory and leaves ivLocation alone.
     */
    private boolean onChangeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean ViewModelFunctionSettingsBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) fires when a different bean is stored in the field; the next pass moves
     * the slot 23 listener to the new bean and re-reads both location and trajectory.
     */
    private boolean onChangeViewModelFunctionSettingsBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> ViewModelFunctionSettingsBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) drives clLedSet's visibility.
     */
    private boolean onChangeViewModelSupportLedEffect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportLedEffect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) feeds three views: clControlLimit, ivControlLimit and tvControlLimitS.
     */
    private boolean onChangeViewModelLimitNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLimitNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000), part of the clFunctionSet group.
     */
    private boolean onChangeViewModelSupportSeatSensor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportSeatSensor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000), part of the clFunctionSet group.
     */
    private boolean onChangeViewModelIsTempleInduction(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTempleInduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000), paired with seekType for seekHid.
     */
    private boolean onChangeViewModelSeekProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000) refreshes tvEnergyRecoveryTime through setQgjSettingEs.
     */
    private boolean onChangeViewModelErStr(androidx.databinding.ObservableField<java.lang.String> ViewModelErStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 (0x80000000) drives clControlCheckUpdate's visibility.
     */
    private boolean onChangeViewModelActivateAgain(androidx.databinding.ObservableField<java.lang.Integer> ViewModelActivateAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 (0x100000000) is the highest slot bit and the last member of the clFunctionSet group.
     */
    private boolean onChangeViewModelSupportEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportEnhancedKickstand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: for each group of fields whose bits are set it reads the field from the
     * view model, re-registers its listener and unwraps the value; then it pushes values into
     * views, each step guarded by the same mask as the read that produced its inputs, so no view
     * receives a default that was not actually read. The locals start as null or false, which is
     * what views get when the view model is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap the instance halfway
        // through the pass.
        EVBikeQgjSettingViewModel viewModel = mViewModel;
        // Boxed locals stay null and primitive ones false unless their read block runs; the
        // matching guards keep those defaults from reaching views on passes that skipped the read.
        java.lang.String viewModelStopStrGet = null;
        java.lang.Boolean viewModelSupportLedEffectGet = null;
        boolean viewModelHandlebarLockFunc = false;
        java.lang.Integer viewModelModelTypeGet = null;
        boolean viewModelBuType = false;
        java.lang.Integer viewModelIsGps = null;
        java.lang.Boolean viewModelSupportEnhancedKickstandGet = null;
        java.lang.Boolean viewModelSupportPasswordUnlockFuncGet = null;
        java.lang.String viewModelErStrGet = null;
        java.lang.Integer viewModelIsKeyBle = null;
        java.lang.Integer viewModelSensitiveValue = null;
        java.lang.Integer viewModelActivateAgain = null;
        java.lang.Boolean viewModelSupportLightSensorGet = null;
        FunctionSettingsBean viewModelFunctionSettingsBeanFieldGet = null;
        java.lang.Integer viewModelSeekProgressGet = null;
        java.lang.Boolean viewModelSupportHandlebarLockGet = null;
        java.lang.Boolean viewModelSupportKickstandGet = null;
        java.lang.Boolean viewModelSupportPostureDetectionGet = null;
        boolean viewModelRemoteControlFirstTypeGet = false;
        java.lang.Boolean viewModelIsCushionInductionGet = null;
        boolean viewModelSeekTypeGet = false;
        java.lang.Integer viewModelLimitNumberGet = null;
        boolean viewModelResponseTypeGet = false;
        java.lang.Boolean viewModelIsEnhancedKickstandGet = null;
        java.lang.Integer viewModelIsKeyRfid = null;
        java.lang.Boolean viewModelSupportSeatSensorGet = null;
        java.lang.Boolean viewModelIsBleLogin = null;
        java.lang.String viewModelLockStrGet = null;
        java.lang.Boolean viewModelIsBuGet = null;
        java.lang.Boolean viewModelIsTempleInductionGet = null;
        java.lang.Boolean viewModelIsErGet = null;
        java.lang.String addKeyNumStrGet = null;
        java.lang.String locationFunctionSettingsBeanFieldGet1 = null;
        java.lang.String trajectoryFunctionSettingsBeanFieldGet = null;

        // Gate for all reads: 0x3dffffffffL covers bits 0 to 32 and 34 to 37. Every update guard
        // below is a subset of it, so a pass with no bit in this range changes nothing.
        if ((dirtyFlags & 0x3dffffffffL) != 0) {

                // Guard 0x2400000001L is bit 0 plus the new-view-model and rebind-all bits; the
                // same shape, own bits ORed with 0x2400000000L, guards every read block below.
                if ((dirtyFlags & 0x2400000001L) != 0) {
                        ObservableField<Integer> viewModelIsGpsField = null;
                        // With no view model the field stays null, so the registration below
                        // detaches any old listener and the value stays null.
                        if (viewModel != null) {
                            // read viewModel.isGps
                            viewModelIsGpsField = viewModel.isGps;
                        }
                        // Moves slot 0's listener onto the current field object and detaches it
                        // from whatever was registered before, so after a view-model swap only the
                        // new instance's changes reach onChangeViewModelIsGps.
                        updateRegistration(0, viewModelIsGpsField);
                        if (viewModelIsGpsField != null) {
                            // The value is read after registering, so a change made after this
                            // read still sets bit 0 and triggers another pass.
                            viewModelIsGps = viewModelIsGpsField.get();
                        }
                }

                // Sensitivity value, slot 1; passed on as read, null included, to
                // setQgjSettingSensitive.
                if ((dirtyFlags & 0x2400000002L) != 0) {
                        ObservableField<Integer> viewModelSensitiveValueField = null;
                        if (viewModel != null) {
                            // read viewModel.sensitiveValue
                            viewModelSensitiveValueField = viewModel.sensitiveValue;
                        }
                        updateRegistration(1, viewModelSensitiveValueField);
                        if (viewModelSensitiveValueField != null) {
                            viewModelSensitiveValue = viewModelSensitiveValueField.get();
                        }
                }

                // BLE login flag, slot 2; kept boxed, so setBleLoginViewVis may receive null.
                if ((dirtyFlags & 0x2400000004L) != 0) {
                        ObservableField<Boolean> viewModelIsBleLoginField = null;
                        if (viewModel != null) {
                            // read viewModel.isBleLogin
                            viewModelIsBleLoginField = viewModel.isBleLogin;
                        }
                        updateRegistration(2, viewModelIsBleLoginField);
                        if (viewModelIsBleLoginField != null) {
                            viewModelIsBleLogin = viewModelIsBleLoginField.get();
                        }
                }

                // Ten fields share one block because clFunctionSet's visibility takes all ten at
                // once; the guard 0x2518582128L is their bits 3, 5, 8, 13, 19, 20, 22, 27, 28 and
                // 32 plus bits 34 and 37. A change to any one re-reads all ten, so the call below
                // never mixes fresh values with defaults.
                if ((dirtyFlags & 0x2518582128L) != 0) {
                        ObservableField<Boolean> viewModelSupportHandlebarLock = null;
                        ObservableField<Boolean> viewModelIsCushionInduction = null;
                        ObservableField<Boolean> viewModelSupportLightSensor = null;
                        ObservableField<Boolean> viewModelIsEnhancedKickstand = null;
                        ObservableField<Boolean> viewModelSupportPostureDetection = null;
                        ObservableField<Boolean> viewModelSupportKickstand = null;
                        ObservableField<Integer> viewModelModelType = null;
                        ObservableField<Boolean> viewModelSupportSeatSensor = null;
                        ObservableField<Boolean> viewModelIsTempleInduction = null;
                        ObservableField<Boolean> viewModelSupportEnhancedKickstand = null;
                        if (viewModel != null) {
                            viewModelSupportHandlebarLock = viewModel.supportHandlebarLock;
                            viewModelIsCushionInduction = viewModel.isCushionInduction;
                            viewModelSupportLightSensor = viewModel.supportLightSensor;
                            viewModelIsEnhancedKickstand = viewModel.isEnhancedKickstand;
                            viewModelSupportPostureDetection = viewModel.supportPostureDetection;
                            viewModelSupportKickstand = viewModel.supportKickstand;
                            viewModelModelType = viewModel.modelType;
                            viewModelSupportSeatSensor = viewModel.supportSeatSensor;
                            viewModelIsTempleInduction = viewModel.isTempleInduction;
                            viewModelSupportEnhancedKickstand = viewModel.supportEnhancedKickstand;
                        }
                        // Slot ids here must match the onFieldChange cases that cast to the same
                        // field types.
                        updateRegistration(3, viewModelSupportHandlebarLock);
                        updateRegistration(5, viewModelIsCushionInduction);
                        updateRegistration(8, viewModelSupportLightSensor);
                        updateRegistration(13, viewModelIsEnhancedKickstand);
                        updateRegistration(19, viewModelSupportPostureDetection);
                        updateRegistration(20, viewModelSupportKickstand);
                        updateRegistration(22, viewModelModelType);
                        updateRegistration(27, viewModelSupportSeatSensor);
                        updateRegistration(28, viewModelIsTempleInduction);
                        updateRegistration(32, viewModelSupportEnhancedKickstand);
                        if (viewModelSupportHandlebarLock != null) {
                            viewModelSupportHandlebarLockGet = viewModelSupportHandlebarLock.get();
                        }
                        if (viewModelIsCushionInduction != null) {
                            viewModelIsCushionInductionGet = viewModelIsCushionInduction.get();
                        }
                        if (viewModelSupportLightSensor != null) {
                            viewModelSupportLightSensorGet = viewModelSupportLightSensor.get();
                        }
                        if (viewModelIsEnhancedKickstand != null) {
                            viewModelIsEnhancedKickstandGet = viewModelIsEnhancedKickstand.get();
                        }
                        if (viewModelSupportPostureDetection != null) {
                            viewModelSupportPostureDetectionGet = viewModelSupportPostureDetection.get();
                        }
                        if (viewModelSupportKickstand != null) {
                            viewModelSupportKickstandGet = viewModelSupportKickstand.get();
                        }
                        // modelType is also the only input to clChangeControl's visibility, whose
                        // guard 0x2400400000L is a subset of this block's guard, so the value is
                        // always fresh when used there.
                        if (viewModelModelType != null) {
                            viewModelModelTypeGet = viewModelModelType.get();
                        }
                        if (viewModelSupportSeatSensor != null) {
                            viewModelSupportSeatSensorGet = viewModelSupportSeatSensor.get();
                        }
                        if (viewModelIsTempleInduction != null) {
                            viewModelIsTempleInductionGet = viewModelIsTempleInduction.get();
                        }
                        if (viewModelSupportEnhancedKickstand != null) {
                            viewModelSupportEnhancedKickstandGet = viewModelSupportEnhancedKickstand.get();
                        }
                }

                // Power-off text, slot 4; a null string is passed to setText as is.
                if ((dirtyFlags & 0x2400000010L) != 0) {
                        ObservableField<String> viewModelStopStr = null;
                        if (viewModel != null) {
                            // read viewModel.stopStr
                            viewModelStopStr = viewModel.stopStr;
                        }
                        updateRegistration(4, viewModelStopStr);
                        if (viewModelStopStr != null) {
                            viewModelStopStrGet = viewModelStopStr.get();
                        }
                }

                // Password-unlock support, slot 6, kept boxed for setQgjSettingElectricControlVis.
                if ((dirtyFlags & 0x2400000040L) != 0) {
                        ObservableField<Boolean> viewModelSupportPasswordUnlockFunc = null;
                        if (viewModel != null) {
                            // read viewModel.supportPasswordUnlockFunc
                            viewModelSupportPasswordUnlockFunc = viewModel.supportPasswordUnlockFunc;
                        }
                        updateRegistration(6, viewModelSupportPasswordUnlockFunc);
                        if (viewModelSupportPasswordUnlockFunc != null) {
                            viewModelSupportPasswordUnlockFuncGet = viewModelSupportPasswordUnlockFunc.get();
                        }
                }

                // Response type, slot 7.
                if ((dirtyFlags & 0x2400000080L) != 0) {
                        ObservableField<Boolean> viewModelResponseType = null;
                        if (viewModel != null) {
                            // read viewModel.responseType
                            viewModelResponseType = viewModel.responseType;
                        }
                        updateRegistration(7, viewModelResponseType);
                        // safeUnbox turns a missing field or a null value into false, so
                        // ivResponseSwitch then shows the false state.
                        viewModelResponseTypeGet = ViewDataBinding.safeUnbox(viewModelResponseType != null ? viewModelResponseType.get() : null);
                }

                // Backup type, slot 9, unboxed the same way for ivBackUpSwitch.
                if ((dirtyFlags & 0x2400000200L) != 0) {
                        ObservableField<Boolean> viewModelBuTypeField = null;
                        if (viewModel != null) {
                            // read viewModel.buType
                            viewModelBuTypeField = viewModel.buType;
                        }
                        updateRegistration(9, viewModelBuTypeField);
                        viewModelBuType = ViewDataBinding.safeUnbox(viewModelBuTypeField != null ? viewModelBuTypeField.get() : null);
                }

                // Both key fields are read together because each key-type image takes both values;
                // guard bits 10 and 17.
                if ((dirtyFlags & 0x2400020400L) != 0) {
                        ObservableField<Integer> viewModelIsKeyBleField = null;
                        ObservableField<Integer> viewModelIsKeyRfidField = null;
                        if (viewModel != null) {
                            // read viewModel.isKeyBle
                            viewModelIsKeyBleField = viewModel.isKeyBle;
                            // read viewModel.isKeyRfid
                            viewModelIsKeyRfidField = viewModel.isKeyRfid;
                        }
                        updateRegistration(10, viewModelIsKeyBleField);
                        updateRegistration(17, viewModelIsKeyRfidField);
                        if (viewModelIsKeyBleField != null) {
                            viewModelIsKeyBle = viewModelIsKeyBleField.get();
                        }
                        if (viewModelIsKeyRfidField != null) {
                            viewModelIsKeyRfid = viewModelIsKeyRfidField.get();
                        }
                }

                // Handlebar-lock function flag, slot 11.
                if ((dirtyFlags & 0x2400000800L) != 0) {
                        ObservableField<Boolean> viewModelHandlebarLockFuncField = null;
                        if (viewModel != null) {
                            // read viewModel.handlebarLockFunc
                            viewModelHandlebarLockFuncField = viewModel.handlebarLockFunc;
                        }
                        // After registering, the value is unboxed and negated, so null or false
                        // gives true, and clAppControlSet receives the inverse of the field.
                        updateRegistration(11, viewModelHandlebarLockFuncField);
                        // read !viewModel.handlebarLockFunc
                        viewModelHandlebarLockFunc = !ViewDataBinding.safeUnbox(viewModelHandlebarLockFuncField != null ? viewModelHandlebarLockFuncField.get() : null);
                }

                // Slot 12, kept boxed for clEnergyRecovery's visibility.
                if ((dirtyFlags & 0x2400001000L) != 0) {
                        ObservableField<Boolean> viewModelIsEr = null;
                        if (viewModel != null) {
                            // read viewModel.isEr
                            viewModelIsEr = viewModel.isEr;
                        }
                        updateRegistration(12, viewModelIsEr);
                        if (viewModelIsEr != null) {
                            viewModelIsErGet = viewModelIsEr.get();
                        }
                }

                // Slot 14, the text for tvAddKeyS.
                if ((dirtyFlags & 0x2400004000L) != 0) {
                        ObservableField<String> viewModelAddKeyNumStr = null;
                        if (viewModel != null) {
                            // read viewModel.addKeyNumStr
                            viewModelAddKeyNumStr = viewModel.addKeyNumStr;
                        }
                        updateRegistration(14, viewModelAddKeyNumStr);
                        if (viewModelAddKeyNumStr != null) {
                            addKeyNumStrGet = viewModelAddKeyNumStr.get();
                        }
                }

                // Slot 15, kept boxed for clBackUp.
                if ((dirtyFlags & 0x2400008000L) != 0) {
                        ObservableField<Boolean> viewModelIsBu = null;
                        if (viewModel != null) {
                            // read viewModel.isBu
                            viewModelIsBu = viewModel.isBu;
                        }
                        updateRegistration(15, viewModelIsBu);
                        if (viewModelIsBu != null) {
                            viewModelIsBuGet = viewModelIsBu.get();
                        }
                }

                // seekType and seekProgress share a block because setQgjIVSettingTouch on seekHid
                // takes both; guard bits 16 and 29.
                if ((dirtyFlags & 0x2420010000L) != 0) {
                        ObservableField<Boolean> viewModelSeekType = null;
                        ObservableField<Integer> viewModelSeekProgress = null;
                        if (viewModel != null) {
                            // read viewModel.seekType
                            viewModelSeekType = viewModel.seekType;
                            // read viewModel.seekProgress
                            viewModelSeekProgress = viewModel.seekProgress;
                        }
                        updateRegistration(16, viewModelSeekType);
                        updateRegistration(29, viewModelSeekProgress);
                        // Boxed copy taken first so the unboxing below works on a plain value even
                        // when the field is missing.
                        java.lang.Boolean viewModelSeekTypeGet1 = viewModelSeekType != null ? viewModelSeekType.get() : null;
                        if (viewModelSeekProgress != null) {
                            viewModelSeekProgressGet = viewModelSeekProgress.get();
                        }
                        // Only seekType is unboxed, null becoming false; seekProgress stays boxed
                        // and may reach the adapter as null.
                        viewModelSeekTypeGet = ViewDataBinding.safeUnbox(viewModelSeekTypeGet1);
                }

                // Slot 18, the text for tvLockTime.
                if ((dirtyFlags & 0x2400040000L) != 0) {
                        ObservableField<String> viewModelLockStr = null;
                        if (viewModel != null) {
                            // read viewModel.lockStr
                            viewModelLockStr = viewModel.lockStr;
                        }
                        updateRegistration(18, viewModelLockStr);
                        if (viewModelLockStr != null) {
                            viewModelLockStrGet = viewModelLockStr.get();
                        }
                }

                // Slot 21, unboxed with null as false for ivRemoteControlSwitch.
                if ((dirtyFlags & 0x2400200000L) != 0) {
                        ObservableField<Boolean> viewModelRemoteControlFirstType = null;
                        if (viewModel != null) {
                            // read viewModel.remoteControlFirstType
                            viewModelRemoteControlFirstType = viewModel.remoteControlFirstType;
                        }
                        updateRegistration(21, viewModelRemoteControlFirstType);
                        viewModelRemoteControlFirstTypeGet = ViewDataBinding.safeUnbox(viewModelRemoteControlFirstType != null ? viewModelRemoteControlFirstType.get() : null);
                }

                // Two-level observation: slot 24 watches the ObservableField and slot 23 watches
                // the bean currently inside it. The guard 0x3c01800000L is bits 23, 24 and 34 to
                // 37, so a bean property change, a bean swap, a view-model swap or a full rebind
                // all land here.
                if ((dirtyFlags & 0x3c01800000L) != 0) {
                        ObservableField<FunctionSettingsBean> viewModelFunctionSettingsBeanField = null;
                        if (viewModel != null) {
                            // read viewModel.functionSettingsBeanField
                            viewModelFunctionSettingsBeanField = viewModel.functionSettingsBeanField;
                        }
                        // The field is registered first and then the bean it holds, so a newly
                        // stored bean replaces the old one in slot 23 on this same pass.
                        updateRegistration(24, viewModelFunctionSettingsBeanField);

                        if (viewModelFunctionSettingsBeanField != null) {
                            // read viewModel.functionSettingsBeanField.get()
                            viewModelFunctionSettingsBeanFieldGet = viewModelFunctionSettingsBeanField.get();
                        }
                        // updateRegistration accepts the bean, so FunctionSettingsBean is itself
                        // observable; a null bean detaches slot 23.
                        updateRegistration(23, viewModelFunctionSettingsBeanFieldGet);

                        // Location branch, guard 0x2c01800000L: it includes bit 35 but not bit 36.
                        // Example: a bean notification with fieldId 68 sets only bit 35, enters
                        // here and skips the trajectory branch.
                        if ((dirtyFlags & 0x2c01800000L) != 0) {

                            if (viewModelFunctionSettingsBeanFieldGet != null) {
                                // read viewModel.functionSettingsBeanField.get().getLocation()
                                locationFunctionSettingsBeanFieldGet1 = viewModelFunctionSettingsBeanFieldGet.getLocation();
                            }
                        }
                        // Trajectory branch, guard 0x3401800000L: bit 36 but not bit 35; the
                        // whole-bean bits 23 and 24 enter both branches.
                        if ((dirtyFlags & 0x3401800000L) != 0) {

                            if (viewModelFunctionSettingsBeanFieldGet != null) {
                                // read viewModel.functionSettingsBeanField.get().getTrajectory()
                                trajectoryFunctionSettingsBeanFieldGet = viewModelFunctionSettingsBeanFieldGet.getTrajectory();
                            }
                        }
                }

                // Slot 25, kept boxed for clLedSet.
                if ((dirtyFlags & 0x2402000000L) != 0) {
                        ObservableField<Boolean> viewModelSupportLedEffect = null;
                        if (viewModel != null) {
                            // read viewModel.supportLedEffect
                            viewModelSupportLedEffect = viewModel.supportLedEffect;
                        }
                        updateRegistration(25, viewModelSupportLedEffect);
                        if (viewModelSupportLedEffect != null) {
                            viewModelSupportLedEffectGet = viewModelSupportLedEffect.get();
                        }
                }

                // Slot 26, one Integer shared by three control-limit views.
                if ((dirtyFlags & 0x2404000000L) != 0) {
                        ObservableField<Integer> viewModelLimitNumber = null;
                        if (viewModel != null) {
                            // read viewModel.limitNumber
                            viewModelLimitNumber = viewModel.limitNumber;
                        }
                        updateRegistration(26, viewModelLimitNumber);
                        if (viewModelLimitNumber != null) {
                            viewModelLimitNumberGet = viewModelLimitNumber.get();
                        }
                }

                // Slot 30, the text value for tvEnergyRecoveryTime.
                if ((dirtyFlags & 0x2440000000L) != 0) {
                        ObservableField<String> viewModelErStr = null;
                        if (viewModel != null) {
                            // read viewModel.erStr
                            viewModelErStr = viewModel.erStr;
                        }
                        updateRegistration(30, viewModelErStr);
                        if (viewModelErStr != null) {
                            viewModelErStrGet = viewModelErStr.get();
                        }
                }

                // Slot 31, shown through clControlCheckUpdate's visibility.
                if ((dirtyFlags & 0x2480000000L) != 0) {
                        ObservableField<Integer> viewModelActivateAgainField = null;
                        if (viewModel != null) {
                            // read viewModel.activateAgain
                            viewModelActivateAgainField = viewModel.activateAgain;
                        }
                        updateRegistration(31, viewModelActivateAgainField);
                        if (viewModelActivateAgainField != null) {
                            viewModelActivateAgain = viewModelActivateAgainField.get();
                        }
                }
        }
        // Update phase starts here, outside the read gate; each guard reuses the mask of the read
        // block that filled its inputs.
        if ((dirtyFlags & 0x2400400000L) != 0) {
            ViewAdapter.setQgjSettingChangeGpsVis(this.clChangeControl, viewModelModelTypeGet);
        }
        if ((dirtyFlags & 0x2400020400L) != 0) {
            // The two calls differ only in the target view and the last argument, 1 or 2; both get
            // the same RFID and BLE values.
            ViewAdapter.setKeyAddType(this.ivAddKeyType, viewModelIsKeyRfid, viewModelIsKeyBle, 1);
            ViewAdapter.setKeyAddType(this.ivAddKeyTypeBle, viewModelIsKeyRfid, viewModelIsKeyBle, 2);
        }
        // Guarded by bit 37 alone, so listeners are attached on the first pass and after any
        // invalidateAll but not when only a field or the view model changes; the callbacks read
        // mViewModel at click time, so they need no reattaching after setViewModel.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            this.clAddKey.setOnClickListener(mCallback23);
            this.clCarmanager.setOnClickListener(mCallback24);
            this.clChangeAlarm.setOnClickListener(mCallback21);
            this.clChangeControl.setOnClickListener(mCallback19);
            this.clControlCheckUpdate.setOnClickListener(mCallback25);
            this.clControlLimit.setOnClickListener(mCallback22);
            this.clEnergyRecovery.setOnClickListener(mCallback16);
            this.clFunctionSet.setOnClickListener(mCallback17);
            this.clLedSet.setOnClickListener(mCallback11);
            this.clLock.setOnClickListener(mCallback13);
            this.clPowerOff.setOnClickListener(mCallback12);
            this.clPwdSet.setOnClickListener(mCallback14);
            this.clRideSetting.setOnClickListener(mCallback18);
            this.clSensitiveSet.setOnClickListener(mCallback9);
            this.clSoundSet.setOnClickListener(mCallback10);
            this.ivBack.setOnClickListener(mCallback1);
            this.ivBackUpSwitch.setOnClickListener(mCallback15);
            this.ivHistory.setOnClickListener(mCallback4);
            this.ivLocation.setOnClickListener(mCallback3);
            this.ivRemoteControlSwitch.setOnClickListener(mCallback6);
            this.ivResponseSwitch.setOnClickListener(mCallback8);
            this.tvChangeControlS.setOnClickListener(mCallback20);
            this.tvQgjHidOpen.setOnClickListener(mCallback2);
            this.tvRemoteControl.setOnClickListener(mCallback5);
            this.tvResponseTip.setOnClickListener(mCallback7);
            this.tvUnbind.setOnClickListener(mCallback26);
        }
        // Sensitivity text; runs on bit 1, 34 or 37.
        if ((dirtyFlags & 0x2400000002L) != 0) {
            ViewAdapter.setQgjSettingSensitive(this.tvSensitiveSetTime, viewModelSensitiveValue);
        }
        // One boxed isBleLogin value drives all sixteen mboundView views together; null is passed
        // through when the field or view model is missing.
        if ((dirtyFlags & 0x2400000004L) != 0) {
            ViewAdapter.setBleLoginViewVis(this.mboundView13, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView16, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView18, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView20, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView23, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView26, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView28, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView31, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView34, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView36, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView38, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView46, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView51, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView56, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView59, viewModelIsBleLogin);
            ViewAdapter.setBleLoginViewVis(this.mboundView9, viewModelIsBleLogin);
        }
        // setQgjIVSettingType serves three switches: ivBackUpSwitch here, then
        // ivRemoteControlSwitch and ivResponseSwitch, each with its own unboxed flag.
        if ((dirtyFlags & 0x2400000200L) != 0) {
            ViewAdapter.setQgjIVSettingType(this.ivBackUpSwitch, viewModelBuType);
        }
        if ((dirtyFlags & 0x2400200000L) != 0) {
            ViewAdapter.setQgjIVSettingType(this.ivRemoteControlSwitch, viewModelRemoteControlFirstTypeGet);
        }
        // seekHid gets the unboxed seekType and the boxed seekProgress in one call.
        if ((dirtyFlags & 0x2420010000L) != 0) {
            ViewAdapter.setQgjIVSettingTouch(this.seekHid, viewModelSeekTypeGet, viewModelSeekProgressGet);
        }
        // The isGps Integer fans out to seven views: clMoresetting and clNetSetting through
        // setQgjSettingFourG, the change-control image and its three texts, and tvMoresetting.
        if ((dirtyFlags & 0x2400000001L) != 0) {
            ViewAdapter.setQgjSettingFourG(this.clMoresetting, viewModelIsGps);
            ViewAdapter.setQgjSettingFourG(this.clNetSetting, viewModelIsGps);
            ViewAdapter.setIVQgjSettingControl(this.ivChangeControl, viewModelIsGps);
            ViewAdapter.setTVQgjSettingControlTipAddTitle(this.tvChangeControlAddTip, viewModelIsGps);
            ViewAdapter.setTVQgjSettingControlTitle(this.tvChangeControlS, viewModelIsGps);
            ViewAdapter.setTVQgjSettingControlTipTitle(this.tvChangeControlTip, viewModelIsGps);
            ViewAdapter.setQgjSettingFourGTV(this.tvMoresetting, viewModelIsGps);
        }
        // setQgjSettingElectricControlVis is reused for clLedSet, clEnergyRecovery,
        // clAppControlSet, clPwdSet and clBackUp, each with its own flag; only clAppControlSet
        // gets a negated, unboxed value, the others a boxed Boolean that may be null.
        if ((dirtyFlags & 0x2402000000L) != 0) {
            ViewAdapter.setQgjSettingElectricControlVis(this.clLedSet, viewModelSupportLedEffectGet);
        }
        // clControlCheckUpdate depends only on activateAgain, slot 31.
        if ((dirtyFlags & 0x2480000000L) != 0) {
            ViewAdapter.setCarSettingControlLimitCheckViewVis(this.clControlCheckUpdate, viewModelActivateAgain);
        }
        // All three control-limit views receive the same limitNumber value in one guarded step.
        if ((dirtyFlags & 0x2404000000L) != 0) {
            ViewAdapter.setControlLimitCL(this.clControlLimit, viewModelLimitNumberGet);
            ViewAdapter.setControlLimitIV(this.ivControlLimit, viewModelLimitNumberGet);
            ViewAdapter.setControlLimitTV(this.tvControlLimitS, viewModelLimitNumberGet);
        }
        // clEnergyRecovery follows the boxed isEr value from slot 12.
        if ((dirtyFlags & 0x2400001000L) != 0) {
            ViewAdapter.setQgjSettingElectricControlVis(this.clEnergyRecovery, viewModelIsErGet);
        }
        if ((dirtyFlags & 0x2400000080L) != 0) {
            ViewAdapter.setQgjIVSettingType(this.ivResponseSwitch, viewModelResponseTypeGet);
        }
        // Receives the negated handlebarLockFunc computed in the read phase.
        if ((dirtyFlags & 0x2400000800L) != 0) {
            ViewAdapter.setQgjSettingElectricControlVis(this.clAppControlSet, viewModelHandlebarLockFunc);
        }
        // Energy-recovery text goes through setQgjSettingEs rather than plain setText.
        if ((dirtyFlags & 0x2440000000L) != 0) {
            ViewAdapter.setQgjSettingEs(this.tvEnergyRecoveryTime, viewModelErStrGet);
        }
        if ((dirtyFlags & 0x2400000040L) != 0) {
            ViewAdapter.setQgjSettingElectricControlVis(this.clPwdSet, viewModelSupportPasswordUnlockFuncGet);
        }
        if ((dirtyFlags & 0x2400008000L) != 0) {
            ViewAdapter.setQgjSettingElectricControlVis(this.clBackUp, viewModelIsBuGet);
        }
        // Plain text bindings; TextViewBindingAdapter.setText leaves the view untouched when the
        // new text equals the current one.
        if ((dirtyFlags & 0x2400000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerOffTime, viewModelStopStrGet);
        }
        if ((dirtyFlags & 0x2400040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockTime, viewModelLockStrGet);
        }
        if ((dirtyFlags & 0x2400004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddKeyS, addKeyNumStrGet);
        }
        // Same ten-bit guard as the combined read block, so clFunctionSet always receives ten
        // values read in this pass; the argument order must match setQgjSettingFunctionSetVis's
        // parameters.
        if ((dirtyFlags & 0x2518582128L) != 0) {
            ViewAdapter.setQgjSettingFunctionSetVis(this.clFunctionSet, viewModelModelTypeGet, viewModelSupportHandlebarLockGet, viewModelSupportKickstandGet, viewModelSupportSeatSensorGet, viewModelSupportLightSensorGet, viewModelSupportPostureDetectionGet, viewModelIsCushionInductionGet, viewModelIsTempleInductionGet, viewModelSupportEnhancedKickstandGet, viewModelIsEnhancedKickstandGet);
        }
        // ivHistory shows the trajectory value, guarded by the trajectory branch mask.
        if ((dirtyFlags & 0x3401800000L) != 0) {
            ViewAdapter.setFunctionIsCheckedImg(this.ivHistory, trajectoryFunctionSettingsBeanFieldGet);
        }
        // ivLocation shows the location value, guarded by the location branch mask.
        if ((dirtyFlags & 0x2c01800000L) != 0) {
            ViewAdapter.setFunctionIsCheckedImg(this.ivLocation, locationFunctionSettingsBeanFieldGet1);
        }
    }
    /**
     * Single click entry point for all 26 listeners, where sourceId says which listener fired.
     * Every case does the same thing, so telling views apart is left to viewModel.onClick, which
     * receives the clicked view; a click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // No default case: an id outside 1 to 26 is ignored.
        switch(sourceId) {
            // Listener 3, attached to ivLocation, whose image comes from the bean's location
            // value.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                // mViewModel is copied to a local before the null check so a concurrent
                // setViewModel(null) cannot slip in between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked view itself, so onClick can tell ivLocation from the
                    // other sources.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 25, on clControlCheckUpdate, whose visibility follows activateAgain.
            case 25: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 11, on clLedSet, shown according to supportLedEffect.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 26, on tvUnbind; like every case it forwards to viewModel.onClick.
            case 26: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 12, on clPowerOff, the row whose tvPowerOffTime shows stopStr.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 4, on ivHistory, whose image comes from the bean's trajectory value.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 9, on clSensitiveSet, the row whose tvSensitiveSetTime shows
            // sensitiveValue.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 5, on tvRemoteControl.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 6, on ivRemoteControlSwitch, whose state comes from remoteControlFirstType.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 7, on tvResponseTip.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 17, on clFunctionSet, whose visibility combines the ten grouped fields.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 16, on clEnergyRecovery, shown according to isEr.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 21, on clChangeAlarm.
            case 21: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 15, on ivBackUpSwitch, whose state comes from buType.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 24, on clCarmanager.
            case 24: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 13, on clLock, the row whose tvLockTime shows lockStr.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 10, on clSoundSet.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 19, on clChangeControl, shown according to modelType.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 20, on tvChangeControlS, whose title follows isGps.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 1, on ivBack.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 22, on clControlLimit, which follows limitNumber.
            case 22: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 18, on clRideSetting.
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 8, on ivResponseSwitch, whose state comes from responseType.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 23, on clAddKey; its tvAddKeyS shows addKeyNumStr.
            case 23: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 2, on tvQgjHidOpen.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Listener 14, on clPwdSet, shown according to supportPasswordUnlockFunc.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
