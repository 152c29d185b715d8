/*
 * Shows a single-choice list of QgjSoundEffectSetChangeBean rows in which at most one row shows
 * its select mark. Two fields shared by all rows hold the choice: mPosition is the last tapped row
 * and isClick says whether that row is selected. A tap updates them, stores the new check state on
 * the tapped bean, and publishes that bean through changeBean followed by changeEvent. The whole
 * list is then redrawn so onBindViewHolder can move the mark.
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
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectChangeBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.List;

public class QgjSoundEffectSetChangeAdapter extends RecyclerView.Adapter<QgjSoundEffectSetChangeAdapter.CommonHolder> {
	protected Context mContext;
	protected List<QgjSoundEffectSetChangeBean> mBeans;
	protected QgjSoundEffectSetViewModel viewModel;
	/**
	 * False means no row is selected, even when mPosition still points at a row.
	 */
	private boolean isClick = false;
	/**
	 * -1 means no row has been tapped yet, and it never matches a real position.
	 */
	private int mPosition = -1;

	public QgjSoundEffectSetChangeAdapter(Context context, QgjSoundEffectSetViewModel viewModel) {
		this.mContext = context;
		this.viewModel = viewModel;
	}

	/**
	 * Empties the previous list in place, takes the new one and redraws all rows; the selection
	 * fields are kept as they are.
	 */
	public void setBeans(List<QgjSoundEffectSetChangeBean> beans) {
		if (mBeans != null) {
			mBeans.clear();
		}
		mBeans = beans;
		notifyDataSetChanged();
	}

	/**
	 * Expects bean.getIndex() to be inside the current list, because the index is used without a
	 * check.
	 */
	public void setBean(QgjSoundEffectSetChangeBean bean) {
		mBeans.set(bean.getIndex(), bean);
		notifyItemChanged(bean.getIndex());
	}

	@NonNull
	@Override
	public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemQgjSoundEffectChangeBinding binding = ItemQgjSoundEffectChangeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		CommonHolder myHolder = new CommonHolder(binding);
		// Set once per holder; the position is read when the tap happens, so the listener stays
		// correct after the holder is reused for another row.
		binding.clContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A holder whose row is being removed or is not yet laid out reports NO_POSITION,
				// and the tap is ignored.
				if (myHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
					return;
				}
				// Clicking the already selected item again toggles it off
				if (!isClick) {
					// With nothing selected, any tap selects that row.
					setmPosition(myHolder.getBindingAdapterPosition(), true);
				} else {
					// Example: row 2 is selected; tapping row 2 leaves mPosition at 2 with isClick
					// false, while tapping row 4 makes mPosition 4 with isClick true.
					setmPosition(myHolder.getBindingAdapterPosition(), !(getPosition() == myHolder.getBindingAdapterPosition()));
				}
				LogUtil.i("velritra_sound_set", "---------------------------------   第几条: " + myHolder.getBindingAdapterPosition());
				LogUtil.i("velritra_sound_set", "---------------------------------   是否选中: " + isClick());
				// The bean is fetched after the selection fields are updated, so the check state
				// written to it matches the new choice.
				QgjSoundEffectSetChangeBean bean = mBeans.get(myHolder.getBindingAdapterPosition());
				bean.setCheck(isClick());

				// changeBean is set before changeEvent, so anything reacting to the event already
				// finds the new bean.
				viewModel.changeBean.set(bean);
				viewModel.changeEvent.set(new Event<>(""));
				// A full redraw is needed because the row that was selected before must lose its
				// mark too.
				notifyDataSetChanged();
			}
		});
		return myHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
		((ItemQgjSoundEffectChangeBinding) holder.mBinding).setBean(mBeans.get(position));
		QgjSoundEffectSetChangeBean bean = mBeans.get(position);
		// Only the stored row shows the mark, and only while isClick is true; in every other case
		// the mark is hidden.
		if(getPosition()==position&&isClick){
			((ItemQgjSoundEffectChangeBinding) holder.mBinding).ivSelect.setVisibility(View.VISIBLE);
		}else if(getPosition()==position&&!isClick){
			((ItemQgjSoundEffectChangeBinding) holder.mBinding).ivSelect.setVisibility(View.GONE);
		}else{
			((ItemQgjSoundEffectChangeBinding) holder.mBinding).ivSelect.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return mBeans == null ? 0 : mBeans.size();
	}

	class CommonHolder extends RecyclerView.ViewHolder {
		private ViewDataBinding mBinding;

		public CommonHolder(@NonNull ViewDataBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}
	}

	/**
	 * Returns the last tapped row, or -1 before any tap.
	 */
	public int getPosition() {
		return mPosition;
	}

	public boolean isClick() {
		return isClick;
	}

	/**
	 * Sets the row and its selected flag together so the two never disagree.
	 */
	public void setmPosition(int position, boolean isCli) {
		mPosition = position;
		isClick = isCli;
	}
}
