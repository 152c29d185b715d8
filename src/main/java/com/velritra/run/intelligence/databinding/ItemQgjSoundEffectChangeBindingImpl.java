/*
 * Binds one row of the sound effect change list by passing the bean's name to the app's
 * ViewAdapter.setSoundEffectFileName for tvName. The selection image is only resolved here, not
 * driven by the bean. setBean and invalidateAll flag dirty bits and request a rebind.
 * executeBindings reads and clears those bits under the object lock and applies the name. Nothing
 * inside the bean is observed, so editing its name has no effect on screen until setBean runs
 * again.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;

public class ItemQgjSoundEffectChangeBindingImpl extends ItemQgjSoundEffectChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The selection image has no binding expression, so it is found by id at index 2. The root
        // is at index 0 and tvName at index 1, both found by tag.
        sViewsWithIds.put(R.id.iv_select, 2);
    }

    public ItemQgjSoundEffectChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 3 is the length of the bindings array used by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQgjSoundEffectChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The lookup tags on the root and tvName are cleared after mapping so they do not stay
        // attached to the views.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Puts the full-refresh bit alone in the flags so the first executeBindings
                // applies the name even when no bean has been set.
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
        // 9 is the id that setBean also announces through notifyPropertyChanged. Other ids are
        // ignored and the call returns false.
        if (9 == variableId) {
            setBean((QgjSoundEffectSetChangeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable QgjSoundEffectSetChangeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request, and the text itself changes only on
        // the next binding pass.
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
            // Clearing the flags inside the same lock as the read means a setBean arriving later
            // in the pass is not overwritten with zero.
            mDirtyFlags = 0;
        }
        QgjSoundEffectSetChangeBean bean = mBean;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If bean is null, beanName stays null and the adapter is still called with null,
                // so the row does not keep an older name.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit in 0x3 was set, and a null name is passed through
            // unchanged.
            com.velritra.run.intelligence.model.util.ViewAdapter.setSoundEffectFileName(this.tvName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
