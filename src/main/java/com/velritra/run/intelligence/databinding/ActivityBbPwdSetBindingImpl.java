/*
 * Wires two views of the password setting layout, ivBack and tvSave, to the BbPwdSetViewModel.
 * Each view gets a click listener carrying a source id, and _internalCallbackOnClick forwards both
 * ids to the same viewModel.onClick, passing the tapped view so the view model can tell the two
 * apart. mDirtyFlags, guarded by synchronizing on this, records pending work: invalidateAll sets
 * 0x2, setViewModel sets 0x1, and executeBindings clears both bits but attaches listeners only for
 * 0x2. Listeners read mViewModel at click time, so a new view model takes effect without
 * re-attaching them.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityBbPwdSetBindingImpl extends ActivityBbPwdSetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id lookups fill slots 3 to 7. Slots 0 to 2 are the root, ivBack and tvSave, whose tags
        // the constructor clears.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip_title, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_sound, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_code, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityBbPwdSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one past the highest index (7) used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBbPwdSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.velritra.run.intelligence.view.CodeEditWithStrokeText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // mCallback2 carries source 2 and ends up on tvSave; mCallback1 carries source 1 and ends
        // up on ivBack.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; nothing changes,
                // since executeBindings never tests 0x1.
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
        // 114 is the id setViewModel also notifies with. Any other id returns false and changes
        // nothing.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set.BbPwdSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set.BbPwdSetViewModel ViewModel) {
        // The value is stored before the bit is set and the change is notified, so the rebind and
        // observers see it. Null is accepted and makes later taps no-ops.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock lets bits set during this pass survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set.BbPwdSetViewModel viewModel = mViewModel;

        // Listeners are attached only on full invalidation. After a plain setViewModel, dirtyFlags
        // is 0x1 and this block does not run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.tvSave.setOnClickListener(mCallback2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set.BbPwdSetViewModel viewModel = mViewModel;



        // mViewModel was copied to a local above, so the null test and the call see the same
        // object. A sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Both sources make this same call, so the view argument is the only thing
                    // that tells a back tap from a save tap.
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
        }
    }
    /**
     * Every access above holds the lock on this; the all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
