/*
 * Writes a SoundEffectViewBean's viewName into tvSoundSetStart and its fileName into
 * tvSoundSetTipStart. setBean and invalidateAll set bits in mDirtyFlags under the instance lock
 * and then request a rebind. executeBindings later copies and clears those bits in one locked step
 * and rewrites both texts from whatever bean is current. No observable fields are registered, so
 * changes made inside a bean are not watched and only show on the next rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBbSoundEffectSetViewBindingImpl extends ItemBbSoundEffectSetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has no binding expression, so it is found by its id rather than by a binding
        // tag. It lands in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.tv_sound_set_time_start, 3);
    }

    public ItemBbSoundEffectSetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into a four-slot array. Slots 0 to 2 come from tagged views and slot
        // 3 comes from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBbSoundEffectSetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: slot 3 is tvSoundSetTimeStart and slot 2 is
        // tvSoundSetTipStart. Swapping these casts would put fileName into the wrong TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, since they are no longer
        // needed once the references are held.
        this.clContent.setTag(null);
        this.tvSoundSetStart.setTag(null);
        this.tvSoundSetTipStart.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass writes the views even before any bean arrives. This
        // replaces the all-ones starting value of mDirtyFlags.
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
            setBean((com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectViewBean) variable);
        }
        else {
            // An unknown variable id changes nothing and returns false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectViewBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending invalidate bit. For example, 0x2 followed by setBean gives 0x3,
            // which still means a single rebind.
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
        java.lang.String beanFileName = null;
        com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectViewBean bean = mBean;
        java.lang.String beanViewName = null;

        // Mask 0x3 covers both the bean bit and the invalidate bit, so either one alone rewrites
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null and both TextViews get null text, which
                // shows them empty.
                if (bean != null) {
                    // read bean.fileName
                    beanFileName = bean.getFileName();
                    // read bean.viewName
                    beanViewName = bean.getViewName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoundSetStart, beanViewName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoundSetTipStart, beanFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
