/*
 * RecyclerView adapter that shows one data-bound row per BmsBatteryInfoBean.DetailData. Tapping a
 * row's update text posts that row's bean to the BatteryInfoC39ViewModel through its updateEvent.
 * The list arrives through setBeans, which replaces it wholesale and redraws every row.
 */
package com.velritra.run.intelligence.model.mine_battery_information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBatteryInfoC39Binding;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfoC39Adapter extends RecyclerView.Adapter<BatteryInfoC39Adapter.CommonHolder> {

    private Context mContext;
    private List<BmsBatteryInfoBean.DetailData> mBeans = new ArrayList<>();//电池列表
    private BatteryInfoC39ViewModel viewModel;

    public BatteryInfoC39Adapter(Context context, BatteryInfoC39ViewModel viewModelf) {
        mContext = context;
        viewModel=viewModelf;
    }

    /**
     * The previous list is cleared in place before the reference is swapped, so a caller still
     * holding it sees it emptied, even when the same list is passed again. A null list is accepted
     * and gives zero rows.
     */
    public void setBeans(List<BmsBatteryInfoBean.DetailData> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemBatteryInfoC39Binding itemHomeMenuBinding = ItemBatteryInfoC39Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CommonHolder(itemHomeMenuBinding);
    }

    /**
     * Binds the row's bean, then replaces the tap listener on tvUpdate so a click wraps the bean
     * at this position in a new Event. executePendingBindings applies the binding at once so a
     * recycled row never shows its old bean.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBatteryInfoC39Binding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemBatteryInfoC39Binding) holder.mBinding).tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewModel.updateEvent.set(new Event<BmsBatteryInfoBean.DetailData>(mBeans.get(position)));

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
            mBinding = binding;
        }
    }

}
