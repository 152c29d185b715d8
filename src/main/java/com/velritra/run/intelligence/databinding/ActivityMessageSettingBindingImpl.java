/*
 * Concrete binding for the message-settings layout that mirrors two Boolean observables of
 * MessageSettingViewModel, isSysOpen and isDeviceOpen, onto ivSwitch and ivDevi through
 * ViewAdapter.setIsOpenRevisionIvSwitch. A four-bit dirty word records what changed: 0x1
 * isSysOpen, 0x2 isDeviceOpen, 0x4 the view model itself, and 0x8 a full invalidation.
 * setViewModel and the observable callbacks set bits, and a rebind follows. executeBindings takes
 * a copy of the word and clears it under a lock, re-registers the observables it reads, and
 * updates only the image views whose masks match.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 hold views used only from code. ivSwitch (slot 1) and ivDevi (slot 2) are
        // not in this table because they carry expressions and are found by tag, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.cl_sys_msg, 5);
        sViewsWithIds.put(R.id.tv_sys, 6);
        sViewsWithIds.put(R.id.tv_sys_hint_m, 7);
        sViewsWithIds.put(R.id.v_system, 8);
        sViewsWithIds.put(R.id.cl_devi_msg, 9);
        sViewsWithIds.put(R.id.tv_devi, 10);
        sViewsWithIds.put(R.id.tv_devi_hint_m, 11);
        sViewsWithIds.put(R.id.v_evbike, 12);
        sViewsWithIds.put(R.id.tv_clear, 13);
        sViewsWithIds.put(R.id.set_evbike_msg, 14);
        sViewsWithIds.put(R.id.set_systen_msg, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, matching the ids given to updateRegistration and onFieldChange: field 0
        // is isSysOpen and field 1 is isDeviceOpen.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[14]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            );
        // The two expression-bearing views had their tags used while mapping; clearing them leaves
        // those tags free, as is done for the root below.
        this.ivDevi.setTag(null);
        this.ivSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks (0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8), so the next
                // pass refreshes both image views.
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
        // binding variable id of viewModel
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new model makes the next pass re-read both
            // observables and move the listeners onto them.
            mDirtyFlags |= 0x4L;
        }
        // The binding is itself observable, so listeners on it learn that the viewModel property
        // changed.
        notifyPropertyChanged(106);
        // Several changes before the pass runs collapse into one executeBindings, because the bits
        // are ORed into the same word.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the casts hold because only these
        // two ObservableFields are registered in slots 0 and 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSysOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeviceOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSysOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSysOpen, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is inside 0xd but not 0xe, so only ivSwitch is refreshed. Returning true
                    // makes the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDeviceOpen, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is inside 0xe but not 0xd, so only ivDevi is refreshed.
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
            // The copy and the reset happen under the same lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSysOpen = null;
        boolean viewModelIsSysOpenGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDeviceOpen = null;
        // Read once into a local so that the whole pass uses the same model even if setViewModel
        // runs meanwhile.
        com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageSettingViewModel viewModel = mViewModel;
        boolean viewModelIsDeviceOpenGet = false;

        // 0xf covers all four flags; if none is set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8, that is a change of isSysOpen, a new model, or a full
            // invalidation. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0, so isSysOpen is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSysOpen
                        viewModelIsSysOpen = viewModel.isSysOpen;
                    }
                    // Runs even when the field is null; registering null drops the listener on the
                    // previous observable, so a replaced model no longer drives ivSwitch.
                    updateRegistration(0, viewModelIsSysOpen);


                    // safeUnbox turns a null Boolean into false, so an unset value reaches the
                    // adapter as false.
                    if (viewModelIsSysOpen != null) {
                        // read viewModel.isSysOpen.get()
                        viewModelIsSysOpenGet = ViewDataBinding.safeUnbox(viewModelIsSysOpen.get());
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the same pattern for isDeviceOpen and slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeviceOpen
                        viewModelIsDeviceOpen = viewModel.isDeviceOpen;
                    }
                    updateRegistration(1, viewModelIsDeviceOpen);


                    if (viewModelIsDeviceOpen != null) {
                        // read viewModel.isDeviceOpen.get()
                        viewModelIsDeviceOpenGet = ViewDataBinding.safeUnbox(viewModelIsDeviceOpen.get());
                    }
            }
        }
        // Uses the same mask as the read above, so the adapter runs only with a value computed in
        // this pass and never with the default false.
        if ((dirtyFlags & 0xeL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionIvSwitch(this.ivDevi, viewModelIsDeviceOpenGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionIvSwitch(this.ivSwitch, viewModelIsSysOpenGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSysOpen
        flag 1 (0x2L): viewModel.isDeviceOpen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
