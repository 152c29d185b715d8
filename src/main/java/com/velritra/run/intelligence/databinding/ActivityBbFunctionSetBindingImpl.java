/*
 * Implements the function-settings binding. It pushes seven observable fields of
 * BbFunctionSetViewModel into the views through ViewAdapter helpers, and it forwards clicks on
 * ivBack and clKS to the view model's onClick. setViewModel, invalidateAll and the field-change
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears that mask, re-reads only the field groups whose bits are set and calls the matching
 * adapter. Bits 0–6 are the observable fields, bit 7 is the view model itself, and bit 8 is a full
 * refresh that also attaches the click listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBbFunctionSetBindingImpl extends ActivityBbFunctionSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots in the bindings array; slots 5–8 are layout views that this
        // class never updates, while slots 0–4 hold the views it binds or listens to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.cl_net_setting, 6);
        sViewsWithIds.put(R.id.iv_k_s, 7);
        sViewsWithIds.put(R.id.tv_k_s, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4 view, with no public field, whose visibility follows isBleLogin through
     * setBleLoginViewVis.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Both listeners are built once in the constructor, with ids 2 and 1, and both end in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback702;
    @Nullable
    private final android.view.View.OnClickListener mCallback701;

    public ActivityBbFunctionSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: one slot for each index 0–8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBbFunctionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 tells the parent there are seven observable-field slots, which match ids 0–6 in
        // onFieldChange and updateRegistration. Each cast assumes that its slot holds the view
        // type for that position.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The captured views have their tags cleared; only the root gets a tag, through
        // setRootTag, which ties this binding to the root view.
        this.clKS.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvEnergyRecoveryTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback702 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback701 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces pending bits with 0x100 alone. That bit
                // lies in all three field masks (0x1c9, 0x1a6, 0x190), so every value is re-read
                // and the listeners are attached again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the binding id of the viewModel variable
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetViewModel) variable);
        }
        else {
            // Any other variableId leaves the binding unchanged and reports false, telling the
            // caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is in every field mask, so a new view model, or null, makes executeBindings
            // re-read all seven fields and move their registrations to the new instance. The click
            // listeners are left alone because they read mViewModel at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case's
        // cast must match the field registered there. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEk1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEk2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEk3((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSupportEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnhancedKickstand, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and requests nothing.
        // The six handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEk1(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEk2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEk3(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportEnhancedKickstand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so a change that arrives while the
        // views are updating sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEnhancedKickstandGet = null;
        java.lang.Integer viewModelModelTypeGet = null;
        java.lang.Boolean viewModelSupportEnhancedKickstandGet = null;
        java.lang.Integer viewModelEk2Get = null;
        java.lang.Boolean viewModelIsBleLoginGet = null;
        java.lang.Integer viewModelEk3Get = null;
        java.lang.Integer viewModelEk1Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEnhancedKickstand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEk1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEk2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleLogin = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEk3 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSupportEnhancedKickstand = null;
        // mViewModel is read once, so every group in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0–8. With none of them set, nothing is read, and the view updates
        // below are skipped too, because their masks fall inside it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1c9 is bits 0, 3, 6, 7 and 8: isEnhancedKickstand, modelType,
            // supportEnhancedKickstand, the view model and a full refresh. The three fields are
            // read together because setQgjFunVis takes all three.
            if ((dirtyFlags & 0x1c9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnhancedKickstand
                        viewModelIsEnhancedKickstand = viewModel.isEnhancedKickstand;
                        // read viewModel.modelType
                        viewModelModelType = viewModel.modelType;
                        // read viewModel.supportEnhancedKickstand
                        viewModelSupportEnhancedKickstand = viewModel.supportEnhancedKickstand;
                    }
                    // Registering even a null field drops the listener on the previous view
                    // model's field, so an old view model stops triggering rebinds.
                    updateRegistration(0, viewModelIsEnhancedKickstand);
                    updateRegistration(3, viewModelModelType);
                    updateRegistration(6, viewModelSupportEnhancedKickstand);


                    // When the view model or a field is null, the value stays null and is passed
                    // to the ViewAdapter helpers as null.
                    if (viewModelIsEnhancedKickstand != null) {
                        // read viewModel.isEnhancedKickstand.get()
                        viewModelIsEnhancedKickstandGet = viewModelIsEnhancedKickstand.get();
                    }
                    if (viewModelModelType != null) {
                        // read viewModel.modelType.get()
                        viewModelModelTypeGet = viewModelModelType.get();
                    }
                    if (viewModelSupportEnhancedKickstand != null) {
                        // read viewModel.supportEnhancedKickstand.get()
                        viewModelSupportEnhancedKickstandGet = viewModelSupportEnhancedKickstand.get();
                    }
            }
            // 0x1a6 is bits 1, 2, 5, 7 and 8. Example: only ek2 changes, which sets 0x4. Then 0x4
            // & 0x1a6 is nonzero while 0x4 & 0x1c9 and 0x4 & 0x190 are zero, so this pass re-reads
            // just the three ek fields and calls only setEKStr.
            if ((dirtyFlags & 0x1a6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ek1
                        viewModelEk1 = viewModel.ek1;
                        // read viewModel.ek2
                        viewModelEk2 = viewModel.ek2;
                        // read viewModel.ek3
                        viewModelEk3 = viewModel.ek3;
                    }
                    updateRegistration(1, viewModelEk1);
                    updateRegistration(2, viewModelEk2);
                    updateRegistration(5, viewModelEk3);


                    if (viewModelEk1 != null) {
                        // read viewModel.ek1.get()
                        viewModelEk1Get = viewModelEk1.get();
                    }
                    if (viewModelEk2 != null) {
                        // read viewModel.ek2.get()
                        viewModelEk2Get = viewModelEk2.get();
                    }
                    if (viewModelEk3 != null) {
                        // read viewModel.ek3.get()
                        viewModelEk3Get = viewModelEk3.get();
                    }
            }
            // 0x190 is bits 4, 7 and 8: isBleLogin, the view model and a full refresh.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBleLogin
                        viewModelIsBleLogin = viewModel.isBleLogin;
                    }
                    updateRegistration(4, viewModelIsBleLogin);


                    if (viewModelIsBleLogin != null) {
                        // read viewModel.isBleLogin.get()
                        viewModelIsBleLoginGet = viewModelIsBleLogin.get();
                    }
            }
        }
        // Only bit 8, which invalidateAll sets, attaches the listeners: id 1 goes to ivBack and id
        // 2 to clKS.
        if ((dirtyFlags & 0x100L) != 0) {

            this.clKS.setOnClickListener(mCallback702);
            this.ivBack.setOnClickListener(mCallback701);
        }
        // The view updates use the same masks as the read blocks, so each adapter gets values read
        // in this pass, never the null defaults of a group that was skipped.
        if ((dirtyFlags & 0x1c9L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFunVis(this.clKS, viewModelModelTypeGet, viewModelSupportEnhancedKickstandGet, viewModelIsEnhancedKickstandGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView4, viewModelIsBleLoginGet);
        }
        if ((dirtyFlags & 0x1a6L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setEKStr(this.tvEnergyRecoveryTime, viewModelEk1Get, viewModelEk2Get, viewModelEk3Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids go to the same viewModel.onClick with the clicked view, so that view is all
        // that tells ivBack and clKS apart downstream.
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            // viewModel
            com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click that comes before setViewModel, or after it was set to null, is dropped
            // without effect.
            if (viewModelJavaLangObjectNull) {


                viewModel.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnhancedKickstand
        flag 1 (0x2L): viewModel.ek1
        flag 2 (0x4L): viewModel.ek2
        flag 3 (0x8L): viewModel.modelType
        flag 4 (0x10L): viewModel.isBleLogin
        flag 5 (0x20L): viewModel.ek3
        flag 6 (0x40L): viewModel.supportEnhancedKickstand
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
