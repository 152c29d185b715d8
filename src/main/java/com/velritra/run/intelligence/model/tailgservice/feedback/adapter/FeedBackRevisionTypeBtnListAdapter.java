/*
 * Shows feedback-type choices from a dictionary list as buttons on the revision screen and writes
 * the chosen type into the view model's feedback bean. setBeans replaces the list and redraws.
 * Each row is bound to its DictBean and to the view model. A tap copies the entry's value and
 * label into the FeedBackBean held by feedBackBeanField.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.databinding.ItemFeedBackTypeBtnRevisionBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;

import java.util.List;

public class FeedBackRevisionTypeBtnListAdapter extends RecyclerView.Adapter<FeedBackRevisionTypeBtnListAdapter.CommonHolder> {

    protected Context mContext;
    protected List<DictBean> mBeans;
    protected FeedBackRevisionViewModel viewModel;

    public FeedBackRevisionTypeBtnListAdapter(Context context, FeedBackRevisionViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * The list must be non-null because its size is read for the log. The old list is then
     * cleared, the new one kept by reference, and all rows redrawn.
     */
    public void setBeans(List<DictBean> list) {
        LogUtils.d("FeedBackTypeBtnListAdapter---list-----item点击事件触发了---mBeans" + list.size());
        if (mBeans != null) mBeans.clear();
        this.mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeedBackTypeBtnRevisionBinding binding = ItemFeedBackTypeBtnRevisionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        DictBean itemBean = mBeans.get(position);
        ((ItemFeedBackTypeBtnRevisionBinding) holder.mBinding).setBean(itemBean);
        ((ItemFeedBackTypeBtnRevisionBinding) holder.mBinding).setViewModel(viewModel);
        ((ItemFeedBackTypeBtnRevisionBinding) holder.mBinding).btnFeedBackType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("FeedBackTypeBtnListAdapter---list-----item点击事件触发了---position" + position);
                DictBean dictBean = mBeans.get(position);
                // feedBackBeanField must already hold a FeedBackBean. The tap changes that bean in
                // place, using the entry's value as the type code and its label as the display
                // name.
                FeedBackBean feedBackBean = viewModel.feedBackBeanField.get();
                feedBackBean.setFeedbackType(dictBean.getValue());
                feedBackBean.setFeedbackTypeNm(dictBean.getLabel());
            }
        });
        // Forces the bound values onto the views immediately, so the button shows its label before
        // RecyclerView lays it out.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before any list has been set.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Keeps the generic binding; onBindViewHolder casts it to the button row's binding class.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
