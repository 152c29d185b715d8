/*
 * Shows service renewal packages as SimPackageBean.Data rows through
 * ItemSmartServiceRenewalBinding and reports a tapped package to SmartServiceRenewalViewModel. A
 * click on a row's clRecommend view stores that row's bean in viewModel.flowBean and then sets
 * viewModel.flowEvent. setBeans only swaps the list reference, so the caller must trigger the
 * redraw.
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
import com.velritra.run.intelligence.databinding.ItemSmartServiceRenewalBinding;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel;

import java.util.List;

public class SmartServiceRenewalAdapter extends RecyclerView.Adapter<SmartServiceRenewalAdapter.CommonHolder> {

	protected Context mContext;
	protected List<SimPackageBean.Data> mBeans;
	protected SmartServiceRenewalViewModel viewModel;

	public SmartServiceRenewalAdapter(Context context, SmartServiceRenewalViewModel viewModel) {
		this.mContext = context;
		this.viewModel = viewModel;
	}

	@NonNull
	@Override
	public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The parent supplies layout parameters only; attachToRoot is false because RecyclerView
		// attaches rows itself.
		ItemSmartServiceRenewalBinding binding = ItemSmartServiceRenewalBinding.inflate(LayoutInflater.from(parent.getContext()),
				parent, false);
		return new CommonHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
		((ItemSmartServiceRenewalBinding) holder.mBinding).setDataBean(mBeans.get(position));
		((ItemSmartServiceRenewalBinding) holder.mBinding).clRecommend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The package is stored before flowEvent is set, so a reader reacting to the event
				// finds it.
				viewModel.flowBean.set(mBeans.get(position));
				viewModel.flowEvent.set(new Event<>(""));
			}
		});
		// Applies the bound package to the views immediately, so a recycled row does not show
		// stale data.
		holder.mBinding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		// Treats a missing list as empty instead of failing.
		return mBeans == null ? 0 : mBeans.size();
	}

	class CommonHolder extends RecyclerView.ViewHolder {

		private ViewDataBinding mBinding;

		public CommonHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}
	}

	/**
	 * Holds the given list by reference and does not notify the RecyclerView.
	 */
	public void setBeans(List<SimPackageBean.Data> listBeans) {
		mBeans = listBeans;
	}

}
