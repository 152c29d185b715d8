/*
 * Binds a settings-screen layout of 77 mapped views to an EVBikeAltSettingViewModel. It pushes
 * twelve of the model's ObservableField values, plus two properties of the FunctionSettingsBean
 * held in one of them, into the views, and sends twenty view clicks to the model's onClick. All
 * coordination runs through the mDirtyFlags bitmask. Each change callback sets one bit under the
 * object lock, and executeBindings snapshots and clears the mask, then redoes only the reads and
 * view updates whose masks overlap that snapshot. The constructor maps the views, builds the
 * listeners and calls invalidateAll, so the first pass sets every value and attaches every
 * listener.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel;
import com.velritra.run.intelligence.model.util.ViewAdapter;
import com.velritra.run.intelligence.view.MyProgressBar;

/**
 * Extends the layout's binding base class, from which the view fields and mViewModel are
 * inherited. It implements the click callback interface so each wrapped OnClickListener reports
 * back to _internalCallbackOnClick with its own source id.
 */
public class FragmentEvbikeAltSettingBindingImpl extends FragmentEvbikeAltSettingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings from this value.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array. Slots 32 through 76 are views
     * reached only by id. Slots 0 through 31 are left for views that mapBindings finds through
     * their layout tags, and the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_title takes slot 32, the first slot after the tagged views; its entry in the array is
        // passed on to the base class like every other id-only view.
        sViewsWithIds.put(R.id.cl_title, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
        sViewsWithIds.put(R.id.tv_four_gtip, 34);
        sViewsWithIds.put(R.id.iv_location_tip, 35);
        sViewsWithIds.put(R.id.tv_location_tip_t, 36);
        sViewsWithIds.put(R.id.tv_location_tip_tip, 37);
        sViewsWithIds.put(R.id.iv_history_l, 38);
        sViewsWithIds.put(R.id.tv_history, 39);
        sViewsWithIds.put(R.id.tv_history_tip, 40);
        sViewsWithIds.put(R.id.cl_ble, 41);
        sViewsWithIds.put(R.id.tv_location_tip, 42);
        sViewsWithIds.put(R.id.iv_remote_control, 43);
        sViewsWithIds.put(R.id.tv_remote_control_tip, 44);
        sViewsWithIds.put(R.id.iv_response, 45);
        sViewsWithIds.put(R.id.tv_response, 46);
        sViewsWithIds.put(R.id.tv_hid_near, 47);
        sViewsWithIds.put(R.id.tv_hid_far, 48);
        sViewsWithIds.put(R.id.iv_sensitive_set, 49);
        sViewsWithIds.put(R.id.tv_sensitive_set, 50);
        sViewsWithIds.put(R.id.tv_sensitive_set_tip, 51);
        sViewsWithIds.put(R.id.iv_sound_set, 52);
        sViewsWithIds.put(R.id.tv_sound_set, 53);
        sViewsWithIds.put(R.id.tv_sound_set_tip, 54);
        sViewsWithIds.put(R.id.tv_sound_set_time, 55);
        sViewsWithIds.put(R.id.iv_power_off, 56);
        sViewsWithIds.put(R.id.tv_power_off, 57);
        sViewsWithIds.put(R.id.tv_power_off_tip, 58);
        sViewsWithIds.put(R.id.iv_lock, 59);
        sViewsWithIds.put(R.id.tv_lock, 60);
        sViewsWithIds.put(R.id.tv_lock_tip, 61);
        sViewsWithIds.put(R.id.tv_control_title, 62);
        sViewsWithIds.put(R.id.cl_control, 63);
        sViewsWithIds.put(R.id.gl_050, 64);
        sViewsWithIds.put(R.id.iv_change_alarm, 65);
        sViewsWithIds.put(R.id.tv_change_alarm_s, 66);
        sViewsWithIds.put(R.id.tv_change_alarm_tip, 67);
        sViewsWithIds.put(R.id.iv_add_key, 68);
        sViewsWithIds.put(R.id.iv_add_key_type, 69);
        sViewsWithIds.put(R.id.tv_add_key_tip, 70);
        sViewsWithIds.put(R.id.tv_carmanager, 71);
        sViewsWithIds.put(R.id.iv_carmanager, 72);
        sViewsWithIds.put(R.id.tv_carmanager_s, 73);
        sViewsWithIds.put(R.id.tv_carmanager_tip, 74);
        sViewsWithIds.put(R.id.iv_ccu, 75);
        // Slot 76 is the last one. The size 77 passed to mapBindings covers indices 0 through 76,
        // so any new mapped view needs both a new slot and a larger size.
        sViewsWithIds.put(R.id.tv_ccu, 76);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback750;
    /**
     * Each listener field wraps this binding with one source id from 1 to 20; the field suffix
     * minus 745 gives that id, so mCallback762 carries id 17. The fields are final and built once
     * in the constructor, and a full rebind attaches these same instances again.
     */
    private final android.view.View.OnClickListener mCallback762;
    private final android.view.View.OnClickListener mCallback746;
    private final android.view.View.OnClickListener mCallback758;
    private final android.view.View.OnClickListener mCallback751;
    private final android.view.View.OnClickListener mCallback763;
    private final android.view.View.OnClickListener mCallback747;
    private final android.view.View.OnClickListener mCallback759;
    private final android.view.View.OnClickListener mCallback756;
    private final android.view.View.OnClickListener mCallback760;
    private final android.view.View.OnClickListener mCallback761;
    private final android.view.View.OnClickListener mCallback757;
    private final android.view.View.OnClickListener mCallback754;
    private final android.view.View.OnClickListener mCallback755;
    private final android.view.View.OnClickListener mCallback764;
    private final android.view.View.OnClickListener mCallback752;
    private final android.view.View.OnClickListener mCallback748;
    private final android.view.View.OnClickListener mCallback753;
    private final android.view.View.OnClickListener mCallback765;
    private final android.view.View.OnClickListener mCallback749;

    public FragmentEvbikeAltSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 77 entries, indexed by the
        // slot numbers above; the private constructor then hands those entries out to the view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeAltSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many observable slots to track, matching local field ids
        // 0 through 12 in onFieldChange and the updateRegistration calls in executeBindings. Each
        // cast states the view type expected in a slot, so a layout change that alters a view's
        // class fails here with a ClassCastException at construction.
        super(bindingComponent, root, 13
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[63]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[32]
            , (Guideline) bindings[64]
            , (ImageView) bindings[68]
            , (ImageView) bindings[69]
            , (ImageView) bindings[1]
            , (ImageView) bindings[72]
            , (ImageView) bindings[75]
            , (ImageView) bindings[65]
            , (ImageView) bindings[19]
            , (ImageView) bindings[25]
            , (ImageView) bindings[5]
            , (ImageView) bindings[38]
            , (ImageView) bindings[4]
            , (ImageView) bindings[35]
            , (ImageView) bindings[59]
            , (ImageView) bindings[56]
            , (ImageView) bindings[43]
            , (ImageView) bindings[7]
            , (ImageView) bindings[45]
            , (ImageView) bindings[9]
            , (ImageView) bindings[49]
            , (ImageView) bindings[52]
            , (MyProgressBar) bindings[10]
            , (TextView) bindings[28]
            , (TextView) bindings[70]
            , (TextView) bindings[71]
            , (TextView) bindings[73]
            , (TextView) bindings[74]
            , (TextView) bindings[76]
            , (TextView) bindings[66]
            , (TextView) bindings[67]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[62]
            , (TextView) bindings[34]
            , (TextView) bindings[48]
            , (TextView) bindings[47]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[42]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[60]
            , (TextView) bindings[17]
            , (TextView) bindings[61]
            , (TextView) bindings[57]
            , (TextView) bindings[15]
            , (TextView) bindings[58]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[44]
            , (TextView) bindings[46]
            , (TextView) bindings[8]
            , (TextView) bindings[50]
            , (TextView) bindings[12]
            , (TextView) bindings[51]
            , (TextView) bindings[53]
            , (TextView) bindings[55]
            , (TextView) bindings[54]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            );
        // Clearing the tags removes the markers used while mapping, which leaves each bound view's
        // tag free again once the binding exists.
        this.clAddKey.setTag(null);
        this.clCarmanager.setTag(null);
        this.clChangeAlarm.setTag(null);
        this.clChangeControl.setTag(null);
        this.clControlCheckUpdate.setTag(null);
        this.clControlLimit.setTag(null);
        this.clLock.setTag(null);
        this.clNetSetting.setTag(null);
        this.clPowerOff.setTag(null);
        this.clSensitiveSet.setTag(null);
        this.clSoundSet.setTag(null);
        this.ivBack.setTag(null);
        this.ivChangeControl.setTag(null);
        this.ivControlLimit.setTag(null);
        this.ivHistory.setTag(null);
        this.ivLocation.setTag(null);
        this.ivRemoteControlSwitch.setTag(null);
        this.ivResponseSwitch.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held only by this class; it receives no
        // values or listeners, only the tag reset.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekHid.setTag(null);
        this.tvAddKeyS.setTag(null);
        this.tvChangeControlAddTip.setTag(null);
        this.tvChangeControlS.setTag(null);
        this.tvChangeControlTip.setTag(null);
        this.tvControlLimitS.setTag(null);
        this.tvLockTime.setTag(null);
        this.tvPowerOffTime.setTag(null);
        this.tvQgjHidOpen.setTag(null);
        this.tvRemoteControl.setTag(null);
        this.tvResponseTip.setTag(null);
        this.tvSensitiveSetTime.setTag(null);
        this.tvUnbind.setTag(null);
        // Records this binding on the root view, replacing the null tag set just above, so the
        // binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback750 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback762 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback746 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback758 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback751 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback763 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 18);
        mCallback747 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback759 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback756 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback760 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback761 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback757 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback754 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback755 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback764 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 19);
        mCallback752 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback748 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback753 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback765 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 20);
        mCallback749 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Replaces the initial all-ones mask with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 (0x10000) means a full rebind. It is part of every read mask, so the pass
                // rereads every field, and it alone gates attaching the click listeners. Assigning
                // instead of OR-ing drops earlier bits, which this bit already covers.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view value or the listeners still have to be applied;
            // executeBindings clears the mask when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable belongs to this layout. Any other id changes nothing and
        // returns false, which tells the caller the variable is not used here.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel ViewModel) {
        // The reference is stored before the flag is set, so the next pass reads the new view
        // model. A null view model is accepted, and then every read below yields null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 (0x2000) is part of every read mask, so swapping the view model rereads all
            // twelve fields and moves each registration to the new object. It is not in the
            // 0x10000 listener mask; listeners need no reattaching because each click reads
            // mViewModel when it happens.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that the view model property changed, then schedules
        // the pass that applies the new values.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable reports a change. localFieldId is
        // the slot given to updateRegistration in executeBindings, so these case numbers must stay
        // in step with those calls. Returning true marks the binding dirty and leads to a rebind;
        // returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLockStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSensitiveValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStopStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemoteControlFirstType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 6 :
                return onChangeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
            case 7 :
                return onChangeViewModelResponseType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLimitNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSeekProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelAddKeyNumStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelActivateAgain((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelSeekType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // A slot with no case here reports no change, so nothing is redrawn for it.
        return false;
    }
    /**
     * ObservableField reports its own changes with field id 0. That sets bit 0 (0x1), which
     * matches only the 0x12001 mask, so just the five isGps-driven views are read and updated
     * again.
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
     * Bit 1 (0x2) matches only the 0x12002 mask, so a new lockStr rereads that field and resets
     * the text of tvLockTime and nothing else.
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
     * Bit 2 (0x4) matches the 0x12004 mask, which rereads sensitiveValue and passes it to the
     * adapter for tvSensitiveSetTime.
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
     * Bit 3 (0x8) matches the 0x12008 mask; stopStr is reread and written as the text of
     * tvPowerOffTime.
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
     * Bit 4 (0x10) matches the 0x12010 mask, which rereads remoteControlFirstType and updates only
     * ivRemoteControlSwitch.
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
     * Slot 5 watches the bean itself, so it sees property-level changes as well as whole-object
     * ones. Id 0 sets 0x20, which is in both sub-masks 0x16060 and 0x1a060, so location and
     * trajectory are both reread. Id 68 sets 0x4000, found only in 0x16060. Those flags pass the
     * 0x1e060 block, read getLocation and update ivLocation, while 0x1a060 fails and ivHistory
     * stays as it was. Id 104 sets 0x8000 and does the reverse.
     */
    private boolean onChangeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean FunctionSettingsBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Replacing the bean held in the field sets 0x40, which both sub-masks contain. Both images
     * are refreshed, and slot 5 is moved onto the new bean.
     */
    private boolean onChangeViewModelFunctionSettingsBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> ViewModelFunctionSettingsBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) matches the 0x12080 mask, so responseType is reread and only ivResponseSwitch
     * changes.
     */
    private boolean onChangeViewModelResponseType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) matches the 0x12100 mask, which drives three adapters at once: the container,
     * the icon and the label of the control-limit row.
     */
    private boolean onChangeViewModelLimitNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLimitNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) shares the 0x13200 mask with seekType, so a new progress value rereads both
     * fields before seekHid is updated.
     */
    private boolean onChangeViewModelSeekProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) matches the 0x12400 mask and resets the text of tvAddKeyS.
     */
    private boolean onChangeViewModelAddKeyNumStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAddKeyNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) matches the 0x12800 mask, which passes activateAgain to the adapter for
     * clControlCheckUpdate.
     */
    private boolean onChangeViewModelActivateAgain(androidx.databinding.ObservableField<java.lang.Integer> ViewModelActivateAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) is the other half of the 0x13200 mask. A change here rereads seekProgress
     * too, because both values go into one adapter call.
     */
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being wiped out when this one
        // ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false and get a value only when their mask matches. Each
        // view update below uses the same mask as its read, so a default is never written over a
        // view whose inputs did not change.
        java.lang.Integer viewModelIsGpsGet = null;
        java.lang.String viewModelLockStrGet = null;
        java.lang.String viewModelSensitiveValueGet = null;
        java.lang.String viewModelStopStrGet = null;
        boolean viewModelRemoteControlFirstTypeGet = false;
        java.lang.String viewModelFunctionSettingsBeanFieldGetLocation = null;
        java.lang.String viewModelFunctionSettingsBeanFieldGetTrajectory = null;
        boolean viewModelResponseTypeGet = false;
        java.lang.Integer viewModelLimitNumberGet = null;
        java.lang.Integer viewModelSeekProgressGet = null;
        boolean viewModelSeekTypeGet = false;
        java.lang.String viewModelAddKeyNumStrGet = null;
        java.lang.Integer viewModelActivateAgainGet = null;
        // mViewModel is read once into a local, so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        EVBikeAltSettingViewModel viewModel = mViewModel;

        // 0x1ffff covers all seventeen bits, so this check skips the reads only when nothing at
        // all is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Each read mask is the field's own bit plus bit 13 (view model) and bit 16 (full
            // rebind); for example 0x12001 is 0x10000 | 0x2000 | 0x1. Any one of the three reruns
            // this read.
            if ((dirtyFlags & 0x12001L) != 0) {
                // read viewModel.isGps
                ObservableField<java.lang.Integer> viewModelIsGps = null;
                if (viewModel != null) {
                    viewModelIsGps = viewModel.isGps;
                }
                // updateRegistration runs even when the field is null. Registering on slot 0
                // replaces whatever was there, so after a view model swap the old field stops
                // triggering this binding, and a null view model leaves the slot empty.
                updateRegistration(0, viewModelIsGps);
                if (viewModelIsGps != null) {
                    // A null field leaves viewModelIsGpsGet null, and that null is what the five
                    // isGps adapters receive.
                    viewModelIsGpsGet = viewModelIsGps.get();
                }
            }

            if ((dirtyFlags & 0x12002L) != 0) {
                // read viewModel.lockStr
                ObservableField<java.lang.String> viewModelLockStr = null;
                if (viewModel != null) {
                    viewModelLockStr = viewModel.lockStr;
                }
                updateRegistration(1, viewModelLockStr);
                if (viewModelLockStr != null) {
                    viewModelLockStrGet = viewModelLockStr.get();
                }
            }

            if ((dirtyFlags & 0x12004L) != 0) {
                // read viewModel.sensitiveValue
                ObservableField<java.lang.String> viewModelSensitiveValue = null;
                if (viewModel != null) {
                    viewModelSensitiveValue = viewModel.sensitiveValue;
                }
                updateRegistration(2, viewModelSensitiveValue);
                if (viewModelSensitiveValue != null) {
                    viewModelSensitiveValueGet = viewModelSensitiveValue.get();
                }
            }

            if ((dirtyFlags & 0x12008L) != 0) {
                // read viewModel.stopStr
                ObservableField<java.lang.String> viewModelStopStr = null;
                if (viewModel != null) {
                    viewModelStopStr = viewModel.stopStr;
                }
                updateRegistration(3, viewModelStopStr);
                if (viewModelStopStr != null) {
                    viewModelStopStrGet = viewModelStopStr.get();
                }
            }

            if ((dirtyFlags & 0x12010L) != 0) {
                // read viewModel.remoteControlFirstType
                ObservableField<java.lang.Boolean> viewModelRemoteControlFirstType = null;
                if (viewModel != null) {
                    viewModelRemoteControlFirstType = viewModel.remoteControlFirstType;
                }
                updateRegistration(4, viewModelRemoteControlFirstType);
                // safeUnbox turns a null Boolean, or a missing field, into false. The switch image
                // is then set from false rather than failing on unboxing.
                viewModelRemoteControlFirstTypeGet = ViewDataBinding.safeUnbox(viewModelRemoteControlFirstType != null ? viewModelRemoteControlFirstType.get() : null);
            }

            // 0x1e060 is 0x10000 | 0x8000 | 0x4000 | 0x2000 | 0x40 | 0x20, so a change to the view
            // model, the field, the bean or either bean property enters this block.
            if ((dirtyFlags & 0x1e060L) != 0) {
                // read viewModel.functionSettingsBeanField
                ObservableField<FunctionSettingsBean> viewModelFunctionSettingsBeanField = null;
                if (viewModel != null) {
                    viewModelFunctionSettingsBeanField = viewModel.functionSettingsBeanField;
                }
                // The field is registered before the bean it holds. The bean is registered on slot
                // 5 even when null, so switching to a null bean or a null view model stops updates
                // from the previous bean.
                updateRegistration(6, viewModelFunctionSettingsBeanField);

                // read viewModel.functionSettingsBeanField.get()
                FunctionSettingsBean viewModelFunctionSettingsBeanFieldGet = null;
                if (viewModelFunctionSettingsBeanField != null) {
                    viewModelFunctionSettingsBeanFieldGet = viewModelFunctionSettingsBeanField.get();
                }
                updateRegistration(5, viewModelFunctionSettingsBeanFieldGet);

                // 0x16060 is the block mask without 0x8000, so a trajectory-only change skips this
                // getter; a null bean leaves location null.
                if ((dirtyFlags & 0x16060L) != 0 && viewModelFunctionSettingsBeanFieldGet != null) {
                    viewModelFunctionSettingsBeanFieldGetLocation = viewModelFunctionSettingsBeanFieldGet.getLocation();
                }
                // 0x1a060 leaves out 0x4000 instead, so a location-only change does not read
                // trajectory and does not touch ivHistory.
                if ((dirtyFlags & 0x1a060L) != 0 && viewModelFunctionSettingsBeanFieldGet != null) {
                    viewModelFunctionSettingsBeanFieldGetTrajectory = viewModelFunctionSettingsBeanFieldGet.getTrajectory();
                }
            }

            if ((dirtyFlags & 0x12080L) != 0) {
                // read viewModel.responseType
                ObservableField<java.lang.Boolean> viewModelResponseType = null;
                if (viewModel != null) {
                    viewModelResponseType = viewModel.responseType;
                }
                updateRegistration(7, viewModelResponseType);
                // The same null-to-false rule as the remote control switch applies to
                // ivResponseSwitch.
                viewModelResponseTypeGet = ViewDataBinding.safeUnbox(viewModelResponseType != null ? viewModelResponseType.get() : null);
            }

            if ((dirtyFlags & 0x12100L) != 0) {
                // read viewModel.limitNumber
                ObservableField<java.lang.Integer> viewModelLimitNumber = null;
                if (viewModel != null) {
                    viewModelLimitNumber = viewModel.limitNumber;
                }
                updateRegistration(8, viewModelLimitNumber);
                if (viewModelLimitNumber != null) {
                    viewModelLimitNumberGet = viewModelLimitNumber.get();
                }
            }

            // 0x13200 is 0x10000 | 0x2000 | 0x1000 | 0x200. Both fields are read together because
            // the single seek adapter call takes both; reading only the changed one would pass a
            // default for the other.
            if ((dirtyFlags & 0x13200L) != 0) {
                // read viewModel.seekProgress and viewModel.seekType
                ObservableField<java.lang.Integer> viewModelSeekProgress = null;
                ObservableField<java.lang.Boolean> viewModelSeekType = null;
                if (viewModel != null) {
                    viewModelSeekProgress = viewModel.seekProgress;
                    viewModelSeekType = viewModel.seekType;
                }
                updateRegistration(9, viewModelSeekProgress);
                updateRegistration(12, viewModelSeekType);
                // seekProgress stays a nullable Integer and may reach the adapter as null, while
                // seekType is unboxed with null becoming false.
                viewModelSeekProgressGet = viewModelSeekProgress != null ? viewModelSeekProgress.get() : null;
                viewModelSeekTypeGet = ViewDataBinding.safeUnbox(viewModelSeekType != null ? viewModelSeekType.get() : null);
            }

            if ((dirtyFlags & 0x12400L) != 0) {
                // read viewModel.addKeyNumStr
                ObservableField<java.lang.String> viewModelAddKeyNumStr = null;
                if (viewModel != null) {
                    viewModelAddKeyNumStr = viewModel.addKeyNumStr;
                }
                updateRegistration(10, viewModelAddKeyNumStr);
                if (viewModelAddKeyNumStr != null) {
                    viewModelAddKeyNumStrGet = viewModelAddKeyNumStr.get();
                }
            }

            if ((dirtyFlags & 0x12800L) != 0) {
                // read viewModel.activateAgain
                ObservableField<java.lang.Integer> viewModelActivateAgain = null;
                if (viewModel != null) {
                    viewModelActivateAgain = viewModel.activateAgain;
                }
                updateRegistration(11, viewModelActivateAgain);
                if (viewModelActivateAgain != null) {
                    viewModelActivateAgainGet = viewModelActivateAgain.get();
                }
            }
        }
        // Only a full rebind attaches listeners. The instances are final and each one looks up
        // mViewModel at click time, so setViewModel never needs to reattach them.
        if ((dirtyFlags & 0x10000L) != 0) {
            // Each view gets the listener whose source id leads back to it in
            // _internalCallbackOnClick; here clAddKey gets id 17 through mCallback762.
            this.clAddKey.setOnClickListener(mCallback762);
            this.clCarmanager.setOnClickListener(mCallback763);
            this.clChangeAlarm.setOnClickListener(mCallback760);
            this.clChangeControl.setOnClickListener(mCallback758);
            this.clControlCheckUpdate.setOnClickListener(mCallback764);
            this.clControlLimit.setOnClickListener(mCallback761);
            this.clLock.setOnClickListener(mCallback757);
            this.clPowerOff.setOnClickListener(mCallback756);
            this.clSensitiveSet.setOnClickListener(mCallback754);
            this.clSoundSet.setOnClickListener(mCallback755);
            this.ivBack.setOnClickListener(mCallback746);
            this.ivHistory.setOnClickListener(mCallback749);
            this.ivLocation.setOnClickListener(mCallback748);
            this.ivRemoteControlSwitch.setOnClickListener(mCallback751);
            this.ivResponseSwitch.setOnClickListener(mCallback753);
            this.tvChangeControlS.setOnClickListener(mCallback759);
            this.tvQgjHidOpen.setOnClickListener(mCallback747);
            this.tvRemoteControl.setOnClickListener(mCallback750);
            this.tvResponseTip.setOnClickListener(mCallback752);
            this.tvUnbind.setOnClickListener(mCallback765);
        }
        // Each view update sits under the same mask as the read that fed it. A view changes only
        // when one of its inputs, the view model or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x12800L) != 0) {
            ViewAdapter.setCarSettingControlLimitCheckViewVis(this.clControlCheckUpdate, viewModelActivateAgainGet);
        }
        // All three limit-row views receive the same nullable limitNumber, so they change
        // together.
        if ((dirtyFlags & 0x12100L) != 0) {
            ViewAdapter.setControlLimitCL(this.clControlLimit, viewModelLimitNumberGet);
            ViewAdapter.setControlLimitIV(this.ivControlLimit, viewModelLimitNumberGet);
            ViewAdapter.setControlLimitTV(this.tvControlLimitS, viewModelLimitNumberGet);
        }
        // One isGps value drives five views, clNetSetting and four change-control views, and they
        // are always updated in the same pass.
        if ((dirtyFlags & 0x12001L) != 0) {
            ViewAdapter.setQgjSettingFourG(this.clNetSetting, viewModelIsGpsGet);
            ViewAdapter.setIVQgjSettingControl(this.ivChangeControl, viewModelIsGpsGet);
            ViewAdapter.setTVQgjSettingControlTipAddTitle(this.tvChangeControlAddTip, viewModelIsGpsGet);
            ViewAdapter.setTVQgjSettingControlTitle(this.tvChangeControlS, viewModelIsGpsGet);
            ViewAdapter.setTVQgjSettingControlTipTitle(this.tvChangeControlTip, viewModelIsGpsGet);
        }
        // ivHistory and ivLocation share one adapter but take different bean strings; a null bean
        // or view model passes null.
        if ((dirtyFlags & 0x1a060L) != 0) {
            ViewAdapter.setFunctionIsCheckedImg(this.ivHistory, viewModelFunctionSettingsBeanFieldGetTrajectory);
        }
        if ((dirtyFlags & 0x16060L) != 0) {
            ViewAdapter.setFunctionIsCheckedImg(this.ivLocation, viewModelFunctionSettingsBeanFieldGetLocation);
        }
        if ((dirtyFlags & 0x12010L) != 0) {
            ViewAdapter.setQgjIVSettingType(this.ivRemoteControlSwitch, viewModelRemoteControlFirstTypeGet);
        }
        if ((dirtyFlags & 0x12080L) != 0) {
            ViewAdapter.setQgjIVSettingType(this.ivResponseSwitch, viewModelResponseTypeGet);
        }
        // The seek adapter receives the unboxed seekType and the possibly null seekProgress in a
        // single call.
        if ((dirtyFlags & 0x13200L) != 0) {
            ViewAdapter.setQgjIVSettingTouch(this.seekHid, viewModelSeekTypeGet, viewModelSeekProgressGet);
        }
        // The three plain string fields go straight to TextViewBindingAdapter.setText, with a null
        // string passed through unchanged.
        if ((dirtyFlags & 0x12400L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddKeyS, viewModelAddKeyNumStrGet);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            TextViewBindingAdapter.setText(this.tvLockTime, viewModelLockStrGet);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            TextViewBindingAdapter.setText(this.tvPowerOffTime, viewModelStopStrGet);
        }
        // sensitiveValue goes through the project adapter rather than plain setText.
        if ((dirtyFlags & 0x12004L) != 0) {
            ViewAdapter.setBbSettingSensitive(this.tvSensitiveSetTime, viewModelSensitiveValueGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each wrapped listener calls this with its own source id and the clicked view. All twenty
        // cases read mViewModel at click time and, if it is not null, pass the clicked view to its
        // onClick. With no view model, the click is dropped.
        switch(sourceId) {
            // Source id 1 comes from mCallback746, which is attached to ivBack.
            case 1: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                // The view model is read when the click arrives, not when the listener was built,
                // so a view model set later is still reached.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    // The clicked view is passed as given, so onClick tells the sources apart by
                    // view rather than by this id.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback747, attached to tvQgjHidOpen.
            case 2: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback748, attached to ivLocation.
            case 3: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback749, attached to ivHistory.
            case 4: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback750, attached to tvRemoteControl.
            case 5: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from mCallback751, attached to ivRemoteControlSwitch.
            case 6: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback752, attached to tvResponseTip.
            case 7: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback753, attached to ivResponseSwitch.
            case 8: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from mCallback754, attached to clSensitiveSet.
            case 9: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from mCallback755, attached to clSoundSet.
            case 10: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from mCallback756, attached to clPowerOff.
            case 11: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from mCallback757, attached to clLock.
            case 12: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 13 comes from mCallback758, attached to clChangeControl.
            case 13: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 14 comes from mCallback759, attached to tvChangeControlS.
            case 14: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 15 comes from mCallback760, attached to clChangeAlarm.
            case 15: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 16 comes from mCallback761, attached to clControlLimit.
            case 16: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 17 comes from mCallback762, attached to clAddKey.
            case 17: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 18 comes from mCallback763, attached to clCarmanager.
            case 18: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 19 comes from mCallback764, attached to clControlCheckUpdate.
            case 19: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 20 comes from mCallback765, attached to tvUnbind. Another clickable view
            // would need its own listener field, a case here and an attach call under the 0x10000
            // mask.
            case 20: {
 // ViewModel
                com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel viewModel = mViewModel;
                // null != ViewModel
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNullBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNullBoolean) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isGps
        flag 1 (0x2L): viewModel.lockStr
        flag 2 (0x4L): viewModel.sensitiveValue
        flag 3 (0x8L): viewModel.stopStr
        flag 4 (0x10L): viewModel.remoteControlFirstType
        flag 5 (0x20L): viewModel.functionSettingsBeanField.get()
        flag 6 (0x40L): viewModel.functionSettingsBeanField
        flag 7 (0x80L): viewModel.responseType
        flag 8 (0x100L): viewModel.limitNumber
        flag 9 (0x200L): viewModel.seekProgress
        flag 10 (0x400L): viewModel.addKeyNumStr
        flag 11 (0x800L): viewModel.activateAgain
        flag 12 (0x1000L): viewModel.seekType
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): viewModel.functionSettingsBeanField.get().Location
        flag 15 (0x8000L): viewModel.functionSettingsBeanField.get().Trajectory
        flag 16 (0x10000L): full rebind (invalidateAll)
    flag mapping end*/
}
