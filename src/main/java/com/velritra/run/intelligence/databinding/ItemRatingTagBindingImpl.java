/*
 * Fills a rating row from an EvaluateTagBean. The tag score string goes to each of five ImageViews
 * together with that view's position from 1 to 5, and also to a result TextView. The tag name
 * becomes the title text. The constructor maps eight views, clears their tags and marks everything
 * dirty. setBean sets a dirty bit and requests a rebind, and executeBindings reads and clears the
 * bits under the lock before writing all seven child views in a single pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRatingTagBindingImpl extends ItemRatingTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view is reached through its binding tag, none by id alone.
        sViewsWithIds = null;
    }

    public ItemRatingTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root in slot 0 plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRatingTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageViews are in reverse slot order: ivS1 is slot 6 and ivS5 is slot 2. tvRes2 is
        // slot 1 and tvTitle2 is slot 7. The position each ImageView gets in executeBindings
        // follows the field, not the slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.clItem.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        this.tvRes2.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the row is written even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which replaces any pending bean bit. It still matches the 0x3 mask,
                // so all seven views are rewritten from the current mBean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run for the latest setBean or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 sets the bean. Other ids return false, and a value of the wrong type fails on
        // the cast.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.home.bean.EvaluateTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.home.bean.EvaluateTagBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost against the read-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setBean that arrives during the writes
            // keeps its own bit for the next pass.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.home.bean.EvaluateTagBean bean = mBean;
        java.lang.String beanTagScore = null;
        java.lang.String beanTagName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, both score and name stay null, and those nulls are still
                // written to every view below.
                if (bean != null) {
                    // read bean.tagScore
                    beanTagScore = bean.getTagScore();
                    // read bean.tagName
                    beanTagName = bean.getTagName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every ImageView gets the same score string plus its own position, so the setter
            // decides what to show for each position. For example, ivS3 receives the score and 3.
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceItemRating(this.ivS1, beanTagScore, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceItemRating(this.ivS2, beanTagScore, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceItemRating(this.ivS3, beanTagScore, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceItemRating(this.ivS4, beanTagScore, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceItemRating(this.ivS5, beanTagScore, 5);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceItemRatingTv(this.tvRes2, beanTagScore);
            // TextViewBindingAdapter.setText does nothing when the new text matches the current
            // text. When it does not match, a null name is applied as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, beanTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
