/*
 * Shows search results in a RecyclerView, one ItemControlSearchSearchBinding row per
 * ControlSearchSearchBean. The owner replaces the whole list through setBeans, which redraws every
 * row. Tapping a row's content area opens nothing here. It stores that row's bean in the shared
 * view model's searchBean field, and the observer of that field reacts to the selection.
 */
package com.velritra.run.intelligence.model.control_map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemControlSearchSearchBinding;
import com.velritra.run.intelligence.model.control_map.bean.ControlSearchSearchBean;
import com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControlSearchSearchAdapter extends RecyclerView.Adapter<ControlSearchSearchAdapter.CommonHolder> {
    
    protected Context mContext;
    protected List<ControlSearchSearchBean> mBeans;
    protected ControlSearchViewModel viewModel;

    public ControlSearchSearchAdapter(Context context, ControlSearchViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * The old list is emptied in place before the new one takes its place, so any other holder of
     * that list sees it empty afterwards. notifyDataSetChanged then rebinds every row instead of
     * animating single changes.
     */
    public void setBeans(List<ControlSearchSearchBean> beans){
        if (mBeans != null){
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemControlSearchSearchBinding binding = ItemControlSearchSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemControlSearchSearchBinding)holder.mBinding).setBean(mBeans.get(position));

        ((ItemControlSearchSearchBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the bean up from mBeans at the click, so it is read from whichever list is
                // held when the row is tapped.
                viewModel.searchBean.set(mBeans.get(position));
            }
        });

        // Applies the new bean to the views now rather than on the next frame, so a recycled row
        // does not briefly show its previous bean.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Renders no rows until the first setBeans, and again after setBeans(null).
        return  mBeans == null ? 0 : mBeans.size();
    }

    private Set<Integer> set = new HashSet<>();

    /**
     * Keeps the binding as the generic type; the cast in onBindViewHolder holds because
     * onCreateViewHolder creates only ItemControlSearchSearchBinding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
    
}
