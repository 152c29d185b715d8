/*
 * Binds the family-share-tip screen to a FamilyShareTipViewModel. The only view wiring is a click
 * listener on the back image, which forwards clicks to the view model's onClick. No value is
 * observed, so onFieldChange returns false and the dirty bits come only from setViewModel and
 * invalidateAll. A rebind takes and clears the bits under the lock, and only the full-rebind bit
 * attaches the listener; the constructor's invalidateAll sets that bit.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityFamilyShareTipBindingImpl extends ActivityFamilyShareTipBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the six views that take no expression, in bindings slots 2 to 7. Slot 0 is the root
     * and slot 1 is the back image.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.cl_question_msg_cuntomer, 3);
        sViewsWithIds.put(R.id.tv_tip_title, 4);
        sViewsWithIds.put(R.id.tv_tip_answer, 5);
        sViewsWithIds.put(R.id.iv_content, 6);
        sViewsWithIds.put(R.id.tv_tip_bt, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback207;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFamilyShareTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyShareTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root and the back image carry binding tags, so only those are cleared.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback207 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Called last so that mCallback207 is assigned before the first pass attaches it to
        // ivBack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Bit 0x1, set by setViewModel, is not tested in
                // executeBindings, so a new view model causes a pass that changes no view. Clicks
                // still reach the new model, because the callback reads mViewModel when it fires.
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
        // 106 is the viewModel variable id; any other id returns false and sets nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareTipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every call falls through and returns false.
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
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareTipViewModel viewModel = mViewModel;
        // Runs on the first pass and after any invalidateAll; a new view model alone does not
        // reach this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback207);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareTipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is ignored because mCallback207, with id 1, is the only callback. A click with
        // no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
