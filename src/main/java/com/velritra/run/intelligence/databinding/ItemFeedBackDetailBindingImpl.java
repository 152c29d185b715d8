/*
 * Fills the feedback detail row from its three bound values, tracking which values changed in a
 * bit mask so that each rebind writes only the text views that depend on them. Each setter stores
 * its value, sets its bit in mDirtyFlags and asks the base class to schedule a rebind. The two
 * bean setters also register a change listener in slots 0 and 1, so a change the bean reports with
 * field id 0 sets the same bit through onFieldChange. executeBindings then snapshots and clears
 * the mask, reads the bean properties it needs and writes them into the views, with bit 0x8
 * standing for a full refresh.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;

public class ItemFeedBackDetailBindingImpl extends ItemFeedBackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are found by id and placed at array slots 5 to 8.
        // Slots 0 to 4 hold the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_head_feed_back_view, 5);
        sViewsWithIds.put(R.id.item_photos_recycler, 6);
        sViewsWithIds.put(R.id.linear_has_reply, 7);
        sViewsWithIds.put(R.id.reply_content_recycler, 8);
    }
    /**
     * Bound text views with no public field; only executeBindings writes to them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemFeedBackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 9 views of the layout into one array, indexed by sViewsWithIds and the
        // layout's binding tags, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the number of observable slots, matching the registrations made in
        // setHeadBean (slot 0) and setBean (slot 1).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the lookup tags now that the views are held in fields.
        this.feedBackItem.setTag(null);
        this.itemCarType.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root so that a later bind on the same view finds this binding.
        setRootTag(root);
        // Marks every view for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone is enough: every branch in
                // executeBindings tests it, so the single-variable bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each id to its typed setter. A wrong variable type throws ClassCastException at
        // the cast. Any other id changes nothing and returns false.
        if (44 == variableId) {
            setHeadBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean) variable);
        }
        else if (33 == variableId) {
            setDisplayReplyTime((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean HeadBean) {
        // Moves the slot-0 listener to this head bean, so property changes on it reach
        // onFieldChange.
        updateRegistration(0, HeadBean);
        this.mHeadBean = HeadBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDisplayReplyTime(@Nullable java.lang.String DisplayReplyTime) {
        // Registers no listener because the value is a plain String; only another call to this
        // setter refreshes the reply time view.
        this.mDisplayReplyTime = DisplayReplyTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean Bean) {
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in the two bean setters; changes from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean) object, fieldId);
            case 1 :
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadBean(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean HeadBean, int fieldId) {
        // Only field id 0 marks the head bean dirty. Other field ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so setter calls made while the views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean headBean = mHeadBean;
        java.lang.String displayReplyTime = mDisplayReplyTime;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean bean = mBean;
        java.lang.String beanCarType = null;
        java.lang.String beanFeedbackTypeNm = null;
        java.lang.String beanReplyContent = null;

        // 0x9 is headBean's bit 0x1 plus the full-refresh bit 0x8. A null head bean leaves both
        // strings null, and those nulls are then written to the car type and feedback type views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (headBean != null) {
                    // read headBean.carType
                    beanCarType = headBean.getCarType();
                    // read headBean.feedbackTypeNm
                    beanFeedbackTypeNm = headBean.getFeedbackTypeNm();
                }
        }
        // 0xa is bean's bit 0x2 plus 0x8; only the reply content is read from the detail bean.
        if ((dirtyFlags & 0xaL) != 0) {



                if (bean != null) {
                    // read bean.replyContent
                    beanReplyContent = bean.getReplyContent();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.itemCarType, beanCarType);
            TextViewBindingAdapter.setText(this.mboundView2, beanFeedbackTypeNm);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanReplyContent);
        }
        // 0xc is displayReplyTime's bit 0x4 plus 0x8. For example, after only setDisplayReplyTime
        // the mask is 0x4. Then 0x4 & 0x9 and 0x4 & 0xa are both 0, so only mboundView4 is
        // written.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, displayReplyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBean
        flag 1 (0x2L): bean
        flag 2 (0x4L): displayReplyTime
        flag 3 (0x8L): null
    flag mapping end*/
}
