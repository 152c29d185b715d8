/*
 * Keeps a feedback revision history screen in step with a FeedBackRevisionViewModel. setViewModel
 * or setVariable stores the model and schedules a rebind, and executeBindings reads the model's
 * listViewGone field to set the gone state of three views. Dirty bits in mDirtyFlags are 0x1 for a
 * listViewGone change, 0x2 for a new view model and 0x4 for a full invalidation. They are written
 * under the instance lock and cleared by executeBindings before use.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityFeedBackRevisionHistroyBindingImpl extends ActivityFeedBackRevisionHistroyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // srl_list and v_l are found by id and placed at indexes 4 and 5 of the mapped array;
        // indexes 0 to 3 are found through layout tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_list, 4);
        sViewsWithIds.put(R.id.v_l, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityFeedBackRevisionHistroyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the mapped array, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackRevisionHistroyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that executeBindings uses for listViewGone;
        // bindings[3] becomes rvFeed and bindings[2] tvNoRecord.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvFeed.setTag(null);
        this.tvNoRecord.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, which still
        // passes the 0x7 mask even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 106 is also the id setViewModel notifies with; any other id changes nothing and returns
        // false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model may hold a different listViewGone field, so this bit forces it to be
            // re-read and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListViewGone, int fieldId) {
        // ObservableField reports its own set under property id 0, so only that id marks 0x1;
        // other ids cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelListViewGone = false;
        boolean viewModelListViewGone = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelListViewGone1 = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelListViewGoneGet = null;

        // With no model, or a null field or value, safeUnbox gives false, the negation is true,
        // and updateRegistration(0, null) drops any earlier listener.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listViewGone
                    viewModelListViewGone1 = viewModel.listViewGone;
                }
                updateRegistration(0, viewModelListViewGone1);


                if (viewModelListViewGone1 != null) {
                    // read viewModel.listViewGone.get()
                    viewModelListViewGoneGet = viewModelListViewGone1.get();
                }
            androidxDatabindingViewDataBindingSafeUnboxViewModelListViewGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListViewGoneGet);


                // read !viewModel.listViewGone.get()
                viewModelListViewGone = !androidxDatabindingViewDataBindingSafeUnboxViewModelListViewGone;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two text views get the negated unboxed value while rvFeed gets the raw Boolean,
            // which can be null. Example: get() returns TRUE, so rvFeed gets true and both text
            // views get false.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.mboundView1, viewModelListViewGone);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvFeed, viewModelListViewGoneGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvNoRecord, viewModelListViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
