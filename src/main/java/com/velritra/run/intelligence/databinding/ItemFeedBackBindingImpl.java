/*
 * Binds a feedback list row. The bean's carType, replyContent and feedbackTypeNm fill three text
 * views, and a separate displayReplyTime string fills a fourth. The bean is observed at slot 0 and
 * marks bit 0x1, the reply time marks 0x2 through its setter, and invalidateAll sets the
 * full-rebind bit 0x4. executeBindings copies and clears the bits, then updates the bean views
 * under mask 0x5 and the reply-time view under mask 0x6, so changing one value leaves the other's
 * views untouched.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemFeedBackBindingImpl extends ItemFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 and 6, after the five tagged views in slots 0 to 4. That
        // gives the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.linear_left_content, 5);
        sViewsWithIds.put(R.id.iv_feed_back_status, 6);
    }
    /**
     * Text views at slots 1, 2 and 4 have no parameter in the base constructor, so they are held
     * here.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.feedBackItem.setTag(null);
        this.itemFeedBackCarType.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains, and it is part of both masks 0x5 and 0x6.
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
        // Id 9 maps to the bean and 33 to the reply time. Any other id returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean) variable);
        }
        else if (33 == variableId) {
            setDisplayReplyTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean Bean) {
        // Moves the slot-0 listener to the new bean before storing it.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setDisplayReplyTime(@Nullable java.lang.String DisplayReplyTime) {
        // The string is not observed, so a new value reaches the view only through another call to
        // this setter.
        this.mDisplayReplyTime = DisplayReplyTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty. Other property ids return false and cause no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean Bean = mBean;
        java.lang.String beanFeedbackTypeNm = null;
        java.lang.String beanReplyContent = null;
        // Both values are read once here, so a setter running during this pass affects the next
        // pass, not this one.
        java.lang.String displayReplyTime = mDisplayReplyTime;
        java.lang.String beanCarType = null;

        // Mask 0x5 is bean (0x1) or full rebind (0x4). A null bean leaves all three strings null,
        // and the views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Bean != null) {
                    // read bean.feedbackTypeNm
                    beanFeedbackTypeNm = Bean.getFeedbackTypeNm();
                    // read bean.replyContent
                    beanReplyContent = Bean.getReplyContent();
                    // read bean.carType
                    beanCarType = Bean.getCarType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFeedBackCarType, beanCarType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanReplyContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanFeedbackTypeNm);
        }
        // Mask 0x6 is reply time (0x2) or full rebind (0x4). For example, setDisplayReplyTime
        // alone leaves flags 0x2. Since 0x2 & 0x5 is 0 the bean views are skipped, and only
        // mboundView4 is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, displayReplyTime);
        }
    }
    // dirty flag
    // 0x1L bean, 0x2L displayReplyTime, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
