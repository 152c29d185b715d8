/*
 * Fills one trip row of the historical-track list from a DeviceTravelBean.Data. It writes start
 * and end time, mileage, average speed, and a duration given as separate hours, minutes and
 * seconds strings, each through a ViewAdapter helper. Calls to setBean or invalidateAll set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then swaps those bits out under the lock
 * and updates the five text views in one pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemMineHistoricalTrackItemBindingImpl extends ItemMineHistoricalTrackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 11. Slots 0 to 5 are the root and the five text views
        // that executeBindings writes.
        sViewsWithIds.put(R.id.gl_05, 6);
        sViewsWithIds.put(R.id.gv_05, 7);
        sViewsWithIds.put(R.id.iv_start, 8);
        sViewsWithIds.put(R.id.iv_on, 9);
        sViewsWithIds.put(R.id.iv_end, 10);
        sViewsWithIds.put(R.id.v_l1, 11);
    }

    public ItemMineHistoricalTrackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, which matches the highest index, 11, that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMineHistoricalTrackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order ties each view to its field: 0 is clCon, 1 tvTime, 2 tvEndtime, 3
        // tvRoute, 4 tvSpeed, 5 tvUse.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Only the root and the views that executeBindings writes have their tags cleared here.
        this.clCon.setTag(null);
        this.tvEndtime.setTag(null);
        this.tvRoute.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTime.setTag(null);
        this.tvUse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone forces the next executeBindings to rewrite every text
                // view, whether or not a bean was set.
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
        // Id 9 is the bean variable; any other id is rejected with false, and a value of the wrong
        // class throws ClassCastException.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks a new bean. A null bean sets it too, and the next pass then passes
            // null to every adapter call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps the bit from a concurrent
            // setBean for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanHours = null;
        java.lang.String beanSec = null;
        java.lang.String beanEndTime = null;
        com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data bean = mBean;
        java.lang.String beanMileage = null;
        java.lang.String beanStartTime = null;
        java.lang.String beanAverageSpeed = null;
        java.lang.String beanMin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all seven strings stay null but are still handed to the
                // adapters below.
                if (bean != null) {
                    // read bean.hours
                    beanHours = bean.getHours();
                    // read bean.sec
                    beanSec = bean.getSec();
                    // read bean.endTime
                    beanEndTime = bean.getEndTime();
                    // read bean.mileage
                    beanMileage = bean.getMileage();
                    // read bean.startTime
                    beanStartTime = bean.getStartTime();
                    // read bean.averageSpeed
                    beanAverageSpeed = bean.getAverageSpeed();
                    // read bean.min
                    beanMin = bean.getMin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTime(this.tvEndtime, beanEndTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemMilage(this.tvRoute, beanMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemSpeed(this.tvSpeed, beanAverageSpeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTime(this.tvTime, beanStartTime);
            // The duration text gets hours, minutes and seconds as three separate strings rather
            // than as one value.
            com.velritra.run.intelligence.model.util.ViewAdapter.settravelDurationAppendStr(this.tvUse, beanHours, beanMin, beanSec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
