/*
 * Binds the activity_battery_info_jlfbxw_ota views to a BatteryInfoJlfbxwOtaViewModel. The model's
 * observable progress drives the ProgressBar held in tvBatterySurplus, and its observable
 * upgradeStr sets the text of tvTitleFaildContent. Clicks on ivBack and tvTitleTip go to the
 * model's onClick. setViewModel and field-change notifications set bits in mDirtyFlags and request
 * a rebind; executeBindings takes and clears the bits and updates only the affected views. The
 * constructor maps views into slots, builds the two listeners and only then calls invalidateAll,
 * so the first pass has listeners to install.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBatteryInfoJlfbxwOtaBindingImpl extends ActivityBatteryInfoJlfbxwOtaBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 hold views found by resource id. The super call reads them back as ivUp
        // (5), tvTitle (6), rlPb (7), ivBatteryBg (8) and tvContent (9).
        sViewsWithIds.put(R.id.iv_up, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_pb, 7);
        sViewsWithIds.put(R.id.iv_battery_bg, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback245;
    /**
     * With mCallback245 these listeners carry source ids 1 and 2, which _internalCallbackOnClick
     * matches.
     */
    private final android.view.View.OnClickListener mCallback246;

    public ActivityBatteryInfoJlfbxwOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9. Slots 0 to 4 hold the root, ivBack (1),
        // tvTitleTip (2), tvTitleFaildContent (3) and tvBatterySurplus (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInfoJlfbxwOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched observable fields: slot 0 for progress and slot 1 for
        // upgradeStr.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatterySurplus.setTag(null);
        this.tvTitleFaildContent.setTag(null);
        this.tvTitleTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback246 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both masks 0xd and 0xe, so this one bit refreshes the progress
                // bar, the text and the click listeners.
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
        // Only id 106 is accepted; other ids return false without touching the model.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in both 0xd and 0xe, so both fields are re-read and their registrations
            // moved to the new model's fields. A null model binds progress 0 and null text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries an Integer field and slot 1 a String field, so these casts must follow
        // the order of the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpgradeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only field id 0 marks progress dirty (bit 0x1) and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelUpgradeStr, int fieldId) {
        // Follows the same rule as progress, but for upgradeStr, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change during this pass leaves
            // bits set for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressGet = 0;
        java.lang.String viewModelUpgradeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpgradeStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: after only progress changes, dirtyFlags is 0x1. 0x1 & 0xd is 1, so
                // progress is read and the bar updated, while 0x1 & 0xe is 0, so upgradeStr is
                // neither read nor re-applied.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // With no model this registers null, which drops the listener on the
                    // previously watched progress field.
                    updateRegistration(0, viewModelProgress);

                    // read viewModel.progress.get(), a missing value counts as 0
                    viewModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeStr
                        viewModelUpgradeStr = viewModel.upgradeStr;
                    }
                    updateRegistration(1, viewModelUpgradeStr);

                    if (viewModelUpgradeStr != null) {
                        // read viewModel.upgradeStr.get()
                        viewModelUpgradeStrGet = viewModelUpgradeStr.get();
                    }
                }
        }
        // Listeners are set only on a full refresh. They look up mViewModel on each click, so they
        // keep working across setViewModel calls.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback245);
            this.tvTitleTip.setOnClickListener(mCallback246);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs under the same 0xd mask as the read, so it never applies the default 0
            // left behind by a skipped read.
            this.tvBatterySurplus.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This is guarded by the same 0xe mask as the read, so the null starting value is
            // applied only when the read really ran.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFaildContent, viewModelUpgradeStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ivBack (1) and tvTitleTip (2) both forward the clicked view to the same onClick; with no
        // model set, the click is dropped.
        switch (sourceId) {
            case 1: {
                // viewModel
                com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.upgradeStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
