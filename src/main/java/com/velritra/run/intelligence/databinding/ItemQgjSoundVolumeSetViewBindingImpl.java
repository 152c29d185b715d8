/*
 * Writes a ReadVolumeBean into one ImageView and two TextViews. The constructor maps four views,
 * clears their tags and marks everything dirty. setBean stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock, reads the
 * bean's volume and type, and hands them to three ViewAdapter setters. Because only setBean marks
 * the binding dirty, changes made inside the same bean object are not shown until setBean or
 * invalidateAll runs again.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemQgjSoundVolumeSetViewBindingImpl extends ItemQgjSoundVolumeSetViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone. All four are reached through their binding tags, and
        // the constructor clears each of those tags.
        sViewsWithIds = null;
    }

    public ItemQgjSoundVolumeSetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQgjSoundVolumeSetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tvSoundSetTimeStart and slot 2 goes to tvStart, so the order differs from
        // the parameter order. Swapping these casts would swap which TextView shows the volume.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clContent.setTag(null);
        this.ivStart.setTag(null);
        this.tvSoundSetTimeStart.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are written even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending bean bit, but the 0x3 mask in executeBindings
                // still matches, so every view is rewritten from the current mBean.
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
        // Only variable id 9 is accepted, and any other id returns false. A non-ReadVolumeBean
        // value fails on the cast.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean Bean) {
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
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags in the same locked step lets a setBean that comes in during the
            // update keep its bit for the next rebind.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean bean = mBean;
        int beanVolume = 0;
        int beanType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, volume and type stay 0, and those zeros are still passed to
                // all three setters.
                if (bean != null) {
                    // read bean.volume
                    beanVolume = bean.getVolume();
                    // read bean.type
                    beanType = bean.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // beanType feeds both the icon and the name text, so those two views always come from
            // the same value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundVolumeSetPic(this.ivStart, beanType);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectViewVolume(this.tvSoundSetTimeStart, beanVolume);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundVolumeSetName(this.tvStart, beanType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
