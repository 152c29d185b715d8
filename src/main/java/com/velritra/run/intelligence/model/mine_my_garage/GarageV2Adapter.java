/*
 * RecyclerView adapter for the garage list. Each row binds a UserCarPageDataBean and the shared
 * GarageV2ViewModel, and taps on a row's views become fields or events on that view model. Rows
 * arrive through setRefreshBeans, which replaces the list, or setLoadMoreBeans, which appends to
 * it. Both also store total, the full count used to mark the final row. What happens after a tap
 * is left to whoever observes the view model fields.
 */
package com.velritra.run.intelligence.model.mine_my_garage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemGarageV2Binding;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:车库列表适配器
 */
public class GarageV2Adapter extends RecyclerView.Adapter<GarageV2Adapter.CommonHolder> {
    private Context context;
    private List<UserCarPageDataBean> mBeans = new ArrayList<>();
    /**
     * The full number of cars as given by the caller, not the number loaded. It must be non-null
     * before any row binds, because onBindViewHolder compares it with an int.
     */
    private Integer total;
    private GarageV2ViewModel viewModel;

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public GarageV2Adapter(Context context, GarageV2ViewModel v2ViewModel) {
        this.context = context;
        this.viewModel = v2ViewModel;
    }

    /**
     * Clears before adding, so a refresh drops earlier pages; notifyDataSetChanged then redraws
     * every row.
     */
    public void setRefreshBeans(List<UserCarPageDataBean> beans, Integer total) {
        this.total = total;
        mBeans.clear();
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so calling this twice with the same page shows those cars twice.
     */
    public void setLoadMoreBeans(List<UserCarPageDataBean> beans, Integer total) {
        this.total = total;
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGarageV2Binding binding = ItemGarageV2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {//通过这里的binding就可以操作xml中的控件
        UserCarPageDataBean bean = mBeans.get(position);
        // Example: with total 5 and all five loaded, position 4 gives 5 == 5 and that row is
        // marked end; with only 3 of 5 loaded, no row is marked. The flag is rewritten on every
        // bind because total can change between loads.
        if (position + 1 == total) {
            bean.setEnd(true);
        } else {
            bean.setEnd(false);
        }
        ((ItemGarageV2Binding) holder.mBinding).setBean(bean);
        ((ItemGarageV2Binding) holder.mBinding).setViewModel(viewModel);

        ((ItemGarageV2Binding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures the bind position and reads mBeans at click time, so it
                // acts on whatever bean sits at that index then.
                viewModel.userCarChangeBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        ((ItemGarageV2Binding) holder.mBinding).tvChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.changeNameCarChangeBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        ((ItemGarageV2Binding) holder.mBinding).tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Model types 1501, 1601 and 1701 are rewritten to 3 on the bean inside mBeans
                // before it is handed over, so that row keeps type 3 in later binds.
                if (mBeans.get(position) != null && mBeans.get(position).getModelType() != null) {
                    int type = mBeans.get(position).getModelType();//车图 车型id
                    if (type == 1501 || type == 1601 || type == 1701) {
                        mBeans.get(position).setModelType(3);
                    }
                }
                // userCarDelBean is set before the event fires, so an observer reacting to
                // userCarDelBeanEvent reads the bean just chosen.
                viewModel.userCarDelBean.set(mBeans.get(position));
                viewModel.userCarDelBeanEvent.set(new Event<>(""));
            }
        });
        ((ItemGarageV2Binding) holder.mBinding).tvFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.frameBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        holder.mBinding.executePendingBindings();//刷新层级依赖关系，有则刷新，无则不刷新
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }


}
