/*
 * Binds the sales dialog layout. Its four tagged views are placed by mapBindings into slots 0 to
 * 3, and three of them receive click listeners. Each listener is an OnClickListener with its own
 * source id (1 for the close button, 2 for the location-error row, 3 for the address-not-found
 * row). That id routes back into _internalCallbackOnClick, which forwards the clicked view to the
 * view model's onClick. No observable fields are watched. mDirtyFlags therefore tracks only a new
 * view model (0x1) and a full invalidate (0x2), and only the full invalidate attaches listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class FragmentSalesDialogBindingImpl extends FragmentSalesDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ID-only views; all four views are located through their binding tags.
        sViewsWithIds = null;
    }
    // variables
    private final android.view.View.OnClickListener mCallback390;
    private final android.view.View.OnClickListener mCallback392;
    private final android.view.View.OnClickListener mCallback391;

    public FragmentSalesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per tagged view. The constructor's casts depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSalesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has an
        // empty switch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.feedBackDialog.setTag(null);
        this.salesDialogAddressNoFind.setTag(null);
        this.salesDialogClose.setTag(null);
        this.salesDialogLocationError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback390 = new OnClickListener(this, 1);
        mCallback392 = new OnClickListener(this, 3);
        mCallback391 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests. A later invalidateAll
                // re-attaches the same three listener objects.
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model does not touch the views.
            // This still works because the listeners read mViewModel only at click time, so they
            // use whichever model is current.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observable slots, so every field change is ignored.
        switch (localFieldId) {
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
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel viewModel = mViewModel;
        // The listeners are attached only on a full invalidate, so setting the view model alone
        // never re-attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.salesDialogAddressNoFind.setOnClickListener(mCallback392);
            this.salesDialogClose.setOnClickListener(mCallback390);
            this.salesDialogLocationError.setOnClickListener(mCallback391);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // All three cases make the same call. The only thing that differs for onClick is the
            // clicked view. Each case reads mViewModel once and skips the call when it is null.
            case 3: {
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel viewModel = mViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
