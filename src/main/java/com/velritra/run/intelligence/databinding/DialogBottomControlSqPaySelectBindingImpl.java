/*
 * Wires the payment-selection dialog so that radio-group changes reach the view model. mapBindings
 * fills fifteen slots. Slot 0 is the root, and slot 1 is rgPay, which sViewsWithIds does not list
 * and which is found through the layout's binding tag; slots 2–14 follow sViewsWithIds. The
 * constructor creates a checked-change callback with source id 1 and sets flag 0x4. The first
 * executeBindings then attaches that callback to rgPay. On each check change the callback passes
 * the group and the checked id to whatever view model is current at that moment, and does nothing
 * if none is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogBottomControlSqPaySelectBindingImpl extends DialogBottomControlSqPaySelectBinding implements com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to array slots. For example, rb_alipay goes to bindings[11], which the
        // constructor casts to the rbAlipay RadioButton.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_cancel, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_much, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.order_price, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l1, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_alipay, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l2, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_wechat, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l3, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rb_alipay, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rb_wechat, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_pay, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l5, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback910;

    public DialogBottomControlSqPaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, rgPay, and the thirteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogBottomControlSqPaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rgPay's binding tag was used during mapping and is cleared now, like the root's.
        this.rgPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback910 = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets flag 0x4, so the first binding pass attaches the listener to rgPay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full invalidation. It is the only bit executeBindings checks.
                mDirtyFlags = 0x4L;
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
        // Variable id 9 goes to setBean and 114 to setViewModel. Any other id returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean) {
        // Only stores the reference. Without a dirty flag or requestRebind, setting a bean on its
        // own schedules no binding pass.
        this.mBean = Bean;
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a view-model change. Notifying 114 lets observers of this binding
            // learn about the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        // Schedules executeBindings. Because 0x2 & 0x4 is 0, that pass does not reattach the
        // listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change made during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read here, but no binding expression uses it. The callback reads mViewModel on its own.
        com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel viewModel = mViewModel;
        // The listener is attached only when 0x4 is set. It does not need re-adding after
        // setViewModel, because it looks up mViewModel each time it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            // Passing null for the inverse listener means the checked id is never written back
            // into a variable; there is no two-way binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPay, mCallback910, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // Read at event time, so the most recently set view model receives the change.
        com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Without a view model the change is dropped without error; no exception is raised.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // callbackArg_0 is the RadioGroup, and callbackArg_1 is the checked button's id, which
            // RadioGroup reports as -1 when the check is cleared.
            viewModel.onPayChange(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
