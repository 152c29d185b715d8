/*
 * Binds the sound-effect settings screen layout to a BbSoundEffectSetViewModel. It finds the
 * layout's views, observes five ObservableFields on the view model, and passes their values to
 * ViewAdapter helpers that set icons and visibility. Setters and field-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * and re-reads only the fields whose bits are set. Six click listeners, each tagged with a source
 * id, go through _internalCallbackOnClick to the view model's single onClick method.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated OnClickListener.Listener so each per-view listener built in the
 * constructor calls back into this binding with its own source id.
 */
public class ActivityBbSoundEffectSetBindingImpl extends ActivityBbSoundEffectSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to slots 16 through 26 of the
     * 27-slot bindings array, so they can be handed to the base class by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sound_volume, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sensitive_set_time, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_ble, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sound, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sound, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sound_tip, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_sound_set, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_custom_set_title, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_custom, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l2, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 4 and 8 have no field in the base class; their visibility follows
     * isBleLogin and, for slot 8, isGps as well.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback257;
    /**
     * Each listener carries the source id set in the constructor: 1 ivBack, 2 clSoundVolume, 3
     * tvSoundVolumeTitle, 4 ivSoundSwitch, 5 ivAdd, 6 tvAdd.
     */
    private final android.view.View.OnClickListener mCallback253;
    private final android.view.View.OnClickListener mCallback258;
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback255;
    private final android.view.View.OnClickListener mCallback256;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 27-slot array, which the private constructor then
     * casts slot by slot.
     */
    public ActivityBbSoundEffectSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBbSoundEffectSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching localFieldId 0 to 4 in updateRegistration
        // and onFieldChange; the views are matched to the base constructor's parameters by
        // position only.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[26]
            );
        // Clears the tags on views that mapBindings located by tag, so those markers do not stay
        // on the views.
        this.clSoundVolume.setTag(null);
        this.ivAdd.setTag(null);
        this.ivBack.setTag(null);
        this.ivSoundBle.setTag(null);
        this.ivSoundFg.setTag(null);
        this.ivSoundSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.rvEffect.setTag(null);
        this.rvMsg.setTag(null);
        this.tvAdd.setTag(null);
        this.tvEffect.setTag(null);
        this.tvEffectFail.setTag(null);
        this.tvNo.setTag(null);
        this.tvSoundVolumeTitle.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback257 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback253 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback258 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback254 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback255 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback256 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x40, which every mask in executeBindings includes, so the first pass reads all
        // five fields and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 alone already selects every
                // block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the same id setViewModel announces; any other id leaves the binding unchanged and
        // returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so the next pass re-reads and re-registers all five
            // fields of the new model; it is not in the 0x40 listener mask, so listeners are not
            // attached again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isGps, 1 listViewGone, 2
        // isBleLogin, 3 soundType, 4 soundViewGone; other ids return false, which schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGps((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelListViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSoundType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSoundViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGps(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsGps, int fieldId) {
        // Only a whole-object change (BR._all, the id an ObservableField reports on set) marks bit
        // 0x1; returning true asks the base class to schedule a rebind.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListViewGone, int fieldId) {
        // Marks 0x2, which drives the rvMsg, tvAdd and tvNo updates.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        // Marks 0x4; because of the shared 0x65 block, this also re-reads isGps.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundType, int fieldId) {
        // Marks 0x8, which drives only the ivSoundSwitch icon.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundViewGone, int fieldId) {
        // Marks 0x10, which drives rvEffect, tvEffect and tvEffectFail.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use, so a change arriving
        // mid-pass sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once; if it is null, every value stays null or false, and those
        // defaults are still passed to the adapters below.
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
        java.lang.Integer viewModelIsGpsGet = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.Boolean viewModelListViewGoneGet = null;
        boolean notViewModelListViewGone = false;
        boolean viewModelSoundTypeGet = false;
        java.lang.Boolean viewModelSoundViewGoneGet = null;
        boolean notViewModelSoundViewGone = false;

        // Bits: 0x1 isGps, 0x2 listViewGone, 0x4 isBleLogin, 0x8 soundType, 0x10 soundViewGone,
        // 0x20 new view model, 0x40 full invalidation; 0x7f is all of them.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x65 is 0x40|0x20|0x4|0x1; isGps and isBleLogin are read together because
            // mboundView8 needs both, so bit 0x4 alone still re-reads isGps.
            if ((dirtyFlags & 0x65L) != 0) {

                    // read viewModel.isGps
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
                    // read viewModel.isBleLogin
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
                if (viewModel != null) {
                    viewModelIsGps = viewModel.isGps;
                    viewModelIsBleLogin = viewModel.isBleLogin;
                }

                    // Points slots 0 and 2 at the current fields so their later changes reach
                    // onFieldChange; a null field leaves the slot without an observer.
                    updateRegistration(0, viewModelIsGps);
                    updateRegistration(2, viewModelIsBleLogin);

                    // read viewModel.isGps.get()
                    viewModelIsGpsGet = viewModelIsGps != null ? viewModelIsGps.get() : null;
                    // read viewModel.isBleLogin.get()
                    viewModelIsBleLoginGet = viewModelIsBleLogin != null ? viewModelIsBleLogin.get() : null;
            }

            // 0x62 is 0x40|0x20|0x2; safeUnbox maps null to false, so a missing listViewGone gives
            // notViewModelListViewGone true, and listViewGone true sends true to rvMsg but false
            // to tvAdd and tvNo.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.listViewGone
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelListViewGone = null;
                if (viewModel != null) {
                    viewModelListViewGone = viewModel.listViewGone;
                }

                    updateRegistration(1, viewModelListViewGone);

                    // read viewModel.listViewGone.get()
                    viewModelListViewGoneGet = viewModelListViewGone != null ? viewModelListViewGone.get() : null;
                    // read !safeUnbox(viewModel.listViewGone.get())
                    notViewModelListViewGone = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelListViewGoneGet);
            }

            // 0x68 is 0x40|0x20|0x8; the value is unboxed at once, so a null field or model yields
            // primitive false.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.soundType
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;
                if (viewModel != null) {
                    viewModelSoundType = viewModel.soundType;
                }

                    updateRegistration(3, viewModelSoundType);

                    // read safeUnbox(viewModel.soundType.get())
                    viewModelSoundTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundType != null ? viewModelSoundType.get() : null);
            }

            // 0x70 is 0x40|0x20|0x10; like listViewGone, rvEffect gets the raw value while
            // tvEffect and tvEffectFail get its unboxed negation.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.soundViewGone
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundViewGone = null;
                if (viewModel != null) {
                    viewModelSoundViewGone = viewModel.soundViewGone;
                }

                    updateRegistration(4, viewModelSoundViewGone);

                    // read viewModel.soundViewGone.get()
                    viewModelSoundViewGoneGet = viewModelSoundViewGone != null ? viewModelSoundViewGone.get() : null;
                    // read !safeUnbox(viewModel.soundViewGone.get())
                    notViewModelSoundViewGone = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundViewGoneGet);
            }
        }
        // Only the constructor's full invalidation attaches listeners; they read mViewModel at
        // click time, so a model swap needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clSoundVolume.setOnClickListener(this.mCallback254);
            this.ivAdd.setOnClickListener(this.mCallback257);
            this.ivBack.setOnClickListener(this.mCallback253);
            this.ivSoundSwitch.setOnClickListener(this.mCallback256);
            this.tvAdd.setOnClickListener(this.mCallback258);
            this.tvSoundVolumeTitle.setOnClickListener(this.mCallback255);
        }
        // 0x61 is a subset of 0x65, so viewModelIsGpsGet was read above whenever this runs; both
        // icons get the same value.
        if ((dirtyFlags & 0x61L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundBle, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundFg, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, viewModelSoundTypeGet);
        }
        // 0x64 is also a subset of 0x65, so viewModelIsBleLoginGet is current here.
        if ((dirtyFlags & 0x64L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView4, viewModelIsBleLoginGet);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVisWithGps(this.mboundView8, viewModelIsBleLoginGet, viewModelIsGpsGet);
        }
        // The list and its two texts get opposite values from soundViewGone.
        if ((dirtyFlags & 0x70L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvEffect, viewModelSoundViewGoneGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffect, notViewModelSoundViewGone);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffectFail, notViewModelSoundViewGone);
        }
        // Same pattern as above, driven by listViewGone.
        if ((dirtyFlags & 0x62L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvMsg, viewModelListViewGoneGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvAdd, notViewModelListViewGone);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvNo, notViewModelListViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id calls the same viewModel.onClick with the clicked view, so the model
        // must tell views apart itself; clicks while mViewModel is null are dropped.
        switch(sourceId) {
            // Source 5 is ivAdd.
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is ivBack.
            case 1: {
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is tvAdd.
            case 6: {
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is clSoundVolume.
            case 2: {
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is tvSoundVolumeTitle.
            case 3: {
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is ivSoundSwitch.
            case 4: {
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
