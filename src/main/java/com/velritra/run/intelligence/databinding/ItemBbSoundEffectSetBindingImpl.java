/*
 * Implements the sound effect set item binding: the bean's play flag drives both ivPlay and
 * lavPlay, and the name of the bean's file drives tvTitle. setBean and invalidateAll set dirty
 * bits 0x1 and 0x2 under the binding's lock and request a rebind; executeBindings takes and clears
 * the bits, reads the bean once and, if either bit was set, hands the three values to ViewAdapter
 * methods. ivDelete is located but never bound.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBbSoundEffectSetBindingImpl extends ItemBbSoundEffectSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_delete is located by id at index 4; indices 1 to 3 are tvTitle, ivPlay and lavPlay,
        // found by their tags, and index 0 is the root.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    public ItemBbSoundEffectSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBbSoundEffectSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the views that carry binding expressions; ivDelete, mapped by
        // id, is left alone.
        this.clContent.setTag(null);
        this.ivPlay.setTag(null);
        this.lavPlay.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the next executeBindings refresh all three bound views even when the
                // bean is unchanged.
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
        // Only variable id 9 is recognised and routed to setBean; any other id returns false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectFlieBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectFlieBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marked under the lock so a concurrent read-and-clear in executeBindings cannot drop
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means a setBean during the update sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectFlieBean bean = mBean;
        boolean beanIsPlay = false;
        java.io.File beanFile = null;
        java.lang.String beanFileName = null;

        // With a null bean, beanIsPlay stays false and the file name stays null, and those are
        // what the adapters receive.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.play
                    beanIsPlay = bean.isPlay();
                    // read bean.file
                    beanFile = bean.getFile();
                }

                // getFile may return null, so the name is read only when a file exists; a file at
                // /a/b/click.mp3 gives the title click.mp3.
                if (beanFile != null) {
                    // read bean.file.name
                    beanFileName = beanFile.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same beanIsPlay value goes to both the image adapter and the animation adapter,
            // so in each pass they receive one shared state.
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectFilePlayIm(this.ivPlay, beanIsPlay);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectFilePlay(this.lavPlay, beanIsPlay);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectFileName(this.tvTitle, beanFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
