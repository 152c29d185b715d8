/*
 * Implements the unbind screen's binding: static tables tell mapBindings where each view sits, the
 * constructor hands the located views to the base class, and the overrides keep the included
 * header binding in step with this one. The layout binds no expressions of its own. A rebind pass
 * therefore only clears the dirty bits and runs the header's pending bindings, after invalidateAll
 * or a header change has set a bit and requestRebind has scheduled the pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityCarUnBindBindingImpl extends ActivityCarUnBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indexes 0 to 13; the tree of slot 0 holds one layout_tab include whose
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tab"},
            new int[] {2},
            new int[] {com.velritra.run.intelligence.R.layout.layout_tab});
        // Views found by id rather than by tag, each pinned to a fixed slot, e.g. btnBindCar to
        // slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_car_info, 3);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_color, 4);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_code, 5);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_name, 6);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_model, 7);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_frame_number, 8);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_motor_number, 9);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_serial_number, 10);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_size, 11);
        sViewsWithIds.put(R.id.yf_car_un_bind_product_main, 12);
        sViewsWithIds.put(R.id.btnBindCar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCarUnBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCarUnBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, id 0, for the header. Slots go in the base
        // constructor's parameter order, not slot order: code comes from slot 5 and color from
        // slot 4, as the table maps them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (com.velritra.run.intelligence.databinding.LayoutTabBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[5]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[4]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[8]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[12]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[7]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[9]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[6]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[10]
            , (com.velritra.run.intelligence.view.YanVerticalField) bindings[11]
            );
        // Links the header to this binding so its rebind requests are routed through this one.
        setContainedBinding(this.iHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so later lookups on the same view return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for bindings with no source object; setting it alone marks a full
                // pass as needed.
                mDirtyFlags = 0x2L;
        }
        iHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes lifecycle-aware data with the same owner as this
        // binding.
        iHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIHeader((com.velritra.run.intelligence.databinding.LayoutTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIHeader(com.velritra.run.intelligence.databinding.LayoutTabBinding IHeader, int fieldId) {
        // Field id 0 signals that the whole header changed: bit 0x1 is set and returning true asks
        // for a rebind; any other field id is ignored.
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
        synchronized(this) {
            // Bits are cleared before the header runs, so a change that arrives meanwhile sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(iHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
