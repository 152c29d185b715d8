/*
 * Generic RecyclerView adapter: subclasses supply the layout id for each view type and fill each
 * holder through convertItem, using the item at that position. When a holder is created, click and
 * long-click listeners are attached to its root view. Each listener reports the holder's layout
 * position at the moment of the click. The inflater, context and data fields are public and must
 * be set before the RecyclerView queries the adapter, because they are used directly.
 */
package com.cytefen.thinkride.ft.dvr.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.ft.dvr.home.holder.RecyclerViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public List<T> data;

    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;

    @Override
    public int getItemCount() {
        // The count comes straight from data, so data must be non-null once the adapter is
        // attached.
        return data.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder viewHolder = new RecyclerViewHolder(context, inflater.inflate(getItemLayoutId(viewType), parent, false));
        // Listeners are checked only when a holder is created. One set later reaches only holders
        // created afterwards.
        if (null != itemClickListener) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not at creation, so it tracks the item
                    // after the list shifts.
                    itemClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }

        if (null != itemLongClickListener) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemLongClickListener.onItemLongClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convertItem(holder, position, data.get(position));
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void convertItem(RecyclerViewHolder holder, int position, T item);

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
