package com.velritra.run.intelligence.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemMinepeelBinding;
import com.cytefen.thinkride.sdk.data.SQTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the purchased theme row. mBeans is public and changed in place, and each change calls
 * notifyDataSetChanged.
 */
public class minePeelAdapter extends RecyclerView.Adapter<minePeelAdapter.CommonHolder> {

    public List<SQTheme> mBeans = new ArrayList<>();
    private Context context;
    private Integer total;

    public minePeelAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces the whole list for a refresh. beans must not be null, because ArrayList.addAll
     * throws on null.
     */
    public void setRefreshBeans(List<SQTheme> beans, Integer totalNum) {
        total = totalNum;
        mBeans.clear();
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }


    @Override
    public minePeelAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMinepeelBinding itemMinepeelBinding = ItemMinepeelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(itemMinepeelBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        final SQTheme item = mBeans.get(position);
        ((ItemMinepeelBinding) holder.mBinding).setBean(item);

        ((ItemMinepeelBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemListener must be called before a row can be tapped. The captured
                // position stays current because each list change rebinds every row.
                onItemListener.onClick(v, position);
            }
        });

        // Applies the bean right away so a recycled row never shows its previous theme.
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
            this.mBinding = binding;
        }
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }

}
