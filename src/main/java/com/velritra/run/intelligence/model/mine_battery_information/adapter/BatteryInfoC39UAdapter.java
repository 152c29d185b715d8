/*
 * RecyclerView adapter for display-only rows: each BmsBatteryInfoBean.DetailData is bound to an
 * ItemBatteryInfoC39uBinding with no click handling, and setBeans replaces the whole list and
 * redraws it.
 */
package com.velritra.run.intelligence.model.mine_battery_information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemBatteryInfoC39uBinding;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfoC39UAdapter extends RecyclerView.Adapter<BatteryInfoC39UAdapter.CommonHolder> {

    private Context mContext;
    private List<BmsBatteryInfoBean.DetailData> mBeans = new ArrayList<>();//电池列表
    private BatteryInfoC39ViewModel viewModel;

    public BatteryInfoC39UAdapter(Context context, BatteryInfoC39ViewModel viewModelf) {
        mContext = context;
        viewModel=viewModelf;
    }

    /**
     * Empties the previous list, unless it is the same list passed again, before swapping the reference. The new list is kept as passed, and
     * null gives zero rows.
     */
    public void setBeans(List<BmsBatteryInfoBean.DetailData> beans) {
        if (mBeans != null && mBeans != beans) {
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemBatteryInfoC39uBinding itemHomeMenuBinding = ItemBatteryInfoC39uBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CommonHolder(itemHomeMenuBinding);
    }

    /**
     * Binds the bean for this position and flushes the binding with executePendingBindings, so a
     * recycled row shows its new bean in the same layout pass rather than the previous one.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBatteryInfoC39uBinding) holder.mBinding).setBean(mBeans.get(position));

        holder.mBinding.executePendingBindings();
    }

    /**
     * A null list from setBeans counts as zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }


    /**
     * Keeps the binding as the generic ViewDataBinding, and onBindViewHolder casts it back to
     * ItemBatteryInfoC39uBinding. The cast holds because onCreateViewHolder is the only place this
     * adapter creates holders.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
