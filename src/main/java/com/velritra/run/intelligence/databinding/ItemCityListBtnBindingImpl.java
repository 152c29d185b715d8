/*
 * Puts a CityBean's name on btnCityNm and keeps it current while that bean changes. setBean
 * registers the bean in observer slot 0. A change notification from the bean reaches
 * onFieldChange, which raises bit 0x1 of mDirtyFlags so that executeBindings rereads getName.
 * invalidateAll uses bit 0x2 to force a full refresh. mDirtyFlags is touched only under the
 * instance lock.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCityListBtnBindingImpl extends ItemCityListBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The single slot holds the root TextView, found by its tag.
        sViewsWithIds = null;
    }

    public ItemCityListBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCityListBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observer slot that setBean fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.btnCityNm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, so hasPendingBindings stays true until
                // the first executeBindings.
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
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean Bean) {
        // Registering before storing moves the listener from the previous bean to the new one. A
        // null bean leaves slot 0 unobserved.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered object, so every other slot falls through to false.
            case 0 :
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean Bean, int fieldId) {
        // Only a notification with field id 0 marks the bean dirty. Any other field id returns
        // false, and btnCityNm is not refreshed for it. Returning true lets ViewDataBinding
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so a change notified during the update
            // raises a fresh bit for the next pass. For example, a bean notification after the
            // first bind leaves 0x1, which still passes the 0x3 mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean bean = mBean;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanName null, which clears btnCityNm.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCityNm, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
