/*
 * Concrete binding for dialog_net_working_pup that drives eleven TextViews from the Integer held
 * in model.netWorkingType. Construction maps the view tree into 15 slots, passes them to the
 * parent fields and calls invalidateAll so a first pass always happens. A new model, a change of
 * the observed field and a full invalidate each set their own dirty bit, and any of them makes
 * executeBindings re-read the model, re-register slot 0 on its current netWorkingType field and
 * push the value through the ViewAdapter helpers.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class DialogNetWorkingPupBindingImpl extends DialogNetWorkingPupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 14 hold the views found by id alone (tv_tip, tv_content, ll); the
        // expression-bound views get slots 1 to 11 from their tags.
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.ll, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNetWorkingPupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, eleven bound TextViews and three views reached by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogNetWorkingPupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for netWorkingType; tvBtm views come from odd slots 1 to 9,
        // tvType views from even slots 2 to 10, tvCot from 11 and ll from 14.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the marker tags on the root and the eleven bound views once mapping has found
        // them; views reached by id keep their tags.
        this.mboundView0.setTag(null);
        this.tvBtm1.setTag(null);
        this.tvBtm2.setTag(null);
        this.tvBtm3.setTag(null);
        this.tvBtm4.setTag(null);
        this.tvBtm5.setTag(null);
        this.tvCot.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        this.tvType3.setTag(null);
        this.tvType4.setTag(null);
        this.tvType5.setTag(null);
        // Attaches this binding to the root so it can be recovered from the view later.
        setRootTag(root);
        // Guarantees one binding pass even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate cause; assigning it discards other bits, which is
                // harmless because any bit leads to the same full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any cause bit remains, including the all-ones starting
            // value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the variable id for model in this binding and is reused for notifyPropertyChanged;
        // other ids return false without touching state.
        if (75 == variableId) {
            setModel((com.velritra.run.intelligence.view.dialog.NetWorkingPupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velritra.run.intelligence.view.dialog.NetWorkingPupViewModel Model) {
        // The model is stored before bit 0x2 is set, so the pass requested below sees it; passing
        // null later binds every view with a null value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; all other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNetWorkingType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNetWorkingType(androidx.databinding.ObservableField<java.lang.Integer> ModelNetWorkingType, int fieldId) {
        // An ObservableField's set reports fieldId 0; only that marks bit 0x1, and true tells the
        // base class to request a rebind.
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
        // Taking and zeroing the bits together means a change during the pass raises new bits for
        // a later pass rather than being cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelNetWorkingTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelNetWorkingType = null;
        com.velritra.run.intelligence.view.dialog.NetWorkingPupViewModel model = mModel;

        // The 0x7 mask covers all three bits, so after setModel (0x2) or a field change (0x1) the
        // same full read happens.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.netWorkingType
                    modelNetWorkingType = model.netWorkingType;
                }
                // Re-registers slot 0 on whatever field is current, or unregisters it when null,
                // so swapping models moves the listener to the new field.
                updateRegistration(0, modelNetWorkingType);


                // With no model or no field the value stays null and the adapters are still called
                // with null.
                if (modelNetWorkingType != null) {
                    // read model.netWorkingType.get()
                    modelNetWorkingTypeGet = modelNetWorkingType.get();
                }
        }
        // Shares the mask above, so the views are written on every pass that re-read the value.
        if ((dirtyFlags & 0x7L) != 0) {

            // The second argument is the view's fixed position; with the value 5, tvBtm5 receives
            // (5, 5) while tvBtm2 receives (2, 5), and the adapter decides each view's state from
            // that pair.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm1, 1, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm2, 2, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm3, 3, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm4, 4, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm5, 5, modelNetWorkingTypeGet);
            // tvCot is driven by the value alone, without a position.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupConBtTv(this.tvCot, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType1, 1, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType2, 2, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType3, 3, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType4, 4, modelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType5, 5, modelNetWorkingTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.netWorkingType
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
