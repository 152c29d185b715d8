/*
 * Keeps the firmware-upgrade screen's views in step with a FirmWareUpgradeControlFourGOtaViewModel
 * and routes its clicks back to that model. Pending work lives in mDirtyFlags: 0x1 for progress,
 * 0x2 for upgradeStr, 0x4 for modelStatus, 0x8 for a replaced model and 0x10 for a full refresh.
 * Observable callbacks, setViewModel and invalidateAll set bits and ask for a rebind.
 * executeBindings then takes and clears the bits under the lock, registers and reads only the
 * changed observables, and writes to the matching views. All four click listeners lead to the
 * model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityFirmWareUpgradeControlFourGOtaBindingImpl extends ActivityFirmWareUpgradeControlFourGOtaBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 holds the battery background view found by id; it takes no bound value and is
        // only passed on to the base constructor.
        sViewsWithIds.put(R.id.iv_battery_bg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback695;
    private final android.view.View.OnClickListener mCallback693;
    private final android.view.View.OnClickListener mCallback694;
    private final android.view.View.OnClickListener mCallback692;

    public ActivityFirmWareUpgradeControlFourGOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 12 indexed views of the root tree into an array that the
        // private constructor casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFirmWareUpgradeControlFourGOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observable table for local ids 0, 1 and 2; the indices choose each view
        // from the mapBindings array.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to find each view once the field holds it.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPb.setTag(null);
        this.tvBackHome.setTag(null);
        this.tvBatterySurplus.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFaildContent.setTag(null);
        this.tvTitleTip.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback695 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback693 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback694 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback692 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings attaches listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings tests (0x19, 0x1a, 0x1c, 0x1f),
                // so this single bit refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever some bit is set, i.e. a change is waiting for executeBindings.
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
        // Id 106 is the only variable handled; any other id is ignored and reported with false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlFourGOtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlFourGOtaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in masks 0x19, 0x1a and 0x1c, so swapping the model re-registers and
            // re-reads all three of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch key is the slot passed to updateRegistration (0 progress, 1 upgradeStr, 2
        // modelStatus); a true result makes the base class schedule a rebind.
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
        // Only field id 0, which ObservableField uses when its value is set, counts as a change;
        // other ids leave the flags alone.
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
        // Copying and zeroing under the lock lets changes arriving during this pass set new bits
        // for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelModelStatusGet = null;
        java.lang.String viewModelUpgradeStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        int viewModelProgressGetInt2 = 0;
        java.lang.Integer viewModelProgressGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpgradeStr = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlFourGOtaViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: an upgradeStr change gives 0x2; 0x2 & 0x19 is zero here, while 0x2 & 0x1a
            // is non-zero, so only the text branch below runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Runs even with no model, so passing null unhooks the old progress field;
                    // with a field, its later sets reach onFieldChange as local id 0.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet1 = viewModelProgress.get();
                    }


                    // read safeUnbox(viewModel.progress.get())
                    viewModelProgressGetInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet1);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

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
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelStatus
                        viewModelModelStatus = viewModel.modelStatus;
                    }
                    updateRegistration(2, viewModelModelStatus);


                    if (viewModelModelStatus != null) {
                        // read viewModel.modelStatus.get()
                        viewModelModelStatusGet = viewModelModelStatus.get();
                    }
            }
        }
        // The listener objects never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallback693);
            this.ivBgTop.setOnClickListener(mCallback692);
            this.tvBackHome.setOnClickListener(mCallback695);
            this.tvTitleTip.setOnClickListener(mCallback694);
        }
        // The five status-driven views share one Integer, passed to ViewAdapter even when it is
        // null.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateTopIcon(this.ivUp, viewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaRelativeLayout(this.rlPb, viewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaBackHome(this.tvBackHome, viewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaContent(this.tvContent, viewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareUpgradeControlFourGOtaTitle(this.tvTitle, viewModelModelStatusGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvBatterySurplus.setProgress(viewModelProgressGetInt2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Gets null if the model or its upgradeStr value is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFaildContent, viewModelUpgradeStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound click sources are handled
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlFourGOtaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Every source id lands in the same onClick with the clicked view, leaving the model
            // to tell views apart; clicks with no model set are dropped.
            viewModel.onClick(callbackArg_0);
        }
    }
    // dirtyFlag
    private  long mDirtyFlags = -1L;
}
