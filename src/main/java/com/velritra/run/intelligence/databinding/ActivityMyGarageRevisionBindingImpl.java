/*
 * Connects three clickable views to the garage view model and passes viewModel.delViewInvisible to
 * tvDelete. Changes are recorded in mDirtyFlags: 0x1 for the observed field, 0x2 for a new view
 * model and 0x4 for a full invalidate. Each recording asks for a rebind. executeBindings takes and
 * clears the bits under the lock, re-reads and re-observes delViewInvisible on any bit, and
 * attaches click listeners only on the full-invalidate bit. _internalCallbackOnClick forwards each
 * of the three listener ids to viewModel.onClick with the clicked view.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

public class ActivityMyGarageRevisionBindingImpl extends ActivityMyGarageRevisionBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.vp_garage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback895;
    private final android.view.View.OnClickListener mCallback897;
    private final android.view.View.OnClickListener mCallback896;

    public ActivityMyGarageRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyGarageRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observable slot, used for delViewInvisible; the casts
        // follow the slots in sViewsWithIds (4 to 6) and the bound views at 1 to 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Views that take listeners or values have their tags reset to null once they have been
        // located.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddDevice.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback895 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback897 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback896 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 attaches the click listeners, and 0x4 also lies inside 0x7, so an
                // invalidate rebinds everything.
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
        // Only variable id 106 is accepted; any other id returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which re-reads delViewInvisible but leaves the click
            // listeners alone, since they read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDelViewInvisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDelViewInvisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDelViewInvisible, int fieldId) {
        // Only a BR._all notice marks the field dirty; other field ids are ignored.
        if (fieldId == BR._all) {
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
            // Taking the snapshot and clearing it under the lock keeps a change made during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDelViewInvisible = null;
        java.lang.Boolean viewModelDelViewInvisibleGet = null;

        // For example, setViewModel gives 0x2: 0x2 & 0x7 is nonzero, so delViewInvisible is
        // re-read and re-observed, but 0x2 & 0x4 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.delViewInvisible
                    viewModelDelViewInvisible = viewModel.delViewInvisible;
                }
                // Moves observer slot 0 to the current field, or to nothing when the view model is
                // null, so an old view model no longer triggers rebinds.
                updateRegistration(0, viewModelDelViewInvisible);


                if (viewModelDelViewInvisible != null) {
                    // read viewModel.delViewInvisible.get()
                    viewModelDelViewInvisibleGet = viewModelDelViewInvisible.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback895);
            this.tvAddDevice.setOnClickListener(mCallback896);
            this.tvDelete.setOnClickListener(mCallback897);
        }
        // tvDelete receives null when the view model or its field is null, because the Boolean is
        // passed on without unboxing.
        if ((dirtyFlags & 0x7L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewInvisible(this.tvDelete, viewModelDelViewInvisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once, so the null check and the call use the
        // same object even if setViewModel runs in between, and a null view model drops the click.
        // All three sources call the same onClick, so the view model must tell them apart by the
        // view it is given.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.delViewInvisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
