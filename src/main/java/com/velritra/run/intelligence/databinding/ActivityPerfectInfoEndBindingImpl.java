/*
 * Binds an activity layout to a PerfectInfoEndViewModel. It maps the inflated views into an
 * indexed array, hands them to the base class, attaches three click listeners, and passes the view
 * model's isSelect value to ViewAdapter.setInfoEndSubmit for the confirm view. Setters and field
 * callbacks only set bits in mDirtyFlags under the instance lock. executeBindings takes those
 * bits, clears them in one step, and redoes only the work whose bits were set. Clicks on the back,
 * back-step and confirm views all go through _internalCallbackOnClick, which forwards the clicked
 * view to the current view model's onClick when one is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.model.user_info.PerfectInfoEndViewModel;

public class ActivityPerfectInfoEndBindingImpl extends ActivityPerfectInfoEndBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 4 to 10 are filled by
        // id lookup. Slot 0 (the root) and slots 1 to 3 are left to the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_tag, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_top_h, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_follow_tag, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_follow, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners, dispatched to _internalCallbackOnClick by source id
    private final android.view.View.OnClickListener mConfirmCallback;
    private final android.view.View.OnClickListener mBackStepCallback;
    private final android.view.View.OnClickListener mBackCallback;

    public ActivityPerfectInfoEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: one slot for the root plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectInfoEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register. It matches the
        // single local field id 0, which onFieldChange and executeBindings use for
        // viewModel.isSelect.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Views located through their layout tags rather than ids have those tags reset to null,
        // so no marker tag stays on them once the array is built.
        this.ivBack.setTag(null);
        this.ivBackStep.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // can find the existing binding.
        setRootTag(root);
        // listeners
        mConfirmCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mBackStepCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mBackCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4 alone. That is enough,
                // because 0x4 lies inside both masks in executeBindings: the next pass re-reads
                // isSelect, updates the confirm view and attaches all three listeners.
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
        // 106 is the id the view model is registered under. Any other id returns false and changes
        // nothing, while an object of the wrong type under 106 fails the cast with
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((PerfectInfoEndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PerfectInfoEndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits. 0x2 alone matches the 0x7 mask but not 0x4, so a new
            // view model re-reads isSelect without re-attaching the listeners; they read
            // mViewModel only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelect, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Returning true
        // makes the base class schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PerfectInfoEndViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSelect = null;
        java.lang.Boolean viewModelIsSelectGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect;
                }
                // The registration is re-pointed even when the field is null, so the field of a
                // replaced view model no longer triggers rebinds here.
                updateRegistration(0, viewModelIsSelect);

                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mBackCallback);
            this.ivBackStep.setOnClickListener(mBackStepCallback);
            this.tvConfirm.setOnClickListener(mConfirmCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This uses the same 0x7 mask as the read above, so the value passed is the one read
            // in this pass, or null when there is no view model or field. For example, flags 0x1
            // after an isSelect change lead to a re-read and an update of the confirm view only.
            com.velritra.run.intelligence.model.util.ViewAdapter.setInfoEndSubmit(this.tvConfirm, viewModelIsSelectGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelect
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All three sources forward to viewModel.onClick with the clicked view, which is the only
        // thing that differs between the cases. With no view model set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PerfectInfoEndViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PerfectInfoEndViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PerfectInfoEndViewModel viewModel = mViewModel;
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
