/*
 * Binds one NFC init list item. Each time a PreKeysData is set, tvName shows a string resource
 * followed by that item's slot number plus one. The constructor, setData and invalidateAll only
 * set dirty bits and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and then writes the text. No observable field is watched, so a change made inside a
 * PreKeysData that is already set stays off screen until setData or invalidateAll is called again.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean.ContentData.PreKeysData;

public class ItemQgjNfcInitBindingImpl extends ItemQgjNfcInitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and given fixed indices in the bindings
        // array. The root and tvName take indices 0 and 1 through their layout tags instead.
        sViewsWithIds.put(R.id.gl_5, 2);
        sViewsWithIds.put(R.id.iv_device_photo, 3);
    }

    public ItemQgjNfcInitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 4 is the length of the bindings array: root, tvName, gl5 and ivDevicePhoto at
        // indices 0 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQgjNfcInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // These two views were located through layout tags during mapBindings. Clearing the tags
        // frees the tag slot for other code.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes tvName even if setData is
        // never called; with no data the label then ends in 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending data bit instead of adding to it, which loses
                // nothing because executeBindings tests both bits with the same mask.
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
        // 28 is the id that setData also passes to notifyPropertyChanged. For any other id nothing
        // is stored, and false tells the caller that this binding has no such variable.
        if (28 == variableId) {
            setData((PreKeysData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable PreKeysData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the bits inside the lock means a setData that arrives while the
            // views are being updated sets new bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreKeysData data = mData;
        java.lang.String dataTvName = null;

        // The mask 0x3 covers the data bit 0x1 and the full-refresh bit 0x2, so either path
        // rebuilds the label.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Integer dataSlot = null;

                // If data is null, dataSlot stays null, and safeUnbox turns a null Integer into 0,
                // so the number shown is 1. A slot of 2 gives the resource string directly
                // followed by 3, with no separator added here.
                if (data != null) {
                    // read data.slot
                    dataSlot = data.getSlot();
                }

                // read (data.slot) + (1)
                int dataSlotPlusOne = (androidx.databinding.ViewDataBinding.safeUnbox(dataSlot)) + (1);


                // read tvName.getResources().getString(R.string.tv_qgj_factory_card)
                dataTvName = tvName.getResources().getString(R.string.tv_qgj_factory_card) + dataSlotPlusOne;
        }
        // The same mask check guards the write, so a pass with no bit set leaves tvName's current
        // text untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTvName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
