/*
 * Binds the search screen to a ControlSearchViewModel. One observable, isSearch, decides the flags
 * ViewAdapter gets for rvSearch, rvAddress and tvCommonAddress, and the back button forwards
 * clicks to the model's onClick. setViewModel and changes to isSearch each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-registers
 * isSearch under local id 0 and pushes the new values. The click listener is attached once, on the
 * full-refresh pass that the constructor starts.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityControlSearchBindingImpl extends ActivityControlSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cl_title and et_search have no bound expression, so they are found by id into slots 5
        // and 6 of the 7-slot array; slots 0 to 4 hold the root and the views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.et_search, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback945;

    public ActivityControlSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityControlSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches isSearch, the only observable, which is registered as
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAddress.setTag(null);
        this.rvSearch.setTag(null);
        this.tvCommonAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback945 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings (0x7 and 0x4) include
                // it, so every block runs.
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings read isSearch from the new model and move the registration
            // to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearch, int fieldId) {
        // Only a BR._all notice marks isSearch dirty; any other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSearchGetBoolean0NotViewModelIsSearchGetBoolean1 = false;
        com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel viewModel = mViewModel;
        boolean viewModelIsSearchGetBoolean0 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearch = null;
        java.lang.Boolean viewModelIsSearchGet = null;
        boolean viewModelIsSearchGetBoolean1 = false;

        // Any of the three bits leads here, so the flags are recomputed even when the model or
        // isSearch is null, because safeUnbox turns null into false. Example: isSearch holding
        // true gives rvSearch true and the other two views false; null or false gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearch
                        viewModelIsSearch = viewModel.isSearch;
                    }
                    // Passing null, when the model or the field is missing, drops any earlier
                    // registration under id 0.
                    updateRegistration(0, viewModelIsSearch);


                    if (viewModelIsSearch != null) {
                        // read viewModel.isSearch.get()
                        viewModelIsSearchGet = viewModelIsSearch.get();
                    }


                    // read viewModel.isSearch.get()
                    viewModelIsSearchGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchGet);
                    // read !viewModel.isSearch.get()
                    viewModelIsSearchGetBoolean1 = !viewModelIsSearchGetBoolean0;


                    // read !viewModel.isSearch.get()
                    viewModelIsSearchGetBoolean0NotViewModelIsSearchGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsSearchGetBoolean1));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the handler reads mViewModel when clicked, so
            // replacing the model needs no reattach.
            this.ivBack.setOnClickListener(mCallback945);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // rvAddress and tvCommonAddress always get the opposite flag to rvSearch, so only one
            // of the two groups is flagged visible at a time.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.rvAddress, viewModelIsSearchGetBoolean0NotViewModelIsSearchGetBoolean1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.rvSearch, viewModelIsSearchGetBoolean0);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvCommonAddress, viewModelIsSearchGetBoolean0NotViewModelIsSearchGetBoolean1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the back click is dropped; there is a single listener, so sourceId is
        // not checked.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
