/*
 * Binds the feedback-detail layout to a FeedBackDetailViewModel, and does only click routing. Five
 * views (the back image, the add, done and evaluate buttons, and the commit text) each get a
 * listener, and source ids 1 to 5 all lead to the same viewModel.onClick call. The constructor
 * maps thirteen view slots, clears the tags on the clickable views, builds the listeners and calls
 * invalidateAll. executeBindings attaches the listeners when the 0x2 bit is set. The list, the
 * refresh layout, the hint and the panels are only exposed as fields and are not touched here.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedBackDetailBindingImpl extends ActivityFeedBackDetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 12 go to views that carry only an android id; slots 1 to 5 hold the tagged
        // clickable views, and slot 0 is the root.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.clTitle, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.feed_back_detail_recycler, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.feed_back_wait_replay_hint, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.feed_back_detail_operate_btns, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.feed_back_detail_evaluate_layoout, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.add_feed_back_child_fragment, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedBackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot: for example, the back ImageView comes from slot 1
        // and the SmartRefreshLayout from slot 7, so these slot numbers must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        // Clears the tags that were used to locate the five clickable views during mapping.
        this.btnAddFeedBackDetail.setTag(null);
        this.btnFeedBackDetailDone.setTag(null);
        this.btnFeedBackDetailEvaluate.setTag(null);
        this.feedBackDetailBtnBack.setTag(null);
        this.feedBackDetailBtnCommit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback376 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback375 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback377 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback374 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback373 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets the listener bit so the first pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops a pending 0x1, which has no effect
                // because executeBindings ignores 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this returns true even before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is handled; other ids return false and change nothing, and a value
        // of another type throws ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which no branch of executeBindings reads, so the rebind after a new
            // view model changes no views.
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
            // Snapshot and reset under the lock, so bits set during the pass trigger a later pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel ViewModel = mViewModel;
        // Only the listener bit matters here: once the constructor's pass attaches the listeners
        // they stay attached, and later passes with only 0x1 set skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddFeedBackDetail.setOnClickListener(mCallback374);
            this.btnFeedBackDetailDone.setOnClickListener(mCallback375);
            this.btnFeedBackDetailEvaluate.setOnClickListener(mCallback376);
            this.feedBackDetailBtnBack.setOnClickListener(mCallback373);
            this.feedBackDetailBtnCommit.setOnClickListener(mCallback377);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            // All five sources share one handler, so viewModel.onClick has to branch on the View
            // it receives.
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the click is dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback376;
    private final android.view.View.OnClickListener mCallback375;
    private final android.view.View.OnClickListener mCallback377;
    private final android.view.View.OnClickListener mCallback374;
    private final android.view.View.OnClickListener mCallback373;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
