/*
 * Binds the search screen's views to an AltGpsSearchViewModel and refreshes them when its tipStr
 * or searchTypeStr observables change. The constructor unpacks fifteen views, builds seven click
 * listeners with ids 1 to 7 and forces a full first pass. setViewModel and the observable
 * callbacks add bits to mDirtyFlags under a lock. executeBindings clears those bits and uses masks
 * to decide which views to update. tipStr supplies tvTip's text and searchTypeStr drives twelve
 * ViewAdapter calls, while every click goes to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;

public class ActivityAltGpsSearchBindingImpl extends ActivityAltGpsSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, mapBindings has no included layouts or id-only views to resolve; all
     * views come from the numbered bindings slots.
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
    @NonNull
    private final android.view.View.OnClickListener mCallback87;
    @NonNull
    private final android.view.View.OnClickListener mCallback86;
    @NonNull
    private final android.view.View.OnClickListener mCallback84;
    @NonNull
    private final android.view.View.OnClickListener mCallback82;
    @NonNull
    private final android.view.View.OnClickListener mCallback88;
    @NonNull
    private final android.view.View.OnClickListener mCallback85;
    @NonNull
    private final android.view.View.OnClickListener mCallback83;

    public ActivityAltGpsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views are gathered into an array indexed 0 to 14 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAltGpsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count, 0 for tipStr and 1 for searchTypeStr; views must
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each captured view's tag is cleared now that a field holds it.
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
        this.tvSearchAgain.setTag(null);
        this.tvTip.setTag(null);
        this.tvTipBle.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback87 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback86 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback84 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback85 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed; 0x8 is inside both 0xd and 0xe, so every
                // branch runs regardless.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a recorded change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 106 is the only one handled; other ids return false, and an object of the
        // wrong type fails the cast.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchViewModel ViewModel) {
        // The model is stored before its bit is set so the scheduled pass sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so swapping the model refreshes and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is tipStr and slot 1 is searchTypeStr, as given to updateRegistration; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only BR._all counts as a change to tipStr; any other field id returns false without
        // touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // searchTypeStr follows the same rule and sets bit 0x2.
        if (fieldId == BR._all) {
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
            // Copying and clearing the bits together under the lock means a change made during
            // this pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipStrGet = null;
        java.lang.String viewModelSearchTypeStrGet = null;
        com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

        // 0xf is all four bits; nothing runs when dirtyFlags is zero.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines tipStr, viewModel and full-invalidate. Example: after setViewModel,
                // dirtyFlags is 0x4, 0x4 & 0xd is 0x4 and 0x4 & 0xe is 0x4, so both fields are
                // read.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipStr
                            viewModelTipStr = viewModel.tipStr;
                        }
                        // Points slot 0 at the current model's tipStr, or at null when there is no
                        // model, so its changes arrive in onFieldChange as id 0.
                        updateRegistration(0, viewModelTipStr);

                        if (viewModelTipStr != null) {
                            // read viewModel.tipStr.get()
                            viewModelTipStrGet = viewModelTipStr.get();
                        }
                }
                // 0xe combines searchTypeStr, viewModel and full-invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchTypeStr
                            viewModelSearchTypeStr = viewModel.searchTypeStr;
                        }
                        // Slot 1 tracks the current searchTypeStr the same way.
                        updateRegistration(1, viewModelSearchTypeStr);

                        if (viewModelSearchTypeStr != null) {
                            // read viewModel.searchTypeStr.get()
                            viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are fixed objects, so only a full invalidation (0x8) attaches them.
            this.ivBack.setOnClickListener(mCallback83);
            this.ivBgTop.setOnClickListener(mCallback82);
            this.tvScan.setOnClickListener(mCallback84);
            this.tvScanAgain.setOnClickListener(mCallback88);
            this.tvSearchAgain.setOnClickListener(mCallback87);
            this.tvTip.setOnClickListener(mCallback85);
            this.tvTipBle.setOnClickListener(mCallback86);
        }
        // All ViewAdapter calls below share one string, null when no model or field exists.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.ivTvNoDeviceFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.rvDevice, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.tvFaildTip, viewModelSearchTypeStrGet);
            // tvFaildTip gets both a visibility call and a text call from the same string.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvIntelligenceControlSearchConnectFaildStr(this.tvFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.tvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindScanViewVis(this.tvScan, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvScanAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvSearchAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvTipBle, viewModelSearchTypeStrGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // tvTip's text comes from tipStr, or null when there is no model or field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 7 all take one path, so the view model tells clicks apart by the View it
        // receives.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When no view model is set, the click is ignored.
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
