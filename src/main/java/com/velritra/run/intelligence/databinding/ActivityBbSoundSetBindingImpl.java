/*
 * Keeps the sound-settings screen's views in step with a BbSoundSetViewModel. The binding watches
 * eight ObservableFields on the model (isGps, startType, stopType, isBleLogin, soundType,
 * speedType, lockType, unlockType), and each change sets one bit in mDirtyFlags before a rebind is
 * requested. executeBindings copies and clears those bits, re-reads only the field groups whose
 * bits are set, and passes the values through ViewAdapter methods to the switch icons and plain
 * views. Nine click listeners lead into _internalCallbackOnClick, which hands the clicked view to
 * the view model's onClick. The constructor ends with invalidateAll, so the first pass binds every
 * value and attaches the listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements OnClickListener.Listener so each listener can call back with its source id. Bit
 * layout of mDirtyFlags: 0x1 isGps, 0x2 startType, 0x4 stopType, 0x8 isBleLogin, 0x10 soundType,
 * 0x20 speedType, 0x40 lockType, 0x80 unlockType, 0x100 view model replaced, 0x200 full rebind.
 */
public class ActivityBbSoundSetBindingImpl extends ActivityBbSoundSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 19 through 43 of the
     * bindings array; slots 0 through 18 are filled from the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // views without bindings, mapped to their slots in the bindings array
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
    private final ConstraintLayout mboundView0;
    /**
     * Slots 10, 12, 14, 16, 18 and 8 are plain Views that receive only the isBleLogin value; slot
     * 5 receives isBleLogin and isGps together.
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
     * Kept apart from the other plain views because its update depends on both isBleLogin and
     * isGps.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Each listener's number minus 16 is its source id: mCallback17 is id 1 for ivBack, and
     * mCallback25 is id 9 for ivAllSwitch.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree once and fills an array of 44 slots (indices 0 to 43),
     * using sViewsWithIds for the untagged views; the private constructor then takes each view out
     * by its index.
     */
    public ActivityBbSoundSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    // 绑定点击事件
    private ActivityBbSoundSetBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 8 is the number of observed local fields and matches cases 0 to 7 in onFieldChange.
        // The casts follow the superclass constructor's parameter order, so a changed slot index
        // here binds a different view to that field.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[40], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[34], (ImageView) bindings[41], (ImageView) bindings[17],
                (ImageView) bindings[1], (ImageView) bindings[19], (ImageView) bindings[32], (ImageView) bindings[11], (ImageView) bindings[21],
                (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[38], (ImageView) bindings[15],
                (ImageView) bindings[26], (ImageView) bindings[7], (ImageView) bindings[29], (ImageView) bindings[9], (ImageView) bindings[35],
                (ImageView) bindings[13], (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[33], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[6], (TextView) bindings[39], (TextView) bindings[27], (TextView) bindings[30],
                (TextView) bindings[36]);
        // Once the views are held in fields, the tags that located them are no longer needed, so
        // they are cleared.
        ivAllSwitch.setTag(null);
        ivBack.setTag(null);
        ivLockSwitch.setTag(null);
        ivSoundBle.setTag(null);
        ivSoundFg.setTag(null);
        ivSoundSwitch.setTag(null);
        ivSpeedSwitch.setTag(null);
        ivStartSwitch.setTag(null);
        ivStopSwitch.setTag(null);
        ivUnlockSwitch.setTag(null);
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
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback23 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback19 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback17 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings reads every field and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x200 instead of adding to them. Every mask in executeBindings
     * contains 0x200, so this one bit forces every branch; for example, 0x200 & 0x310 is non-zero,
     * so soundType is re-read.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set; there are no included child bindings to check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 106 is accepted and passed to setViewModel. Any other id leaves the state
     * untouched and returns false, which signals that the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 appears in the 0x309, 0x3e6 and 0x310 masks, so the next pass re-reads every field
     * from the new model and moves the registrations to its observables. A null model is allowed:
     * every read then gives null, or false after unboxing.
     */
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells anything observing this binding that its view-model property changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change. The case numbers
     * must match the ids passed to updateRegistration in executeBindings. Unknown ids return
     * false, so no rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelStartType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelStopType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelSoundType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelSpeedType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelLockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelUnlockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports. Only that change marks
     * bit 0x1, and returning true makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for startType on bit 0x2; any other fieldId is ignored.
     */
    private boolean onChangeViewModelStartType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStartType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStopType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStopType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * isBleLogin uses bit 0x8, which both the 0x308 and the 0x309 masks test.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * soundType uses bit 0x10, which is read in its own group and so does not trigger re-reads of
     * the other switches.
     */
    private boolean onChangeViewModelSoundType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSpeedType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSpeedType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLockType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnlockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUnlockType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelIsGpsGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        java.lang.Boolean ViewModelSpeedTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;
        java.lang.Boolean ViewModelStartTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStartType = null;
        // Every read in this pass uses this single snapshot of mViewModel.
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelLockTypeGet = null;
        java.lang.Boolean ViewModelStopTypeGet = null;
        java.lang.Boolean ViewModelIsBleLoginGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStopType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUnlockType = null;
        java.lang.Boolean ViewModelUnlockTypeGet = null;
        java.lang.Boolean ViewModelSoundTypeGet = null;
        // These hold unboxed copies and stay false when their group is not re-read. That is
        // harmless, because each copy is applied only under a mask whose bits are a subset of the
        // mask that re-reads it.
        boolean ViewModelLockTypeViewModelSpeedTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelLockTypeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpeedType = null;
        boolean ViewModelStopTypeViewModelUnlockTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelStopTypeGet = false;
        boolean ViewModelUnlockTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelUnlockTypeGet = false;
        boolean ViewModelSpeedTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelSpeedTypeGet = false;
        boolean ViewModelSoundTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelSoundTypeGet = false;
        boolean ViewModelStartTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelStartTypeGet = false;

        // 0x3ff covers every field bit plus 0x100 and 0x200; when none is set, no model value is
        // read.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // isGps and isBleLogin are read together because mboundView5 needs both, so a
                // change to either bit (0x1 or 0x8) re-reads both.
                if ((dirtyFlags & 0x309L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isGps
                            viewModelIsGps = viewModel.isGps;
                            // read viewModel.isBleLogin
                            viewModelIsBleLogin = viewModel.isBleLogin;
                        }
                        // updateRegistration listens to the current observable under local id 0 or
                        // 3 and drops the listener on any earlier one; with no view model it
                        // receives null and only drops the old listener.
                        updateRegistration(0, viewModelIsGps);
                        updateRegistration(3, viewModelIsBleLogin);


                        // A null field leaves the value null, and ViewAdapter receives that null.
                        if (viewModelIsGps != null) {
                            // read viewModel.isGps.get()
                            ViewModelIsGpsGet = viewModelIsGps.get();
                        }
                        if (viewModelIsBleLogin != null) {
                            // read viewModel.isBleLogin.get()
                            ViewModelIsBleLoginGet = viewModelIsBleLogin.get();
                        }
                }
                // These five fields share one group because ivAllSwitch takes all five values. A
                // change to startType alone (0x2) re-reads all five and updates ivAllSwitch under
                // 0x3e6 and ivStartSwitch under 0x302. It leaves the lock switch alone, because
                // 0x2 & 0x340 is 0.
                if ((dirtyFlags & 0x3e6L) != 0) {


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
                        // Ids 1, 2, 5, 6 and 7 must stay equal to the matching cases in
                        // onFieldChange.
                        updateRegistration(1, viewModelStartType);
                        updateRegistration(2, viewModelStopType);
                        updateRegistration(5, viewModelSpeedType);
                        updateRegistration(6, viewModelLockType);
                        updateRegistration(7, viewModelUnlockType);


                        if (viewModelStartType != null) {
                            // read viewModel.startType.get()
                            ViewModelStartTypeGet = viewModelStartType.get();
                        }
                        if (viewModelStopType != null) {
                            // read viewModel.stopType.get()
                            ViewModelStopTypeGet = viewModelStopType.get();
                        }
                        if (viewModelSpeedType != null) {
                            // read viewModel.speedType.get()
                            ViewModelSpeedTypeGet = viewModelSpeedType.get();
                        }
                        if (viewModelLockType != null) {
                            // read viewModel.lockType.get()
                            ViewModelLockTypeGet = viewModelLockType.get();
                        }
                        if (viewModelUnlockType != null) {
                            // read viewModel.unlockType.get()
                            ViewModelUnlockTypeGet = viewModelUnlockType.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startType.get())
                    ViewModelStartTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelStartTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelStartTypeGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopType.get())
                    ViewModelStopTypeViewModelUnlockTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelStopTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelStopTypeGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedType.get())
                    ViewModelSpeedTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelSpeedTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSpeedTypeGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockType.get())
                    ViewModelLockTypeViewModelSpeedTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelLockTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLockTypeGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unlockType.get())
                    ViewModelUnlockTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelUnlockTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelUnlockTypeGet);
                }
                // soundType forms a group of its own: bit 0x10 plus the view-model and full-rebind
                // bits.
                if ((dirtyFlags & 0x310L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.soundType
                            viewModelSoundType = viewModel.soundType;
                        }
                        updateRegistration(4, viewModelSoundType);


                        // As with the other fields, a missing observable leaves the boxed value
                        // null, and safeUnbox below turns it into false.
                        if (viewModelSoundType != null) {
                            // read viewModel.soundType.get()
                            ViewModelSoundTypeGet = viewModelSoundType.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundType.get())
                    ViewModelSoundTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelSoundTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSoundTypeGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full rebind (bit 0x200). Replacing the view model
            // does not re-attach them, because each click reads mViewModel at the moment it
            // happens.
            this.ivAllSwitch.setOnClickListener(mCallback25);
            this.ivBack.setOnClickListener(mCallback17);
            this.ivLockSwitch.setOnClickListener(mCallback22);
            this.ivSoundSwitch.setOnClickListener(mCallback18);
            this.ivSpeedSwitch.setOnClickListener(mCallback24);
            this.ivStartSwitch.setOnClickListener(mCallback20);
            this.ivStopSwitch.setOnClickListener(mCallback21);
            this.ivUnlockSwitch.setOnClickListener(mCallback23);
            this.tvSoundTitle.setOnClickListener(mCallback19);
        }

        if ((dirtyFlags & 0x3e6L) != 0) {

            // ivAllSwitch receives the five boxed values, any of which may be null, not the
            // unboxed copies.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSoundType(this.ivAllSwitch, ViewModelStartTypeGet, ViewModelStopTypeGet, ViewModelLockTypeGet, ViewModelUnlockTypeGet, ViewModelSpeedTypeGet);
        }

        if ((dirtyFlags & 0x340L) != 0) {

            // Each single switch receives its own unboxed value under a mask made of its field bit
            // plus 0x100 and 0x200.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLockSwitch, ViewModelLockTypeViewModelSpeedTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelLockTypeGet);
        }

        if ((dirtyFlags & 0x301L) != 0) {

            // Both icons receive the same isGps Integer, which is null when the model or field is
            // missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundBle, ViewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundFg, ViewModelIsGpsGet);
        }

        if ((dirtyFlags & 0x310L) != 0) {

            // 0x310 matches the read mask of the soundType group exactly, so this value is always
            // freshly read when applied.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, ViewModelSoundTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelSoundTypeGet);
        }

        if ((dirtyFlags & 0x320L) != 0) {

            // A speedType change (0x20) re-reads the five-field group and updates this switch as
            // well as ivAllSwitch.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSpeedSwitch, ViewModelSpeedTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelSpeedTypeGet);
        }

        if ((dirtyFlags & 0x302L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartSwitch, ViewModelStartTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelStartTypeGet);
        }

        if ((dirtyFlags & 0x304L) != 0) {

            // The stop value comes from the shared five-field group read under 0x3e6.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStopSwitch, ViewModelStopTypeViewModelUnlockTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelStopTypeGet);
        }

        if ((dirtyFlags & 0x380L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivUnlockSwitch, ViewModelUnlockTypeAndroidDatabindingViewDataBindingSafeUnboxViewModelUnlockTypeGet);
        }

        if ((dirtyFlags & 0x308L) != 0) {

            // Six plain views receive the same isBleLogin value; mboundView5 is handled separately
            // below.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView10, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView12, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView14, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView16, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView18, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView8, ViewModelIsBleLoginGet);
        }

        if ((dirtyFlags & 0x309L) != 0) {

            // Mask 0x309 means a change to either isBleLogin (0x8) or isGps (0x1) updates this
            // view with both values.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVisWithGps(this.mboundView5, ViewModelIsBleLoginGet, ViewModelIsGpsGet);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor, 1 to 9. Every
        // case passes the clicked view to viewModel.onClick, so the model tells the buttons apart
        // by that view. A click with no view model does nothing, and an id outside 1 to 9 is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel viewModel = mViewModel;

                // event binding
                // variable nullable check
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
