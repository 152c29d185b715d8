/*
 * Binds one NFC key row, where only tvName shows data, taken from UserKeysData.getName(). setData
 * marks bit 0x1 and invalidateAll marks bit 0x2, and either bit passes the 0x3 mask in
 * executeBindings. That method copies and clears the bits under the lock before reading the name.
 * No observable field is watched, so a renamed key reaches the view only through another setData
 * or invalidateAll call.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemNfcAddBindingImpl extends ItemNfcAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id only go in slots 2 and 3, after the root (slot 0) and tvName (slot 1),
        // for 4 slots in all.
        sViewsWithIds.put(R.id.gl_5, 2);
        sViewsWithIds.put(R.id.iv_device_photo, 3);
    }

    public ItemNfcAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNfcAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.clContent.setTag(null);
        this.tvName.setTag(null);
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
        // Id 28 is the same id setData passes to notifyPropertyChanged, and any other id returns
        // false.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean.ContentData.UserKeysData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean.ContentData.UserKeysData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in the 0x3 mask, so the next pass re-reads the name.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean.ContentData.UserKeysData data = mData;
        java.lang.String dataName = null;

        // For example, after setData the snapshot is 0x1, and since 0x1 & 0x3 is not 0, the name
        // is read. A null data leaves dataName null for setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll then replaces it
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
