/*
 * Shows a single-choice list of QgjSoundEffectSetChangeBean rows, where a tap selects a row and a
 * second tap on the selected row deselects it. The selection is kept in the adapter as a position
 * and a selected flag, not read from the beans, and onBindViewHolder shows the tick icon only for
 * that position while the flag is set. After each tap, the tapped bean gets the new check state
 * and is stored in the view model's changeBean before a fresh changeEvent fires, so observers of
 * the event can read the bean.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectChangeBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.List;

/**
 *  单选列表项 Adapter，再次点击已选中项则取消选中
 */

public class BbSoundEffectSetChangeAdapter extends RecyclerView.Adapter<BbSoundEffectSetChangeAdapter.CommonHolder>{
    protected Context mContext;
    protected List<QgjSoundEffectSetChangeBean> mBeans;
    protected BbSoundEffectSetViewModel viewModel;

    /**
     * True while the row at mPosition is selected; starts false.
     */
    private boolean isClick = false;
    /**
     * -1 means nothing has been tapped yet, which matches no real row.
     */
    private int mPosition = -1;

    public BbSoundEffectSetChangeAdapter(Context context, BbSoundEffectSetViewModel viewModel){
        this.mContext = context;
        this.viewModel = viewModel;
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public void setBeans(List<QgjSoundEffectSetChangeBean> Beans) {
        if (mBeans != null) {
            this.mBeans.clear();
        }
        this.mBeans = Beans;
        notifyDataSetChanged();
    }
    /**
     * The bean's index must be a valid row here; only that row is redrawn.
     */
    public void setBean(QgjSoundEffectSetChangeBean Bean) {
        mBeans.set(Bean.getIndex(), Bean);
        notifyItemChanged(Bean.getIndex());
    }
    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQgjSoundEffectChangeBinding itemBinding  = ItemQgjSoundEffectChangeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        CommonHolder myHolder = new CommonHolder(itemBinding);
        // The listener is attached once per holder at creation, so on each tap it reads the
        // holder's current adapter position rather than a position fixed at bind time.
        itemBinding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // NO_POSITION occurs while a row is being removed or the data is being reset; such
                // taps are dropped.
                if (myHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // Trace: a first tap on row 2 sets position 2, selected; a second tap on row 2
                // finds the same position and sets it unselected; a tap on row 4 then sets
                // position 4, selected.
                if (isClick==false){
                    setmPosition(myHolder.getBindingAdapterPosition(),true);
                }else {
                    setmPosition(myHolder.getBindingAdapterPosition(),getPosition()==myHolder.getBindingAdapterPosition()?false:true);
                }

                LogUtil.i("velritra_sound_set","---------------------------------   第几条: "+myHolder.getBindingAdapterPosition());
                LogUtil.i("velritra_sound_set","---------------------------------   是否选中: "+isClick());

                // Only the tapped bean's check flag is written; the bean of any row selected
                // before keeps the check value it had.
                QgjSoundEffectSetChangeBean bean = mBeans.get(myHolder.getBindingAdapterPosition());
                bean.setCheck(isClick());

                // changeBean is set before changeEvent so the bean is already in place when the
                // event notifies.
                viewModel.changeBean.set(bean);
                viewModel.changeEvent.set(new Event<>(""));

                // Redraws every row so the tick leaves the old row as well as appearing on the new
                // one.
                notifyDataSetChanged();
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemQgjSoundEffectChangeBinding) holder.mBinding).setBean(mBeans.get(position));
        QgjSoundEffectSetChangeBean bean = mBeans.get(position);
        // Only the row at mPosition with the flag set shows the tick; the other two branches both
        // hide it, so a deselected row looks like any other row.
        if (getPosition()==(position) && isClick==true) {
            ((ItemQgjSoundEffectChangeBinding) holder.mBinding).ivSelect.setVisibility(View.VISIBLE);
        }else if (getPosition()==(position) && isClick==false){
            ((ItemQgjSoundEffectChangeBinding) holder.mBinding).ivSelect.setVisibility(View.GONE);
        }else {
            ((ItemQgjSoundEffectChangeBinding) holder.mBinding).ivSelect.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }


    public int getPosition() {
        return mPosition;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * Position and flag are written together here, the only place either changes.
     */
    public void setmPosition(int mPosition,boolean isClick) {
        this.mPosition = mPosition;
        this.isClick = isClick;
    }
}
