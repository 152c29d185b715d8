package net.sytaren.baidumap.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of items, each shown in the layout {@link #getItemLayout()} and bound by
 * {@link #convert(ViewFinder, Object, int)}.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.Holder> {
    protected final Context mContext;
    protected final List<T> mDataSet;

    public RecyclerAdapter(Context context, List<T> dataSet) {
        mContext = context;
        mDataSet = dataSet;
    }

    protected abstract void convert(ViewFinder holder, T item, int position);

    protected abstract int getItemLayout();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        convert(holder.finder, mDataSet.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewFinder finder;

        Holder(View itemView) {
            super(itemView);
            finder = ViewFinder.create(itemView);
        }
    }
}
