/*
 * Connects a HandWriteCodeViewModel to the hand-write-code views through three dirty bits that
 * executeBindings applies. setViewModel sets one bit and requests a rebind, and so does a change
 * of the model's imeiStr field. executeBindings then takes and clears the bits, registers a
 * listener on imeiStr, attaches the model's textWatcher to etImei, and passes the current imeiStr
 * text to ViewAdapter.setImei for tvSubmit. Every method that touches mDirtyFlags does so under
 * the instance lock, so bits set during a pass are kept for the next one.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityHandWriteCodeBindingImpl extends ActivityHandWriteCodeBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array; slots 0 to 2 hold the root, etImei and
     * tvSubmit, which mapBindings finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_welcome_tag, 5);
        sViewsWithIds.put(R.id.tv_bind_tag, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.v_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Gathers the layout's 9 views into an array indexed by sViewsWithIds and the binding tags,
     * then hands it to the private constructor.
     */
    public ActivityHandWriteCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHandWriteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single registration slot 0 used for imeiStr; the indexes
        // decide which view becomes which field, e.g. slot 1 is etImei and slot 2 is tvSubmit.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.velritra.run.intelligence.view.RightPicClickEditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags on the views that were found by tag, now that fields hold them.
        this.etImei.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs every step, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x7 and 0x6 masks in
                // executeBindings, so every step runs; it also replaces the all-ones starting
                // value.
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
        // Only variable id 106 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.HandWriteCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.HandWriteCodeViewModel ViewModel) {
        // The field is set before the bit, so the pass that follows reads the new model; bit 0x2
        // makes it re-read imeiStr and attach textWatcher again.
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
        // Local field id 0 is the only slot, registered by updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImeiStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImeiStr(androidx.databinding.ObservableField<java.lang.String> ViewModelImeiStr, int fieldId) {
        // Property id 0 means the whole ObservableField changed, as ObservableField.set reports
        // it; other ids return false and request no rebind.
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
            // Copying and zeroing under the lock means a change during this pass sets new bits
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelImeiStr = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelImeiStrGet = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.HandWriteCodeViewModel viewModel = mViewModel;

        // Runs for any of the three bits: if only imeiStr changed, dirtyFlags is 0x1 and 0x1 & 0x7
        // is 1, so the text is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imeiStr
                    viewModelImeiStr = viewModel.imeiStr;
                }
                // Listens on the current field and drops any earlier registration, so a replaced
                // or null model's old field no longer triggers rebinds.
                updateRegistration(0, viewModelImeiStr);


                if (viewModelImeiStr != null) {
                    // read viewModel.imeiStr::get
                    viewModelImeiStrGet = viewModelImeiStr.get();
                }
        }
        // Mask 0x6 leaves out the imeiStr bit: with dirtyFlags 0x1, 0x1 & 0x6 is 0, so a change of
        // imeiStr alone does not attach textWatcher again; setViewModel (0x2) or invalidateAll
        // (0x4) does.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.textWatcher
                viewModelTextWatcher = viewModel.textWatcher;
            }


            this.etImei.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the model or its imeiStr field is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setImei(this.tvSubmit, viewModelImeiStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imeiStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
