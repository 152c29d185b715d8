/*
 * Concrete binding for the activity_ble_unconnect layout: it walks the inflated tree once,
 * collects 26 views into an array and hands them in fixed slots to the parent constructor. It then
 * keeps a dirty-flag word that Data Binding's rebind cycle reads and clears. No binding expression
 * is evaluated here, so executeBindings only consumes the flags and changes no view. setViewModel
 * stores the view model without setting a flag or requesting a rebind. No field is observed, so
 * onFieldChange returns false.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBleUnconnectBindingImpl extends ActivityBleUnconnectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings has nothing to resolve beyond the id
        // map.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill
        // slots 1 to 25 and the array size passed to mapBindings is 26. For example, R.id.tv_1
        // lands in slot 5, which the constructor then passes as tv1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_back, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind_show, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_1, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_1, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_1_content, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_2, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2_content, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_3, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3_content, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_4, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_4, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_4_content, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_5, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_5, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_5_content, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_6, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_6, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_6_content, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_7, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_7_content, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_connect_again, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBleUnconnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root and fills all 26 slots from sViewsWithIds before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityBleUnconnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields, not the slot order; for example, tvBindShow
        // comes from slot 4 and tvConnectAgain from slot 25. The leading 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            );
        // Slot 0 always holds the root view, a ConstraintLayout in this layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Sets the invalidate bit and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits, including the all-ones start value,
                // are replaced by the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Scheduled outside the lock, so the synchronized block guards only the flag word.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the read uses the same lock as invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_ble.viewmodel.BleUnConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_ble.viewmodel.BleUnConnectViewModel ViewModel) {
        // Stores only: no flag is set and no rebind is requested, so changing the view model
        // triggers no binding pass on its own.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread during the
            // pass waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
