/*
 * Binds the home quick-function window as a list of sections. Each section holds a nested grid
 * managed by a QuickWindowChildAdapter. The section with id 0 is the top (execution) area and the
 * section with id 4 is the bottom list. Their child adapters are stored when bound, and the mark,
 * clear, sync and lookup methods act on those two. Those methods therefore need both sections to
 * have been bound first. Edit mode and the click and long-press listeners are pushed down into the
 * child adapters each time a section is bound.
 */
package com.cytefen.thinkride.ft.home.function;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.widget.GridSpaceItemDecoration;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.widget.ControlClickView;

import java.util.List;

import unnamed.MenuStrings;

/**
 * 首页 快捷功能窗口适配器
 */
public class QuickWindowAdapter extends BaseQuickAdapter<QuickItem, BaseViewHolder> {
    public ControlClickView.LongClickStateListener longClickListener;
    public boolean editMode = false;
    public OnItemClickListener itemClickListener;
    /**
     * Assigned only in convert, when the id-0 and id-4 sections are bound. Until then they are
     * null.
     */
    public QuickWindowChildAdapter topAdapter;
    public QuickWindowChildAdapter bottomAdapter;

    public QuickWindowAdapter(List<QuickItem> data) {
        super(R.layout.item_quick_window, data);
    }

    /**
     * 执行完成状态
     */
    public void markTransition(int id) {
        // Sets the finished stage (3) on the first child with this id in each area and redraws
        // only that position. An id present in both areas is updated in both, and an id found in
        // neither changes nothing.
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = topAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(3);
                topAdapter.notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < bottomAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = bottomAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(3);
                bottomAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * 进行性状态
     */
    public void markInProgress(int id) {
        // Same search as markTransition, but sets the in-progress stage (2).
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = topAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(2);
                topAdapter.notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < bottomAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = bottomAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(2);
                bottomAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * 刷新对应项
     */
    public void refreshItem(int id) {
        // Redraws the whole section at the index that HomeHelper finds for this id among the
        // top-level sections.
        notifyItemChanged(HomeHelper.indexOfQuickItem(getData(), id));
    }

    public void markLoading(int id) {
        // Same search as markTransition, but sets the loading stage (1). syncStatus then skips
        // that child until its stage changes.
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = topAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(1);
                topAdapter.notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < bottomAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = bottomAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(1);
                bottomAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full rebind is needed because each child adapter receives editMode only inside
        // convert.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, QuickItem item) {
        // Only section 0 gets the rounded background, the edit-mode tip and the remove buttons.
        boolean topQuickWindow = item.id == 0;
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        rvList.setBackground(topQuickWindow ? ContextCompat.getDrawable(getContext(), R.drawable.bg_rect) : null);

        //编辑模式
        helper.setVisible(R.id.tv_tip, topQuickWindow && editMode);
        helper.setText(R.id.tv_tip, LocaleUtils.getString(getContext(), R.string.drag_the_icon_to_adjust));

        tvTitle.setText(MenuStrings.getFunctionTitle(item.id));
        // The top grid gets inner padding and no bottom margin. Other grids get no padding and a
        // bottom margin, so their spacing follows them.
        if (topQuickWindow) {
            LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) rvList.getLayoutParams();
            clp.bottomMargin = 0;
            int marginBaseSize = getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_15);
            int marginBaseSize2 = getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_10);
            rvList.setPadding(marginBaseSize2, marginBaseSize, marginBaseSize2, marginBaseSize);
        } else {
            LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) rvList.getLayoutParams();
            clp.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_16);
            rvList.setPadding(0, 0, 0, 0);
        }

        // A recycled RecyclerView keeps its decorations, so spacing is added only once. Adding it
        // again on every bind would stack the gaps.
        if (rvList.getItemDecorationCount() == 0) {
            // 网格间距
            int splitSpace = getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_8);
            rvList.addItemDecoration(new GridSpaceItemDecoration(5, splitSpace, 0));
        }

        // The nested adapter is reused when the recycled view already has one, and only its data
        // list is swapped. Otherwise a new child adapter is created for this section.
        QuickWindowChildAdapter quickMenuAdapter = (QuickWindowChildAdapter) rvList.getAdapter();
        if (quickMenuAdapter == null) {
            quickMenuAdapter = new QuickWindowChildAdapter(this, rvList, item.list, topQuickWindow);
            rvList.setAdapter(quickMenuAdapter);
        } else {
            quickMenuAdapter.setNewInstance(item.list);
        }
        quickMenuAdapter.setShowRemove(topQuickWindow);
        // Rebinding section 0 or 4 replaces the stored reference, so the mark and sync methods
        // always act on the most recently bound child adapters.
        if (topQuickWindow) {
            this.topAdapter = quickMenuAdapter;
            quickMenuAdapter.setOnLongClickStateListener(longClickListener);
        }
        quickMenuAdapter.setAlternate(item.id == 4);
        if (item.id == 4) {
            this.bottomAdapter = quickMenuAdapter;
            quickMenuAdapter.setOnLongClickStateListener(longClickListener);
        }
        quickMenuAdapter.setEditMode(editMode);
        quickMenuAdapter.notifyDataSetChanged();
        // The forwarding lambda reads itemClickListener at click time, so a listener set after
        // binding still receives clicks.
        quickMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, view, position);
            }
        });
    }

    public void addChildItem(QuickItem.QuickChildItem item) {
        // Only the id, title and two icon names are copied into the new child. The new item is
        // appended to the top area, recorded through HomeHelper, and announced at the last
        // position.
        QuickItem.QuickChildItem newItem = new QuickItem.QuickChildItem(item.id, item.title, item.iconStrName, item.bigIconStrName);
        topAdapter.addData(newItem);
        HomeHelper.addQuickSelection(topAdapter.getData(), newItem.id);
        topAdapter.notifyItemInserted(topAdapter.getItemCount() - 1);
    }


    /**
     * 清除执行功能标志
     */
    public void clearExcControl(int id) {
        // Same search as markTransition, but returns the child to idle (0).
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = topAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(0);
                topAdapter.notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < bottomAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = bottomAdapter.getItem(i);
            if (item.id == id) {
                item.setExcControl(0);
                bottomAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 数据同步激活状态
     */
    public void syncStatus(TBoxInfo tboxInfo, int ignorItem) {
        //处于执行动作的itemId
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            // Each child in the top area, and then in the bottom area, is compared with the
            // vehicle info. Only items 6, 9 and 11 are synced, and a position is redrawn only when
            // its status actually differs.
            QuickItem.QuickChildItem item = topAdapter.getItem(i);
            // ignorItem is -1 when no item should be skipped.
            if (ignorItem != -1 && ignorItem == item.id) {
                //在加载过程中，不同步该项数据
                continue;
            }
            // Children in the loading stage (1) keep their status. Stages 0, 2 and 3 are still
            // updated.
            if (item.getExcControl() != 1) {
                //不在加载过程中，才更新数据
                if (item.id == 6) {
                    //车门
                    if (item.getSelectStatus() != tboxInfo.getIsUnlock()) {
                        topAdapter.getItem(i).setSelectStatus(tboxInfo.getIsUnlock());
                        topAdapter.notifyItemChanged(i);
                    }
                } else if (item.id == 9) {
                    //打开/关闭水桶
                    if (item.getSelectStatus() != tboxInfo.getIsSeat()) {
                        topAdapter.getItem(i).setSelectStatus(tboxInfo.getIsSeat());
                        topAdapter.notifyItemChanged(i);
                    }
                } else if (item.id == 11) {
                    //展开/收起
                    if (item.getSelectStatus() != tboxInfo.getIsAlarm()) {
                        topAdapter.getItem(i).setSelectStatus(tboxInfo.getIsAlarm());
                        topAdapter.notifyItemChanged(i);
                    }
                }
            }
        }

        //处于执行动作的itemId
        for (int i = 0; i < bottomAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = bottomAdapter.getItem(i);
            if (ignorItem != -1 && ignorItem == item.id) {
                //在加载过程中，不同步该项数据
                continue;
            }
            if (item.getExcControl() != 1) {
                //不在加载过程中，才更新数据
                if (item.id == 6) {
                    //车门
                    if (item.getSelectStatus() != tboxInfo.getIsUnlock()) {
                        bottomAdapter.getItem(i).setSelectStatus(tboxInfo.getIsUnlock());
                        bottomAdapter.notifyItemChanged(i);
                    }
                } else if (item.id == 9) {
                    //打开/关闭水桶
                    if (item.getSelectStatus() != tboxInfo.getIsSeat()) {
                        bottomAdapter.getItem(i).setSelectStatus(tboxInfo.getIsSeat());
                        bottomAdapter.notifyItemChanged(i);
                    }
                } else if (item.id == 11) {
                    //展开/收起
                    if (item.getSelectStatus() != tboxInfo.getIsAlarm()) {
                        bottomAdapter.getItem(i).setSelectStatus(tboxInfo.getIsAlarm());
                        bottomAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * @param area     哪一区域的适配器 0是执行功能区 1列表区
     * @param position 适配器中的位置
     */
    public QuickItem.QuickChildItem getChildItem(String area, int position) {
        // Any area other than "0", null included, reads from the bottom adapter.
        if (TextUtils.equals(area, "0")) {
            return topAdapter.getItem(position);
        } else {
            return bottomAdapter.getItem(position);
        }
    }

    /**
     * Stores the target status on the first matching child in each area without redrawing, so it
     * only takes effect at that child's next bind.
     */
    public void setToBeStatusById(int id, int toBeStatus) {
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = topAdapter.getItem(i);
            if (item.id == id) {
                item.setToBeStatus(toBeStatus);
                break;
            }
        }
        for (int i = 0; i < bottomAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem item = bottomAdapter.getItem(i);
            if (item.id == id) {
                item.setToBeStatus(toBeStatus);
                break;
            }
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public void setMyItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Only sections bound after this call pass the new listener to their child adapters.
     */
    public void setOnLongClickStateListener(ControlClickView.LongClickStateListener listener) {
        this.longClickListener = listener;
    }
}
