/*
 * Holds the ordered frames of an animation strip, tracks which frame is selected and whether the
 * strip is in edit mode, and reflects both in each row. Frames added from a bitmap keep the
 * full-size bitmap plus a copy scaled by scale. Adding, inserting and removing frames refresh the
 * whole list and then call onDataChanged. Delete and copy taps are only forwarded to the subclass
 * through onFrameDel and onFrameCopy, which must make the change. itemMove, driven by drag
 * callbacks, reorders the data in place.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.AnimFrame;

import java.util.Collections;
import java.util.List;

/**
 * 帧控制适配器
 */
public abstract class AnimFrameAdapter extends BaseQuickAdapter<AnimFrame, BaseViewHolder> {

    /**
     * Factor applied to both sides of a full bitmap in addFrame; 0.5 turns 800x600 into 400x300.
     */
    public float scale;
    /**
     * -1 means no frame is selected.
     */
    public int selectPosition = -1;
    public boolean editing = false;

    public AnimFrameAdapter(int layoutResId, float scale, List<AnimFrame> data) {
        super(layoutResId, data);
        this.scale = scale;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, AnimFrame item) {
        // The copy and delete listeners below report this position as it was at the time of this
        // bind.
        int pos = viewHolder.getAdapterPosition();

        ImageView imageView = viewHolder.getView(R.id.iv_frame);
        // Type 0 frames are loaded from their path through the image loader; any other type shows
        // the in-memory HD bitmap.
        if (item.getType() == 0) {
            ImageLoader.displayImage(getContext(), item.getPath(), imageView);
        } else {
            imageView.setImageBitmap(item.getHdBitmap());
        }

        ImageView selectOverlay = viewHolder.getView(R.id.iv_frame_over);
        selectOverlay.setVisibility(pos == selectPosition ? View.VISIBLE : View.INVISIBLE);

        ImageButton copyButton = viewHolder.findView(R.id.ib_anim_copy);
        ImageButton delButton = viewHolder.findView(R.id.ib_anim_del);
        // INVISIBLE keeps the buttons' space, so the row does not change size when edit mode
        // toggles.
        if (editing) {
            copyButton.setVisibility(View.VISIBLE);
            delButton.setVisibility(View.VISIBLE);
        } else {
            copyButton.setVisibility(View.INVISIBLE);
            delButton.setVisibility(View.INVISIBLE);
        }
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFrameCopy(pos, item);
            }
        });
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFrameDel(pos, item);
            }
        });
    }

    public void addFrame(Bitmap hdBitmap) {
        // The int cast truncates, so with scale 0.3 a 101-pixel width becomes 30. Both results
        // must be at least 1, because createScaledBitmap rejects a zero size. A filter of false
        // gives nearest-neighbour sampling.
        Bitmap bitmap = Bitmap.createScaledBitmap(hdBitmap, (int) (hdBitmap.getWidth() * scale),
                (int) (hdBitmap.getHeight() * scale), false);
        AnimFrame frame = new AnimFrame(hdBitmap, bitmap);
        getData().add(frame);
        // The new frame, now last, becomes the selected one.
        setSelectPosition(getData().size() - 1);
        notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * selectPosition is not shifted, so after inserting at or before the selected index that index
     * points at a different frame.
     */
    public void addFrame(int pos, AnimFrame frame) {
        getData().add(pos, frame);
        notifyDataSetChanged();
        onDataChanged();
    }

    public void removeFrame(int pos) {
        getData().remove(pos);
        // The selection is reset only when it falls past the end. Removing the selected last frame
        // of three moves the selection to 0, and an empty list gives -1. Removing an earlier frame
        // leaves the index unchanged, so it then refers to the following frame.
        if (selectPosition >= getData().size()) {
            if (getData().size() > 0) {
                selectPosition = 0;
            } else {
                selectPosition = -1;
            }
        }
        notifyDataSetChanged();
        onDataChanged();
    }

    public void setSelectPosition(int pos) {
        selectPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Moves the item by a run of adjacent swaps, the same as removing at from and inserting at to.
     * Moving from 1 to 3 on [A,B,C,D] yields [A,C,D,B]. selectPosition is not adjusted.
     */
    public void itemMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    public void toggleEditing() {
        setEditing(!editing);
    }

    public AnimFrame getSelectItem() {
        // Returns null both when nothing is selected and when the stored index lies past the end
        // of the data.
        if (selectPosition == -1 || selectPosition >= getData().size()) {
            return null;
        } else {
            return getData().get(selectPosition);
        }
    }

    public abstract void onDataChanged();

    public abstract void onFrameDel(int pos, AnimFrame frame);

    public abstract void onFrameCopy(int pos, AnimFrame frame);
}
