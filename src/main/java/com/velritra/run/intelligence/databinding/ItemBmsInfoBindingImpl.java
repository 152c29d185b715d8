/*
 * Locates the 28 views of item_bms_info and hands them to ItemBmsInfoBinding, but writes no data
 * into any of them. setData only stores the TlvBatteryInfo reference, and executeBindings only
 * clears the pending flags under the object lock. The views therefore keep whatever the layout or
 * other code sets on them. The flags let hasPendingBindings report true from construction until
 * the first pass runs.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 电池info
 */
public class ItemBmsInfoBindingImpl extends ItemBmsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a slot from 1 to 27 in the bindings array. Slot 0 is left for the
        // root ConstraintLayout, which the constructor reads as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_power, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_soc, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_staute, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_total_050, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_version, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_used, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_050, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_075, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_12, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_13, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_2, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_notice, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_noticebms, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tem, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_3, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_v_tag, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_v_all, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_4, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_battery_tag, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_battery_all, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_down, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_loop_num, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_score_value, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_two_050, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_msg1, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_loop_num_value, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBmsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indexes 0 to 27, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemBmsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast from their slots in the field order of ItemBmsInfoBinding, so the indexes
        // jump around; for example, clDown comes first but sits in slot 22.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held here because the base class has no field for it. Its tag is reset to
        // null, and then the root is tagged with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so hasPendingBindings is true until the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; requestRebind then schedules executeBindings, which clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending; after construction it is 0x2 until a pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 is the only id handled; a non-null value of another type fails the cast with
        // ClassCastException.
        if (29 == variableId) {
            setData((com.velritra.run.intelligence.model.battery.TlvBatteryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.battery.TlvBatteryInfo Data) {
        // Stores the reference only: no flag bit is set and no rebind is requested, and getData
        // returns this same object.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from mData; the pass just zeroes the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
