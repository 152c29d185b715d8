/*
 * Binds one historical-track list row. The constructor locates the row's views once. Each rebind
 * then copies a DeviceTravelBean's date, total time, total mileage and trip count into four text
 * views through ViewAdapter helpers. setBean and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * does the view updates, while the view handles live in the superclass fields.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemMineHistoricalTrackBindingImpl extends ItemMineHistoricalTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the array that mapBindings builds; slots 0
        // to 4 get no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.gl_05, 6);
        sViewsWithIds.put(R.id.gl_033, 7);
        sViewsWithIds.put(R.id.v_l1, 8);
        sViewsWithIds.put(R.id.gl_066, 9);
        sViewsWithIds.put(R.id.v_l2, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.tv_2, 12);
        sViewsWithIds.put(R.id.tv_3, 13);
        sViewsWithIds.put(R.id.rv_history, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public ItemMineHistoricalTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-element array, one slot for each index 0 to 14
        // that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMineHistoricalTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Slot 0 is the root ConstraintLayout, kept here because the superclass constructor takes
        // no parameter for it.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapBindings has located them, the root and the four bound text views have their
        // tags reset to null; setRootTag then ties root to this binding.
        this.clRoot.setTag(null);
        this.tvDate.setTag(null);
        this.tvDuration.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvMileage.setTag(null);
        setRootTag(root);
        // Starts the first bind: the 0x2 bit makes the first executeBindings fill the views even
        // if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit 0x2 instead of OR-ing it in. This
                // also drops the all-ones start value, and bit 1 covers any pending bean bit.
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
        // Variable id 9 is the only one this layout accepts, and any other id returns false. A
        // non-null value of another class throws ClassCastException.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 records that the bean changed. The field itself is written before the lock,
            // and notifyPropertyChanged(9) reports the bindable property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the superclass got a local field count of 0), so a
        // field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the same lock as setBean means a bean set during
            // the view updates leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTravelDate = null;
        int tvFrequencyIntD = 0;
        java.lang.String beanTotalTime = null;
        com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean bean = mBean;
        java.lang.String beanTotalMileage = null;
        java.util.List<com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data> beanDeviceTravelDtoList = null;

        // Mask 0x3 covers the bean bit and the full-refresh bit. After setBean alone, dirtyFlags
        // is 0x1, and 0x1 & 0x3 = 1, so the bean is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.travelDate
                    beanTravelDate = bean.getTravelDate();
                    // read bean.totalTime
                    beanTotalTime = bean.getTotalTime();
                    // read bean.deviceTravelDtoList
                    beanDeviceTravelDtoList = bean.getDeviceTravelDtoList();
                    // read bean.totalMileage
                    beanTotalMileage = bean.getTotalMileage();
                }


                // A null bean or a null list leaves the trip count at 0, and the null strings are
                // still handed to the adapters below.
                if (beanDeviceTravelDtoList != null) {
                    // read bean.deviceTravelDtoList.size()
                    tvFrequencyIntD = beanDeviceTravelDtoList.size();
                }
        }
        // Same mask as above, so the views are written exactly when values were read; a flag value
        // of 0 touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTrackTime(this.tvDate, beanTravelDate);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemDuration(this.tvDuration, beanTotalTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemNum(this.tvFrequency, tvFrequencyIntD);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemMilage(this.tvMileage, beanTotalMileage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
