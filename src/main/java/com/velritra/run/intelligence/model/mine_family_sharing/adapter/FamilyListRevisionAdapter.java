/*
 * Shows FamilyListBean rows and reports taps through the view model's itemClickEvent field instead
 * of EventBus. Unlike the other adapters, setBeans adopts the caller's list object rather than
 * copying it. addBeans later appends into that same caller-owned list, and every change redraws
 * all rows.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemMineFamilyListRevisionBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel;

import java.util.ArrayList;
import java.util.List;

public class FamilyListRevisionAdapter extends RecyclerView.Adapter<FamilyListRevisionAdapter.CommonHolder> {

    private Context mContext;
    private List<FamilyListBean> mBeans;
    private FamilyListRevisionViewModel viewModel;

    public FamilyListRevisionAdapter(Context context, FamilyListRevisionViewModel viewModel) {
        this.mBeans = new ArrayList<>();
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Clears the previously held list only when a different list is passed, then keeps a reference
     * to the new one. Passing the list already held just redraws. Example: holding list A and
     * passing B empties A, and any other holder of A sees that.
     */
    public void setBeans(List<FamilyListBean> mBeans) {
        if (this.mBeans != null && this.mBeans != mBeans) {
            this.mBeans.clear();
        }
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list setBeans last adopted, which changes the caller's object too.
     */
    public void addBeans(List<FamilyListBean> beans) {
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMineFamilyListRevisionBinding binding = ItemMineFamilyListRevisionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemMineFamilyListRevisionBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemMineFamilyListRevisionBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Event wrapper on each click makes the field change even when the same row
                // is tapped twice, because ObservableField notifies only when the stored reference
                // differs.
                viewModel.itemClickEvent.set(new Event<>(mBeans.get(position)));
            }
        });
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
