/*
 * Binds the feedback-commit layout to a FeedBackCommitViewModel, and its only work is routing
 * clicks on the back image and the more button to the view model's onClick. The constructor maps
 * the views into a five-slot array, clears their tags, builds two listeners with source ids 1 and
 * 2, and calls invalidateAll. executeBindings attaches those listeners once it sees the 0x2 dirty
 * bit. Each click reads mViewModel at the moment it fires, so replacing the view model needs no
 * reattachment.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedBackCommitBindingImpl extends ActivityFeedBackCommitBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an android id take the slots after the tagged ones: the title
        // layout goes to slot 3 and the hint image to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_2_feedback_hint_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedBackCommitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the back image, 2 the more button, and 3 and 4 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.feedBackCommitBackBtn.setTag(null);
        this.feedBackCommitMoreBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets the listener bit so the first executeBindings pass attaches both click listeners.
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
        // Only variable id 106 is handled; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, but executeBindings acts only on 0x2, so a
            // new view model updates no views; clicks still see it because they read mViewModel
            // when they fire.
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
            // Copies and clears the flags under the lock, so a change made during the pass sets a
            // fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel ViewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.feedBackCommitBackBtn.setOnClickListener(mCallback66);
            this.feedBackCommitMoreBtn.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            // Both buttons arrive at the same call, so the view model's onClick has to tell them
            // apart by the View it receives.
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that comes before setViewModel, or after it was set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback66;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
