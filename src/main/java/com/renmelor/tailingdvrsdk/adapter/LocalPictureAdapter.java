/*
 * Lists local pictures with a thumbnail, a shortened name and a size in megabytes, and lets the
 * user pick several of them. A long press moves the adapter from default mode to multi-choice mode
 * and redraws every row. In that mode a click toggles the picture in the selected list instead of
 * reporting it. setSelectAll fills the selection, restoreDefaultMode empties it and returns to
 * default mode, and callers read the picks through getSelectedLocalPictures. The listener types it
 * accepts are the ones declared in LocalVideoAdapter.
 */
package com.renmelor.tailingdvrsdk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.bean.LocalPicture;
import com.renmelor.tailingdvrsdk.databinding.ItemLocalPictureBinding;

import java.util.ArrayList;
import java.util.List;

public class LocalPictureAdapter extends RecyclerView.Adapter<LocalPictureViewHolder> {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MULTIPLE_CHOICE = 1;

    private List<LocalPicture> localPictures;

    /**
     * Becomes MODE_MULTIPLE_CHOICE only in the long-press handler and returns to MODE_DEFAULT only
     * in restoreDefaultMode.
     */
    private int mode = MODE_DEFAULT;

    /**
     * Set by setSelectAll and cleared by restoreDefaultMode.
     */
    private boolean isSelectAll = false;

    /**
     * Membership is tested with List.contains, so it depends on LocalPicture's equals.
     */
    private List<LocalPicture> selectedLocalPictures;

    private LocalVideoAdapter.OnItemClickListener onItemClickListener;
    private LocalVideoAdapter.OnItemLongClickListener onItemLongClickListener;

    public LocalPictureAdapter(List<LocalPicture> localPictures) {
        this.localPictures = localPictures;
        selectedLocalPictures = new ArrayList<>();
    }

    @Override
    public LocalPictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemLocalPictureBinding binding = ItemLocalPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LocalPictureViewHolder(binding);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final LocalPictureViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final LocalPicture localPicture = localPictures.get(position);

        Bitmap bitmap = localPicture.getBitmap();
        if (bitmap == null) {
            // A picture with no bitmap falls back to the launcher icon.
            holder.binding.ivLocalPictureThumbnail.setImageResource(R.mipmap.ic_launcher);
        } else {
            holder.binding.ivLocalPictureThumbnail.setImageBitmap(bitmap);
        }

        // Drops everything up to and including the first dash, so ab-cd.jpg shows as cd.jpg. A
        // name without a dash gives index -1 + 1 = 0 and is shown whole.
        holder.binding.tvLocalPictureName.setText(localPicture.getPictureName().substring(localPicture.getPictureName().indexOf("-") + 1));
        // Divides the byte count by 1024*1024 and keeps two decimals, so 5242880 shows as 5.00MB.
        // The decimal mark follows the default locale.
        holder.binding.tvLocalPictureLength.setText(String.format("%.2f", localPicture.getPictureLength() * 1.0f / (1024 * 1024)) + "MB");

        switch (mode) {
            case MODE_DEFAULT:
                holder.binding.ivItemSelector.setVisibility(View.INVISIBLE);
                break;
            case MODE_MULTIPLE_CHOICE:
                holder.binding.ivItemSelector.setVisibility(View.VISIBLE);
                if (isSelectAll) {
                    holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
                }
                break;
        }

        // Runs after the mode switch and sets the final selector image in both modes, including
        // the all-selected image painted above. In default mode the image is set but stays
        // invisible.
        if (selectedLocalPictures.contains(localPicture)) {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
        } else {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
        }

        if (onItemLongClickListener != null) {
            // Only a long press made in default mode has an effect: it enters multi-choice mode,
            // tells the listener and redraws every row so all selectors become visible.
            holder.itemView.setOnLongClickListener((v) -> {
                if (mode != MODE_MULTIPLE_CHOICE) {
                    mode = MODE_MULTIPLE_CHOICE;
                    onItemLongClickListener.onItemLongClick();
                    notifyDataSetChanged();
                }
                return false;
            });
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener((v) -> {
                switch (mode) {
                    case MODE_DEFAULT:
                        onItemClickListener.onItemClick(position);
                        break;
                    case MODE_MULTIPLE_CHOICE:
                        // Repaints this holder's selector directly rather than rebinding the row.
                        if (selectedLocalPictures.contains(localPicture)) {
                            selectedLocalPictures.remove(localPicture);
                            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
                        } else {
                            selectedLocalPictures.add(localPicture);
                            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
                        }
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return localPictures.size();
    }

    /**
     * Swaps the list and redraws everything, but keeps the current selection.
     */
    public void setLocalPictures(List<LocalPicture> localPictures) {
        this.localPictures = localPictures;
        notifyDataSetChanged();
    }

    /**
     * Has no effect outside multi-choice mode. Otherwise it replaces the selection with every
     * picture in the current list.
     */
    public void setSelectAll() {
        if (mode == MODE_MULTIPLE_CHOICE) {
            isSelectAll = true;
            selectedLocalPictures.clear();
            selectedLocalPictures.addAll(localPictures);
            notifyDataSetChanged();
        }
    }

    public void restoreDefaultMode() {
        selectedLocalPictures.clear();
        isSelectAll = false;
        mode = MODE_DEFAULT;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the adapter's own list, so it reflects later toggles and is emptied by
     * restoreDefaultMode.
     */
    public List<LocalPicture> getSelectedLocalPictures() {
        return selectedLocalPictures;
    }

    public void setOnItemClickListener(LocalVideoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(LocalVideoAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
