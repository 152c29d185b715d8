package com.renmelor.tailingdvrsdk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.databinding.ItemPictureBinding;

/**
 * Holds the row binding so the adapter can reach its views directly.
 */
public class PictureViewHolder extends RecyclerView.ViewHolder {

    ItemPictureBinding binding;

    public PictureViewHolder(@NonNull ItemPictureBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
