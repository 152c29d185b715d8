/*
 * RecyclerView adapter that shows a list of Bitmaps, one image per row, loaded through Glide.
 * `updatePlayingPosition` stores a target index and posts a scroll to it on a Handler. The list
 * can be replaced or added to, but these methods do not notify the RecyclerView, so the caller
 * must do so.
 */
package com.lorrilin.extract.frames.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrilin.extract.frames.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScaleImgAdapter extends RecyclerView.Adapter<ScaleImgAdapter.ScaleImgHolder> {

    private List<Bitmap> mList;

    /**
     * -1 means no position is set, and the scroll runnable then does nothing.
     */
    private int currentPlayingPosition = -1;

    private RecyclerView recyclerView;
    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the adapter.
     */
    private Handler handler = new Handler();
    private Runnable scrollRunnable;


    private File file;

    public ScaleImgAdapter(RecyclerView recyclerView, List<Bitmap> list) {
        this.recyclerView = recyclerView;
        this.mList = list;


        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentPlayingPosition != -1) {
                    recyclerView.scrollToPosition(currentPlayingPosition);
                }
            }
        };
    }

    @Override
    public ScaleImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item's root view are ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scale_img, null);
        ScaleImgHolder holder = new ScaleImgHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ScaleImgHolder holder, int position) {
        Glide.with(holder.iv.getContext()).load(mList.get(position)).into(holder.iv);


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public void updatePlayingPosition(int position) {

        currentPlayingPosition = position;
        // Removing before posting keeps at most one scroll pending; it reads
        // `currentPlayingPosition` when it runs, so the latest call wins.
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    /**
     * Does not call any notify method, so the new item stays hidden until the caller notifies the
     * adapter.
     */
    public void addData(Bitmap bi) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(bi);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setList(List<Bitmap> list) {
        this.mList = list;
    }

    class ScaleImgHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public ScaleImgHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_img);
        }
    }

}
