/*
 * Shows the user's vehicles as a selectable list and reports taps back to BindCarViewModel. Each
 * row binds one UserCarExternalBean. A tap on the row or on its select icon writes the row's
 * position into the view model's clickItem field. The adapter never changes selection itself; it
 * only draws each row from the bean's isCheck flag.
 */
package com.velritra.run.intelligence.model.bind_car_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemBleChooseBinding;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarViewModel;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CommonHolder> {

    protected Context mContext;
    /**
     * Set by setBeans; until then it is null, getItemCount reports zero and no row is bound.
     */
    protected List<UserCarExternalBean> mBeans;

    protected BindCarViewModel viewModel;

    public CarListAdapter(Context context,BindCarViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBleChooseBinding binding = ItemBleChooseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ItemBleChooseBinding mBinding = (ItemBleChooseBinding) holder.mBinding;
        mBinding.setBean(mBeans.get(position));
        mBinding.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, and both listeners
                // report the same value.
                viewModel.clickItem.set(position);
            }
        });

        mBinding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.clickItem.set(position);
            }
        });

        // Both branches set the icon and the background, because a recycled holder would otherwise
        // keep a previous row's highlight. For example, a row that was checked and is rebound
        // unchecked gets its border cleared.
        if (mBeans.get(position).isCheck()){
            mBinding.ivSelect.setImageResource(R.mipmap.ic_select_red_point);
            mBinding.clItem.setBackground(mContext.getDrawable(R.drawable.bg_dash_storke));
        }else {
            mBinding.ivSelect.setImageResource(R.mipmap.circular);
            mBinding.clItem.setBackground(null);
        }

        // Applies the bean binding immediately rather than on the next frame, so a recycled row
        // never briefly shows the old bean.
        holder.mBinding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Stores the list reference without notifying RecyclerView, so callers must trigger a refresh
     * afterwards for the change to appear.
     */
    public void setBeans(List<UserCarExternalBean> beans) {
        mBeans = beans;
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
