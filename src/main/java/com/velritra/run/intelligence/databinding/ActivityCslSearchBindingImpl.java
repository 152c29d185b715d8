/*
 * Connects the activity_csl_search views to a CSLSearchViewModel. It observes two fields, listType
 * and inputType, and reads the model's name text watcher. Bits in mDirtyFlags record what changed:
 * 0x1 for listType, 0x2 for inputType, 0x4 for a new model and 0x8 for a full rebind.
 * executeBindings tests a separate mask for each output, so an observable change redoes only the
 * views that depend on it. Three clicks (the back icon, the search label and a second text label)
 * go through callback wrappers into _internalCallbackOnClick and on to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityCslSearchBindingImpl extends ActivityCslSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 13 receive views located by id, because they carry no binding expression.
        // The private constructor reads exactly these indexes.
        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.rv_his, 12);
        sViewsWithIds.put(R.id.v_l, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ActivityCslSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 14 slots: 0 to 9 come from tagged views and 10 to 13 from the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCslSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 holds listType and slot 1 holds inputType.
        super(bindingComponent, root, 2
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            );
        // Removes the tags mapBindings relied on. setRootTag then records this binding on the root
        // view.
        this.cetInput.setTag(null);
        this.clHisSearch.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvStores.setTag(null);
        this.srlList.setTag(null);
        this.tv2.setTag(null);
        this.tvNoRecord.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback110 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback111 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask executeBindings checks (0xf, 0xc, 0xd, 0xe, 0x8),
                // so this one bit redoes all bindings.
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
        // Variable id 114 is routed to setViewModel, and any other id is reported as not set.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 alone passes masks 0xc, 0xd and 0xe. A new model therefore refreshes the
            // watcher, both observables and their dependent views, but not the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chosen in updateRegistration decides which handler runs: slot 0 marks
        // listType dirty and slot 1 marks inputType dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelInputType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is the whole-field notification an ObservableField sends on set. It maps to bit
     * 0x2, which only mask 0xe and the outer 0xf test.
     */
    private boolean onChangeViewModelInputType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputType, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means updates arriving during this pass
            // set new bits and cause another rebind.
            mDirtyFlags = 0;
        }
        boolean safeUnboxInputTypeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputType = null;
        java.lang.Integer listTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType = null;
        android.text.TextWatcher viewModelNameEditTextWatcher = null;
        java.lang.Boolean inputTypeGet = null;
        com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel viewModel = mViewModel;
        int safeUnboxListTypeGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xc is 0x4 or 0x8, so observable changes alone never re-read the text
                // watcher.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nameEditTextWatcher
                        viewModelNameEditTextWatcher = viewModel.getNameEditTextWatcher();
                    }
                }
                // Mask 0xd is 0x1, 0x4 or 0x8. For example, an inputType change leaves dirty at
                // 0x2, and 0x2 & 0xd is 0, so listType is neither read nor re-registered.
                if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.listType
                        ViewModelListType = viewModel.getListType();
                    }
                    updateRegistration(0, ViewModelListType);


                    if (ViewModelListType != null) {
                        // read viewModel.listType.get()
                        listTypeGet = ViewModelListType.get();
                    }


                    // a missing list type reads as 0
                    safeUnboxListTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(listTypeGet);
                }
                if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inputType
                        ViewModelInputType = viewModel.getInputType();
                    }
                    // Observes the current inputType field in slot 1. A null field, when there is
                    // no model, removes the earlier observer.
                    updateRegistration(1, ViewModelInputType);


                    if (ViewModelInputType != null) {
                        // read viewModel.inputType.get()
                        inputTypeGet = ViewModelInputType.get();
                    }


                    // a missing input type reads as false
                    safeUnboxInputTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(inputTypeGet);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for a new model or a full rebind, so observable updates never add the
            // watcher again.
            this.cetInput.addTextChangedListener(viewModelNameEditTextWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The history panel and the result list get slots 1 and 2 with the same boolean. A
            // missing inputType passes false to both.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSLSearchViewVis(this.clHisSearch, 1, safeUnboxInputTypeGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSLSearchViewVis(this.srlList, 2, safeUnboxInputTypeGet);
        }
        // Click listeners are attached only on a full rebind. They never change afterwards,
        // because the wrappers are final and fixed.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback110);
            this.tv2.setOnClickListener(mCallback112);
            this.tvSearch.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Same helper and slot numbers (1, 3, 2) as the order screen, driven by listType. The
            // value is 0 when the model or the field is absent.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.mboundView7, 1, safeUnboxListTypeGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.rvStores, 3, safeUnboxListTypeGet);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setChargingStationListViewVis(this.tvNoRecord, 2, safeUnboxListTypeGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback111;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel viewModel = mViewModel;



                // A local copy of mViewModel keeps the null check and the call on the same object.
                // Without a model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // The back icon follows the same path, and the view model receives the clicked view to
            // tell the sources apart.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // The search label also reaches onClick with its own view as the argument.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel viewModel = mViewModel;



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
        flag 1 (0x2L): viewModel.inputType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
