/*
 * Binds the tip layout without observing any field. The base class is told zero local fields, so
 * onFieldChange always returns false and only setViewModel and invalidateAll mark work.
 * executeBindings attaches the ivBack click listener on a full invalidation, and a tap reaches the
 * view model's onClick. Apart from that click path, views are not updated from the view model.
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
 * @备注 防下滑爬坡提示
 */
public class ActivityEvbikeSettingAntiSlipSlopeTipBindingImpl extends ActivityEvbikeSettingAntiSlipSlopeTipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 hold views found by id. Slot 0 is the root and slot 1 the tagged ivBack,
        // giving the 8 slots asked of mapBindings.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.cl_question_msg_cuntomer, 3);
        sViewsWithIds.put(R.id.tv_open_title, 4);
        sViewsWithIds.put(R.id.tv_open_answer, 5);
        sViewsWithIds.put(R.id.tv_close_title, 6);
        sViewsWithIds.put(R.id.tv_tip_answer, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    // state
    private long mDirtyFlags = -1L;


    public ActivityEvbikeSettingAntiSlipSlopeTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeSettingAntiSlipSlopeTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no updateRegistration is ever made and field changes
        // never reach this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.ivBack.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 106 is applied, through setViewModel; any other id changes nothing and
        // returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope.EVBikeSettingAntiSlipSlopeTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope.EVBikeSettingAntiSlipSlopeTipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the requested rebind changes no view.
            // The new value matters only because each click reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps bits set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope.EVBikeSettingAntiSlipSlopeTipViewModel viewModel = mViewModel;
        // Runs only after invalidateAll, since that is the only place bit 0x2 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mBackClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope.EVBikeSettingAntiSlipSlopeTipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change it
        // between the check and the call; with no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
