/*
 * Concrete binding for dialog_net_working_pup_before that keeps eleven TextViews in step with the
 * view model's netWorkingType value. The constructor maps the inflated tree into a 15-slot array,
 * hands the slots to the parent's fields and forces a first pass through invalidateAll. Three
 * dirty bits record why a rebind is due: the observed field changed, a new model was set, or
 * everything was invalidated. executeBindings takes and clears those bits, re-registers a listener
 * on the current netWorkingType field, reads its Integer and passes it to the ViewAdapter helpers
 * for the five tvBtm views, tvCot and the five tvType views.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class DialogNetWorkingPupBeforeBindingImpl extends DialogNetWorkingPupBeforeBinding {

    /**
     * No included layouts, so mapping covers only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that carry an id but no binding expression: tv_tip, tv_content and ll
        // go to slots 12, 13 and 14, while slots 1 to 11 are filled from the tags of views that do
        // have expressions and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.ll, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNetWorkingPupBeforeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: root at 0, eleven bound TextViews at 1 to 11 and the three id-only
        // views at 12 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogNetWorkingPupBeforeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, slot 0 being used for netWorkingType. Slots
        // interleave: tvBtm1 to tvBtm5 come from odd slots 1, 3, 5, 7, 9, tvType1 to tvType5 from
        // even slots 2 to 10, and tvCot from 11.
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
        // Clears the tags that marked the bound views during mapping; tvTip, tvContent and ll were
        // found by id and are left as they are.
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
        // Stores this binding on the root view so a later bind or getBinding on the same view
        // finds it.
        setRootTag(root);
        // Sets the invalidate bit and requests a rebind, so the views are filled even if no model
        // is ever set; in that case the adapters receive a null Integer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone passes the 0x7 check in executeBindings,
                // which is enough to force a full re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, because the flags start as all ones and are cleared only inside
        // executeBindings.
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
        // 106 is the variable id this binding accepts for the view model, the same id announced by
        // notifyPropertyChanged in setViewModel; any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel ViewModel) {
        // Written before the flag is set, so the rebind that follows reads the new model; a null
        // model is accepted and the views are then bound with a null value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is ever registered, for netWorkingType, so any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetWorkingType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetWorkingType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNetWorkingType, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField sends from set, so a new value
        // marks bit 0x1, and returning true lets the base class schedule a rebind.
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
        // Snapshot and clear under the lock: a change arriving while the views are being bound
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelNetWorkingTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNetWorkingType = null;
        com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel viewModel = mViewModel;

        // All three bits share one mask, so every cause re-reads the whole chain; a field change
        // leaving dirtyFlags at 0x1 still re-reads viewModel.netWorkingType.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.netWorkingType
                    viewModelNetWorkingType = viewModel.netWorkingType;
                }
                // Runs even with null: it moves the listener in slot 0 to the current field, or
                // drops it when the model or field is null, so the field of a replaced model stops
                // triggering rebinds.
                updateRegistration(0, viewModelNetWorkingType);


                // A null field leaves the Integer null, as does a field holding null; the adapters
                // receive that null either way.
                if (viewModelNetWorkingType != null) {
                    // read viewModel.netWorkingType.get()
                    viewModelNetWorkingTypeGet = viewModelNetWorkingType.get();
                }
        }
        // Same mask as above, so the views are written exactly when the value was re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each tvBtm view, and each tvType view below, is handed its position 1 to 5 with the
            // current value; with a value of 3, tvBtm3 gets (3, 3) and tvBtm1 gets (1, 3).
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm1, 1, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm2, 2, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm3, 3, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm4, 4, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupBtTv(this.tvBtm5, 5, viewModelNetWorkingTypeGet);
            // tvCot takes no position and depends only on the current value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupConBtTv(this.tvCot, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType1, 1, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType2, 2, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType3, 3, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType4, 4, viewModelNetWorkingTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetWorkingPupTv(this.tvType5, 5, viewModelNetWorkingTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.netWorkingType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
