/*
 * Keeps the home screen's rbControl and rbControlUn buttons in step with a HomeViewModel. A change
 * of the model, or of its isTelligence field, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, registers a listener on isTelligence, and passes its
 * current string to ViewAdapter.setHomeActivityControl once for each of the two buttons.
 * mDirtyFlags is touched only under the instance lock, so bits set while a pass runs survive to
 * the next.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityHomeTlBindingImpl extends ActivityHomeTlBinding  {

    /**
     * No included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 10; slots 0 to 2 are the root, rbControl and rbControlUn, which
     * mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.fl_rg, 5);
        sViewsWithIds.put(R.id.rgNav, 6);
        sViewsWithIds.put(R.id.rb_circle, 7);
        sViewsWithIds.put(R.id.rb_shop, 8);
        sViewsWithIds.put(R.id.rb_service, 9);
        sViewsWithIds.put(R.id.rb_mine, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The layout yields 11 slots: the root, two tagged buttons and eight views with ids.
     */
    public ActivityHomeTlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeTlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the super constructor, not the slots: flRg comes from slot 5 and
        // frameLayout from slot 4, rbControl from 1 and rbControlUn from 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two buttons found by tag, now that fields hold them.
        this.rbControl.setTag(null);
        this.rbControlUn.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        // Forces a first pass that runs every step even while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value; 0x4 & 0x7 is nonzero, so the
                // next pass updates both buttons.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit stays until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 sets the model; any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel ViewModel) {
        // The field is written first so the pass started by bit 0x2 reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the model variable changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made for isTelligence in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTelligence((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTelligence(androidx.databinding.ObservableField<java.lang.String> ViewModelIsTelligence, int fieldId) {
        // Only property id 0, a whole-field change such as ObservableField.set, marks the binding
        // dirty; other ids return false.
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
            // Taking and clearing the bits in one locked step keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelIsTelligence = null;
        java.lang.String viewModelIsTelligenceGet = null;
        com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel viewModel = mViewModel;

        // Any bit re-reads the field: after setViewModel dirtyFlags holds 0x2, and 0x2 & 0x7 is 2,
        // so the new model's field is read and registered.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTelligence
                    viewModelIsTelligence = viewModel.isTelligence;
                }
                // Moves the listener to the current field, so a replaced or null model's old field
                // stops causing rebinds.
                updateRegistration(0, viewModelIsTelligence);


                if (viewModelIsTelligence != null) {
                    // read viewModel.isTelligence.get()
                    viewModelIsTelligenceGet = viewModelIsTelligence.get();
                }
        }
        // Runs on every pass that has any bit set; with a null model or field, null is passed.
        if ((dirtyFlags & 0x7L) != 0) {

            // Both buttons go through one adapter method with the same string; the third argument,
            // 1 here and 2 below, tells the two calls apart.
            com.velritra.run.intelligence.model.util.ViewAdapter.setHomeActivityControl(this.rbControl, viewModelIsTelligenceGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHomeActivityControl(this.rbControlUn, viewModelIsTelligenceGet, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTelligence
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
