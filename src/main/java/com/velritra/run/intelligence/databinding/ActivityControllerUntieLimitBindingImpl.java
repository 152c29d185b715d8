/*
 * Connects the controller untie limit layout to its view model. It shows the view model's
 * controlLimitStr text in tvTipTitle and sends clicks on ivBgTop, ivBack and clLimit to the view
 * model's onClick. Changes are recorded as bits in mDirtyFlags by invalidateAll, setViewModel and
 * the observable's change callback, and each of these asks for a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits call for. All
 * three click listeners go through _internalCallbackOnClick, which tells them apart by a source
 * id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivityControllerUntieLimitBindingImpl extends ActivityControllerUntieLimitBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 9 of the bindings array for views found by id. Slot 0 is the
        // root, and slots 1 to 4 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.tv_4, 8);
        sViewsWithIds.put(R.id.tv_start, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallbackIvBgTop;
    private final android.view.View.OnClickListener mCallbackClLimit;
    private final android.view.View.OnClickListener mCallbackIvBack;

    public ActivityControllerUntieLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 is the root ConstraintLayout, 1 to 4 are the views this binding
        // writes to or listens on, and 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityControllerUntieLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only controlLimitStr is watched, at local
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.clLimit.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTipTitle.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallbackIvBgTop = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackClLimit = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallbackIvBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings attaches the listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but that is enough. The text check tests the mask 0x7, so 0x4
                // still refreshes the text, and 0x4 is the only bit that attaches click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id this binding treats as viewModel. Any other id changes nothing
        // and returns false, so the caller can see the variable was not taken.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the view model was replaced, so controlLimitStr must be read again
            // from the new object and observed there.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 106, viewModel, changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the controlLimitStr observable registered in executeBindings,
                // so the cast matches what was registered there.
                return onChangeViewModelControlLimitStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlLimitStr(androidx.databinding.ObservableField<java.lang.String> ViewModelControlLimitStr, int fieldId) {
        // ObservableField.set reports its change with field id 0, so that id marks the text dirty.
        // Any other id returns false and triggers no rebind.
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
            // Copying and zeroing the flags under the lock keeps later changes safe: a change that
            // arrives during the rest of this method sets fresh bits for the next pass and is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelControlLimitStrGet = null;
        com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelControlLimitStr = null;

        // Example: a controlLimitStr change gives dirtyFlags 0x1. That passes this 0x7 test, so
        // the text is read again, but it fails the 0x4 test below, so the listeners are not
        // attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.controlLimitStr
                    viewModelControlLimitStr = viewModel.controlLimitStr;
                }
                // Observes the current observable at local id 0 in place of any earlier one. If
                // the view model or its field is null, null is registered and the text is set to
                // null.
                updateRegistration(0, viewModelControlLimitStr);


                if (viewModelControlLimitStr != null) {
                    // read viewModel.controlLimitStr.get()
                    viewModelControlLimitStrGet = viewModelControlLimitStr.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.clLimit.setOnClickListener(mCallbackClLimit);
            this.ivBack.setOnClickListener(mCallbackIvBack);
            this.ivBgTop.setOnClickListener(mCallbackIvBgTop);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipTitle, viewModelControlLimitStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mViewModel to a local so the null check and the call use the same
        // object. With no view model, a click does nothing. All three cases call the same onClick
        // with the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel viewModel = mViewModel;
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
}
