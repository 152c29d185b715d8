/*
 * Fills an item_bind_help row's rank, rank content and rank title from a BindHelpBean. setBean
 * saves the bean and sets dirty bit 0x1, then asks for a rebind. executeBindings takes and clears
 * the bits under the same lock, reads all three strings when a bit is set and writes them to the
 * three views. The constructor calls invalidateAll, which sets bit 0x2, so the texts are written
 * once on the first pass even before any bean arrives.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBindHelpBindingImpl extends ItemBindHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; every slot is filled from binding tags in the layout.
        sViewsWithIds = null;
    }
    /**
     * Held here because the base class exposes no field for the root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBindHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root and 1 to 3 are the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBindHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tvRank, 3 is tvRankContent and 2 is tvRankTitle, so swapping these casts would
        // show each text in the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared too, since it was found by tag like the other views.
        this.mboundView0.setTag(null);
        this.tvRank.setTag(null);
        this.tvRankContent.setTag(null);
        this.tvRankTitle.setTag(null);
        setRootTag(root);
        // Must come last, after every field is set, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled and routed to setBean; any other id returns false and the bean
        // stays as it was.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.bind_car.bean.BindHelpBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.bind_car.bean.BindHelpBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR-ed so that a pending full rebind stays set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 hear of the change before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so the empty switch always falls through to false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A bean set during this pass re-marks the flags and gets its own pass, because the
            // bits were zeroed here first.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRank = null;
        java.lang.String beanRankContent = null;
        com.velritra.run.intelligence.model.bind_car.bean.BindHelpBean bean = mBean;
        java.lang.String beanRankTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all three strings stay null, so all three views are cleared.
                if (bean != null) {
                    // read bean.rank
                    beanRank = bean.getRank();
                    // read bean.rankContent
                    beanRankContent = bean.getRankContent();
                    // read bean.rankTitle
                    beanRankTitle = bean.getRankTitle();
                }
        }
        // Both bits lead to the same three writes; there is no per-view dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, beanRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankContent, beanRankContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankTitle, beanRankTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
