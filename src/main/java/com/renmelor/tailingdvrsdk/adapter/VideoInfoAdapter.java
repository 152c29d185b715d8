/*
 * Shows a list of recorded videos in a RecyclerView, either as a grid or as a single-column list.
 * Each cell shows a thumbnail, the formatted duration, the size in megabytes, a start time taken
 * from the file name, a downloaded badge and a selection marker. onBindViewHolder reads the shared
 * state (mode, selection list, local name list, preview position) each time a cell is bound. A
 * long press switches every cell into multiple-choice mode, where clicks toggle membership in the
 * selection list, and restoreDefaultMode clears that again. setLayoutStatus and the listener
 * setters only affect cells created or bound after they are called.
 */
package com.renmelor.tailingdvrsdk.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.bean.VideoInfo;
import com.renmelor.tailingdvrsdk.databinding.ItemVideoInfoBinding;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoInfoAdapter extends RecyclerView.Adapter<VideoInfoViewHolder> {
    public static final int GRID_LAYOUT = 0;
    public static final int LINEAR_ORIENTATION_LAYOUT = 1;
    private static final String TAG = "VideoInfoAdapter";
    private List<VideoInfo> videoInfoList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Either MODE_DEFAULT or MODE_MULTIPLE_CHOICE; the initial 0 equals MODE_DEFAULT.
     */
    private int mode = 0;
    /**
     * Set by setSelectAll and cleared only by restoreDefaultMode; in multiple-choice mode it
     * paints the selected icon, which the selection-list check in onBindViewHolder then decides
     * again per item.
     */
    private boolean isSelectAll = false;
    private int layoutStatus = GRID_LAYOUT;
    /**
     * Names of videos already stored on the device; this is the caller's own list, so the caller's
     * list is the one shown and extended.
     */
    private List<String> localVideoNameList;
    /**
     * Position drawn with a border in list layout; -1 means none, since no adapter position is
     * negative.
     */
    private int currentPreviewPosition = -1;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MULTIPLE_CHOICE = 1;

    /**
     * VideoInfo defines no equals, so contains and remove on this list match by object identity,
     * not by name.
     */
    private List<VideoInfo> selectedVideoList;

    /**
     * Keeps the given lists themselves rather than copies; later changes to videoInfoList need a
     * notify call to reach the screen.
     */
    public VideoInfoAdapter(List<VideoInfo> videoInfoList,List<String> localVideoNameList) {
        this.videoInfoList = videoInfoList;
        this.localVideoNameList = localVideoNameList;
        this.selectedVideoList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoInfoBinding binding = ItemVideoInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if(layoutStatus == GRID_LAYOUT){
            LinearLayout root = binding.getRoot();
            GridLayoutManager.LayoutParams gridParams = (GridLayoutManager.LayoutParams) root.getLayoutParams();
            gridParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            root.setLayoutParams(gridParams);

            FrameLayout fl = (FrameLayout)root.getChildAt(0);
            LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fl.setLayoutParams(frameParams);
        }
        return new VideoInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoInfoViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: position "+position);
        if (layoutStatus == LINEAR_ORIENTATION_LAYOUT) {
            // List layout sets fixed text sizes; grid leaves whatever the item layout defines.
            holder.binding.tvDuration.setTextSize(12);
            holder.binding.tvVideoLength.setTextSize(12);
            holder.binding.tvStartTime.setTextSize(10);
            //设置当前预览的背景
            if(currentPreviewPosition == position){
                holder.binding.getRoot().getChildAt(0).setBackgroundResource(R.drawable.shape_border);
            }
            else{
                // Clearing the background is needed because a recycled holder may still carry the
                // border from an earlier position.
                holder.binding.getRoot().getChildAt(0).setBackground(null);
            }
        }
        VideoInfo videoInfo = videoInfoList.get(position);

        //视频时长
        int duration = videoInfo.getVideoDuration();
        // Duration is taken as seconds; 125 becomes "02:05".
        holder.binding.tvDuration.setText(formatSeconds(duration));
        Log.d(TAG, "onBindViewHolder: duration "+formatSeconds(duration));

        //视频大小
        long videoLength = videoInfo.getVideoLength();
        // Bytes to megabytes: 5242880 / 1048576 = 5.0, shown as "5.00MB" with two decimals.
        float bit2M = (videoLength*1.0f/(float)(1024*1024));
        holder.binding.tvVideoLength.setText(String.format("%.2f",bit2M)+"MB");

        //视频名称
        String videoName = videoInfo.getVideoName();
        String startTime = StringUtil.extractTimeFromVideoName(videoName);
        holder.binding.tvStartTime.setText(startTime);

        //视频缩略图
        String thumbnailFileName = videoName.replace(".mp4", ".jpg");
        String thumbnailPath = PathUtil.thumbnailPath + thumbnailFileName;

        File thumbFile = new File(thumbnailPath);
        // Without a thumbnail the placeholder icon is shown and the overlay text turns black; with
        // one it turns white, so every branch sets the color for recycled holders.
        if(!thumbFile.exists()){
            holder.binding.ivThumbnail.setImageResource(R.mipmap.default_rectangle_icon);
            holder.binding.tvDuration.setTextColor(Color.BLACK);
            holder.binding.tvVideoLength.setTextColor(Color.BLACK);
        }
        else{
            Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath);
            Log.d(TAG, "onBindViewHolder: "+bitmap);
            Log.d(TAG, "onBindViewHolder: "+thumbnailFileName);
            // decodeFile yields null when the file can't be decoded, which falls back to the
            // placeholder just like a missing file.
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // The decoded image is enlarged 2.5 times in list layout and 3 times in grid;
                // createBitmap with filtering makes a new bitmap of the scaled size, e.g. 160x90
                // becomes 480x270 in grid.
                Matrix matrix = new Matrix();
                if(layoutStatus==LINEAR_ORIENTATION_LAYOUT){
                    matrix.postScale(2.5f, 2.5f);
                }
                else {
                    matrix.postScale(3f, 3f);
                }

                Bitmap bitmap_ = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                holder.binding.ivThumbnail.setImageBitmap(bitmap_);
                holder.binding.tvDuration.setTextColor(Color.WHITE);
                holder.binding.tvVideoLength.setTextColor(Color.WHITE);
            }
            else{
                holder.binding.ivThumbnail.setImageResource(R.mipmap.default_rectangle_icon);
                holder.binding.tvDuration.setTextColor(Color.BLACK);
                holder.binding.tvVideoLength.setTextColor(Color.BLACK);
            }
        }

        //若为本地视频，则显示Downloaded标志
        if(localVideoNameList.contains(videoName)){
            holder.binding.ivDownloaded.setVisibility(View.VISIBLE);
        }
        else{
            holder.binding.ivDownloaded.setVisibility(View.INVISIBLE);
        }

        // The selector is hidden completely in default mode and shown in multiple-choice mode.
        if (mode == MODE_DEFAULT) {
            holder.binding.ivItemSelector.setVisibility(View.GONE);
        }
        else if(mode == MODE_MULTIPLE_CHOICE){
            holder.binding.ivItemSelector.setVisibility(View.VISIBLE);
            if(isSelectAll){
                holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
            }
        }

        //若视频条目被选中，则显示为选中状态，否则为未选中
        if (selectedVideoList.contains(videoInfo)) {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
        } else {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
        }

        // Listeners are attached only if registered before binding; setting one later affects only
        // cells bound afterwards.
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                // The first long press enters multiple-choice mode and rebinds every cell so the
                // selectors appear; later long presses do nothing. Returning false leaves the long
                // press unconsumed.
                if (mode!=MODE_MULTIPLE_CHOICE) {
                    mode = MODE_MULTIPLE_CHOICE;
                    onItemLongClickListener.onItemLongClick();
                    notifyDataSetChanged();
                }
                return false;
            });
        }
        if (onItemClickListener != null) {
            // position and videoInfo are captured at bind time. In default mode the click just
            // reports the position; in multiple-choice mode it toggles the item in
            // selectedVideoList and repaints only this cell's icon before reporting.
            holder.itemView.setOnClickListener(view -> {
                if (mode==MODE_DEFAULT) {
                    onItemClickListener.onItemClick(position);
                } else if (mode==MODE_MULTIPLE_CHOICE) {
                    if (selectedVideoList.contains(videoInfo)) {
                        selectedVideoList.remove(videoInfo);
                        holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
                    } else {
                        selectedVideoList.add(videoInfo);
                        holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
                    }
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return videoInfoList.size();
    }

    /**
     * Adds the name without checking for duplicates and redraws only the given position, so the
     * downloaded badge appears there.
     */
    public void addLocalVideoNameAndNotify(String localVideoName,int position) {
        localVideoNameList.add(localVideoName);
        notifyItemChanged(position);
    }

    /**
     * Ignored in grid layout; in list layout it rebinds every cell so the old border is cleared
     * and the new one drawn.
     */
    public void setCurrentPreviewPosition(int currentPreviewPosition) {
        if(layoutStatus == LINEAR_ORIENTATION_LAYOUT){
            this.currentPreviewPosition = currentPreviewPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Only acts in multiple-choice mode; replaces the selection with every current item, the same
     * instances, so the identity checks in onBindViewHolder match.
     */
    public void setSelectAll() {
        if (mode == MODE_MULTIPLE_CHOICE) {
            isSelectAll = true;
            selectedVideoList.clear();
            selectedVideoList.addAll(videoInfoList);
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves multiple-choice mode, empties the selection and rebinds all cells so the selectors
     * are hidden.
     */
    public void restoreDefaultMode() {
        selectedVideoList.clear();
        isSelectAll = false;
        mode = MODE_DEFAULT;
        notifyDataSetChanged();
    }
    /**
     * Checks the same list that drives the downloaded badge.
     */
    public boolean isLocalVideo(String videoName) {
        return localVideoNameList.contains(videoName);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Minutes are not wrapped into hours, so 3725 gives "62:05"; any part under ten gets a leading
     * zero.
     */
    private String formatSeconds(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        String minutesString = minutes < 10 ? "0" + minutes : "" + minutes;
        String secondsString = remainingSeconds < 10 ? "0" + remainingSeconds : "" + remainingSeconds;
        return minutesString + ":" + secondsString;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the live list, so callers see later toggles and clearing.
     */
    public List<VideoInfo> getSelectedVideoList() {
        return selectedVideoList;
    }

    /**
     * Does not notify; the value only affects holders created or bound after this call.
     */
    public void setLayoutStatus(int layoutStatus) {
        this.layoutStatus = layoutStatus;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
