/*
 * Binds a screen whose only wired behaviour is its back image. The constructor collects eight view
 * slots and creates a single click callback with source id 1. executeBindings attaches that
 * callback after a full invalidation. Any click forwards the clicked view to the current view
 * model's onClick. Bit 0x1 of mDirtyFlags marks a new view model and bit 0x2 marks a full rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityEvbikeQgjSettingAddKeyRemindBindingImpl extends ActivityEvbikeQgjSettingAddKeyRemindBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Covers slots 2 to 7. Slot 0 (the root) and slot 1 (the back image) come from binding
        // tags instead.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_question_msg_cuntomer, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_open_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_open_answer, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_close_title, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip_answer, 7);
    }
    /**
     * All bits start set, so bindings count as pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener backClickCallback;

    public ActivityEvbikeQgjSettingAddKeyRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: root, back image and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeQgjSettingAddKeyRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the binding-tag marker from the back image after it has been found.
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone drives every action in executeBindings.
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
        // Accepts variable id 106 only; any other id reports false without changing anything.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyRemindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyRemindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not act on bit 0x1. The click handler reads mViewModel
            // directly, so a new view model takes effect on the very next click.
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
            // Takes a snapshot of the flags and clears them under the lock, so changes made during
            // the bind are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyRemindViewModel viewModel = mViewModel;
        // The listener is attached only on a full rebind, for example from the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(backClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyRemindViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The sourceId is not checked, and a click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(callbackArg_0);
        }
    }
}
