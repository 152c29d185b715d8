/*
 * Binds one row of a device search list by writing the scanned device's name into tvName. The tip
 * and bind text views, the image and the guideline are only resolved and exposed for callers.
 * setData and invalidateAll mark dirty bits and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock and applies the name. No observable field is registered, so
 * setData must be called again for a renamed device to show.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;

public class ItemQgjSearchDeviceBindingImpl extends ItemQgjSearchDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_5, 2);
        sViewsWithIds.put(R.id.iv_device_photo, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        // Every view without a binding expression gets a fixed index here. Only the root and
        // tvName are found by layout tag, at indices 0 and 1.
        sViewsWithIds.put(R.id.tv_bind, 5);
    }

    public ItemQgjSearchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 6 sizes the bindings array for indices 0 to 5. Adding a view to the layout
        // means raising this count and the index table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQgjSearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tag-located views need their lookup tags cleared; the id-located views never
        // received one.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass runs; with no device set, tvName is given
        // a null text at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending 0x1, which does no harm because both bits
                // lead to the same update.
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
        // 28 is the id that setData reports through notifyPropertyChanged. Any other id is ignored
        // and false is returned.
        if (28 == variableId) {
            setData((ScannedDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ScannedDevice Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 28 are told first, and then the rebind is requested, so the views
        // update on the next pass and not inside this call.
        notifyPropertyChanged(28);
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
            // The snapshot is taken and cleared under the lock so that a concurrent setData sets
            // new bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScannedDevice data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves dataName null, so the name view is set from null rather
                // than keeping the previous row's name.
                if (data != null) {
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText is called only when the snapshot has a bit in 0x3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
