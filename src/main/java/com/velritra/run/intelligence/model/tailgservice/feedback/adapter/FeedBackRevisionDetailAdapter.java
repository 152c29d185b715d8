/*
 * Shows the photos of one revision message as a grid. Tapping a photo wraps its PhotoBean in an
 * Event and sets it on viewModel.photoBeanEvent. The adapter does nothing else with the tap.
 * setBeans swaps in the caller's list and redraws every cell.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemFeedBackRevisionDetailBinding;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel;

import java.util.List;

/**
 * 反馈整改显示照片，item
 */
public class FeedBackRevisionDetailAdapter extends RecyclerView.Adapter<FeedBackRevisionDetailAdapter.CommonHolder> {


    protected Context mContext;
    /**
     * The list passed to setBeans is used directly, not copied.
     */
    protected List<PhotoBean> mBeans;
    protected FeedBackRevisionDetailViewModel viewModel;


    public FeedBackRevisionDetailAdapter(Context context, FeedBackRevisionDetailViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * 数据刷新
     **/
    public void setBeans(List<PhotoBean> beans) {
        mBeans = beans;
        // A full redraw, because the whole list reference may have changed.
        notifyDataSetChanged();
    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemFeedBackRevisionDetailBinding mBinding = ItemFeedBackRevisionDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int position) {


        ((ItemFeedBackRevisionDetailBinding) commonHolder.mBinding).setBean(mBeans.get(position));

        ((ItemFeedBackRevisionDetailBinding) commonHolder.mBinding).ivEvbike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is read from mBeans at the position bound for this cell when the tap
                // happens. Any preview is left to whoever observes photoBeanEvent.
                viewModel.photoBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });


        //刷新
        commonHolder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list, before setBeans is called, counts as an empty grid.
        return mBeans == null ? 0 : mBeans.size();
    }


    /**
     * Keeps the generic binding, which onBindViewHolder casts to the revision photo item binding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }


}
