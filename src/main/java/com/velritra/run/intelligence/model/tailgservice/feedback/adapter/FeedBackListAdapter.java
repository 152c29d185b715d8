/*
 * Shows the feedback list. Pull-to-refresh replaces the rows and load-more adds to them, and both
 * copy the given beans into the adapter's own list and redraw everything. On each bind the
 * feedback type code is turned into a label, using the sales dictionary or the repair dictionary
 * from the view model, and that label is written back into the bean. A status icon is also picked
 * from the status code. Tapping a row wraps its bean in an Event and sets it on
 * viewModel.feedBackHeadItemEvent, so the view model decides what happens next.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemFeedBackBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackViewModel;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表数据适配器！
 */
public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.CommonHolder> {


    private Context mContext;
    /**
     * Created empty and filled only by copying, so later changes to a caller's list do not show
     * here.
     */
    private List<FeedBackHeadBean> mBeans = new ArrayList<>();
    private FeedBackViewModel viewModel;


    public FeedBackListAdapter(Context context, FeedBackViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * 下拉刷新
     *
     * @param beans
     */
    public void setRefreshBeans(List<FeedBackHeadBean> beans) {
        // Clear, then add: a refresh replaces all rows. For example, with 10 rows shown, a refresh
        // with 5 beans leaves 5.
        mBeans.clear();
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 上拉加载更多
     *
     * @param beans
     */
    public void setLoadMoreBeans(List<FeedBackHeadBean> beans) {
        // Appends with no check for duplicates. For example, 10 rows plus a page of 10 gives 20,
        // even if the page repeats earlier beans.
        mBeans.addAll(beans);
        // Redraws the whole list, not just the added range.
        notifyDataSetChanged();
    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemFeedBackBinding mBinding = ItemFeedBackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder comonHolder, final int position) {

        ItemFeedBackBinding mBinding = (ItemFeedBackBinding) comonHolder.mBinding;

        FeedBackHeadBean mFeedBackHeadBean = mBeans.get(position);

        String feedbackType = mFeedBackHeadBean.getFeedbackType();

        // Type codes starting with lowercase "s" are looked up in the sales dictionary. Every
        // other code uses the repair dictionary.
        if (feedbackType.startsWith("s")) {
            //销售的反馈标签
            List<DictBean> feedbackTypeForSale = viewModel.multipleTypeDictDataField.get().getFeedbackTypeForSale();
            if (null != feedbackTypeForSale && feedbackTypeForSale.size() > 0) {
                // The loop does not stop at the first match, so if several entries share a value,
                // the last one's label wins. If nothing matches, the bean keeps the label it had.
                for (DictBean dictBean : feedbackTypeForSale) {
                    if (dictBean.getValue().equals(feedbackType)) {
                        // The label goes into the bean itself, so the setBean call below shows it
                        // and later binds find it already set.
                        mFeedBackHeadBean.setFeedbackTypeNm(dictBean.getLabel());
                    }
                }
            }
        } else {
            //维修的反馈标签
            List<DictBean> feedbackType1 = viewModel.multipleTypeDictDataField.get().getFeedbackType();

            if (null != feedbackType1 && feedbackType1.size() > 0) {
                for (DictBean dictBean : feedbackType1) {
                    if (dictBean.getValue().equals(feedbackType)) {
                        mFeedBackHeadBean.setFeedbackTypeNm(dictBean.getLabel());
                    }
                }

            }
        }

        //设置车型
        if (mFeedBackHeadBean.getCarType() != null && mFeedBackHeadBean.getCarType().length() > 0) {
            // The car type view shows only for a non-null, non-empty car type. Both branches run
            // because holders are recycled.
            mBinding.itemFeedBackCarType.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemFeedBackCarType.setVisibility(View.GONE);
        }

        long dateString = TimeUtil.parseStringTolong(mFeedBackHeadBean.getReplyTime());
        // The reply time is formatted as "yy.MM.dd HH:mm" for display. The bean keeps its original
        // string.
        String distributeTime = TimeUtil.getFormattedDateStringWithoutMilliseconds(dateString, "yy.MM.dd HH:mm");

        //将当前回复的时间，赋值一下！
        mBinding.setDisplayReplyTime(distributeTime);

        //根据反馈状态设置状态图标
        switch (mFeedBackHeadBean.getFeedbackStatus()) {
            // Status codes "1" to "4" each map to one icon. Any other value sets no background in
            // this call.
            case "1":
                mBinding.ivFeedBackStatus.setBackgroundResource(R.mipmap.ic_waiting_reply);
                break;
            case "2":
                mBinding.ivFeedBackStatus.setBackgroundResource(R.mipmap.ic_waiting_confirm);
                break;
            case "3":
                mBinding.ivFeedBackStatus.setBackgroundResource(R.mipmap.ic_waiting_evaluate);
                break;
            case "4":
                mBinding.ivFeedBackStatus.setBackgroundResource(R.mipmap.ic_has_done);
                break;

        }

        //将数据实体，赋值到数据绑定对象上！
        mBinding.setBean(mFeedBackHeadBean);

        // The position is captured when the row is bound. The click reads that index from mBeans
        // when it happens.
        mBinding.feedBackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前位置上点击的item对象!

                LogUtils.d("list-----item点击事件触发了---position" + position);

                // The bean is wrapped in an Event and set on the view model field, which passes
                // the tapped row to whoever observes it.
                FeedBackHeadBean headBean = mBeans.get(position);

                //设置当前item的数据，使数据传递到ViewModel
                viewModel.feedBackHeadItemEvent.set(new Event<>(headBean));
            }
        });


        //刷新
        comonHolder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // mBeans starts as an empty list, so this returns 0 until beans are added.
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
