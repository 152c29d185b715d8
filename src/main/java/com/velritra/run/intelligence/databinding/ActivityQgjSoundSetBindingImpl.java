/*
 * Connects a sound settings layout to a QgjSoundSetViewModel. The constructor maps 44 views,
 * clears their tags and wires nine click callbacks, then invalidateAll schedules the first pass.
 * Eight ObservableFields on the view model are watched through slots 0 to 7. A change in one of
 * them sets its own bit in mDirtyFlags through onFieldChange, and executeBindings later takes a
 * snapshot of those bits and updates only the switch icons and visibilities that depend on them.
 * Setting a new view model sets bit 0x200, which reruns every data-driven group. Every click lands
 * in _internalCallbackOnClick, which forwards it to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the click Listener so that each wrapped OnClickListener can call back into this
 * binding with the numeric source id it was built with.
 */
public class ActivityQgjSoundSetBindingImpl extends ActivityQgjSoundSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings has no nested bindings to create for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids are mapped to slots 19 to 43 of the bindings array. These views have ids but
        // no binding expressions, while slots 0 to 18 hold the views that expressions update. Each
        // slot number must match the index the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 19);
        sViewsWithIds.put(R.id.cl_ble, 20);
        sViewsWithIds.put(R.id.iv_sound, 21);
        sViewsWithIds.put(R.id.tv_sound, 22);
        sViewsWithIds.put(R.id.tv_sound_tip, 23);
        sViewsWithIds.put(R.id.cl_sound, 24);
        sViewsWithIds.put(R.id.cl_start, 25);
        sViewsWithIds.put(R.id.iv_start, 26);
        sViewsWithIds.put(R.id.tv_start, 27);
        sViewsWithIds.put(R.id.cl_stop, 28);
        sViewsWithIds.put(R.id.iv_stop, 29);
        sViewsWithIds.put(R.id.tv_stop, 30);
        sViewsWithIds.put(R.id.cl_lock, 31);
        sViewsWithIds.put(R.id.iv_lock, 32);
        sViewsWithIds.put(R.id.tv_lock, 33);
        sViewsWithIds.put(R.id.cl_unlock, 34);
        sViewsWithIds.put(R.id.iv_unlock, 35);
        sViewsWithIds.put(R.id.tv_unlock, 36);
        sViewsWithIds.put(R.id.cl_speed, 37);
        sViewsWithIds.put(R.id.iv_speed, 38);
        sViewsWithIds.put(R.id.tv_speed, 39);
        sViewsWithIds.put(R.id.cl_all, 40);
        sViewsWithIds.put(R.id.iv_all, 41);
        sViewsWithIds.put(R.id.tv_all, 42);
        sViewsWithIds.put(R.id.tv_all_tip, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView8, 10, 12, 14, 16 and 18 are never exposed publicly; their only job is to take
     * their visibility from isBleLogin in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Unlike the other private views, mboundView5's visibility depends on both isBleLogin and
     * isGps.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener holds a source id from 1 to 9 (mCallback8 is 1, counting up to mCallback16 as
     * 9). The id is what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    // runtime flag for identifying binding expressions that have updates
    // it is initialized to ALL set to cause update and listener flags to be initialized
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree under root and fills a 44-slot array, using
     * sViewsWithIds for slots 19 to 43.
     */
    public ActivityQgjSoundSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityQgjSoundSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots that updateRegistration and onFieldChange use, 0
        // through 7. The casts must follow the parent constructor's parameter order exactly, since
        // a swapped index would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tags that were used to locate bound views during mapping, so they are not
        // left on the views afterwards.
        this.ivAllSwitch.setTag(null);
        this.ivBack.setTag(null);
        this.ivLockSwitch.setTag(null);
        this.ivSoundBle.setTag(null);
        this.ivSoundFg.setTag(null);
        this.ivSoundSwitch.setTag(null);
        this.ivSpeedSwitch.setTag(null);
        this.ivStartSwitch.setTag(null);
        this.ivStopSwitch.setTag(null);
        this.ivUnlockSwitch.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSoundTitle.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value with 0x400 and requests a rebind. The first
        // executeBindings therefore runs every group and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the next
     * executeBindings that clears the flags.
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
     * Routes a variable by its id: 9 goes to setBean and 106 goes to setViewModel. Any other id
     * returns false, which tells the caller that this binding did not take the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean Bean) {
        this.mBean = Bean;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStartType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStopType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSoundType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSpeedType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelUnlockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot bits: isGps 0x1, startType 0x2, stopType 0x4, isBleLogin 0x8, soundType 0x10, speedType
     * 0x20, lockType 0x40, unlockType 0x80. ObservableField.set reports field id 0, so only that
     * id marks the slot dirty; any other id returns false.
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
    private boolean onChangeViewModelStartType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStartType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStopType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSpeedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnlockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUnlockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A field that changes while the views are
        // being updated sets a fresh bit, which leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
        java.lang.Integer viewModelIsGpsGet = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.Boolean viewModelStartTypeGet = null;
        java.lang.Boolean viewModelStopTypeGet = null;
        java.lang.Boolean viewModelSpeedTypeGet = null;
        java.lang.Boolean viewModelLockTypeGet = null;
        java.lang.Boolean viewModelUnlockTypeGet = null;
        boolean soundSwitchOn = false;
        boolean startSwitchOn = false;
        boolean stopSwitchOn = false;
        boolean speedSwitchOn = false;
        boolean lockSwitchOn = false;
        boolean unlockSwitchOn = false;

        // The mask is the eight field bits (0xff) plus the view-model bit 0x200 and the
        // full-refresh bit 0x400. Without any of these, the reading stage is skipped and every
        // value stays at its null or false default.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // isGps and isBleLogin are read together because mboundView5 needs both of them in one
            // adapter call.
            if ((dirtyFlags & 0x609L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
                if (viewModel != null) {
                    // read viewModel.isGps
                    viewModelIsGps = viewModel.isGps;
                    // read viewModel.isBleLogin
                    viewModelIsBleLogin = viewModel.isBleLogin;
                }
                // Moves slot 0 and slot 3 onto the current view model's fields. When viewModel is
                // null these receive null, which drops any previous registration.
                updateRegistration(0, viewModelIsGps);
                updateRegistration(3, viewModelIsBleLogin);

                // A missing field leaves its value null, and that null is passed straight to the
                // ViewAdapter setters.
                if (viewModelIsGps != null) {
                    // read viewModel.isGps.get()
                    viewModelIsGpsGet = viewModelIsGps.get();
                }
                if (viewModelIsBleLogin != null) {
                    // read viewModel.isBleLogin.get()
                    viewModelIsBleLoginGet = viewModelIsBleLogin.get();
                }
            }
            // The five switch fields are read as one group, because ivAllSwitch's adapter needs
            // all five whenever any of them changes.
            if ((dirtyFlags & 0x6e6L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelStartType = null;
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelStopType = null;
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpeedType = null;
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockType = null;
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUnlockType = null;
                if (viewModel != null) {
                    // read viewModel.startType
                    viewModelStartType = viewModel.startType;
                    // read viewModel.stopType
                    viewModelStopType = viewModel.stopType;
                    // read viewModel.speedType
                    viewModelSpeedType = viewModel.speedType;
                    // read viewModel.lockType
                    viewModelLockType = viewModel.lockType;
                    // read viewModel.unlockType
                    viewModelUnlockType = viewModel.unlockType;
                }
                // Slots 1, 2, 5, 6 and 7 must match the cases in onFieldChange, or changes would
                // set the wrong bit.
                updateRegistration(1, viewModelStartType);
                updateRegistration(2, viewModelStopType);
                updateRegistration(5, viewModelSpeedType);
                updateRegistration(6, viewModelLockType);
                updateRegistration(7, viewModelUnlockType);

                if (viewModelStartType != null) {
                    // read viewModel.startType.get()
                    viewModelStartTypeGet = viewModelStartType.get();
                }
                if (viewModelStopType != null) {
                    // read viewModel.stopType.get()
                    viewModelStopTypeGet = viewModelStopType.get();
                }
                if (viewModelSpeedType != null) {
                    // read viewModel.speedType.get()
                    viewModelSpeedTypeGet = viewModelSpeedType.get();
                }
                if (viewModelLockType != null) {
                    // read viewModel.lockType.get()
                    viewModelLockTypeGet = viewModelLockType.get();
                }
                if (viewModelUnlockType != null) {
                    // read viewModel.unlockType.get()
                    viewModelUnlockTypeGet = viewModelUnlockType.get();
                }

                // Each switch is unboxed only when its own bit, 0x200 or 0x400 is set. safeUnbox
                // turns a null Boolean into false, so a missing view model or an unset field shows
                // the switch as off.
                if ((dirtyFlags & 0x602L) != 0) {
                    startSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartTypeGet);
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    stopSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopTypeGet);
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    speedSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedTypeGet);
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    lockSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockTypeGet);
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    unlockSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnlockTypeGet);
                }
            }
            // soundType is kept out of the 0x6e6 group because ivAllSwitch's adapter does not take
            // it.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;
                java.lang.Boolean viewModelSoundTypeGet = null;
                if (viewModel != null) {
                    // read viewModel.soundType
                    viewModelSoundType = viewModel.soundType;
                }
                updateRegistration(4, viewModelSoundType);

                if (viewModelSoundType != null) {
                    // read viewModel.soundType.get()
                    viewModelSoundTypeGet = viewModelSoundType.get();
                }
                // This is unboxed with no further bit test, since the whole group exists only for
                // ivSoundSwitch.
                soundSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundTypeGet);
            }
        }
        // Listeners are attached only when the full-refresh bit is set. A new view model needs no
        // reattachment, because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ivAllSwitch.setOnClickListener(mCallback16);
            this.ivBack.setOnClickListener(mCallback8);
            this.ivLockSwitch.setOnClickListener(mCallback13);
            this.ivSoundSwitch.setOnClickListener(mCallback9);
            this.ivSpeedSwitch.setOnClickListener(mCallback15);
            this.ivStartSwitch.setOnClickListener(mCallback11);
            this.ivStopSwitch.setOnClickListener(mCallback12);
            this.ivUnlockSwitch.setOnClickListener(mCallback14);
            this.tvSoundTitle.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x6e6L) != 0) {
            // ivAllSwitch receives the raw, possibly null, Booleans in the order start, stop,
            // lock, unlock, speed, which differs from the order they are read.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSoundType(this.ivAllSwitch, viewModelStartTypeGet, viewModelStopTypeGet, viewModelLockTypeGet, viewModelUnlockTypeGet, viewModelSpeedTypeGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLockSwitch, lockSwitchOn);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Both icons are fed the same isGps Integer, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundBle, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundFg, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, soundSwitchOn);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSpeedSwitch, speedSwitchOn);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartSwitch, startSwitchOn);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStopSwitch, stopSwitchOn);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivUnlockSwitch, unlockSwitchOn);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The six private views all take their visibility from the same isBleLogin value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView10, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView12, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView14, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView16, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView18, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView8, viewModelIsBleLoginGet);
        }
        if ((dirtyFlags & 0x609L) != 0) {
            // Runs when either isGps (0x1) or isBleLogin (0x8) changes, because the adapter
            // combines the two.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVisWithGps(this.mboundView5, viewModelIsBleLoginGet, viewModelIsGpsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All nine cases do the same thing: they forward the clicked view to viewModel.onClick.
        // The source id only tells which listener fired. With no view model set, the click is
        // dropped.
        switch(sourceId) {
            // Source 1 is ivBack's listener.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from ivSoundSwitch.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from tvSoundTitle.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from ivStartSwitch.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from ivStopSwitch.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from ivLockSwitch.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 comes from ivUnlockSwitch.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from ivSpeedSwitch.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9 comes from ivAllSwitch. As in every case, onClick receives only the view,
            // so it must tell the switches apart from that view.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel viewModel = mViewModel;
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
