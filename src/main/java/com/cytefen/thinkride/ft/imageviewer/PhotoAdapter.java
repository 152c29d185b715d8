/*
 * Shows image paths as a grid of thumbnails and tracks which paths the user has picked. Outside
 * selection mode a tap goes to the registered click listener. In selection mode the tap toggles
 * that path in selectedPaths. Every selection change posts a PhotoSelectEvent on the default
 * EventBus so the screen can refresh its controls. deleteSelected posts one FileInfo per selected
 * path and leaves removing it from the list to whoever receives the event.
 */
package com.cytefen.thinkride.ft.imageviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.bumptech.glide.Glide;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileInfo;
import unnamed.PhotoSelectEvent;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public Context context;
    public List<String> items;
    /**
     * Holds the chosen paths themselves, not positions, so a selection survives rebinding;
     * membership is tested with List.contains.
     */
    public List<String> selectedPaths = new ArrayList<>();
    public boolean selectMode = false;
    /**
     * Cached flag, recomputed only in toggleSelection and selectAll.
     */
    public boolean allSelected = false;
    public OnItemClickListener itemClickListener;

    public PhotoAdapter(Context context, List<String> items) {
        this.context = context;
        // A null list becomes an empty one; otherwise the caller's list is kept by reference, so
        // paths the caller adds later appear after a notify call.
        this.items = (items == null) ? new ArrayList<>() : items;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final String path = items.get(position);
        // The 0.2f thumbnail makes Glide show a version at a fifth of the size while the full
        // image loads.
        Glide.with(context)
                .load(path)
                .thumbnail(0.2f)
                .into(holder.thumbnail);

        // Both the check icon's visibility and its image are set on every bind, because holders
        // are reused for other paths.
        holder.selectIcon.setVisibility(isSelectMode() ? View.VISIBLE : View.GONE);
        holder.selectIcon.setImageResource(selectedPaths.contains(path) ? R.drawable.dvr_select_sel : R.drawable.dvr_select_def);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the tap happens, not when the row was bound, so switching
                // modes takes effect without rebinding.
                if (selectMode) {
                    toggleSelection(path);
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            }
        });

    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    public void toggleSelection(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else {
            selectedPaths.add(path);
        }
        // Compares counts. For example, with 4 items, adding the fourth gives 4 == 4 and sets the
        // flag, and removing one drops it back to false.
        allSelected = selectedPaths.size() == items.size();
        EventBus.getDefault().post(new PhotoSelectEvent());
        // Rebinds every row so the toggled check icon redraws.
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Walks from the last index down, so removing the current entry never shifts an entry
        // still to be visited. Each FileInfo carries the path, and its receiver deletes the file
        // and drops it from items.
        for (int i = selectedPaths.size() - 1; i >= 0; i--) {
            EventBus.getDefault().post(new FileInfo(selectedPaths.get(i)));
            selectedPaths.remove(selectedPaths.get(i));
            EventBus.getDefault().post(new PhotoSelectEvent());
        }
        Toasty.show(context, context.getString(R.string.successfully_deleted));
    }

    public void selectAll(boolean select) {
        this.allSelected = select;
        selectedPaths.clear();
        if (select) {
            // Copies every current path into the selection; with select false the cleared list
            // leaves nothing selected.
            selectedPaths.addAll(items);
        }
        EventBus.getDefault().post(new PhotoSelectEvent());
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView selectIcon;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv);
            selectIcon = itemView.findViewById(R.id.dvr_video_grid_select_btn);
        }
    }

}
