/*
 * Connects the personalized options layout to a PersonalizedOptionViewModel. The model's poStatus
 * value drives the image view iv1 through ViewAdapter.setPOStatus, and clicks on iv1 and the back
 * view go to the model's onClick. setViewModel, invalidateAll and changes to poStatus set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears the bits and applies
 * only the updates they call for.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * 个性化设置
 */
public class ActivityPersonalizedOptionsBindingImpl extends ActivityPersonalizedOptionsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 means poStatus changed, 0x2 means the view model was replaced, and 0x4 means a
     * full refresh. The value -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallbackBack;

    @Nullable
    private final View.OnClickListener mCallbackIv1;

    static {
        sIncludes = null;
        // Four layout ids with no binding expressions land in slots 3 to 6. The root takes slot 0,
        // ivBack slot 1 and iv1 slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.cl_net_setting, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
    }

    public ActivityPersonalizedOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: one for the root, two for the image views and four from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalizedOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, poStatus, is tracked. The slot order here must match the
        // base constructor's parameters: clNetSetting, clTitle, iv1, ivBack, tv1, tv2.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        this.iv1.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new OnClickListener(this, 1);
        mCallbackIv1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x4 falls inside both masks checked in
                // executeBindings.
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
        // Only id 106 is handled. Other ids leave the binding unchanged and return false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding that variable 106 changed before scheduling the
        // rebind.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPoStatus, int fieldId) {
        // Only fieldId 0, sent when the ObservableField's value is set, marks poStatus dirty.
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
            // Snapshot and reset under the lock, so changes made during this pass schedule a new
            // pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPoStatusGet = null;
        com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPoStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.poStatus
                    viewModelPoStatus = viewModel.getPoStatus();
                }
                // Slot 0 follows the current model's poStatus. Passing null when there is no model
                // stops listening to the previous field.
                updateRegistration(0, viewModelPoStatus);


                if (viewModelPoStatus != null) {
                    // read viewModel.poStatus.get()
                    viewModelPoStatusGet = viewModelPoStatus.get();
                }
        }
        // The click listeners only need attaching on a full refresh. A poStatus change alone
        // (flags 0x1) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iv1.setOnClickListener(mCallbackIv1);
            this.ivBack.setOnClickListener(mCallbackBack);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty bit re-applies the status. With no model or no field, setPOStatus receives
            // null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setPOStatus(this.iv1, viewModelPoStatusGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids call the same onClick of the model read at click time, passing the clicked
        // view. Nothing happens while no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionViewModel viewModel = mViewModel;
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
