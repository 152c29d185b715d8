/*
 * Backs the viewer's ViewPager2 with one page per list item, each inflated from image_viewer_item
 * and holding the photoView ImageView. Binding reads ImageViewer.INSTANCE at bind time, so
 * whatever loader the activities set or cleared there decides whether a page is drawn. Taps on an
 * image are passed, with the bound position, to an optional listener.
 */
package com.cytefen.thinkride.ft.imageviewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewerImageLoader;
import unnamed.ImageViewer;

/**
 * Pages may hold items of any type; the ViewerImageLoader in ImageViewer.INSTANCE.settings decides how
 * each one is loaded.
 */
public class ImageViewerAdapter extends RecyclerView.Adapter<ImageViewerAdapter.PhotoViewHolder> {

    public List<?> items;
    public OnItemClickListener itemClickListener;

    public ImageViewerAdapter(List<?> items) {
        // A null list becomes an empty one, so the pager shows no pages instead of failing. Any
        // other list is kept as the same reference, not copied.
        this.items = (items == null) ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_viewer_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        PhotoViewHolder.bind(holder, items.get(position));
        // A new listener is set on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photoView);
        }

        public static void bind(PhotoViewHolder viewHolder, Object item) {
            viewHolder.bindImage(item);
        }

        public final void bindImage(Object item) {
            ImageViewer config = ImageViewer.INSTANCE;
            ViewerImageLoader imagePreview = config.settings;
            // With no loader set, for example after a viewer's onDestroy, nothing is loaded and
            // the ImageView keeps whatever it showed before.
            if (imagePreview == null) return;
            imagePreview.loadImage(imageView.getContext(), imageView, item, config.placeholder, config.errorImage);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
