/*
 * Concrete binding for activity_bluetooth_list that keeps the title text in step with the view
 * model's listTitle ObservableField and forwards back-icon clicks to the view model. State lives
 * in mDirtyFlags: setViewModel, a listTitle change and invalidateAll each set one bit, and
 * setViewModel and invalidateAll also request a rebind. executeBindings copies and clears the
 * word, re-reads listTitle, re-registers observation slot 0 on it and then updates the views.
 * Clicks on ivBack reach _internalCallbackOnClick through mCallback890, which reads mViewModel at
 * click time rather than at binding time.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBluetoothListBindingImpl extends ActivityBluetoothListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed by id, landing in slots 3 and 4;
        // ivBack and tvTag carry expressions and occupy slots 1 and 2, found through their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached to ivBack only in a pass that carries the
     * invalidate bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback890;

    public ActivityBluetoothListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, plus ivBack, tvTag, clTitle and rvList at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for viewModel.listTitle; the views are passed
        // in the parent's field order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that located the expression views and the root, here and for the
        // root and tvTag below.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback890 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x4, which is also the one bit that attaches the
                // click listener.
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside executeBindings' 0x7 mask, so the next pass reads listTitle
            // from the new view model and registers on it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own property, using the same id that setVariable
        // accepts.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelListTitle, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and sets nothing.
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelListTitle = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel viewModel = mViewModel;
        java.lang.String viewModelListTitleGet = null;

        // Mask 0x7 covers all three bits, so a title change, a new view model or invalidateAll
        // each cause the title to be re-read. Example: after setViewModel only 0x2 is set; 0x2 &
        // 0x7 is nonzero, so this block runs, while 0x2 & 0x4 is zero, so the listener is not
        // attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listTitle
                    viewModelListTitle = viewModel.listTitle;
                }
                // Registering again on every pass moves observation to the current
                // ObservableField; with a null view model the field is null and no title is read.
                updateRegistration(0, viewModelListTitle);


                if (viewModelListTitle != null) {
                    // read viewModel.listTitle.get()
                    viewModelListTitleGet = viewModelListTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per invalidate; because the callback reads mViewModel when clicked, a
            // later setViewModel needs no re-attachment.
            this.ivBack.setOnClickListener(mCallback890);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null listTitle field yields null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, viewModelListTitleGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel viewModel = mViewModel;



        // The local copy keeps the check and the call on the same reference even if mViewModel
        // changes meanwhile. With no view model the click is dropped, and sourceId is not
        // consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
