/*
 * Shows a list of UserCarBean rows in a RecyclerView using the ItemGarageCarBinding layout.
 * setViewBeans replaces the whole list and redraws it. onBindViewHolder gives each row its bean
 * and the shared GarageViewModel, and a tap on a row's clContent stores a new Event wrapping that
 * bean in the view model's userCarChangeBeanEvent.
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
import com.velritra.run.intelligence.databinding.ItemGarageCarBinding;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.GarageViewModel;

import java.util.ArrayList;
import java.util.List;

public class GarageAdapter extends RecyclerView.Adapter<GarageAdapter.CommonHolder> {

    /**
     * The adapter's own copy of the rows: setViewBeans copies references into it, so later changes
     * to the caller's list do not show until the next call.
     */
    private List<UserCarBean> mBeans = new ArrayList<>();
    private Context context;
    private GarageViewModel viewModel;

    public GarageAdapter(Context context, GarageViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;

    }

    public void setViewBeans(List<UserCarBean> userCarBeanList) {
        // Clears before adding, so a null argument makes addAll throw after the old rows are
        // already gone.
        mBeans.clear();
        mBeans.addAll(userCarBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGarageCarBinding binding;
        binding = ItemGarageCarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemGarageCarBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemGarageCarBinding) holder.mBinding).setViewModel(viewModel);

        ((ItemGarageCarBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean at the position captured when this row was bound, not the row's
                // current adapter position.
                viewModel.userCarChangeBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });

        // Applies the new bean and view model now rather than on the next frame, so a recycled row
        // does not briefly show its previous bean.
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
