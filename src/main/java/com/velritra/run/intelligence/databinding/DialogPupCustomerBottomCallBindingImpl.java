/*
 * Concrete binding for dialog_pup_customer_bottom_call. It places the root and fourteen id'd views
 * into a fifteen-slot array and hands the typed views to the parent constructor. A dirty flag,
 * read and written under the instance lock, records whether a rebind is pending. The constructor
 * ends with invalidateAll, which sets the flag and requests a rebind. executeBindings then clears
 * the flag, because the binding writes no values and observes no fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class DialogPupCustomerBottomCallBindingImpl extends DialogPupCustomerBottomCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 through 14. The App group is listed as slots 3 to 8 and the Sale group
        // as slots 9 to 14, each starting with its container. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_05, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.cl_app, 3);
        sViewsWithIds.put(R.id.tv_app_tip, 4);
        sViewsWithIds.put(R.id.tv_app_phone, 5);
        sViewsWithIds.put(R.id.tv_app_work_time, 6);
        sViewsWithIds.put(R.id.tv_call_app_phone, 7);
        sViewsWithIds.put(R.id.iv_app, 8);
        sViewsWithIds.put(R.id.cl_sale, 9);
        sViewsWithIds.put(R.id.tv_sale_tip, 10);
        sViewsWithIds.put(R.id.tv_sale_phone, 11);
        sViewsWithIds.put(R.id.tv_sale_work_time, 12);
        sViewsWithIds.put(R.id.tv_call_sale_phone, 13);
        sViewsWithIds.put(R.id.iv_sale, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogPupCustomerBottomCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the fourteen mapped ids. This must change whenever the
        // map does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogPupCustomerBottomCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's name-sorted parameter order. For example,
        // tv_call_sale_phone from slot 13 is the eleventh view argument, tvCallSalePhone. The 0
        // means there are no observable fields, matching onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag. setRootTag then records this binding on the root view so it can
        // be retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after all fields and the root are set, so the requested rebind sees a fully
        // built binding.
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
            // True from construction until executeBindings has cleared the flag after the first
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
