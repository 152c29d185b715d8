/*
 * Binds a recharge record bean to a row of four text views. The constructor maps the inflated
 * views into a six-slot array, then marks everything dirty so that the first pass fills every
 * view. setBean stores the bean, registers it in observer slot 0 and requests a rebind.
 * onFieldChange re-marks the bean dirty when it reports a whole-object change. executeBindings
 * takes and clears the dirty bits under the lock, reads four strings from the bean and writes them
 * to the text views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemRechargeRecordBindingImpl extends ItemRechargeRecordBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline's view id to slot 5 of the bindings array. mapBindings fills slots 0 to 4
     * from the layout's own tagged views, and the constructor casts the slots by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_05, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setBean uses slot 0. The casts must follow the
        // base constructor's order: root layout from slot 0, guideline from 5, time text from 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // After mapping, the bound views have their tags cleared and the root is tagged so the
        // binding can be found from it. invalidateAll runs last, so every field is assigned before
        // the first bind is queued.
        this.flowRechargeRecordItem.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and replaces the all-ones starting value. Any
                // bean bit pending at that moment is overwritten, but the full pass reads the bean
                // anyway.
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
        // Only variable id 9 is accepted. Any other id returns false, and a value of the wrong
        // type fails at the cast with ClassCastException.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean Bean) {
        // Registering before storing moves the observer in slot 0 from the old bean to the new
        // one. Later change notices therefore come only from the current bean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean Bean, int fieldId) {
        // Only fieldId 0 marks the bean dirty and returns true to ask for a rebind. Any other
        // field id returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A setter that runs while the views are
        // being updated then sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPackageName = null;
        java.lang.String beanPackageTypeNm = null;
        com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean bean = mBean;
        java.lang.String beanRechargeTime = null;
        java.lang.String beanAmount = null;

        // Mask 0x3 covers the bean bit and the rebind-all bit. For example, after setBean alone
        // the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four texts refresh. With a null bean
        // all four strings stay null and each view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.packageName
                    beanPackageName = bean.getPackageName();
                    // read bean.packageTypeNm
                    beanPackageTypeNm = bean.getPackageTypeNm();
                    // read bean.rechargeTime
                    beanRechargeTime = bean.getRechargeTime();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPackageTypeNm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanRechargeTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
