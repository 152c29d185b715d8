/*
 * Connects the car-connect success screen to a CarConnectSuccViewModel, which only click handling
 * uses: the back image and the start text each forward clicks to the view model's onClick. There
 * are two dirty bits, 0x1 for the view model and 0x2 for a full refresh. The constructor's
 * invalidateAll sets 0x2, and executeBindings attaches the listeners only when that bit is
 * present. No observable field is registered, so onFieldChange reports no change for any input.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityCarConnectSuccBindingImpl extends ActivityCarConnectSuccBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The six views without bindings take slots 3 to 8. The back image (1) and start text (2)
        // carry bindings, and with root slot 0 this gives the size of 9.
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.gl_050, 4);
        sViewsWithIds.put(R.id.iv_car, 5);
        sViewsWithIds.put(R.id.iv_car_frame, 6);
        sViewsWithIds.put(R.id.tv_product_parameters, 7);
        sViewsWithIds.put(R.id.tv_product_name, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback676;
    @Nullable
    private final android.view.View.OnClickListener mCallback677;

    public ActivityCarConnectSuccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCarConnectSuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which never reports a change because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags mapBindings used to find the two bound views and the root.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarConnectSuccStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback676 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback677 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit executeBindings acts on, so the
                // listeners are attached again.
                mDirtyFlags = 0x2L;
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
        // Only the view model id is recognised, and any other id returns false. An object of the
        // wrong type makes the cast throw ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but 0x1 & 0x2 = 0, so that pass just clears the flags.
            // The new model still takes effect because the callbacks read mViewModel at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel viewModel = mViewModel;
        // After the constructor the flags are 0x2, so the first pass attaches both listeners. Only
        // later full refreshes reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback676);
            this.tvCarConnectSuccStart.setOnClickListener(mCallback677);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check. A click before
        // setViewModel, or after the model is set to null, therefore does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean dataJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel viewModel = mViewModel;



                dataJavaLangObjectNull = (viewModel) != (null);
                if (dataJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean dataJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel viewModel = mViewModel;



                dataJavaLangObjectNull = (viewModel) != (null);
                if (dataJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
