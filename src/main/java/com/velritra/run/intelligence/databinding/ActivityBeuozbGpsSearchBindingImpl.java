/*
 * Connects the activity_beuozb_gps_search layout to a BeuozbGpsSearchViewModel. tipStr feeds the
 * text of tvTip, searchTypeStr feeds thirteen ViewAdapter calls for visibility and text, and seven
 * views route clicks to the model's onClick. mDirtyFlags is the state shared by setViewModel, the
 * field callbacks and executeBindings. The first two OR in bits and request a rebind, and
 * executeBindings reads and clears them, then refreshes only the matching views. The constructor's
 * final invalidateAll is what makes the first pass attach listeners and read both fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as the Listener for the seven click wrappers, so their taps arrive at
 * _internalCallbackOnClick here.
 */
public class ActivityBeuozbGpsSearchBindingImpl extends ActivityBeuozbGpsSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither an include table nor an id-only view map is given to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvScanAgain;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvTipBle;
    @Nullable
    private final android.view.View.OnClickListener mCallbackIvBgTop;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvSearchAgain;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvScan;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvTip;
    @Nullable
    private final android.view.View.OnClickListener mCallbackIvBack;

    public ActivityBeuozbGpsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 16 slots from mapBindings. Slot 0 is the root ConstraintLayout and slots 1 to
        // 15 are the fifteen views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBeuozbGpsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ActivityBeuozbGpsSearchBinding's constructor,
        // from ivBack through tvTipBle. The 2 matches the two observed fields at ids 0 and 1.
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
        // Each bound view's tag is set to null after the view is mapped to its field.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivTvNoDeviceFaildTip.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        // The root is kept privately here, since the parent constructor takes no root layout
        // argument.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        // Links the root view back to this binding so the binding can be recovered from it.
        setRootTag(root);
        // listeners
        mCallbackTvScanAgain = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallbackTvTipBle = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallbackIvBgTop = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackTvSearchAgain = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallbackTvScan = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallbackTvTip = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallbackIvBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Must be last. Its 0x8 bit overlaps both the 0xd and 0xe masks, so the first pass sets
        // listeners, registers both fields and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards pending bits and the all-ones initial value. This is
                // safe because 0x8 by itself reruns every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains for executeBindings; the lock keeps the read consistent
            // with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id this class uses for viewModel, matching the id notified in setViewModel.
        // Other ids yield false so the caller knows the value was not taken.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel ViewModel) {
        // Null is allowed, and the views then receive null strings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so the next pass rereads both fields from the
            // new model and re-registers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration slots: 0 for tipStr and 1 for searchTypeStr. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only the whole-object id that ObservableField.set sends marks the field dirty. A true
        // result tells the caller to rebind.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                // 0x1 lies only in the 0xd mask, so a tip change refreshes tvTip and nothing else.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                // 0x2 lies only in 0xe, so a search-type change reruns the adapter calls and
                // leaves tvTip and the listeners alone.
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
            // Taking and zeroing the mask under one lock means bits set during this pass wait for
            // the next one instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        java.lang.String viewModelTipStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        // A single read of mViewModel keeps this whole pass on one model even if it is swapped
        // meanwhile.
        com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTypeStrGet = null;

        // With all four bits in 0xf, this skips the reads only when the mask is zero.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel the mask is 0x4: 0x4 & 0xd
            // and 0x4 & 0xe are both nonzero, so both fields are reread, but 0x4 & 0x8 is 0, so
            // the listeners are left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipStr
                        viewModelTipStr = viewModel.tipStr;
                    }
                    // Runs even when the field is null so the old model's field is unregistered.
                    // Slot 0 sends future changes to onChangeViewModelTipStr.
                    updateRegistration(0, viewModelTipStr);


                    if (viewModelTipStr != null) {
                        // read viewModel.tipStr.get()
                        viewModelTipStrGet = viewModelTipStr.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, meaning a new search type, a new model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Slot 1 sends future changes to onChangeViewModelSearchTypeStr, and null
                    // drops the earlier registration.
                    updateRegistration(1, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full refresh. Because clicks read mViewModel at tap time, swapping the
            // model needs no new listeners.
            this.ivBack.setOnClickListener(mCallbackIvBack);
            this.ivBgTop.setOnClickListener(mCallbackIvBgTop);
            this.tvScan.setOnClickListener(mCallbackTvScan);
            this.tvScanAgain.setOnClickListener(mCallbackTvScanAgain);
            this.tvSearchAgain.setOnClickListener(mCallbackTvSearchAgain);
            this.tvTip.setOnClickListener(mCallbackTvTip);
            this.tvTipBle.setOnClickListener(mCallbackTvTipBle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The thirteen calls share one string, which is null without a model or field.
            // tvFaildTip receives both a visibility and a text update from it.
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

            // Reached for bits 0x1, 0x4 or 0x8, with null text when no model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // All cases call the same onClick, so the view passed in is what distinguishes the source.
        switch(sourceId) {
            // Id 7 is the tvScanAgain wrapper.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                // The local copy guards against mViewModel becoming null between the check and the
                // call. Clicks with no model set are ignored.
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 5 is the tvTipBle wrapper.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 1 is the ivBgTop wrapper.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 6 is the tvSearchAgain wrapper.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 3 is the tvScan wrapper.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 4 is the tvTip wrapper.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 2 is the ivBack wrapper.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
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
