/*
 * Shows the SIM data packages as data-bound cells and keeps at most one of them selected. A tap on
 * a cell toggles that package's select flag, clears every other flag and redraws the list. It then
 * writes the selected index, or -1, into the shared view model and fires selectItem, which the
 * fragment uses to rebuild the price and button texts.
 */
package com.velritra.run.intelligence.model.control_evbike_info.service_recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemNetWorkRechargeFragmentBinding;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NetWorkRechargeAdapter extends RecyclerView.Adapter<NetWorkRechargeAdapter.CommonHolder> {

    protected Context mContext;
    /**
     * setBeans stores the caller's list without copying, so flag changes made here show up in any
     * other holder of that list.
     */
    protected List<SimPackageBean.Data> mBeans;

    protected  NetWorkRechargeViewModel viewModel;

    public NetWorkRechargeAdapter(Context context, NetWorkRechargeViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<SimPackageBean.Data> beans) {
        this.mBeans = beans;
        this.notifyDataSetChanged();
    }

    /**
     * Tapping the selected item again deselects it. For example, with items 0 to 2 and item 1
     * selected, position 1 leaves nothing selected and reports -1, while position 2 leaves only
     * item 2 selected.
     */
    public void setSelectBeans(int position){
        LogUtil.d("  ------------------setSelectBeans    position:"+position);
        if (mBeans != null && mBeans.size() > 0) {
            List<SimPackageBean.Data> tempList = new ArrayList<>();

            for (int i = 0; i < mBeans.size(); i++) {
                SimPackageBean.Data data = mBeans.get(i);
                if( i == position) {
                    if (data.getSelect()) {
                        data.setSelect(false);
                    }else {
                        data.setSelect(true);
                    }
                }else {
                    data.setSelect(false);
                }
                tempList.add(data);
            }

            // tempList holds the same objects in the same order, so clearing and re-adding keeps
            // the contents; the flags were already changed in place.
            mBeans.clear();
            mBeans.addAll(tempList);
            this.notifyDataSetChanged();

            for (int i = 0; i < mBeans.size(); i++) {
                SimPackageBean.Data data = mBeans.get(i);
                if( data.getSelect()) {
                    viewModel.selectItemPosition.set(i);
                    // A new Event object is set each time, so the field gets a different reference
                    // and notifies its callbacks even when the index is unchanged.
                    viewModel.selectItem.set(new Event<String>(""));
                    return;
                }
            }

            // This is reached only when the loop found no selected item, meaning the tap toggled
            // the item off.
            viewModel.selectItemPosition.set(-1);
            viewModel.selectItem.set(new Event<String>(""));
        }
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNetWorkRechargeFragmentBinding binding = ItemNetWorkRechargeFragmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        ((ItemNetWorkRechargeFragmentBinding)holder.mBinding).setBean(mBeans.get(position));
        ((ItemNetWorkRechargeFragmentBinding)holder.mBinding).setViewModel(viewModel);

        ((ItemNetWorkRechargeFragmentBinding)holder.mBinding).clMuch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the cell is bound, and every rebind installs a fresh
                // listener with the current index.
                setSelectBeans(position);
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
