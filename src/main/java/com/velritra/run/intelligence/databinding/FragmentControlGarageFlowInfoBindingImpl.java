/*
 * Binds an EVBikeInfoViewModel to one screen, pushing six observable fields into an image, a
 * progress bar and three text views. A single bitmask, mDirtyFlags, is shared by every method:
 * bits 0 to 5 each stand for one observable field, bit 6 for the view model itself and bit 7 for a
 * full refresh. setViewModel and the onChangeViewModel* handlers only set bits and request a
 * rebind. executeBindings then takes and clears the mask, re-reads only the fields whose bits are
 * set, moves its change listeners to those fields, and writes the results to the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentControlGarageFlowInfoBindingImpl extends FragmentControlGarageFlowInfoBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed in slots 6 to 18 of the
        // bindings array; slots 0 to 5 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_035, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_flow_bg, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_flow_title, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_flow_surplus_title, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_renew, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bg, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_recharge, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_recharge_title, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_recharge, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_recharge_hit, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_1, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentControlGarageFlowInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 through 18, so it must grow if
        // sViewsWithIds gains a slot above 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentControlGarageFlowInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding tracks, matching the ids 0 to 5 used by
        // updateRegistration; the casts must stay in the order of the superclass constructor's
        // parameters or views land in the wrong fields.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // again.
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbQuantity.setTag(null);
        this.tvFlowSurplusCompany.setTag(null);
        this.tvFlowSurplusValue.setTag(null);
        this.tvUsedTime.setTag(null);
        // setRootTag links the binding to its root view.
        setRootTag(root);
        // invalidateAll runs last, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask tested in executeBindings (0xc1, 0xc2, and so on),
                // so this single bit makes all six reads and writes run; assigning instead of
                // OR-ing loses nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a view model that was set but not yet written out,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in every field mask, so a new or null view model makes all six fields be
            // read again and their listeners move to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 residualFlow, 1 evbikeUrl, 2
        // totalFlowProgress, 3 usedTimeStr, 4 totalFlow, 5 residualFlowProgress; an unknown slot
        // returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResidualFlow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEvbikeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalFlowProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelUsedTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalFlow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelResidualFlowProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResidualFlow(androidx.databinding.ObservableField<java.lang.String> ViewModelResidualFlow, int fieldId) {
        // Only field id 0 is handled, the id ObservableField sends when its value is set; any
        // other id returns false and the view is not refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 matches only the 0xc1 mask, so only residualFlow is read again and
                        // only tvFlowSurplusValue is rewritten.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1, which only the 0xc2 mask matches, so only the image is refreshed.
     */
    private boolean onChangeViewModelEvbikeUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelEvbikeUrl, int fieldId) {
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
     * Sets bit 2, which only the 0xc4 mask matches, so only the progress bar's maximum is
     * refreshed.
     */
    private boolean onChangeViewModelTotalFlowProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTotalFlowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 3, which only the 0xc8 mask matches, so only tvUsedTime is rewritten.
     */
    private boolean onChangeViewModelUsedTimeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelUsedTimeStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 4, which only the 0xd0 mask matches, so only tvFlowSurplusCompany is rewritten.
     */
    private boolean onChangeViewModelTotalFlow(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 5, which only the 0xe0 mask matches, so only the progress bar's current value is
     * refreshed.
     */
    private boolean onChangeViewModelResidualFlowProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelResidualFlowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a field is null, so the views then
        // get null text, a null URL or 0 for the progress values.
        java.lang.String viewModelResidualFlowGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelResidualFlow = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel viewModel = mViewModel;
        int viewModelTotalFlowProgressGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTotalFlowProgress = null;
        java.lang.String viewModelEvbikeUrlGet = null;
        int viewModelResidualFlowProgressGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsedTimeStr = null;
        java.lang.String viewModelUsedTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEvbikeUrl = null;
        java.lang.Integer viewModelResidualFlowProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelResidualFlowProgress = null;
        java.lang.String viewModelTotalFlowGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalFlow = null;
        java.lang.Integer viewModelTotalFlowProgressGet = null;

        // 0xff covers all eight bits; a zero mask skips every read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. For example, a residualFlow change sets 0x1, and 0x1 &
            // 0xc1 is 0x1, while 0x1 & 0xc2 is 0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.residualFlow
                        viewModelResidualFlow = viewModel.residualFlow;
                    }
                    // With a null view model this passes null, which drops the old listener for
                    // slot 0; otherwise later set() calls on the field come back through
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelResidualFlow);


                    if (viewModelResidualFlow != null) {
                        // read viewModel.residualFlow.get()
                        viewModelResidualFlowGet = viewModelResidualFlow.get();
                    }
            }
            // 0xc2 = 0x80 | 0x40 | 0x2: a full refresh, a new view model, or an evbikeUrl change.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evbikeUrl
                        viewModelEvbikeUrl = viewModel.evbikeUrl;
                    }
                    updateRegistration(1, viewModelEvbikeUrl);


                    if (viewModelEvbikeUrl != null) {
                        // read viewModel.evbikeUrl.get()
                        viewModelEvbikeUrlGet = viewModelEvbikeUrl.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing view model or an unset field
            // gives a maximum of 0 instead of an exception.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalFlowProgress
                        viewModelTotalFlowProgress = viewModel.totalFlowProgress;
                    }
                    updateRegistration(2, viewModelTotalFlowProgress);


                    if (viewModelTotalFlowProgress != null) {
                        // read viewModel.totalFlowProgress.get()
                        viewModelTotalFlowProgressGet = viewModelTotalFlowProgress.get();
                    }


                    // read safeUnbox(viewModel.totalFlowProgress.get())
                    viewModelTotalFlowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalFlowProgressGet);
            }
            // 0xc8 = 0x80 | 0x40 | 0x8, the usedTimeStr bit.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usedTimeStr
                        viewModelUsedTimeStr = viewModel.usedTimeStr;
                    }
                    updateRegistration(3, viewModelUsedTimeStr);


                    if (viewModelUsedTimeStr != null) {
                        // read viewModel.usedTimeStr.get()
                        viewModelUsedTimeStrGet = viewModelUsedTimeStr.get();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10, the totalFlow bit.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalFlow
                        viewModelTotalFlow = viewModel.totalFlow;
                    }
                    updateRegistration(4, viewModelTotalFlow);


                    if (viewModelTotalFlow != null) {
                        // read viewModel.totalFlow.get()
                        viewModelTotalFlowGet = viewModelTotalFlow.get();
                    }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20; as above, a null value becomes 0 through safeUnbox.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.residualFlowProgress
                        viewModelResidualFlowProgress = viewModel.residualFlowProgress;
                    }
                    updateRegistration(5, viewModelResidualFlowProgress);


                    if (viewModelResidualFlowProgress != null) {
                        // read viewModel.residualFlowProgress.get()
                        viewModelResidualFlowProgressGet = viewModelResidualFlowProgress.get();
                    }


                    // read safeUnbox(viewModel.residualFlowProgress.get())
                    viewModelResidualFlowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResidualFlowProgressGet);
            }
        }
        // The writes use the same masks as the reads, so each view is set only from a value read
        // in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives the URL string as read, which is null when there is no view model or no
            // value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, viewModelEvbikeUrlGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The maximum is set before the progress, because ProgressBar clamps progress to the
            // current maximum; in the opposite order, progress 80 with an old maximum of 50 would
            // stay at 50.
            this.pbQuantity.setMax(viewModelTotalFlowProgressGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.pbQuantity.setProgress(viewModelResidualFlowProgressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvFlowSurplusCompany shows the totalFlow string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlowSurplusCompany, viewModelTotalFlowGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvFlowSurplusValue shows the residualFlow string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlowSurplusValue, viewModelResidualFlowGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // tvUsedTime shows the usedTimeStr string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsedTime, viewModelUsedTimeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.residualFlow
        flag 1 (0x2L): viewModel.evbikeUrl
        flag 2 (0x4L): viewModel.totalFlowProgress
        flag 3 (0x8L): viewModel.usedTimeStr
        flag 4 (0x10L): viewModel.totalFlow
        flag 5 (0x20L): viewModel.residualFlowProgress
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
