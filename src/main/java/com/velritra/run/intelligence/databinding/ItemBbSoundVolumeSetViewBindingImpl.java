/*
 * Shows a SoundVolumeBean in one row. Its type is passed to ViewAdapter for both the image in
 * ivStart and the name in tvStart, and its volume is passed to ViewAdapter for
 * tvSoundSetTimeStart. setBean and invalidateAll set dirty bits under the instance lock and
 * request a rebind. executeBindings takes and clears those bits atomically and then reads the bean
 * once. No fields are observed, so edits inside the bean show only on the next rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBbSoundVolumeSetViewBindingImpl extends ItemBbSoundVolumeSetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is null because every view in this layout carries a binding tag, so mapBindings
     * needs no id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemBbSoundVolumeSetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the four tagged views into slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBbSoundVolumeSetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is tvStart and slot 3 is tvSoundSetTimeStart, the reverse of parameter order.
        // Swapping the casts would send the volume to the name view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // All four views were located by tag, so all four tags are cleared once the references are
        // stored.
        this.clContent.setTag(null);
        this.ivStart.setTag(null);
        this.tvSoundSetTimeStart.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first executeBindings fills the row even with no bean. This also
        // overwrites the all-ones initial flags.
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
        // 9 is the variable id of "bean"
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundVolumeBean) variable);
        }
        else {
            // Ids other than 9 are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundVolumeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so 0x2 plus this becomes 0x3 and still needs only
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        java.lang.Integer beanVolumeBeanVolume = null;
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundVolumeBean bean = mBean;
        java.lang.String beanVolumeBeanType = null;
        int beanVolumeBeanVolume1 = 0;
        java.lang.String beanVolumeBeanType1 = null;

        // Mask 0x3 means either a new bean or an invalidate rereads the bean and rewrites all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.volume
                    beanVolumeBeanVolume = bean.getVolume();
                    beanVolumeBeanType = bean.getType();
                    // The type is read once and the copy is passed to both the picture adapter and
                    // the name adapter.
                    beanVolumeBeanType1 = beanVolumeBeanType;
                }


                // read bean.volume.intValue()
                if (beanVolumeBeanVolume != null) {
                    // Unboxes only when non-null. A null bean, or a bean whose getVolume returns
                    // null, leaves 0 rather than throwing a NullPointerException on unboxing.
                    beanVolumeBeanVolume1 = beanVolumeBeanVolume;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls run even when bean is null, receiving a null type and a volume of 0.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSoundVolumeSetPic(this.ivStart, beanVolumeBeanType1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectViewVolume(this.tvSoundSetTimeStart, beanVolumeBeanVolume1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbSoundVolumeSetName(this.tvStart, beanVolumeBeanType1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
