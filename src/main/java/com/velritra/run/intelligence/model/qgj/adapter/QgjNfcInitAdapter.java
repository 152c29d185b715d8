/*
 * Shows a list of PreKeysData entries with the ItemQgjNfcInitBinding row layout and reports taps
 * through the shared QgjNfcListViewModel. Data arrives through setBeans, which replaces the
 * current list and redraws every row. A click on a row's content area writes that row's adapter
 * position into the view model's factoryCardEvent, leaving the reaction to whatever observes that
 * field.
 */
package com.velritra.run.intelligence.model.qgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjNfcInitBinding;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;

import java.util.ArrayList;
import java.util.List;

public class QgjNfcInitAdapter extends RecyclerView.Adapter<QgjNfcInitAdapter.CommonHolder> {
    private Context mContext;
    private QgjNfcListViewModel viewModel;
    private List<NFCByQgjBean.ContentData.PreKeysData> mBeans = new ArrayList<>();

    public QgjNfcInitAdapter(Context context, QgjNfcListViewModel viewModel) {
        this.mContext = context;
        this.viewModel=viewModel;
    }

    /**
     * When a different list is passed, the old list is emptied in place before the field points at
     * the new one. Passing the same list again skips the clear, which would otherwise empty the
     * very data just handed in. A null list yields zero rows through getItemCount.
     */
    public void setBeans(List<NFCByQgjBean.ContentData.PreKeysData> beans) {
        if (mBeans!=null && mBeans!=beans){
            mBeans.clear();
        }
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQgjNfcInitBinding mBinding = ItemQgjNfcInitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    /**
     * The position used in the click event is the one captured when this row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemQgjNfcInitBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemQgjNfcInitBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.factoryCardEvent.set(new Event<>(position));
            }
        });
        // Forces the binding to apply now rather than on the next frame, so recycled rows show the
        // new item at once.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }


    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
