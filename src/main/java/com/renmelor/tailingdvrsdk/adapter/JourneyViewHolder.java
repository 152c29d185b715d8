/*
 * Holds one journey row and keeps its generated binding, so the adapter reaches the row's text
 * view without looking it up again.
 */
package com.renmelor.tailingdvrsdk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.databinding.ItemJourneyBinding;

public class JourneyViewHolder extends RecyclerView.ViewHolder {

    ItemJourneyBinding binding;

    public JourneyViewHolder(@NonNull ItemJourneyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
