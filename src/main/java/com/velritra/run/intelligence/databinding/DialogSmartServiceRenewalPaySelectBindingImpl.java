/*
 * Binds the pay-selection dialog to a SimPackageBean.Data bean and a SmartServiceRenewalViewModel.
 * The constructor collects 14 view slots, passes them to the superclass, creates three callback
 * objects and marks everything dirty. The setters record which variable changed in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those flags, writes the bean's
 * amount into tvMuch, and attaches the click and checked-change listeners on a full invalidation.
 * Those listeners come back through the _internalCallback methods, which forward to the view model
 * only when one is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class DialogSmartServiceRenewalPaySelectBindingImpl extends
        DialogSmartServiceRenewalPaySelectBinding implements
        OnCheckedChangeListener.Listener,
        OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 4 have no id
        // entry here; those are the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_l1, 6);
        sViewsWithIds.put(R.id.tv_alipay, 7);
        sViewsWithIds.put(R.id.v_l2, 8);
        sViewsWithIds.put(R.id.tv_wechat, 9);
        sViewsWithIds.put(R.id.v_l3, 10);
        sViewsWithIds.put(R.id.rb_alipay, 11);
        sViewsWithIds.put(R.id.rb_wechat, 12);
        sViewsWithIds.put(R.id.v_l5, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSmartServiceRenewalPaySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array: the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSmartServiceRenewalPaySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never reacts.
        // The casts must follow the superclass parameter order; a wrong slot would throw
        // ClassCastException or wire a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Resets the tags of the views in slots 0 to 4 once they are captured; setRootTag then
        // stores this binding on the root.
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgPay.setTag(null);
        this.tvMuch.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new OnCheckedChangeListener(this, 2);
        // The integer given to each callback is the sourceId handed back to the _internalCallback
        // methods: 2 for the radio group listener, 3 for tvPay and 1 for ivCancel.
        mCallback178 = new OnClickListener(this, 3);
        mCallback176 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first executeBindings pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x4, which has no variable behind it. Both masks in
                // executeBindings (0x5 and 0x4) contain it, so one full pass applies both the
                // listeners and the amount text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a change that has not yet reached the views. The lock pairs with
        // the one in executeBindings that clears the flags.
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
        // 9 and 106 are the ids the setters report through notifyPropertyChanged. An unknown id
        // returns false, while a known id with the wrong object type throws ClassCastException at
        // the cast.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x1 is tested only through mask 0x5, so a new bean refreshes the amount text
            // but does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new view model changes no view. The
            // listeners read mViewModel afresh on each event instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Returns false because zero local fields were registered, so no observed field can report a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during the pass leaves
            // its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the pass work on one consistent pair even if a setter swaps the fields
        // meanwhile.
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data bean = mBean;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel viewModel = mViewModel;
        java.lang.String beanAmount = null;

        // Example: after setBean alone, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero, so the
        // amount is read, and 0x1 & 0x4 is zero, so the listener block is skipped. A null bean
        // leaves beanAmount null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }
        }
        // Runs only on a full invalidation, since the callback fields are final and never change.
        // The null InverseBindingListener means the checked id is not written back anywhere.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCancel.setOnClickListener(mCallback176);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPay, mCallback177, (androidx.databinding.InverseBindingListener)null);
            this.tvPay.setOnClickListener(mCallback178);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null amount, from a null bean or a null getAmount, leaves tvMuch with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMuch, beanAmount);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // The view model is read when the event fires, so one set after the last rebind is still
        // reached. An event that arrives while it is null is dropped.
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPayChange(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // sourceId 1 is ivCancel and 3 is tvPay. Both reach the same onClick with the clicked
        // view, so only that view tells them apart; any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listeners
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback177;
    /**
     * Kept as fields so every full invalidation reattaches the same instances.
     */
    private final android.view.View.OnClickListener mCallback178;
    private final android.view.View.OnClickListener mCallback176;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
