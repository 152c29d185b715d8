/*
 * Implements the feedback message item binding over a 28-slot view array. Slot 0 is the root,
 * slots 1 to 14 hold views with binding expressions, and slots 15 to 27 come from the id table.
 * Two observed variables share one dirty-flag word: 0x1 for the reply bean, 0x2 for the detail
 * bean and 0x4 for a full invalidation. Setters and change callbacks set bits and request a
 * rebind. executeBindings takes and clears the word, then updates only the view groups whose mask
 * matches, so a reply-bean change leaves the detail views untouched and vice versa.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean;
import com.velritra.run.intelligence.model.util.ViewAdapter;

public class ItemFeedBackRevisionDetailMsgBindingImpl extends ItemFeedBackRevisionDetailMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have an id but no expression, each mapped to its slot. For
        // example, R.id.rv_img maps to slot 16, which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_recommend, 15);
        sViewsWithIds.put(R.id.rv_img, 16);
        sViewsWithIds.put(R.id.tv_unfeed, 17);
        sViewsWithIds.put(R.id.gl_050, 18);
        sViewsWithIds.put(R.id.iv_feed, 19);
        sViewsWithIds.put(R.id.tv_feed_name, 20);
        sViewsWithIds.put(R.id.tv_add_feed, 21);
        sViewsWithIds.put(R.id.tv_end, 22);
        sViewsWithIds.put(R.id.iv_feed_3, 23);
        sViewsWithIds.put(R.id.tv_feed_name_3, 24);
        sViewsWithIds.put(R.id.tv_add_feed_3, 25);
        sViewsWithIds.put(R.id.iv_feed_4, 26);
        sViewsWithIds.put(R.id.tv_feed_name_4, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFeedBackRevisionDetailMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the highest slot used (27), so both the id-table views and the
        // expression views fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackRevisionDetailMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which setMsgBean and setBean
        // pass to updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags the layout used to locate these views during mapping, leaving each tag
        // free for other use.
        this.clStatus1.setTag(null);
        this.clStatus2.setTag(null);
        this.clStatus3.setTag(null);
        this.clStatus4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarName.setTag(null);
        this.tvContent.setTag(null);
        this.tvFeedContent.setTag(null);
        this.tvFeedContent3.setTag(null);
        this.tvFeedContent4.setTag(null);
        this.tvFeedTime.setTag(null);
        this.tvFeedTime3.setTag(null);
        this.tvFeedTime4.setTag(null);
        this.tvNsgName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts with 0x4, which both masks 0x5 and 0x6 include, so the first pass fills every
        // bound view even when no bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bean bits, because 0x4 alone already covers both
                // groups.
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
        // 81 goes to setMsgBean and 9 to setBean, matching the ids each setter passes to
        // notifyPropertyChanged. Any other id returns false without changing state.
        if (81 == variableId) {
            setMsgBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean) variable);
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
    public void setMsgBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean MsgBean) {
        // Registering in slot 0 before storing moves the observer from any previous reply bean to
        // this one. Later notifications then reach onFieldChange with localFieldId 0.
        updateRegistration(0, MsgBean);
        this.mMsgBean = MsgBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean Bean) {
        // Follows the same pattern in slot 1 for the detail bean, setting bit 0x2.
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
        // localFieldId is the registration slot chosen in the setters, so these cases must stay in
        // step with the updateRegistration indices. Returning true tells the base class a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMsgBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean) object, fieldId);
            case 1 :
                return onChangeBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgBean(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean MsgBean, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean Bean, int fieldId) {
        // As in onChangeMsgBean, only whole-object changes count, so a notification for a single
        // property id returns false and the views stay as they are.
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
            // Taking and clearing the word in one locked block keeps a bit set by a concurrent
            // setter for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The beans are read into locals once, so both view groups in this pass use the same
        // objects.
        FeedBackReplyBean msgBean = mMsgBean;
        FeedBackDetailBean bean = mBean;
        String msgBeanReplyTime = null;
        String msgBeanReplyContent = null;
        String feedTimeText = null;
        String feedTime3Text = null;
        String feedTime4Text = null;
        String beanReplyTime = null;
        String beanCarType = null;
        String beanReplyContent = null;
        String beanMsgType = null;
        String beanFeedbackTypeName = null;
        String beanFeedbackStatus = null;
        String timeText = null;

        // Mask 0x5 means a reply-bean change or a full invalidation. For example, setMsgBean alone
        // leaves flags at 0x1: 0x1 & 0x5 is 1, so this block runs, while 0x1 & 0x6 is 0, so the
        // detail block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (msgBean != null) {
                    msgBeanReplyTime = msgBean.getReplyTime();
                    msgBeanReplyContent = msgBean.getReplyContent();
                }
                // Each time string uses its own view's resources, but all three read the same
                // resource and reply time.
                feedTime3Text = tvFeedTime3.getResources().getString(R.string.tv_replay_time_ling) + msgBeanReplyTime;
                feedTime4Text = tvFeedTime4.getResources().getString(R.string.tv_replay_time_ling) + msgBeanReplyTime;
                feedTimeText = tvFeedTime.getResources().getString(R.string.tv_replay_time_ling) + msgBeanReplyTime;
        }
        // Mask 0x6 means a detail-bean change or a full invalidation. With a null bean, all six
        // values stay null and are still passed to the adapters and setters below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    beanReplyTime = bean.getReplyTime();
                    beanCarType = bean.getCarType();
                    beanReplyContent = bean.getReplyContent();
                    beanMsgType = bean.getMsgType();
                    beanFeedbackTypeName = bean.getFeedbackTypeName();
                    beanFeedbackStatus = bean.getFeedbackStatus();
                }
                timeText = tvTime.getResources().getString(R.string.tv_replay_time) + beanReplyTime;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The four calls differ only in the index 1 to 4. The visibility each block ends up
            // with depends on how the adapter compares that index with the status and message
            // type.
            ViewAdapter.setFeedBackDetailMsgVis(this.clStatus1, 1, beanFeedbackStatus, beanMsgType);
            ViewAdapter.setFeedBackDetailMsgVis(this.clStatus2, 2, beanFeedbackStatus, beanMsgType);
            ViewAdapter.setFeedBackDetailMsgVis(this.clStatus3, 3, beanFeedbackStatus, beanMsgType);
            ViewAdapter.setFeedBackDetailMsgVis(this.clStatus4, 4, beanFeedbackStatus, beanMsgType);
            ViewAdapter.setFeedBackDetailItemCarName(this.tvCarName, beanCarType, beanMsgType);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so repeated passes avoid needless relayouts.
            TextViewBindingAdapter.setText(this.tvContent, beanReplyContent);
            ViewAdapter.setFeedBackDetailItemTitle(this.tvNsgName, beanFeedbackTypeName, beanMsgType);
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvFeedContent, msgBeanReplyContent);
            TextViewBindingAdapter.setText(this.tvFeedContent3, msgBeanReplyContent);
            TextViewBindingAdapter.setText(this.tvFeedContent4, msgBeanReplyContent);
            TextViewBindingAdapter.setText(this.tvFeedTime, feedTimeText);
            TextViewBindingAdapter.setText(this.tvFeedTime3, feedTime3Text);
            TextViewBindingAdapter.setText(this.tvFeedTime4, feedTime4Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgBean
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
