/*
 * Keeps the function settings screen in step with a FunctionSettingsViewModel. Two observables
 * feed it. viewModel.sensViewType is a Boolean that shows or hides five sensitivity views, and
 * viewModel.functionSettingsBeanField holds a bean that supplies location, trajectory,
 * sensitiveness and inductiveUnlocking strings. onFieldChange turns each change notice into a bit
 * in mDirtyFlags. executeBindings then takes a snapshot of the bits and re-reads only the chains
 * whose masks they hit. It also re-registers on the current observables and pushes the values
 * through ViewAdapter helpers. Bit 0x100 is the invalidate-all bit and appears in every mask, so
 * invalidateAll refreshes every view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityFunctionSettingsBindingImpl extends ActivityFunctionSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are absent from this table; they hold ivLocation, ivHis, ivSensr, tvSensr,
        // ivSensHelp, tvSensrTip, rgNav and setInductiveUnlocking, which are taken by position and
        // later receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.srl_list, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.cl_location, 13);
        sViewsWithIds.put(R.id.tv_location_tip, 14);
        sViewsWithIds.put(R.id.iv_sound, 15);
        sViewsWithIds.put(R.id.tv_sound, 16);
        sViewsWithIds.put(R.id.tv_sound_tip, 17);
        sViewsWithIds.put(R.id.iv_response, 18);
        sViewsWithIds.put(R.id.tv_response, 19);
        sViewsWithIds.put(R.id.tv_his_tip, 20);
        sViewsWithIds.put(R.id.rb_1, 21);
        sViewsWithIds.put(R.id.rb_2, 22);
        sViewsWithIds.put(R.id.rb_3, 23);
        sViewsWithIds.put(R.id.rb_4, 24);
        sViewsWithIds.put(R.id.rb_5, 25);
        sViewsWithIds.put(R.id.tv_control_title, 26);
        sViewsWithIds.put(R.id.cl_control, 27);
        sViewsWithIds.put(R.id.iv_control, 28);
        sViewsWithIds.put(R.id.tv_control, 29);
        sViewsWithIds.put(R.id.tv_control_tip, 30);
        sViewsWithIds.put(R.id.tv_carmanager, 31);
        sViewsWithIds.put(R.id.cl_carmanager, 32);
        sViewsWithIds.put(R.id.iv_carmanager, 33);
        sViewsWithIds.put(R.id.tv_carmanager_s, 34);
        sViewsWithIds.put(R.id.tv_carmanager_tip, 35);
        sViewsWithIds.put(R.id.tv_unbind, 36);
        sViewsWithIds.put(R.id.rl_inductive_unlocking_bg, 37);
        sViewsWithIds.put(R.id.iv_inductive_unlocking, 38);
        sViewsWithIds.put(R.id.tv_inductive_unlocking_title, 39);
        sViewsWithIds.put(R.id.tv_inductive_unlocking_detail, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFunctionSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots cover indices 0 to 40, with slot 0 holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of registration slots used in executeBindings: slot 0 for sensViewType,
        // slot 1 for the bean and slot 2 for the bean's ObservableField.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tags of the eight views that receive bound values, and then of the root, once
        // they have been captured from the array.
        this.ivHis.setTag(null);
        this.ivLocation.setTag(null);
        this.ivSensHelp.setTag(null);
        this.ivSensr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgNav.setTag(null);
        this.setInductiveUnlocking.setTag(null);
        this.tvSensr.setTag(null);
        this.tvSensrTip.setTag(null);
        setRootTag(root);
        // Starting dirty guarantees the first pass reads every chain and registers all three
        // observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is a ninth bit outside the listed flags. Every mask in executeBindings
                // includes it, so this value alone forces every read and every view update.
                mDirtyFlags = 0x100L;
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
        // 106 is the same id that setViewModel announces; any other id returns false and changes
        // nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.FunctionSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.FunctionSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is in every view mask (0x109, 0x14e, 0x18e, 0x12e, 0x11e). A new view model
            // therefore refreshes all views and moves the registrations to its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. An
        // unknown slot returns false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSensViewType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 2 :
                return onChangeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSensViewType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSensViewType, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, sets the flag and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean ViewModelFunctionSettingsBeanFieldGet, int fieldId) {
        // fieldId 0 marks the whole bean as changed (0x2), a bit that is in every bean mask. A
        // specific property id sets just that property's bit. For example, 68 sets 0x10, and 0x10
        // is only in the view mask 0x11e, so only ivLocation is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // 104 sets the trajectory bit 0x20, which only the view mask 0x12e contains, so only
            // ivHis is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // 95 sets the sensitiveness bit 0x40, which only the view mask 0x14e contains, so only
            // rgNav's checked state is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // 50 sets the inductiveUnlocking bit 0x80, which only the view mask 0x18e contains, so
            // only the switch is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other bean property id is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelFunctionSettingsBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> ViewModelFunctionSettingsBeanField, int fieldId) {
        // Putting a new bean into the ObservableField sets 0x4, which is in every bean mask, so
        // all four bean-driven view updates run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock keeps flags raised during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null when any link of its read chain is null, and the ViewAdapter
        // helpers then receive null.
        java.lang.String viewModelFunctionSettingsBeanTrajectory = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> viewModelFunctionSettingsBeanField = null;
        java.lang.Boolean viewModelSensViewTypeGet = null;
        java.lang.String viewModelFunctionSettingsBeanLocation = null;
        java.lang.String viewModelFunctionSettingsBeanInductiveUnlocking = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.FunctionSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelFunctionSettingsBeanSensitiveness = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSensViewType = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean viewModelFunctionSettingsBeanFieldGet = null;

        // 0x1ff covers all nine bits, so the read phase runs whenever any flag is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x109 is invalidate-all, viewModel and sensViewType, the only changes that can alter
            // the Boolean.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sensViewType
                        viewModelSensViewType = viewModel.sensViewType;
                    }
                    // Runs even when the observable is null, so slot 0 follows the current view
                    // model and drops an old registration.
                    updateRegistration(0, viewModelSensViewType);
                if (viewModelSensViewType != null) {
                    // read viewModel.sensViewType.get()
                    viewModelSensViewTypeGet = viewModelSensViewType.get();
                }
            }
            // 0x1fe is every bit except sensViewType's, so any bean-related or global change
            // re-reads the bean.
            if ((dirtyFlags & 0x1feL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.functionSettingsBeanField
                        viewModelFunctionSettingsBeanField = viewModel.functionSettingsBeanField;
                    }
                    updateRegistration(2, viewModelFunctionSettingsBeanField);
                if (viewModelFunctionSettingsBeanField != null) {
                    // read viewModel.functionSettingsBeanField.get()
                    viewModelFunctionSettingsBeanFieldGet = viewModelFunctionSettingsBeanField.get();
                }
                // Registering the bean itself in slot 1 routes its property changes to
                // onChangeViewModelFunctionSettingsBeanFieldGet. Repeating the registration after
                // each get keeps that slot on the current bean.
                updateRegistration(1, viewModelFunctionSettingsBeanFieldGet);


                // Example: a sensitiveness change alone gives dirtyFlags 0x40. Then 0x40 & 0x1fe
                // enters this block and 0x40 & 0x14e is non-zero, so sensitiveness is read. The
                // other three masks miss, and those strings stay null without being used.
                if ((dirtyFlags & 0x14eL) != 0) {

                        if (viewModelFunctionSettingsBeanFieldGet != null) {
                            // read viewModel.functionSettingsBeanField.get().sensitiveness
                            viewModelFunctionSettingsBeanSensitiveness = viewModelFunctionSettingsBeanFieldGet.getSensitiveness();
                        }
                }
                if ((dirtyFlags & 0x18eL) != 0) {

                        if (viewModelFunctionSettingsBeanFieldGet != null) {
                            // read viewModel.functionSettingsBeanField.get().inductiveUnlocking
                            viewModelFunctionSettingsBeanInductiveUnlocking = viewModelFunctionSettingsBeanFieldGet.getInductiveUnlocking();
                        }
                }
                if ((dirtyFlags & 0x12eL) != 0) {

                        if (viewModelFunctionSettingsBeanFieldGet != null) {
                            // read viewModel.functionSettingsBeanField.get().trajectory
                            viewModelFunctionSettingsBeanTrajectory = viewModelFunctionSettingsBeanFieldGet.getTrajectory();
                        }
                }
                if ((dirtyFlags & 0x11eL) != 0) {

                        if (viewModelFunctionSettingsBeanFieldGet != null) {
                            // read viewModel.functionSettingsBeanField.get().location
                            viewModelFunctionSettingsBeanLocation = viewModelFunctionSettingsBeanFieldGet.getLocation();
                        }
                }
            }
        }
        // Each write mask equals its read mask above, so a view is only updated with a value that
        // was just read in this pass.
        if ((dirtyFlags & 0x12eL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivHis, viewModelFunctionSettingsBeanTrajectory);
        }
        if ((dirtyFlags & 0x11eL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsCheckedImg(this.ivLocation, viewModelFunctionSettingsBeanLocation);
        }
        // All five sensitivity views take the same Boolean, so they are shown or hidden together.
        if ((dirtyFlags & 0x109L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.ivSensHelp, viewModelSensViewTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.ivSensr, viewModelSensViewTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rgNav, viewModelSensViewTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvSensr, viewModelSensViewTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvSensrTip, viewModelSensViewTypeGet);
        }
        if ((dirtyFlags & 0x14eL) != 0) {

            // rgNav's visibility and checked state depend on different masks, so either can update
            // without the other.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarSensitiveness(this.rgNav, viewModelFunctionSettingsBeanSensitiveness);
        }
        if ((dirtyFlags & 0x18eL) != 0) {

            // Runs under mask 0x18e, so only inductiveUnlocking, bean, field, view-model or
            // invalidate-all changes reach the switch.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFunctionIsChecked(this.setInductiveUnlocking, viewModelFunctionSettingsBeanInductiveUnlocking);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sensViewType
        flag 1 (0x2L): viewModel.functionSettingsBeanField.get()
        flag 2 (0x4L): viewModel.functionSettingsBeanField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.functionSettingsBeanField.get().location
        flag 5 (0x20L): viewModel.functionSettingsBeanField.get().trajectory
        flag 6 (0x40L): viewModel.functionSettingsBeanField.get().sensitiveness
        flag 7 (0x80L): viewModel.functionSettingsBeanField.get().inductiveUnlocking
    flag mapping end*/
}
