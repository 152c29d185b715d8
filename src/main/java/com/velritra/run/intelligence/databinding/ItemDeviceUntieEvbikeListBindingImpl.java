/*
 * Fills one row of a bike list: the bean's name, buy date, cumulative travel and image URL are
 * written into the row's views. setBean and invalidateAll set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits and
 * rewrites all four views together. Views are found once, at construction, through mapBindings and
 * stay fixed after that.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemDeviceUntieEvbikeListBindingImpl extends ItemDeviceUntieEvbikeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at binding indexes 5 to 7 are found by view id. Indexes 0 to 4 come from binding
        // tags in the layout, so mapBindings fills an array of 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cumulative_travel, 5);
        sViewsWithIds.put(R.id.tv_buy_date, 6);
        sViewsWithIds.put(R.id.tv_unbind, 7);
    }

    public ItemDeviceUntieEvbikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDeviceUntieEvbikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the tagged views, indexes 0 to 4, once mapBindings has
        // matched them. The views at indexes 5 to 7, found by id, are not touched here.
        this.clContent.setTag(null);
        this.ivEvbike.setTag(null);
        this.tvBuyDateValue.setTag(null);
        this.tvCumulativeTravelValue.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings writes every view, even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, which drops a pending 0x1 bean bit. Both bits sit inside
                // the 0x3 mask that executeBindings tests, so the bean is still rebound.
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
        // Only variable id 9 is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // 9 is the id of the bean variable
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeBean Bean) {
        // mBean is read again when executeBindings runs, so two beans set before the next pass
        // bind only the later one.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A setBean that arrives during binding then
        // sets a fresh bit and requests another pass. Example: after construction the flags are
        // 0x2, and 0x2 & 0x3 is 2, so all four views are written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDirectoryCumulativeTravel = null;
        java.lang.String beanDirectoryName = null;
        java.lang.String beanDirectoryBuyDate = null;
        java.lang.String beanDirectoryEvbikeUrl = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all four strings stay null, and null is what the adapters
                // receive, including the image URL.
                if (bean != null) {
                    // read bean.cumulativeTravel
                    beanDirectoryCumulativeTravel = bean.getCumulativeTravel();
                    // read bean.name
                    beanDirectoryName = bean.getName();
                    // read bean.buyDate
                    beanDirectoryBuyDate = bean.getBuyDate();
                    // read bean.evbikeUrl
                    beanDirectoryEvbikeUrl = bean.getEvbikeUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetEVBike(this.ivEvbike, beanDirectoryEvbikeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyDateValue, beanDirectoryBuyDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCumulativeTravelValue, beanDirectoryCumulativeTravel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanDirectoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
