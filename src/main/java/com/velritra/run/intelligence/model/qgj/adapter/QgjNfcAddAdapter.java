/*
 * Shows a list of UserKeysData entries with the ItemQgjNfcAddBinding row layout and reports taps
 * back through the shared QgjNfcListViewModel. The caller supplies rows through setBeans, which
 * swaps in the list and redraws every row. Each bound row then writes its adapter position into
 * the view model's addCardEvent when its content area is clicked, so the screen observing that
 * field decides what to do with the chosen entry.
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
import com.velritra.run.intelligence.databinding.ItemQgjNfcAddBinding;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;

import java.util.ArrayList;
import java.util.List;

public class QgjNfcAddAdapter extends RecyclerView.Adapter<QgjNfcAddAdapter.CommonHolder> {
    private Context mContext;
    private QgjNfcListViewModel viewModel;
    private List<NFCByQgjBean.ContentData.UserKeysData> mBeans = new ArrayList<>();

    public QgjNfcAddAdapter(Context context, QgjNfcListViewModel viewModel) {
        this.mContext = context;
        this.viewModel=viewModel;
    }

    /**
     * Keeps the caller's list reference rather than a copy and refreshes all rows; a null list
     * gives zero rows through getItemCount.
     */
    public void setBeans(List<NFCByQgjBean.ContentData.UserKeysData> beans) {
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQgjNfcAddBinding mBinding = ItemQgjNfcAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    /**
     * The click listener captures the position at bind time, so a tap reports the index the row
     * had when it was last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemQgjNfcAddBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemQgjNfcAddBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.addCardEvent.set(new Event<>(position));
            }
        });
        // Applies the bound data immediately instead of on the next frame, so a recycled row never
        // briefly shows the previous item's values.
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
