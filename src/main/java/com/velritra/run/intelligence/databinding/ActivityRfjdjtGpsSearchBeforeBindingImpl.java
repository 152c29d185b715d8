/*
 * Keeps the search screen's views in step with an RfjdjtGpsSearchBeforeViewModel and routes their
 * clicks back to it. A long bit mask records what is stale: setViewModel, changes to the model's
 * tipStr and searchTypeStr observables, and the initial full pass each set a bit and request a
 * rebind. executeBindings later takes and clears that mask. It re-reads only the observables whose
 * bits are set, re-registers listeners on them, and pushes the strings into tvTip and into
 * ViewAdapter helpers for the other views. Click listeners are attached on the first pass, and
 * each forwards through _internalCallbackOnClick to the model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRfjdjtGpsSearchBeforeBindingImpl extends ActivityRfjdjtGpsSearchBeforeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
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
    private final View.OnClickListener mCallback166;
    /**
     * Each listener wraps this binding with a fixed source id from 1 to 7, and
     * _internalCallbackOnClick switches on that id. The numbers in the field names do not match
     * those ids: for example, mCallback164 carries id 5.
     */
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback160;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback163;
    private final View.OnClickListener mCallback161;

    /**
     * Maps the sixteen views of the inflated tree (the root plus fifteen named views) into an
     * array indexed as the layout expects, then delegates to the private constructor.
     */
    public ActivityRfjdjtGpsSearchBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRfjdjtGpsSearchBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one listener slot for tipStr (slot 0) and one for
        // searchTypeStr (slot 1). The array indexes pick each view: for example, bindings[2]
        // becomes ivBack and bindings[1] becomes ivBgTop.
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
        // Clearing the tags removes the markers mapBindings used to find the views. setRootTag
        // then stores this binding on the root so a later bind on that view can find it.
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
        setRootTag(root);
        // listeners
        mCallback166 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback164 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback162 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback160 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback165 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback163 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback161 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Starts with only the 0x8 bit, which the first pass treats as everything: it matches both
        // masks 0xd and 0xe and also the click-listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the mask, because 0x8 alone already triggers every branch of
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains set, that is, from a change until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id setViewModel reports through notifyPropertyChanged. Any other id is left
        // unhandled, and returning false tells the caller so. A value of the wrong type makes the
        // cast throw.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both 0xd and 0xe, so the next pass re-reads and re-registers both
            // observables of the new model. It does not match 0x8, so the click listeners are not
            // reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        // notifyPropertyChanged lets outside observers of this binding see the new model.
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for tipStr and 1 for
        // searchTypeStr. Returning true tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // ObservableField.set reports its change with fieldId 0, so only that notice marks tipStr
        // stale; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // Follows the same rule as tipStr but sets bit 0x2, so only the views driven by
        // searchTypeStr are refreshed.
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
        // Taking and clearing the mask under the lock means that any change arriving while this
        // pass runs sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldOfViewModelTipStrViewModelTipStr = null;
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

        // 0xf covers all four bits, and the inner masks split the work. For example, a tipStr
        // change leaves dirtyFlags at 0x1, which matches 0xd but not 0xe, so only tvTip is
        // updated.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipStr
                            viewModelTipStr = viewModel.tipStr;
                        }
                        // Registering in slot 0 moves the listener to the current tipStr object.
                        // With a null model this registers null and stops listening to the old
                        // field.
                        updateRegistration(0, viewModelTipStr);

                        // With no model or no field the text stays null, and tvTip is given null.
                        if (viewModelTipStr != null) {
                            // read viewModel.tipStr.get()
                            androidxDatabindingObservableFieldOfViewModelTipStrViewModelTipStr = viewModelTipStr.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchTypeStr
                            viewModelSearchTypeStr = viewModel.searchTypeStr;
                        }
                        // Slot 1 tracks searchTypeStr the same way slot 0 tracks tipStr.
                        updateRegistration(1, viewModelSearchTypeStr);

                        if (viewModelSearchTypeStr != null) {
                            // read viewModel.searchTypeStr.get()
                            androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr = viewModelSearchTypeStr.get();
                        }
                }
        }
        // Only the 0x8 bit, which only invalidateAll sets in this class, attaches the click
        // listeners. Later model swaps keep the same listeners, because they read mViewModel at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback161);
            this.ivBgTop.setOnClickListener(mCallback160);
            this.tvScan.setOnClickListener(mCallback162);
            this.tvScanAgain.setOnClickListener(mCallback166);
            this.tvSearchAgain.setOnClickListener(mCallback165);
            this.tvTip.setOnClickListener(mCallback163);
            this.tvTipBle.setOnClickListener(mCallback164);
        }
        // Every view here gets the same searchTypeStr value, and views sent to the same
        // ViewAdapter method respond alike. For example, rvDevice, tvFindTip and tvTipBle all go
        // through setIntelligenceControlSearchFindViewVis, while tvFaildTip also gets its text
        // from setTvIntelligenceControlSearchConnectFaildStr.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.ivTvNoDeviceFaildTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.ivTvNoDeviceTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchLAVVis(this.lavSearch, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.rvDevice, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.tvFaildTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvIntelligenceControlSearchConnectFaildStr(this.tvFaildTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.tvNoDeviceTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindScanViewVis(this.tvScan, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvScanAgain, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setAddGpsScanTip(this.tvScanDeviceTip, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvSearchAgain, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvTipBle, androidxDatabindingObservableFieldOfViewModelSearchTypeStrViewModelSearchTypeStr);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, androidxDatabindingObservableFieldOfViewModelTipStrViewModelTipStr);
        }
    }
    // every clickable view forwards its click to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // A null model makes every case a no-op, so clicks before setViewModel, or after it is
        // cleared, are dropped. All seven ids call the same onClick, so the view argument is the
        // only thing telling the model which control was tapped.
        switch(sourceId) {
            case 1: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 6: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 7: {
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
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
