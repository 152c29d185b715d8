/*
 * Shows FamilyListBean rows and reports which one the user taps. The adapter copies items into its
 * own list: a refresh replaces them, load-more appends, and both redraw all rows. A tap first
 * stores the chosen bean in the view model's shareBean. It then posts a FamilyListViewModel.Event
 * with tag 1001 and no payload.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemMineFamilyListBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.CommonHolder> {

    private Context mContext;
    private List<FamilyListBean> mBeans;
    private Set<Integer> set = new HashSet<>();
    private FamilyListViewModel viewModel;

    public FamilyListAdapter(Context context, FamilyListViewModel viewModel) {
        this.mBeans = new ArrayList<>();
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Copies items into the adapter's own list, so the caller's list can change afterwards without
     * affecting the rows. An empty list empties the view.
     */
    public void setRefrashBeans(List<FamilyListBean> beans) {
        mBeans.clear();
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates and redraws every row.
     */
    public void setLoadMoreBeans(List<FamilyListBean> beans) {
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMineFamilyListBinding binding = ItemMineFamilyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        FamilyListBean bean = mBeans.get(position);
        ((ItemMineFamilyListBinding) holder.mBinding).setBean(bean);
        ((ItemMineFamilyListBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareBean is set before the event is posted. The event carries null, so handlers
                // must read the selection from the view model.
                viewModel.shareBean.set(mBeans.get(position));
                EventBus.getDefault().post(new FamilyListViewModel.Event(1001, null));
            }
        });
        // Binds immediately, so a recycled row never shows its old bean.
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
