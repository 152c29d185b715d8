/*
 * Builds a DialogCheckGpsBinding from an inflated dialog_check_gps tree. mapBindings places the
 * root in slot 0 and eight id-tagged views in slots 1 to 8. The private constructor casts those
 * views into the superclass fields. The rebind cycle only moves a dirty flag, because the layout
 * has no bound expressions.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class DialogCheckGpsBindingImpl extends DialogCheckGpsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers fix where mapBindings stores each view; for example R.id.cb_read maps to 6,
        // which the constructor casts to CheckBox and passes as cbRead.
        sViewsWithIds.put(R.id.iv_content, 1);
        sViewsWithIds.put(R.id.cl_1, 2);
        sViewsWithIds.put(R.id.gl_79, 3);
        sViewsWithIds.put(R.id.gl_50, 4);
        sViewsWithIds.put(R.id.v_add_gps, 5);
        sViewsWithIds.put(R.id.cb_read, 6);
        sViewsWithIds.put(R.id.tv_read, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    private long mDirtyFlags = -1L;

    public DialogCheckGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and eight for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogCheckGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in superclass field order, so gl50 takes slot 4 and gl79 slot 3, the
        // reverse of their table order.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (View) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind only after the root is tagged with this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored; the method always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, executing bindings just clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
