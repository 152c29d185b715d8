/*
 * Shows a ControlSearchSearchBean's address and detail address in two text views. setBean stores
 * the bean, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and the
 * constructor calls it, so a first pass is always queued. executeBindings reads and zeroes the
 * flags under the lock and, if either bit is set, reads both getters once and passes each value to
 * TextViewBindingAdapter.setText.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemControlSearchSearchBindingImpl extends ItemControlSearchSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The tag icon is found by id and placed in slot 3; the container and both texts fill
        // slots 0 to 2 from their binding tags, matching the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_tag, 3);
    }

    public ItemControlSearchSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemControlSearchSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's order: container, icon, address, detail
        // address.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clContent.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDetailAddress.setTag(null);
        setRootTag(root);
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
        // Variable id 9 is the bean; it is the same id passed to notifyPropertyChanged in setBean.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_map.bean.ControlSearchSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_map.bean.ControlSearchSearchBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks about id 9; the views
        // themselves change only in the later executeBindings pass.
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
        com.velritra.run.intelligence.model.control_map.bean.ControlSearchSearchBean bean = mBean;
        java.lang.String BeanAddress1 = null;
        java.lang.String BeanDetailAddress1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, which clears both text views.
                if (bean != null) {
                    // read bean.address
                    BeanAddress1 = bean.getAddress();
                    // read bean.detailAddress
                    BeanDetailAddress1 = bean.getDetailAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, BeanAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailAddress, BeanDetailAddress1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
