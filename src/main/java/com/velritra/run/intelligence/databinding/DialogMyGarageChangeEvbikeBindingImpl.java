/*
 * Connects the change-bike dialog layout to a MyGarageChangeEVBikeDialogViewModel: three
 * observable strings fill tvDangerTitle, tvContent and tvContentTag, and taps on cancel and
 * confirm go to the model's onClick. Changes become bits in mDirtyFlags: observed set() calls
 * arrive through onFieldChange as 0x1 to 0x4, setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears those bits, re-reads and re-registers only the matching fields,
 * then writes the texts and, on 0x10 passes, attaches the listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class DialogMyGarageChangeEvbikeBindingImpl extends DialogMyGarageChangeEvbikeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Only views with an id and no expression appear here: tvDanger gets slot 6 and the dividers 7
     * and 8, while the root and five expression-bound text views fill 0 to 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_danger, 6);
        sViewsWithIds.put(R.id.v_line1, 7);
        sViewsWithIds.put(R.id.v_line2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;

    public DialogMyGarageChangeEvbikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root, six text views and two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMyGarageChangeEvbikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Given the parent constructor's parameter order, slot 1 is tvDangerTitle, 2 tvContent, 3
        // tvContentTag, 4 tvCancel, 5 tvConfirm and 6 tvDanger; the 3 is the number of observable
        // fields watched.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvContentTag.setTag(null);
        // tvDanger is not in this list because it was found by id rather than by a binding tag.
        this.tvDangerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 for cancel, 2 for confirm; _internalCallbackOnClick switches on them.
        mConfirmClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every field mask (0x19, 0x1a, 0x1c), so this forces all three fields
                // to be re-read and the listeners re-attached.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id accepted; other ids return false without touching the
        // binding.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every field mask, so a new or null model re-reads all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 contentStr, 1 helpStr, 2 titleStr.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHelpStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentStr(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStr, int fieldId) {
        // Only field id 0, which ObservableField.set reports, marks the text dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpStr(androidx.databinding.ObservableField<java.lang.String> ViewModelHelpStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
        if (fieldId == 0) {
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
            // Copy and clear under the lock so a change arriving mid-pass sets bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHelpStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentStr = null;
        com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelContentStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHelpStr = null;
        java.lang.String viewModelTitleStrGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: a set() on helpStr leaves 0x2; 0x2 & 0x19 and 0x2 & 0x1c are zero while
                // 0x2 & 0x1a is not, so only helpStr is read and only tvContentTag changes.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.contentStr
                            viewModelContentStr = viewModel.contentStr;
                        }
                        updateRegistration(0, viewModelContentStr);

                        if (viewModelContentStr != null) {
                            // read ViewModel.contentStr.get()
                            viewModelContentStrGet = viewModelContentStr.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.helpStr
                            viewModelHelpStr = viewModel.helpStr;
                        }
                        // Moves the slot-1 listener onto the current helpStr, or drops it when
                        // model or field is null.
                        updateRegistration(1, viewModelHelpStr);

                        if (viewModelHelpStr != null) {
                            // read ViewModel.helpStr.get()
                            viewModelHelpStrGet = viewModelHelpStr.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.titleStr
                            viewModelTitleStr = viewModel.titleStr;
                        }
                        updateRegistration(2, viewModelTitleStr);

                        if (viewModelTitleStr != null) {
                            // read ViewModel.titleStr.get()
                            viewModelTitleStrGet = viewModelTitleStr.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only passes carrying 0x10, set solely by invalidateAll, attach the listeners.
            this.tvCancel.setOnClickListener(mCancelClickListener);
            this.tvConfirm.setOnClickListener(mConfirmClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentStrGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // helpStr is shown in tvContentTag and, below, titleStr in tvDangerTitle; a null model
            // or field passes null to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTag, viewModelHelpStrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDangerTitle, viewModelTitleStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both cases read mViewModel once, skip a null model and call the same onClick with the
        // tapped view.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
        flag 1 (0x2L): viewModel.helpStr
        flag 2 (0x4L): viewModel.titleStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
