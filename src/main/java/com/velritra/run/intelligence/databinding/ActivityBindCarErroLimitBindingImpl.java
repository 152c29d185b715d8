/*
 * Connects the root ConstraintLayout, two ImageViews and a TextView to a
 * BindCarErroLimitViewModel, so that clicks on ivBgTop, ivBack and tvLimit reach the view model's
 * onClick. The constructor fills a seven-slot bindings array through mapBindings and passes the
 * views to the parent class. It then builds three click listeners numbered 1 to 3 and calls
 * invalidateAll. mDirtyFlags holds the pending work: bit 0x1 means a new view model and bit 0x2
 * means a full refresh. executeBindings takes and clears these bits under the lock, and
 * _internalCallbackOnClick maps the listener numbers back to the view model.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBindCarErroLimitBindingImpl extends ActivityBindCarErroLimitBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 hold views that are found only by id, and none of them gets a listener.
        // mapBindings fills slots 0 to 3 with the root and the three views this binding wires.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_1, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_tv_no_device_tip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback510;
    private final android.view.View.OnClickListener mCallback509;
    private final android.view.View.OnClickListener mCallback508;

    public ActivityBindCarErroLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, one past the highest slot used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindCarErroLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and nothing in this layout is watched. For
        // that reason onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared only on the views this binding wires, and then setRootTag marks the
        // root as belonging to this binding.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLimit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback510 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback509 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback508 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every bit, and narrows the flags to 0x2 so that
        // the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is dropped. Nothing is
                // lost, because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 from setViewModel, even though
            // only 0x2 changes any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id accepted here. Any other id returns false and leaves
        // mViewModel unchanged.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroLimitViewModel ViewModel) {
        // The click handlers read mViewModel at click time, so a new model takes effect on the
        // next click even before any rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so a change notification never marks
        // anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by another thread during
        // this pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroLimitViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so the listeners are attached. A later
        // setViewModel alone leaves 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback509);
            this.ivBgTop.setOnClickListener(mCallback508);
            this.tvLimit.setOnClickListener(mCallback510);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroLimitViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // All three ids run the same body. With a null view model the click does nothing;
        // otherwise only the clicked view is passed to onClick, not the id.
        switch(sourceId) {
            case 3: {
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
