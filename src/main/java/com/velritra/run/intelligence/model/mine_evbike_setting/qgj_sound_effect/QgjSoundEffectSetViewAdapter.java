/*
 * Binds a list of QgjSoundEffectViewBean rows and sends the tapped bean to the shared
 * QgjSoundEffectSetViewModel through setEvent. The list is replaced as a whole with setBeans or
 * one entry at a time with setBean, using the bean's own index. Each row takes its data from the
 * binding and gets one click listener on its content view.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectSetViewBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean;

import java.util.List;

public class QgjSoundEffectSetViewAdapter extends RecyclerView.Adapter<QgjSoundEffectSetViewAdapter.CommonHolder>{
	protected Context mContext;
	protected List<QgjSoundEffectViewBean> mBeans;
	protected QgjSoundEffectSetViewModel viewModel;
	public QgjSoundEffectSetViewAdapter(Context context, QgjSoundEffectSetViewModel viewModel){
		this.mContext = context;
		this.viewModel = viewModel;
	}
	/**
	 * The old list is emptied in place before the new one replaces it, and then every row is
	 * redrawn.
	 */
	public void setBeans(List<QgjSoundEffectViewBean> beans){
		if(mBeans!=null){
			mBeans.clear();
		}
		mBeans = beans;
		notifyDataSetChanged();
	}

	/**
	 * Expects bean.getIndex() to be inside the current list, because the index is used without a
	 * check; only that row is redrawn.
	 */
	public void setBean(QgjSoundEffectViewBean bean){
		mBeans.set(bean.getIndex(),bean);
		notifyItemChanged(bean.getIndex());
	}

	@NonNull
	@Override
	public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemQgjSoundEffectSetViewBinding binding = ItemQgjSoundEffectSetViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new CommonHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
		// Captured so the listener looks up the bean at this position when the tap happens.
		int idx = position;
		((ItemQgjSoundEffectSetViewBinding) holder.mBinding).setBean(mBeans.get(position));
		((ItemQgjSoundEffectSetViewBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new Event is set on every tap, so each tap notifies setEvent's observers even
				// when the same row is tapped twice.
				viewModel.setEvent.set(new Event<>(mBeans.get(idx)));
			}
		});
		// Applies the binding at once, so a reused row shows the new bean before it is drawn.
		holder.mBinding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows.
		return mBeans == null?0:mBeans.size();
	}

	class CommonHolder extends RecyclerView.ViewHolder{
		private ViewDataBinding mBinding;
		public CommonHolder(@NonNull ViewDataBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}
	}
}
