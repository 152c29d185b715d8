/*
 * Binds a list of QgjSoundEffectSetBean rows, each with an animated play icon, and turns play and
 * delete taps into events on the shared QgjSoundEffectSetViewModel. Rows are replaced either as a
 * whole list through setBeans or one at a time through setBean, keyed by the bean's own index.
 * Taps carry the bean found at the row's bound position when the tap happens, through playEvent or
 * deleteEvent.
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
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectSetBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;

import java.util.List;

public class QgjSoundEffectSetAdapter extends RecyclerView.Adapter<QgjSoundEffectSetAdapter.CommonHolder>{
	/**
	 * Stored but not read by any code in this class.
	 */
	protected Context mContext;
	protected List<QgjSoundEffectSetBean> mBeans;
	protected QgjSoundEffectSetViewModel viewModel;
	public QgjSoundEffectSetAdapter(Context context, QgjSoundEffectSetViewModel viewModel){
		this.mContext = context;
		this.viewModel = viewModel;
	}
	/**
	 * The old list is emptied in place before the new one is taken, and then every row is redrawn.
	 */
	public void setBeans(List<QgjSoundEffectSetBean> beans){
		if(mBeans!=null){
			mBeans.clear();
		}
		mBeans = beans;
		notifyDataSetChanged();
	}

	/**
	 * Updates one row in place and redraws only that row.
	 */
	public void setBean(QgjSoundEffectSetBean bean){
		// Skips the update when no list is held yet or when the index is past the end: with 3
		// rows, index 3 is ignored, but index 2 replaces the last row.
		if(mBeans!=null&&mBeans.size()>bean.getIndex()){
			mBeans.set(bean.getIndex(),bean);
			notifyItemChanged(bean.getIndex());
		}
	}

	@NonNull
	@Override
	public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
		ItemQgjSoundEffectSetBinding binding = ItemQgjSoundEffectSetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new CommonHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
		// Captured so the click listeners below can look up the bean at this position when the tap
		// happens, not when the row was bound.
		int idx = position;
		((ItemQgjSoundEffectSetBinding) holder.mBinding).setBean(mBeans.get(position));
		((ItemQgjSoundEffectSetBinding) holder.mBinding).lavPlay.setImageAssetsFolder("soundplay");
		((ItemQgjSoundEffectSetBinding) holder.mBinding).lavPlay.setAnimation("soundplay/soundplay.json");
		((ItemQgjSoundEffectSetBinding) holder.mBinding).lavPlay.setSpeed(1f);
		((ItemQgjSoundEffectSetBinding) holder.mBinding).ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bean sent is whatever is stored at the captured position at the moment of
				// the tap.
				viewModel.deleteEvent.set(new Event<>(mBeans.get(idx)));
			}
		});

		((ItemQgjSoundEffectSetBinding) holder.mBinding).ivPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.playEvent.set(new Event<>(mBeans.get(idx)));
			}
		});
		// Applies the binding now rather than on the next frame, so a recycled row never shows the
		// previous bean's data.
		holder.mBinding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so nothing is bound before setBeans is called.
		return mBeans == null?0:mBeans.size();
	}

	/**
	 * Keeps the generic binding; the bind code casts it back to the item binding type.
	 */
	class CommonHolder extends RecyclerView.ViewHolder{
		private ViewDataBinding mBinding;
		public CommonHolder(@NonNull ViewDataBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}
	}
}
