/*
 * Ties the views of the sound-settings layout to an AltSoundSetViewModel. The constructor sorts
 * the view tree into a 31-slot array, passes typed views to the parent, and builds nine click
 * listeners; executeBindings later copies seven observable view-model fields into the switch
 * images and attaches the listeners. All of this runs through one bitmask, mDirtyFlags, guarded by
 * synchronized(this): setViewModel, invalidateAll and the onChange handlers set bits, and
 * executeBindings reads and clears them in one step before deciding which views to update. Every
 * click reaches viewModel.onClick with the clicked view, and is dropped while no view model is
 * set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;
import com.velritra.run.intelligence.model.mine_setting_alt.alt_sound.AltSoundSetViewModel;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityAltSoundSetBindingImpl extends ActivityAltSoundSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 12–30 for views that have an id but no binding expression;
     * mapBindings fills those slots, and the constructor passes them on to the parent fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 12);
        sViewsWithIds.put(R.id.cl_ble, 13);
        sViewsWithIds.put(R.id.iv_sound, 14);
        sViewsWithIds.put(R.id.tv_sound, 15);
        sViewsWithIds.put(R.id.tv_sound_tip, 16);
        sViewsWithIds.put(R.id.cl_sound, 17);
        sViewsWithIds.put(R.id.iv_start, 18);
        sViewsWithIds.put(R.id.tv_start, 19);
        sViewsWithIds.put(R.id.iv_stop, 20);
        sViewsWithIds.put(R.id.tv_stop, 21);
        sViewsWithIds.put(R.id.iv_lock, 22);
        sViewsWithIds.put(R.id.tv_lock, 23);
        sViewsWithIds.put(R.id.iv_unlock, 24);
        sViewsWithIds.put(R.id.tv_unlock, 25);
        sViewsWithIds.put(R.id.iv_speed, 26);
        sViewsWithIds.put(R.id.tv_speed, 27);
        sViewsWithIds.put(R.id.iv_all, 28);
        sViewsWithIds.put(R.id.tv_all, 29);
        sViewsWithIds.put(R.id.tv_all_tip, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback116;
    /**
     * Each listener is built once in the constructor with a fixed source id, and executeBindings
     * attaches it only during a full rebind (bit 0x100).
     */
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback115;
    private final View.OnClickListener mCallback123;
    private final View.OnClickListener mCallback119;

    /**
     * mapBindings walks the root view and fills an array of 31 slots: the views that carry
     * bindings, plus the id-only views listed in sViewsWithIds.
     */
    public ActivityAltSoundSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the highest slot used, 30, plus one; a larger slot in sViewsWithIds would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAltSoundSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding tracks (local ids 0–6 in
        // onFieldChange); the casts and their order must match the parent constructor's parameters
        // and the view types in the layout.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[28]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[22]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[26]
            , (ImageView) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[7]
            , (ImageView) bindings[24]
            , (ImageView) bindings[9]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[27]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            );
        // Clears the tags of the twelve views that carry bindings, after mapBindings has located
        // them.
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
        // The root ConstraintLayout sits in slot 0 and is kept only here, because it is not among
        // the parent's fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSoundTitle.setTag(null);
        // Ties this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 2);
        // Source ids map to views as attached in executeBindings: 1 back, 2 sound switch, 3 sound
        // title, 4 start, 5 stop, 6 lock, 7 unlock, 8 speed, 9 all.
        mCallback120 = new OnClickListener(this, 6);
        mCallback117 = new OnClickListener(this, 3);
        mCallback121 = new OnClickListener(this, 7);
        mCallback118 = new OnClickListener(this, 4);
        mCallback122 = new OnClickListener(this, 8);
        mCallback115 = new OnClickListener(this, 1);
        mCallback123 = new OnClickListener(this, 9);
        mCallback119 = new OnClickListener(this, 5);
        // Called last, so all nine listeners exist before the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; dropping other pending bits is harmless, because every
                // mask checked in executeBindings includes 0x100, so every view gets refreshed.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, of any kind, means the views still have to be brought up to date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the same variable id that setViewModel sends to notifyPropertyChanged; any other
        // id returns false, which tells the caller this layout has no such variable.
        if (106 == variableId) {
            // Passing an object that is not an AltSoundSetViewModel fails here with a
            // ClassCastException.
            setViewModel((AltSoundSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AltSoundSetViewModel ViewModel) {
        // The field is stored before bit 0x80 is set, so the next executeBindings reads the new
        // model and moves all field registrations over to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, for example 3
        // for soundType; returning true means a rebind is needed, and false (unknown id or other
        // fieldId) ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStartType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStopType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSoundType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSpeedType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLockType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUnlockType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<Integer> ViewModelIsGps, int fieldId) {
        // ObservableField reports a value change with field id 0; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, setting bit 0x2 for startType.
     */
    private boolean onChangeViewModelStartType(androidx.databinding.ObservableField<Boolean> ViewModelStartType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for stopType.
     */
    private boolean onChangeViewModelStopType(androidx.databinding.ObservableField<Boolean> ViewModelStopType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for soundType, which drives only ivSoundSwitch.
     */
    private boolean onChangeViewModelSoundType(androidx.databinding.ObservableField<Boolean> ViewModelSoundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for speedType.
     */
    private boolean onChangeViewModelSpeedType(androidx.databinding.ObservableField<Boolean> ViewModelSpeedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for lockType.
     */
    private boolean onChangeViewModelLockType(androidx.databinding.ObservableField<Boolean> ViewModelLockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for unlockType.
     */
    private boolean onChangeViewModelUnlockType(androidx.databinding.ObservableField<Boolean> ViewModelUnlockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads the current fields and pushes them into the views, touching only those whose mask
        // overlaps the dirty bits.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives while binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelStartTypeGet = null;
        java.lang.Boolean viewModelSoundTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStartType = null;
        java.lang.Boolean viewModelSpeedTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStopType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;
        boolean viewModelSoundTypeJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpeedType = null;
        boolean viewModelStartTypeJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelStopTypeGet = null;
        java.lang.Boolean viewModelLockTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUnlockType = null;
        java.lang.Boolean viewModelUnlockTypeGet = null;
        boolean viewModelSpeedTypeJavaLangBooleanFalse = false;
        boolean viewModelStopTypeJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockType = null;
        boolean viewModelUnlockTypeJavaLangBooleanFalse = false;
        boolean viewModelLockTypeJavaLangBooleanFalse = false;
        // mViewModel is read once, so every read below sees the same model even if setViewModel
        // runs meanwhile.
        AltSoundSetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        java.lang.Integer viewModelIsGpsGet = null;

        // 0x1ff covers all nine flag bits; when none is set, the whole read phase is skipped and
        // the locals keep their null or false defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is isGps (0x1), plus the viewModel bit (0x80), plus the full-rebind bit
            // (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGps
                        viewModelIsGps = viewModel.isGps;
                    }
                    // Moves the listener for local id 0 onto the current field, or removes it when
                    // the field or model is null, so the old model's field is no longer observed.
                    updateRegistration(0, viewModelIsGps);


                    // A null field leaves viewModelIsGpsGet null, and that null is passed on
                    // unchanged to both GPS views.
                    if (viewModelIsGps != null) {
                        // read viewModel.isGps.get()
                        viewModelIsGpsGet = viewModelIsGps.get();
                    }
            }
            // 0x1f6 combines the start, stop, speed, lock and unlock bits with 0x80 and 0x100; all
            // five are read together because ivAllSwitch needs all of them, so a change to
            // lockType alone (0x20) still rereads all five.
            if ((dirtyFlags & 0x1f6L) != 0) {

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
                    // Ids 1, 2, 4, 5 and 6 match the onFieldChange cases; id 3 (soundType) is
                    // registered separately below.
                    updateRegistration(1, viewModelStartType);
                    updateRegistration(2, viewModelStopType);
                    updateRegistration(4, viewModelSpeedType);
                    updateRegistration(5, viewModelLockType);
                    updateRegistration(6, viewModelUnlockType);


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

                // safeUnbox turns null into false, so an unset or null startType shows the switch
                // off instead of throwing.
                if ((dirtyFlags & 0x182L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startType.get())
                    viewModelStartTypeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartTypeGet);
                }
                // Each single switch is unboxed only when its own bit, 0x80 or 0x100 is set, for
                // example 0x184 for stopType.
                if ((dirtyFlags & 0x184L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopType.get())
                    viewModelStopTypeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopTypeGet);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedType.get())
                    viewModelSpeedTypeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedTypeGet);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockType.get())
                    viewModelLockTypeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockTypeGet);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unlockType.get())
                    viewModelUnlockTypeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnlockTypeGet);
                }
            }
            // soundType has its own mask, 0x188, because it feeds only ivSoundSwitch and is not
            // passed to ivAllSwitch.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.soundType
                        viewModelSoundType = viewModel.soundType;
                    }
                    updateRegistration(3, viewModelSoundType);


                    if (viewModelSoundType != null) {
                        // read viewModel.soundType.get()
                        viewModelSoundTypeGet = viewModelSoundType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundType.get())
                    viewModelSoundTypeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundTypeGet);
            }
        }
        // Listeners never change, so they are attached only on a full rebind; setViewModel alone
        // (0x80) does not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivAllSwitch.setOnClickListener(mCallback123);
            this.ivBack.setOnClickListener(mCallback115);
            this.ivLockSwitch.setOnClickListener(mCallback120);
            this.ivSoundSwitch.setOnClickListener(mCallback116);
            this.ivSpeedSwitch.setOnClickListener(mCallback122);
            this.ivStartSwitch.setOnClickListener(mCallback118);
            this.ivStopSwitch.setOnClickListener(mCallback119);
            this.ivUnlockSwitch.setOnClickListener(mCallback121);
            this.tvSoundTitle.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0x1f6L) != 0) {
            // Receives the raw Boolean values, which may be null, in the order start, stop, lock,
            // unlock, speed; this order differs from the order they were read in.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSoundType(this.ivAllSwitch, viewModelStartTypeGet, viewModelStopTypeGet, viewModelLockTypeGet, viewModelUnlockTypeGet, viewModelSpeedTypeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(ivLockSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockType.get()))
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLockSwitch, viewModelLockTypeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The same isGps value goes to both views; when isGps is null, both receive null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundBle, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundFg, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // read com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(ivSoundSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundType.get()))
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, viewModelSoundTypeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // read com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(ivSpeedSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedType.get()))
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSpeedSwitch, viewModelSpeedTypeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // read com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(ivStartSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startType.get()))
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartSwitch, viewModelStartTypeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // read com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(ivStopSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopType.get()))
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStopSwitch, viewModelStopTypeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // read com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(ivUnlockSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unlockType.get()))
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivUnlockSwitch, viewModelUnlockTypeJavaLangBooleanFalse);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All nine cases do the same thing and differ only in source id: the clicked view is
        // passed to viewModel.onClick, and any further branching happens there.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Testing a local copy of mViewModel means that a setViewModel(null) on another
                // thread cannot clear it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2, the sound switch.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3, the sound title text.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4, the start switch.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5, the stop switch.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6, the lock switch.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7, the unlock switch.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8, the speed switch.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9, the all switch; when no view model is set, the click is dropped like
            // the others.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AltSoundSetViewModel viewModel = mViewModel;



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
        flag 0 (0x1L): viewModel.isGps
        flag 1 (0x2L): viewModel.startType
        flag 2 (0x4L): viewModel.stopType
        flag 3 (0x8L): viewModel.soundType
        flag 4 (0x10L): viewModel.speedType
        flag 5 (0x20L): viewModel.lockType
        flag 6 (0x40L): viewModel.unlockType
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
