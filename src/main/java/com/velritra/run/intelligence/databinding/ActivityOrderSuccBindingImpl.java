/*
 * Binds an OrderSuccViewModel to the order-success layout. It places the layout's views into the
 * superclass fields, watches two ObservableField<Boolean> flags of the view model and sends three
 * click listeners back to the view model. setViewModel and onFieldChange only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and pushes just the
 * affected flag values to GarageViewAdapter. Bit 0x8 marks a full pass, which also attaches the
 * click listeners, and every later read or write of the flags takes the instance lock.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityOrderSuccBindingImpl extends ActivityOrderSuccBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 40-entry bindings array. Slots 6 to 39 are listed
        // here; slots 0 to 5 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.cl_1, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_1_value, 9);
        sViewsWithIds.put(R.id.cl_2, 10);
        sViewsWithIds.put(R.id.tv2_1, 11);
        sViewsWithIds.put(R.id.v2_1, 12);
        sViewsWithIds.put(R.id.tv2_2, 13);
        sViewsWithIds.put(R.id.tv2_2_value, 14);
        sViewsWithIds.put(R.id.tv2_3, 15);
        sViewsWithIds.put(R.id.tv2_3_value, 16);
        sViewsWithIds.put(R.id.tv2_4, 17);
        sViewsWithIds.put(R.id.tv2_4_value, 18);
        sViewsWithIds.put(R.id.tv2_5, 19);
        sViewsWithIds.put(R.id.tv2_5_value, 20);
        sViewsWithIds.put(R.id.cl_3, 21);
        sViewsWithIds.put(R.id.tv3_1, 22);
        sViewsWithIds.put(R.id.v3_1, 23);
        sViewsWithIds.put(R.id.tv3_2, 24);
        sViewsWithIds.put(R.id.tv3_2_copy, 25);
        sViewsWithIds.put(R.id.tv3_2_value, 26);
        sViewsWithIds.put(R.id.tv3_3, 27);
        sViewsWithIds.put(R.id.rv_1, 28);
        sViewsWithIds.put(R.id.tv3_4, 29);
        sViewsWithIds.put(R.id.rv_2, 30);
        sViewsWithIds.put(R.id.tv3_5, 31);
        sViewsWithIds.put(R.id.tv3_5_value, 32);
        sViewsWithIds.put(R.id.tv3_6, 33);
        sViewsWithIds.put(R.id.tv3_6_value, 34);
        sViewsWithIds.put(R.id.tv3_7, 35);
        sViewsWithIds.put(R.id.tv3_7_value, 36);
        sViewsWithIds.put(R.id.v3_2, 37);
        sViewsWithIds.put(R.id.tv3_8_value, 38);
        sViewsWithIds.put(R.id.tv3_8, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback727;
    /**
     * mCallback727, this field and mCallback729 each wrap this binding with their own source id
     * (1, 2 or 3), so every click comes back into _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback728;
    @Nullable
    private final android.view.View.OnClickListener mCallback729;
    // dirty flag bits:
    // 0x1L viewModel.v2Vis
    // 0x2L viewModel.v1Vis
    // 0x4L viewModel
    // 0x8L initial binding (click listeners)
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds a bindings array of 40 slots, one more than the highest index (39) in sViewsWithIds,
     * and hands it to the private constructor.
     */
    public ActivityOrderSuccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed field slots, which matches the two slots (0 and 1) used
        // by updateRegistration and onFieldChange. Each cast assumes its slot holds the view type
        // the layout declares.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[37]
            );
        // Layout tags are cleared from the views this binding writes to; setRootTag below then
        // tags the root with this binding.
        this.clV1.setTag(null);
        this.clV2.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv33Value.setTag(null);
        this.tv34Value.setTag(null);
        setRootTag(root);
        // listeners
        mCallback727 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // The listeners are created once here but are attached only in executeBindings, on a pass
        // where bit 0x8 is set.
        mCallback728 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback729 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting flags with 0x8 and schedules the first pass, which covers
        // both flags and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 falls inside both the 0xd and 0xe masks, so the
            // full pass it forces also covers any bits it overwrites.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 before the first pass, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 114 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. A
        // value of the wrong type throws ClassCastException at the cast.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel ViewModel) {
        // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model makes the next pass
        // re-read and re-register both flags. Re-registering moves the watches off the old model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for v2Vis and 1 for v1Vis. A
        // true return asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelV2Vis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelV1Vis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelV2Vis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelV2Vis, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0x1. Any other id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelV1Vis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelV1Vis, int fieldId) {
        // Same rule as for v2Vis, except that this sets bit 0x2.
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
        // Copies the bits and clears them under the lock. A flag change during this pass then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel viewModel = mViewModel;
        // Both values start as false. A value is only pushed to views when its mask matched, and
        // in that case the value was read.
        boolean viewModelV1VisGet = false;
        boolean viewModelV2VisGet = false;

        // 0xf covers all four bits. Within it, 0xd (0x1, 0x4, 0x8) selects v2Vis work and 0xe
        // (0x2, 0x4, 0x8) selects v1Vis work. Example: if only v2Vis changed, the flags are 0x1;
        // 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so clV1 and tv33Value are not touched.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelV2Vis = null;
                    // With no view model the field stays null, and safeUnbox turns the null value
                    // into false, so the views get false.
                    if (viewModel != null) {
                        // read viewModel.v2Vis
                        viewModelV2Vis = viewModel.getV2Vis();
                    }
                    // Watching the field in slot 0 sends its later changes to
                    // onChangeViewModelV2Vis. Passing null drops any earlier watch in that slot.
                    updateRegistration(0, viewModelV2Vis);

                    // read safeUnbox(viewModel.v2Vis.get())
                    viewModelV2VisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelV2Vis != null ? viewModelV2Vis.get() : null);
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelV1Vis = null;
                    if (viewModel != null) {
                        // read viewModel.v1Vis
                        viewModelV1Vis = viewModel.getV1Vis();
                    }
                    // Slot 1 pairs with onChangeViewModelV1Vis in the same way.
                    updateRegistration(1, viewModelV1Vis);

                    // read safeUnbox(viewModel.v1Vis.get())
                    viewModelV1VisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelV1Vis != null ? viewModelV1Vis.get() : null);
                }

        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {
            // v1Vis drives clV1 and tv33Value, and both adapter calls receive the same value.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSOrderDetailVis(this.clV1, viewModelV1VisGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSOrderDetailVisTv(this.tv33Value, viewModelV1VisGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // v2Vis drives clV2 and tv34Value in the same way.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSOrderDetailVis(this.clV2, viewModelV2VisGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSOrderDetailVisTv(this.tv34Value, viewModelV2VisGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full pass; passes triggered by a flag change alone
            // leave them in place.
            this.ivBack.setOnClickListener(mCallback727);
            this.tv33Value.setOnClickListener(mCallback728);
            this.tv34Value.setOnClickListener(mCallback729);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 for ivBack, 2 for tv33Value, 3 for
        // tv34Value. All three cases forward the clicked view to viewModel.onClick, so the view is
        // the only thing that tells them apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so a concurrent setViewModel cannot swap
                // it between the null check and the call. With no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same handling as case 1, for clicks on tv33Value.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same handling again, for clicks on tv34Value.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
