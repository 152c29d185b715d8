/*
 * Connects a DeviceBean to a scan-result row. setData stores the bean, marks it dirty and asks for
 * a rebind. executeBindings later reads name and rssi once and pushes them to tvName, tvRssi and
 * tvTip. mDirtyFlags is shared by these methods, and each read or write of it is inside
 * synchronized(this), so a setter and a pending rebind see one consistent set of bits. Bit 0x1
 * means the bean changed and bit 0x2 means a full rebind was requested; the constructor calls
 * invalidateAll, so the first pass writes all three views.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemBeuozbGpsSearchScanBindingImpl extends ItemBeuozbGpsSearchScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and the value is their slot in the
        // bindings array: 4, 5 and 6, after slots 0 to 3, which are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_5, 4);
        sViewsWithIds.put(R.id.iv_device_photo, 5);
        sViewsWithIds.put(R.id.tv_bind, 6);
    }

    public ItemBeuozbGpsSearchScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size needed to hold slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBeuozbGpsSearchScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use: 0 is the root clContent, 1 tvName, 2 tvTip and 3 tvRssi come from binding
        // tags, and 4 to 6 come from the id table above; the 0 passed first means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags now that mapBindings has resolved these views into fields.
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        this.tvRssi.setTag(null);
        this.tvTip.setTag(null);
        // Records this binding on root so a later lookup of the binding from that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value and
                // leaves only the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setData or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted and routed to setData; any other id returns false and changes
        // nothing, and a value that is not a DeviceBean fails the cast.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a 0x2 that is still pending, so an earlier invalidateAll is not lost
            // when the bean is set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 28 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With a local field count of 0, no fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setData that runs during this pass
            // sets a fresh bit and triggers another pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataRssi = 0;
        com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean data = mData;
        String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, dataName stays null and dataRssi stays 0, so tvName is cleared
                // and both rssi adapters receive 0.
                if (data != null) {
                    // read data.rssi
                    dataRssi = data.getRssi();
                    // read data.name
                    dataName = data.getName();
                }
        }
        // Either bit causes all three writes, because there is no separate flag for each view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewRssi(this.tvRssi, dataRssi);
            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewRssi(this.tvTip, dataRssi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
