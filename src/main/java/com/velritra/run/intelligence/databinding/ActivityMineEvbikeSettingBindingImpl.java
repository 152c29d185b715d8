/*
 * Concrete binding for the same layout that only locates views. Every view is found by id through
 * sViewsWithIds, no expression reads the view model and no listeners are set. setViewModel just
 * stores the reference, and each binding pass only clears the pending flags.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityMineEvbikeSettingBindingImpl extends ActivityMineEvbikeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // Slots 1 to 14 here must match the indices cast in the private constructor. With slot 0
        // for the root, that gives the array size 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_function_setting, 3);
        sViewsWithIds.put(R.id.v_l1, 4);
        sViewsWithIds.put(R.id.tv_owner_transfer, 5);
        sViewsWithIds.put(R.id.v_l11, 6);
        sViewsWithIds.put(R.id.tv_device_untie, 7);
        sViewsWithIds.put(R.id.v_l2, 8);
        sViewsWithIds.put(R.id.tv_device_probing, 9);
        sViewsWithIds.put(R.id.v_l3, 10);
        sViewsWithIds.put(R.id.tv_change_control, 11);
        sViewsWithIds.put(R.id.v_l41, 12);
        sViewsWithIds.put(R.id.tv_unlock_mode, 13);
        sViewsWithIds.put(R.id.v_l4, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMineEvbikeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMineEvbikeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by position into the base constructor. For example, bindings[11], registered for
        // tv_change_control, is the third argument, tvChangeControl.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root ConstraintLayout; its binding tag is cleared and setRootTag then
        // records this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x2 and requests a pass, which only resets the flags because nothing
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 106 is accepted, as the view model. Any other id returns false, and a value of
     * another class for 106 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.MineEVBikeSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.MineEVBikeSettingViewModel ViewModel) {
        // No flag is set and no rebind is requested, since executeBindings never reads the view
        // model; getViewModel still returns the new value at once.
        this.mViewModel = ViewModel;
    }

    /**
     * Always false, because the local field count is 0 and no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
