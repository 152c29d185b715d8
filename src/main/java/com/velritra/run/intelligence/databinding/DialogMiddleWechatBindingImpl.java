/*
 * Connects a dialog layout with title, content, cancel and confirm texts and two dividers to a
 * MiddleWeChatDialogViewModel. It shows the model's observable strings, toggles the title's
 * visibility and forwards taps on cancel and confirm to the model. Each change is recorded as a
 * bit in mDirtyFlags: setViewModel sets 0x20, invalidateAll sets 0x40, and a set() on one of the
 * five watched ObservableFields comes back through onFieldChange and sets one of 0x1 to 0x10.
 * executeBindings then takes and clears the bits, re-reads only the fields whose masks match,
 * re-registers on them and pushes the values into the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class DialogMiddleWechatBindingImpl extends DialogMiddleWechatBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used; sViewsWithIds lists views that have an id but no binding
     * expression, and each number is that view's slot in the array mapBindings fills, so the two
     * dividers take slots 5 and 6 while the root and the four text views take 0 to 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;

    /**
     * mapBindings walks the inflated tree once and returns a 7-element array, one slot per root,
     * text view and divider, which the private constructor casts into typed fields.
     */
    public DialogMiddleWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMiddleWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots this binding can watch, matching
        // registration indices 0 to 4 in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings read to place each view are cleared once the fields hold the views.
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mConfirmClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 for
        // cancel, 2 for confirm.
        mCancelClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Until this call mDirtyFlags holds its all-ones start value; invalidateAll replaces it
        // with 0x40 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping pending bits; nothing is lost because every field mask
     * (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so the next pass re-reads all five fields and
     * re-attaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings clears the flags.
     */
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
        // 106 is the only variable id accepted; the value is cast to the view model type, and any
        // other id leaves the binding untouched and returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.MiddleWeChatDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.view.dialog.MiddleWeChatDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so a new model, or null, makes the next pass read
            // all five fields from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 contentStr, 1 cancelStr, 2
        // titleVisibility, 3 confirmStr, 4 titleStr; a true return is what lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentStr(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStr, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id marks the text
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmStr(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change landing while views are updated
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentStrGet = null;
        java.lang.String viewModelCancelStrGet = null;
        boolean viewModelTitleVisibilityGetValue = false;
        com.velritra.run.intelligence.view.dialog.MiddleWeChatDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTitleVisibility = null;
        java.lang.String viewModelTitleStrGet = null;

        // Each field is read only when its own bit, 0x20 or 0x40 is set; for example a set() on
        // confirmStr leaves 0x8, so 0x8 & 0x68 is nonzero but 0x8 & 0x61 is zero, and only
        // tvConfirm gets new text.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.contentStr
                            viewModelContentStr = viewModel.contentStr;
                        }
                        // Moves the slot-0 listener onto the model's current contentStr, or drops
                        // it when model or field is null, so set() calls on a replaced field no
                        // longer reach this binding.
                        updateRegistration(0, viewModelContentStr);

                        if (viewModelContentStr != null) {
                            // read ViewModel.contentStr.get()
                            viewModelContentStrGet = viewModelContentStr.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.cancelStr
                            viewModelCancelStr = viewModel.cancelStr;
                        }
                        updateRegistration(1, viewModelCancelStr);

                        if (viewModelCancelStr != null) {
                            // read ViewModel.cancelStr.get()
                            viewModelCancelStrGet = viewModelCancelStr.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.titleVisibility
                            viewModelTitleVisibility = viewModel.titleVisibility;
                        }
                        updateRegistration(2, viewModelTitleVisibility);

                        // read ViewModel.titleVisibility.get(), null counts as false
                        viewModelTitleVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibility != null ? viewModelTitleVisibility.get() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.confirmStr
                            viewModelConfirmStr = viewModel.confirmStr;
                        }
                        updateRegistration(3, viewModelConfirmStr);

                        if (viewModelConfirmStr != null) {
                            // read ViewModel.confirmStr.get()
                            viewModelConfirmStrGet = viewModelConfirmStr.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.titleStr
                            viewModelTitleStr = viewModel.titleStr;
                        }
                        updateRegistration(4, viewModelTitleStr);

                        if (viewModelTitleStr != null) {
                            // read ViewModel.titleStr.get()
                            viewModelTitleStrGet = viewModelTitleStr.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on passes carrying 0x40, which only invalidateAll sets;
            // a new model does not re-attach them.
            this.tvCancel.setOnClickListener(mCancelClickListener);
            this.tvConfirm.setOnClickListener(mConfirmClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, viewModelCancelStrGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, viewModelConfirmStrGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentStrGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleStrGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A missing model, field or value arrives here as false through safeUnbox; how false
            // is shown is up to ViewAdapter.setVisibility.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTitle, viewModelTitleVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.view.dialog.MiddleWeChatDialogViewModel viewModel = mViewModel;



        // The source id only selects the case; both cases read mViewModel once into a local, skip
        // the call when it is null and pass the tapped view to the same onClick.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentStr
        flag 1 (0x2L): viewModel.cancelStr
        flag 2 (0x4L): viewModel.titleVisibility
        flag 3 (0x8L): viewModel.confirmStr
        flag 4 (0x10L): viewModel.titleStr
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
