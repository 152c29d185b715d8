/*
 * Connects a layout holding a title bar, a back image and a recycler view to a
 * DeviceUntieEVBikeListViewModel, and its only bound behaviour is a click handler on the back
 * image. The constructor finds the views, creates one click callback and calls invalidateAll,
 * whose dirty bit 0x2 makes the next executeBindings attach that callback to ivBack. setViewModel
 * stores the model and sets bit 0x1, which executeBindings does not test, so a later model change
 * never rebinds anything. A click goes through _internalCallbackOnClick, which reads the model
 * current at click time and forwards the clicked view to its onClick.
 */
package com.velritra.run.intelligence.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implementing the callback Listener interface lets the OnClickListener built in the constructor
 * call back into _internalCallbackOnClick.
 */
public class ActivityDeviceUntieEvbikeListBindingImpl extends ActivityDeviceUntieEvbikeListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed here, in slots 2 and 3. Slot 0 is the root and
        // slot 1 is ivBack, which mapBindings finds by its binding tag because it carries a click
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.rv_evbike, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback179;

    public ActivityDeviceUntieEvbikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 4 is the slot count: root, ivBack, cl_title and rv_evbike.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUntieEvbikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag mapBindings used to locate the view, so the tag is free once binding is
        // set up.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is the only place the back-image listener gets
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever bits were pending with the single
                // full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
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
        // Only id 106 is accepted. Any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 106 are told before the rebind is requested. The rebind itself changes
        // no view because bit 0x1 has no branch in executeBindings.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel viewModel = mViewModel;
        // Only true after invalidateAll. For example, flags 0x1 from setViewModel alone fail this
        // test and leave the listener untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback179);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before a view model is set, or after it is set to null, is ignored.
        // sourceId is not checked because this layout has only callback 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
