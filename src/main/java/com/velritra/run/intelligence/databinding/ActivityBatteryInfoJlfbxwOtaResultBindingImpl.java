/*
 * Connects an over-the-air battery update result screen to its view model. The binding holds eight
 * mapped views, four click listeners and one dirty-flag word: 0x1 means the view model's
 * modelStatus content changed, 0x2 means a different view model was set, and 0x4 means a full
 * invalidation. executeBindings takes a snapshot of the flags and clears them under the lock. It
 * then re-reads modelStatus and passes the Integer to three ViewAdapter setters. Click listeners
 * are attached only on full invalidation, and each click is routed by source id to the view
 * model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBatteryInfoJlfbxwOtaResultBindingImpl extends ActivityBatteryInfoJlfbxwOtaResultBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone, so mapBindings fills the slots from tagged
     * views only.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback766;
    private final android.view.View.OnClickListener mCallback767;
    private final android.view.View.OnClickListener mCallback768;
    private final android.view.View.OnClickListener mCallback769;

    public ActivityBatteryInfoJlfbxwOtaResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root ConstraintLayout and slots 1 to 7 hold the seven child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInfoJlfbxwOtaResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which holds modelStatus.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is cleared after the view has been located in the bindings array.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBackHome.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFaildContent.setTag(null);
        this.tvTitleTip.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback766 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 match the cases in _internalCallbackOnClick. executeBindings attaches
        // id 1 to ivBgTop, 2 to ivBack, 3 to tvTitleTip and 4 to tvBackHome.
        mCallback767 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback768 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback769 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Forces a first full pass so the listeners are attached and the status views are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x4 alone is enough because it falls inside
                // both masks used in executeBindings.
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
        // 106 is the id of the viewModel variable. Any other id returns false and nothing is
        // stored.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces modelStatus to be read again from the new view model and its
            // registration to move to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (modelStatus) is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the caller a rebind is needed.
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
        // Copying and zeroing under the lock means a change that arrives while views are updating
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelModelStatus = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus1 = null;
        com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel viewModel = mViewModel;

        // For example, a status change sets only 0x1. Since 0x1 & 0x7 is not 0, the status is read
        // again, but 0x1 & 0x4 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelStatus
                    viewModelModelStatus1 = viewModel.modelStatus;
                }
                // Moves observation to the current modelStatus field. A null view model passes
                // null here.
                updateRegistration(0, viewModelModelStatus1);


                // When either the view model or its field is null, the status stays null and the
                // three setters receive null.
                if (viewModelModelStatus1 != null) {
                    // read viewModel.modelStatus.get()
                    viewModelModelStatus = viewModelModelStatus1.get();
                }
        }
        // The listeners read mViewModel only when a click happens, so a new view model does not
        // require setting them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback767);
            this.ivBgTop.setOnClickListener(mCallback766);
            this.tvBackHome.setOnClickListener(mCallback769);
            this.tvTitleTip.setOnClickListener(mCallback768);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three setters receive the same status value, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryUpdateResultIcon(this.ivUp, viewModelModelStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryUpdateResultTitle(this.tvTitle, viewModelModelStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryUpdateResultTip(this.tvTitleFaildContent, viewModelModelStatus);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // All four views share one onClick, so the view model must tell them apart by
                    // the View passed in.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same forwarding as case 1, used for ivBack.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same forwarding, used for tvTitleTip.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same forwarding, used for tvBackHome.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
