/*
 * Binds the sound-settings screen layout to a RfjdjtSoundSetViewModel. It maps the layout's views
 * once, watches seven observable fields on the view model, and on each rebind pushes their values
 * into switch images through ViewAdapter helpers. setViewModel and onFieldChange only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Clicks on nine views go through numbered
 * OnClickListener objects back into _internalCallbackOnClick, which passes each one to the view
 * model's onClick when a view model is present. Bit 0x100 forces a full pass, which also attaches
 * the click listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener interface, so every click listener created in the constructor
 * calls back into this one object and identifies itself only by the number it was built with.
 */
public class ActivityRfjdjtSoundSetBindingImpl extends ActivityRfjdjtSoundSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots, 12 to 30, in the
        // bindings array. Slots 0 to 11 hold the root and the views whose tags the constructor
        // clears.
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
    private final android.view.View.OnClickListener mCallback47;
    /**
     * There is one listener per clickable view. The number in a field's name is not its source id;
     * for example, mCallback40 carries id 1 and is attached to ivBack.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Maps the root's view tree into a 31-slot array (the root, 11 expression views and 19 id
     * views) and hands it to the private constructor.
     */
    public ActivityRfjdjtSoundSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Reads each view from a fixed slot of the mapped array. The 7 passed up is the number of
     * observable slots, 0 to 6, used with updateRegistration. Adding an observed field therefore
     * needs a larger count, a new onFieldChange case and a new dirty bit.
     */
    private ActivityRfjdjtSoundSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags that mapping used to find the expression views and the root. setRootTag
        // then ties this binding to the root view, so the binding can be looked up from the view.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSoundTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        // Each listener keeps the source id that _internalCallbackOnClick switches on, so ids 1 to
        // 9 here must match the cases there.
        mCallback43 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback44 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback40 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback41 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, which sets every value and attaches these listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 instead of OR-ing it in. Every mask tested in executeBindings
     * includes 0x100, so this single bit refreshes every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings, which resets the flags to
     * zero.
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
     * Accepts only variable id 106, the id that setViewModel announces; any other id returns false
     * to say it was not handled. A value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which every value mask in executeBindings includes, so a new view model
     * re-reads all seven fields and re-registers their observers. With null, every field reads as
     * null, the switches receive false or null, and the old observers are dropped.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration: 0 for isGps up to 6 for unlockType. An unknown slot returns false.
     */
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
                return onChangeViewModelSoundType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSpeedType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUnlockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole field, sets bit 0x1 and returns true; any other id
     * returns false and leaves the flags alone. The six handlers below do the same for bits 0x2,
     * 0x4, 0x8, 0x10, 0x20 and 0x40.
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
    private boolean onChangeViewModelSoundType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSpeedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which the 0x1c0 mask in executeBindings checks before refreshing
     * ivUnlockSwitch. The same bit is also part of 0x1f6, so it refreshes ivAllSwitch too.
     */
    private boolean onChangeViewModelUnlockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUnlockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock before touching any view. A change that
     * arrives while views are being set then marks fresh bits and gets its own pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIsGpsGet = null;
        java.lang.Boolean viewModelStartTypeGet = null;
        java.lang.Boolean viewModelStopTypeGet = null;
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        boolean viewModelUnlockTypeGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUnlockType = null;
        boolean viewModelStartTypeGetBoolean = false;
        boolean viewModelSoundTypeGetBoolean = false;
        boolean viewModelSpeedTypeGetBoolean = false;
        boolean viewModelStopTypeGetBoolean = false;
        boolean viewModelLockTypeGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpeedType = null;
        java.lang.Boolean viewModelUnlockTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStartType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStopType = null;
        java.lang.Boolean viewModelSoundTypeGet = null;
        java.lang.Boolean viewModelSpeedTypeGet = null;
        java.lang.Boolean viewModelLockTypeGet = null;

        // 0x1ff covers all nine bits. When none are set, no view model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines isGps, the view model bit and the full-refresh bit. For example, a
            // change to soundType alone (0x8) skips this block and leaves the GPS images as they
            // are.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGps
                        viewModelIsGps = viewModel.isGps;
                    }
                    // Registers the current observable in slot 0; with null it drops the old
                    // registration, so fields of a replaced view model stop triggering rebinds.
                    updateRegistration(0, viewModelIsGps);


                    if (viewModelIsGps != null) {
                        // read viewModel.isGps.get()
                        viewModelIsGpsGet = viewModelIsGps.get();
                    }
            }
            // 0x1f6 covers the five Boolean fields other than soundType, plus 0x80 and 0x100. A
            // change to any one of them re-reads all five, because ivAllSwitch is set from all of
            // them together.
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
                    // Slot 3 is missing here because soundType is registered in its own block
                    // below.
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

                    // Each field is unboxed only when its own bit, 0x80 or 0x100 is set; for
                    // example, 0x182 means startType, view model or full refresh. safeUnbox turns
                    // a null Boolean into false.
                    if ((dirtyFlags & 0x182L) != 0) {

                            // read safeUnbox(viewModel.startType.get())
                            viewModelStartTypeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartTypeGet);
                    }
                    if ((dirtyFlags & 0x184L) != 0) {

                            // read safeUnbox(viewModel.stopType.get())
                            viewModelStopTypeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopTypeGet);
                    }
                    if ((dirtyFlags & 0x190L) != 0) {

                            // read safeUnbox(viewModel.speedType.get())
                            viewModelSpeedTypeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedTypeGet);
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {

                            // read safeUnbox(viewModel.lockType.get())
                            viewModelLockTypeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockTypeGet);
                    }
                    if ((dirtyFlags & 0x1c0L) != 0) {

                            // read safeUnbox(viewModel.unlockType.get())
                            viewModelUnlockTypeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnlockTypeGet);
                    }
            }
            // soundType has its own block because only ivSoundSwitch uses it, not ivAllSwitch. A
            // soundType change therefore leaves the other five fields unread.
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

                    if ((dirtyFlags & 0x188L) != 0) {

                            // read safeUnbox(viewModel.soundType.get())
                            viewModelSoundTypeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundTypeGet);
                    }
            }
        }
        // Listeners are attached only on a full refresh, because the same nine listener objects
        // are used for the whole life of the binding.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivAllSwitch.setOnClickListener(mCallback48);
            this.ivBack.setOnClickListener(mCallback40);
            this.ivLockSwitch.setOnClickListener(mCallback45);
            this.ivSoundSwitch.setOnClickListener(mCallback41);
            this.ivSpeedSwitch.setOnClickListener(mCallback47);
            this.ivStartSwitch.setOnClickListener(mCallback43);
            this.ivStopSwitch.setOnClickListener(mCallback44);
            this.ivUnlockSwitch.setOnClickListener(mCallback46);
            this.tvSoundTitle.setOnClickListener(mCallback42);
        }
        // ivAllSwitch receives the five raw Boolean values rather than the unboxed ones. Any of
        // them can be null when the view model or its field is null.
        if ((dirtyFlags & 0x1f6L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSoundType(this.ivAllSwitch, viewModelStartTypeGet, viewModelStopTypeGet, viewModelLockTypeGet, viewModelUnlockTypeGet, viewModelSpeedTypeGet);
        }
        // Each single switch is refreshed only when its own bit, 0x80 or 0x100 is set, and a
        // missing value reaches the adapter as false.
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLockSwitch, viewModelLockTypeGetBoolean);
        }
        // Both images are set from the same isGps Integer, which can be null.
        if ((dirtyFlags & 0x181L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundBle, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundFg, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, viewModelSoundTypeGetBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSpeedSwitch, viewModelSpeedTypeGetBoolean);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStartSwitch, viewModelStartTypeGetBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivStopSwitch, viewModelStopTypeGetBoolean);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivUnlockSwitch, viewModelUnlockTypeGetBoolean);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor's listeners: 1 ivBack, 2 ivSoundSwitch, 3
        // tvSoundTitle, 4 ivStartSwitch, 5 ivStopSwitch, 6 ivLockSwitch, 7 ivUnlockSwitch, 8
        // ivSpeedSwitch, 9 ivAllSwitch. Every case calls the same onClick, so the view model has
        // to tell clicks apart by the view passed in.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When no view model is set, the click is ignored and nothing is thrown.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // A tap on ivAllSwitch reaches the same onClick as the other switches, although its
            // image is set from five fields instead of one.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel viewModel = mViewModel;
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
