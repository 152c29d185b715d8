/*
 * Binds the activity_again_location views to an AgainLocationViewModel and forwards taps on ivBack
 * and tvAgainLocationAffirm to the view model's onClick. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, and only the full-refresh bit
 * leads to view work, which is attaching the two click listeners. The map, title and background
 * views are located but not updated.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAgainLocationBindingImpl extends ActivityAgainLocationBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bindings get slots 3 to 5, and slots 0 to 2 hold the root, ivBack and
        // tvAgainLocationAffirm. The size 6 passed to mapBindings is one more than the highest
        // slot, 5.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.again_location_map, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_add_bg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback938;
    private final android.view.View.OnClickListener mCallback937;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public ActivityAgainLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects, in its parameter order: map,
     * background, title, back button, confirm text.
     */
    private ActivityAgainLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgainLocationAffirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback938 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to ivBack and id 2 to tvAgainLocationAffirm. The listeners are built
        // after super because they capture this.
        mCallback937 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and bit 0x1 is the view model.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This sets bit 0x1, which executeBindings never tests, because the click handlers
            // read mViewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that races with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel viewModel = mViewModel;


        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x2 is zero, so nothing
        // changes. After invalidateAll the flags are 0x2, so both listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback937);
            this.tvAgainLocationAffirm.setOnClickListener(mCallback938);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call the same onClick with the tapped view, so that view is what tells the
        // two buttons apart. While mViewModel is null, the tap is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
