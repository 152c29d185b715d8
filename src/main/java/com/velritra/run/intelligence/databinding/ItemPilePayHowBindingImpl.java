/*
 * Binds one pay option row to a nullable PilePayHowBean: the bean's select flag picks the row
 * background, and select together with how are passed to two adapter methods that fill tv1 and
 * tv2. setData records bit 0x1 and invalidateAll records bit 0x2 in mDirtyFlags, and each then
 * requests a rebind. executeBindings copies and clears those bits under the object's lock, and
 * writes all three views whenever either bit was set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemPilePayHowBindingImpl extends ItemPilePayHowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id, so all three views are located through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemPilePayHowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root clMuch, 1 is tv1 and 2 is tv2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPilePayHowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate the views are cleared now that the fields hold them.
        this.clMuch.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and queues the first bind, so the row is
        // drawn with null-data defaults before setData is called.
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
        // 29: binding variable id of data
        if (29 == variableId) {
            setData((com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayHowBean) variable);
        }
        else {
            // Ids other than 29 are not declared by this layout and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayHowBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits can be set at once.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 29 are told before the rebind is queued.
        notifyPropertyChanged(29);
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
            // Zeroing under the lock means a setData arriving after this read sets a fresh bit and
            // triggers its own pass.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayHowBean data = mData;
        boolean dataSelect = false;
        android.graphics.drawable.Drawable clMuchAndroidDrawableShapeCspPayHSelectClMuchAndroidDrawableShapeCspPayHSelectUn = null;
        int dataHow = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataSelect stays false and dataHow stays 0, which gives the
                // unselected background.
                if (data != null) {
                    // read data.select
                    dataSelect = data.getSelect();
                    // read data.how
                    dataHow = data.getHow();
                }
            // The 0x4 and 0x8 bits are set only on the local copy and are not read later.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: select true loads shape_csp_pay_h_select and false loads
                // shape_csp_pay_h_select_un, both resolved against clMuch's context.
                if(dataSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataSelect ? @drawable/shape_csp_pay_h_select : @drawable/shape_csp_pay_h_select_un
                clMuchAndroidDrawableShapeCspPayHSelectClMuchAndroidDrawableShapeCspPayHSelectUn = androidx.appcompat.content.res.AppCompatResources.getDrawable(clMuch.getContext(), ((dataSelect) ? R.drawable.shape_csp_pay_h_select : R.drawable.shape_csp_pay_h_select_un));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clMuch, clMuchAndroidDrawableShapeCspPayHSelectClMuchAndroidDrawableShapeCspPayHSelectUn);
            // tv1 and tv2 receive the same select and how values; GarageViewAdapter decides how
            // each one shows them.
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSPPayItemTv1(this.tv1, dataSelect, dataHow);
            com.velritra.run.intelligence.model.charging_station.adapter.GarageViewAdapter.setCSPPayItemTv2(this.tv2, dataSelect, dataHow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.select ? @drawable/shape_csp_pay_h_select : @drawable/shape_csp_pay_h_select_un
        flag 3 (0x8L): data.select ? @drawable/shape_csp_pay_h_select : @drawable/shape_csp_pay_h_select_un
    flag mapping end*/
}
