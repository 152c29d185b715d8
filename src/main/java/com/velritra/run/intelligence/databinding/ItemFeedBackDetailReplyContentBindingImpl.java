/*
 * Writes a reply's content and time into the two text views of one reply row. setBean stores the
 * bean, registers a listener on it in slot 0, sets bit 0x1 and schedules a rebind. A change the
 * bean reports with field id 0 sets the same bit through onFieldChange. executeBindings snapshots
 * and clears the mask; when bit 0x1 or the full-refresh bit 0x2 is set, it reads both strings and
 * writes them together.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFeedBackDetailReplyContentBindingImpl extends ItemFeedBackDetailReplyContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so there are no included layouts and no views found by id; all
        // three views are located through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFeedBackDetailReplyContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 3 tagged views into array slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackDetailReplyContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setBean's registration.
        super(bindingComponent, root, 1
            );
        // The root LinearLayout is kept only to clear its tag; no expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is needed, since executeBindings tests the combined
                // mask 0x3.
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
        // Only this id is accepted; any other returns false and changes nothing.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean Bean) {
        // Moves the slot-0 listener to the new bean, so its property changes schedule rebinds.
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
            case 0 :
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty; other field ids are ignored.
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
            // Snapshots and clears the mask under the lock, so bits that setters set during the
            // update survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean bean = mBean;
        java.lang.String beanReplyTime = null;
        java.lang.String beanReplyContent = null;

        // Both properties are read together. With a null bean, both stay null and are written as
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.replyTime
                    beanReplyTime = bean.getReplyTime();
                    // read bean.replyContent
                    beanReplyContent = bean.getReplyContent();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the strings
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanReplyContent);
            TextViewBindingAdapter.setText(this.mboundView2, beanReplyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
