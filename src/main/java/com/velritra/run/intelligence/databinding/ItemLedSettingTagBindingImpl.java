/*
 * Binds the LED setting tag item layout's views into its parent binding and tracks pending work
 * with a dirty mask. The public constructor maps the inflated tree into a 14-slot array using the
 * id table below. It then hands the typed views to the parent and schedules a first pass. A bean
 * and a view model can be set through setVariable or their setters. executeBindings writes nothing
 * to the views and only clears the mask.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemLedSettingTagBindingImpl extends ItemLedSettingTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to a slot in the bindings array. The root takes slot 0, so these 13
        // ids fill slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_1, 1);
        sViewsWithIds.put(R.id.tv_brightness, 2);
        sViewsWithIds.put(R.id.sw_set_one, 3);
        sViewsWithIds.put(R.id.v_l3, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.v_l, 6);
        sViewsWithIds.put(R.id.v_l2, 7);
        sViewsWithIds.put(R.id.tv_config_1, 8);
        sViewsWithIds.put(R.id.tv_config_2, 9);
        sViewsWithIds.put(R.id.tv_config_3, 10);
        sViewsWithIds.put(R.id.tv_config_4, 11);
        sViewsWithIds.put(R.id.tv_effect, 12);
        sViewsWithIds.put(R.id.v_l4, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The count 14 must stay one above the highest slot in sViewsWithIds, so that every slot from
     * 0 to 13 exists when the views are cast.
     */
    public ItemLedSettingTagBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemLedSettingTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its widget type in the parent constructor's parameter order. The 0
        // means no observable fields are registered, which is why onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the inflated root, kept here because the parent receives only the inner views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping once the view has been read from its slot.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Puts a non-zero mask in place and asks for a rebind, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. The lock keeps this write ordered against
                // executeBindings and hasPendingBindings on other threads.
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
        // Id 9 goes to setBean and id 106 to setViewModel. Any other id changes nothing and
        // returns false, telling the caller this layout has no such variable. An object of the
        // wrong type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setBean((com.ixvera.blesdk.common.value.LedEffectSettingInfo) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvera.blesdk.common.value.LedEffectSettingInfo Bean) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mBean = Bean;
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view here takes a value from either
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
