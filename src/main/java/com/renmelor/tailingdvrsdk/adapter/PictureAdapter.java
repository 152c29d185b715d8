/*
 * Lists pictures by name, each row showing a capture time taken from the name, a shrunken
 * thumbnail from the front or rear picture directory, and a mark if the name is in the
 * downloaded-names list. A long press switches to multi-choice mode and redraws every row. In that
 * mode a click toggles the picture's selection and still calls the click listener, so the caller
 * must check getMode to tell a pick from an open. setSelectAll, restoreDefaultMode and
 * addLocalVideoNameAndNotify change the shared lists and notify the RecyclerView.
 */
package com.renmelor.tailingdvrsdk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.databinding.ItemPictureBinding;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureViewHolder> {
    /**
     * Not referenced by any code in this class.
     */
    private static final String TAG = "PhotoAdapter";

    /**
     * 照片列表
     */
    private List<Picture> pictureList;

    /**
     * 已下载的照片名集合
     */
    private List<String> localPictureNameList;

    /**
     * 选择模式，默认有两种模式，默认模式和多选模式，默认是普通显示模式，长按选中后进入多选模式
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MULTIPLE_CHOICE = 1;
    private int mode = MODE_DEFAULT;

    /**
     * 是否全选
     */
    private boolean isSelectAll = false;

    /**
     * Public as well as settable, so callers may assign these fields directly. They only take
     * effect on rows bound afterwards.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    /**
     * 选中的照片集合
     */
    private List<Picture> selectedPictureList;

    /**
     * 初始化
     *
     * @param pictureList 照片列表
     */
    public PictureAdapter(List<Picture> pictureList, List<String> localPictureNameList) {
        // Both lists are kept by reference, so the caller's downloaded-name list grows when
        // addLocalVideoNameAndNotify runs.
        this.pictureList = pictureList;
        this.localPictureNameList = localPictureNameList;

        // Membership in this list uses Picture's equals through List.contains.
        selectedPictureList = new ArrayList<>();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPictureBinding binding = ItemPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PictureViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final Picture picture = pictureList.get(position);
        String pictureName = picture.getPictureName();

        // 设置照片对应的拍摄时间
        String startTime = StringUtil.extractTimeFromPictureName(pictureName);
        holder.binding.tvStartTime.setText(startTime);

        // 设置图片，先判断是前录像还是后录像，再去相应目录下找
        String thumbnailPath = "";
        // "front" is tested first, so a name containing both markers is looked up in the front
        // directory.
        if (pictureName.contains("front")) {
            thumbnailPath = PathUtil.frontPicturePath + pictureName;
        } else if (pictureName.contains("rear")) {
            thumbnailPath = PathUtil.rearPicturePath + pictureName;
        }
        File file = new File(thumbnailPath);

        if (!file.exists()) {
            holder.binding.imThumbnail.setImageResource(R.mipmap.default_rectangle_icon);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                Matrix matrix = new Matrix();
                // 缩小
                matrix.postScale(0.45f, 0.45f);
                // Scales both sides by 0.45 with filtering, so a 1920x1080 file becomes 864x486.
                // The scale is applied on every bind, after a full-size decode.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

                holder.binding.imThumbnail.setImageBitmap(bitmap);
            } else {
                holder.binding.imThumbnail.setImageResource(R.mipmap.default_rectangle_icon);
            }
        }

        // The downloaded mark depends only on the exact name appearing in localPictureNameList.
        if (localPictureNameList.contains(pictureName)) {
            holder.binding.ivDownloaded.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivDownloaded.setVisibility(View.INVISIBLE);
        }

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

        // Comes after the mode switch, so the selection list sets the final selector image even
        // right after a select-all.
        if (selectedPictureList.contains(picture)) {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
        } else {
            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
        }

        /**
         * 回调接口实现长按监听器时，设置设配器监听
         */
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener((v) -> {
                // Only the first long press has an effect. It enters multi-choice mode, notifies
                // the listener and redraws all rows.
                if (mode != MODE_MULTIPLE_CHOICE) {
                    mode = MODE_MULTIPLE_CHOICE;
                    onItemLongClickListener.onItemLongClick();
                    notifyDataSetChanged();
                }
                return false;
            });
        }

        /**
         * 回调接口实现单击监听器时，设置设配器监听
         */
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener((v) -> {
                switch (mode) {
                    case MODE_DEFAULT:
                        // Passes the position captured at bind time, not the holder's current
                        // adapter position.
                        onItemClickListener.onItemClick(position);
                        break;
                    case MODE_MULTIPLE_CHOICE:
                        // Toggles selection and repaints this holder's selector in place.
                        if (selectedPictureList.contains(picture)) {
                            selectedPictureList.remove(picture);
                            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_unselected);
                        } else {
                            selectedPictureList.add(picture);
                            holder.binding.ivItemSelector.setBackgroundResource(R.mipmap.item_selected);
                        }
                        // Unlike the local adapters, this adapter also reports the click in
                        // multi-choice mode, after the selection has already changed.
                        onItemClickListener.onItemClick(position);
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }

    /**
     * 增加一条本地照片名，并发送改变通知
     *
     * @param localPictureName 改动的照片名
     * @param position         照片在列表中的位置
     */
    public void addLocalVideoNameAndNotify(String localPictureName, int position) {
        // Duplicates are not checked, so adding a name twice leaves two entries. Only the given
        // position is redrawn, so it must be the row showing that name.
        this.localPictureNameList.add(localPictureName);
        notifyItemChanged(position);
    }

    /**
     * 全选
     */
    public void setSelectAll() {
        // Does nothing in default mode. Otherwise it makes the selection equal to the whole
        // picture list.
        if (mode == MODE_MULTIPLE_CHOICE) {
            isSelectAll = true;
            selectedPictureList.clear();
            selectedPictureList.addAll(pictureList);
            notifyDataSetChanged();
        }
    }

    /**
     * 恢复默认模式，即取消全选，回到普通显示界面
     */
    public void restoreDefaultMode() {
        selectedPictureList.clear();
        isSelectAll = false;
        mode = MODE_DEFAULT;
        notifyDataSetChanged();
    }

    /**
     * 根据文件名判断当前文件是否以及下载
     *
     * @param pictureName 文件名
     * @return 如果已下载，返回true，否则返回false
     */
    public boolean isLocalPicture(String pictureName) {
        // Exact, case-sensitive match through List.contains.
        return localPictureNameList.contains(pictureName);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the adapter's live selection list, which later clicks and restoreDefaultMode modify.
     */
    public List<Picture> getSelectedPhotoList() {
        return selectedPictureList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick();
    }
}
