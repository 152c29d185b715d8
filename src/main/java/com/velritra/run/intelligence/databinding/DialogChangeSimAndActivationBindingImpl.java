/*
 * Connects a dialog layout rooted in a ConstraintLayout to its typed view handles. mapBindings
 * fills a fifteen-slot array from the inflated tree using the static id table. The private
 * constructor casts slots 1 to 14 for the superclass and keeps slot 0 for itself. The dirty flag
 * goes from -1 to 1 in invalidateAll and to 0 in executeBindings, which evaluates nothing because
 * the layout has no variables or observed fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.view.ClearableEditText;

public class DialogChangeSimAndActivationBindingImpl extends DialogChangeSimAndActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot; for example R.id.et_sim_number maps to 8, so
     * bindings[8] is the view later cast to ClearableEditText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_cancel, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip_title, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method1_title_number, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method1_title, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method1_content, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_demo, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_sim_number, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_submit_method1, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method2_title_number, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method2_title, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method2_content, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_method2_content_tag, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_submit_method2, 14);
    }

    /**
     * Bit set of pending work: -1 while construction runs, 0x1 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public DialogChangeSimAndActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are slot 0 for the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogChangeSimAndActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 8 comes first
        // and slot 1 second to last; pairing a slot with the wrong type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (ClearableEditText) bindings[8]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root container that mapBindings used to locate it, so the view tag
        // is left unset.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every view field is assigned.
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
        // Accepts any variable id and value, stores nothing, and reports true whatever the input.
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
        // Only resets the flag, so hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
