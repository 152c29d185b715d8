/*
 * Binds the activity_intelligence_control_search_before layout to an
 * IntelligenceControlSearchBeforeViewModel through two observable strings and seven click
 * listeners. executeBindings sets viewModel.tipStr as tvTip's text and passes
 * viewModel.searchTypeStr to ViewAdapter in fourteen calls over thirteen views. Each click on
 * ivBgTop, ivBack, tvScan, tvTip, tvTipBle, tvSearchAgain or tvScanAgain goes to the view model's
 * single onClick with the clicked view. Four dirty bits in mDirtyFlags, kept under the binding's
 * lock, choose which steps a pass runs, so a change to one string only touches the views that use
 * it. Both strings are registered as observed fields, and their changes return through
 * onFieldChange.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIntelligenceControlSearchBeforeBindingImpl extends ActivityIntelligenceControlSearchBeforeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id alone, so
        // mapBindings finds all 17 slots through layout tags, which is why the constructor clears
        // the tag on every one of them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback368;
    /**
     * Together with mCallback368 above, there are seven listeners, one per clickable view; each is
     * created once in the constructor with its own source id and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback366;
    private final android.view.View.OnClickListener mCallback372;
    private final android.view.View.OnClickListener mCallback370;
    private final android.view.View.OnClickListener mCallback369;
    private final android.view.View.OnClickListener mCallback367;
    private final android.view.View.OnClickListener mCallback371;

    public ActivityIntelligenceControlSearchBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 and the sixteen child views in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIntelligenceControlSearchBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed field slots: 0 for tipStr and 1 for searchTypeStr, as
        // used by updateRegistration and onFieldChange. Slot numbers do not follow parameter
        // order, for example ivBack is slot 2 and ivBgTop is slot 1.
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
        // Records this binding on its root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback368 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback366 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback372 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback370 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback369 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback367 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback371 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // Called only after all fields and listeners are assigned, so the pass it schedules finds
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 alone gives a full pass. It lies in both masks 0xd and 0xe, so both
                // strings are reread, registered and applied. It is also the only flag that
                // attaches the seven listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the four flags is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 is taken, as the view model; other ids return false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel ViewModel) {
        // Stored before flag 0x4 is raised, so the pass reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe but not in 0x8, so a new view model rereads, re-registers
            // and reapplies both strings. The listeners stay as they are, since they read
            // mViewModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for tipStr, 1 for searchTypeStr;
        // the object is that registered ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only a whole-object change (fieldId 0) raises a flag; returning true lets the base class
        // schedule a rebind, and false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: tipStr.set(...) raises 0x1, and 0x1 & 0xd is 1 while 0x1 & 0xe is
                    // 0, so the next pass rereads tipStr and updates tvTip but skips every
                    // ViewAdapter call.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: 0x2 & 0xe is 2 while 0x2 & 0xd is 0, so only the ViewAdapter calls
                    // rerun and tvTip is left alone.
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so flags raised by a change during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // Locals start as null, so a missing view model or field passes null on to
        // updateRegistration, ViewAdapter and setText rather than being dereferenced here.
        java.lang.String viewModelSearchTypeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
        java.lang.String viewModelTipStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

        // 0xf is the union of all four flags, so both reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers tipStr (0x1), the view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipStr
                        viewModelTipStr = viewModel.tipStr;
                    }
                    // Runs even when the field is null, keeping slot 0 pointed at the current view
                    // model's tipStr so its changes reach onFieldChange.
                    updateRegistration(0, viewModelTipStr);

                    if (viewModelTipStr != null) {
                        // read viewModel.tipStr.get()
                        viewModelTipStrGet = viewModelTipStr.get();
                    }
            }
            // 0xe covers searchTypeStr (0x2), the view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Slot 1, the searchTypeStr counterpart of slot 0.
                    updateRegistration(1, viewModelSearchTypeStr);

                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
        }
        // Listeners are set only on full invalidation; a later view model needs no reattachment
        // because each click reads mViewModel.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback367);
            this.ivBgTop.setOnClickListener(mCallback366);
            this.tvScan.setOnClickListener(mCallback368);
            this.tvScanAgain.setOnClickListener(mCallback372);
            this.tvSearchAgain.setOnClickListener(mCallback371);
            this.tvTip.setOnClickListener(mCallback369);
            this.tvTipBle.setOnClickListener(mCallback370);
        }
        // Every call gets the same search-type string, so all these views follow that one value;
        // tvFaildTip gets two calls, one named for visibility and one for its text.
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
        // A tip string that is null because the view model or field is missing reaches setText as
        // null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: copy mViewModel into a local, ignore the click if it is
        // null, and otherwise call onClick with the clicked view. The view model must tell the
        // seven sources apart by that view, since sourceId is not passed on.
        switch(sourceId) {
            // Source 3, tvScan.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy means a concurrent setViewModel(null) cannot cause a null
                // dereference between this check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1, ivBgTop.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7, tvScanAgain.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5, tvTipBle.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4, tvTip.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2, ivBack.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6, tvSearchAgain.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;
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
