/*
 * Binds a layout's views to its view model. It finds the views by tag and id and observes the view
 * model's isEVVisible field. On each rebind it passes that flag, or its negation, to setViewGone
 * for ivNoRecord, tvNoRecord and rvRecods. setViewModel, the field callback and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings reads and clears those bits before
 * touching any view. A tap on ivBack goes through a click listener numbered 1 to the view model's
 * onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * EVBikeRecharge Record Binding
 */
public class ActivityEvbikeRechargeRecordBindingImpl extends ActivityEvbikeRechargeRecordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 of the bindings array hold views found by id. Slot 0 is the root and slots
        // 1 to 4 are the tagged views, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.srl_list, 6);
        sViewsWithIds.put(R.id.v_l, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    private final ImageView ivNoRecord;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    // state
    private long mDirtyFlags = -1L;


    public ActivityEvbikeRechargeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeRechargeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is filled with isEVVisible in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.ivBack.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivNoRecord = (android.widget.ImageView) bindings[2];
        this.ivNoRecord.setTag(null);
        this.rvRecods.setTag(null);
        this.tvNoRecord.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any other pending bits, yet every step of executeBindings
                // still runs because both of its masks include 0x4.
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
        // Only variable id 106 is applied, through setViewModel; any other id changes nothing and
        // returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot returns false and schedules
                // no rebind.
                return onChangeViewModelIsEVVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEVVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEVVisible, int fieldId) {
        // Only fieldId 0, which an ObservableField reports when its value is set, marks bit 0x1;
        // returning true lets the base class schedule a rebind.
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
            // Reading and clearing the flags under the lock means a change that arrives while
            // views update sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel viewModel = mViewModel;
        boolean viewModelIsEVBoolean = false;
        boolean viewModelIsEVBooleanNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEVVisible = null;
        java.lang.Boolean viewModelIsEVVisibleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEVVisible
                    viewModelIsEVVisible = viewModel.isEVVisible;
                }
                // Registering even a null field drops the observation of a previous view model's
                // field, so a replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelIsEVVisible);


                if (viewModelIsEVVisible != null) {
                    // read viewModel.isEVVisible.get()
                    viewModelIsEVVisibleGet = viewModelIsEVVisible.get();
                }
                // read viewModel.isEVVisible.get() ? true : false
                viewModelIsEVBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEVVisibleGet);


                // read !viewModel.isEVVisible.get()
                viewModelIsEVBooleanNot = !(viewModelIsEVBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener only needs attaching on a full invalidation, not on a view model or
            // field change.
            this.ivBack.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isEVVisible holding true passes true for ivNoRecord and tvNoRecord and
            // false for rvRecods; holding null passes null for the first two and true for the
            // list.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.ivNoRecord, viewModelIsEVVisibleGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvRecods, viewModelIsEVBooleanNot);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvNoRecord, viewModelIsEVVisibleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel viewModel = mViewModel;

        boolean viewModelNotNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call; with no view model the tap is ignored.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
