/*
 * Binds an 83-view settings screen to an EVBikeRfjdjtSettingViewModel through the androidx data
 * binding runtime. The constructor fills the view fields and clears their lookup tags. It then
 * creates 21 click listeners and marks everything dirty. Later, the view model's observable fields
 * report changes through onFieldChange, which only sets bits in mDirtyFlags. executeBindings takes
 * a snapshot of those bits and rereads and reapplies only the values whose bits are set, and each
 * read block tests the same mask as the view write that uses its result. Clicks from all 21
 * listeners come back through _internalCallbackOnClick, which hands the clicked view to the view
 * model's single onClick method.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * The class is both the binding and the receiver of its own click listeners. Each OnClickListener
 * built in the constructor holds this instance and a small integer id, and passes that id with the
 * clicked view to _internalCallbackOnClick.
 */
public class FragmentEvbikeRfjdjtSettingBindingImpl extends FragmentEvbikeRfjdjtSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Left null because the layout has no included binding layouts, so mapBindings builds no
     * nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have a layout id but no binding expression or listener, each with its slot
     * in the bindings array; these views are found by id and need no tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table supplies slots 33 to 82, fifty in all. The 33 views this binding writes to or
        // listens on take slots 0 to 32 and are found by tag, so together they fill the 83 slots
        // requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_title takes slot 33, the first one after the tagged views. Changing any slot number
        // here also requires changing the bindings[] index the constructor casts for that view.
        sViewsWithIds.put(R.id.cl_title, 33);
        sViewsWithIds.put(R.id.tv_tip, 34);
        sViewsWithIds.put(R.id.tv_four_gtip, 35);
        sViewsWithIds.put(R.id.iv_location_tip, 36);
        sViewsWithIds.put(R.id.tv_location_tip_t, 37);
        sViewsWithIds.put(R.id.tv_location_tip_tip, 38);
        sViewsWithIds.put(R.id.iv_history_l, 39);
        sViewsWithIds.put(R.id.tv_history, 40);
        sViewsWithIds.put(R.id.tv_history_tip, 41);
        // cl_ble lands in slot 42, which the constructor casts to ConstraintLayout and passes
        // third to the superclass.
        sViewsWithIds.put(R.id.cl_ble, 42);
        sViewsWithIds.put(R.id.tv_location_tip, 43);
        sViewsWithIds.put(R.id.iv_remote_control, 44);
        sViewsWithIds.put(R.id.tv_remote_control_tip, 45);
        sViewsWithIds.put(R.id.iv_response, 46);
        sViewsWithIds.put(R.id.tv_response, 47);
        sViewsWithIds.put(R.id.tv_hid_near, 48);
        sViewsWithIds.put(R.id.tv_hid_far, 49);
        sViewsWithIds.put(R.id.iv_sensitive_set, 50);
        sViewsWithIds.put(R.id.tv_sensitive_set, 51);
        sViewsWithIds.put(R.id.tv_sensitive_set_tip, 52);
        sViewsWithIds.put(R.id.iv_sound_set, 53);
        sViewsWithIds.put(R.id.tv_sound_set, 54);
        sViewsWithIds.put(R.id.tv_sound_set_tip, 55);
        sViewsWithIds.put(R.id.tv_sound_set_time, 56);
        sViewsWithIds.put(R.id.iv_power_off, 57);
        sViewsWithIds.put(R.id.tv_power_off, 58);
        sViewsWithIds.put(R.id.tv_power_off_tip, 59);
        sViewsWithIds.put(R.id.iv_lock, 60);
        sViewsWithIds.put(R.id.tv_lock, 61);
        sViewsWithIds.put(R.id.tv_lock_tip, 62);
        sViewsWithIds.put(R.id.iv_back_up, 63);
        sViewsWithIds.put(R.id.tv_back_up, 64);
        sViewsWithIds.put(R.id.tv_back_up_tip, 65);
        sViewsWithIds.put(R.id.iv_energy_recovery, 66);
        sViewsWithIds.put(R.id.tv_energy_recovery_start, 67);
        sViewsWithIds.put(R.id.iv_ride_setting, 68);
        sViewsWithIds.put(R.id.tv_ride_setting, 69);
        sViewsWithIds.put(R.id.tv_ride_setting_time, 70);
        sViewsWithIds.put(R.id.tv_control_title, 71);
        sViewsWithIds.put(R.id.cl_control, 72);
        // gl_050 in slot 73 is the only view cast to Guideline in the constructor, so its layout
        // element must stay a Guideline or inflation fails with a ClassCastException.
        sViewsWithIds.put(R.id.gl_050, 73);
        sViewsWithIds.put(R.id.iv_change_alarm, 74);
        sViewsWithIds.put(R.id.tv_change_alarm_s, 75);
        sViewsWithIds.put(R.id.tv_change_alarm_tip, 76);
        // iv_add_key in slot 77 is the first ImageView handed to the superclass constructor.
        sViewsWithIds.put(R.id.iv_add_key, 77);
        sViewsWithIds.put(R.id.tv_add_key_tip, 78);
        sViewsWithIds.put(R.id.tv_carmanager, 79);
        sViewsWithIds.put(R.id.iv_carmanager, 80);
        sViewsWithIds.put(R.id.tv_carmanager_s, 81);
        // Slot 82 is the highest index, one below the count of 83 passed to mapBindings; adding a
        // view beyond it also means raising that count.
        sViewsWithIds.put(R.id.tv_carmanager_tip, 82);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback924;
    /**
     * Holds listener id 1, attached to ivBack. Each field number is 911 above its id, so
     * mCallback932 carries id 21.
     */
    private final View.OnClickListener mCallback912;
    /**
     * Id 14, attached to clEnergyRecovery.
     */
    private final View.OnClickListener mCallback925;
    /**
     * Id 2, attached to tvQgjHidOpen.
     */
    private final View.OnClickListener mCallback913;
    private final View.OnClickListener mCallback922;
    private final View.OnClickListener mCallback918;
    private final View.OnClickListener mCallback919;
    private final View.OnClickListener mCallback923;
    /**
     * Id 21, the highest id, attached to tvUnbind.
     */
    private final View.OnClickListener mCallback932;
    /**
     * Id 9, attached to clSensitiveSet.
     */
    private final View.OnClickListener mCallback920;
    private final View.OnClickListener mCallback928;
    private final View.OnClickListener mCallback916;
    private final View.OnClickListener mCallback921;
    private final View.OnClickListener mCallback929;
    private final View.OnClickListener mCallback917;
    private final View.OnClickListener mCallback930;
    private final View.OnClickListener mCallback914;
    private final View.OnClickListener mCallback926;
    private final View.OnClickListener mCallback931;
    private final View.OnClickListener mCallback927;
    /**
     * Id 4, attached to ivHistory.
     */
    private final View.OnClickListener mCallback915;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 83 slots. It finds slots 0 to 32 by
     * tag and slots 33 to 82 through sViewsWithIds, then hands the array to the private
     * constructor for casting.
     */
    public FragmentEvbikeRfjdjtSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array. Any mismatch between a view's type in the layout and the cast
     * below surfaces here as a ClassCastException.
     */
    private FragmentEvbikeRfjdjtSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of observable slots the superclass reserves for updateRegistration,
        // matching local field ids 0 to 26 in onFieldChange. The casts that follow pass views to
        // the superclass in its parameter order, not in slot order.
        super(bindingComponent, root, 27
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[73]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[53]
            , (com.velritra.run.intelligence.view.MyProgressBar) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            );
        // Once the views are found, their lookup tags are cleared so the tags are free again; the
        // 33 calls here match the 33 tagged slots, root included.
        this.clAddKey.setTag(null);
        this.clBackUp.setTag(null);
        this.clCarmanager.setTag(null);
        this.clChangeAlarm.setTag(null);
        this.clChangeControl.setTag(null);
        this.clEnergyRecovery.setTag(null);
        this.clLock.setTag(null);
        this.clNetSetting.setTag(null);
        this.clPowerOff.setTag(null);
        this.clRideSetting.setTag(null);
        this.clSensitiveSet.setTag(null);
        this.clSoundSet.setTag(null);
        this.ivBack.setTag(null);
        this.ivBackUpSwitch.setTag(null);
        this.ivChangeControl.setTag(null);
        this.ivHistory.setTag(null);
        this.ivLocation.setTag(null);
        this.ivRemoteControlSwitch.setTag(null);
        this.ivResponseSwitch.setTag(null);
        // Slot 0 is the layout root, typed and kept here instead of being passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekHid.setTag(null);
        this.tvAddKeyS.setTag(null);
        this.tvChangeControlAddTip.setTag(null);
        this.tvChangeControlS.setTag(null);
        this.tvChangeControlTip.setTag(null);
        this.tvEnergyRecoveryTime.setTag(null);
        this.tvLockTime.setTag(null);
        this.tvPowerOffTime.setTag(null);
        this.tvQgjHidOpen.setTag(null);
        this.tvRemoteControl.setTag(null);
        this.tvResponseTip.setTag(null);
        this.tvSensitiveSetTime.setTag(null);
        this.tvUnbind.setTag(null);
        // Stores this binding on the root view, so the library can later find the existing binding
        // from that view.
        setRootTag(root);
        // listeners
        mCallback924 = new OnClickListener(this, 13);
        // Each listener gets the id that _internalCallbackOnClick switches on. Ids 1 to 21 must
        // stay distinct, or two views would land in the same case.
        mCallback912 = new OnClickListener(this, 1);
        mCallback925 = new OnClickListener(this, 14);
        mCallback913 = new OnClickListener(this, 2);
        mCallback922 = new OnClickListener(this, 11);
        mCallback918 = new OnClickListener(this, 7);
        mCallback919 = new OnClickListener(this, 8);
        mCallback923 = new OnClickListener(this, 12);
        mCallback932 = new OnClickListener(this, 21);
        mCallback920 = new OnClickListener(this, 9);
        mCallback928 = new OnClickListener(this, 17);
        mCallback916 = new OnClickListener(this, 5);
        mCallback921 = new OnClickListener(this, 10);
        mCallback929 = new OnClickListener(this, 18);
        mCallback917 = new OnClickListener(this, 6);
        mCallback930 = new OnClickListener(this, 19);
        mCallback914 = new OnClickListener(this, 3);
        mCallback926 = new OnClickListener(this, 15);
        mCallback931 = new OnClickListener(this, 20);
        mCallback927 = new OnClickListener(this, 16);
        mCallback915 = new OnClickListener(this, 4);
        // Sets the full-refresh bit and schedules a pass, so the first executeBindings attaches
        // every listener and reads every observable. If no view model has been set by then, every
        // read yields null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, which reads and clears the flags in one
        // step, so a bit set here can't be lost between the read and the clear.
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        // Schedules executeBindings rather than running it right away, so several invalidations
        // before the next pass collapse into one.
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
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Tells callbacks registered on this binding that variable 106 changed. The field is
        // assigned before the lock, so a pass already running may still see the old instance; the
        // bit set here forces another pass.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers and casts here must match the updateRegistration calls in
        // executeBindings. Slot 9 is the bean object itself, and slot 10 is the ObservableField
        // that wraps it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLockStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLbc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTcs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPcp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsHdc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSensitiveValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStopStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRemoteControlFirstType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 10 :
                return onChangeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsHp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsSlipSlope((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelResponseType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelBuType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsPdg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsSs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsHillParking((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsEr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSeekProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelErStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelAddKeyNumStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelIsBu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelIsAss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelIsSrf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelSeekType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelIsShs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notice that ObservableField sends from set, and any other id is
     * ignored. Bit 0x1 appears only in mask 0x48000001, so a change here rereads isGps and updates
     * the net-setting and change-control views and nothing else.
     */
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by mask 0x48000002. For example, a new lockStr value leaves 0x2 in
     * the snapshot. That passes the outer 0x7fffffff test and the lockStr block, while a mask such
     * as 0x48000001 gives 0x2 & 0x48000001 = 0, so only tvLockTime is rewritten.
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
     * Bit 0x4 is one of twelve bits in mask 0x4d83983c. A change to any of those twelve flags
     * rereads all twelve and recomputes the ride-setting row's visibility from them together.
     */
    private boolean onChangeViewModelIsLbc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLbc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, another of the twelve ride-setting flags; its handling is the same as isLbc.
     */
    private boolean onChangeViewModelIsTcs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTcs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, part of the same twelve-flag group under mask 0x4d83983c.
     */
    private boolean onChangeViewModelIsPcp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPcp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, the last of the low group bits 0x4 to 0x20 that all feed the ride-setting
     * visibility.
     */
    private boolean onChangeViewModelIsHdc(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHdc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads only to tvSensitiveSetTime through setBbSettingSensitive.
     */
    private boolean onChangeViewModelSensitiveValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSensitiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads only to the tvPowerOffTime text.
     */
    private boolean onChangeViewModelStopStr(androidx.databinding.ObservableField<java.lang.String> ViewModelStopStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads only to ivRemoteControlSwitch, which receives the value after safe unboxing.
     */
    private boolean onChangeViewModelRemoteControlFirstType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemoteControlFirstType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean is observed directly in slot 9, apart from its wrapper. fieldId 0 sets 0x200, which
     * both the location and trajectory paths test. Property id 68 sets 0x10000000, found only in
     * the location mask 0x58000600, and 104 sets 0x20000000, found only in the trajectory mask
     * 0x68000600. A single property change therefore refreshes just one image.
     */
    private boolean onChangeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean ViewModelFunctionSettingsBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 fires when the wrapper is handed a different bean. Both bean paths test it, and
     * the pass also moves the slot 9 registration to the new bean.
     */
    private boolean onChangeViewModelFunctionSettingsBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> ViewModelFunctionSettingsBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, one of the twelve ride-setting flags.
     */
    private boolean onChangeViewModelIsHp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, also within the twelve-flag mask 0x4d83983c.
     */
    private boolean onChangeViewModelIsSlipSlope(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSlipSlope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 leads only to ivResponseSwitch, which receives the value after safe unboxing.
     */
    private boolean onChangeViewModelResponseType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 leads only to ivBackUpSwitch. It is separate from isBu, whose bit 0x400000 drives
     * the visibility of clBackUp.
     */
    private boolean onChangeViewModelBuType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000, within the ride-setting group.
     */
    private boolean onChangeViewModelIsPdg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPdg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000, within the ride-setting group.
     */
    private boolean onChangeViewModelIsSs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000, the last argument in the ride-setting visibility call.
     */
    private boolean onChangeViewModelIsHillParking(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHillParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 leads only to the visibility of clEnergyRecovery; erStr, with bit 0x100000,
     * drives the text next to it.
     */
    private boolean onChangeViewModelIsEr(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 shares mask 0x4a080000 with seekType, so either change rereads both and calls
     * setQgjIVSettingTouch once with the pair.
     */
    private boolean onChangeViewModelSeekProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 leads only to tvEnergyRecoveryTime through setQgjSettingEs.
     */
    private boolean onChangeViewModelErStr(androidx.databinding.ObservableField<java.lang.String> ViewModelErStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 leads only to the tvAddKeyS text.
     */
    private boolean onChangeViewModelAddKeyNumStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAddKeyNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 leads only to the visibility of clBackUp.
     */
    private boolean onChangeViewModelIsBu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000, within the ride-setting group.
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
     * Bit 0x1000000, within the ride-setting group; it is passed third to the visibility adapter
     * even though it is read eleventh.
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
     * Bit 0x2000000, the other half of the seek-bar pair with seekProgress.
     */
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 is the highest observable bit. Bit 27 belongs to the view model reference,
     * bits 28 and 29 to the two bean properties, and bit 30 to a full refresh.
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
        synchronized(this) {
            // The copy and clear happen together under the lock. A change that arrives during the
            // rest of the pass sets a fresh bit and causes another pass, instead of being wiped
            // out by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every block in this pass uses the same instance even if
        // setViewModel runs at the same time.
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        java.lang.Integer viewModelIsGpsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockStr = null;
        java.lang.String viewModelLockStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLbc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTcs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPcp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHdc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSlipSlope = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPdg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHillParking = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAss = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSrf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShs = null;
        java.lang.Boolean viewModelIsLbcGet = null;
        java.lang.Boolean viewModelIsTcsGet = null;
        java.lang.Boolean viewModelIsPcpGet = null;
        java.lang.Boolean viewModelIsHdcGet = null;
        java.lang.Boolean viewModelIsHpGetBoolean = null;
        java.lang.Boolean viewModelIsSlipSlopeGet = null;
        java.lang.Boolean viewModelIsPdgGetBoolean = null;
        java.lang.Boolean viewModelIsSsGetBoolean = null;
        java.lang.Boolean viewModelIsHillParkingGet = null;
        java.lang.Boolean viewModelIsAssGetBoolean = null;
        java.lang.Boolean viewModelIsSrfGetBoolean = null;
        java.lang.Boolean viewModelIsShsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSensitiveValue = null;
        java.lang.String viewModelSensitiveValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStopStr = null;
        java.lang.String viewModelStopStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRemoteControlFirstType = null;
        java.lang.Boolean viewModelRemoteControlFirstTypeGet = null;
        // These primitives hold the safe-unboxed values. They stay false when their group isn't
        // dirty, but then they aren't written either.
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelRemoteControlFirstTypeGet = false;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> viewModelFunctionSettingsBeanField = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean viewModelFunctionSettingsBeanFieldGet = null;
        java.lang.String viewModelFunctionSettingsBeanFieldLocation = null;
        java.lang.String viewModelFunctionSettingsBeanFieldTrajectory = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelResponseType = null;
        java.lang.Boolean viewModelResponseTypeGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelResponseTypeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBuType = null;
        java.lang.Boolean viewModelBuTypeGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelBuTypeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEr = null;
        java.lang.Boolean viewModelIsErGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekProgress = null;
        java.lang.Integer viewModelSeekProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSeekType = null;
        java.lang.Boolean viewModelSeekTypeGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelSeekTypeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErStr = null;
        java.lang.String viewModelErStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddKeyNumStr = null;
        java.lang.String viewModelAddKeyNumStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBu = null;
        java.lang.Boolean viewModelIsBuGet = null;

        // 0x7fffffff covers bits 0 to 30, every bit this class sets. The read phase is skipped
        // only when the snapshot is empty.
        if ((dirtyFlags & 0x7fffffffL) != 0) {


            // 0x48000001 is the isGps bit plus the view-model bit and the full-refresh bit. Every
            // data mask below has the same 0x48000000 part, so swapping the view model or
            // invalidating everything enters every group.
            if ((dirtyFlags & 0x48000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGps
                        viewModelIsGps = viewModel.isGps;
                    }
                    // Runs even when the view model is null. Registering null drops whatever slot
                    // 0 observed before, so an old view model's field no longer triggers this
                    // binding.
                    updateRegistration(0, viewModelIsGps);


                    if (viewModelIsGps != null) {
                        // read viewModel.isGps.get()
                        viewModelIsGpsGet = viewModelIsGps.get();
                    }
            }
            // Mask 0x48000002 limits this group to lockStr changes, view-model swaps and full
            // refreshes.
            if ((dirtyFlags & 0x48000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lockStr
                        viewModelLockStr = viewModel.lockStr;
                    }
                    updateRegistration(1, viewModelLockStr);


                    if (viewModelLockStr != null) {
                        // read viewModel.lockStr.get()
                        viewModelLockStrGet = viewModelLockStr.get();
                    }
            }
            // 0x4d83983c combines the bits of isLbc, isTcs, isPcp, isHdc, isHp, isSlipSlope,
            // isPdg, isSs, isHillParking, isAss, isSrf and isShs with 0x48000000, so all twelve
            // are read whenever any one of them changes.
            if ((dirtyFlags & 0x4d83983cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLbc
                        viewModelIsLbc = viewModel.isLbc;
                        // read viewModel.isTcs
                        viewModelIsTcs = viewModel.isTcs;
                        // read viewModel.isPcp
                        viewModelIsPcp = viewModel.isPcp;
                        // read viewModel.isHdc
                        viewModelIsHdc = viewModel.isHdc;
                        // read viewModel.isHp
                        viewModelIsHp = viewModel.isHp;
                        // read viewModel.isSlipSlope
                        viewModelIsSlipSlope = viewModel.isSlipSlope;
                        // read viewModel.isPdg
                        viewModelIsPdg = viewModel.isPdg;
                        // read viewModel.isSs
                        viewModelIsSs = viewModel.isSs;
                        // read viewModel.isHillParking
                        viewModelIsHillParking = viewModel.isHillParking;
                        // read viewModel.isAss
                        viewModelIsAss = viewModel.isAss;
                        // read viewModel.isSrf
                        viewModelIsSrf = viewModel.isSrf;
                        // read viewModel.isShs
                        viewModelIsShs = viewModel.isShs;
                    }
                    // The slots used here, 2 to 5, 11, 12, 15 to 17, 23, 24 and 26, must match the
                    // case numbers in onFieldChange that set the twelve bits in the mask above.
                    updateRegistration(2, viewModelIsLbc);
                    updateRegistration(3, viewModelIsTcs);
                    updateRegistration(4, viewModelIsPcp);
                    updateRegistration(5, viewModelIsHdc);
                    updateRegistration(11, viewModelIsHp);
                    updateRegistration(12, viewModelIsSlipSlope);
                    updateRegistration(15, viewModelIsPdg);
                    updateRegistration(16, viewModelIsSs);
                    updateRegistration(17, viewModelIsHillParking);
                    updateRegistration(23, viewModelIsAss);
                    updateRegistration(24, viewModelIsSrf);
                    updateRegistration(26, viewModelIsShs);


                    if (viewModelIsLbc != null) {
                        // read viewModel.isLbc.get()
                        viewModelIsLbcGet = viewModelIsLbc.get();
                    }
                    if (viewModelIsTcs != null) {
                        // read viewModel.isTcs.get()
                        viewModelIsTcsGet = viewModelIsTcs.get();
                    }
                    if (viewModelIsPcp != null) {
                        // read viewModel.isPcp.get()
                        viewModelIsPcpGet = viewModelIsPcp.get();
                    }
                    if (viewModelIsHdc != null) {
                        // read viewModel.isHdc.get()
                        viewModelIsHdcGet = viewModelIsHdc.get();
                    }
                    if (viewModelIsHp != null) {
                        // read viewModel.isHp.get()
                        viewModelIsHpGetBoolean = viewModelIsHp.get();
                    }
                    if (viewModelIsSlipSlope != null) {
                        // read viewModel.isSlipSlope.get()
                        viewModelIsSlipSlopeGet = viewModelIsSlipSlope.get();
                    }
                    if (viewModelIsPdg != null) {
                        // read viewModel.isPdg.get()
                        viewModelIsPdgGetBoolean = viewModelIsPdg.get();
                    }
                    if (viewModelIsSs != null) {
                        // read viewModel.isSs.get()
                        viewModelIsSsGetBoolean = viewModelIsSs.get();
                    }
                    if (viewModelIsHillParking != null) {
                        // read viewModel.isHillParking.get()
                        viewModelIsHillParkingGet = viewModelIsHillParking.get();
                    }
                    if (viewModelIsAss != null) {
                        // read viewModel.isAss.get()
                        viewModelIsAssGetBoolean = viewModelIsAss.get();
                    }
                    if (viewModelIsSrf != null) {
                        // read viewModel.isSrf.get()
                        viewModelIsSrfGetBoolean = viewModelIsSrf.get();
                    }
                    if (viewModelIsShs != null) {
                        // read viewModel.isShs.get()
                        viewModelIsShsGet = viewModelIsShs.get();
                    }
            }
            // The sensitiveValue group, with mask 0x48000040.
            if ((dirtyFlags & 0x48000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sensitiveValue
                        viewModelSensitiveValue = viewModel.sensitiveValue;
                    }
                    updateRegistration(6, viewModelSensitiveValue);


                    if (viewModelSensitiveValue != null) {
                        // read viewModel.sensitiveValue.get()
                        viewModelSensitiveValueGet = viewModelSensitiveValue.get();
                    }
            }
            // The stopStr group, with mask 0x48000080.
            if ((dirtyFlags & 0x48000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopStr
                        viewModelStopStr = viewModel.stopStr;
                    }
                    updateRegistration(7, viewModelStopStr);


                    if (viewModelStopStr != null) {
                        // read viewModel.stopStr.get()
                        viewModelStopStrGet = viewModelStopStr.get();
                    }
            }
            // The remoteControlFirstType group, with mask 0x48000100.
            if ((dirtyFlags & 0x48000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remoteControlFirstType
                        viewModelRemoteControlFirstType = viewModel.remoteControlFirstType;
                    }
                    updateRegistration(8, viewModelRemoteControlFirstType);


                    if (viewModelRemoteControlFirstType != null) {
                        // read viewModel.remoteControlFirstType.get()
                        viewModelRemoteControlFirstTypeGet = viewModelRemoteControlFirstType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRemoteControlFirstType.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelRemoteControlFirstTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemoteControlFirstTypeGet);
            }
            // 0x78000600 is the union of the location and trajectory masks. The wrapper and the
            // bean are reread when either property bit, the wrapper bit, the bean bit or the
            // shared bits is set.
            if ((dirtyFlags & 0x78000600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.functionSettingsBeanField
                        viewModelFunctionSettingsBeanField = viewModel.functionSettingsBeanField;
                    }
                    updateRegistration(10, viewModelFunctionSettingsBeanField);


                    if (viewModelFunctionSettingsBeanField != null) {
                        // read viewModel.functionSettingsBeanField.get()
                        viewModelFunctionSettingsBeanFieldGet = viewModelFunctionSettingsBeanField.get();
                    }
                    // The bean is registered in slot 9 after it is read from the wrapper. When the
                    // wrapper holds a new bean, the listener moves to it, and a null bean clears
                    // the slot.
                    updateRegistration(9, viewModelFunctionSettingsBeanFieldGet);


                    // 0x58000600 leaves out 0x20000000. For example, if only trajectory property
                    // 104 fired, the snapshot is 0x20000000, which passes the outer bean mask but
                    // not this one, so location isn't read.
                    if ((dirtyFlags & 0x58000600L) != 0) {

                            if (viewModelFunctionSettingsBeanFieldGet != null) {
                                // read viewModel.functionSettingsBeanField.get().location
                                viewModelFunctionSettingsBeanFieldLocation = viewModelFunctionSettingsBeanFieldGet.getLocation();
                            }
                    }
                    // 0x68000600 leaves out 0x10000000. With the snapshot from the example above,
                    // 0x20000000 passes this mask, so only the trajectory string is read and only
                    // ivHistory is updated.
                    if ((dirtyFlags & 0x68000600L) != 0) {

                            if (viewModelFunctionSettingsBeanFieldGet != null) {
                                // read viewModel.functionSettingsBeanField.get().trajectory
                                viewModelFunctionSettingsBeanFieldTrajectory = viewModelFunctionSettingsBeanFieldGet.getTrajectory();
                            }
                    }
            }
            // The responseType group, with mask 0x48002000.
            if ((dirtyFlags & 0x48002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.responseType
                        viewModelResponseType = viewModel.responseType;
                    }
                    updateRegistration(13, viewModelResponseType);


                    if (viewModelResponseType != null) {
                        // read viewModel.responseType.get()
                        viewModelResponseTypeGet = viewModelResponseType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelResponseType.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelResponseTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResponseTypeGet);
            }
            // The buType group, with mask 0x48004000.
            if ((dirtyFlags & 0x48004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buType
                        viewModelBuType = viewModel.buType;
                    }
                    updateRegistration(14, viewModelBuType);


                    if (viewModelBuType != null) {
                        // read viewModel.buType.get()
                        viewModelBuTypeGet = viewModelBuType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBuType.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelBuTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuTypeGet);
            }
            // The isEr group, with mask 0x48040000. The Boolean is passed on as is and may be
            // null.
            if ((dirtyFlags & 0x48040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEr
                        viewModelIsEr = viewModel.isEr;
                    }
                    updateRegistration(18, viewModelIsEr);


                    if (viewModelIsEr != null) {
                        // read viewModel.isEr.get()
                        viewModelIsErGet = viewModelIsEr.get();
                    }
            }
            // 0x4a080000 joins the seekProgress and seekType bits, so the pair is always read and
            // applied together.
            if ((dirtyFlags & 0x4a080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekProgress
                        viewModelSeekProgress = viewModel.seekProgress;
                        // read viewModel.seekType
                        viewModelSeekType = viewModel.seekType;
                    }
                    updateRegistration(19, viewModelSeekProgress);
                    updateRegistration(25, viewModelSeekType);


                    if (viewModelSeekProgress != null) {
                        // read viewModel.seekProgress.get()
                        viewModelSeekProgressGet = viewModelSeekProgress.get();
                    }
                    if (viewModelSeekType != null) {
                        // read viewModel.seekType.get()
                        viewModelSeekTypeGet = viewModelSeekType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSeekType.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelSeekTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekTypeGet);
            }
            // The erStr group, with mask 0x48100000.
            if ((dirtyFlags & 0x48100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.erStr
                        viewModelErStr = viewModel.erStr;
                    }
                    updateRegistration(20, viewModelErStr);


                    if (viewModelErStr != null) {
                        // read viewModel.erStr.get()
                        viewModelErStrGet = viewModelErStr.get();
                    }
            }
            // The addKeyNumStr group, with mask 0x48200000.
            if ((dirtyFlags & 0x48200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addKeyNumStr
                        viewModelAddKeyNumStr = viewModel.addKeyNumStr;
                    }
                    updateRegistration(21, viewModelAddKeyNumStr);


                    if (viewModelAddKeyNumStr != null) {
                        // read viewModel.addKeyNumStr.get()
                        viewModelAddKeyNumStrGet = viewModelAddKeyNumStr.get();
                    }
            }
            // The isBu group, with mask 0x48400000. The Boolean is passed on without unboxing.
            if ((dirtyFlags & 0x48400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBu
                        viewModelIsBu = viewModel.isBu;
                    }
                    updateRegistration(22, viewModelIsBu);


                    if (viewModelIsBu != null) {
                        // read viewModel.isBu.get()
                        viewModelIsBuGet = viewModelIsBu.get();
                    }
            }
        }
        // Listeners are attached only on the full-refresh bit, which the constructor sets. They
        // are final instances, so attaching them again after a later invalidateAll just repeats
        // the same assignment.
        if ((dirtyFlags & 0x40000000L) != 0) {

            this.clAddKey.setOnClickListener(mCallback930);
            this.clCarmanager.setOnClickListener(mCallback931);
            this.clChangeAlarm.setOnClickListener(mCallback929);
            this.clChangeControl.setOnClickListener(mCallback927);
            this.clEnergyRecovery.setOnClickListener(mCallback925);
            this.clLock.setOnClickListener(mCallback923);
            this.clPowerOff.setOnClickListener(mCallback922);
            this.clRideSetting.setOnClickListener(mCallback926);
            this.clSensitiveSet.setOnClickListener(mCallback920);
            this.clSoundSet.setOnClickListener(mCallback921);
            // ivBack is the only view given listener id 1.
            this.ivBack.setOnClickListener(mCallback912);
            this.ivBackUpSwitch.setOnClickListener(mCallback924);
            this.ivHistory.setOnClickListener(mCallback915);
            this.ivLocation.setOnClickListener(mCallback914);
            this.ivRemoteControlSwitch.setOnClickListener(mCallback917);
            this.ivResponseSwitch.setOnClickListener(mCallback919);
            this.tvChangeControlS.setOnClickListener(mCallback928);
            this.tvQgjHidOpen.setOnClickListener(mCallback913);
            this.tvRemoteControl.setOnClickListener(mCallback916);
            this.tvResponseTip.setOnClickListener(mCallback918);
            // tvUnbind takes the last id, 21. clBackUp, clNetSetting, ivChangeControl and seekHid
            // receive data but no listener.
            this.tvUnbind.setOnClickListener(mCallback932);
        }
        // From here on, each view write uses exactly the mask of the read group that produced its
        // value.
        if ((dirtyFlags & 0x48400000L) != 0) {

            // Receives the isBu Boolean, possibly null, to set the visibility of clBackUp.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clBackUp, viewModelIsBuGet);
        }
        if ((dirtyFlags & 0x48040000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clEnergyRecovery, viewModelIsErGet);
        }
        // The same isGps Integer, possibly null, drives five views: the net-setting row, the
        // change-control icon and three change-control texts.
        if ((dirtyFlags & 0x48000001L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourG(this.clNetSetting, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIVQgjSettingControl(this.ivChangeControl, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVQgjSettingControlTipAddTitle(this.tvChangeControlAddTip, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVQgjSettingControlTitle(this.tvChangeControlS, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVQgjSettingControlTipTitle(this.tvChangeControlTip, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x4d83983cL) != 0) {

            // The argument order differs from the read order. isSrf comes third and isSs and isShs
            // come before isPdg, so the order must follow the adapter's parameter list, not the
            // field list.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSettingRideSettingVis(this.clRideSetting, viewModelIsLbcGet, viewModelIsTcsGet, viewModelIsSrfGetBoolean, viewModelIsPcpGet, viewModelIsHdcGet, viewModelIsSsGetBoolean, viewModelIsShsGet, viewModelIsPdgGetBoolean, viewModelIsHpGetBoolean, viewModelIsAssGetBoolean, viewModelIsSlipSlopeGet, viewModelIsHillParkingGet);
        }
        if ((dirtyFlags & 0x48004000L) != 0) {

            // Receives false when buType is unset.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivBackUpSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelBuTypeGet);
        }
        // Written only under the trajectory mask, so a change that affects only location leaves
        // ivHistory as it is.
        if ((dirtyFlags & 0x68000600L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivHistory, viewModelFunctionSettingsBeanFieldTrajectory);
        }
        // Written only under the location mask, matching the read at the location branch.
        if ((dirtyFlags & 0x58000600L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivLocation, viewModelFunctionSettingsBeanFieldLocation);
        }
        if ((dirtyFlags & 0x48000100L) != 0) {

            // The remote-control switch gets the value after safe unboxing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivRemoteControlSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelRemoteControlFirstTypeGet);
        }
        if ((dirtyFlags & 0x48002000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivResponseSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelResponseTypeGet);
        }
        if ((dirtyFlags & 0x4a080000L) != 0) {

            // Passes both values of the seek pair at once. The type is a primitive, and the
            // progress is an Integer that may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingTouch(this.seekHid, androidDatabindingViewDataBindingSafeUnboxViewModelSeekTypeGet, viewModelSeekProgressGet);
        }
        if ((dirtyFlags & 0x48200000L) != 0) {

            // The library's setText leaves the view untouched when the new text equals the current
            // one, so repeated passes don't reset the text needlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddKeyS, viewModelAddKeyNumStrGet);
        }
        if ((dirtyFlags & 0x48100000L) != 0) {

            // erStr goes through setQgjSettingEs rather than plain setText.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingEs(this.tvEnergyRecoveryTime, viewModelErStrGet);
        }
        if ((dirtyFlags & 0x48000002L) != 0) {

            // lockStr is written as plain text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockTime, viewModelLockStrGet);
        }
        if ((dirtyFlags & 0x48000080L) != 0) {

            // stopStr is written as plain text to tvPowerOffTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerOffTime, viewModelStopStrGet);
        }
        if ((dirtyFlags & 0x48000040L) != 0) {

            // The last write of the pass. sensitiveValue goes through setBbSettingSensitive.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSettingSensitive(this.tvSensitiveSetTime, viewModelSensitiveValueGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener received when it was built. Every case does the same
        // thing: it copies mViewModel to a local so the null check and the call see the same
        // reference, and it drops the click when no view model is set. The view model can tell the
        // 21 sources apart only by the View it receives.
        switch(sourceId) {
            // Id 13 comes from ivBackUpSwitch.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A concurrent setViewModel(null) after this check can't cause a null dereference,
                // because only the local copy is used.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked view is passed unchanged; which setting it toggles is decided
                    // inside the view model.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from ivBack.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from clEnergyRecovery.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from tvQgjHidOpen.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from clPowerOff.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from tvResponseTip.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from ivResponseSwitch.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from clLock.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 21 comes from tvUnbind.
            case 21: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from clSensitiveSet.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from tvChangeControlS.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from tvRemoteControl.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from clSoundSet.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 18 comes from clChangeAlarm.
            case 18: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from ivRemoteControlSwitch.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 19 comes from clAddKey.
            case 19: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from ivLocation.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from clRideSetting.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 20 comes from clCarmanager.
            case 20: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from clChangeControl.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from ivHistory. This is the last of the ids 1 to 21; an id outside that
            // range matches no case and is ignored.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingViewModel viewModel = mViewModel;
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
}
