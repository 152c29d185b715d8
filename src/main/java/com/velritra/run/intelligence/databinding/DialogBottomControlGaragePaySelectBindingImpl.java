/*
 * Connects the pay-selection dialog layout to a SimPackageBean.Data bean and an
 * EVBikeInfoViewModel. The bean's amount is shown in tvMuch, and taps on ivCancel and tvPay and
 * checked changes on rgPay are passed to the view model. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * they cover. Listeners are attached once, on the initial pass, and every event reads mViewModel
 * when it fires, so replacing the view model needs no rebind to take effect.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class DialogBottomControlGaragePaySelectBindingImpl extends DialogBottomControlGaragePaySelectBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed to their slots (5 to 13) in the
     * 14-slot array that mapBindings fills; slots 0 to 4 are the bound views found through their
     * layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    // 0x1: bean, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id (1, 2 or 3) that routes the event back into
     * _internalCallbackOnClick or _internalCallbackOnCheckedChanged.
     */
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback406;
    private final View.OnClickListener mCallback405;
    private final View.OnClickListener mCallback407;

    public DialogBottomControlGaragePaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogBottomControlGaragePaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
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
        // Clearing the tags that mapBindings used to locate the bound views leaves them free for
        // other uses.
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgPay.setTag(null);
        this.tvMuch.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // Source ids: 1 is ivCancel, 2 is rgPay, 3 is tvPay, matching the switch cases in the
        // callback methods.
        mCallback406 = new OnCheckedChangeListener(this, 2);
        mCallback405 = new OnClickListener(this, 1);
        mCallback407 = new OnClickListener(this, 3);
        // Schedules the first executeBindings, which attaches the listeners and shows the bean
        // amount (still null at this point).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set. The mask 0x5 used in executeBindings includes it,
                // so the first pass writes tvMuch as well as the listeners.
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
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bean property changed; requestRebind then
        // schedules executeBindings instead of running it right away.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so setting the view model updates no view;
            // the callbacks read mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs during the pass
        // sets fresh bits and triggers the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data bean = mBean;
        java.lang.String beanAmount = null;

        // 0x5 is bean or initial binding. A null bean leaves beanAmount null, so tvMuch is given
        // null text rather than keeping old text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }
        }
        // The listeners depend on no variable, so they are set only on the initial pass. For
        // example, a later setBean gives flags 0x1: the 0x5 branches run and this one is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
                this.ivCancel.setOnClickListener(mCallback405);
                // The null third argument means no inverse listener, so the checked button is not
                // written back into any variable.
                RadioGroupBindingAdapter.setListeners(this.rgPay, mCallback406, null);
                this.tvPay.setOnClickListener(mCallback407);
        }
        // Example: setBean with amount "30" after the first pass leaves flags 0x1; 0x1 & 0x5 is
        // nonzero, so tvMuch shows "30".
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvMuch, beanAmount);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup group, int checkedId) {
        // viewModel != null
        boolean hasViewModel = false;
        // viewModel
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel viewModel = mViewModel;


        hasViewModel = (viewModel) != (null);
        // With no view model set, the checked change is dropped.
        if (hasViewModel) {




            viewModel.onPayChange(group, checkedId);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean hasViewModel = false;
        // viewModel
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel viewModel = mViewModel;


        // Cancel (1) and pay (3) both call the same onClick, so the view model tells them apart by
        // the view passed in. Any other source id is ignored, and a null view model drops the
        // click.
        switch(sourceId) {
            case 1: {
                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {




                    viewModel.onClick(view);
                }
                break;
            }
        }
    }

}
