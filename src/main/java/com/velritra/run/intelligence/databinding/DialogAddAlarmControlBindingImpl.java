/*
 * Concrete binding for dialog_add_alarm_control whose only work is finding views. All six are
 * located by id, cast into the parent's fields, and the root is tagged. No variables or observed
 * fields exist, so the dirty flag only records that the single initial pass is pending.
 * executeBindings just clears it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAddAlarmControlBindingImpl extends DialogAddAlarmControlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill array slots 1 to 6 in this order: gl_05, tv_tip, iv_cancel, tv_content,
        // tv_submit, tv_cancel. Slot 0 is the root.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_05, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_cancel, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_content, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_submit, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_cancel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAddAlarmControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAddAlarmControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The casts follow the slot order set in the static block, for
        // example slot 6 goes to tvCancel.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings stays true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so any change report is ignored.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the pending bit, because no view depends on an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
