/*
 * Binds the recharge record screen's views to a RechargeRecordViewModel. The total-amount text
 * follows the view model's observable record page, the year/month button shows the query date
 * followed by a year unit string, and both buttons pass their clicks to the view model's onClick.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views tied to the bits
 * that were set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityRechargeRecordBindingImpl extends ActivityRechargeRecordBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 6 in the bindings
        // array; slots 0 to 3 hold the root and the tagged views that expressions touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.srl_list, 5);
        sViewsWithIds.put(R.id.recharge_record_recycler, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills a 7-slot array, one slot per view index used
        // by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable fields this binding can watch; slot 0 is taken by
        // viewModel.flowRechargeRecordField in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.rechargeRecordBackBtn.setTag(null);
        this.rechargeRecordTotalRechargeTv.setTag(null);
        this.rechargeRecordYearMonthBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback710 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback711 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Sets the listener bit so that the first executeBindings pass attaches both click
        // listeners; masks 0x7 and 0x6 both contain 0x4, so that pass also fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with only 0x4,
                // which is enough because every block in executeBindings tests a mask containing
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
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
        // 106 is the variable id this binding accepts for its view model; any other id is ignored
        // and reported as not set.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the 0x7 and 0x6 blocks re-read the new view model, but the 0x4
            // listener block is skipped because the listeners do not depend on which view model is
            // set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlowRechargeRecordField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlowRechargeRecordField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean> ViewModelFlowRechargeRecordField, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField sends from set, marks
        // the amount as stale; any other field id is ignored.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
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
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // binding runs sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFlowRechargeRecordFieldGetAllAmount = null;
        com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelQueryDateField = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean> viewModelFlowRechargeRecordField = null;
        com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean viewModelFlowRechargeRecordFieldGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.flowRechargeRecordField
                    viewModelFlowRechargeRecordField = viewModel.flowRechargeRecordField;
                }
                // Moves the slot-0 listener to the current field object, or drops it when the view
                // model or field is null, so that later set calls on that field reach
                // onFieldChange.
                updateRegistration(0, viewModelFlowRechargeRecordField);


                if (viewModelFlowRechargeRecordField != null) {
                    // read viewModel.flowRechargeRecordField.get()
                    viewModelFlowRechargeRecordFieldGet = viewModelFlowRechargeRecordField.get();
                }


                // With no view model, no field or no value yet, the amount stays null and the text
                // view is given null.
                if (viewModelFlowRechargeRecordFieldGet != null) {
                    // read viewModel.flowRechargeRecordField.get().allAmount
                    viewModelFlowRechargeRecordFieldGetAllAmount = viewModelFlowRechargeRecordFieldGet.getAllAmount();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rechargeRecordBackBtn.setOnClickListener(mCallback710);
            this.rechargeRecordYearMonthBtn.setOnClickListener(mCallback711);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeRecordTotalRechargeTv, viewModelFlowRechargeRecordFieldGetAllAmount);
        }
        // queryDateField is a plain field and is not observed, so the label only refreshes after
        // setViewModel or invalidateAll; bit 0x1 on its own skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.queryDateField
                stringValueOfViewModelQueryDateField = viewModel.queryDateField;
            }


            // Java string concatenation renders a null date as the text null, so with no view
            // model the button reads null followed by the year unit.
            java.lang.String rechargeRecordYearMonthBtnAndroidStringDateYearUnitViewModelQueryDateField = (stringValueOfViewModelQueryDateField)
                + (rechargeRecordYearMonthBtn.getResources().getString(R.string.date_year_unit));

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeRecordYearMonthBtn, rechargeRecordYearMonthBtnAndroidStringDateYearUnitViewModelQueryDateField);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback710;
    private final View.OnClickListener mCallback711;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the back button (1) and the year/month button (2) are wired
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel callbackViewModel = mViewModel;
        // A click that arrives before a view model is set does nothing.
        if (callbackViewModel != null) {
            callbackViewModel.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flowRechargeRecordField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
