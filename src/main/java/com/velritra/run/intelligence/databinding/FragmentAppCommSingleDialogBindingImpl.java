/*
 * Implements the confirm-only dialog binding: it pushes the view model's title, title visibility,
 * content, confirm text and confirm click listener into the views, and keeps them current by
 * listening to each ObservableField. Each source owns one bit in mDirtyFlags, and setViewModel,
 * invalidateAll and onFieldChange only set bits and request a rebind. executeBindings later takes
 * and clears the bits under the lock, re-reads just the affected fields and writes only the
 * affected views. Local field slots 0 to 4 line up with bits 0x1 to 0x10; bit 0x20 stands for the
 * view model itself and 0x40 for a full invalidation.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class FragmentAppCommSingleDialogBindingImpl extends FragmentAppCommSingleDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only v_line1 is listed because it has no binding expression, so it is found by id into
        // slot 4; the other views carry binding tags that mapBindings uses to place them in slots
        // 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line1, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppCommSingleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppCommSingleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot for each ObservableField that
        // executeBindings registers.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags the layout placed on bound views now that mapBindings has used
        // them; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass because every group mask in executeBindings
                // contains it, for example 0x61 = 0x40 | 0x20 | 0x1.
                mDirtyFlags = 0x40L;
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
        // 106 is the variable id this binding uses for viewModel, matching
        // notifyPropertyChanged(106) below. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.AppCommDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.view.dialog.AppCommDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every group mask, so a new view model makes executeBindings re-read
            // all five fields and move all five registrations to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true return
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmBtnClickListenerField((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContentField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmBtnClickListenerField(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelConfirmBtnClickListenerField, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set; any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmField(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(androidx.databinding.ObservableField<java.lang.String> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives while views are
        // being updated sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTitleVisibility = null;
        boolean viewModelTitleVisibilityGet = false;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelConfirmBtnClickListenerField = null;
        // Reads mViewModel once, so every branch below works with the same instance even if
        // setViewModel runs meanwhile.
        com.velritra.run.intelligence.view.dialog.AppCommDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentField = null;
        android.view.View.OnClickListener viewModelConfirmBtnClickListenerFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmField = null;
        java.lang.String viewModelContentFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;

        // 0x7f covers all seven flags; with none set, every local stays null or false and the
        // apply steps below are skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmBtnClickListenerField
                        viewModelConfirmBtnClickListenerField = viewModel.confirmBtnClickListenerField;
                    }
                    // Moves the slot 0 listener onto the current field, or drops it when the view
                    // model or field is null, so later changes arrive at onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, viewModelConfirmBtnClickListenerField);


                    if (viewModelConfirmBtnClickListenerField != null) {
                        // read viewModel.confirmBtnClickListenerField.get()
                        viewModelConfirmBtnClickListenerFieldGet = viewModelConfirmBtnClickListenerField.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        viewModelTitleVisibility = viewModel.titleVisibility;
                    }
                    updateRegistration(1, viewModelTitleVisibility);


                    if (viewModelTitleVisibility != null) {
                        // read viewModel.titleVisibility.get()
                        viewModelTitleVisibilityGet = ViewDataBinding.safeUnbox(viewModelTitleVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmField
                        viewModelConfirmField = viewModel.confirmField;
                    }
                    updateRegistration(2, viewModelConfirmField);


                    if (viewModelConfirmField != null) {
                        // read viewModel.confirmField.get()
                        viewModelConfirmFieldGet = viewModelConfirmField.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(3, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentField
                        viewModelContentField = viewModel.contentField;
                    }
                    updateRegistration(4, viewModelContentField);


                    if (viewModelContentField != null) {
                        // read viewModel.contentField.get()
                        viewModelContentFieldGet = viewModelContentField.get();
                    }
            }
        }
        // Apply steps use the same masks as the read steps. For example, if only contentField
        // changed, dirtyFlags is 0x10, which meets 0x70 but none of the other masks, so only
        // tvContent is updated.
        if ((dirtyFlags & 0x61L) != 0) {

            // A null listener, from a missing view model or field, removes any click listener from
            // the confirm text.
            this.tvConfirm.setOnClickListener(viewModelConfirmBtnClickListenerFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null string, from a missing view model or field, is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, viewModelConfirmFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Applies title visibility through the app's ViewAdapter, using the unboxed flag read
            // above.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTitle, viewModelTitleVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmBtnClickListenerField
        flag 1 (0x2L): viewModel.titleVisibility
        flag 2 (0x4L): viewModel.confirmField
        flag 3 (0x8L): viewModel.titleField
        flag 4 (0x10L): viewModel.contentField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
