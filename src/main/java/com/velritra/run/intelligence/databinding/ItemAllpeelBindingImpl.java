/*
 * Implements the item_allpeel binding by mapping the inflated view tree into an array and copying
 * an SQTheme bean's image url, name, price and purchased state into the views. setBean stores the
 * bean, sets a dirty bit and requests a rebind; executeBindings later takes and clears the dirty
 * bits under a lock and applies all four values when either the bean bit or the full-invalidate
 * bit is set. mDirtyFlags is the state shared by the setters, invalidateAll and executeBindings,
 * and every access to it is synchronized on the binding.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemAllpeelBindingImpl extends ItemAllpeelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_content has an id but no binding expression, so it is looked up by id and stored at
        // index 5; indices 1 to 4 are the bound views found through their tags and index 0 is the
        // root.
        sViewsWithIds.put(R.id.cl_content, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAllpeelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one more than the highest index used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAllpeelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once mapping is done, then setRootTag stores this binding on the root
        // so it can be found from the root view later.
        this.ivPeel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.peelname.setTag(null);
        this.peelprice.setTag(null);
        this.purchased.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views match the current bean, which is still null until
        // setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit in the flag mapping below; because
                // executeBindings tests 0x3, it rewrites every view even when the bean has not
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setBean, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is recognised and routed to setBean; any other id leaves everything
        // unchanged and returns false.
        if (9 == variableId) {
            setBean((com.cytefen.thinkride.sdk.data.SQTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.cytefen.thinkride.sdk.data.SQTheme Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // reading and clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (local field count 0), so no field change can ever
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a setBean that arrives while the views
            // are updated sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytefen.thinkride.sdk.data.SQTheme bean = mBean;
        java.lang.String beanUrl = null;
        java.lang.String beanPrice = null;
        java.lang.String beanName = null;
        boolean beanPurchased = false;
        int purchasedVisibility = 0;
        java.lang.String peelPriceText = null;

        // True when the bean changed (0x1) or everything was invalidated (0x2); with a null bean
        // the strings stay null and the purchased flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.url
                    beanUrl = bean.getUrl();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.purchased
                    beanPurchased = bean.isPurchased();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPurchased) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For a bean price of "12" the displayed text becomes "¥12".
                peelPriceText = ("¥" + beanPrice);

                // A purchased bean shows the purchased view; otherwise, including a null bean, it
                // is GONE and takes no space.
                purchasedVisibility = beanPurchased ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image url goes through ViewAdapter.setNetGlidePeel, while name and price go
            // through the standard TextView binding adapter.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlidePeel(this.ivPeel, beanUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peelname, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peelprice, peelPriceText);
            this.purchased.setVisibility(purchasedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.purchased is false
        flag 3 (0x8L): bean.purchased is true
    flag mapping end*/
}
