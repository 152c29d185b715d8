/*
 * Binds the firmware-update screen's views to an UpdateListData item and a
 * BbFirmwareUpdateViewModel, and tracks what has changed in a bit mask of dirty flags. Setters and
 * observable callbacks each OR in a bit and request a rebind. executeBindings then takes and
 * clears the mask under the lock and refreshes only the views whose inputs are marked. The view
 * model's progress and modelStatus observables are registered at local field ids 0 and 1, so their
 * changes come back through onFieldChange. Sixteen click listeners, each carrying its own id, all
 * end in _internalCallbackOnClick, which passes the clicked view to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Dirty bits used throughout: 0x1 progress changed, 0x2 modelStatus changed, 0x4 data set, 0x8
 * view model set, 0x10 full rebind from invalidateAll. Implementing the Listener interface lets
 * one method serve every click listener below.
 */
public class ActivityBeuozbFirmwareUpdateBindingImpl extends ActivityBeuozbFirmwareUpdateBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 22, 23 and 24 of the bindings array, so mapBindings finds
        // these views by id; the constructor reads them back at exactly those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_alarm_ble, 22);
        sViewsWithIds.put(R.id.tv_up_tip, 23);
        sViewsWithIds.put(R.id.iv_battery_bg, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    // listeners
    private final android.view.View.OnClickListener mIvBgTopListener;
    /**
     * Each listener is final and created once in the constructor; it is attached to its view only
     * in the 0x10 pass of executeBindings.
     */
    private final android.view.View.OnClickListener mIvBackListener;
    private final android.view.View.OnClickListener mTvTitleTipListener;
    private final android.view.View.OnClickListener mIvUpListener;
    private final android.view.View.OnClickListener mTvTitleListener;
    private final android.view.View.OnClickListener mTvUpdateListener;
    private final android.view.View.OnClickListener mTvTitleUnconnectBleListener;
    private final android.view.View.OnClickListener mTvTitleUnconnectBleContentListener;
    private final android.view.View.OnClickListener mTvTitleUpdateInListener;
    private final android.view.View.OnClickListener mTvTitleUpdateInContentListener;
    private final android.view.View.OnClickListener mTvTitleSuccListener;
    private final android.view.View.OnClickListener mTvTitleSuccContentListener;
    private final android.view.View.OnClickListener mTvTitleSuccBackListener;
    private final android.view.View.OnClickListener mTvTitleFaildListener;
    private final android.view.View.OnClickListener mTvTitleFaildContentListener;
    private final android.view.View.OnClickListener mTvTitleFaildBackListener;

    public ActivityBeuozbFirmwareUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 25 must cover the highest slot used, 24, because the constructor indexes
        // bindings[0] through bindings[24].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityBeuozbFirmwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding may register, matching
        // updateRegistration ids 0 (progress) and 1 (modelStatus). The casts must follow the
        // parameter order of the base constructor, or views would be stored in the wrong fields.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The layout tags were needed only so mapBindings could place each view in the array;
        // clearing them leaves each bound view with a null tag.
        this.clLocationEvbikeBg.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivUp.setTag(null);
        // Slot 0, the root ConstraintLayout, is held only in this class and is not passed to the
        // base constructor.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.rlPb.setTag(null);
        this.tvBatterySurplus.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFaild.setTag(null);
        this.tvTitleFaildBack.setTag(null);
        this.tvTitleFaildContent.setTag(null);
        this.tvTitleSucc.setTag(null);
        this.tvTitleSuccBack.setTag(null);
        this.tvTitleSuccContent.setTag(null);
        this.tvTitleTip.setTag(null);
        this.tvTitleUnconnectBle.setTag(null);
        this.tvTitleUnconnectBleContent.setTag(null);
        this.tvTitleUpdateIn.setTag(null);
        this.tvTitleUpdateInContent.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvVersion.setTag(null);
        // Stores this binding on the root view so that a later lookup for the same view returns
        // this instance rather than creating a new one.
        setRootTag(root);
        // listeners
        mTvTitleUpdateInListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        // Each listener gets a distinct id from 1 to 16: 1 ivBgTop, 2 ivBack, 3 tvTitleTip, 4
        // ivUp, 5 tvTitle, 6 tvUpdate, 7 and 8 the two unconnect views, 9 and 10 the update-in
        // views, 11 to 13 the success views, 14 to 16 the failed views. The order of creation does
        // not matter.
        mTvTitleListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mTvTitleSuccBackListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mIvBgTopListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mTvTitleUpdateInContentListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mTvUpdateListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mIvBackListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mTvTitleFaildListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mTvTitleSuccListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mTvTitleUnconnectBleListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mTvTitleFaildContentListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mTvTitleTipListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mTvTitleUnconnectBleContentListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mIvUpListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mTvTitleFaildBackListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mTvTitleSuccContentListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        // Must run after every listener field is assigned, because the first binding pass attaches
        // those listeners to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the all-ones starting value
                // with 0x10 alone, and since 0x10 is inside every mask tested in executeBindings
                // (0x14, 0x1b, 0x19, 0x1a, 0x10), the next pass refreshes everything.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it inline, so several changes made before
        // the next frame share a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, when the mask still holds its all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 106 are routed to setData and setViewModel, the same ids those setters report
        // through notifyPropertyChanged. A value of the wrong type for its id throws
        // ClassCastException, while null passes the cast. Any other id changes nothing and returns
        // false.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is covered only by mask 0x14 in executeBindings, so a new data item
            // refreshes tvContent and tvVersion and leaves the view-model views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside masks 0x1b, 0x19 and 0x1a, so a new view model makes the next pass
            // re-read both observables and move both registrations to the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for progress and 1 for
        // modelStatus. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        // ObservableField reports each set as a change of BR._all, so this is the branch a
        // progress update takes. Returning true tells the base class to schedule a rebind with bit
        // 0x1 set.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
        // The same as the progress handler, except that it sets bit 0x2, which selects the
        // modelStatus block and the adapter calls.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets fresh bits and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVersionName = null;
        java.lang.String dataRemark = null;
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData data = mData;
        // safeUnbox turns a null Integer into 0, so a missing view model or a null progress value
        // sets the progress to 0.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0;
        com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;

        // 0x14 is data (0x4) plus full rebind (0x10). Example: after only setData the flags are
        // 0x4; 0x4 & 0x14 is nonzero, so this block runs, while 0x4 & 0x1b is 0, so the view-model
        // block is skipped.
        if ((dirtyFlags & 0x14L) != 0) {



                // With null data both strings stay null, and the two text views are then set to
                // null text.
                if (data != null) {
                    // read Data.versionName
                    dataVersionName = data.getVersionName();
                    // read Data.remark
                    dataRemark = data.getRemark();
                }
        }
        // 0x1b joins progress (0x1), modelStatus (0x2), view model (0x8) and full rebind (0x10),
        // so this block is skipped when only data changed.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is progress, view model and full rebind. Example: a progress change alone gives
            // flags 0x1; 0x1 & 0x19 is nonzero, so progress is re-read, while 0x1 & 0x1a is 0, so
            // modelStatus and its adapters are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Runs even when the view model is null. It moves the slot-0 listener to the
                // current observable and drops the one on any earlier view model; passing null
                // just unregisters.
                updateRegistration(0, viewModelProgress);


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.progress.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            // 0x1a is modelStatus, view model and full rebind, the same mask that later gates the
            // adapter calls that use this value.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.modelStatus
                    viewModelModelStatus = viewModel.modelStatus;
                }
                // Registers modelStatus at slot 1, whose changes come back through onFieldChange
                // as bit 0x2.
                updateRegistration(1, viewModelModelStatus);


                // modelStatus is kept as an Integer and not unboxed, so a missing view model or a
                // null status reaches the adapters as null and not as 0.
                if (viewModelModelStatus != null) {
                    // read ViewModel.modelStatus.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet = viewModelModelStatus.get();
                }
            }
        }

        // The third argument groups the views: 0 for clLocationEvbikeBg and tvTitle, 1 for the
        // unconnect pair, 2 for the update-in pair, 3 for the success views and 4 for the failed
        // views. ivUp and rlPb use their own adapters, which take only the status.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.clLocationEvbikeBg, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateTopIcon(this.ivUp, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaRelativeLayout(this.rlPb, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaild, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaildBack, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaildContent, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSucc, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccBack, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccContent, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBle, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBleContent, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateIn, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateInContent, androidxDatabindingViewDataBindingSafeUnboxViewModelModelStatusGet, 2);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after a
        // full invalidate, not on data changes. They need no refresh because each click reads
        // mViewModel when it happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mIvBackListener);
            this.ivBgTop.setOnClickListener(mIvBgTopListener);
            this.ivUp.setOnClickListener(mIvUpListener);
            this.tvTitle.setOnClickListener(mTvTitleListener);
            this.tvTitleFaild.setOnClickListener(mTvTitleFaildListener);
            this.tvTitleFaildBack.setOnClickListener(mTvTitleFaildBackListener);
            this.tvTitleFaildContent.setOnClickListener(mTvTitleFaildContentListener);
            this.tvTitleSucc.setOnClickListener(mTvTitleSuccListener);
            this.tvTitleSuccBack.setOnClickListener(mTvTitleSuccBackListener);
            this.tvTitleSuccContent.setOnClickListener(mTvTitleSuccContentListener);
            this.tvTitleTip.setOnClickListener(mTvTitleTipListener);
            this.tvTitleUnconnectBle.setOnClickListener(mTvTitleUnconnectBleListener);
            this.tvTitleUnconnectBleContent.setOnClickListener(mTvTitleUnconnectBleContentListener);
            this.tvTitleUpdateIn.setOnClickListener(mTvTitleUpdateInListener);
            this.tvTitleUpdateInContent.setOnClickListener(mTvTitleUpdateInContentListener);
            this.tvUpdate.setOnClickListener(mTvUpdateListener);
        }
        // Uses the unboxed progress, which is 0 when the view model or its value is null.
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvBatterySurplus.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        }
        // The remark goes to tvContent and the version name to tvVersion. Both are null when data
        // is null.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, dataVersionName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case from 1 to 16 does the same thing: it reads mViewModel once into a local and,
        // if that is non-null, calls onClick with the clicked view. The view model must tell the
        // views apart by the view itself. Clicks made while no view model is set are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Uses the local copy, so a setViewModel(null) on another thread between the
                    // null check and this call cannot cause a NullPointerException.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from tvTitleFaildBack and is the highest id. A listener built with any
            // id outside 1 to 16 would match no case and do nothing.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel viewModel = mViewModel;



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
