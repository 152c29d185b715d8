/*
 * Binds a sound-settings screen to its view model. Three observable fields on the view model drive
 * a seek control, a number label, and whether a list and two text views are shown, while three
 * views pass their clicks to the view model. Changes arrive through onFieldChange or setViewModel,
 * and each sets a bit in mDirtyFlags. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose masks match. The constructor creates the click
 * callbacks before calling invalidateAll, because the first binding pass attaches them.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBbSoundSetV2BindingImpl extends ActivityBbSoundSetV2Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so hasPendingBindings only has to check this binding's own
     * flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 9 to 16 of the 17-slot bindings array; these views are found by
        // id only and take no bound values, while slots 0 to 8 hold the tagged views that do.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_all, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip_tag, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hid_near, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hid_far, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_sound_volume, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sound_volume_title, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mSoundAll1ClickCallback;
    private final android.view.View.OnClickListener mSoundAll2ClickCallback;
    private final android.view.View.OnClickListener mBackClickCallback;

    public ActivityBbSoundSetV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array in which slot 0 is the root and the other slots
        // come from view tags or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBbSoundSetV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0, 1 and 2 used by
        // updateRegistration and onFieldChange; each cast must agree with the view type at that
        // slot or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.velritra.run.intelligence.view.MyProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags from the tagged views once the mapping has read them.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvVolume.setTag(null);
        this.seekVolume.setTag(null);
        this.tvEffect.setTag(null);
        this.tvEffectFail.setTag(null);
        this.tvSoundAll1.setTag(null);
        this.tvSoundAll2.setTag(null);
        this.tvTipNumber.setTag(null);
        setRootTag(root);
        // listeners
        mSoundAll1ClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mSoundAll2ClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mBackClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass only after the callbacks exist, since that pass attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; 0x20 is in every mask in
                // executeBindings, so this single bit makes every view rebind on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setBean and id 106 to setViewModel; any other id returns false so the
        // caller can tell this layout has no such variable.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean Bean) {
        // Only stores the reference; no dirty bit is set and no rebind is scheduled.
        this.mBean = Bean;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask, so a new view model makes the next pass reread
            // all three fields and move the registrations to the new instance's fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 106 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 seekProgress, 1 soundViewGone, 2
        // seekType); an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeekProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSoundViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSeekType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeekProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        // Field id 0 means the whole value of the ObservableField changed; other ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks seekProgress dirty, so the next pass runs the 0x35 and 0x31 branches:
                    // it rereads seekType as well and rewrites the number label, but leaves
                    // visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSeekProgressGet = null;
        java.lang.Boolean viewModelSoundViewGoneGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone = false;
        java.lang.String viewModelSeekProgressJavaLangObjectNull = null;
        java.lang.Boolean viewModelSeekTypeGet = null;
        boolean viewModelSoundViewGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSeekType = false;
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundViewGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSeekType = null;

        // 0x37 is the union of the two inner masks; 0x35 covers seekProgress, seekType, the view
        // model and the first pass, and 0x32 covers soundViewGone, the view model and the first
        // pass.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x35L) != 0) {

                        // With a null view model the field references stay null, so the
                        // registrations for slots 0 and 2 are cleared and both reads stay null.
                        if (viewModel != null) {
                            // read viewModel.seekProgress
                            viewModelSeekProgress = viewModel.seekProgress;
                            // read viewModel.seekType
                            viewModelSeekType = viewModel.seekType;
                        }
                        // Registering makes later changes to these fields call back into
                        // onFieldChange with slot 0 or slot 2.
                        updateRegistration(0, viewModelSeekProgress);
                        updateRegistration(2, viewModelSeekType);

                        if (viewModelSeekProgress != null) {
                            // read viewModel.seekProgress.get()
                            viewModelSeekProgressGet = viewModelSeekProgress.get();
                        }
                        if (viewModelSeekType != null) {
                            // read viewModel.seekType.get()
                            viewModelSeekTypeGet = viewModelSeekType.get();
                        }
                        // String concatenation turns the Integer into text, so a progress of 42
                        // becomes "42" and a null value becomes "null".
                        if ((dirtyFlags & 0x31L) != 0) {
                            viewModelSeekProgressJavaLangObjectNull = "" + viewModelSeekProgressGet;
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.seekType.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSeekType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekTypeGet);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.soundViewGone
                            viewModelSoundViewGone = viewModel.soundViewGone;
                        }
                        updateRegistration(1, viewModelSoundViewGone);

                        if (viewModelSoundViewGone != null) {
                            // read viewModel.soundViewGone.get()
                            viewModelSoundViewGoneGet = viewModelSoundViewGone.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundViewGone.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundViewGoneGet);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundViewGone.get())
                        viewModelSoundViewGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone = !androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone;
                }
        }
        // Listeners are attached only on the first pass, because the callback objects never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mBackClickCallback);
            this.tvSoundAll1.setOnClickListener(mSoundAll1ClickCallback);
            this.tvSoundAll2.setOnClickListener(mSoundAll2ClickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // rvVolume gets the negated unboxed flag while the two text views get the boxed value:
            // true gives false and true, and a null value gives true and null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvVolume, viewModelSoundViewGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffect, viewModelSoundViewGoneGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffectFail, viewModelSoundViewGoneGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Hands the adapter the unboxed seekType flag together with the boxed progress, which
            // may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingTouch(this.seekVolume, androidxDatabindingViewDataBindingSafeUnboxViewModelSeekType, viewModelSeekProgressGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipNumber, viewModelSeekProgressJavaLangObjectNull);
        }
    }
    /**
     * All three source ids behave alike: each passes the clicked view to the view model's onClick,
     * and with no view model set the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(view);
                }
                break;
            }
            case 1: {
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.seekProgress
        0x2L: viewModel.soundViewGone
        0x4L: viewModel.seekType
        0x10L: viewModel
        0x20L: initial binding (click listeners)
    flag mapping end*/
}
