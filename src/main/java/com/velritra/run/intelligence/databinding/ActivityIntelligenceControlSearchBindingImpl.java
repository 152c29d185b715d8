/*
 * Binds the activity_intelligence_control_search views to an IntelligenceControlSearchViewModel.
 * The constructor maps 17 views from the inflated tree, creates seven click listeners and
 * schedules a first full pass through invalidateAll. The only shared state is mDirtyFlags, guarded
 * by synchronized(this). setViewModel and the field-change callbacks only set bits and request a
 * rebind. executeBindings then consumes those bits, re-registers the two observed
 * ObservableFields, pushes searchTypeStr through the ViewAdapter methods and tipStr into tvTip,
 * and attaches the listeners, which send every click to the model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so each OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityIntelligenceControlSearchBindingImpl extends ActivityIntelligenceControlSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, mapBindings has no included layouts and no extra id-only views to
     * resolve when it collects the bound views.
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
    private final android.view.View.OnClickListener mCallback225;
    /**
     * There are seven listeners, each created with a distinct source id from 1 to 7; the number in
     * a field name is not that id, for example mCallback219 carries id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback223;
    @NonNull
    private final android.view.View.OnClickListener mCallback221;
    @NonNull
    private final android.view.View.OnClickListener mCallback219;
    @NonNull
    private final android.view.View.OnClickListener mCallback224;
    @NonNull
    private final android.view.View.OnClickListener mCallback222;
    @NonNull
    private final android.view.View.OnClickListener mCallback220;

    public ActivityIntelligenceControlSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of bound view slots, indexes 0 to 16, which the private constructor
        // reads back by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIntelligenceControlSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, for tipStr in slot 0 and searchTypeStr in slot 1. The
        // bindings indexes do not follow the field order; for example, ivBgTop is slot 1 and
        // ivBack is slot 2.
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
        // Clears the tag on each mapped view; setRootTag then tags the root so that bind can later
        // find this binding from that view.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivTvNoDeviceFaildTip.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        // Slot 0 is the root ConstraintLayout; it has no public field and is kept here only so its
        // tag can be cleared.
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
        setRootTag(root);
        // listeners
        mCallback225 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback223 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback221 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback219 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback224 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback222 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback220 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, so the first
        // executeBindings runs every branch.
        invalidateAll();
    }

    /**
     * Sets only flag 3. Because masks 0xd and 0xe both contain 0x8, this one bit refreshes both
     * field reads and every adapter call, and also rewires the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only the local dirty bits are checked, since this layout has no included child bindings.
     */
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
     * 106 is the only variable id this binding accepts, and it routes to setViewModel; any other
     * id returns false to tell the caller the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so the next pass rereads both fields from the new
            // model. It lies outside 0x8, so the click listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for tipStr and 1 for
        // searchTypeStr; returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id marks the tip text
        // dirty; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // Flag 0x2 lies only inside mask 0xe, so a searchTypeStr change reruns every ViewAdapter
        // call but leaves the tvTip text alone.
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
        // The dirty bits are copied and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipStrGet = null;
        // The model is read once into a local, so a concurrent setViewModel cannot swap it between
        // the two field reads.
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTypeStrGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after a tipStr change, dirtyFlags is 0x1. 0x1 & 0xd is nonzero but 0x1 &
            // 0xe is zero, so only this read runs and the adapter branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.tipStr
                    androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = (viewModel != null) ? viewModel.tipStr : null;
                    // Registering again on each pass moves slot 0's listener to the current
                    // model's field, or drops it when there is no model, so a replaced model's
                    // field stops causing rebinds.
                    updateRegistration(0, viewModelTipStr);
                    viewModelTipStrGet = (viewModelTipStr != null) ? viewModelTipStr.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.searchTypeStr
                    androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = (viewModel != null) ? viewModel.searchTypeStr : null;
                    updateRegistration(1, viewModelSearchTypeStr);
                    // A null model or a null field gives null here, and that null is passed on to
                    // every ViewAdapter call below.
                    viewModelSearchTypeStrGet = (viewModelSearchTypeStr != null) ? viewModelSearchTypeStr.get() : null;
            }
        }
        // Only a full invalidation attaches the click listeners. A new model needs no rewiring,
        // because the listeners read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback220);
            this.ivBgTop.setOnClickListener(mCallback219);
            this.tvScan.setOnClickListener(mCallback221);
            this.tvScanAgain.setOnClickListener(mCallback225);
            this.tvSearchAgain.setOnClickListener(mCallback224);
            this.tvTip.setOnClickListener(mCallback222);
            this.tvTipBle.setOnClickListener(mCallback223);
        }
        // Every state-dependent view gets the same searchTypeStr value. tvFaildTip gets two calls,
        // one for visibility and one for its text, and several views share one adapter method.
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

            // tvTip's text follows tipStr whenever flag 0x1, 0x4 or 0x8 is set, and a null value
            // is passed straight to TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven source ids share one branch, so the clicked View passed to onClick is what
        // tells the controls apart, not the id.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Because of this null check, a click that comes before any model is set, or after
                // the model is cleared, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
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
