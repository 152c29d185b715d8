/*
 * Keeps the charging station list screen in step with its view model. It wires five clickable
 * views to the view model's onClick and drives the visibility of the state image, the store list,
 * the empty text and the charging icon from two observable fields. Setting the view model, a
 * change in either field, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then redoes only the work they
 * call for, re-registering the fields it reads so their changes come back through onFieldChange.
 * Clicks pass through callback objects that call _internalCallbackOnClick with their source id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityChargingStationListBindingImpl extends ActivityChargingStationListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 9 to 12 of the bindings array; slot
        // 0 is the root and slots 1 to 8 are the views found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 9);
        sViewsWithIds.put(R.id.tv_title_tip, 10);
        sViewsWithIds.put(R.id.srl_list, 11);
        sViewsWithIds.put(R.id.v_l, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mStateImage;
    /**
     * Each callback carries its own source id, 1 to 5, which _internalCallbackOnClick receives
     * when its view is clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackOrder;
    @Nullable
    private final android.view.View.OnClickListener mCallbackScan;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCharging;
    @Nullable
    private final android.view.View.OnClickListener mCallbackInput;
    /**
     * Bit 0x1 marks a listType change, 0x2 an isCharging change, 0x4 a new view model and 0x8 a
     * full rebind that also sets click listeners. The all-ones start value makes
     * hasPendingBindings true until invalidateAll replaces it at the end of construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChargingStationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, eight tagged views and the four id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChargingStationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, listType in slot 0 and isCharging in slot 1;
        // each array index must match the slot mapBindings filled for that view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that marked these views for lookup, now that mapBindings has found them.
        this.ivBack.setTag(null);
        this.ivChargingStationCharging.setTag(null);
        this.ivScan.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStateImage = (android.widget.ImageView) bindings[5];
        this.mStateImage.setTag(null);
        this.rvStores.setTag(null);
        this.tvInput.setTag(null);
        this.tvNoRecord.setTag(null);
        this.tvOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackOrder = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackScan = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackCharging = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallbackInput = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value; 0x8 alone still
                // passes every mask in executeBindings (0xf, 0xd, 0xe and 0x8), so a full pass
                // follows.
                mDirtyFlags = 0x8L;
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
        // Only the view model id, which setViewModel also announces, is accepted; any other id
        // returns false so the caller learns the variable does not belong to this layout.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read and re-register both observable fields from the
            // new view model; it does not reset click listeners.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change before the rebind is scheduled, so observers of the binding learn
        // of the new view model at once.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for listType and 1 for
        // isCharging; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCharging((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; other ids are
        // ignored and return false, so nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCharging(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCharging, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelListType = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelListType = 0;
        boolean viewModelIsCharging = false;
        com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelListType1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCharging1 = null;
        java.lang.Boolean viewModelIsChargingGet = null;

        // Any of the four bits needs at least one field read; the view model was read once into a
        // local, so a setViewModel during the pass cannot swap it halfway.
        if ((dirtyFlags & 0xfL) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);

                    // 0xd covers a listType change, a new view model and a full rebind, but not an
                    // isCharging change alone. Example: after only isCharging is set, flags are
                    // 0x2, and 0x2 & 0xd is 0, so this block and the list view updates are
                    // skipped.
                    if((dirtyFlags & 0xdL) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.listType
                            viewModelListType1 = viewModel.getListType();
                        }
                        // Called even when the field is null, so slot 0 always follows the current
                        // view model's field and a later set on it reaches onFieldChange.
                        updateRegistration(0, viewModelListType1);

                        if (viewModelListType1 != null) {
                            // read viewModel.listType.get()
                            viewModelListType = viewModelListType1.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listType.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelListType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListType);
                    }
                    // 0xe is the matching mask for isCharging: its own bit, a new view model or a
                    // full rebind.
                    if((dirtyFlags & 0xeL) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.isCharging
                            viewModelIsCharging1 = viewModel.isCharging();
                        }
                        updateRegistration(1, viewModelIsCharging1);

                        if (viewModelIsCharging1 != null) {
                            // read viewModel.isCharging.get()
                            viewModelIsChargingGet = viewModelIsCharging1.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCharging.get())
                        viewModelIsCharging = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChargingGet);
                    }
        }
        // Click listeners are set only on the full-rebind bit, since the callback objects are
        // final and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallbackBack);
            this.ivChargingStationCharging.setOnClickListener(mCallbackCharging);
            this.ivScan.setOnClickListener(mCallbackScan);
            this.tvInput.setOnClickListener(mCallbackInput);
            this.tvOrder.setOnClickListener(mCallbackOrder);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs under the same mask as the isCharging read, so viewModelIsCharging is used only
            // in a pass that actually read it.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationIsChargingVis(this.ivChargingStationCharging, viewModelIsCharging);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // All three views get the same unboxed list type, each paired with a different
            // constant; when the view model or its field is null, the value passed is 0.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.mStateImage, 1, androidxDatabindingViewDataBindingSafeUnboxViewModelListType);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.rvStores, 3, androidxDatabindingViewDataBindingSafeUnboxViewModelListType);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.tvNoRecord, 2, androidxDatabindingViewDataBindingSafeUnboxViewModelListType);
        }
    }

    /**
     * Receives clicks from all five callbacks. Every source id forwards to the same
     * viewModel.onClick with the clicked view, so any difference between sources has to come from
     * that view. With no view model set, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
}
