package com.velritra.run.intelligence.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemRatingTagBinding;
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean;
import com.velritra.run.intelligence.model.home.viewmodel.CircleViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds one row per EvaluateTagBean, each with five tappable icons that set that tag's score.
 */
public class RatingTagAdapter extends RecyclerView.Adapter<RatingTagAdapter.CommonHolder> {
    protected Context mContext;
    protected List<EvaluateTagBean> mBeans;
    /**
     * This field is compared with == 1 in every click handler, so a null value would throw on
     * unboxing at the first tap.
     */
    protected Integer mType;//1服务评价  2骑圈评价

    public RatingTagAdapter(Context mContext, Integer mType) {
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRatingTagBinding mBinding = ItemRatingTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // Each lambda below captures this position's bean, and all five listeners are reassigned
        // on every bind. A recycled holder therefore never writes into the bean of its previous
        // position.
        EvaluateTagBean serviceBean = mBeans.get(position);
        ((ItemRatingTagBinding) holder.mBinding).setBean(serviceBean);
        ((ItemRatingTagBinding) holder.mBinding).ivS1.setOnClickListener(view -> {
            // Scores are stored as the strings "1" to "5". Rebinding the row afterwards makes the
            // icons reflect the new score right away.
            serviceBean.setTagScore("1");
            ((ItemRatingTagBinding) holder.mBinding).setBean(serviceBean);
            // Type 1 posts ServiceViewModel.Event with code 1001. Any other type posts
            // CircleViewModel.Event with code 1008. Both events carry the changed bean itself, not
            // a copy.
            if (mType == 1) {
                EventBus.getDefault().post(new ServiceViewModel.Event(1001, serviceBean));
            } else {
                EventBus.getDefault().post(new CircleViewModel.Event(1008, serviceBean));
            }

        });
        ((ItemRatingTagBinding) holder.mBinding).ivS2.setOnClickListener(view -> {
            serviceBean.setTagScore("2");
            ((ItemRatingTagBinding) holder.mBinding).setBean(serviceBean);
            if (mType == 1) {
                EventBus.getDefault().post(new ServiceViewModel.Event(1001, serviceBean));
            } else {
                EventBus.getDefault().post(new CircleViewModel.Event(1008, serviceBean));
            }
        });
        ((ItemRatingTagBinding) holder.mBinding).ivS3.setOnClickListener(view -> {
            // Example: tapping the third icon in a service rating adapter (mType 1) sets tagScore
            // to "3", rebinds the row and posts ServiceViewModel.Event(1001, bean).
            serviceBean.setTagScore("3");
            ((ItemRatingTagBinding) holder.mBinding).setBean(serviceBean);
            if (mType == 1) {
                EventBus.getDefault().post(new ServiceViewModel.Event(1001, serviceBean));
            } else {
                EventBus.getDefault().post(new CircleViewModel.Event(1008, serviceBean));
            }
        });
        ((ItemRatingTagBinding) holder.mBinding).ivS4.setOnClickListener(view -> {
            serviceBean.setTagScore("4");
            ((ItemRatingTagBinding) holder.mBinding).setBean(serviceBean);
            if (mType == 1) {
                EventBus.getDefault().post(new ServiceViewModel.Event(1001, serviceBean));
            } else {
                EventBus.getDefault().post(new CircleViewModel.Event(1008, serviceBean));
            }
        });
        ((ItemRatingTagBinding) holder.mBinding).ivS5.setOnClickListener(view -> {
            serviceBean.setTagScore("5");
            ((ItemRatingTagBinding) holder.mBinding).setBean(serviceBean);
            if (mType == 1) {
                EventBus.getDefault().post(new ServiceViewModel.Event(1001, serviceBean));
            } else {
                EventBus.getDefault().post(new CircleViewModel.Event(1008, serviceBean));
            }
        });
        // Forces the setBean calls above to apply at once, so the recycled row shows this bean's
        // score immediately.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Before setBeans is called, mBeans is null and the count is 0, so onBindViewHolder never
        // reads the null list.
        return mBeans == null ? 0 : mBeans.size();
    }

    public void setBeans(List<EvaluateTagBean> beans) {
        // Stores the caller's list itself, so taps change the caller's beans. No notify call is
        // made, so a list set after the adapter is attached appears only after the caller triggers
        // a refresh.
        this.mBeans = beans;
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
