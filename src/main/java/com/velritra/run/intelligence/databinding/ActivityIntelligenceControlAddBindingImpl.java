/*
 * Binds the intelligence-control-add layout to an IntelligenceControlAddViewModel. The constructor
 * maps 24 view slots, wires four click callbacks and calls invalidateAll. Bits in mDirtyFlags
 * record what changed: the canAdd ObservableField, the view model itself, or a request to redo the
 * static bindings. executeBindings takes and clears these bits and passes canAdd to
 * ViewAdapter.setIntelligenceControlVis for clAddBg. On static passes it also sets the tip through
 * ViewAdapter and attaches the listeners. Every click ends in the view model's onClick with the
 * clicked view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityIntelligenceControlAddBindingImpl extends ActivityIntelligenceControlAddBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seventeen ids with no binding expression take slots 7 to 23. Slots 1 to 6 are the views
        // whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.ns_score, 8);
        sViewsWithIds.put(R.id.cl_content_tip, 9);
        sViewsWithIds.put(R.id.tv_ct_1, 10);
        sViewsWithIds.put(R.id.cl_content_tip_title, 11);
        sViewsWithIds.put(R.id.cl_content, 12);
        sViewsWithIds.put(R.id.tv_c_title, 13);
        sViewsWithIds.put(R.id.tv_c_1, 14);
        sViewsWithIds.put(R.id.iv_mg, 15);
        sViewsWithIds.put(R.id.iv_c_2, 16);
        sViewsWithIds.put(R.id.tv_c_2, 17);
        sViewsWithIds.put(R.id.iv_c_3, 18);
        sViewsWithIds.put(R.id.tv_c_3, 19);
        sViewsWithIds.put(R.id.iv_c_4, 20);
        sViewsWithIds.put(R.id.tv_c_4, 21);
        sViewsWithIds.put(R.id.tv_c_tip, 22);
        sViewsWithIds.put(R.id.iv_1, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback683;
    /**
     * mCallback682 carries source id 1 for ivBack, mCallback683 carries 2 for tvFunction,
     * mCallback684 carries 3 for tvAdd and mCallback685 carries 4 for tvBuy, matching
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback685;
    private final android.view.View.OnClickListener mCallback684;
    private final android.view.View.OnClickListener mCallback682;

    public ActivityIntelligenceControlAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the root, six views found by tag and the 17 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityIntelligenceControlAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, for viewModel.canAdd.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already used these layout tags to find the views, so they are cleared.
        this.clAddBg.setTag(null);
        this.clContentTipContent.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvBuy.setTag(null);
        this.tvFunction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback683 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback685 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback684 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback682 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // This is called last so the callbacks exist before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. It also lies inside the 0x7 mask, so the first pass both
                // reads canAdd and does the static work.
                mDirtyFlags = 0x4L;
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
        // Only variable id 106, the view model, is accepted; other ids return false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the canAdd read on the next pass but not the static block. The
            // listeners already call through whatever mViewModel holds at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the canAdd field registered in executeBindings.
                return onChangeViewModelCanAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanAdd, int fieldId) {
        switch (fieldId) {
            // Id 0 is the notice an ObservableField sends when its value is set. It sets bit 0x1
            // and returns true, so a rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change during this pass sets new
            // bits and is bound later rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanAdd = null;
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlAddViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanAdd1 = null;

        // For example, after canAdd changes the dirty value is 0x1. Since 0x1 & 0x7 is nonzero,
        // canAdd is reread and passed on; since 0x1 & 0x4 is zero, the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canAdd
                    viewModelCanAdd1 = viewModel.canAdd;
                }
                // Re-registers slot 0 on the current field each pass. A null field, as when there
                // is no view model, drops the earlier observer.
                updateRegistration(0, viewModelCanAdd1);


                // canAdd stays a null Boolean when the view model or its field is null, and that
                // null is what the adapter receives.
                if (viewModelCanAdd1 != null) {
                    // read viewModel.canAdd.get()
                    viewModelCanAdd = viewModelCanAdd1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlVis(this.clAddBg, viewModelCanAdd);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The constant 1 is passed to the tip adapter on every static pass; no view-model data
            // feeds it.
            com.velritra.run.intelligence.model.util.ViewAdapter.setAddGpsControlTip(this.clContentTipContent, 1);
            this.ivBack.setOnClickListener(mCallback682);
            this.tvAdd.setOnClickListener(mCallback684);
            this.tvBuy.setOnClickListener(mCallback685);
            this.tvFunction.setOnClickListener(mCallback683);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlAddViewModel viewModel = mViewModel;


        // All four source ids call the same onClick with the clicked View, so the source id is not
        // passed on. With no view model, the click is dropped.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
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
        flag 0 (0x1L): viewModel.canAdd
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings
    flag mapping end*/
}
