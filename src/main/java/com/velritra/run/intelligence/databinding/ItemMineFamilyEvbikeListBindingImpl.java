/*
 * Binds one UserCarBean to a list item that shows a vehicle photo, nickname, mileage and purchase
 * date. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. Later, executeBindings takes and clears those bits under the object lock, reads four
 * getters from the bean and pushes the values to the views through ViewAdapter helpers and
 * TextViewBindingAdapter. mBean and mDirtyFlags are the only state that the setters and the
 * binding pass share.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemMineFamilyEvbikeListBindingImpl extends ItemMineFamilyEvbikeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 8 of the array that
     * mapBindings fills. Slots 0 to 4 hold the five views whose tags the private constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_05, 5);
        sViewsWithIds.put(R.id.tv_cumulative_travel, 6);
        sViewsWithIds.put(R.id.tv_buy_date, 7);
        sViewsWithIds.put(R.id.tv_unbind, 8);
    }

    public ItemMineFamilyEvbikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each view handed to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMineFamilyEvbikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Once the views are mapped, their tags are cleared and the root tag is set. invalidateAll
        // then schedules the first full bind.
        this.clContent.setTag(null);
        this.ivEvbike.setTag(null);
        this.tvBuyDateValue.setTag(null);
        this.tvCumulativeTravelValue.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so it replaces the all-ones starting value of
                // mDirtyFlags with 0x2. One bit is enough because any bit within 0x3 makes
                // executeBindings rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from setBean or from invalidateAll, means
            // executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "bean" variable
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean) variable);
        }
        else {
            // Any id other than 9 returns false, which tells the caller that this layout declares
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the lock so it cannot slip in between executeBindings reading
            // the flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bean property are told about the change before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in the same lock means a setBean that arrives during the pass
            // sets a fresh bit and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String beanCarNickName = null;
        java.lang.String beanCarPhoto = null;
        java.lang.String beanSumMileage = null;
        java.lang.String beanBuyTime = null;
        // The bean is read once so that every view in this pass sees the same bean.
        com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean bean = mBean;

        // Example: after setBean the flags are 0x1, and 0x1 & 0x3 is non-zero, so the getters run.
        // With a null bean they are skipped and all four values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                    // read bean.carPhoto
                    beanCarPhoto = bean.getCarPhoto();
                    // read bean.sumMileage
                    beanSumMileage = bean.getSumMileage();
                    // read bean.buyTime
                    beanBuyTime = bean.getBuyTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null values go straight to the adapters, so with a null bean each adapter decides
            // what an empty item shows.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike(this.ivEvbike, beanCarPhoto);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBuyCarTime(this.tvBuyDateValue, beanBuyTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setMilage(this.tvCumulativeTravelValue, beanSumMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCarNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
