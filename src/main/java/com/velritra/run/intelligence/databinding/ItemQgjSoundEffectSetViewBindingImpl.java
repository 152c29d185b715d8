/*
 * Copies a QgjSoundEffectViewBean's music info into two TextViews. The constructor maps the
 * layout's views into an array, clears their binding tags and marks everything dirty. setBean
 * stores the bean, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the object lock, and if either bit was set it reads bean.getMusicInfo() and
 * passes it to two ViewAdapter setters. Nothing inside the bean is observed, so changing its
 * contents without calling setBean again does not refresh the views.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemQgjSoundEffectSetViewBindingImpl extends ItemQgjSoundEffectSetViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the time TextView is found by id, in slot 3. executeBindings never writes to it,
        // and the constructor never clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sound_set_time_start, 3);
    }

    public ItemQgjSoundEffectSetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root ConstraintLayout, 1 and 2 are the bound TextViews,
        // and 3 is the time view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQgjSoundEffectSetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order: slot 3 goes to tvSoundSetTimeStart and slot 2 goes
        // to tvSoundSetTipStart. Reordering these casts would swap the two TextViews.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clContent.setTag(null);
        this.tvSoundSetStart.setTag(null);
        this.tvSoundSetTipStart.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind on that view can
        // find it.
        setRootTag(root);
        // Makes sure the first executeBindings runs even if setBean is never called, so the views
        // always get an initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bean bit. That is
                // harmless, because 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings. It is true again
            // after any setBean or invalidateAll that has not been flushed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for bean. Any other id is ignored and reported as not set, and a
        // value of the wrong type fails on the cast.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost against the read-and-clear in
            // executeBindings.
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
            // Copying and clearing in one locked step means a setBean that arrives while the views
            // are being written keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean bean = mBean;
        com.ixvera.blesdk.common.value.OpSmartMusic.MusicInfo beanMusicInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, beanMusicInfo stays null, and that null is still passed to
                // both setters below.
                if (bean != null) {
                    // read bean.musicInfo
                    beanMusicInfo = bean.getMusicInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectViewTag(this.tvSoundSetStart, beanMusicInfo);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectViewName(this.tvSoundSetTipStart, beanMusicInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
