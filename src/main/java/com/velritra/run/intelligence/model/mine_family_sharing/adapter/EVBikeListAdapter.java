/*
 * Lists UserCarBean rows and reports which one the user taps. The adapter owns its list: a refresh
 * replaces its contents, load-more appends, and both redraw every row. A tap posts an
 * EVBikeListViewModel.Event with tag 1002 and the row's bean on EventBus instead of calling the
 * view model.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemMineFamilyEvbikeListBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.EVBikeListViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EVBikeListAdapter extends RecyclerView.Adapter<EVBikeListAdapter.CommonHolder> {

    private Context mContext;
    private List<UserCarBean> mBeans;
    private EVBikeListViewModel viewModel;

    public EVBikeListAdapter(Context context, EVBikeListViewModel viewModel) {
        this.mBeans = new ArrayList<>();
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not affect it. An empty list clears all rows.
     */
    public void setRefrashBeans(List<UserCarBean> beans) {
        mBeans.clear();
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so a page delivered twice is shown twice.
     * notifyDataSetChanged redraws all rows, not only the new range.
     */
    public void setLoadMoreBeans(List<UserCarBean> beans) {
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMineFamilyEvbikeListBinding binding = ItemMineFamilyEvbikeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemMineFamilyEvbikeListBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemMineFamilyEvbikeListBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced by the shared cl_content id rather than per row.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                    // The bean is read from the list at click time, using the position bound here.
                    EventBus.getDefault().post(new EVBikeListViewModel.Event(1002, mBeans.get(position)));
                }
            }
        });
        // Applies the new bean at once, so a recycled row does not briefly show the previous item.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
