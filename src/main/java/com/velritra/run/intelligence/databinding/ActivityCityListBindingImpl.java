/*
 * Connects the city-list screen's views to a CityListViewModel. setViewModel and changes to the
 * observed currPositionCityNm field each set a bit in mDirtyFlags under synchronized(this) and
 * request a rebind. executeBindings takes and clears the bits, then copies the current city name
 * into the current-city button and attaches the view model's search watcher to the search
 * EditText. Clicks on the back image, the current-city button and the relocation button come back
 * through _internalCallbackOnClick by source id and go to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityCityListBindingImpl extends ActivityCityListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 5 to 9. Slots 0 to 4 hold the root, the back button,
        // the search EditText, the current-city button and the relocation button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.city_list_search_city_btn, 6);
        sViewsWithIds.put(R.id.city_list_content_view, 7);
        sViewsWithIds.put(R.id.city_list_recycler, 8);
        sViewsWithIds.put(R.id.city_list_letter_recycler, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source ids run in reverse of the field numbers: mCallback408 is 1 (back), mCallback409 is 2
     * (current city) and mCallback410 is 3 (relocation).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback410;
    @Nullable
    private final android.view.View.OnClickListener mCallback409;
    @Nullable
    private final android.view.View.OnClickListener mCallback408;
    @NonNull
    private final android.widget.EditText mboundView2;

    public ActivityCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering slot indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used: slot 0 for viewModel.currPositionCityNm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.cityListBackBtn.setTag(null);
        this.cityListCurrCityBtn.setTag(null);
        this.cityListReLocationBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback410 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback409 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback408 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first pass attaches the listeners and also runs the 0x7 and 0x6
        // blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x7 and 0x6, so a full invalidation refreshes the text and
                // the watcher as well as the listeners.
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
        // Only variable id 106 is accepted. Any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 reaches both masks, so a new view model refreshes the city name and
            // attaches its watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrPositionCityNm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrPositionCityNm(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrPositionCityNm, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true. Other field ids trigger no rebind.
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
            // The flags are copied and cleared under the lock, so changes made during the update
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelCitySearchWatcher = null;
        java.lang.String viewModelCurrPositionCityNmGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrPositionCityNm = null;

        // Mask 0x7 covers all three flags, because the city name depends on the field, on the view
        // model and on full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currPositionCityNm
                    viewModelCurrPositionCityNm = viewModel.currPositionCityNm;
                }
                // This registers even a null field, so slot 0 follows the current view model's
                // field or releases the old one.
                updateRegistration(0, viewModelCurrPositionCityNm);


                if (viewModelCurrPositionCityNm != null) {
                    // read viewModel.currPositionCityNm.get()
                    viewModelCurrPositionCityNmGet = viewModelCurrPositionCityNm.get();
                }
            // citySearchWatcher is a plain field with no observable slot, so a field-only change
            // (0x1) does not re-read it. Only 0x2 or 0x4 does.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.citySearchWatcher
                        viewModelCitySearchWatcher = viewModel.citySearchWatcher;
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cityListBackBtn.setOnClickListener(mCallback408);
            this.cityListCurrCityBtn.setOnClickListener(mCallback409);
            this.cityListReLocationBtn.setOnClickListener(mCallback410);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model or no field, the text is set from a null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityListCurrCityBtn, viewModelCurrPositionCityNmGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on a view-model change or full invalidation, passing the watcher read
            // above, or null when no view model is set.
            this.mboundView2.addTextChangedListener(viewModelCitySearchWatcher);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local and skips the call when it is null. All
        // three forward the clicked view to the same onClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.currPositionCityNm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
