/*
 * Lists recharge packages as SimPackageBean.Data rows and keeps at most one of them selected,
 * reporting the choice to EVBikeRechargeViewModel. setBeans stores the list and redraws it. Each
 * row's clMuch click calls setSelectBeans with that row's position. That method toggles the row,
 * clears the others, and redraws. It then writes the selected index, or -1 when nothing is
 * selected, to viewModel.selectItemPosition before setting viewModel.selectItem. Selection state
 * lives on the beans themselves through getSelect and setSelect.
 */
package com.velritra.run.intelligence.model.control_evbike_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeRechargeFragmentBinding;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EVBikeRechargeAdapter extends RecyclerView.Adapter<EVBikeRechargeAdapter.CommonHolder> {

    protected Context mContext;
    protected List<SimPackageBean.Data> mBeans;
    protected EVBikeRechargeViewModel viewModel;

    public EVBikeRechargeAdapter(Context context, EVBikeRechargeViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<SimPackageBean.Data> listBeans) {
        mBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Tapping the selected row again deselects it. Example with three rows where row 1 is
     * selected: setSelectBeans(1) leaves all three unselected and reports -1; a following
     * setSelectBeans(2) selects only row 2 and reports 2. A position outside the list clears every
     * row and reports -1.
     */
    public void setSelectBeans(int position) {
        LogUtil.d("  ------------------setSelectBeans    position:" + position);
        // A null or empty list makes this return at once, and no selection event is raised.
        if (mBeans != null && mBeans.size() > 0) {
            List<SimPackageBean.Data> strings = new ArrayList<>();
            for (int i = 0; i < mBeans.size(); i++) {
                SimPackageBean.Data data = mBeans.get(i);
                if (i == position) {
                    if (data.getSelect()) {
                        data.setSelect(false);
                    } else {
                        data.setSelect(true);
                    }
                } else {
                    data.setSelect(false);
                }
                strings.add(data);
            }
            // The rebuilt list holds the same bean objects in the same order; clearing and
            // refilling changes the caller's list in place, since mBeans is that list.
            mBeans.clear();
            mBeans.addAll(strings);
            notifyDataSetChanged();
            // After the first loop at most one bean is selected, so the first match is the only
            // one.
            for (int i = 0; i < mBeans.size(); i++) {
                if (mBeans.get(i).getSelect()) {
                    // The index is set before selectItem, so code reacting to selectItem finds the
                    // current position.
                    viewModel.selectItemPosition.set(i);
                    viewModel.selectItem.set(new Event<>(""));
                    return;
                }
            }
            viewModel.selectItemPosition.set(-1);
            viewModel.selectItem.set(new Event<>(""));
        }
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEvbikeRechargeFragmentBinding binding = ItemEvbikeRechargeFragmentBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    /**
     * Binds both the bean and the view model into the row, so the layout's bindings can use
     * either.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemEvbikeRechargeFragmentBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemEvbikeRechargeFragmentBinding) holder.mBinding).setViewModel(viewModel);
        ((ItemEvbikeRechargeFragmentBinding) holder.mBinding).clMuch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectBeans(position);
            }
        });
        // Runs the bindings now so the row reflects the bean's current selection flag before it is
        // drawn.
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
