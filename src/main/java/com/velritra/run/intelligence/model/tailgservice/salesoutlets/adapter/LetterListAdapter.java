/*
 * Shows the index letters as buttons and turns a tap into the tapped letter, posted to
 * CityListViewModel.clickLetterItemEvent so the view model can react to the chosen letter.
 * setBeans replaces the list and redraws all rows. A null list shows no rows.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemCityListLetterBinding;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.LetterBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel;

import java.util.List;

public class LetterListAdapter extends RecyclerView.Adapter<LetterListAdapter.CommonHolder> {
    protected Context mContext;
    protected List<LetterBean> mBeans;
    protected CityListViewModel viewModel;

    public LetterListAdapter(Context context, CityListViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<LetterBean> datas) {
        mBeans = datas;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCityListLetterBinding binding = ItemCityListLetterBinding.inflate(LayoutInflater.from(parent.getContext()
        ), parent, false);
        return new CommonHolder(binding);
    }

    /**
     * Binds the LetterBean to the row and sets a fresh click listener on each bind, replacing the
     * listener from the row's earlier use.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ItemCityListLetterBinding binding = (ItemCityListLetterBinding) holder.mBinding;
        LetterBean bean = mBeans.get(position);
        binding.setBean(bean);
        binding.btnLetter.setOnClickListener(new View.OnClickListener() {
            // Logs the position and the letter, then reads the letter from the current list at the
            // bound position and wraps it in an Event. The list must still hold that position when
            // the tap happens.
            @Override
            public void onClick(View v) {
                LogUtils.d("LetterListAdapter------>触发了字母点击事件----》position--->" + position);
                String letter = mBeans.get(position).getLetter();
                LogUtils.d("LetterListAdapter------>触发了字母点击事件----》" + letter);
                viewModel.clickLetterItemEvent.set(new Event<String>(letter));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return null == mBeans ? 0 : mBeans.size();
    }

    /**
     * Holds the generic binding, which is cast back to ItemCityListLetterBinding when a row is
     * bound.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
