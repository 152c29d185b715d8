/*
 * Shows UserCarBean rows using the ItemMyGarageRevisionBinding layout, each bound to the shared
 * MyGarageRevisionViewModel. setViewBeans replaces the whole list and setViewBeanPosition swaps
 * one entry, and both redraw every row. Each row reports two kinds of tap through the view model.
 * A tap on clContent sets userCarChangeBeanEvent and a tap on tvChangeName sets
 * changeNameCarChangeBeanEvent, each with a new Event wrapping that row's bean.
 */
package com.velritra.run.intelligence.model.mine_my_garage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemMyGarageRevisionBinding;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGarageRevisionAdapter extends RecyclerView.Adapter<MyGarageRevisionAdapter.CommonHolder> {

    /**
     * Holds copies of the references passed to setViewBeans; setViewBeanPosition edits this list
     * in place.
     */
    private List<UserCarBean> mBeans = new ArrayList<>();
    private Context context;
    private MyGarageRevisionViewModel viewModel;
    public MyGarageRevisionAdapter(Context context, MyGarageRevisionViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;

    }

    public void setViewBeans(List<UserCarBean> userCarBeanList) {
        // Clears first, so a null argument makes addAll throw after the old rows are already gone.
        mBeans.clear();
        mBeans.addAll(userCarBeanList);
        notifyDataSetChanged();
    }

    public void setViewBeanPosition(UserCarBean userCarBean, Integer position) {
        LogUtil.i("zxug", "--------------------------------- setViewBeanPosition "+
                " position:"+position);
        // position must be a current index: a null Integer throws on unboxing and anything outside
        // 0..size-1 throws IndexOutOfBoundsException. With three rows, position 2 replaces the
        // last one, and the size never changes here.
        mBeans.set(position, userCarBean);
        // Every row is rebound, not only the replaced one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyGarageRevisionBinding binding;
        binding = ItemMyGarageRevisionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemMyGarageRevisionBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemMyGarageRevisionBinding) holder.mBinding).setViewModel(viewModel);
        ((ItemMyGarageRevisionBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean at the position captured at bind time.
                viewModel.userCarChangeBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });

        ((ItemMyGarageRevisionBinding) holder.mBinding).tvChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a separate event field from the row tap, so the two actions reach the view
                // model on different fields.
                viewModel.changeNameCarChangeBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });


        // Applies the bean and view model immediately, so a recycled row does not briefly show its
        // previous bean.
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
