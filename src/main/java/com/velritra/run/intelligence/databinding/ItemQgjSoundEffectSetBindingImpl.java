/*
 * Binds one row of the sound effect list. The bean's play flag drives both the play image and the
 * Lottie view, and the name of the bean's file is shown in tvTitle, all through the app's
 * ViewAdapter methods. The delete image is only resolved. setBean and invalidateAll set dirty bits
 * and request a rebind. executeBindings takes and clears those bits under the lock and then
 * applies all three values together. Nothing inside the bean is observed, so a change to its play
 * flag shows only after setBean or invalidateAll.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;

public class ItemQgjSoundEffectSetBindingImpl extends ItemQgjSoundEffectSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete image lacks a binding expression, so it alone is located by id, at index
        // 4. The root, tvTitle, ivPlay and lavPlay are found by tag at indices 0 to 3.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    public ItemQgjSoundEffectSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 sizes the bindings array to cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQgjSoundEffectSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The four tag-located views have their lookup tags cleared once mapping is done.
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
                // Sets only the full-refresh bit, which makes the first pass call all three
                // adapters even before any bean is set.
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
        // 9 is the id that setBean reports through notifyPropertyChanged. Any other id is rejected
        // with false.
        if (9 == variableId) {
            setBean((QgjSoundEffectSetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable QgjSoundEffectSetBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification goes out first, and the views change later, during the rebind this
        // requests.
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
            // Snapshotting and zeroing under the lock keeps a setBean made during this pass from
            // being wiped out.
            mDirtyFlags = 0;
        }
        QgjSoundEffectSetBean bean = mBean;
        java.lang.Boolean beanPlay = null;
        java.io.File beanFile = null;
        java.lang.String beanFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both beanPlay and beanFile stay null, and each adapter then
                // receives null.
                if (bean != null) {
                    // read bean.play
                    beanPlay = bean.getPlay();
                    // read bean.file
                    beanFile = bean.getFile();
                }


                // The file name is read only when a file is present. A bean with no file therefore
                // gives a null title, the same as having no bean at all.
                if (beanFile != null) {
                    // read bean.file.getName()
                    beanFileName = beanFile.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // beanPlay is a nullable Boolean handed over as is, so the adapters receive true,
            // false or null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectFilePlayIm(this.ivPlay, beanPlay);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectFilePlay(this.lavPlay, beanPlay);
            // The title shows only the last path element that File.getName returns, not the full
            // path.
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
