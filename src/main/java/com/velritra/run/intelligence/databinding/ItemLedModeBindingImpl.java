/*
 * Connects a LedModeData bean to one row layout. The constructor maps four views into an array,
 * passes three of them to the superclass fields, and calls invalidateAll so a first bind pass is
 * queued. setBean stores the bean, raises bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock, and when bit 0x1 or the full-refresh bit 0x4
 * is set it copies the bean's mode name into tvSettingTitle. setViewModel only stores its
 * argument, so calling it alone never causes a rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemLedModeBindingImpl extends ItemLedModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array that mapBindings fills: slot 0 is the root, and
        // slot 1 (tvSettingTitle) is not in this table, so only these two slots come from id
        // lookups.
        sViewsWithIds.put(R.id.rv_setting, 2);
        sViewsWithIds.put(R.id.v_l3, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLedModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for slots 0 through 3; it must exceed every index used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLedModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags on the root and title once mapBindings has read them.
        this.mboundView0.setTag(null);
        this.tvSettingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-refresh bit, which executeBindings
                // treats like a bean change through its 0x5 mask.
                mDirtyFlags = 0x4L;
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
        // Id 9 routes to setBean and id 106 to setViewModel. Any other id returns false so the
        // caller knows this binding has no such variable, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.qgj.bean.LedModeData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.light.LedEffectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.qgj.bean.LedModeData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 before requesting the rebind; the text itself only
        // changes later, in executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.light.LedEffectListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a setBean that races with this
            // call sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.qgj.bean.LedModeData bean = mBean;
        java.lang.String beanModeName = null;

        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the name is
        // read; flags of only 0x2 would skip both blocks. A null bean leaves beanModeName null,
        // and that null is still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.modeName
                    beanModeName = bean.getModeName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingTitle, beanModeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
