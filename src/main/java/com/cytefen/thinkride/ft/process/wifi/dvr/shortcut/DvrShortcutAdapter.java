/*
 * Binds DVR video entries to the rows of a shortcut list and tracks which ones the user has
 * picked, keyed by file name in selectedNames. convert draws each row's selection icon, lock
 * badge, formatted name and size from that state. toggleSelection and selectAll change the state
 * and ask the list to redraw the affected rows. In lock mode, videos whose lock status is 1 cannot
 * be picked. selectableCount, set only by selectAll, is what isAllSelected and hasSelectableItems
 * compare against.
 */
package com.cytefen.thinkride.ft.process.wifi.dvr.shortcut;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: dvr快捷添加文件列表 adapter
 */
public class DvrShortcutAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public List<String> selectedNames; // 记录选择的文件名
    /**
     * Set only by selectAll and stays 0 until then, so lock-mode isAllSelected and
     * hasSelectableItems depend on selectAll having run first.
     */
    public int selectableCount; // 可选的文件个数
    public boolean lockMode; // 是否为加锁模式

    public DvrShortcutAdapter(List<Video> data, boolean lockMode) {
        super(R.layout.item_shortcut_dvr, data);
        selectedNames = new ArrayList<>();
        this.lockMode = lockMode;
    }

    @Override
    public void convert(BaseViewHolder helper, Video item) {

        // 显示左侧选择状态图标
        ImageView imageView = helper.findView(R.id.iv_select_status);
        // 显示当前的状态
        if (lockMode && item.getLockStatus() == 1) {
            // 已经锁定的就禁用点击
            imageView.setImageResource(R.drawable.ic_select_disabled);
        } else {
            // Selection is looked up by name, so rows that share a file name show the same state.
            imageView.setImageResource(selectedNames.contains(item.getName()) ? R.drawable.ic_item_cart_select_blue : R.drawable.ic_item_cart_unselect);
        }

        if (lockMode) {
            // The lock badge appears only in lock mode; otherwise it is hidden even for locked
            // videos.
            helper.setVisible(R.id.iv_lock, item.getLockStatus() == 1);
        } else {
            helper.setVisible(R.id.iv_lock, false);
        }

        // 格式化显示日期
        if (TextUtils.isEmpty(item.getDisplayName())) {
            // The formatted name is stored on the Video, so formatting runs only while the display
            // name is empty.
            formatDisplayName(item);
        }

        helper.setText(R.id.tv_dvr_name, item.getDisplayName());

        // The size is divided by 1024 and labelled with M.
        helper.setText(R.id.tv_dvr_size, item.getSize() / 1024 + "M");
    }

    public int getSelectedCount() {
        return selectedNames.size();
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (getData() == null || getData().size() == 0) {
            return;
        }
        // In lock mode counting starts at 0 and only unlocked videos are added below; otherwise
        // every row counts.
        selectableCount = lockMode ? 0 : getItemCount();
        for (Integer i = 0; i < getItemCount(); i++) {
            // 选中全部记录
            Video video = getItem(i);
            if (lockMode) {
                // 加锁模式下跳过已锁定的视频
                if (video.getLockStatus() == 1) {
                    continue;
                }
                selectableCount++;
            }
            // Skipping names already chosen keeps the list free of duplicates and avoids redrawing
            // unchanged rows.
            if (!selectedNames.contains(video.getName())) {
                selectedNames.add(video.getName());
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 格式化显示日期
     *
     * @param video 传入待处理的 video
     */
    public final void formatDisplayName(Video video) {
        // Cuts the name at its first dot, so "a.b.mp4" becomes "a".
        String rawDisplayName = video.getName().indexOf(".") < 0 ? video.getName() : video.getName().substring(0, video.getName().indexOf("."));
        String[] arr = rawDisplayName.split("_");
        StringBuilder displayName = new StringBuilder();
        try {
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                String s = arr[i];
                // Example: "yyyyMMdd_HHmmss_f" gives "yyyy-MM-dd HH:mm:ss F". The first segment
                // gets dashes after its 4th and 6th characters and the second gets colons after
                // its 2nd and 4th. Every segment but the last ends with a space, and the last is
                // upper-cased.
                if (i == length - 1) {
                    // 最后一段转为大写
                    displayName.append(s.toUpperCase());
                } else {
                    int sLength = s.length();
                    for (int j = 0; j < sLength; j++) {
                        displayName.append(s.charAt(j));
                        if (i == 0) {
                            if (j == 3 || j == 5) {
                                displayName.append("-");
                            }
                        }
                        if (i == 1) {
                            if (j == 1 || j == 3) {
                                displayName.append(":");
                            }
                        }
                    }
                    displayName.append(" ");
                }
            }
        } catch (Exception e) {
            // On any exception the raw name is appended to whatever was built so far.
            displayName.append(rawDisplayName);
        }
        video.setDisplayName(displayName.toString());
    }

    /**
     * 判断是否全选状态
     *
     * @return 返回是否为全选状态
     */
    public boolean isAllSelected() {
        if (lockMode) {
            // 加锁模式下选择的个数等于可选个数才算全选
            return selectedNames.size() == selectableCount;
        }
        // Outside lock mode every row must be picked.
        return selectedNames.size() == getItemCount();
    }

    /**
     * 切换选择状态
     *
     * @param item 传入操作的条目
     */
    public void toggleSelection(Video item) {
        if (lockMode && item.getLockStatus() == 1) {
            // 加锁模式下已锁定的视频无法选择
            return;
        }
        if (selectedNames.contains(item.getName())) {
            selectedNames.remove(item.getName());
        } else {
            selectedNames.add(item.getName());
        }
        // Redraws the row at the item's position in the data list.
        notifyItemChanged(getData().indexOf(item));
    }

    /**
     * 清空所有选择
     */
    public void clearSelection() {
        // Only empties the name list; no redraw is requested here.
        selectedNames.clear();
    }

    /**
     * 获取选择项集合
     */
    public List<String> getSelectedNames() {
        // Returns the adapter's own list, so changes made by callers change the selection.
        return selectedNames;
    }

    /**
     * 判断是否还有可选项
     */
    public boolean hasSelectableItems() {
        // 只要不为 0 就证明还有可选项
        return selectableCount > 0;
    }
}
