/*
 * Backs a grid of picked photo paths in which an empty string stands for the "add photo" tile.
 * Photo tiles show the image with a delete button, and the empty tile shows the add icon. A delete
 * removes that path, puts one empty tile back at the end through refreshPlaceholder, and then runs
 * removeCallback so the owner can update its count. addPhoto puts new paths at the front and
 * refuses duplicates.
 */
package com.cytefen.thinkride.ft.settings.reback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.cytefen.thinkride.R;

import java.util.ArrayList;

public class PhotoPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Runs after a delete click, once the list and the placeholder have been updated; the click
     * handler checks it for null.
     */
    public Runnable removeCallback;

    public PhotoPickerAdapter(Runnable removeCallback) {
        super(R.layout.adapter_photo_picker);
        this.removeCallback = removeCallback;
    }

    /**
     * Counts only non-empty entries, so the placeholder is left out; for example ["b","a",""]
     * gives 2.
     */
    public int getPhotoCount() {
        int count = 0;
        for (String item : getData()) {
            if (!TextUtils.isEmpty(item)) {
                count++;
            }
        }
        return count;
    }

    public void removeEmptyItems() {
        // Loops over a copy because remove changes the backing list during the loop.
        for (String item : new ArrayList<>(getData())) {
            if (TextUtils.isEmpty(item)) {
                remove(item);
            }
        }
    }

    /**
     * Returns false and changes nothing when the same path is already in the list.
     */
    public boolean addPhoto(String photoPath) {
        for (String path : getData()) {
            if (TextUtils.equals(path, photoPath)) {
                return false;
            }
        }
        // With four photos plus the placeholder there are five items, so the placeholder is
        // dropped and the new photo becomes the fifth, which hides the add tile.
        if (getItemCount() >= 5) {
            removeEmptyItems();
        }
        addData(0, photoPath);
        return true;
    }

    /**
     * Removes every empty entry, then appends exactly one, so a delete brings back the add tile
     * even if addPhoto had dropped it.
     */
    public void refreshPlaceholder() {
        for (String item : new ArrayList<>(getData())) {
            if (TextUtils.isEmpty(item)) {
                remove(item);
            }
        }
        addData("");
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageButton ibDel = helper.getView(R.id.ib_del);

        if (TextUtils.isEmpty(item)) {
            ivCover.setImageResource(R.drawable.img_picker_add);
            ibDel.setVisibility(View.GONE);
        } else {
            ibDel.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(getContext(), item, ivCover);
        }

        // The listener captures this row's item and removes it by value, not by position.
        ibDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(item);
                refreshPlaceholder();
                if (removeCallback != null) {
                    removeCallback.run();
                }
            }
        });
    }
}
