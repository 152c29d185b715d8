/*
 * Binds a GarageV2ViewModel to the garage list screen. Two ObservableField<Integer> values,
 * listType and searchTypeSelect, drive the empty-state image, the list, the no-record text and the
 * search controls. The model's TextWatcher goes on the name field, and five views forward clicks
 * to the model. Each change sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * takes and clears the bits under the lock, rereads the model, renews the observable registrations
 * and runs only the adapter calls whose mask overlaps the taken bits. Field changes come back
 * through onFieldChange under local ids 0 and 1.
 */
package com.velritra.run.intelligence.databinding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityGarageV2BindingImpl extends ActivityGarageV2Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have only ids take slots 10 to 15. Slots 0 to 9 hold the root and the views
        // that carry expressions, found by binding tags.
        sViewsWithIds.put(R.id.srl_list, 10);
        sViewsWithIds.put(R.id.v_l, 11);
        sViewsWithIds.put(R.id.cl_title, 12);
        sViewsWithIds.put(R.id.v_bg, 13);
        sViewsWithIds.put(R.id.v_line, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    private final android.view.View.OnClickListener mCallback174;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback175;
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback171;

    public ActivityGarageV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: ten tagged views plus six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGarageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables are tracked: listType under id 0 and searchTypeSelect under id 1,
        // matching the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.ivScan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCar.setTag(null);
        this.tvAddDevice.setTag(null);
        this.tvNoRecord.setTag(null);
        this.tvSearch.setTag(null);
        this.tvSearchSelectType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback174 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback172 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback175 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback173 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback171 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8 set. Every mask tested in executeBindings contains 0x8, so the first
        // pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, and 0x8 alone is enough to rerun every
                // block.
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
        // Only variable id 106 is accepted. Other ids return false and change nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask except the click-listener block (0x8). A new model
            // therefore reattaches the watcher and reapplies all adapters without rebinding
            // clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot falls through to
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTypeSelect((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        // fieldId 0 is how an ObservableField reports set(). Returning true makes the runtime
        // schedule a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeSelect(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTypeSelect, int fieldId) {
        // Same rule for searchTypeSelect, setting bit 0x2.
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
        // These stay null when the model or its field is null, and the adapters then receive null.
        java.lang.Integer viewModelListTypeGet = null;
        java.lang.Integer viewModelSearchTypeSelectGet = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel viewModel = mViewModel;
        TextWatcher viewModelTextWatcher = null;
        ObservableField<Integer> viewModelListType = null;
        ObservableField<Integer> viewModelSearchTypeSelect = null;
        // 0xf covers every bit, so any dirty bit rereads both fields, even when the later blocks
        // that use a value are skipped.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listType
                        viewModelListType = viewModel.listType;
                    }
                    // Re-registering on each pass moves the listener to the current model's field.
                    // A null field drops the old registration for slot 0.
                    updateRegistration(0, viewModelListType);


                    if (viewModelListType != null) {
                        // read viewModel.listType.get()
                        viewModelListTypeGet = viewModelListType.get();
                    }
                    if (viewModel != null) {
                        // read viewModel.searchTypeSelect
                        viewModelSearchTypeSelect = viewModel.searchTypeSelect;
                    }
                    // Same registration step for slot 1, so a replaced model's old
                    // searchTypeSelect stops triggering rebinds.
                    updateRegistration(1, viewModelSearchTypeSelect);


                    if (viewModelSearchTypeSelect != null) {
                        // read viewModel.searchTypeSelect.get()
                        viewModelSearchTypeSelectGet = viewModelSearchTypeSelect.get();
                    }
            // The watcher is read only for a new model or a full pass (0x4 or 0x8), not when only
            // a field changed.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }
            }
        }
        // Attaches whatever watcher was read above, which is null when the model is null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.etName.addTextChangedListener(viewModelTextWatcher);
        }
        // Mask 0xe covers a search-type change, a new model or a full pass. For example, a set()
        // on searchTypeSelect leaves bits 0x2, so this block and the 0xf block run while the 0xd
        // block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGrargeSearchTypeHint(this.etName, viewModelSearchTypeSelectGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setGrargeSearchTypeScan(this.ivScan, viewModelSearchTypeSelectGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setGrargeSearchTypeSelect(this.tvSearchSelectType, viewModelSearchTypeSelectGet);
        }
        // The listeners depend on no variable, so only a full invalidation sets them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback171);
            this.ivScan.setOnClickListener(mCallback173);
            this.tvAddDevice.setOnClickListener(mCallback175);
            this.tvSearch.setOnClickListener(mCallback174);
            this.tvSearchSelectType.setOnClickListener(mCallback172);
        }
        // Mask 0xd covers a list-type change, a new model or a full pass. For example, bits 0x1
        // alone run this block and the 0xf block only.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewGarageNoDataListType(this.mboundView1, viewModelListTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setRecyclerViewSaleStoreListType(this.rvCar, viewModelListTypeGet);
        }
        // The no-record text needs both values, so a change to either field, a new model or a full
        // pass reapplies it.
        if ((dirtyFlags & 0xfL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewGarageNoData(this.tvNoRecord, viewModelListTypeGet, viewModelSearchTypeSelectGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five source ids call the same onClick, and the model tells the views apart by the
        // view argument. Copying mViewModel to a local once keeps the null check and the call on
        // the same object, and a click with no model is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listType
        flag 1 (0x2L): viewModel.searchTypeSelect
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
