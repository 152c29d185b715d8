/*
 * Keeps the firmware-upgrade screen's views in step with a FirmWareUpgradeControlBleOtaViewModel
 * and sends the screen's clicks back to it. Each change is recorded as a bit in mDirtyFlags: 0x1,
 * 0x2 and 0x4 for the progress, upgradeStr and modelStatus observables, 0x8 for a new view model
 * and 0x10 for a full refresh. setViewModel, invalidateAll and the observable callbacks set bits
 * and request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose inputs changed. Four click listeners, made once in the constructor, all end
 * in the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityFirmWareUpgradeControlBleOtaBindingImpl extends ActivityFirmWareUpgradeControlBleOtaBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 11 is the slot where mapBindings places the battery background view, which has an
        // id but no bound expression, so it is only looked up and handed to the base constructor.
        sViewsWithIds.put(R.id.iv_battery_bg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback183;

    public ActivityFirmWareUpgradeControlBleOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of 12 slots, one per indexed view,
        // which the private constructor then casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFirmWareUpgradeControlBleOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding watches, matching local ids 0 to 2 used
        // by updateRegistration and onFieldChange; each array index picks one view from the slots
        // filled by mapBindings.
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
        // Clears the tag that mapBindings used to locate each view, now that the reference is held
        // in a field.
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
        // Stores this binding on the root view so it can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback184 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback182 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback185 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback183 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to attach the listeners and read every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own reaches every branch of executeBindings, since each mask tested
                // there (0x19, 0x1a, 0x1c and 0x1f) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change sets a bit until the next executeBindings clears them
        // all.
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
        // Only variable id 106 is accepted and routed to setViewModel; any other id leaves the
        // binding unchanged and returns false so the caller knows it was not applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlBleOtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlBleOtaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new model makes all three
            // value branches re-register and re-read its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for progress, 1 for upgradeStr,
        // 2 for modelStatus. Returning true tells the base class to schedule a rebind.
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
        // ObservableField reports a set with field id 0, the only id treated as a change here; any
        // other id returns false and causes no rebind.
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
        // Reading and zeroing the flags together under the lock means a change that arrives while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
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
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlBleOtaViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a progress change alone gives 0x1; 0x1 & 0x19 is non-zero while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only this branch and the progress bar update run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Runs even when viewModel is null, so passing null stops watching a previous
                    // model's field; otherwise later changes arrive in onFieldChange with local id
                    // 0.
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
        // Listeners are attached only on a full refresh, since the same four objects are used for
        // the binding's whole life.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallback183);
            this.ivBgTop.setOnClickListener(mCallback182);
            this.tvBackHome.setOnClickListener(mCallback185);
            this.tvTitleTip.setOnClickListener(mCallback184);
        }
        // All five views driven by modelStatus are updated together through ViewAdapter, each
        // receiving the same Integer, which is null when no model or value is set.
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
            // Receives null when the model or its upgradeStr value is missing.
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
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlBleOtaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // All four sources call the same onClick with the clicked view, so the view model has
            // to tell the views apart itself; with no model set the click is dropped.
            viewModel.onClick(callbackArg_0);
        }
    }
    // dirtyFlag
    private  long mDirtyFlags = -1L;
}
