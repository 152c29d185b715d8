/*
 * Holds one local video row and keeps its generated binding, so the adapter can update the
 * thumbnail, texts and selector directly.
 */
package com.renmelor.tailingdvrsdk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.databinding.ItemLocalVideoBinding;

public class LocalVideoViewHolder extends RecyclerView.ViewHolder {

    ItemLocalVideoBinding binding;

    public LocalVideoViewHolder(@NonNull ItemLocalVideoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
