/*
 * Binds the control-limit layout to a BindCarControlLimitViewModel, and its only bound behaviour
 * is click handling. No observable fields are watched, so the dirty flags hold just two bits: 0x1
 * from setViewModel and 0x2 from invalidateAll. executeBindings acts on 0x2 alone, attaching four
 * click callbacks whose source ids come back through _internalCallbackOnClick, which passes the
 * clicked view to the current model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBindCarControlLimitBindingImpl extends ActivityBindCarControlLimitBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id: tv_1, tv_2 and iv_tv_no_device_tip fill slots 5, 6 and 7,
        // which the constructor passes on as tv1, tv2 and ivTvNoDeviceTip.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.iv_tv_no_device_tip, 7);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh. The -1 start value is replaced by 0x2
     * in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallbackLimit;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackJump;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBgTop;

    public ActivityBindCarControlLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 8 slots: 0 is the root, 1 to 4 are ivBgTop, ivBack, tvJump and tvLimit, and 5 to 7
        // are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindCarControlLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a field count of 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root and the four clickable views have their tags cleared; the three views in
        // sViewsWithIds are left as they are.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJump.setTag(null);
        this.tvLimit.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackLimit = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackJump = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Source ids, traced from where executeBindings attaches each callback: 1 is ivBgTop, 2
        // ivBack, 3 tvJump and 4 tvLimit.
        mCallbackBgTop = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the one bit executeBindings tests.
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
            setViewModel((com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is recorded, but no branch in executeBindings tests it, so a new model rebinds
     * nothing. Clicks still reach the new model because _internalCallbackOnClick reads mViewModel
     * at click time.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Copies and clears the flags under the lock, so a change recorded during this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel viewModel = mViewModel;
        // Listeners are set on a full refresh only; because the callback objects are final, later
        // passes need not touch them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallbackBack);
            this.ivBgTop.setOnClickListener(mCallbackBgTop);
            this.tvJump.setOnClickListener(mCallbackJump);
            this.tvLimit.setOnClickListener(mCallbackLimit);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each of the four ids passes the clicked view to viewModel.onClick when a model is set,
        // and the click is ignored when none is.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel viewModel = mViewModel;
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
                // viewModel
                com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel viewModel = mViewModel;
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
                // viewModel
                com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel viewModel = mViewModel;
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
