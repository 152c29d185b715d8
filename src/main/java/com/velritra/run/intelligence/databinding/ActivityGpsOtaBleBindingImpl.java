/*
 * Mirrors three observable fields of GpsOtaBleViewModel (progress, upgradeStr and modelStatus)
 * into the OTA screen's views, and sends clicks on the back icon and the back-home text to the
 * view model's onClick. The shared state is mDirtyFlags, a bitmask guarded by synchronized(this):
 * setters and field-change callbacks set bits and request a rebind, and executeBindings takes a
 * snapshot of the mask, clears it, and then updates only the views whose bits are set. The
 * constructor maps views from the layout into an array, clears their tags, creates the listeners
 * and calls invalidateAll, so the first pass binds everything.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityGpsOtaBleBindingImpl extends ActivityGpsOtaBleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by tag. Slots 9, 10 and 11 become ivBgTop, tvTitleTip and ivBatteryBg in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 9);
        sViewsWithIds.put(R.id.tv_title_tip, 10);
        sViewsWithIds.put(R.id.iv_battery_bg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback764;
    /**
     * The two listeners carry source ids 1 and 2, which _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback765;

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityGpsOtaBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, indices 0 to 11, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGpsOtaBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches slots 0 to 2, which executeBindings registers for
        // progress, upgradeStr and modelStatus.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags used to locate views during mapping leaves those views with no tag.
        this.ivBack.setTag(null);
        this.ivUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPb.setTag(null);
        this.tvBackHome.setTag(null);
        this.tvBatterySurplus.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFaildContent.setTag(null);
        // Stores this binding on the root, so that a later bind on the same view can return it
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback764 = new OnClickListener(this, 1);
        mCallback765 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Each mask in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c) contains 0x10, so this single bit makes every section run, including
                // listener attachment, which tests 0x10 alone.
                mDirtyFlags = 0x10L;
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
        // Only variable id 114 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble.GpsOtaBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble.GpsOtaBleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model makes executeBindings
            // re-read all three fields and move the observers to them. The listeners are not
            // attached again, because that step checks only 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Informs anything observing this binding that the variable with id 114 has changed.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for progress, 1 for upgradeStr,
        // 2 for modelStatus. Returning true tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpgradeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        // fieldId 0 means the field's whole value changed; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelUpgradeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        java.lang.Integer viewModelProgressJavaLangObjectNullBoolean0 = null;
        com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble.GpsOtaBleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;
        java.lang.Integer viewModelModelStatusJavaLangObjectNullBoolean0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpgradeStr = null;
        java.lang.String viewModelUpgradeStrJavaLangObjectNullBoolean0 = null;
        // Stays 0 unless the progress section runs.
        int viewModelProgressJavaLangObjectNullBooleanUnboxViewModelProgressJavaLangObjectNullBoolean0 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change only to progress sets mask 0x1. This block runs, the 0x1a and 0x1c
            // blocks are skipped, and only the ProgressBar is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.progress
                    viewModelProgress = (viewModel != null) ? viewModel.getProgress() : null;
                    // updateRegistration moves the observer on slot 0 to the current field, or
                    // drops it when the field is null, so a replaced model's old field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelProgress);


                    // read viewModel.progress.get()
                    viewModelProgressJavaLangObjectNullBoolean0 = (viewModelProgress != null) ? viewModelProgress.get() : null;
                    // safeUnbox turns a null Integer into 0, so a missing model or an empty field
                    // sets the progress to 0.
                    viewModelProgressJavaLangObjectNullBooleanUnboxViewModelProgressJavaLangObjectNullBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressJavaLangObjectNullBoolean0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.upgradeStr
                    viewModelUpgradeStr = (viewModel != null) ? viewModel.getUpgradeStr() : null;
                    updateRegistration(1, viewModelUpgradeStr);


                    // read viewModel.upgradeStr.get()
                    viewModelUpgradeStrJavaLangObjectNullBoolean0 = (viewModelUpgradeStr != null) ? viewModelUpgradeStr.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.modelStatus
                    viewModelModelStatus = (viewModel != null) ? viewModel.getModelStatus() : null;
                    updateRegistration(2, viewModelModelStatus);


                    // read viewModel.modelStatus.get()
                    viewModelModelStatusJavaLangObjectNullBoolean0 = (viewModelModelStatus != null) ? viewModelModelStatus.get() : null;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidate. The click handler reads mViewModel when the
            // click happens, so the listeners do not need to be attached again when the model
            // changes.
            this.ivBack.setOnClickListener(mCallback764);
            this.tvBackHome.setOnClickListener(mCallback765);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // All five adapters receive the same boxed modelStatus, which may be null when the
            // model or the field is absent.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateTopIcon(this.ivUp, viewModelModelStatusJavaLangObjectNullBoolean0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaRelativeLayout(this.rlPb, viewModelModelStatusJavaLangObjectNullBoolean0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaBackHome(this.tvBackHome, viewModelModelStatusJavaLangObjectNullBoolean0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaContent(this.tvContent, viewModelModelStatusJavaLangObjectNullBoolean0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaTitle(this.tvTitle, viewModelModelStatusJavaLangObjectNullBoolean0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for the same bits as the progress-reading block, so the unboxed value is
            // current here.
            this.tvBatterySurplus.setProgress(viewModelProgressJavaLangObjectNullBooleanUnboxViewModelProgressJavaLangObjectNullBoolean0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null upgradeStr, for example when there is no view model, is passed on to setText
            // as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFaildContent, viewModelUpgradeStrJavaLangObjectNullBoolean0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble.GpsOtaBleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Both sources call the same onClick; the view passed in is the only thing that tells
            // them apart.
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble.GpsOtaBleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.upgradeStr
        flag 2 (0x4L): viewModel.modelStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
