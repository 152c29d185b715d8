/*
 * Shows the messages of a revision thread, one row per FeedBackDetailBean. On each bind, the row's
 * list position and the list size give a msgType code, which is written into the bean so the
 * layout can style the first, middle, last or only message. Each row also binds its first reply as
 * msgBean and builds a nested photo grid that shares this view model. Three buttons set the row's
 * bean, wrapped in an Event, on separate view model fields.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemFeedBackRevisionDetailMsgBinding;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import java.util.List;

/**
 * 反馈整改Msg
 */

public class FeedBackRevisionDetailMsgAdapter extends RecyclerView.Adapter<FeedBackRevisionDetailMsgAdapter.CommonHolder> {

    protected Context mContext;
    protected List<FeedBackDetailBean> mBeans;
    protected FeedBackRevisionDetailViewModel viewModel;
    /**
     * Holds only the nested photo adapter created most recently. Each bind of a row with photos
     * replaces it.
     */
    private FeedBackRevisionDetailAdapter adapter;

    public FeedBackRevisionDetailMsgAdapter(Context context, FeedBackRevisionDetailViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * 数据刷新
     **/
    public void setBeans(List<FeedBackDetailBean> beans) {
        if (null != mBeans) {
            mBeans.clear();
        }
        // The caller's list becomes the data source directly, with no copy.
        mBeans = beans;
        notifyDataSetChanged();

    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemFeedBackRevisionDetailMsgBinding mBinding = ItemFeedBackRevisionDetailMsgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        ItemFeedBackRevisionDetailMsgBinding mBinding = (ItemFeedBackRevisionDetailMsgBinding) holder.mBinding;

        FeedBackDetailBean feedBackDetailBean = mBeans.get(position);
        //根据position及列表大小判断msg类型

        if (mBeans.size() <= 1) {
            // A single message, or an empty list, gets type "0".
            feedBackDetailBean.setMsgType("0");
        } else if (1 < mBeans.size() && mBeans.size() <= 2) {
            if (position == 0) {
                // With exactly two messages, the first gets "1" and the second gets "2".
                feedBackDetailBean.setMsgType("1");
            } else {
                feedBackDetailBean.setMsgType("2");
            }
        } else if (mBeans.size() > 2) {
            if (position <= 0) {
                // With three or more messages, the first gets "3", the inner ones get "4" and the
                // last gets "5". For example, with size 4, positions 0, 1, 2 and 3 get "3", "4",
                // "4" and "5".
                feedBackDetailBean.setMsgType("3");
            } else if (position + 1 < mBeans.size()) {
                feedBackDetailBean.setMsgType("4");
            } else if (position + 1 >= mBeans.size()) {
                feedBackDetailBean.setMsgType("5");
            }
        }

        // Bound after msgType is set, so the layout reads this bind's type. The type is worked out
        // again on every bind, so it follows changes in list size.
        mBinding.setBean(feedBackDetailBean);

        if (feedBackDetailBean.getUserFeedbackReplyDoList() != null && feedBackDetailBean.getUserFeedbackReplyDoList().size() > 0) {
            // Only the first reply is shown. When there are none, null is bound so a recycled row
            // drops the previous row's reply.
            mBinding.setMsgBean(feedBackDetailBean.getUserFeedbackReplyDoList().get(0));
        } else {
            mBinding.setMsgBean(null);
        }
        //图片
        if (feedBackDetailBean.getFileList() != null && feedBackDetailBean.getFileList().size() > 0) {


            RecyclerViewUtils.initClockInGridRecyclerView(mContext, mBinding.rvImg, 0, R.color.white);
            // The new grid adapter gets this adapter's view model, so photo taps in every row
            // reach the same photoBeanEvent.
            adapter = new FeedBackRevisionDetailAdapter(mContext, viewModel);
            mBinding.rvImg.setAdapter(adapter);

            adapter.setBeans(feedBackDetailBean.getFileList());

        } else {
            // Removing the adapter clears any photos left from the row this holder showed before.
            mBinding.rvImg.setAdapter(null);
        }


        mBinding.tvAddFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //客户继续添加反馈
                mBinding.clStatus2.setVisibility(View.GONE);
                viewModel.feedAddEvent.set(new Event<>(feedBackDetailBean));
            }
        });
        // Hands the row's bean to feedEndEvent so the view model can close this feedback.
        mBinding.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //客户结束此次反馈
                viewModel.feedEndEvent.set(new Event<>(feedBackDetailBean));
            }
        });
        // Hands the row's bean to feedCommentEvent so the view model can take the customer's
        // evaluation.
        mBinding.tvAddFeed3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //客户评论

                viewModel.feedCommentEvent.set(new Event<>(feedBackDetailBean));
            }
        });


        //刷新
        holder.mBinding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // A null list, before setBeans is called, counts as zero messages.
        return mBeans == null ? 0 : mBeans.size();
    }


    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }


}
