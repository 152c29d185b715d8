/*
 * Binds a bottom dialog layout to a FimalyUnInvalidBottomViewModel, copying the strings in its
 * invalid, cancel and delete ObservableFields into tvInvalid, tvCanel and tvDelete. The
 * constructor maps the inflated views and calls invalidateAll, so the first pass reads everything.
 * setViewModel and the three change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads only the fields whose
 * bits are set, re-registers on them and pushes their values into the views. Flags 0x1, 0x2 and
 * 0x4 stand for the three fields, 0x8 for a new view model and 0x10 for a full refresh.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

public class DialogBottomFimalyUninvalidBindingImpl extends DialogBottomFimalyUninvalidBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two divider views have ids but no bound values, so they are found by id into slots 4
        // and 5 of the bindings array. Slots 0 to 3 hold the root and the three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 4);
        sViewsWithIds.put(R.id.v_2, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomFimalyUninvalidBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBottomFimalyUninvalidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching ids 0 to 2 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCanel.setTag(null);
        this.tvDelete.setTag(null);
        this.tvInvalid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so it replaces any earlier bits, including the all-ones
        // start value. 0x10 is part of all three masks tested in executeBindings, so every field
        // is reread.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id this binding accepts; any other id is left unset and
        // reported back as false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is in all three field masks, so a new view model, or null, makes the next
            // pass reread invalid, cancel and delete and register on the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for invalid,
        // 1 for cancel and 2 for delete.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvalid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDelete((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvalid(androidx.databinding.ObservableField<java.lang.String> ViewModelInvalid, int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancel(androidx.databinding.ObservableField<java.lang.String> ViewModelCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelete(androidx.databinding.ObservableField<java.lang.String> ViewModelDelete, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and clear in one locked step, so a change that arrives while views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCancelGet = null;
        java.lang.String viewModelDeleteGet = null;
        java.lang.String viewModelInvalidGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvalid = null;
        com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDelete = null;

        // 0x1f covers all five flags, and each inner mask is one field's bit plus 0x8 and 0x10.
        // Example: if only cancel changed, dirtyFlags is 0x2, so 0x2 & 0x19 and 0x2 & 0x1c are 0
        // while 0x2 & 0x1a is 0x2, and only tvCanel is reread and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.invalid
                        viewModelInvalid = viewModel.invalid;
                    }
                    updateRegistration(0, viewModelInvalid);
                    if (viewModelInvalid != null) {
                        // read viewModel.invalid.get()
                        viewModelInvalidGet = viewModelInvalid.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cancel
                        viewModelCancel = viewModel.cancel;
                    }
                    updateRegistration(1, viewModelCancel);
                    if (viewModelCancel != null) {
                        // read viewModel.cancel.get()
                        viewModelCancelGet = viewModelCancel.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.delete
                        viewModelDelete = viewModel.delete;
                    }
                    updateRegistration(2, viewModelDelete);
                    if (viewModelDelete != null) {
                        // read viewModel.delete.get()
                        viewModelDeleteGet = viewModelDelete.get();
                    }
            }
        }
        // Views are written after all reads, each behind the same mask used to read its string, so
        // a view is touched only when its value may have changed; with a null view model the text
        // becomes null.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCanel, viewModelCancelGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelete, viewModelDeleteGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvalid, viewModelInvalidGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invalid
        flag 1 (0x2L): viewModel.cancel
        flag 2 (0x4L): viewModel.delete
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
