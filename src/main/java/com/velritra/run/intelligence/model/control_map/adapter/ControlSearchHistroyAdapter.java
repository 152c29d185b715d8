/*
 * Shows saved search addresses in a RecyclerView, one ItemControlSearchAddressBinding row per
 * ControlSearchAddressBean. The owner replaces the whole list through setBeans, which redraws
 * every row. Tapping a row's delete icon removes nothing here. It writes the row position to the
 * shared view model's deleteEvent, and the observer of that field deletes the entry and calls
 * setBeans with the new list.
 */
package com.velritra.run.intelligence.model.control_map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemControlSearchAddressBinding;
import com.velritra.run.intelligence.model.control_map.bean.ControlSearchAddressBean;
import com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControlSearchHistroyAdapter extends RecyclerView.Adapter<ControlSearchHistroyAdapter.CommonHolder> {
    
    protected Context mContext;
    protected List<ControlSearchAddressBean> mBeans;
    protected ControlSearchViewModel viewModel;

    public ControlSearchHistroyAdapter(Context context, ControlSearchViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * The old list is emptied in place before the new one takes its place, so any other holder of
     * that list sees it empty afterwards. notifyDataSetChanged then rebinds every row instead of
     * animating single changes.
     */
    public void setBeans(List<ControlSearchAddressBean> beans){
        if (mBeans != null){
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemControlSearchAddressBinding binding = ItemControlSearchAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemControlSearchAddressBinding)holder.mBinding).setBean(mBeans.get(position));

        ((ItemControlSearchAddressBinding)holder.mBinding).ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the zero-based row index: tapping the third row's icon sets deleteEvent to
                // 2.
                viewModel.deleteEvent.set(position);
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
     * onCreateViewHolder creates only ItemControlSearchAddressBinding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
    
}
