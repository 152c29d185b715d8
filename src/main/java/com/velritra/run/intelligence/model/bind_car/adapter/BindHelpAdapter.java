/*
 * Fills a RecyclerView with help steps: setBeans hands over a list of BindHelpBean, and each row's
 * data-binding layout receives one bean through setBean.
 */
package com.velritra.run.intelligence.model.bind_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemBindHelpBinding;
import com.velritra.run.intelligence.model.bind_car.bean.BindHelpBean;

import java.util.List;

public class BindHelpAdapter extends RecyclerView.Adapter<BindHelpAdapter.CommonHolder> {
    protected Context mContext;
    /**
     * Holds the caller's list itself, not a copy. It is null until setBeans is called, which
     * getItemCount treats as zero rows.
     */
    protected List<BindHelpBean> mBeans;

    public BindHelpAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBindHelpBinding binding = ItemBindHelpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemBindHelpBinding) holder.mBinding).setBean(mBeans.get(position));
        // Applies the new bean at once, so a recycled row does not show the previous item's values
        // for a frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Only swaps the reference and calls no notify method, so the caller has to trigger a refresh
     * if the list is set after the RecyclerView has drawn.
     */
    public void setBeans(List<BindHelpBean> beans) {
        this.mBeans = beans;
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
