/*
 * Binds the battery-info screen layout to a BatteryInfoC39ViewModel. Two observable string fields
 * on the model, soc and batterySpec, drive the text of two views, and three clickable views
 * forward their clicks to the model's onClick. setViewModel and field-change notifications each
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose bits are set. The constructor maps the views, then creates
 * the listeners, then calls invalidateAll, so the first pass has listeners to install and reads
 * both fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.ViewAdapter;

public class ActivityBatteryInfoC39BindingImpl extends ActivityBatteryInfoC39Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag get fixed slots 6 to 13 in the bindings
        // array. The super call below reads them back from those same slots, so a slot number here
        // and the index used there must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_050, 6);
        sViewsWithIds.put(R.id.iv_bg_top, 7);
        sViewsWithIds.put(R.id.tv_title_tip, 8);
        sViewsWithIds.put(R.id.tv_battery_average_percentage, 9);
        sViewsWithIds.put(R.id.srl_list, 10);
        sViewsWithIds.put(R.id.rv_family, 11);
        sViewsWithIds.put(R.id.v_l, 12);
        sViewsWithIds.put(R.id.v_l1, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback76;
    /**
     * Together with mCallback76 above, these listeners are built in the constructor with source
     * ids 1 (mCallback74), 2 (mCallback75) and 3 (mCallback76), which _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;

    public ActivityBatteryInfoC39BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indices 0 to 13. mapBindings fills it from the root's view tree
        // before the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInfoC39BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching registration
        // slot 0 (soc) and slot 1 (batterySpec) used by executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The root and the views that receive bound values or listeners have their tags reset to
        // null once they are mapped.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatteryAbout.setTag(null);
        this.tvBatteryAverage.setTag(null);
        this.tvBatteryListTitle.setTag(null);
        this.tvLoopAbout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback74 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // This call comes last, after the listener fields exist, because the pass it schedules
        // hands those listeners to setOnClickListener. It also replaces the all-ones starting
        // value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8 still refreshes everything. 0x8 is part of both masks 0xd
                // and 0xe, so executeBindings re-reads soc and batterySpec and also reinstalls the
                // three click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that arrives after an executeBindings
            // pass has already taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false and changes nothing. A
        // value of the wrong type for id 106 fails the cast with a ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both fields from the new
            // model and moves the registrations off the old model's fields. With a null model,
            // both registrations are cleared and null text is bound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for soc and 1 for batterySpec;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSoc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBatterySpec((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSoc(androidx.databinding.ObservableField<java.lang.String> ViewModelSoc, int fieldId) {
        // Only a notification with field id 0 marks soc dirty (bit 0x1) and returns true; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatterySpec(androidx.databinding.ObservableField<java.lang.String> ViewModelBatterySpec, int fieldId) {
        // Follows the same rule as soc, but for batterySpec, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a field change that lands while
            // this pass runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSocGet = null;
        java.lang.String viewModelBatterySpecGet = null;
        com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel viewModel = mViewModel;

        // The 0xf mask covers all four bits, and the inner masks split them so each field is read
        // only when that field, the model or a full refresh is dirty. Example: after a soc change
        // dirtyFlags is 0x1, so 0x1 & 0xd is non-zero and soc is read, while 0x1 & 0xe is 0 and
        // batterySpec is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelSoc = null;
                    if (viewModel != null) {
                        // read viewModel.soc
                        ViewModelSoc = viewModel.soc;
                    }
                    // Registering even a null field detaches the listener from the previously
                    // observed soc field, so updates from an old model stop reaching this binding.
                    updateRegistration(0, ViewModelSoc);

                    if (ViewModelSoc != null) {
                        // read viewModel.soc.get()
                        viewModelSocGet = ViewModelSoc.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelBatterySpec = null;
                    if (viewModel != null) {
                        // read viewModel.batterySpec
                        ViewModelBatterySpec = viewModel.batterySpec;
                    }
                    updateRegistration(1, ViewModelBatterySpec);

                    if (ViewModelBatterySpec != null) {
                        // read viewModel.batterySpec.get()
                        viewModelBatterySpecGet = ViewModelBatterySpec.get();
                    }
                }
        }
        // Listeners are installed only on a full refresh (bit 0x8). They read mViewModel at click
        // time, so a later setViewModel does not need to reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback74);
            this.tvBatteryAbout.setOnClickListener(mCallback75);
            this.tvLoopAbout.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model or its soc field is null.
            ViewAdapter.setBmsBatteryAverage(this.tvBatteryAverage, viewModelSocGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryListTitle, viewModelBatterySpecGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources, ivBack (1), tvBatteryAbout (2) and tvLoopAbout (3), forward the
        // clicked view to the same onClick, which must tell them apart by that view. A click while
        // no model is set does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.soc
        flag 1 (0x2L): viewModel.batterySpec
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
