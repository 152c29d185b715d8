/*
 * Binds the sound-settings screen's views to a JlfbxwSoundSetViewModel. Nine observable fields on
 * the model are tracked as local fields 0 to 8, and a change to any of them sets one bit in
 * mDirtyFlags; bit 9 marks a new model and bit 10 a full invalidation. requestRebind leads to
 * executeBindings, which takes and clears those bits, re-reads only the field groups whose masks
 * match, and passes the values to ViewAdapter helpers for the switch images, clTem and two plain
 * views. Nine click callbacks, attached only on a full invalidation, all forward the clicked view
 * to the model's onClick. Dirty-flag state is guarded by synchronizing on the binding.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityJlfbxwSoundSetBindingImpl extends ActivityJlfbxwSoundSetBinding implements OnClickListener.Listener {

    /**
     * No layouts are included; sViewsWithIds gives views that only need an id their slots 13 to 34
     * in the bindings array, after root slot 0 and the tag-found slots 1 to 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 13);
        sViewsWithIds.put(R.id.cl_ble, 14);
        sViewsWithIds.put(R.id.iv_sound, 15);
        sViewsWithIds.put(R.id.tv_sound, 16);
        sViewsWithIds.put(R.id.iv_sound_ble, 17);
        sViewsWithIds.put(R.id.iv_sound_fg, 18);
        sViewsWithIds.put(R.id.tv_sound_tip, 19);
        sViewsWithIds.put(R.id.iv_induction, 20);
        sViewsWithIds.put(R.id.tv_induction, 21);
        sViewsWithIds.put(R.id.tv_induction_tip, 22);
        sViewsWithIds.put(R.id.cl_sound, 23);
        sViewsWithIds.put(R.id.iv_start, 24);
        sViewsWithIds.put(R.id.tv_start, 25);
        sViewsWithIds.put(R.id.iv_stop, 26);
        sViewsWithIds.put(R.id.tv_stop, 27);
        sViewsWithIds.put(R.id.iv_lock, 28);
        sViewsWithIds.put(R.id.tv_lock, 29);
        sViewsWithIds.put(R.id.iv_unlock, 30);
        sViewsWithIds.put(R.id.tv_unlock, 31);
        sViewsWithIds.put(R.id.iv_all, 32);
        sViewsWithIds.put(R.id.tv_all, 33);
        sViewsWithIds.put(R.id.tv_all_tip, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 12 and 5 have no field in the base class; executeBindings sets the visibility of both
     * views from isBleLogin.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback479;
    private final android.view.View.OnClickListener mCallback475;
    private final android.view.View.OnClickListener mCallback476;
    private final android.view.View.OnClickListener mCallback480;
    private final android.view.View.OnClickListener mCallback477;
    private final android.view.View.OnClickListener mCallback481;
    private final android.view.View.OnClickListener mCallback473;
    private final android.view.View.OnClickListener mCallback478;
    private final android.view.View.OnClickListener mCallback474;

    /**
     * mapBindings fills an array of 35 slots: slot 0 is the root, 1 to 12 are views found by their
     * layout tags, and 13 to 34 come from sViewsWithIds.
     */
    public ActivityJlfbxwSoundSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityJlfbxwSoundSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one per observable model field that onFieldChange handles
        // (ids 0 to 8). The slots are handed over by position, so the cast order must match the
        // base class constructor's parameter order.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the layout tag that mapBindings used to find each of these views.
        this.clTem.setTag(null);
        this.ivAllSwitch.setTag(null);
        this.ivBack.setTag(null);
        this.ivInductionSwitch.setTag(null);
        this.ivLockSwitch.setTag(null);
        this.ivSoundSwitch.setTag(null);
        this.ivStartSwitch.setTag(null);
        this.ivStopSwitch.setTag(null);
        this.ivUnlockSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvSoundTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback479 = new OnClickListener(this, 7);
        // Each callback wraps this binding with a fixed source id from 1 to 9, and a click reaches
        // _internalCallbackOnClick with that id. The suffix in a field's name is not its id: for
        // example, mCallback473 carries id 1 and is attached to ivBack.
        mCallback475 = new OnClickListener(this, 3);
        mCallback476 = new OnClickListener(this, 4);
        mCallback480 = new OnClickListener(this, 8);
        mCallback477 = new OnClickListener(this, 5);
        mCallback481 = new OnClickListener(this, 9);
        mCallback473 = new OnClickListener(this, 1);
        mCallback478 = new OnClickListener(this, 6);
        mCallback474 = new OnClickListener(this, 2);
        // Replaces the all-ones initial mDirtyFlags with bit 10 and schedules the first binding
        // pass.
        invalidateAll();
    }

    /**
     * Sets only bit 10. Every mask tested in executeBindings includes 0x400, so one full pass
     * re-reads all nine fields and also attaches the click listeners, which no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true between any field change, setViewModel or invalidateAll and the executeBindings
     * call that clears the flags.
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
     * Only variable id 106 is accepted, the same id setViewModel notifies with. Any other id
     * returns false and leaves the binding unchanged, and a value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 9, which every value mask includes, so the next pass re-reads every field from the
     * new model and moves the registrations to its observables. A null model makes every field
     * read as null and removes those registrations; the click listeners stay attached but then do
     * nothing.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called with the local field id given to updateRegistration in executeBindings; that id
     * chooses the handler and so the dirty bit the change lands on. An id outside 0 to 8 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStopType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSoundType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLockType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInductionType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsTempleInduction((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCushionInduction((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelUnlockType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is BR._all, which is what ObservableField.set reports, and
     * returns true so that a rebind is scheduled; any other fieldId is ignored. The eight handlers
     * below follow the same pattern, each with its own bit from 0x2 to 0x100.
     */
    private boolean onChangeViewModelStartType(androidx.databinding.ObservableField<java.lang.String> ViewModelStartType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopType(androidx.databinding.ObservableField<java.lang.String> ViewModelStopType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockType(androidx.databinding.ObservableField<java.lang.String> ViewModelLockType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInductionType(androidx.databinding.ObservableField<java.lang.String> ViewModelInductionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTempleInduction(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsTempleInduction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCushionInduction(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsCushionInduction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnlockType(androidx.databinding.ObservableField<java.lang.String> ViewModelUnlockType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Fields are read in groups by dirty mask, each group's observables are
     * registered again, and each view setter runs only when a bit it depends on is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (null or false) when their group is not re-read. Each
        // one is passed only to setters whose mask bits all lie inside that group's mask, so a
        // default is never pushed while the group was skipped.
        java.lang.Integer viewModelIsCushionInductionGet = null;
        java.lang.String viewModelStopTypeGet = null;
        boolean viewModelIsQgjSoundTypeOn = false;
        java.lang.Integer viewModelIsTempleInductionGet = null;
        java.lang.String viewModelInductionTypeGet = null;
        java.lang.String viewModelUnlockTypeGet = null;
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetViewModel viewModel = mViewModel;
        java.lang.String viewModelStartTypeGet = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.String viewModelLockTypeGet = null;

        // 0x7ff covers all 11 bits; if none is set, no field is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x713 is start (0x1), stop (0x2), lock (0x10) and unlock (0x100) plus the model
            // (0x200) and full invalidation (0x400). A change to any one of the four reads all
            // four, because ivAllSwitch needs them together. For example, startType.set sets 0x1,
            // so this group runs and ivAllSwitch (0x713) and ivStartSwitch (0x601) are updated,
            // while the lock (0x610), stop (0x602) and unlock (0x700) setters are skipped.
            if ((dirtyFlags & 0x713L) != 0) {

                    // read viewModel.startType
                    java.lang.String viewModelStartTypeViewModelStartTypeGet = null;
                    androidx.databinding.ObservableField<java.lang.String> viewModelStartType = null;
                    // read viewModel.stopType
                    java.lang.String viewModelStopTypeViewModelStopTypeGet = null;
                    androidx.databinding.ObservableField<java.lang.String> viewModelStopType = null;
                    // read viewModel.lockType
                    java.lang.String viewModelLockTypeViewModelLockTypeGet = null;
                    androidx.databinding.ObservableField<java.lang.String> viewModelLockType = null;
                    // read viewModel.unlockType
                    java.lang.String viewModelUnlockTypeViewModelUnlockTypeGet = null;
                    androidx.databinding.ObservableField<java.lang.String> viewModelUnlockType = null;

                // A null model leaves all four observables null, so the reads below are skipped
                // and null strings reach the setters.
                if (viewModel != null) {
                    // read viewModel.startType
                    viewModelStartType = viewModel.startType;
                    // read viewModel.stopType
                    viewModelStopType = viewModel.stopType;
                    // read viewModel.lockType
                    viewModelLockType = viewModel.lockType;
                    // read viewModel.unlockType
                    viewModelUnlockType = viewModel.unlockType;
                }
                // Ties each observable to its local field id so that a later set comes back
                // through onFieldChange with that id; passing null removes any earlier
                // registration for the id.
                updateRegistration(0, viewModelStartType);
                updateRegistration(1, viewModelStopType);
                updateRegistration(4, viewModelLockType);
                updateRegistration(8, viewModelUnlockType);


                if (viewModelStartType != null) {
                    // read viewModel.startType.get()
                    viewModelStartTypeViewModelStartTypeGet = viewModelStartType.get();
                }
                if (viewModelStopType != null) {
                    // read viewModel.stopType.get()
                    viewModelStopTypeViewModelStopTypeGet = viewModelStopType.get();
                }
                if (viewModelLockType != null) {
                    // read viewModel.lockType.get()
                    viewModelLockTypeViewModelLockTypeGet = viewModelLockType.get();
                }
                if (viewModelUnlockType != null) {
                    // read viewModel.unlockType.get()
                    viewModelUnlockTypeViewModelUnlockTypeGet = viewModelUnlockType.get();
                }

                    viewModelStartTypeGet = viewModelStartTypeViewModelStartTypeGet;
                    viewModelStopTypeGet = viewModelStopTypeViewModelStopTypeGet;
                    viewModelLockTypeGet = viewModelLockTypeViewModelLockTypeGet;
                    viewModelUnlockTypeGet = viewModelUnlockTypeViewModelUnlockTypeGet;
            }
            // 0x604 covers isBleLogin, the model and full invalidation. The Boolean stays boxed,
            // so it may reach setBleLoginViewVis as null.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.isBleLogin
                    java.lang.Boolean viewModelIsBleLoginViewModelIsBleLoginGet = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;

                if (viewModel != null) {
                    // read viewModel.isBleLogin
                    viewModelIsBleLogin = viewModel.isBleLogin;
                }
                updateRegistration(2, viewModelIsBleLogin);


                if (viewModelIsBleLogin != null) {
                    // read viewModel.isBleLogin.get()
                    viewModelIsBleLoginViewModelIsBleLoginGet = viewModelIsBleLogin.get();
                }

                    viewModelIsBleLoginGet = viewModelIsBleLoginViewModelIsBleLoginGet;
            }
            // 0x608 covers soundType; safeUnbox turns a null Boolean, from a missing model or an
            // unset value, into false.
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.soundType
                    java.lang.Boolean viewModelSoundTypeGet = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;

                if (viewModel != null) {
                    // read viewModel.soundType
                    viewModelSoundType = viewModel.soundType;
                }
                updateRegistration(3, viewModelSoundType);


                if (viewModelSoundType != null) {
                    // read viewModel.soundType.get()
                    viewModelSoundTypeGet = viewModelSoundType.get();
                }


                    // read safe_unbox(viewModel.soundType.get())
                    viewModelIsQgjSoundTypeOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundTypeGet);
            }
            // 0x620 covers inductionType, which is read on its own because only ivInductionSwitch
            // uses it.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.inductionType
                    java.lang.String viewModelInductionTypeViewModelInductionTypeGet = null;
                    androidx.databinding.ObservableField<java.lang.String> viewModelInductionType = null;

                if (viewModel != null) {
                    // read viewModel.inductionType
                    viewModelInductionType = viewModel.inductionType;
                }
                updateRegistration(5, viewModelInductionType);


                if (viewModelInductionType != null) {
                    // read viewModel.inductionType.get()
                    viewModelInductionTypeViewModelInductionTypeGet = viewModelInductionType.get();
                }

                    viewModelInductionTypeGet = viewModelInductionTypeViewModelInductionTypeGet;
            }
            // 0x6c0 joins isTempleInduction (0x40) and isCushionInduction (0x80) with the model
            // and invalidation bits. Both are read together because clTem's visibility takes both
            // values, so a change to either re-reads both.
            if ((dirtyFlags & 0x6c0L) != 0) {

                    // read viewModel.isTempleInduction
                    java.lang.Integer viewModelIsTempleInductionViewModelIsTempleInductionGet = null;
                    // read viewModel.isCushionInduction
                    java.lang.Integer viewModelIsCushionInductionViewModelIsCushionInductionGet = null;
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelIsTempleInduction = null;
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelIsCushionInduction = null;

                if (viewModel != null) {
                    // read viewModel.isTempleInduction
                    viewModelIsTempleInduction = viewModel.isTempleInduction;
                    // read viewModel.isCushionInduction
                    viewModelIsCushionInduction = viewModel.isCushionInduction;
                }
                updateRegistration(6, viewModelIsTempleInduction);
                updateRegistration(7, viewModelIsCushionInduction);


                if (viewModelIsTempleInduction != null) {
                    // read viewModel.isTempleInduction.get()
                    viewModelIsTempleInductionViewModelIsTempleInductionGet = viewModelIsTempleInduction.get();
                }
                if (viewModelIsCushionInduction != null) {
                    // read viewModel.isCushionInduction.get()
                    viewModelIsCushionInductionViewModelIsCushionInductionGet = viewModelIsCushionInduction.get();
                }

                    viewModelIsTempleInductionGet = viewModelIsTempleInductionViewModelIsTempleInductionGet;
                    viewModelIsCushionInductionGet = viewModelIsCushionInductionViewModelIsCushionInductionGet;
            }
        }
        // Both Integers are passed boxed and may be null.
        if ((dirtyFlags & 0x6c0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setVisForInteger(this.clTem, viewModelIsCushionInductionGet, viewModelIsTempleInductionGet);
        }
        // Only a full invalidation attaches listeners. They hold this binding rather than the
        // model, so a new model does not need them attached again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ivAllSwitch.setOnClickListener(mCallback481);
            this.ivBack.setOnClickListener(mCallback473);
            this.ivInductionSwitch.setOnClickListener(mCallback475);
            this.ivLockSwitch.setOnClickListener(mCallback479);
            this.ivSoundSwitch.setOnClickListener(mCallback474);
            this.ivStartSwitch.setOnClickListener(mCallback477);
            this.ivStopSwitch.setOnClickListener(mCallback478);
            this.ivUnlockSwitch.setOnClickListener(mCallback480);
            this.tvSoundTitle.setOnClickListener(mCallback476);
        }
        // ivAllSwitch gets all four type strings in one call, as read by the 0x713 group.
        if ((dirtyFlags & 0x713L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setC39SoundType(this.ivAllSwitch, viewModelStartTypeGet, viewModelStopTypeGet, viewModelLockTypeGet, viewModelUnlockTypeGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setC39IVSettingSoundType(this.ivInductionSwitch, viewModelInductionTypeGet);
        }
        // ivLockSwitch, ivStartSwitch, ivStopSwitch and ivUnlockSwitch each follow their own bit,
        // so changing one type string updates only that switch and ivAllSwitch.
        if ((dirtyFlags & 0x610L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setC39IVSettingSoundType(this.ivLockSwitch, viewModelLockTypeGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, viewModelIsQgjSoundTypeOn);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setC39IVSettingSoundType(this.ivStartSwitch, viewModelStartTypeGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setC39IVSettingSoundType(this.ivStopSwitch, viewModelStopTypeGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setC39IVSettingSoundType(this.ivUnlockSwitch, viewModelUnlockTypeGet);
        }
        // Both views get the same isBleLogin value.
        if ((dirtyFlags & 0x604L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView12, viewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView5, viewModelIsBleLoginGet);
        }
    }
    /**
     * Every source id from 1 to 9 takes the same path, so the model's onClick has to tell the nine
     * views apart by the View it receives. An id outside that range does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no model set, the click is dropped silently.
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
        flag 0 (0x1L): viewModel.startType
        flag 1 (0x2L): viewModel.stopType
        flag 2 (0x4L): viewModel.isBleLogin
        flag 3 (0x8L): viewModel.soundType
        flag 4 (0x10L): viewModel.lockType
        flag 5 (0x20L): viewModel.inductionType
        flag 6 (0x40L): viewModel.isTempleInduction
        flag 7 (0x80L): viewModel.isCushionInduction
        flag 8 (0x100L): viewModel.unlockType
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
