/*
 * Fills one recharge-record row from a FlowRechargeRecordItemBean. Title, order number, time and a
 * minus-prefixed price are set as plain text, while package type and payment platform go through
 * custom adapters. The bean is registered at observable slot 0, so both setBean and a change
 * notification with field id 0 set dirty bit 0x1. executeBindings copies and clears the flags
 * under the object lock, then rewrites all six views when bit 0x1 or the full-rebind bit 0x2 is
 * set.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemEvbikeRechargeRecordBindingImpl extends ItemEvbikeRechargeRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 7 to 11, after the seven tagged views in slots 0 to 6. That
        // gives the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.gl_05, 7);
        sViewsWithIds.put(R.id.tv_order_number_title, 8);
        sViewsWithIds.put(R.id.tv_order_number_copy, 9);
        sViewsWithIds.put(R.id.tv_pay_type_title, 10);
        sViewsWithIds.put(R.id.tv_order_time_title, 11);
    }

    public ItemEvbikeRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemEvbikeRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views from the id slots 7 to 11 carry no binding tag, so only the tagged views are
        // cleared below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.clRecommend.setTag(null);
        this.tvModel.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvPayType.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains. Mask 0x3 in executeBindings includes it, so the next pass
                // rewrites every view.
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
        // Only variable id 9 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean Bean) {
        // Registering before storing moves the slot-0 listener from the previous bean to this one.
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
                // Slot 0 is the only registered observable. Any other slot falls through and
                // returns false.
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty. Any other property id returns false and leaves the
        // flags as they are, so such notifications do not refresh the row.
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
        synchronized(this) {
            // Bits that a setter sets after this copy stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPackageName = null;
        java.lang.String beanAmountJavaLangObjectNullBeanAmount = null;
        java.lang.String beanRechargeTime = null;
        java.lang.String beanPackageType = null;
        com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean Bean = mBean;
        java.lang.String beanPaymentPlatform = null;
        java.lang.String beanOrderId = null;
        java.lang.String beanAmount = null;

        // Mask 0x3 is bean (0x1) or full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value stays null, so the text views and adapters receive
                // null.
                if (Bean != null) {
                    // read bean.packageName
                    beanPackageName = Bean.getPackageName();
                    // read bean.rechargeTime
                    beanRechargeTime = Bean.getRechargeTime();
                    // read bean.packageType
                    beanPackageType = Bean.getPackageType();
                    // read bean.paymentPlatform
                    beanPaymentPlatform = Bean.getPaymentPlatform();
                    // read bean.orderId
                    beanOrderId = Bean.getOrderId();
                    // read bean.amount
                    beanAmount = Bean.getAmount();
                }


                // read @{"-"+bean.amount}
                beanAmountJavaLangObjectNullBeanAmount = "-"+beanAmount;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewTopModelType(this.tvModel, beanPackageType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, beanOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, beanRechargeTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewToPayType(this.tvPayType, beanPaymentPlatform);
            // Shows the amount with a leading minus. For example, "25.00" becomes "-25.00", and a
            // null amount or null bean becomes "-null" through string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanAmountJavaLangObjectNullBeanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanPackageName);
        }
    }
    // dirty flag
    // 0x1L bean, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
