/*
 * Binds a ConstraintLayout screen holding a tab strip, a pager and two plain views to an
 * EVBikeInfoDetailViewModel, and updates one view from the view model's canUpdate observable.
 * setViewModel or setVariable stores the view model, sets a dirty bit and requests a rebind. A
 * change inside canUpdate reaches onFieldChange and sets another bit. executeBindings then takes
 * and clears the bits under the object lock, rereads canUpdate, registers a listener on it again,
 * and passes the value to ViewAdapter.setFirmWareCanUpdate for vLineMsg.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCarMsgRevisionBindingImpl extends FragmentCarMsgRevisionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 is the root and slot 1 is the view
        // later read as vLineMsg, and neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_line1, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tl_tab, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.vp2_fragment, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCarMsgRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCarMsgRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because canUpdate is the only observable registered, under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vLineMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x4 alone falls inside the 0x7 mask of
                // executeBindings, so the next pass rereads everything.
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
        // 106 is the only variable id accepted. Any other id returns false, and a value of the
        // wrong class throws ClassCastException from the cast.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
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
                return onChangeViewModelCanUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanUpdate, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind. Other ids leave the
        // flags alone.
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
            // Takes and clears the flags under the lock, so bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanUpdate = null;
        java.lang.Boolean viewModelCanUpdateGet = null;

        // 0x7 covers canUpdate (0x1), viewModel (0x2) and full refresh (0x4). For example,
        // setViewModel leaves 0x2, and 0x2 & 0x7 = 0x2, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canUpdate
                    viewModelCanUpdate = viewModel.canUpdate;
                }
                // Runs even when viewModelCanUpdate is null, so a listener on an earlier view
                // model's field is dropped.
                updateRegistration(0, viewModelCanUpdate);


                if (viewModelCanUpdate != null) {
                    // read viewModel.canUpdate.get()
                    viewModelCanUpdateGet = viewModelCanUpdate.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null when the view model or its canUpdate field is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFirmWareCanUpdate(this.vLineMsg, viewModelCanUpdateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canUpdate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
