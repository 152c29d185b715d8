/*
 * Binds the activity_intelligence_control_function layout to an
 * IntelligenceControlFunctionViewModel, and its only behaviour is the back image: a click on
 * ivBack goes to the view model's onClick with the clicked view. The constructor maps the layout's
 * views into slots and hands them to the parent, then creates the single click listener. It ends
 * by calling invalidateAll, which sets flag 0x2 so the first executeBindings attaches that
 * listener. setViewModel only stores the view model and sets flag 0x1. Because the listener reads
 * mViewModel at click time, a new view model takes effect without reattaching anything.
 * mDirtyFlags is the shared state and is updated under the binding's own lock.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIntelligenceControlFunctionBindingImpl extends ActivityIntelligenceControlFunctionBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no tag get fixed slots here, 2 to 14; slots 0 and 1 are left
        // for the root and ivBack, which the constructor reads from bindings[0] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_content, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_1, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_11, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_12, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_21, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_22, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_31, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_32, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_41, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_42, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_c_5, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback482;

    public ActivityIntelligenceControlFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, one per slot index used above, before the
        // private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityIntelligenceControlFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order: clContent comes from slot 3, clTitle
        // from slot 2 and tvCTitle from slot 4, matching the static map, so a change on one side
        // must be made on the other. The 0 means no fields are observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag through which mapBindings located this view, as is done for the root just
        // below.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on its root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback482 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Called after the fields and listener are assigned, so the pass it schedules can use
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x2 is the only one executeBindings tests, and it
                // attaches the click listener; the view-model flag 0x1 drives no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id this binding accepts as its view model; any other id returns false so the
        // caller can tell it does not apply here.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlFunctionViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind it triggers reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable view-model property, then schedules a rebind; that
        // pass changes nothing visible because no view depends on flag 0x1.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change made while views are
            // updated sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlFunctionViewModel viewModel = mViewModel;
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after a
        // full invalidation, not on each setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback482);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlFunctionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied into a local first, so a concurrent setViewModel(null) cannot slip
        // in between this check and the call; a click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
