/*
 * Shows journey strings in a RecyclerView, one row per entry, each row showing only the text
 * before the first space with every dash turned into a slash. Rows are inflated from the generated
 * item binding and held by JourneyViewHolder. An optional listener set through
 * setOnItemClickListener receives the clicked view and the row's position.
 */
package com.renmelor.tailingdvrsdk.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.databinding.ItemJourneyBinding;

import java.util.List;

public class JourneyAdapter extends RecyclerView.Adapter<JourneyViewHolder> {

    /**
     * Stored by reference, so edits the caller makes to this list show only after the caller
     * notifies the adapter.
     */
    private List<String> journeys;
    private OnItemClickListener onItemClickListener;

    public JourneyAdapter(List<String> journeys) {
        this.journeys = journeys;
    }

    @Override
    public JourneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemJourneyBinding binding = ItemJourneyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new JourneyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(JourneyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String journey = journeys.get(position);

        // 将 2023-01-20 转换为 2023/01/20 的形式，注意处理 2023-01-20 01:02:36 这样的数据
        String s = journey.split(" ")[0].replace("-", "/");
        holder.binding.tvJourney.setText(s);

        // The listener is attached only if it was set before this bind, so rows bound earlier pick
        // it up on their next bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener((view) -> onItemClickListener.onItemClick(view, position));
        }
    }

    @Override
    public int getItemCount() {
        return journeys.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
