/*
 * Shows feedback-type choices from dictionary entries on the immediate-feedback screen. A tap
 * copies the chosen entry's value and label into the FeedBackBean held by the view model's
 * feedBackBeanField. Each row is bound to its DictBean and to the view model through data binding.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.databinding.ItemFeedBackTypeBtnBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel;

import java.util.List;

public class FeedBackTypeBtnListAdapter extends RecyclerView.Adapter<FeedBackTypeBtnListAdapter.CommonHolder> {

    protected Context mContext;
    protected List<DictBean> mBeans;
    protected ImmediatelyFeedBackViewModel viewModel;

    public FeedBackTypeBtnListAdapter(Context context, ImmediatelyFeedBackViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Only stores the reference and requests no redraw, so the caller must notify the adapter or
     * set the list before it is attached.
     */
    public void setBeans(List<DictBean> list) {
        this.mBeans = list;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeedBackTypeBtnBinding binding = ItemFeedBackTypeBtnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        DictBean itemBean = mBeans.get(position);
        ((ItemFeedBackTypeBtnBinding) holder.mBinding).setBean(itemBean);
        ((ItemFeedBackTypeBtnBinding) holder.mBinding).setViewModel(viewModel);
        ((ItemFeedBackTypeBtnBinding) holder.mBinding).btnFeedBackType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("FeedBackTypeBtnListAdapter---list-----item点击事件触发了---position" + position);
                DictBean dictBean = mBeans.get(position);
                // The bean in feedBackBeanField must be non-null. It is changed in place rather
                // than set back into the field.
                FeedBackBean feedBackBean = viewModel.feedBackBeanField.get();
                feedBackBean.setFeedbackType(dictBean.getValue());
                feedBackBean.setFeedbackTypeNm(dictBean.getLabel());

            }
        });
        // Pushes pending binding values to the views now, so the row is drawn with its label on
        // first layout.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before setBeans has supplied a list.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Holds the binding as ViewDataBinding; bind time casts it to the button row's binding class.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
