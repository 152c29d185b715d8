/*
 * Connects a layout of fifteen views to a BeuozbGpsSearchBeforeViewModel. The model's tipStr sets
 * the text of tvTip, its searchTypeStr is fed to thirteen ViewAdapter calls that set visibility or
 * text, and seven clickable views pass taps to the model's onClick. A four-bit mask in mDirtyFlags
 * is shared by the setters, the field-change callbacks and executeBindings. Setters and callbacks
 * OR in bits and ask for a rebind, and executeBindings takes and clears the mask, then updates
 * only the views whose bits are set. The constructor must end with invalidateAll so that the first
 * pass attaches the listeners and reads both fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener so that every wrapper built in the constructor calls back into
 * _internalCallbackOnClick on this object.
 */
public class ActivityBeuozbGpsSearchBeforeBindingImpl extends ActivityBeuozbGpsSearchBeforeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include table and no id-only view map, so mapBindings gets nothing beyond
        // the layout itself to consult.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackIvBgTop;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvScan;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvTip;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvScanAgain;
    @Nullable
    private final android.view.View.OnClickListener mCallbackIvBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvSearchAgain;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTvTipBle;

    public ActivityBeuozbGpsSearchBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 16 slots. Slot 0 is the root ConstraintLayout, and slots 1 to 15
        // are the views handed to the parent constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBeuozbGpsSearchBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in updateRegistration
        // and onFieldChange. Views are picked by slot and passed by position, so two same-type
        // arguments in the wrong order would wire the wrong views with no compile error.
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
        // Each bound view's tag is reset to null once the view has been mapped into a field.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivTvNoDeviceFaildTip.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        // Slot 0 holds the root, which is kept privately here rather than passed up.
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
        // Ties the root view back to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallbackIvBgTop = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackTvScan = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallbackTvTip = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallbackTvScanAgain = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallbackIvBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackTvSearchAgain = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallbackTvTipBle = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Must come last. It sets bit 0x8, which lies in both the 0xd and 0xe masks, so the first
        // executeBindings attaches the listeners, registers both fields and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits and replaces the
                // field's all-ones start value. Nothing is lost, because 0x8 alone reruns every
                // block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any of the four bits is still waiting for executeBindings.
            // Reading under the lock keeps the answer in step with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id this class uses for its viewModel variable, the same id setViewModel
        // announces. Any other id returns false, telling the caller this binding did not take the
        // value.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel ViewModel) {
        // A null model is accepted, and both strings then reach the views as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so the next pass rereads tipStr and
            // searchTypeStr from the new model and moves both registrations onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is tipStr and 1 is
        // searchTypeStr. Any other id is not watched here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipStr(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelSearchTypeStr(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
        // Only the whole-object change id that ObservableField.set reports marks the field dirty.
        // Returning true tells the caller a rebind is due.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                // Bit 0x1 falls only in the 0xd mask, so a new tip text reruns the tvTip block
                // alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                // Bit 0x2 falls only in the 0xe mask, so a new search type reruns the thirteen
                // adapter calls without touching tvTip or the listeners.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so bits set by another thread after this
        // point survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
        java.lang.String viewModelTipStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        // Reading the model once into a local means the whole pass sees one model even if
        // setViewModel runs meanwhile.
        com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTypeStrGet = null;

        // 0xf covers all four bits, so this only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, meaning a changed tip, a new model or a full refresh. For
            // example, after tipStr.set the mask is 0x1: 0x1 & 0xd is 0x1, so the tip is reread,
            // while 0x1 & 0xe is 0, so the search block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipStr
                        viewModelTipStr = viewModel.tipStr;
                    }
                    // Called even with null so that a listener left on the previous model's field
                    // is dropped. Slot 0 routes later changes to onChangeViewModelTipStr.
                    updateRegistration(0, viewModelTipStr);


                    if (viewModelTipStr != null) {
                        // read viewModel.tipStr.get()
                        viewModelTipStrGet = viewModelTipStr.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, meaning a changed search type, a new model or a full
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Slot 1 routes later changes to onChangeViewModelSearchTypeStr, and passing
                    // null clears the old registration.
                    updateRegistration(1, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh. A new model needs no reattach,
            // because each click reads mViewModel when it happens.
            this.ivBack.setOnClickListener(mCallbackIvBack);
            this.ivBgTop.setOnClickListener(mCallbackIvBgTop);
            this.tvScan.setOnClickListener(mCallbackTvScan);
            this.tvScanAgain.setOnClickListener(mCallbackTvScanAgain);
            this.tvSearchAgain.setOnClickListener(mCallbackTvSearchAgain);
            this.tvTip.setOnClickListener(mCallbackTvTip);
            this.tvTipBle.setOnClickListener(mCallbackTvTipBle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All thirteen calls get the same string, which is null when the model or its field is
            // null. tvFaildTip gets both a visibility call and a text call from it.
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

            // Runs for bits 0x1, 0x4 or 0x8 with the value read above, or null when there is no
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Every case does the same thing, so only the view argument lets onClick tell the seven
        // views apart.
        switch(sourceId) {
            // Id 1 is the ivBgTop wrapper.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

                // The check runs on a local copy, so clearing mViewModel on another thread between
                // the check and the call cannot throw. Taps before any model is set do nothing.
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 3 is the tvScan wrapper.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 4 is the tvTip wrapper.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 7 is the tvScanAgain wrapper.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 2 is the ivBack wrapper.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 6 is the tvSearchAgain wrapper.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            // Id 5 is the tvTipBle wrapper.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel viewModel = mViewModel;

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
