/*
 * Lists downloaded videos, each row showing a thumbnail read from disk, a shortened name and a
 * size in megabytes, and supports picking several videos at once. A long press switches from
 * default mode to multi-choice mode and redraws every row. In that mode a click toggles the video
 * in the selected list instead of reporting its position. setSelectAll fills the selection,
 * restoreDefaultMode clears it and leaves multi-choice mode, and callers read the result through
 * getSelectedLocalVideos.
 */
package com.renmelor.tailingdvrsdk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.bean.LocalVideo;
import com.renmelor.tailingdvrsdk.databinding.ItemLocalVideoBinding;
import com.renmelor.tailingdvrsdk.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoViewHolder> {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MULTIPLE_CHOICE = 1;

    private List<LocalVideo> localVideos;

    /**
     * Enters MODE_MULTIPLE_CHOICE only through a long press and leaves it only through
     * restoreDefaultMode.
     */
    private int mode = MODE_DEFAULT;

    /**
     * True only between setSelectAll and the next restoreDefaultMode.
     */
    private boolean isSelectAll = false;

    /**
     * Checked with List.contains, so selection depends on LocalVideo's equals.
     */
    private List<LocalVideo> selectedLocalVideos;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public LocalVideoAdapter(List<LocalVideo> localVideos) {
        this.localVideos = localVideos;
        selectedLocalVideos = new ArrayList<>();
    }

    @Override
    public LocalVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemLocalVideoBinding binding = ItemLocalVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LocalVideoViewHolder(binding);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final LocalVideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final LocalVideo localVideo = localVideos.get(position);

        // Derives the thumbnail file from the video name, so x.mp4 becomes PathUtil.thumbnailPath
        // followed directly by x.jpg, with no separator added here.
        String thumbnailName = localVideo.getVideoName().replace(".mp4", ".jpg");
        String thumbnailPath = PathUtil.thumbnailPath + thumbnailName;
        File file = new File(thumbnailPath);
        // A missing file and a file that fails to decode both fall back to the same default icon.
        if (!file.exists()) {
            holder.binding.ivLocalVideoThumbnail.setImageResource(R.mipmap.default_rectangle_icon);
        } else {
            // The file is decoded at full size on every bind.
            Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath);
            if (bitmap != null) {
                holder.binding.ivLocalVideoThumbnail.setImageBitmap(bitmap);
            } else {
                holder.binding.ivLocalVideoThumbnail.setImageResource(R.mipmap.default_rectangle_icon);
            }
        }

        // Cuts through the first dash, so ab-cd.mp4 shows as cd.mp4. With no dash, indexOf returns
        // -1, the start becomes 0 and the full name stays.
        holder.binding.tvLocalVideoName.setText(localVideo.getVideoName().substring(localVideo.getVideoName().indexOf("-") + 1));
        // Converts bytes to megabytes with two decimals, so 10485760 shows as 10.00MB. The decimal
        // mark follows the default locale.
        holder.binding.tvLocalVideoLength.setText(String.format("%.2f", localVideo.getVideoLength() * 1.0f / (1024 * 1024)) + "MB");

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

        // Evaluated after the mode switch, so the selection list, not isSelectAll, decides the
        // final selector image.
        if (selectedLocalVideos.contains(localVideo)) {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
        } else {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
        }

        if (onItemLongClickListener != null) {
            // Acts only when not already in multi-choice mode: it switches mode, informs the
            // listener, then redraws all rows so their selectors appear.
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
                        // Reports the position captured when this row was bound.
                        onItemClickListener.onItemClick(position);
                        break;
                    case MODE_MULTIPLE_CHOICE:
                        // Toggles membership and repaints only this holder's selector, without
                        // notifying the adapter.
                        if (selectedLocalVideos.contains(localVideo)) {
                            selectedLocalVideos.remove(localVideo);
                            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
                        } else {
                            selectedLocalVideos.add(localVideo);
                            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
                        }
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return localVideos.size();
    }

    /**
     * Replaces the list and redraws all rows. The current selection and mode are left as they are.
     */
    public void setLocalVideos(List<LocalVideo> localVideos) {
        this.localVideos = localVideos;
        notifyDataSetChanged();
    }

    /**
     * Ignored in default mode. In multi-choice mode it copies every current video into the
     * selection.
     */
    public void setSelectAll() {
        if (mode == MODE_MULTIPLE_CHOICE) {
            isSelectAll = true;
            selectedLocalVideos.clear();
            selectedLocalVideos.addAll(localVideos);
            notifyDataSetChanged();
        }
    }

    public void restoreDefaultMode() {
        selectedLocalVideos.clear();
        isSelectAll = false;
        mode = MODE_DEFAULT;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the live selection list, so later toggles and restoreDefaultMode change what a
     * caller holds.
     */
    public List<LocalVideo> getSelectedLocalVideos() {
        return selectedLocalVideos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be set before rows are bound, because the long-press handler is attached only when this
     * listener is present.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
