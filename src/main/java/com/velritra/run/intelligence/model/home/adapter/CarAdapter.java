/*
 * Feeds a RecyclerView with one ItemControlUnbindCarBinding row per string held in mBeans.
 * setViewBeans replaces the list contents and redraws every row. The strings themselves are never
 * bound, so every row looks the same and only the number of rows depends on the data.
 */
package com.velritra.run.intelligence.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemControlUnbindCarBinding;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.CommonHolder> {
    private Context context;
    /**
     * The list object is created once and refilled in place by setViewBeans, so the adapter holds
     * its own list of references rather than the caller's list.
     */
    private List<String> mBeans = new ArrayList<>();

    public CarAdapter(Context context) {
        this.context = context;
    }

    public void setViewBeans(List<String> viewBeans) {
        // The list is cleared before addAll runs, so a null argument leaves the adapter empty
        // before addAll throws.
        mBeans.clear();
        mBeans.addAll(viewBeans);
        // A full refresh is used because no per-item differences are computed after the list is
        // replaced.
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemControlUnbindCarBinding mBinding = ItemControlUnbindCarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder commonHolder = new CommonHolder(mBinding);
        return commonHolder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // Runs any pending binding expressions now, not on the next frame, so the row is complete
        // before it is drawn.
        holder.mBinding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
