/*
 * Concrete binding for the pay-tips dialog. It maps the inflated view tree into an array, hands
 * eight views to the parent constructor, and tracks pending work in one dirty-flag word. The
 * constructor ends with invalidateAll, which sets a flag and asks for a rebind. executeBindings
 * later only clears the flags, so setting the bean or view model stores the value without changing
 * any view. setVariable routes variable id 9 to setBean and 114 to setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class DialogBottomControlSqPayTipsBindingImpl extends DialogBottomControlSqPayTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to the slot in the bindings array that the constructor casts; for
        // example tv_title goes to slot 1, which becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.v_l1, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.ll_btn, 5);
        sViewsWithIds.put(R.id.tv_cancle, 6);
        sViewsWithIds.put(R.id.tv_topay, 7);
        sViewsWithIds.put(R.id.v_l5, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomControlSqPayTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 holds the root ConstraintLayout, and slots 1 to 8 hold the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogBottomControlSqPayTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's own tag before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees unset
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so the all-ones start value becomes the
                // single 0x4 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel) variable);
        }
        else {
            // Unknown ids are reported back as false, so the caller can tell that the variable is
            // not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mBean = Bean;
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable is tracked and no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as hasPendingBindings makes the next check return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
