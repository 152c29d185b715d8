/*
 * Concrete binding for fragment_app_comm_double_dialog that mirrors seven ObservableFields of
 * AppCommDialogViewModel into the dialog: four texts, two click listeners and the title's
 * visibility. Each field owns one local slot and one dirty bit, so slot n is bit 1<<n. The view
 * model itself is bit 0x80 and full invalidation is bit 0x100. Field changes and setViewModel OR
 * bits in and request a rebind. executeBindings snapshots the bits and re-reads and re-registers
 * each field only when its own bit, 0x80 or 0x100 is set, then writes just the affected views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;

public class FragmentAppCommDoubleDialogBindingImpl extends FragmentAppCommDoubleDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the two line views are found by id, at slots 5 and 6; slots 0 to 4 are the root and the
     * four TextViews found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line1, 5);
        sViewsWithIds.put(R.id.v_line2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppCommDoubleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAppCommDoubleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 gives one observable slot per view model field, matching the cases
        // in onFieldChange; the casts follow the slot order, e.g. slot 1 is tvTitle and slot 3 is
        // tvCancel.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The root ConstraintLayout has no public field, so it is kept here so its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x100 and schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 sits in every inner mask (each is 0x180 plus one field bit), so this
                // assignment forces all seven reads and all seven view updates.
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
        // 106 is the viewModel id, also used by notifyPropertyChanged below; any other id reports
        // false.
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
            // Bit 0x80 is also in every inner mask, so swapping the view model re-reads all seven
            // fields and moves every registration from the old model's fields to the new one's.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a slot number
        // changed there must be mirrored here and in the flag bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelClickListenerField((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCancelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmBtnClickListenerField((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 6 :
                return onChangeViewModelContentField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleVisibility, int fieldId) {
        // Field id 0 means the whole value changed, which is what ObservableField.set reports;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelClickListenerField(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelCancelClickListenerField, int fieldId) {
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
    private boolean onChangeViewModelCancelField(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmBtnClickListenerField(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelConfirmBtnClickListenerField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(androidx.databinding.ObservableField<java.lang.String> ViewModelContentField, int fieldId) {
        // E.g. contentField.set("Done") arrives as slot 6 and sets 0x40 only, so the next pass
        // runs just the 0x1c0 blocks, updating tvContent's text and nothing else.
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
        // Snapshot and clear under the lock so a change arriving mid-pass sets bits for the
        // following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.view.dialog.AppCommDialogViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelCancelClickListenerFieldGet = null;
        java.lang.String viewModelConfirmFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelCancelClickListenerField = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmField = null;
        java.lang.String viewModelCancelFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTitleVisibility = null;
        java.lang.Boolean viewModelTitleVisibilityGet = null;
        android.view.View.OnClickListener viewModelConfirmBtnClickListenerFieldGet = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelConfirmBtnClickListenerField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentField = null;
        java.lang.String viewModelContentFieldGet = null;

        // 0x1ff covers all nine bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {

                // With a null view model every field stays null, so the updateRegistration below
                // drops the old listener and the views get null text and listeners.
                if (viewModel != null) {
                    // read viewModel.cancelClickListenerField
                    viewModelCancelClickListenerField = viewModel.cancelClickListenerField;
                }
                // Slot 1 must match the case in onFieldChange that maps to bit 0x2.
                updateRegistration(1, viewModelCancelClickListenerField);


                if (viewModelCancelClickListenerField != null) {
                    // read viewModel.cancelClickListenerField.get()
                    viewModelCancelClickListenerFieldGet = viewModelCancelClickListenerField.get();
                }
            }
            // Runs on bit 0x4, 0x80 or 0x100; each following block repeats this pattern with its
            // own field bit.
            if ((dirtyFlags & 0x184L) != 0) {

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
            if ((dirtyFlags & 0x188L) != 0) {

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
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelField
                    viewModelCancelField = viewModel.cancelField;
                }
                updateRegistration(4, viewModelCancelField);


                if (viewModelCancelField != null) {
                    // read viewModel.cancelField.get()
                    viewModelCancelFieldGet = viewModelCancelField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmBtnClickListenerField
                    viewModelConfirmBtnClickListenerField = viewModel.confirmBtnClickListenerField;
                }
                updateRegistration(5, viewModelConfirmBtnClickListenerField);


                if (viewModelConfirmBtnClickListenerField != null) {
                    // read viewModel.confirmBtnClickListenerField.get()
                    viewModelConfirmBtnClickListenerFieldGet = viewModelConfirmBtnClickListenerField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentField
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(6, viewModelContentField);


                if (viewModelContentField != null) {
                    // read viewModel.contentField.get()
                    viewModelContentFieldGet = viewModelContentField.get();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.titleVisibility;
                }
                // Title visibility uses slot 0 even though it is read last; its bit is 0x1.
                updateRegistration(0, viewModelTitleVisibility);


                if (viewModelTitleVisibility != null) {
                    // read viewModel.titleVisibility.get()
                    viewModelTitleVisibilityGet = viewModelTitleVisibility.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibilityGet);
            }
        }
        // Each write block uses the same mask as its read block, so a view is updated only when
        // its value was just read.
        if ((dirtyFlags & 0x182L) != 0) {

            // A null listener held by the field is passed through as is.
            this.tvCancel.setOnClickListener(viewModelCancelClickListenerFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // matches the current one.
            TextViewBindingAdapter.setText(this.tvCancel, viewModelCancelFieldGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.tvConfirm.setOnClickListener(viewModelConfirmBtnClickListenerFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.tvConfirm, viewModelConfirmFieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Only bits 0x1, 0x80 or 0x100 reach this line, so a change to the title text leaves
            // its visibility alone.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleVisibility
        flag 1 (0x2L): viewModel.cancelClickListenerField
        flag 2 (0x4L): viewModel.confirmField
        flag 3 (0x8L): viewModel.titleField
        flag 4 (0x10L): viewModel.cancelField
        flag 5 (0x20L): viewModel.confirmBtnClickListenerField
        flag 6 (0x40L): viewModel.contentField
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
