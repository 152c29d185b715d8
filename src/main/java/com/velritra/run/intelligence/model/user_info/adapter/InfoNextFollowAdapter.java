/*
 * Lists DictBean items with a cbFollow check box per row. It records checked row positions in one
 * set that all rows share. Each check change adds or removes the position, then wraps the set in a
 * new Event. That Event goes to the followSelectEvent of the PerfectInfoNextViewModel. setBeans
 * swaps the list without calling notifyDataSetChanged, so the list must be in place before the
 * rows are bound, or the caller must refresh them.
 */
package com.velritra.run.intelligence.model.user_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemInfoMoreFollowBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InfoNextFollowAdapter extends RecyclerView.Adapter<InfoNextFollowAdapter.CommonHolder> {

    protected List<DictBean> mBeans;
    protected Context mContext;
    protected PerfectInfoNextViewModel viewModel;
    /**
     * Stores positions: checking rows 1 and 3 gives {1, 3}, and unchecking 1 then leaves {3}.
     * Adding a position twice has no extra effect.
     */
    private Set<Integer> set = new HashSet<>();

    public InfoNextFollowAdapter(Context context, PerfectInfoNextViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoMoreFollowBinding binding = ItemInfoMoreFollowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemInfoMoreFollowBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemInfoMoreFollowBinding) holder.mBinding).cbFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    set.add(position);
                } else {
                    set.remove(position);
                }
                // A new Event is built for every change, whether it was a check or an uncheck, and
                // it carries the adapter's set.
                viewModel.followSelectEvent.set(new Event<>(set));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public void setBeans(List<DictBean> mBeans) {
        // The list is stored only; rows are not redrawn here.
        this.mBeans = mBeans;
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
