/*
 * Binds this search screen's views to an AltGpsSearchBeforeViewModel and keeps them in step with
 * its two observable strings. The constructor collects fifteen views from the root, wraps click
 * ids 1 to 7 in listener objects and calls invalidateAll. Changes reach mDirtyFlags from two
 * places: setViewModel, and onFieldChange, which the tipStr and searchTypeStr observables trigger
 * once registered. executeBindings takes a snapshot of those bits and runs only the branches whose
 * masks match. tvTip gets its text from tipStr, twelve ViewAdapter calls take the searchTypeStr
 * value, and every click is sent to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;

public class ActivityAltGpsSearchBeforeBindingImpl extends ActivityAltGpsSearchBeforeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included-layout data and no id-only views;
     * each view below comes from a numbered slot in the bindings array.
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
    private final android.view.View.OnClickListener mCallback336;
    @NonNull
    private final android.view.View.OnClickListener mCallback338;
    @NonNull
    private final android.view.View.OnClickListener mCallback334;
    @NonNull
    private final android.view.View.OnClickListener mCallback335;
    @NonNull
    private final android.view.View.OnClickListener mCallback337;
    @NonNull
    private final android.view.View.OnClickListener mCallback333;
    @NonNull
    private final android.view.View.OnClickListener mCallback339;

    public ActivityAltGpsSearchBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects fifteen views into an array indexed 0 to 14, which the private
        // constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAltGpsSearchBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is tipStr and slot 1 is searchTypeStr,
        // matching updateRegistration and onFieldChange; the view arguments must follow the
        // superclass constructor's parameter order.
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
        // Once a view is held in a field its tag is no longer needed to find it, so each one is
        // cleared.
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
        // Ties the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback336 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback338 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback334 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback335 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback337 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback333 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback339 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        // Sets bit 0x8 so the first pass runs every branch, including listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits; because 0x8 lies
                // inside both masks 0xd and 0xe, every branch still runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change has been recorded that executeBindings has not
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted and it goes to setViewModel; any other id returns false
        // and changes nothing, and an object of the wrong type fails at the cast.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeViewModel ViewModel) {
        // The field is stored before the bit is raised so the rebind it schedules reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new model causes both observables to be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots other than 0 and 1 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only the BR._all field id marks tipStr dirty; any other id returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // The same rule applies to searchTypeStr, which sets bit 0x2 only for BR._all.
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
            // The bits are copied and cleared under the lock, so a change raised while views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipStrGet = null;
        java.lang.String viewModelSearchTypeStrGet = null;
        com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

        // 0xf covers all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is tipStr, viewModel and full-invalidate together. Example: if only
                // searchTypeStr changed, dirtyFlags is 0x2, 0x2 & 0xd is 0 so this block is
                // skipped, and 0x2 & 0xe is 0x2 so the block below runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipStr
                            viewModelTipStr = viewModel.tipStr;
                        }
                        // Registers slot 0 on the model's current tipStr, which is null when there
                        // is no model, so later changes to it come back through onFieldChange with
                        // id 0.
                        updateRegistration(0, viewModelTipStr);

                        if (viewModelTipStr != null) {
                            // read viewModel.tipStr.get()
                            viewModelTipStrGet = viewModelTipStr.get();
                        }
                }
                // 0xe is searchTypeStr, viewModel and full-invalidate together.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchTypeStr
                            viewModelSearchTypeStr = viewModel.searchTypeStr;
                        }
                        // Slot 1 follows the model's current searchTypeStr in the same way.
                        updateRegistration(1, viewModelSearchTypeStr);

                        if (viewModelSearchTypeStr != null) {
                            // read viewModel.searchTypeStr.get()
                            viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners never change, so they are attached only on the full-invalidate bit
            // 0x8, and later passes leave them in place.
            this.ivBack.setOnClickListener(mCallback334);
            this.ivBgTop.setOnClickListener(mCallback333);
            this.tvScan.setOnClickListener(mCallback335);
            this.tvScanAgain.setOnClickListener(mCallback339);
            this.tvSearchAgain.setOnClickListener(mCallback338);
            this.tvTip.setOnClickListener(mCallback336);
            this.tvTipBle.setOnClickListener(mCallback337);
        }
        // Every ViewAdapter helper below gets the same string, which is null when the model or its
        // searchTypeStr is absent.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.ivTvNoDeviceFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.rvDevice, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.tvFaildTip, viewModelSearchTypeStrGet);
            // tvFaildTip receives two calls from the same string: one for visibility and one for
            // its text.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvIntelligenceControlSearchConnectFaildStr(this.tvFaildTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.tvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindScanViewVis(this.tvScan, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvScanAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvSearchAgain, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvTipBle, viewModelSearchTypeStrGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // tvTip shows tipStr's value, or null when there is no model or field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven ids share one branch, so the view model has to tell clicks apart by the View
        // argument.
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
                com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When no view model is set, the click is dropped without any effect.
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
