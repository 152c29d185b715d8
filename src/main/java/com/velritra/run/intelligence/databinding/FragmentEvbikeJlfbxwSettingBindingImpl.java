/*
 * Binds an EVBikeJlfbxwSettingViewModel to a settings screen. It maps the inflated view tree into
 * fields, watches nineteen observable slots plus the view model itself, and pushes their values
 * into views through static ViewAdapter and TextViewBindingAdapter helpers. Each change sets one
 * bit of the shared mDirtyFlags mask under this object's lock and asks for a rebind.
 * executeBindings later takes a snapshot of that mask, clears it, and rewrites only the views
 * whose bits are set. Clicks on twenty-two views come back through numbered OnClickListener
 * objects into _internalCallbackOnClick. A full pass needs invalidateAll, which the constructor
 * calls as its last step.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener interface so that every OnClickListener built in the
 * constructor can call _internalCallbackOnClick with its own source id. The view fields passed to
 * super and mViewModel are inherited, not declared here.
 */
public class FragmentEvbikeJlfbxwSettingBindingImpl extends FragmentEvbikeJlfbxwSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is told there are no included sub-layouts to map into the bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each listed view id a fixed slot between 36 and 97 of the 98-slot array that
     * mapBindings fills. The constructor can then read that view from its index and pass it to the
     * base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and shared by every instance. Each key is an R.id value
        // and each value is an array index.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, cl_title lands in slot 36, and bindings[36] is the last ConstraintLayout
        // argument in the super call, before the first ImageView.
        sViewsWithIds.put(R.id.cl_title, 36);
        sViewsWithIds.put(R.id.tv_tip, 37);
        sViewsWithIds.put(R.id.cl_net_setting, 38);
        sViewsWithIds.put(R.id.tv_four_gtip, 39);
        sViewsWithIds.put(R.id.iv_location_tip, 40);
        sViewsWithIds.put(R.id.tv_location_tip_t, 41);
        sViewsWithIds.put(R.id.tv_location_tip_tip, 42);
        sViewsWithIds.put(R.id.iv_history_l, 43);
        sViewsWithIds.put(R.id.tv_history, 44);
        sViewsWithIds.put(R.id.tv_history_tip, 45);
        sViewsWithIds.put(R.id.cl_ble, 46);
        sViewsWithIds.put(R.id.tv_location_tip, 47);
        sViewsWithIds.put(R.id.iv_remote_control, 48);
        sViewsWithIds.put(R.id.tv_remote_control_tip, 49);
        sViewsWithIds.put(R.id.iv_response, 50);
        sViewsWithIds.put(R.id.tv_response, 51);
        sViewsWithIds.put(R.id.tv_hid_near, 52);
        sViewsWithIds.put(R.id.tv_hid_far, 53);
        sViewsWithIds.put(R.id.iv_sensitive_set, 54);
        sViewsWithIds.put(R.id.tv_sensitive_set, 55);
        sViewsWithIds.put(R.id.tv_sensitive_set_tip, 56);
        sViewsWithIds.put(R.id.iv_sound_set, 57);
        sViewsWithIds.put(R.id.tv_sound_set, 58);
        sViewsWithIds.put(R.id.tv_sound_set_tip, 59);
        sViewsWithIds.put(R.id.tv_sound_set_time, 60);
        sViewsWithIds.put(R.id.iv_lighting_set, 61);
        // The view ids and slots of the items in the settings list. Any view whose slot is listed
        // must be of the type the super call casts bindings[n] to, or construction fails.
        sViewsWithIds.put(R.id.tv_lighting_set, 62);
        sViewsWithIds.put(R.id.tv_lighting_set_tip, 63);
        sViewsWithIds.put(R.id.tv_lighting_set_time, 64);
        sViewsWithIds.put(R.id.iv_power_off, 65);
        sViewsWithIds.put(R.id.tv_power_off, 66);
        sViewsWithIds.put(R.id.tv_power_off_tip, 67);
        sViewsWithIds.put(R.id.iv_lock, 68);
        sViewsWithIds.put(R.id.tv_lock, 69);
        sViewsWithIds.put(R.id.tv_lock_tip, 70);
        sViewsWithIds.put(R.id.iv_temple, 71);
        sViewsWithIds.put(R.id.tv_temple, 72);
        sViewsWithIds.put(R.id.tv_temple_tip, 73);
        sViewsWithIds.put(R.id.iv_cushion, 74);
        sViewsWithIds.put(R.id.tv_cushion, 75);
        sViewsWithIds.put(R.id.tv_cushion_tip, 76);
        sViewsWithIds.put(R.id.iv_ride_setting, 77);
        sViewsWithIds.put(R.id.tv_ride_setting, 78);
        sViewsWithIds.put(R.id.tv_ride_setting_time, 79);
        // Slot 80 holds tv_moresetting and slot 81 cl_moresetting. Both are cast in the super
        // call: 80 as a TextView and 81 as a ConstraintLayout.
        sViewsWithIds.put(R.id.tv_moresetting, 80);
        sViewsWithIds.put(R.id.cl_moresetting, 81);
        sViewsWithIds.put(R.id.iv_widget, 82);
        sViewsWithIds.put(R.id.tv_widget_s, 83);
        sViewsWithIds.put(R.id.tv_control_title, 84);
        sViewsWithIds.put(R.id.cl_control, 85);
        sViewsWithIds.put(R.id.iv_change_alarm, 86);
        sViewsWithIds.put(R.id.tv_change_alarm_s, 87);
        sViewsWithIds.put(R.id.tv_change_alarm_tip, 88);
        sViewsWithIds.put(R.id.iv_add_key, 89);
        sViewsWithIds.put(R.id.iv_add_key_type, 90);
        sViewsWithIds.put(R.id.tv_add_key_tip, 91);
        sViewsWithIds.put(R.id.tv_carmanager, 92);
        sViewsWithIds.put(R.id.iv_carmanager, 93);
        sViewsWithIds.put(R.id.tv_carmanager_s, 94);
        sViewsWithIds.put(R.id.tv_carmanager_tip, 95);
        sViewsWithIds.put(R.id.iv_ccu, 96);
        // tv_ccu takes slot 97, the highest one, which is why the array size given to mapBindings
        // is 98.
        sViewsWithIds.put(R.id.tv_ccu, 97);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views at slots 23, 28, 31 and 34 are held only in this class. Their single job is to show or
     * hide with isBleLogin through setBleLoginViewVis in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final android.view.View mboundView34;
    // listeners
    private final android.view.View.OnClickListener mCallback584;
    /**
     * The number in each callback field name is 578 plus the source id it is built with. For
     * example, mCallback596 is built with id 18 and is attached to clControlLimit.
     */
    private final android.view.View.OnClickListener mCallback596;
    private final android.view.View.OnClickListener mCallback585;
    private final android.view.View.OnClickListener mCallback597;
    /**
     * mCallback582 has source id 4 and is attached to ivHistory. The field order here follows
     * neither the ids nor the views.
     */
    private final android.view.View.OnClickListener mCallback582;
    private final android.view.View.OnClickListener mCallback594;
    /**
     * mCallback600 has the highest source id, 22, and is attached to tvUnbind.
     */
    private final android.view.View.OnClickListener mCallback600;
    /**
     * mCallback579 has source id 1 and is attached to ivBack.
     */
    private final android.view.View.OnClickListener mCallback579;
    private final android.view.View.OnClickListener mCallback595;
    private final android.view.View.OnClickListener mCallback583;
    private final android.view.View.OnClickListener mCallback588;
    private final android.view.View.OnClickListener mCallback580;
    private final android.view.View.OnClickListener mCallback592;
    private final android.view.View.OnClickListener mCallback589;
    private final android.view.View.OnClickListener mCallback581;
    private final android.view.View.OnClickListener mCallback593;
    private final android.view.View.OnClickListener mCallback586;
    private final android.view.View.OnClickListener mCallback598;
    private final android.view.View.OnClickListener mCallback590;
    private final android.view.View.OnClickListener mCallback599;
    private final android.view.View.OnClickListener mCallback587;
    private final android.view.View.OnClickListener mCallback591;

    /**
     * Walks the inflated tree under root with mapBindings. Tagged views and the ids in
     * sViewsWithIds fill a 98-slot Object array, which then goes to the private constructor.
     */
    public FragmentEvbikeJlfbxwSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes the views the base class stores, plus 19, the number of
     * observable slots this binding can register (localFieldId 0 to 18). It then clears tags, tags
     * the root, builds the listeners and schedules a full bind, in that order.
     */
    private FragmentEvbikeJlfbxwSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter list. A view of a
        // different type at any of these indices throws ClassCastException here.
        super(bindingComponent, root, 19
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[82]
            , (com.velritra.run.intelligence.view.MyProgressBar) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[83]
            );
        // Clears the tags that mapBindings used to find bound views, so those views carry no tag
        // afterwards. These are the views this binding either writes to or listens on.
        this.clAddKey.setTag(null);
        this.clCarmanager.setTag(null);
        this.clChangeAlarm.setTag(null);
        this.clControlCheckUpdate.setTag(null);
        this.clControlLimit.setTag(null);
        this.clCushion.setTag(null);
        this.clLightingSet.setTag(null);
        this.clLock.setTag(null);
        this.clMoreSetting.setTag(null);
        this.clPowerOff.setTag(null);
        this.clSensitiveSet.setTag(null);
        this.clSoundSet.setTag(null);
        this.clTemple.setTag(null);
        this.ivBack.setTag(null);
        this.ivControlLimit.setTag(null);
        this.ivHistory.setTag(null);
        this.ivLocation.setTag(null);
        this.ivRemoteControlSwitch.setTag(null);
        this.ivResponseSwitch.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept only in this class and gets no bound
        // value.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Plain View objects at slots 23, 28, 31 and 34. The only write to them is visibility from
        // isBleLogin.
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.seekHid.setTag(null);
        this.tvAddKeyS.setTag(null);
        this.tvControlLimitS.setTag(null);
        this.tvCushionTime.setTag(null);
        this.tvLockTime.setTag(null);
        this.tvPowerOffTime.setTag(null);
        this.tvQgjHidOpen.setTag(null);
        this.tvRemoteControl.setTag(null);
        this.tvResponseTip.setTag(null);
        this.tvSensitiveSetTime.setTag(null);
        this.tvTempleTime.setTag(null);
        this.tvUnbind.setTag(null);
        // Tags the root view with this binding, so a later lookup from the root can find it.
        setRootTag(root);
        // listeners
        mCallback584 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // Each OnClickListener keeps a reference to this binding and its source id. On a click it
        // calls _internalCallbackOnClick with that id and the clicked view. The ids run 1 to 22
        // with no gaps, one per clickable view.
        mCallback596 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 18);
        mCallback585 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback597 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 19);
        mCallback582 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback594 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback600 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 22);
        mCallback579 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback595 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback583 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback588 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback580 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback592 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback589 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback581 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback593 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback586 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback598 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 20);
        mCallback590 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback599 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 21);
        mCallback587 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback591 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        // Runs last, so the first executeBindings finds every view and listener field assigned and
        // the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 22 (0x400000), not every bit. Every mask tested in executeBindings
                // includes this bit, so this one bit forces every read and every view write. It
                // also forces listener attachment, which no other bit triggers.
                mDirtyFlags = 0x400000L;
        }
        // Called after the lock is released, so scheduling the rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is stale. The bits are cleared only at the start of
            // executeBindings, so this returns true until that pass has taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable id 106, the same id setViewModel reports to notifyPropertyChanged. Any
     * other id returns false and changes nothing. A non-null object of the wrong type for id 106
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingViewModel) variable);
        }
        else {
            // An unknown id is not an error; returning false lets the caller know this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingViewModel ViewModel) {
        // Assigned before the dirty bit is set, so any pass started by that bit reads the new
        // model. Registrations on the old model's observables are moved in that pass, where each
        // updateRegistration call swaps its slot to the new model's field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 (0x80000) is in every read mask, so a new view model refreshes every bound
            // value. It is not in the listener mask, and it needs no place there: the listeners
            // look up mViewModel only when clicked.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies anything observing this binding that variable 106 changed. The call happens
        // after the field is assigned.
        notifyPropertyChanged(106);
        // Schedules executeBindings so that bit 19 is acted on.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration(localFieldId, ...) reports a
     * change, with fieldId naming the property. The matching handler turns that into a dirty bit.
     * Returning true makes the base class request a rebind. Unknown slots return false and trigger
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the first argument of each updateRegistration call in
        // executeBindings. Slot n always sets bit 1 << n. For example, slot 12 (limitNumber) sets
        // 0x1000, and slot 9 (the bean) sets 0x200 for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSensitiveValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStopStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemoteControlFirstType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCushionInduction((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTempleSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCushionSitSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCushionPowerSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 10 :
                return onChangeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
            case 11 :
                return onChangeViewModelResponseType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelLimitNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelTempleTimeSelect((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelIsTempleInduction((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelSeekProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelAddKeyNumStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelActivateAgain((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelSeekType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0. fieldId 0 is what an ObservableField reports when its value is set; any other id is
     * ignored and returns false. Bit 0x1 refreshes only tvLockTime, whose read and write both test
     * mask 0x480001.
     */
    private boolean onChangeViewModelLockStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLockStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. Bit 0x2 re-reads sensitiveValue and rewrites tvSensitiveSetTime through
     * setBbSettingSensitive. No other view depends on this bit.
     */
    private boolean onChangeViewModelSensitiveValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSensitiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. Bit 0x4 re-reads isBleLogin and drives all four mboundView visibility calls at once,
     * because they share one mask.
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
     * Slot 3. Bit 0x8 refreshes tvPowerOffTime from stopStr.
     */
    private boolean onChangeViewModelStopStr(androidx.databinding.ObservableField<java.lang.String> ViewModelStopStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4. Bit 0x10 re-reads remoteControlFirstType and redraws ivRemoteControlSwitch through
     * setQgjIVSettingType.
     */
    private boolean onChangeViewModelRemoteControlFirstType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemoteControlFirstType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5. Bit 0x20 re-reads isCushionInduction, and clCushion's visibility follows the Integer
     * through setVisForInteger.
     */
    private boolean onChangeViewModelIsCushionInduction(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsCushionInduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. Bit 0x40 shares a read block with templeTimeSelect (mask 0x482040), so a
     * templeSwitch change re-reads both and rewrites tvTempleTime.
     */
    private boolean onChangeViewModelTempleSwitch(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTempleSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7. Bit 0x80 shares mask 0x480180 with cushionPowerSwitch, so both values are re-read
     * and passed to setCushion together.
     */
    private boolean onChangeViewModelCushionSitSwitch(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCushionSitSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8. Bit 0x100 refreshes tvCushionTime through the same shared block as cushionSitSwitch.
     */
    private boolean onChangeViewModelCushionPowerSwitch(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCushionPowerSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 observes the bean itself, not its holder. fieldId 0 sets bit 9, which refreshes both
     * derived values. Property id 68 sets only bit 20 (location), and property id 104 sets only
     * bit 21 (trajectory). For example, id 104 sets 0x200000, which passes the 0x680600 test but
     * not 0x580600, so only ivHistory is redrawn.
     */
    private boolean onChangeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean ViewModelFunctionSettingsBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Bit 20 is tested only by the outer bean block and the location masks, so getLocation
        // runs and ivLocation is rewritten, while getTrajectory and ivHistory are skipped.
        if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Bit 21 mirrors bit 20 for the trajectory path: getTrajectory and ivHistory run, and
        // location is left alone.
        if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 watches the ObservableField that holds the bean. Setting a new bean sets 0x400,
     * which re-reads the holder, moves the slot 9 registration to the new bean, and refreshes both
     * images.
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
     * Slot 11. Bit 0x800 re-reads responseType and redraws ivResponseSwitch with the same setter
     * used for the remote-control switch.
     */
    private boolean onChangeViewModelResponseType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12. Bit 0x1000 rewrites three views from one limitNumber value: clControlLimit,
     * ivControlLimit and tvControlLimitS.
     */
    private boolean onChangeViewModelLimitNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLimitNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13. Bit 0x2000 joins bit 6 in mask 0x482040. A change to either temple value re-reads
     * both, so setTemple never receives one fresh value and one left at null.
     */
    private boolean onChangeViewModelTempleTimeSelect(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTempleTimeSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14. Bit 0x4000 re-reads isTempleInduction and sets clTemple's visibility through
     * setVisForInteger.
     */
    private boolean onChangeViewModelIsTempleInduction(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsTempleInduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15. Bit 0x8000 shares mask 0x4c8000 with seekType, so seekHid always gets both
     * arguments from the same pass.
     */
    private boolean onChangeViewModelSeekProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16. Bit 0x10000 puts the addKeyNumStr text into tvAddKeyS.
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
     * Slot 17. Bit 0x20000 re-reads activateAgain and sets clControlCheckUpdate's visibility
     * through setCarSettingControlLimitCheckViewVis.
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
     * Slot 18, the last one, matching the 19 passed to super. Bit 0x40000 re-reads seekType along
     * with seekProgress for seekHid.
     */
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the observables whose bits are set, registers on each field it reads, and then
     * writes the views for those same bits. Every read block has the same mask as the view write
     * that uses its result, so a skipped read never reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. A change that arrives while views are
        // being written sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false. A null model, null field or null value therefore
        // reaches the setters as null, or as false for the unboxed Booleans.
        java.lang.String viewModelLockStrGet = null;
        java.lang.String viewModelSensitiveValueGet = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.String viewModelStopStrGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewViewModelRemoteControlFirstType = false;
        java.lang.Integer viewModelIsCushionInductionGet = null;
        java.lang.Integer viewModelTempleSwitchGet = null;
        java.lang.Integer viewModelTempleTimeSelectGet = null;
        java.lang.Integer viewModelCushionSitSwitchGet = null;
        java.lang.Integer viewModelCushionPowerSwitchGet = null;
        java.lang.String viewModelFunctionSettingsBeanFieldLocation = null;
        java.lang.String viewModelFunctionSettingsBeanFieldTrajectory = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewViewModelResponseType = false;
        java.lang.Integer viewModelLimitNumberGet = null;
        java.lang.Integer viewModelIsTempleInductionGet = null;
        java.lang.Integer viewModelSeekProgressGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSeekType = false;
        java.lang.String viewModelAddKeyNumStrGet = null;
        java.lang.Integer viewModelActivateAgainGet = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean viewModelFunctionSettingsBeanFieldGet = null;
        // Read once, so every block in this pass works from the same model reference.
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSensitiveValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStopStr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRemoteControlFirstType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsCushionInduction = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTempleSwitch = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTempleTimeSelect = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCushionSitSwitch = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCushionPowerSwitch = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> viewModelFunctionSettingsBeanField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelResponseType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLimitNumber = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsTempleInduction = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSeekType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddKeyNumStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelActivateAgain = null;

        // 0x7fffff covers bits 0 to 22, every bit this binding uses. If none are set, no
        // observable is read.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // The mask is bit 22 (full rebind), bit 19 (new model) and bit 0 (lockStr). For
            // example, flags of 0x1 pass this test and the tvLockTime write below, and nothing
            // else.
            if ((dirtyFlags & 0x480001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.lockStr
                        viewModelLockStr = viewModel.lockStr;
                    }
                    // Registers slot 0 on the current field even when it is null, in which case
                    // the slot is cleared. A different field object replaces the old registration,
                    // so changes to the old one stop arriving.
                    updateRegistration(0, viewModelLockStr);


                    // A null field leaves the string null, and that null is passed on to
                    // tvLockTime.
                    if (viewModelLockStr != null) {
                        // read ViewModel.lockStr.get()
                        viewModelLockStrGet = viewModelLockStr.get();
                    }
            }
            // Same pattern for sensitiveValue: re-registration and read happen together, and
            // setBbSettingSensitive receives null when the model or field is missing.
            if ((dirtyFlags & 0x480002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sensitiveValue
                        viewModelSensitiveValue = viewModel.sensitiveValue;
                    }
                    updateRegistration(1, viewModelSensitiveValue);


                    if (viewModelSensitiveValue != null) {
                        // read ViewModel.sensitiveValue.get()
                        viewModelSensitiveValueGet = viewModelSensitiveValue.get();
                    }
            }
            // isBleLogin is kept as a boxed Boolean, so setBleLoginViewVis can receive null.
            if ((dirtyFlags & 0x480004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isBleLogin
                        viewModelIsBleLogin = viewModel.isBleLogin;
                    }
                    updateRegistration(2, viewModelIsBleLogin);


                    if (viewModelIsBleLogin != null) {
                        // read ViewModel.isBleLogin.get()
                        viewModelIsBleLoginGet = viewModelIsBleLogin.get();
                    }
            }
            // stopStr feeds tvPowerOffTime. Its mask differs from lockStr's only in bit 3.
            if ((dirtyFlags & 0x480008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stopStr
                        viewModelStopStr = viewModel.stopStr;
                    }
                    updateRegistration(3, viewModelStopStr);


                    if (viewModelStopStr != null) {
                        // read ViewModel.stopStr.get()
                        viewModelStopStrGet = viewModelStopStr.get();
                    }
            }
            if ((dirtyFlags & 0x480010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.remoteControlFirstType
                        viewModelRemoteControlFirstType = viewModel.remoteControlFirstType;
                    }
                    // The safeUnbox below turns a null Boolean into false, whether it comes from a
                    // null model, field or value. setQgjIVSettingType therefore always gets a
                    // primitive.
                    updateRegistration(4, viewModelRemoteControlFirstType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.remoteControlFirstType.get())
                    androidxDatabindingViewDataBindingSafeUnboxNewViewModelRemoteControlFirstType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemoteControlFirstType != null ? viewModelRemoteControlFirstType.get() : null);
            }
            // isCushionInduction is kept as an Integer and can reach setVisForInteger as null.
            if ((dirtyFlags & 0x480020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isCushionInduction
                        viewModelIsCushionInduction = viewModel.isCushionInduction;
                    }
                    updateRegistration(5, viewModelIsCushionInduction);


                    if (viewModelIsCushionInduction != null) {
                        // read ViewModel.isCushionInduction.get()
                        viewModelIsCushionInductionGet = viewModelIsCushionInduction.get();
                    }
            }
            // templeSwitch and templeTimeSelect are read together because tvTempleTime takes both.
            if ((dirtyFlags & 0x482040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.templeSwitch
                        viewModelTempleSwitch = viewModel.templeSwitch;
                        // read ViewModel.templeTimeSelect
                        viewModelTempleTimeSelect = viewModel.templeTimeSelect;
                    }
                    updateRegistration(6, viewModelTempleSwitch);
                    // Slot 13 is registered in the temple block, not in the order of slot numbers.
                    // Slot numbers only have to match onFieldChange.
                    updateRegistration(13, viewModelTempleTimeSelect);


                    if (viewModelTempleSwitch != null) {
                        // read ViewModel.templeSwitch.get()
                        viewModelTempleSwitchGet = viewModelTempleSwitch.get();
                    }
                    if (viewModelTempleTimeSelect != null) {
                        // read ViewModel.templeTimeSelect.get()
                        viewModelTempleTimeSelectGet = viewModelTempleTimeSelect.get();
                    }
            }
            // Reads both cushion switches under one mask, for the same reason as the temple pair.
            if ((dirtyFlags & 0x480180L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cushionSitSwitch
                        viewModelCushionSitSwitch = viewModel.cushionSitSwitch;
                        // read ViewModel.cushionPowerSwitch
                        viewModelCushionPowerSwitch = viewModel.cushionPowerSwitch;
                    }
                    updateRegistration(7, viewModelCushionSitSwitch);
                    updateRegistration(8, viewModelCushionPowerSwitch);


                    if (viewModelCushionSitSwitch != null) {
                        // read ViewModel.cushionSitSwitch.get()
                        viewModelCushionSitSwitchGet = viewModelCushionSitSwitch.get();
                    }
                    if (viewModelCushionPowerSwitch != null) {
                        // read ViewModel.cushionPowerSwitch.get()
                        viewModelCushionPowerSwitchGet = viewModelCushionPowerSwitch.get();
                    }
            }
            // The outer mask joins every bit that can change location or trajectory: bits 9 and 10
            // (bean or holder), 19, 20 and 22. The holder is registered first and its value read;
            // the bean itself is then registered in slot 9.
            if ((dirtyFlags & 0x780600L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.functionSettingsBeanField
                        viewModelFunctionSettingsBeanField = viewModel.functionSettingsBeanField;
                    }
                    // Slot 10 tracks the holder. Its value is read right after, so the bean
                    // registration below always follows the holder's current content.
                    updateRegistration(10, viewModelFunctionSettingsBeanField);


                    if (viewModelFunctionSettingsBeanField != null) {
                        // read ViewModel.functionSettingsBeanField.get()
                        viewModelFunctionSettingsBeanFieldGet = viewModelFunctionSettingsBeanField.get();
                    }
                    // A null bean clears slot 9, and location and trajectory stay null for the
                    // image setters.
                    updateRegistration(9, viewModelFunctionSettingsBeanFieldGet);


                    // Bit 21 is absent from this mask, so a trajectory-only change (0x200000)
                    // skips getLocation.
                    if ((dirtyFlags & 0x580600L) != 0) {
                        if (viewModelFunctionSettingsBeanFieldGet != null) {
                            // read ViewModel.functionSettingsBeanField.get().location
                            viewModelFunctionSettingsBeanFieldLocation = viewModelFunctionSettingsBeanFieldGet.getLocation();
                        }
                    }
                    // Bit 20 is absent from this mask, so a location-only change (0x100000) skips
                    // getTrajectory.
                    if ((dirtyFlags & 0x680600L) != 0) {
                        if (viewModelFunctionSettingsBeanFieldGet != null) {
                            // read ViewModel.functionSettingsBeanField.get().trajectory
                            viewModelFunctionSettingsBeanFieldTrajectory = viewModelFunctionSettingsBeanFieldGet.getTrajectory();
                        }
                    }
            }
            // responseType gets the same null-to-false unboxing as remoteControlFirstType.
            if ((dirtyFlags & 0x480800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.responseType
                        viewModelResponseType = viewModel.responseType;
                    }
                    updateRegistration(11, viewModelResponseType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.responseType.get())
                    androidxDatabindingViewDataBindingSafeUnboxNewViewModelResponseType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResponseType != null ? viewModelResponseType.get() : null);
            }
            // A single limitNumber read serves all three control-limit setters below.
            if ((dirtyFlags & 0x481000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.limitNumber
                        viewModelLimitNumber = viewModel.limitNumber;
                    }
                    updateRegistration(12, viewModelLimitNumber);


                    if (viewModelLimitNumber != null) {
                        // read ViewModel.limitNumber.get()
                        viewModelLimitNumberGet = viewModelLimitNumber.get();
                    }
            }
            // isTempleInduction drives only clTemple's visibility. It is separate from the
            // templeSwitch pair that sets tvTempleTime.
            if ((dirtyFlags & 0x484000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isTempleInduction
                        viewModelIsTempleInduction = viewModel.isTempleInduction;
                    }
                    updateRegistration(14, viewModelIsTempleInduction);


                    if (viewModelIsTempleInduction != null) {
                        // read ViewModel.isTempleInduction.get()
                        viewModelIsTempleInductionGet = viewModelIsTempleInduction.get();
                    }
            }
            // seekProgress and seekType are read together because setQgjIVSettingTouch takes both.
            // Progress may stay null, while seekType falls back to false through safeUnbox.
            if ((dirtyFlags & 0x4c8000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.seekProgress
                        viewModelSeekProgress = viewModel.seekProgress;
                        // read ViewModel.seekType
                        viewModelSeekType = viewModel.seekType;
                    }
                    updateRegistration(15, viewModelSeekProgress);
                    // Slot 18 is registered here beside slot 15, since both feed the same setter.
                    updateRegistration(18, viewModelSeekType);


                    if (viewModelSeekProgress != null) {
                        // read ViewModel.seekProgress.get()
                        viewModelSeekProgressGet = viewModelSeekProgress.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.seekType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSeekType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekType != null ? viewModelSeekType.get() : null);
            }
            // addKeyNumStr feeds tvAddKeyS directly as text.
            if ((dirtyFlags & 0x490000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.addKeyNumStr
                        viewModelAddKeyNumStr = viewModel.addKeyNumStr;
                    }
                    updateRegistration(16, viewModelAddKeyNumStr);


                    if (viewModelAddKeyNumStr != null) {
                        // read ViewModel.addKeyNumStr.get()
                        viewModelAddKeyNumStrGet = viewModelAddKeyNumStr.get();
                    }
            }
            // activateAgain is read only for clControlCheckUpdate's visibility. That view's click
            // listener does not depend on this value.
            if ((dirtyFlags & 0x4a0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.activateAgain
                        viewModelActivateAgain = viewModel.activateAgain;
                    }
                    updateRegistration(17, viewModelActivateAgain);


                    if (viewModelActivateAgain != null) {
                        // read ViewModel.activateAgain.get()
                        viewModelActivateAgainGet = viewModelActivateAgain.get();
                    }
            }
        }

        // Only bit 22 attaches listeners, because they are final objects made once in the
        // constructor. Each view gets the callback built with its source id, for example ivBack
        // with mCallback579 (id 1) and tvUnbind with mCallback600 (id 22).
        if ((dirtyFlags & 0x400000L) != 0) {
            this.clAddKey.setOnClickListener(mCallback597);
            this.clCarmanager.setOnClickListener(mCallback598);
            this.clChangeAlarm.setOnClickListener(mCallback595);
            this.clControlCheckUpdate.setOnClickListener(mCallback599);
            this.clControlLimit.setOnClickListener(mCallback596);
            this.clCushion.setOnClickListener(mCallback593);
            this.clLightingSet.setOnClickListener(mCallback589);
            this.clLock.setOnClickListener(mCallback591);
            this.clMoreSetting.setOnClickListener(mCallback594);
            this.clPowerOff.setOnClickListener(mCallback590);
            this.clSensitiveSet.setOnClickListener(mCallback587);
            this.clSoundSet.setOnClickListener(mCallback588);
            this.clTemple.setOnClickListener(mCallback592);
            this.ivBack.setOnClickListener(mCallback579);
            this.ivHistory.setOnClickListener(mCallback582);
            this.ivLocation.setOnClickListener(mCallback581);
            this.ivRemoteControlSwitch.setOnClickListener(mCallback584);
            this.ivResponseSwitch.setOnClickListener(mCallback586);
            this.tvQgjHidOpen.setOnClickListener(mCallback580);
            this.tvRemoteControl.setOnClickListener(mCallback583);
            this.tvResponseTip.setOnClickListener(mCallback585);
            this.tvUnbind.setOnClickListener(mCallback600);
        }
        // clControlCheckUpdate's visibility follows activateAgain, and a null value is passed
        // through as is.
        if ((dirtyFlags & 0x4a0000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarSettingControlLimitCheckViewVis(this.clControlCheckUpdate, viewModelActivateAgainGet);
        }
        // One limitNumber value drives the layout, icon and text of the control-limit row, so all
        // three writes share one mask.
        if ((dirtyFlags & 0x481000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLimitCL(this.clControlLimit, viewModelLimitNumberGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLimitIV(this.ivControlLimit, viewModelLimitNumberGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLimitTV(this.tvControlLimitS, viewModelLimitNumberGet);
        }
        // clCushion's visibility is chosen from the Integer by setVisForInteger.
        if ((dirtyFlags & 0x480020L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setVisForInteger(this.clCushion, viewModelIsCushionInductionGet);
        }
        // clTemple uses the same Integer-based visibility setter as clCushion.
        if ((dirtyFlags & 0x484000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setVisForInteger(this.clTemple, viewModelIsTempleInductionGet);
        }
        // ivHistory shows the trajectory setting through setFunctionIsCheckedImg. It runs only
        // under mask 0x680600, so a location-only change leaves it untouched.
        if ((dirtyFlags & 0x680600L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivHistory, viewModelFunctionSettingsBeanFieldTrajectory);
        }
        // ivLocation uses the same image setter with the location string, under mask 0x580600.
        if ((dirtyFlags & 0x580600L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivLocation, viewModelFunctionSettingsBeanFieldLocation);
        }
        // Both switch images use setQgjIVSettingType with an unboxed Boolean, where false stands
        // for a null value.
        if ((dirtyFlags & 0x480010L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivRemoteControlSwitch, androidxDatabindingViewDataBindingSafeUnboxNewViewModelRemoteControlFirstType);
        }
        // ivResponseSwitch is written from responseType, independently of the remote-control
        // switch above.
        if ((dirtyFlags & 0x480800L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivResponseSwitch, androidxDatabindingViewDataBindingSafeUnboxNewViewModelResponseType);
        }
        // All four plain views take the same isBleLogin value, so they always change visibility
        // together.
        if ((dirtyFlags & 0x480004L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView23, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView28, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView31, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView34, viewModelIsBleLoginGet);
        }
        // seekHid gets the unboxed seekType and the boxed seekProgress, which may be null.
        if ((dirtyFlags & 0x4c8000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingTouch(this.seekHid, androidxDatabindingViewDataBindingSafeUnboxViewModelSeekType, viewModelSeekProgressGet);
        }
        // Plain text binding: the add-key count string goes straight into tvAddKeyS.
        if ((dirtyFlags & 0x490000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddKeyS, viewModelAddKeyNumStrGet);
        }
        // setCushion combines the sit and power switch values into tvCushionTime.
        if ((dirtyFlags & 0x480180L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCushion(this.tvCushionTime, viewModelCushionSitSwitchGet, viewModelCushionPowerSwitchGet);
        }
        // tvLockTime shows lockStr unchanged.
        if ((dirtyFlags & 0x480001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockTime, viewModelLockStrGet);
        }
        // tvPowerOffTime shows stopStr unchanged.
        if ((dirtyFlags & 0x480008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerOffTime, viewModelStopStrGet);
        }
        // The sensitivity string is formatted by setBbSettingSensitive rather than set as text
        // directly.
        if ((dirtyFlags & 0x480002L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSettingSensitive(this.tvSensitiveSetTime, viewModelSensitiveValueGet);
        }
        // setTemple combines templeSwitch and templeTimeSelect into tvTempleTime.
        if ((dirtyFlags & 0x482040L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTemple(this.tvTempleTime, viewModelTempleSwitchGet, viewModelTempleTimeSelectGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 22 takes the same path: the view model's onClick receives the
        // clicked view. The model tells clicks apart by the view, not by the id. An id outside 1
        // to 22 does nothing.
        switch(sourceId) {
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
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // mViewModel is read into a local first, so the null check and the call use the
                // same reference. With no view model set, the click is dropped.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // callbackArg_0 is the view the OnClickListener received, for example clAddKey
                    // for source id 19.
                    ViewModel.onClick(callbackArg_0);
                }
                // Ends the shared case block. No other source id has its own handling.
                break;
            }
        }
    }
}
