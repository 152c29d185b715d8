/*
 * Binds the check-limit screen to a ControlCheckLimitViewModel. It watches no observable fields,
 * so the only work in a binding pass is attaching click listeners to ivBack, tvCheck and tvLimit.
 * Each click comes back through _internalCallbackOnClick, which forwards it to the model's
 * onClick. setViewModel and invalidateAll only set bits in mDirtyFlags and request a pass, and
 * executeBindings consumes those bits.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityControlCheckLimitBindingImpl extends ActivityControlCheckLimitBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the background image is found by id, in slot 4. Slots 0 to 3 hold the root, ivBack,
        // tvCheck and tvLimit, found by the tags that the constructor clears afterwards.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback888;
    private final android.view.View.OnClickListener mCallback887;
    private final android.view.View.OnClickListener mCallback889;

    public ActivityControlCheckLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot array from the inflated tree; the private constructor casts it into the
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityControlCheckLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheck.setTag(null);
        this.tvLimit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback888 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback887 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback889 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Sets the flags to 0x2 so that the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 106 returns false. A wrong type passed under 106 throws
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 asks for a rebind, but executeBindings tests only 0x2, so swapping the model
            // changes no views. The listeners read mViewModel when a click happens, so they still
            // reach the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so a request arriving mid-pass
            // leads to another pass.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel viewModel = mViewModel;
        // Listeners are attached only on a pass carrying bit 0x2, which only invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback887);
            this.tvCheck.setOnClickListener(mCallback888);
            this.tvLimit.setOnClickListener(mCallback889);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mViewModel to a local before the null check, so the check and the
            // call use one instance. A click before any model is set does nothing.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // All three cases call the same onClick; the model can tell which view was clicked
            // only by the View argument.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
