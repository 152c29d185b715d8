/*
 * Binds the more-info activity layout to a PerfectInfoMoreViewModel. Three text views show the
 * view model's occuppationStr, salaryStr and purposeStr observable strings, and six views get
 * click listeners that forward to the view model. Each observable field and the view model itself
 * own one bit in mDirtyFlags, and a fifth bit marks a full invalidate. Setters and field callbacks
 * only set bits under the lock. executeBindings takes and clears the bits, then re-reads and
 * re-sets only the text views whose masks match. Every click goes through _internalCallbackOnClick
 * and reaches viewModel.onClick with the clicked view, or does nothing when no view model is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoMoreViewModel;

public class ActivityPerfectInfoMoreBindingImpl extends ActivityPerfectInfoMoreBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 17 are found by view id. Slot 0 is the root, and slots 1 to 6 belong to the
        // six views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_use_tag, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_job_tag, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_income_tag, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_follow_tag, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_follow, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_channel_understand, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tl_tab, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_channel_understand, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners, dispatched to _internalCallbackOnClick by source id
    private final android.view.View.OnClickListener mUseCallback;
    private final android.view.View.OnClickListener mIncomeCallback;
    private final android.view.View.OnClickListener mJobCallback;
    private final android.view.View.OnClickListener mConfirmCallback;
    private final android.view.View.OnClickListener mBackCallback;
    private final android.view.View.OnClickListener mBgTopCallback;

    public ActivityPerfectInfoMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length: the root in slot 0 plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectInfoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register. It matches local
        // field ids 0, 1 and 2 in onFieldChange and the three updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[17]
            );
        // These six views and the root were located by their layout tags, so those tags are reset
        // to null once the array is built.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvIncome.setTag(null);
        this.tvJob.setTag(null);
        this.tvUse.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view
        // returns it.
        setRootTag(root);
        // listeners
        mUseCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mIncomeCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mJobCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mConfirmCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mBackCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mBgTopCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // The constructor ends by marking everything dirty, so the first executeBindings fills all
        // texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves just 0x10. That still covers every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10 all contain it), so one pass
                // reads all three fields, sets all three texts and attaches the six listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; no child bindings are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the view model's variable id. Other ids return false and leave the binding
        // unchanged, and an object of the wrong type under 106 fails the cast.
        if (106 == variableId) {
            setViewModel((PerfectInfoMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PerfectInfoMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside 0x19, 0x1a and 0x1c but not 0x10. A new view model therefore re-reads
            // and re-registers all three strings, while the listeners stay as they are and read
            // mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 occuppationStr,
        // 1 salaryStr, 2 purposeStr. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOccuppationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSalaryStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPurposeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOccuppationStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOccuppationStr, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Setting bit 0x1
        // makes the next pass redo only the occupation read and the tvJob text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalaryStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSalaryStr, int fieldId) {
        // Bit 0x2 limits the next pass to the salary read and the tvIncome text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurposeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPurposeStr, int fieldId) {
        // Bit 0x4 limits the next pass to the purpose read and the tvUse text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a field change that arrives while the views
        // are updated sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOccuppationStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPurposeStr = null;
        java.lang.String viewModelSalaryStrGet = null;
        java.lang.String viewModelPurposeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSalaryStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOccuppationStr = null;
        PerfectInfoMoreViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so the three field blocks are skipped together when no bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the occupation bit 0x1 plus the view model bit 0x8 and the invalidate bit
            // 0x10. For example, a salary change alone gives flags 0x2, and 0x2 & 0x19 is 0, so
            // this field is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.occuppationStr
                        viewModelOccuppationStr = viewModel.occuppationStr;
                    }
                    // Slot 0 is re-pointed to the current field even when it is null, so a
                    // replaced view model's field stops triggering rebinds.
                    updateRegistration(0, viewModelOccuppationStr);


                    // With no view model or field, the local string stays null and that null is
                    // what tvJob is given below.
                    if (viewModelOccuppationStr != null) {
                        // read viewModel.occuppationStr.get()
                        viewModelOccuppationStrGet = viewModelOccuppationStr.get();
                    }
            }
            // 0x1a is the salary bit 0x2 plus 0x8 and 0x10. The same null handling applies, with
            // registration slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.salaryStr
                        viewModelSalaryStr = viewModel.salaryStr;
                    }
                    updateRegistration(1, viewModelSalaryStr);


                    if (viewModelSalaryStr != null) {
                        // read viewModel.salaryStr.get()
                        viewModelSalaryStrGet = viewModelSalaryStr.get();
                    }
            }
            // 0x1c is the purpose bit 0x4 plus 0x8 and 0x10. The same null handling applies, with
            // registration slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purposeStr
                        viewModelPurposeStr = viewModel.purposeStr;
                    }
                    updateRegistration(2, viewModelPurposeStr);


                    if (viewModelPurposeStr != null) {
                        // read viewModel.purposeStr.get()
                        viewModelPurposeStrGet = viewModelPurposeStr.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidate, since they are fixed objects that look
        // up the view model themselves.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mBackCallback);
            this.ivBgTop.setOnClickListener(mBgTopCallback);
            this.tvConfirm.setOnClickListener(mConfirmCallback);
            this.tvIncome.setOnClickListener(mIncomeCallback);
            this.tvJob.setOnClickListener(mJobCallback);
            this.tvUse.setOnClickListener(mUseCallback);
        }
        // Each text update uses the same mask as its read, so a string left null only because its
        // block was skipped is never written. For example, flags 0x1 skip this update and leave
        // tvIncome untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, viewModelSalaryStrGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, viewModelOccuppationStrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUse, viewModelPurposeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.occuppationStr
        flag 1 (0x2L): viewModel.salaryStr
        flag 2 (0x4L): viewModel.purposeStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All six sources forward to viewModel.onClick with the clicked view, which is the only
        // thing that differs between the cases. With no view model set, the click is dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                PerfectInfoMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is tvIncome.
            case 5: {
                // localize variables for thread safety
                PerfectInfoMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is tvJob.
            case 4: {
                // localize variables for thread safety
                PerfectInfoMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is tvConfirm.
            case 6: {
                // localize variables for thread safety
                PerfectInfoMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is ivBack.
            case 2: {
                // localize variables for thread safety
                PerfectInfoMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is ivBgTop.
            case 1: {
                // localize variables for thread safety
                PerfectInfoMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
