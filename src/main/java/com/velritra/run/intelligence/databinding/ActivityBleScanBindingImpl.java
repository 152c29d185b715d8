/*
 * Keeps the BLE scan screen's tvPawd text equal to the view model's mathPasswordField, the one
 * observable it watches. The constructor maps nine views and calls invalidateAll; setViewModel and
 * field changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, re-registers slot 0 on the current field and writes its value into
 * tvPawd. Only tvPawd receives a bound value; the other views are reached through the superclass
 * fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBleScanBindingImpl extends ActivityBleScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 8 are found by id. Index 0 (root) and index 1 (tvPawd) are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_ble_scan_back, 3);
        sViewsWithIds.put(R.id.gl_08, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.lav_search, 6);
        sViewsWithIds.put(R.id.tv_ble_connect_count_down_time, 7);
        sViewsWithIds.put(R.id.wave_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBleScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight views the superclass stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBleScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for mathPasswordField, matching onFieldChange and
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.velritra.run.intelligence.view.WaveLayout) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPawd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, which lies inside the 0x7 mask, so the
                // next pass rewrites tvPawd.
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
        // 106 is the one variable id accepted; any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_ble.viewmodel.BleScanViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_ble.viewmodel.BleScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also lies inside 0x7, so swapping the view model refreshes the text and
            // moves the listener to the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMathPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMathPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelMathPasswordField, int fieldId) {
        // Only fieldId 0 marks the field dirty and triggers a rebind; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps bits set by changes during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.control_ble.viewmodel.BleScanViewModel viewModel = mViewModel;
        java.lang.String viewModelMathPasswordFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMathPasswordField = null;

        // 0x7 covers all three bits, so any dirty state re-reads the field; a mathPasswordField
        // change, for example, gives dirtyFlags 0x1, and 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mathPasswordField
                    viewModelMathPasswordField = viewModel.mathPasswordField;
                }
                // Called even with a null field, so slot 0 follows the current view model's field
                // or holds nothing.
                updateRegistration(0, viewModelMathPasswordField);

                if (viewModelMathPasswordField != null) {
                    // read viewModel.mathPasswordField.get()
                    viewModelMathPasswordFieldGet = viewModelMathPasswordField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or a null value, tvPawd receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPawd, viewModelMathPasswordFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mathPasswordField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
