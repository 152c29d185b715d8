/*
 * Keeps the store-ID layout's views in step with a WriteIdBindStoreViewModel by recording what
 * changed as bits in mDirtyFlags. setViewModel and changes to the observed tip and storeIdStr
 * fields only set bits and ask for a rebind. executeBindings later takes and clears the bits and
 * refreshes only the views whose inputs changed. The first pass, forced by invalidateAll, also
 * installs four click listeners and a fixed setup call on etId. Every click goes through
 * _internalCallbackOnClick to the model's onClick, which receives the clicked view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityWriteIdBindStoreBindingImpl extends ActivityWriteIdBindStoreBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_tip has no bound expression, so it is found by its id and stored at slot 6 of
        // the mapped array. Slots 1 to 5 are located by mapBindings from the layout's binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each listener carries a source id: 4 for tvCheck, 3 for tv3, 2 for ivBack and 1 for ivBgTop.
     * The numbers in the field names do not match these ids, and all four listeners reach the same
     * handler.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public ActivityWriteIdBindStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0 and six views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWriteIdBindStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observable slot 0 for tip and slot 1 for storeIdStr, which
        // updateRegistration uses later.
        super(bindingComponent, root, 2
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags mapBindings used to find these views. tvTip is skipped because
        // it was found by id.
        this.etId.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv3.setTag(null);
        this.tvCheck.setTag(null);
        // Marks the root as belonging to this binding, so DataBindingUtil.getBinding on the root
        // can return it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // This sets only the 0x8 bit, yet every mask in executeBindings includes 0x8, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending bits are folded into the
                // full-refresh bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
        // 106 is the id of the viewModel variable
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.bind_store.WriteIdBindStoreViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.bind_store.WriteIdBindStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read tip, textWatcher and storeIdStr from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame cost one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStoreIdStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTip(androidx.databinding.ObservableField<java.lang.String> ViewModelTip, int fieldId) {
        // fieldId 0 is what an ObservableField reports from set(), meaning its whole value
        // changed. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreIdStr(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreIdStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipGet = null;
        java.lang.String viewModelStoreIdStrGet = null;
        com.velritra.run.intelligence.model.bind_car.bind_store.WriteIdBindStoreViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelTextWatcher = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd combines tip (0x1), model (0x4) and full refresh (0x8). For example, a
            // tip change alone gives dirtyFlags 0x1, so only this block and the tv3 update run.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTip = null;
                    if (viewModel != null) {
                        // read viewModel.tip
                        viewModelTip = viewModel.getTip();
                    }
                    // Moves slot 0's listener to the current tip field and drops the old one. With
                    // a null model this passes null, which only unregisters.
                    updateRegistration(0, viewModelTip);

                    if (viewModelTip != null) {
                        // read viewModel.tip.get()
                        viewModelTipGet = viewModelTip.get();
                    }
                }
                // The mask 0xc combines model (0x4) and full refresh (0x8). The watcher is not
                // observable, so it is re-read only when the model is replaced or on a full pass.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textWatcher
                            viewModelTextWatcher = viewModel.getTextWatcher();
                        }
                }
                // The mask 0xe combines storeIdStr (0x2), model (0x4) and full refresh (0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelStoreIdStr = null;
                        if (viewModel != null) {
                            // read viewModel.storeIdStr
                            viewModelStoreIdStr = viewModel.getStoreIdStr();
                        }
                        updateRegistration(1, viewModelStoreIdStr);

                        if (viewModelStoreIdStr != null) {
                            // read viewModel.storeIdStr.get()
                            viewModelStoreIdStrGet = viewModelStoreIdStr.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on the first pass and again each time the model is replaced.
            this.etId.addTextChangedListener(viewModelTextWatcher);
        }
        // Runs on a full pass only, because the listeners and the setBindStoreWriteCode call with
        // 1 use no model data.
        if ((dirtyFlags & 0x8L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBindStoreWriteCode(this.etId, 1);
            this.ivBack.setOnClickListener(mCallback4);
            this.ivBgTop.setOnClickListener(mCallback2);
            this.tv3.setOnClickListener(mCallback6);
            this.tvCheck.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelTipGet is null when the model or its tip field is null, and the adapter
            // receives that null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindStoreUndline(this.tv3, viewModelTipGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelStoreIdStrGet is null when the model or its storeIdStr field is null, and
            // it is handed on as is.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFrameStr(this.tvCheck, viewModelStoreIdStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids take the same path, so the model must tell the clicks apart by the
        // view argument.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.bind_store.WriteIdBindStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so a setViewModel on another thread cannot
                // null it between the check and the call. When no model is set, the click is
                // ignored.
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
        flag 0 (0x1L): viewModel.tip
        flag 1 (0x2L): viewModel.storeIdStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
