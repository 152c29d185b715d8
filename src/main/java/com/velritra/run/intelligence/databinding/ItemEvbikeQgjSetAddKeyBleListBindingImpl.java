/*
 * Binds one row of the BLE key list. tvNick shows the bean's id as text, and tvTime gets the
 * bean's create time through ViewAdapter.setQgjAddKeyListTime. setBean and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock
 * and writes both views when either bit was set. The guideline and the two images are found by id
 * but get no bound value.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemEvbikeQgjSetAddKeyBleListBindingImpl extends ItemEvbikeQgjSetAddKeyBleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are matched by id at indexes 3 to 5. Indexes 0 to 2 are tagged in the
        // layout, so mapBindings fills an array of 6.
        sViewsWithIds.put(R.id.gl_05, 3);
        sViewsWithIds.put(R.id.iv_key, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
    }

    public ItemEvbikeQgjSetAddKeyBleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEvbikeQgjSetAddKeyBleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views at indexes 0 to 2 have their binding tags cleared.
        this.clContent.setTag(null);
        this.tvNick.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit so the first pass writes both views even when no bean is set.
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
        // 9 is the id of the bean variable
        if (9 == variableId) {
            // The cast throws ClassCastException if id 9 is given an object of another type.
            setBean((com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanId = null;
        java.lang.String beanCreateTime = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean bean = mBean;
        java.lang.String beanIdToString = null;

        // getId already returns a String, so toString gives the same text. The null check keeps a
        // missing id as null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both strings stay null, so tvNick is cleared and
                // setQgjAddKeyListTime receives null.
                if (bean != null) {
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.id
                    beanId = bean.getId();
                }


                // read bean.id.toString()
                beanIdToString = (beanId)==null?null:beanId.toString();
        }
        // The 0x3 mask covers both the bean bit and the invalidate bit. Example: once the first
        // pass has cleared the flags, setBean leaves 0x1, and 0x1 & 0x3 is 1, so both views are
        // written again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, beanIdToString);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjAddKeyListTime(this.tvTime, beanCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
