/*
 * Keeps a message item's views in step with one RecordData bean. setBean stores the record, sets
 * dirty bit 0x1, notifies property 9 and requests a rebind. When the pass runs, executeBindings
 * takes and clears the mask under the lock, reads the title, content, send time and message code,
 * and writes them to four views. The constructor's invalidateAll sets bit 0x2 so the first pass
 * runs even before any bean arrives.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemMessageNotificationMsgBindingImpl extends ItemMessageNotificationMsgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the guideline and tag image need ids. Slots 1 to 4 hold views found through their
        // binding tags because they receive values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_05, 5);
        sViewsWithIds.put(R.id.iv_tag, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Like mboundView2, this is a text view with no layout id, hence no public field. mboundView2
     * shows the send time and this one the content.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMessageNotificationMsgBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessageNotificationMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tag on every view that executeBindings will write, and on the root.
        this.clContent.setTag(null);
        this.ivGo.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls inside the 0x3 test in executeBindings, so
                // the first pass writes all four views.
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
        // Id 9 is the only variable. Any other id returns false and leaves the record untouched.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean.RecordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean.RecordData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps a pending 0x2 that has not yet been consumed.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about property 9 before the view update is scheduled.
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
        // Copying then zeroing the mask under the lock means a setBean arriving mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four getters use the same record even if setBean runs
        // meanwhile.
        com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean.RecordData bean = mBean;
        java.lang.String beanMessageCode = null;
        java.lang.String beanContent = null;
        java.lang.String beanSendTime = null;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all four strings null, so null is passed to every view. For
                // example, the first pass with no bean writes null to the title, time and content.
                if (bean != null) {
                    // read bean.messageCode
                    beanMessageCode = bean.getMessageCode();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.sendTime
                    beanSendTime = bean.getSendTime();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // Either bit triggers all four writes. For example, dirty 0x1 gives 0x1 & 0x3 = 0x1, and
        // dirty 0x2 gives 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the go image and the message code to ViewAdapter.setViewInVisible.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewInVisible(this.ivGo, beanMessageCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanSendTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
