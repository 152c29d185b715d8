/*
 * Binds the unlock-mode screen to an UnlockModeViewModel, and the only behavior it wires is a
 * click listener on the back image that forwards to the view model's onClick. That single listener
 * is built in the constructor with source id 1 and calls back into _internalCallbackOnClick here.
 * setViewModel only raises a flag, and executeBindings attaches the listener only when the
 * invalidate flag 0x2 is set. No observable fields are tracked, so onFieldChange returns false.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityUnlockModeBindingImpl extends ActivityUnlockModeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids get slots 2 to 10; slot 0 (the root NestedScrollView) and slot 1 (the back
        // image) are filled by mapBindings from the layout's marked views.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.tv_induction, 3);
        sViewsWithIds.put(R.id.set_induction, 4);
        sViewsWithIds.put(R.id.tv_induction_content, 5);
        sViewsWithIds.put(R.id.iv_induction, 6);
        sViewsWithIds.put(R.id.tv_manual, 7);
        sViewsWithIds.put(R.id.set_manual, 8);
        sViewsWithIds.put(R.id.tv_manual_content, 9);
        sViewsWithIds.put(R.id.iv_manual, 10);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback511;

    public ActivityUnlockModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUnlockModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[4]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback511 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here, and it is the only bit executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 does not re-attach the click listener; that is not needed because the
            // callback reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listener
        // is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback511);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current view model on each click, so a view model set later takes effect
        // without a rebind. A click made while no view model is set is ignored, and sourceId is
        // not checked because only one callback exists.
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel viewModel = mViewModel;
        if (viewModel != null) {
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
