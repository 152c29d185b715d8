/*
 * Concrete binding for the GPS search and scan layout. The constructor maps the root's 16 views
 * into an array and passes them to the base class. It then clears their tags, creates seven click
 * callbacks with source ids 1 to 7, and calls invalidateAll to schedule the first pass. Dirty bits
 * record what changed: 0x1 for tipStr, 0x2 for searchTypeStr, 0x4 for a new view model, and 0x8
 * for a full bind. executeBindings reads and clears those bits, re-subscribes to the model's two
 * observable strings, and pushes their values into the views. Every click is forwarded to the
 * model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBeuozbGpsSearchScanBindingImpl extends ActivityBeuozbGpsSearchScanBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings finds every view through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback413;
    @Nullable
    private final android.view.View.OnClickListener mCallback415;
    @Nullable
    private final android.view.View.OnClickListener mCallback411;
    @Nullable
    private final android.view.View.OnClickListener mCallback417;
    @Nullable
    private final android.view.View.OnClickListener mCallback412;
    @Nullable
    private final android.view.View.OnClickListener mCallback414;
    @Nullable
    private final android.view.View.OnClickListener mCallback416;
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll narrows
     * the flags to 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityBeuozbGpsSearchScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array; slot 0 is the root ConstraintLayout and slots 1 to
        // 15 are the views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBeuozbGpsSearchScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes tipStr and slot 1 observes searchTypeStr,
        // matching the cases in onFieldChange.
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
        // Clearing the tags removes the markers that mapBindings used to locate each view.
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
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback413 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback415 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback411 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback417 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback412 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback414 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback416 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask tested in executeBindings (0xf, 0xd, 0xe and 0x8),
                // so the next pass re-reads both fields and attaches the listeners.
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
        // Only id 106 is handled; any other id returns false so the caller knows this binding has
        // no such variable.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new model makes both observable fields be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for tipStr and 1 for
        // searchTypeStr.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only fieldId 0, the notification sent for the whole field, marks tipStr dirty; any other
        // id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // Same rule as for tipStr, but it sets bit 0x2 so that only the searchTypeStr-driven views
        // are refreshed.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipStrGet = null;
        java.lang.String viewModelSearchTypeStrGet = null;
        com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 combined. For example, tipStr.set raises 0x1: 0x1 & 0xd is
            // non-zero but 0x1 & 0xe is zero, so only tvTip's text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;

                    if (viewModel != null) {
                        // read viewModel.tipStr
                        viewModelTipStr = viewModel.tipStr;
                    }
                    // Moves the slot-0 listener to the current field, or drops it when the model
                    // or field is null, so a replaced model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelTipStr);

                    if (viewModelTipStr != null) {
                        viewModelTipStrGet = viewModelTipStr.get();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2 combined, so searchTypeStr is re-read on a full bind, on a
            // model change, or when it changes itself.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    updateRegistration(1, viewModelSearchTypeStr);

                    if (viewModelSearchTypeStr != null) {
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
        }
        // The listeners are attached only on a full bind; they are fixed objects that read
        // mViewModel at click time, so a model change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback412);
            this.ivBgTop.setOnClickListener(mCallback411);
            this.tvScan.setOnClickListener(mCallback413);
            this.tvScanAgain.setOnClickListener(mCallback417);
            this.tvSearchAgain.setOnClickListener(mCallback416);
            this.tvTip.setOnClickListener(mCallback414);
            this.tvTipBle.setOnClickListener(mCallback415);
        }
        // Every view here gets the same string, which is null when the model or field is null;
        // each ViewAdapter method decides that view's visibility or text from it.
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

            // tipStr is bound only to tvTip's text, and only when bits 0x8, 0x4 or 0x1 were set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven ids share one branch, so the view model tells the clicks apart only by the
        // View argument it receives.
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
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // When no model is set the click is silently dropped.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
