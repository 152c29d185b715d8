/*
 * Binds the sound settings screen layout to a QgjSoundSetV2ViewModel through Android data binding.
 * Three observable fields of the view model (seek progress, the sound-view-gone flag and seek
 * type) are watched through local field slots 0 to 2. A change in one of them sets a bit in
 * mDirtyFlags and schedules executeBindings. That method reads the current values and pushes them
 * only into the views whose bits are set. Clicks on the back icon and on the two sound-all texts
 * go through numbered callbacks to the view model's onClick, and mDirtyFlags is read and changed
 * under the instance lock.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

/**
 * Implements the callback Listener so the OnClickListener objects built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ActivityQgjSoundSetV2BindingImpl extends ActivityQgjSoundSetV2Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 9 to 16 of the bindings
        // array so mapBindings can place them. Slots 0 to 8 hold the root and the views whose
        // layout tags are cleared in the constructor.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback126;
    /**
     * Source ids: mCallback125 is 1 (ivBack), mCallback126 is 2 (tvSoundAll1) and mCallback127 is
     * 3 (tvSoundAll2). The id picks the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback125;

    public ActivityQgjSoundSetV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 17-slot array (indices 0 to 16), which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityQgjSoundSetV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields and must match the slot ids 0, 1 and 2 used
        // by updateRegistration and onFieldChange. The array indices must agree with sViewsWithIds
        // and with the layout tags.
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
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback126 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback127 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback125 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x20 so the first pass binds every expression and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9: bean, 106: viewModel
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean Bean) {
        // Only stores the bean. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mBean.
        this.mBean = Bean;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel ViewModel) {
        // Bit 0x10 is in every mask except the listener check, so all view-model-derived views are
        // rebound and the observable fields are re-registered on the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 106 (viewModel) changed before the
        // rebind is scheduled.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Any other slot returns false,
        // meaning the change is not handled here.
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
        // fieldId 0 means the whole ObservableField changed, and other property ids are ignored.
        // Example: seekProgress.set(42) lands here and sets 0x1, and the true result makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSoundViewGone, int fieldId) {
        // Bit 0x2 feeds only mask 0x32, so a visibility change touches rvVolume, tvEffect and
        // tvEffectFail but not the seek bar or the tip text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeekType, int fieldId) {
        // Bit 0x4 is in mask 0x35 but not in 0x31, so a seek-type change redraws seekVolume and
        // leaves the tvTipNumber text alone.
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
        // Bit legend: 0x1 is seekProgress, 0x2 soundViewGone, 0x4 seekType, 0x10 viewModel and
        // 0x20 a full rebind.
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSeekTypeGet = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSeekProgress = null;
        java.lang.Boolean viewModelSoundViewGone = null;
        java.lang.String stringValueOfViewModelSeekProgress = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekProgress1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSoundViewGone1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSeekType = null;
        boolean viewModelSeekTypeGet1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone1 = false;

        // 0x37 is 0x1, 0x2, 0x4, 0x10 and 0x20 combined, meaning any change that needs a value
        // read from the view model.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x35 groups seek progress, seek type, the view model and full invalidation. Both
            // fields are read together because setQgjIVSettingTouch needs both.
            if ((dirtyFlags & 0x35L) != 0) {

                // With a null view model the field references stay null. The following
                // updateRegistration calls then drop earlier listeners, and the values fall back
                // to null and false.
                if (viewModel != null) {
                    // read viewModel.seekProgress
                    viewModelSeekProgress1 = viewModel.seekProgress;
                    // read viewModel.seekType
                    viewModelSeekType = viewModel.seekType;
                }
                // Registration is refreshed on each pass so the listeners follow whichever
                // ObservableField instance the current view model holds.
                updateRegistration(0, viewModelSeekProgress1);
                updateRegistration(2, viewModelSeekType);


                if (viewModelSeekProgress1 != null) {
                    // read viewModel.seekProgress.get()
                    viewModelSeekProgress = viewModelSeekProgress1.get();
                }
                if (viewModelSeekType != null) {
                    // read viewModel.seekType.get()
                    viewModelSeekTypeGet = viewModelSeekType.get();
                }


                // The text is built only when 0x1, 0x10 or 0x20 is set. For example, Integer 42
                // becomes the string 42.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read ("") + (viewModel.seekProgress.get())
                    stringValueOfViewModelSeekProgress = ("") + (viewModelSeekProgress);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.seekType.get())
                viewModelSeekTypeGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekTypeGet);
            }
            // 0x32 covers the visibility flag plus a view-model change and full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.soundViewGone
                    viewModelSoundViewGone1 = viewModel.soundViewGone;
                }
                updateRegistration(1, viewModelSoundViewGone1);


                if (viewModelSoundViewGone1 != null) {
                    // read viewModel.soundViewGone.get()
                    viewModelSoundViewGone = viewModelSoundViewGone1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundViewGone.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundViewGone);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundViewGone.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone1;
            }
        }
        // Only invalidateAll sets 0x20, so listeners are attached on the first pass and after each
        // full invalidation, never on an ordinary field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback125);
            this.tvSoundAll1.setOnClickListener(mCallback126);
            this.tvSoundAll2.setOnClickListener(mCallback127);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // rvVolume gets the negated null-safe value, so null becomes false and then true.
            // tvEffect and tvEffectFail get the raw Boolean, which may be null. For a non-null
            // value, the list and the two texts receive opposite arguments.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvVolume, androidxDatabindingViewDataBindingSafeUnboxViewModelSoundViewGone1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffect, viewModelSoundViewGone);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvEffectFail, viewModelSoundViewGone);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Seek type arrives unboxed, with null turned into false. Progress is passed boxed and
            // may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingTouch(this.seekVolume, viewModelSeekTypeGet1, viewModelSeekProgress);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipNumber, stringValueOfViewModelSeekProgress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. All three branches call
        // the same onClick with the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel viewModel = mViewModel;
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
}
