/*
 * Shows cities grouped under sort letters as an outer list of rows, each row holding a header
 * bound to a CityGroupBean and a nested grid of city buttons. setBeans supplies the groups, and
 * each bind builds a fresh inner adapter for that group's cities. A tap on a city hands its
 * CityBean to the shared CityListViewModel, which both adapters use as their only channel out of
 * the lists. The outer adapter also implements SectionIndexer, so a lookup by letter code finds
 * the first group whose sort letter starts with that letter.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemCityListBasicBinding;
import com.velritra.run.intelligence.databinding.ItemCityListBtnBinding;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityGroupBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel;
import com.velritra.run.intelligence.model.util.GroupListResult;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import java.util.List;

public class BasicCityListAdapter extends RecyclerView.Adapter<BasicCityListAdapter.CommonHolder> implements
        SectionIndexer {
    protected Context mContext;
    protected List<GroupListResult> mBeans;
    protected CityListViewModel viewModel;

    public BasicCityListAdapter(Context context, CityListViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Replaces the group list and redraws all rows. A null list shows nothing through
     * getItemCount, but getCount and getPositionForSection need a non-null list.
     */
    public void setBeans(List<GroupListResult> datas) {
        mBeans = datas;
        notifyDataSetChanged();
    }

    /**
     * Unlike getItemCount, this reads the list without a null check, so it fails before setBeans
     * has supplied data.
     */
    public int getCount() {
        return mBeans.size();
    }

    public GroupListResult getItem(int position) {
        return mBeans.get(position);
    }

    /**
     * Ids equal positions, so a row's id changes when groups are inserted or removed ahead of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each GroupListResult carries one CityBean whose sort letter names the group, plus the list
     * of cities in it, and the two are joined into a new CityGroupBean for the header.
     * executePendingBindings applies the data now instead of on the next frame, so the row is
     * measured with its contents.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ItemCityListBasicBinding binding = (ItemCityListBasicBinding) holder.mBinding;
        final GroupListResult groupListResult = mBeans.get(position);
        CityBean bean = (CityBean) groupListResult.getModelObject();
        List<CityBean> cityBeans = (List<CityBean>) groupListResult.getModelObjectList();
        CityGroupBean groupBean = new CityGroupBean();
        groupBean.setSortLetter(bean.getSortLetter());
        groupBean.setCityBeans(cityBeans);
        binding.setBean(groupBean);
        setupRecyclerView(binding, cityBeans);
        holder.mBinding.executePendingBindings();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCityListBasicBinding binding = ItemCityListBasicBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans groups in order and returns the first index whose sort letter, upper-cased, has the
     * character code sectionIndex. For example, a group sorted under "b" matches sectionIndex 66
     * ('B'). Returns -1 when no group matches, and an empty sort letter would throw on charAt(0).
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            GroupListResult result = mBeans.get(i);
            CityBean cityBean = (CityBean) result.getModelObject();
            String sortStr = cityBean.getSortLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the character code of the group's first sort letter as stored, so "C" gives 67. The
     * position must be within the list.
     */
    @Override
    public int getSectionForPosition(int position) {
        GroupListResult result = mBeans.get(position);
        CityBean bean = (CityBean) result.getModelObject();
        return bean.getSortLetter().charAt(0);
    }

    /**
     * Keeps the generic binding so onBindViewHolder can cast it back to the row's binding type.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Called on every bind, so the grid layout and a new inner adapter are set up each time a row
     * is reused. The inner setBeans does not notify, so the city list is given in the same call as
     * setAdapter.
     */
    public void setupRecyclerView(ItemCityListBasicBinding binding, List<CityBean> cityBeans) {
        RecyclerViewUtils.initClockInGridRecyclerView(mContext, binding.itemBasicRecycler, 0, R.color.transparent);
        MyItemBasicCityListAdapter itemAdapter = new MyItemBasicCityListAdapter(mContext, viewModel);
        binding.itemBasicRecycler.setAdapter(itemAdapter);
        itemAdapter.setBeans(cityBeans);
    }

    /**
     * Grid adapter for one group's cities. Its list is the same reference held by that group's
     * GroupListResult, not a copy.
     */
    class MyItemBasicCityListAdapter extends RecyclerView.Adapter<MyItemBasicCityListAdapter.CommonHolder> {
        protected Context mContext;
        protected List<CityBean> mBeans;
        protected CityListViewModel viewModel;

        public MyItemBasicCityListAdapter(Context context, CityListViewModel viewModel) {
            mContext = context;
            this.viewModel = viewModel;
        }

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemCityListBtnBinding binding = ItemCityListBtnBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new CommonHolder(binding);
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, final int position) {
            final ItemCityListBtnBinding binding = (ItemCityListBtnBinding) holder.mBinding;
            CityBean bean = mBeans.get(position);
            binding.setBean(bean);
            binding.btnCityNm.setOnClickListener(new View.OnClickListener() {
                // Reads the bean again by the position captured at bind time and posts it, wrapped
                // in an Event, to clickCityItemEvent.
                @Override
                public void onClick(View v) {
                    CityBean bean = mBeans.get(position);
                    viewModel.clickCityItemEvent.set(new Event<CityBean>(bean));
                }
            });
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mBeans == null ? 0 : mBeans.size();
        }

        public void setBeans(List<CityBean> mBeans) {
            this.mBeans = mBeans;
        }

        class CommonHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding mBinding;

            public CommonHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
