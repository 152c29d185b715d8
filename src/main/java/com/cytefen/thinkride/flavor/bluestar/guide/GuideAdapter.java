/*
 * Pager adapter that turns an array of drawable names into one image page each. onBindViewHolder
 * resolves the name at the bound position to a resource id through ResourcesUtil. It hands that id
 * to the holder, which sets it on the guide_iv ImageView of the item_gudie layout.
 */
package com.cytefen.thinkride.flavor.bluestar.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {

    public Context context;
    public String[] images;

    public GuideAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View view = inflate.inflate(R.layout.item_gudie, parent, false);
        return new GuideViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The item count is the array length, so the pager has exactly one page per name.
        return images.length;
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        String name = images[position];
        int resId = ResourcesUtil.getDrawableId(context, name);
        // An id of 0 means no drawable has that name, so binding is skipped and a recycled holder
        // keeps its previous image.
        if (resId != 0) {
            holder.bindImage(resId);
        }
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.guide_iv);
        }

        public void bindImage(int resId) {
            // Guards against an item layout that has no guide_iv view.
            if (imageView == null) {
                return;
            }
            imageView.setImageResource(resId);
        }
    }

}
