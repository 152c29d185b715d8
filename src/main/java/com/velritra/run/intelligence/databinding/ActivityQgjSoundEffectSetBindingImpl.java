/*
 * Binds the sound-effect settings layout to a QgjSoundEffectSetViewModel, keeping view visibility,
 * images and click handling in step with the model. The constructor locates the views through
 * mapBindings and clears their tags. It then creates six click listeners, each carrying a source
 * id from 1 to 6, and schedules a first full bind. A 64-bit dirty mask records what changed: one
 * bit for each of five observable fields, one for the view model and one for a full invalidation.
 * executeBindings clears the mask, re-reads only the affected fields and passes their values to
 * ViewAdapter; clicks are forwarded to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityQgjSoundEffectSetBindingImpl extends ActivityQgjSoundEffectSetBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to pass to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to slots 16 to 26 of the bindings array; slots 0 to 15 hold the views
     * that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 16);
        sViewsWithIds.put(R.id.iv_sound_volume, 17);
        sViewsWithIds.put(R.id.tv_sensitive_set_time, 18);
        sViewsWithIds.put(R.id.cl_ble, 19);
        sViewsWithIds.put(R.id.iv_sound, 20);
        sViewsWithIds.put(R.id.tv_sound, 21);
        sViewsWithIds.put(R.id.tv_sound_tip, 22);
        sViewsWithIds.put(R.id.cl_sound_set, 23);
        sViewsWithIds.put(R.id.tv_custom_set_title, 24);
        sViewsWithIds.put(R.id.cl_custom, 25);
        sViewsWithIds.put(R.id.v_l2, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two plain Views have no field in the base class, so this class keeps them itself;
     * their visibility follows isBleLogin, and mboundView8 also follows isGps.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final View.OnClickListener mCallback855;
    private final View.OnClickListener mCallback859;
    private final View.OnClickListener mCallback860;
    private final View.OnClickListener mCallback856;
    private final View.OnClickListener mCallback857;
    private final View.OnClickListener mCallback858;

    public ActivityQgjSoundEffectSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 is the size of the bindings array, covering indices 0 to 26 from both tagged
        // views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityQgjSoundEffectSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, which gives one observable slot for each of ids 0 to 4
        // handled in onFieldChange.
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
        // The tags were only needed to find the views during mapBindings, so they are cleared once
        // each view is in its field.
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
        // Links the root view to this binding so that DataBindingUtil.getBinding can find the
        // binding from the view.
        setRootTag(root);
        // listeners
        mCallback855 = new OnClickListener(this, 1);
        // The ids do not follow the field-name order: 855 to 860 map to ids 1, 5, 6, 2, 3, 4 in
        // this order, so a listener's number says nothing about its id.
        mCallback859 = new OnClickListener(this, 5);
        mCallback860 = new OnClickListener(this, 6);
        mCallback856 = new OnClickListener(this, 2);
        mCallback857 = new OnClickListener(this, 3);
        mCallback858 = new OnClickListener(this, 4);
        // Runs last, after all listeners exist, because the full bind it schedules attaches them
        // to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x40, so this one bit makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending; this binding has no included child bindings to
        // ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 106 (viewModel) belongs to this layout; any other id returns false so
        // the caller knows it was not applied.
        boolean variableSet = true;
        // 106: viewModel variable id
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0x65, 0x62, 0x68, 0x70), so a new view model
            // makes all its fields be read and registered again in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each slot sets its own dirty
        // bit, from 0x1 for slot 0 to 0x10 for slot 4.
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
        // ObservableField.set reports fieldId 0 for the whole value, so only that id marks the
        // field dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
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
    private boolean onChangeViewModelSoundViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundViewGone, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing the mask under the lock means a change made during the bind sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIsGpsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.Boolean viewModelListViewGoneGet = null;
        boolean viewModelSoundViewGoneInverse = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsGps = null;
        boolean viewModelSoundTypeInverse = false;
        java.lang.Boolean viewModelSoundViewGoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelListViewGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundViewGone = null;
        boolean viewModelListViewGoneInverse = false;
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundType = null;
        java.lang.Boolean viewModelSoundTypeGet = null;

        // 0x7f covers all seven flag bits; a pass with only unrelated bits set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x65 is isGps, isBleLogin, viewModel and invalidateAll; the two fields are read
            // together because mboundView8 needs both values.
            if ((dirtyFlags & 0x65L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isGps
                    viewModelIsGps = viewModel.isGps;
                    // read viewModel.isBleLogin
                    viewModelIsBleLogin = viewModel.isBleLogin;
                }
                // updateRegistration moves the slot's listener from the old observable to the new
                // one; with a null view model it gets null and the slot stops listening.
                updateRegistration(0, viewModelIsGps);
                updateRegistration(2, viewModelIsBleLogin);


                // If an observable is null its value stays null, and ViewAdapter receives null.
                if (viewModelIsGps != null) {
                    // read viewModel.isGps.get()
                    viewModelIsGpsGet = viewModelIsGps.get();
                }
                if (viewModelIsBleLogin != null) {
                    // read viewModel.isBleLogin.get()
                    viewModelIsBleLoginGet = viewModelIsBleLogin.get();
                }
            }
            // safeUnbox turns a null Boolean into false; for example, a null listViewGone gives
            // null for rvMsg but true as the inverse for tvAdd and tvNo.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listViewGone
                    viewModelListViewGone = viewModel.listViewGone;
                }
                updateRegistration(1, viewModelListViewGone);


                if (viewModelListViewGone != null) {
                    // read viewModel.listViewGone.get()
                    viewModelListViewGoneGet = viewModelListViewGone.get();
                }


                // read !ViewModelListViewGone.get()
                viewModelListViewGoneInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelListViewGoneGet);
            }
            // viewModelSoundTypeInverse is set to the unboxed soundType itself, with no negation;
            // a null value gives false.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.soundType
                    viewModelSoundType = viewModel.soundType;
                }
                updateRegistration(3, viewModelSoundType);


                if (viewModelSoundType != null) {
                    // read viewModel.soundType.get()
                    viewModelSoundTypeGet = viewModelSoundType.get();
                }


                // read safeUnbox(viewModel.soundType.get())
                viewModelSoundTypeInverse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundTypeGet);
            }
            // Unlike soundType, this value is negated: soundViewGone true gives rvEffect true and
            // the inverse false for tvEffect and tvEffectFail.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.soundViewGone
                    viewModelSoundViewGone = viewModel.soundViewGone;
                }
                updateRegistration(4, viewModelSoundViewGone);


                if (viewModelSoundViewGone != null) {
                    // read viewModel.soundViewGone.get()
                    viewModelSoundViewGoneGet = viewModelSoundViewGone.get();
                }


                // read !ViewModelSoundViewGone.get()
                viewModelSoundViewGoneInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundViewGoneGet);
            }
        }
        // Only a full invalidation attaches the click listeners; they are final and never change,
        // so later passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clSoundVolume.setOnClickListener(mCallback856);
            this.ivAdd.setOnClickListener(mCallback859);
            this.ivBack.setOnClickListener(mCallback855);
            this.ivSoundSwitch.setOnClickListener(mCallback858);
            this.tvAdd.setOnClickListener(mCallback860);
            this.tvSoundVolumeTitle.setOnClickListener(mCallback857);
        }
        // 0x61 leaves out isBleLogin, so both images are refreshed only on a change to isGps, the
        // view model or a full invalidation, and both get the same value.
        if ((dirtyFlags & 0x61L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundBle, viewModelIsGpsGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingFourGIV(this.ivSoundFg, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSoundSwitch, viewModelSoundTypeInverse);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView4, viewModelIsBleLoginGet);
        }
        // mboundView8 reads both fields, so its mask 0x65 combines the isGps mask 0x61 and the
        // isBleLogin mask 0x64.
        if ((dirtyFlags & 0x65L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVisWithGps(this.mboundView8, viewModelIsBleLoginGet, viewModelIsGpsGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvEffect, viewModelSoundViewGoneGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffect, viewModelSoundViewGoneInverse);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffectFail, viewModelSoundViewGoneInverse);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvMsg, viewModelListViewGoneGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvAdd, viewModelListViewGoneInverse);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvNo, viewModelListViewGoneInverse);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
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
        flag 1 (0x2L): viewModel.listViewGone
        flag 2 (0x4L): viewModel.isBleLogin
        flag 3 (0x8L): viewModel.soundType
        flag 4 (0x10L): viewModel.soundViewGone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
