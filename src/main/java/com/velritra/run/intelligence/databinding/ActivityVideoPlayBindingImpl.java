/*
 * Implements the video-play binding. The constructor maps the layout into three view slots and
 * creates a click callback for the back image. It then marks the bindings dirty so that the first
 * executeBindings pass attaches that listener. setViewModel stores the model and requests a
 * rebind. A click on the back image is forwarded to whichever model is current at click time.
 * mDirtyFlags is read and written only inside synchronized (this) blocks.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * ActivityVideoPlayBindingImpl
 * 视频播放数据绑定实现活动夹在类
 */
public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array receives the view with this id; the constructor reads slots
        // 0 and 1 as the root layout and the back image.
        sViewsWithIds.put(R.id.videoplayer, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // OnClick Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback724;

    // Check if a property was updated before.
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings tests, so setting it makes the next pass
            // reattach the click listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 114, the same id setViewModel reports, is accepted; any other id
        // returns false, telling the caller the variable was not taken.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.video_play.VideoPlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.video_play.VideoPlayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a model change; executeBindings does not test it, so a new model does
            // not reset the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        // The local field count is 0, so no observable field is tracked and every call reports no
        // change.
        return false;
    }

    public ActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (cn.jzvd.JZVideoPlayerStandard) bindings[2]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback724 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing the flags under the lock means a change made during
            // binding sets fresh bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }

        com.velritra.run.intelligence.model.home.video_play.VideoPlayViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback724);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        com.velritra.run.intelligence.model.home.video_play.VideoPlayViewModel viewModel = mViewModel;
        // With no model set, the click is dropped; because the model is read per click, a later
        // setViewModel takes effect without a rebind.
        if (viewModel != null) {
            viewModel.onClick(callbackArg_0);
        }
    }

}
