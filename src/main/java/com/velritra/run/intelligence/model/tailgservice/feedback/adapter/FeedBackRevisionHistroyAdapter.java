/*
 * Shows feedback history entries as data-bound rows and reports taps to the shared view model. A
 * caller fills the list with setBeans and may append further entries with addBeans. Each change
 * redraws the whole list. Tapping a row's recommend area publishes that row's bean as an event on
 * the view model.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemFeedBackHistroyRevisionBinding;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;

import java.util.List;

public class FeedBackRevisionHistroyAdapter extends RecyclerView.Adapter<FeedBackRevisionHistroyAdapter.CommonHolder> {

    protected Context mContext;
    protected List<GetFeedbackListPageBean.FeedBackHeadBean> mBeans;
    protected FeedBackRevisionViewModel viewModel;

    public FeedBackRevisionHistroyAdapter(Context context, FeedBackRevisionViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Clears the previously held list, keeps the new list by reference, then redraws every row.
     */
    public void setBeans(List<GetFeedbackListPageBean.FeedBackHeadBean> list) {
        if (mBeans != null) mBeans.clear();
        this.mBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so setBeans must first have supplied a non-null, mutable
     * list.
     */
    public void addBeans(List<GetFeedbackListPageBean.FeedBackHeadBean> list) {
        mBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeedBackHistroyRevisionBinding binding = ItemFeedBackHistroyRevisionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemFeedBackHistroyRevisionBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemFeedBackHistroyRevisionBinding) holder.mBinding).clRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Event object is built on each tap, so tapping the same row twice still
                // sets a distinct value.
                viewModel.msgSelectEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        // Applies the bean to the views now rather than on the next frame, so the row is measured
        // with its data.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setBeans supplies a list.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Stores the binding as the generic type; onBindViewHolder casts it back to the row's concrete
     * binding class.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
