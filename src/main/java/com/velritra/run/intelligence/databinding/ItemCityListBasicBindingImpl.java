/*
 * Shows a CityGroupBean's sort letter in the row's label. setBean stores the group, raises bit 0x1
 * of mDirtyFlags and requests a rebind, and executeBindings then copies getSortLetter into
 * mboundView1. The RecyclerView is only handed to the base class and gets no data here. Every read
 * or write of mDirtyFlags is taken under the instance lock.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemCityListBasicBindingImpl extends ItemCityListBasicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_basic_recycler is located by id into slot 2 of a three-slot array. Slot 0 holds the
        // LinearLayout root and slot 1 the tagged TextView.
        sViewsWithIds.put(R.id.item_basic_recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the label that executeBindings fills. mboundView0 above is the LinearLayout
     * root. Neither has a field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCityListBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCityListBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that served to find these two views are cleared. The RecyclerView, found by id,
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs even without a group.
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
        // 9 is the only variable id handled here. Every other id returns false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityGroupBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 records only that the reference changed. The group is not observed, so an
            // edit inside the same CityGroupBean shows only after setBean is called again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock so a concurrent setBean is kept for
            // the next pass. For example, setBean right after construction leaves 0x3, which
            // passes the 0x3 mask below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityGroupBean bean = mBean;
        java.lang.String beanSortLetter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null group leaves beanSortLetter null, which clears the label.
                if (bean != null) {
                    // read bean.sortLetter
                    beanSortLetter = bean.getSortLetter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanSortLetter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
