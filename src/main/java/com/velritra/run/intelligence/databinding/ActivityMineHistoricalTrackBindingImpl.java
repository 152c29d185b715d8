/*
 * Keeps three views in step with the historical-track view model: rvHistory and tvNoRecord follow
 * viewModel.listViewGone with opposite values, and tvMounth follows viewModel.dateStrTime.
 * setViewModel, invalidateAll and the field-change callbacks record what changed as bits in
 * mDirtyFlags, and each of them asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock. It reads only the fields whose bits call for it, re-registers
 * observers on them and passes the values to ViewAdapter. Observer slots 0 and 1 in
 * updateRegistration are the same ids that onFieldChange switches on.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

public class ActivityMineHistoricalTrackBindingImpl extends ActivityMineHistoricalTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that receive no value in executeBindings to their slots in the
     * bindings array; the root and the three bound views at slots 1 to 3 are not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg_top, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title_tip, 6);
        sViewsWithIds.put(R.id.tv_title_his, 7);
        sViewsWithIds.put(R.id.tv_time_bg, 8);
        sViewsWithIds.put(R.id.srl_list, 9);
        sViewsWithIds.put(R.id.v_l, 10);
        sViewsWithIds.put(R.id.cl_title, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineHistoricalTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers the root plus eleven views, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot the view occupies in bindings, and the order must match the
     * superclass constructor; the 2 passed up is the number of observable slots, one for
     * dateStrTime and one for listViewGone.
     */
    private ActivityMineHistoricalTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the three views that receive values later have their tags reset to null
        // once they have been located.
        this.mboundView0.setTag(null);
        this.rvHistory.setTag(null);
        this.tvMounth.setTag(null);
        this.tvNoRecord.setTag(null);
        setRootTag(root);
        // Schedules the first pass; flag 0x8 lies inside both masks 0xd and 0xe, so every bound
        // view gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 106 is accepted and routed to setViewModel; any other id returns false, so
     * the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, because a new view model means both fields must be read
            // again and their observers moved to the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateStrTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelListViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateStrTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDateStrTime, int fieldId) {
        // Only a whole-object notice (BR._all) sets the flag; returning true reports that the
        // change affects this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListViewGone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a change that arrives during
        // the pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateStrTimeGet = null;
        com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelListViewGone = null;
        java.lang.Boolean viewModelListViewGoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateStrTime = null;
        boolean notViewModelListViewGone = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the dateStrTime, view model and full-invalidate bits. For example, a
            // dateStrTime change alone gives 0x1, which passes 0xd but fails 0xe, so only tvMounth
            // is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateStrTime
                    viewModelDateStrTime = viewModel.dateStrTime;
                }
                // Points observer slot 0 at the current field, so a replaced view model no longer
                // reports changes through its old field.
                updateRegistration(0, viewModelDateStrTime);

                if (viewModelDateStrTime != null) {
                    // read viewModel.dateStrTime.get()
                    viewModelDateStrTimeGet = viewModelDateStrTime.get();
                }
            }
            // If listViewGone holds null, rvHistory receives null while tvNoRecord receives true,
            // because safeUnbox turns null into false before the negation; with true, rvHistory
            // gets true and tvNoRecord gets false.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.listViewGone
                    viewModelListViewGone = viewModel.listViewGone;
                }
                updateRegistration(1, viewModelListViewGone);

                if (viewModelListViewGone != null) {
                    // read viewModel.listViewGone.get()
                    viewModelListViewGoneGet = viewModelListViewGone.get();
                }

                // read !viewModel.listViewGone.get()
                notViewModelListViewGone = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelListViewGoneGet);
            }
        }
        // Uses the same 0xe mask as the read step, so values are passed on only in a pass where
        // they were just read.
        if ((dirtyFlags & 0xeL) != 0) {
                com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvHistory, viewModelListViewGoneGet);
                com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvNoRecord, notViewModelListViewGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                com.velritra.run.intelligence.model.util.ViewAdapter.setHisListDate(this.tvMounth, viewModelDateStrTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateStrTime
        flag 1 (0x2L): viewModel.listViewGone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
