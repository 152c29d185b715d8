/*
 * Connects the pile-pay screen's views to a PilePayViewModel. The constructor collects 24 views
 * into an array through mapBindings and passes them to the superclass. It also builds four
 * listener objects that call back into this class with source ids 1 to 4, then schedules a first
 * pass. Each executeBindings pass takes and clears the dirty bits under the lock, attaches the
 * listeners on a full invalidation, and sets tvPay from the model's selectItemPosition. That
 * ObservableField is watched in local slot 0, so its changes lead to another pass, while clicks go
 * to whichever model is set when they happen.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Acts as the target of its own listener objects: each one holds a source id and calls
 * _internalCallbackOnClick or _internalCallbackOnCheckedChanged here, so one switch per callback
 * kind routes every event.
 */
public class ActivityPilePayBindingImpl extends ActivityPilePayBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots of the array filled by mapBindings; slots 0 to 4 have no
        // entry here and are found by mapBindings through their tags, which is why the constructor
        // clears tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.cl_2, 6);
        sViewsWithIds.put(R.id.tv2_1, 7);
        sViewsWithIds.put(R.id.v2_1, 8);
        sViewsWithIds.put(R.id.cl_v_1, 9);
        sViewsWithIds.put(R.id.rv_1, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
        sViewsWithIds.put(R.id.rv_2, 13);
        sViewsWithIds.put(R.id.cl_3, 14);
        sViewsWithIds.put(R.id.tv_pay_type_title, 15);
        sViewsWithIds.put(R.id.v_l1, 16);
        sViewsWithIds.put(R.id.tv_alipay, 17);
        sViewsWithIds.put(R.id.v_l2, 18);
        sViewsWithIds.put(R.id.tv_wechat, 19);
        sViewsWithIds.put(R.id.v_l3, 20);
        sViewsWithIds.put(R.id.rb_wechat, 21);
        sViewsWithIds.put(R.id.rb_alipay, 22);
        sViewsWithIds.put(R.id.cl_pay, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback1;
    /**
     * The digit in each field name does not match its source id: mCallback3 carries id 1,
     * mCallback4 id 4 and mCallback2 id 2, and _internalCallbackOnClick switches on the id, not on
     * the field.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPilePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one per index 0 to 23 used below; the array is built as an
        // argument because a this(...) call must be the first statement of a constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPilePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, used as slot 0 for selectItemPosition in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // The tags mapBindings used to locate these views are cleared, and setRootTag then
        // attaches this binding to the root view.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgPay.setTag(null);
        this.tvErro.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial dirty value with 0x4 and requests a rebind, so the first
        // executeBindings both attaches listeners and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone still passes the 0x7 mask in
                // executeBindings, so one pass redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included child bindings to ask, since
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 114 is accepted and the value is cast without a check, so an object of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The field is assigned before bit 0x2 is set and the rebind requested, so the pass that
        // follows reads the new model; the change is announced with the same id 114.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, in executeBindings; any other slot reports no
                // change.
                return onChangeViewModelSelectItemPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectItemPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectItemPosition, int fieldId) {
        // ObservableField.set notifies with field id 0, so a set marks bit 0x1 and returning true
        // lets the base class request a rebind; other ids are ignored.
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
            // Bits are copied and cleared together under the lock, so a change arriving during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSelectItemPosition = null;
        com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectItemPosition1 = null;
        // Stays 0 when the view model, its field or the field's value is null; safeUnbox also
        // turns a null Integer into 0.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectItemPosition = 0;

        // Any of the three bits triggers a reread: dirty 0x1 after selectItemPosition.set, or 0x2
        // after setViewModel, each gives a nonzero result against 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSelectItemPosition1 = viewModel.getSelectItemPosition();
                }

                // Registering on every pass moves the watch to the current model's field; with a
                // null field the slot is only unregistered, so a replaced model's field stops
                // causing rebinds.
                updateRegistration(0, viewModelSelectItemPosition1);

                if ((viewModelSelectItemPosition1) != null) {
                    // read ViewModel.selectItemPosition.get()
                    viewModelSelectItemPosition = viewModelSelectItemPosition1.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.selectItemPosition.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectItemPosition = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectItemPosition);
        }
        // Bit 0x4 is set only by invalidateAll, so listeners are attached per full invalidation
        // and not per model change; they read mViewModel when an event fires, so a new model needs
        // no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback3);
            // A null third argument means no attribute-change listener is combined, so the checked
            // callback is set on rgPay on its own.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPay, mCallback1, null);
            this.tvErro.setOnClickListener(mCallback2);
            this.tvPay.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same 0x7 mask as the read above, so tvPay gets the position value, or
            // 0 when none is available.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSPHowPayTv(this.tvPay, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectItemPosition);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel viewModel = mViewModel;

        // There is one checked source (id 3), so sourceId is not examined; the RadioGroup and the
        // checked button id go to onPayChange as received, and nothing happens while no model is
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPayChange(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 4 belong to the listeners on ivBack, tvErro and tvPay; all three call the
        // same onClick with the clicked view, which the model can use to tell them apart, and any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectItemPosition
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
