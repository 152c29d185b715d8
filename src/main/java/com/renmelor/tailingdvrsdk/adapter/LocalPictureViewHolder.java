/*
 * Holds one local picture row and keeps its generated binding, so the adapter can set the
 * thumbnail, name, size and selector views directly.
 */
package com.renmelor.tailingdvrsdk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.databinding.ItemLocalPictureBinding;

public class LocalPictureViewHolder extends RecyclerView.ViewHolder {

    ItemLocalPictureBinding binding;

    public LocalPictureViewHolder(@NonNull ItemLocalPictureBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
