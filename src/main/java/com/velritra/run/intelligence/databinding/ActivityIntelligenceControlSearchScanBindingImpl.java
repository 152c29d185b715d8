/*
 * Connects the scan-screen layout's seventeen mapped views to an
 * IntelligenceControlSearchScanViewModel. Setting the view model, or a change in its tipStr or
 * searchTypeStr observables, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * swaps the bits out to zero and refreshes only the views tied to the bits that were set. Seven
 * click listeners are built once in the constructor and attached only on a full invalidation. All
 * of them route through _internalCallbackOnClick to the view model's single onClick, passing the
 * tapped view. mDirtyFlags is the shared state, and it is read and written under the binding's own
 * lock.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIntelligenceControlSearchScanBindingImpl extends ActivityIntelligenceControlSearchScanBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views located by id
     * alone, so every mapped view is found through its binding tag by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback346;
    /**
     * Each listener wraps this binding with a fixed source id from 1 to 7, and the number in the
     * field name is not that id: mCallback342 carries 1 and mCallback348 carries 7.
     */
    private final android.view.View.OnClickListener mCallback348;
    private final android.view.View.OnClickListener mCallback342;
    private final android.view.View.OnClickListener mCallback344;
    private final android.view.View.OnClickListener mCallback347;
    private final android.view.View.OnClickListener mCallback343;
    private final android.view.View.OnClickListener mCallback345;

    public ActivityIntelligenceControlSearchScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of slots in the bindings array. Index 0 is the root ConstraintLayout,
        // and indices 1 to 16 are the other views, each used exactly once below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIntelligenceControlSearchScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally tracked observables, matching local field ids 0 (tipStr)
        // and 1 (searchTypeStr) used by onFieldChange and updateRegistration. Each cast must match
        // the widget actually at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed to locate the views during mapBindings; clearing them leaves
        // each view's tag free for other code.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivTvNoDeviceFaildTip.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevice.setTag(null);
        this.tvFaildTip.setTag(null);
        this.tvFindTip.setTag(null);
        this.tvFindTipD.setTag(null);
        this.tvNoDeviceTip.setTag(null);
        this.tvScan.setTag(null);
        this.tvScanAgain.setTag(null);
        this.tvScanDeviceTip.setTag(null);
        this.tvSearchAgain.setTag(null);
        this.tvTip.setTag(null);
        this.tvTipBle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback346 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback348 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback342 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback344 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback347 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback343 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback345 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view field and listener is assigned, because the rebind it
        // requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 alone is enough because the 0xd, 0xe and 0xf
                // masks in executeBindings all include it, so the next pass reads both
                // observables, refreshes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings; views are not touched until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit remains set, that is, between a change and the next
            // executeBindings, which zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0xd and 0xe masks, so a new view model re-reads tipStr
            // and searchTypeStr and moves both observable registrations to it. It is outside 0x8,
            // so the click listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding using the same id 106 that setVariable accepts.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration in executeBindings: 0 for
        // tipStr and 1 for searchTypeStr. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only fieldId 0 marks the tip dirty; any other property id reported by the same
        // observable returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // Same rule as for tipStr, but it sets bit 0x2, which only the 0xe mask tests. A
        // searchTypeStr change therefore refreshes the ViewAdapter calls and leaves tvTip alone.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipStrGet = null;
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        java.lang.String viewModelSearchTypeStrGet = null;

        // 0xf covers all four flag bits; when none are set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: a tipStr change, a new view model or a full
            // invalidation. After only a searchTypeStr change the flags are 0x2, and 0x2 & 0xd is
            // 0, so tipStr is neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipStr
                        viewModelTipStr = viewModel.tipStr;
                    }
                    // Runs even when the view model is null, which leaves viewModelTipStr null and
                    // drops the listener on any previously registered observable, so a replaced
                    // view model no longer triggers rebinds here.
                    updateRegistration(0, viewModelTipStr);


                    // A null view model or a null observable leaves viewModelTipStrGet null, and
                    // that null is what setText receives.
                    if (viewModelTipStr != null) {
                        // read viewModel.tipStr.get()
                        viewModelTipStrGet = viewModelTipStr.get();
                    }
            }
            // 0xe is bits 0x2, 0x4 and 0x8, the searchTypeStr counterpart of the 0xd block above,
            // with the same null handling.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    updateRegistration(1, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
        }
        // Only a full invalidation sets 0x8, so listeners are attached on the first pass and after
        // a later invalidateAll, not on view model or field changes. Source ids end up as ivBgTop
        // 1, ivBack 2, tvScan 3, tvTip 4, tvTipBle 5, tvSearchAgain 6 and tvScanAgain 7.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback343);
            this.ivBgTop.setOnClickListener(mCallback342);
            this.tvScan.setOnClickListener(mCallback344);
            this.tvScanAgain.setOnClickListener(mCallback348);
            this.tvSearchAgain.setOnClickListener(mCallback347);
            this.tvTip.setOnClickListener(mCallback345);
            this.tvTipBle.setOnClickListener(mCallback346);
        }
        // Every adapter receives the same searchTypeStr value, possibly null. Which views show for
        // which value is decided inside ViewAdapter, not here, and tvFaildTip gets both a
        // visibility call and a text call.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.ivTvNoDeviceFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.rvDevice, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.tvFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvIntelligenceControlSearchConnectFaildStr(this.tvFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTipD, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.tvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindScanViewVis(this.tvScan, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvScanAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setAddGpsScanTip(this.tvScanDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvSearchAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvTipBle, viewModelSearchTypeStrGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // tvTip is the only view fed from tipStr; its click listener, set under 0x8, is
            // unaffected by this text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven cases do the same thing: read the view model at click time and, if it is
        // non-null, forward the clicked view to its onClick. The view model must tell the controls
        // apart by the view it receives, and a click while no view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.tipStr
        flag 1 (0x2L): viewModel.searchTypeStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
