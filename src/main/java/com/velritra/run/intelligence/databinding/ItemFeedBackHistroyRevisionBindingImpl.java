/*
 * Fills one feedback history entry from a GetFeedbackListPageBean.FeedBackHeadBean. Unlike the
 * other two bindings in this package, it registers no listener on its bean. Its views therefore
 * refresh only when setBean is called again or the binding is invalidated. Each pass reads five
 * bean properties, prefixes the reply time with the tv_replay_time string and writes four text
 * views. It also hands the raw status to ViewAdapter.setTextViewFeedBackMsgType for the status
 * view.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.ViewAdapter;

public class ItemFeedBackHistroyRevisionBindingImpl extends ItemFeedBackHistroyRevisionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five views carry binding tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    public ItemFeedBackHistroyRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 5 tagged views: slot 0 is the root, slot 1 the name, 2 the type, 3 the time
        // and 4 the content view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackHistroyRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, matching setBean's lack of an updateRegistration call.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.clRecommend.setTag(null);
        this.tvContent.setTag(null);
        this.tvNsgName.setTag(null);
        this.tvNsgType.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, which executeBindings tests through the mask 0x3.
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
        // Accepts only this id; any other returns false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean.FeedBackHeadBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean.FeedBackHeadBean Bean) {
        // The bean is stored without a listener, so later changes inside the same bean object do
        // not reach the views until setBean runs again.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every field change is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the mask under the lock, so bits set during the update are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean.FeedBackHeadBean bean = mBean;
        java.lang.String beanFeedbackStatusName = null;
        java.lang.String beanFeedbackTypeName = null;
        java.lang.String beanReplyContent = null;
        java.lang.String beanFeedbackStatus = null;
        java.lang.String beanReplyTime = null;
        java.lang.String tvTimeToString = null;

        // Either the bean bit 0x1 or the full-refresh bit 0x2 triggers reading all five
        // properties. A null bean leaves all five null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.feedbackStatusName
                    beanFeedbackStatusName = bean.getFeedbackStatusName();
                    // read bean.feedbackTypeName
                    beanFeedbackTypeName = bean.getFeedbackTypeName();
                    // read bean.replyContent
                    beanReplyContent = bean.getReplyContent();
                    // read bean.feedbackStatus
                    beanFeedbackStatus = bean.getFeedbackStatus();
                    // read bean.replyTime
                    beanReplyTime = bean.getReplyTime();
                }


                // read @string/tv_replay_time
                java.lang.String androidStringTvReplayTimeTvReplyTimeToString = tvTime.getResources().getString(R.string.tv_replay_time) + beanReplyTime;

            // The time text is rebuilt on every pass that reaches this branch, whether or not the
            // bean is null.
            tvTimeToString = androidStringTvReplayTimeTvReplyTimeToString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, beanReplyContent);
            TextViewBindingAdapter.setText(this.tvNsgName, beanFeedbackTypeName);
            // The status view first gets its display name. Then
            // ViewAdapter.setTextViewFeedBackMsgType receives the raw feedbackStatus for the same
            // view, so that call runs last on it.
            TextViewBindingAdapter.setText(this.tvNsgType, beanFeedbackStatusName);
            ViewAdapter.setTextViewFeedBackMsgType(this.tvNsgType, beanFeedbackStatus);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
