/*
 * Binds a result screen. Back and add-key clicks go to the view model's onClick, and the binding
 * watches the view model's qgjAddKeyResult ObservableField. Its Integer value is passed to three
 * ViewAdapter setters for ivContent, tvContent and tvContentTip. mDirtyFlags bit 0x1 means the
 * field changed, 0x2 means a new view model, and 0x4 means a full rebind. Any of the three bits
 * refreshes those views, but only 0x4 reattaches the listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityEvbikeQgjSettingAddKeyResultBindingImpl extends ActivityEvbikeQgjSettingAddKeyResultBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only clTitle is found by id (slot 6). Slots 1 to 5 are the tagged views this binding
        // writes to, and slot 0 is the root.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener backClickCallback;
    private final View.OnClickListener addKeyClickCallback;

    public ActivityEvbikeQgjSettingAddKeyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeQgjSettingAddKeyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked. Slot 0 holds the registration for qgjAddKeyResult.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.ivContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddKey.setTag(null);
        this.tvContent.setTag(null);
        this.tvContentTip.setTag(null);
        setRootTag(root);
        // listeners
        backClickCallback = new OnClickListener(this, 1);
        addKeyClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes executeBindings both reattach listeners and refresh the three
                // views.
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
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next bind reads the field from the new
            // view model and registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one ever registered, so any other slot returns false.
                return onChangeViewModelQgjAddKeyResult((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQgjAddKeyResult(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQgjAddKeyResult, int fieldId) {
        // Field id 0 means the whole observable changed, which is what ObservableField.set
        // reports; other ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule executeBindings.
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
        java.lang.Integer viewModelQgjAddKeyResult = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelQgjAddKeyResult1 = null;

        // For example, setViewModel sets 0x2, and 0x2 & 0x7 is non-zero, so the field is read
        // here. Because 0x2 & 0x4 is 0, the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.qgjAddKeyResult
                    viewModelQgjAddKeyResult1 = viewModel.qgjAddKeyResult;
                }
                // Moves the change listener from the previously observed field to the current one.
                // Passing null unregisters it, so a replaced view model's field stops triggering
                // rebinds.
                updateRegistration(0, viewModelQgjAddKeyResult1);


                // With a null view model or a null field, the value stays null and null is what
                // the adapters receive.
                if (viewModelQgjAddKeyResult1 != null) {
                    // read viewModel.qgjAddKeyResult.get()
                    viewModelQgjAddKeyResult = viewModelQgjAddKeyResult1.get();
                }
        }
        // The listeners are attached only on a full rebind, since clicks read mViewModel when they
        // happen.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(backClickCallback);
            this.tvAddKey.setOnClickListener(addKeyClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three adapters receive the same Integer, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjAddKeyResultIV(this.ivContent, viewModelQgjAddKeyResult);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjAddKeyResultTVContent(this.tvContent, viewModelQgjAddKeyResult);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjAddKeyResultTVContentTip(this.tvContentTip, viewModelQgjAddKeyResult);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call the same onClick with the clicked view. A click while no view model is
        // set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
