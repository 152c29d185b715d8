/*
 * Holds the generated binding of one video item so onBindViewHolder can reach its views without
 * lookups.
 */
package com.renmelor.tailingdvrsdk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.databinding.ItemVideoInfoBinding;

public class VideoInfoViewHolder extends RecyclerView.ViewHolder {
    ItemVideoInfoBinding binding;

    public VideoInfoViewHolder(ItemVideoInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
