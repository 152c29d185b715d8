/*
 * Keeps the firmware update screen's views in step with an update record and a view model, and
 * routes sixteen view clicks to that view model. Four events each set a bit in mDirtyFlags and ask
 * for a rebind: setting the data, setting the view model, a change in modelStatus, and
 * invalidateAll. executeBindings takes and clears those bits under the lock, then redoes only the
 * groups whose mask matches. Text comes from the record, status-dependent views get the current
 * status through ViewAdapter, and click listeners are attached only on a full pass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback listener interface so that every click listener created below can report
 * back here with its own source id.
 */
public class ActivityQgjFirmwareUpdateBindingImpl extends ActivityQgjFirmwareUpdateBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 and 22 are filled by id. Nothing below binds, untags or adds a listener to
        // these two views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_alarm_ble, 21);
        sViewsWithIds.put(R.id.tv_up_tip, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Like mCallback7 above, each of these sixteen fields is a fixed listener built once in the
     * constructor. The number in its name is the source id it reports to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityQgjFirmwareUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots in total: slot 0 is the root, slots 1 to 20 are the views bound below, and
        // slots 21 and 22 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityQgjFirmwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single watched observable, modelStatus, registered in slot 0. The casts
        // follow the parent's parameter order, so clLocationEvbikeBg comes from slot 6 and ivBack
        // from slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags of the views that were mapped from slots 1 to 20. ivAlarmBle and tvUpTip
        // are left alone.
        this.clLocationEvbikeBg.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivUp.setTag(null);
        this.lavAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvSuccContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFaild.setTag(null);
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
        // Ties the root view to this binding so that a later lookup on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        // The listeners are built before invalidateAll below, so the first binding pass finds them
        // all assigned and can attach them.
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback9 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback15 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback6 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback14 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback10 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        // Replaces the all-ones starting value with 0x8. Every group mask in executeBindings
        // contains 0x8, so the first pass reads the text and the status and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x8 alone already selects every group, which
                // makes any other pending bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel) variable);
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
            // Bit 0x2 only matches mask 0xa, so a new record re-reads just the two texts and
            // leaves status views and listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 only matches mask 0xd, so a new view model causes modelStatus to be re-read
            // and re-registered, while the texts stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings fills through updateRegistration(0,
        // ...). No other slot is in use.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
        // Only fieldId 0 counts as a change: it sets 0x1 and returns true so that a rebind
        // follows. Any other id returns false and nothing is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A setter that runs during this pass then
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData data = mData;
        java.lang.String dataVersionName = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
        java.lang.String dataRemark = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;
        java.lang.Integer viewModelModelStatusGet = null;

        // Mask 0xa is the data bit 0x2 plus the full-pass bit 0x8. After setData alone, dirtyFlags
        // is 0x2: 0x2 & 0xa = 0x2, so the text is re-read; 0x2 & 0xd = 0, so status views are
        // skipped; 0x2 & 0x8 = 0, so listeners are not reattached.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null record, both strings stay null, and the text calls below then clear
                // the two texts.
                if (data != null) {
                    // read data.versionName
                    dataVersionName = data.getVersionName();
                    // read data.remark
                    dataRemark = data.getRemark();
                }
        }
        // Mask 0xd is modelStatus 0x1, viewModel 0x4 and full pass 0x8 combined. When modelStatus
        // changes alone, dirtyFlags is 0x1, so this block and the status views run and nothing
        // else does.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelStatus
                    viewModelModelStatus = viewModel.modelStatus;
                }
                // Registering on every pass moves the watch to the current view model's
                // observable. With no view model, null is passed, and no observable occupies slot
                // 0.
                updateRegistration(0, viewModelModelStatus);


                // If the view model or its observable is null, or the observable holds null,
                // viewModelModelStatusGet stays null, and that null is what every ViewAdapter call
                // below receives.
                if (viewModelModelStatus != null) {
                    // read viewModel.modelStatus.get()
                    viewModelModelStatusGet = viewModelModelStatus.get();
                }
        }
        // Uses the same mask as the read above, so the views are updated exactly when the status
        // was re-read. Each view gets the status plus a fixed number from 0 to 4, and views with
        // the same number form a group. ivUp goes through a separate top-icon call that gets only
        // the status.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.clLocationEvbikeBg, viewModelModelStatusGet, 0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateTopIcon(this.ivUp, viewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.lavAdd, viewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvSuccContent, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitle, viewModelModelStatusGet, 0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaild, viewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaildContent, viewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSucc, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccBack, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccContent, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBle, viewModelModelStatusGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBleContent, viewModelModelStatusGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateIn, viewModelModelStatusGet, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateInContent, viewModelModelStatusGet, 2);
        }
        // The listeners are fixed objects, so they are attached only when bit 0x8 is set. A new
        // record or view model reuses the listeners already in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback2);
            this.ivBgTop.setOnClickListener(mCallback1);
            this.ivUp.setOnClickListener(mCallback4);
            this.tvSuccContent.setOnClickListener(mCallback13);
            this.tvTitle.setOnClickListener(mCallback5);
            this.tvTitleFaild.setOnClickListener(mCallback15);
            this.tvTitleFaildContent.setOnClickListener(mCallback16);
            this.tvTitleSucc.setOnClickListener(mCallback11);
            this.tvTitleSuccBack.setOnClickListener(mCallback14);
            this.tvTitleSuccContent.setOnClickListener(mCallback12);
            this.tvTitleTip.setOnClickListener(mCallback3);
            this.tvTitleUnconnectBle.setOnClickListener(mCallback7);
            this.tvTitleUnconnectBleContent.setOnClickListener(mCallback8);
            this.tvTitleUpdateIn.setOnClickListener(mCallback9);
            this.tvTitleUpdateInContent.setOnClickListener(mCallback10);
            this.tvUpdate.setOnClickListener(mCallback6);
        }
        // The texts are updated on the same mask as the record was read, so a pass on the data bit
        // alone still refreshes both texts.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, dataVersionName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it reads mViewModel once and, if it is set, forwards the
        // clicked view to onClick. The source id only tells which view was tapped.
        switch(sourceId) {
            // Source 7 is tvTitleUnconnectBle.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click that comes before any view model is set is dropped.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is tvTitleTip.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 13 is tvSuccContent.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9 is tvTitleUpdateIn.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is tvTitle.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is ivBgTop.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 11 is tvTitleSucc.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 15 is tvTitleFaild.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is tvUpdate.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is ivBack.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 12 is tvTitleSuccContent.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 is tvTitleUnconnectBleContent.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is ivUp.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 16 is tvTitleFaildContent.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 14 is tvTitleSuccBack.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 10 is tvTitleUpdateInContent.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.modelStatus
        flag 1 (0x2L): data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
