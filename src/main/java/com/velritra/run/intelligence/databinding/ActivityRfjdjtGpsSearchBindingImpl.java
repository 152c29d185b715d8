/*
 * Connects the views of one layout to an RfjdjtGpsSearchViewModel. The view model's tipStr field
 * supplies the tvTip text. Its searchTypeStr field is handed to ViewAdapter in thirteen calls that
 * update the other views. Seven click listeners pass taps to the view model's onClick. Setting the
 * view model, a change in either field, or a full invalidation sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears those bits and updates only the views
 * they cover.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityRfjdjtGpsSearchBindingImpl extends ActivityRfjdjtGpsSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout declares no included bindings and no views that are mapped
        // only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback825;
    private final android.view.View.OnClickListener mCallback823;
    private final android.view.View.OnClickListener mCallback827;
    private final android.view.View.OnClickListener mCallback822;
    private final android.view.View.OnClickListener mCallback826;
    private final android.view.View.OnClickListener mCallback824;
    private final android.view.View.OnClickListener mCallback828;

    public ActivityRfjdjtGpsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observable slots this binding registers: 0 for tipStr and 1 for
     * searchTypeStr, matching the cases in onFieldChange. The array indices must follow the parent
     * constructor's parameter order; a wrong index between two views of the same type would still
     * compile and run, but it would bind the wrong view.
     */
    private ActivityRfjdjtGpsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags used to locate these views are no longer needed once the views sit in
        // the array, so each one is cleared.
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
        mCallback825 = new OnClickListener(this, 4);
        // Source ids pair with views in executeBindings as follows: 1 ivBgTop, 2 ivBack, 3 tvScan,
        // 4 tvTip, 5 tvTipBle, 6 tvSearchAgain, 7 tvScanAgain. The listeners must exist before
        // invalidateAll so that the first pass can attach them.
        mCallback823 = new OnClickListener(this, 2);
        mCallback827 = new OnClickListener(this, 6);
        mCallback822 = new OnClickListener(this, 1);
        mCallback826 = new OnClickListener(this, 5);
        mCallback824 = new OnClickListener(this, 3);
        mCallback828 = new OnClickListener(this, 7);
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x8 instead of OR-ing it in: the 0xd and 0xe masks both include 0x8,
     * so this one bit already forces every field read, registration and listener to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 106, the id that setViewModel reports, is accepted; any other id returns
     * false and leaves the binding unchanged. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x4 so the next pass reads the new one. 0x4 is in
     * both the 0xd and 0xe masks, so both fields are re-read and re-registered, but the listeners
     * are left alone. Passing null is allowed; it drops both field registrations on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true asks the base class to
     * schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableField reports when its value is set. It marks bit 0x1, which
     * only the 0xd mask covers, so only the tip text is redone; other ids return false and trigger
     * nothing.
     */
    private boolean onChangeViewModelTipStr(ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are 0x1 for the tip field, 0x2 for the search-type field, 0x4 for a new view model
     * and 0x8 for a full refresh. Mask 0xd is 0x1|0x4|0x8 and mask 0xe is 0x2|0x4|0x8; 0xf means
     * anything at all is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a change that lands during this
        // pass sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipStrGet = null;
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTypeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: tipStr.set(...) leaves dirty at 0x1. 0x1 & 0xd is non-zero, so the tip
            // is read; 0x1 & 0xe is 0, so the ViewAdapter calls are skipped; 0x8 is clear, so the
            // listeners are not reattached.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipStr
                        viewModelTipStr = viewModel.tipStr;
                    }
                    // Runs even when the view model is null, so passing null unregisters the field
                    // held by the previous view model, and that field's later changes no longer
                    // reach this binding.
                    updateRegistration(0, viewModelTipStr);


                    if (viewModelTipStr != null) {
                        // read viewModel.tipStr.get()
                        viewModelTipStrGet = viewModelTipStr.get();
                    }
            }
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
        // Listeners are attached only on a full refresh. They are final and read mViewModel when
        // clicked, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback823);
            this.ivBgTop.setOnClickListener(mCallback822);
            this.tvScan.setOnClickListener(mCallback824);
            this.tvScanAgain.setOnClickListener(mCallback828);
            this.tvSearchAgain.setOnClickListener(mCallback827);
            this.tvTip.setOnClickListener(mCallback825);
            this.tvTipBle.setOnClickListener(mCallback826);
        }
        // Every view below receives the same searchTypeStr value, which is null when there is no
        // view model or the field holds null. tvFaildTip is passed to two different adapter
        // methods.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.ivTvNoDeviceFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.rvDevice, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.tvFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvIntelligenceControlSearchConnectFaildStr(this.tvFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.tvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindScanViewVis(this.tvScan, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvScanAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setAddGpsScanTip(this.tvScanDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvSearchAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvTipBle, viewModelSearchTypeStrGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven source ids do the same thing: they forward the clicked view to the view
        // model's onClick, so onClick must tell the views apart by the View it receives. A click
        // while no view model is set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel viewModel = mViewModel;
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
