/*
 * Binds quick-access shortcut items into a grid of square icon cells, each one fifth of the
 * RecyclerView's measured width. Each icon is chosen from the item's selection status and control
 * state, and in edit mode the cell gets a delete or add badge. The showRemove flag sets the
 * adapter's role: either the removable list, which also gets a drag helper for reordering, or a
 * source list whose add badge hands items to the parent QuickWindowAdapter. Removes, adds and
 * moves are passed on to HomeHelper and the parent adapter so the selection stays in step.
 * editMode, alternate and the long-press listener are set by callers and read on each bind.
 */
package com.cytefen.thinkride.ft.home.function;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.widget.ControlClickView;

import java.util.Collections;
import java.util.List;

import unnamed.MenuStrings;

public class QuickWindowChildAdapter extends BaseQuickAdapter<QuickItem.QuickChildItem, BaseViewHolder> implements DraggableModule {

    public boolean editMode;
    public boolean alternate;
    public ControlClickView.LongClickStateListener longClickListener;
    /**
     * Side length in pixels for each icon cell; it stays 0 until the first layout with a non-zero
     * width, so rows bound before then size their icons to 0x0.
     */
    public int itemSize = 0;
    public QuickWindowAdapter parentAdapter;
    /**
     * True for the removable list, which enables dragging and the delete badge; false gives the
     * add badge instead.
     */
    public boolean showRemove;


    public QuickWindowChildAdapter(QuickWindowAdapter parentAdapter, RecyclerView view, List<QuickItem.QuickChildItem> childList, boolean showRemove) {
        super(R.layout.item_quick_window_child, childList);
        this.parentAdapter = parentAdapter;
        this.showRemove = showRemove;
        // Waits for a layout pass where the list has a real width, then removes itself so the size
        // is computed only once; e.g. a 1000px-wide list gives 200px cells, and
        // notifyDataSetChanged rebinds rows already drawn at size 0.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    itemSize = view.getWidth() / 5;
                    notifyDataSetChanged();
                }
            }
        });

        // Only the removable list can be reordered by dragging.
        if (!showRemove) {
            return;
        }
        // 初始化拖拽实例
        attachDragHelper(view);

    }

    @Override
    public void convert(BaseViewHolder helper, QuickItem.QuickChildItem item) {
        String iconStrName = item.iconStrName;
        // For ids 6, 9 and 11, a selected status of 1 swaps in the open or locked-state icon name,
        // which is used below both as the static icon and as the loading placeholder.
        if (item.getSelectStatus() == 1) {
            switch (item.id) {
                case 6: {
                    iconStrName = "ic_lock_car";
                    break;
                }
                case 11: {
                    iconStrName = "ic_deploy_troops_open";
                    break;
                }
                case 9: {
                    iconStrName = "ic_seat_bucket_open";
                    break;
                }
            }
        }

        ImageView iconImageView = helper.getView(R.id.iv_icon);
        ViewGroup.LayoutParams linearParams = iconImageView.getLayoutParams();
        linearParams.width = linearParams.height = itemSize;
        iconImageView.setLayoutParams(linearParams);


        // The recycled icon is reset through ImageLoader before a new image is chosen, and the
        // long-press overlay starts hidden; only the id 6 and 9 branches below show it again.
        ImageLoader.clear(iconImageView);
        ControlClickView ccView = helper.getView(R.id.long_view);
        ccView.setVisibility(View.GONE);

        int iPosition = getItemPosition(item);

        // The key marks which list the overlay belongs to: 0 for the removable list, 1 when
        // alternate. Otherwise the recycled view keeps whatever key it had before.
        if (showRemove) {
            ccView.setKey(String.valueOf(0));
        } else if (alternate) {
            ccView.setKey(String.valueOf(1));
        }

        ccView.setTag(iPosition);

        // State 3 is consumed once: excControl is reset to 0 and the pending toBeStatus becomes
        // the selection. The transition below therefore plays on this bind only, and later binds
        // fall through to the plain-icon branch.
        if (item.getExcControl() == 3) {
            int resId = 0, iconResId = 0;
            item.setExcControl(0);
            item.setSelectStatus(item.getToBeStatus());


            // Ids 10, 8 and 7 get a static icon, while ids 6, 9 and 11 get a one-shot GIF chosen
            // by the new status; e.g. id 6 with toBeStatus 1 plays the locked-to-unlock GIF.
            switch (item.id) {
                case 10: {
                    // 上下电
                    iconResId = R.drawable.ic_power_failure;
                    break;

                }
                case 8: {
                    // 危险警报灯
                    iconResId = R.drawable.ic_flashing_lights;
                    ImageLoader.displayImage(iconImageView.getContext(), 0, iconImageView);
                    break;
                }
                case 7: {
                    // 危险警报灯(含鸣笛)
                    iconResId = R.drawable.ic_flashing_lights_sounding;

                    break;
                }
                case 6: {
                    // 整车上锁/解锁
                    if (item.getToBeStatus() == 1) {
                        resId = R.drawable.gif_locked_to_unlock_big;
                    } else {
                        resId = R.drawable.gif_unlock_to_locked_big;
                    }
                    break;
                }
                case 9: {
                    // 座椅-抱枕控制功能
                    if (item.getToBeStatus() == 1) {
                        resId = R.drawable.gif_seat_bucket_to_open_big;
                    } else {
                        resId = R.drawable.gif_seat_bucket_to_close_big;
                    }

                    break;
                }
                case 11: {
                    // 收放拉杆
                    if (item.getToBeStatus() == 0) {
                        resId = R.drawable.gif_from_withdrawal_to_deployment_big;
                    } else {
                        resId = R.drawable.gif_from_deployment_to_withdrawal_big;
                    }
                }
            }
            if (resId != 0) {
                ImageLoader.loadOneTimeGif(iconImageView.getContext(), resId, iconImageView,1,null);
            }

            if (iconResId != 0) {
                ImageLoader.displayImage(iconImageView.getContext(), iconResId, iconImageView);
            }

            // 长按回调
            if (item.getSelectStatus() == 0) {
                if (item.id == 6 || item.id == 9) {
                    ccView.getLayoutParams().width = this.itemSize;
                    ccView.getLayoutParams().height = this.itemSize;
                    ccView.setVisibility(View.VISIBLE);
                    ccView.setOnLongClickStateListener(this.longClickListener);
                }
            }

        } else if (item.getExcControl() == 1) {
            // State 1 shows the loading GIF, with the item's normal icon as the placeholder.
            int iconResId = R.drawable.gif_loading_big;
            ImageLoader.loadGif(iconImageView.getContext(), iconResId, iconImageView, AppUtil.getDrawableByName(getContext(), iconStrName));
        } else if (item.getExcControl() == 2) {
            // State 2 uses the same loading GIF, except ids 8 and 7, which show their in-progress
            // icons instead.
            int iconResId = R.drawable.gif_loading_big;
            switch (item.id) {
                case 8: {
                    iconResId = R.drawable.ic_flashing_lights_ing;
                    break;
                }
                case 7: {
                    iconResId = R.drawable.ic_flashing_lights_sounding_ing;
                    break;
                }
            }
            ImageLoader.loadGif(iconImageView.getContext(), iconResId, iconImageView, AppUtil.getDrawableByName(getContext(), iconStrName));
        } else {
            // 长按回调
            if (item.getSelectStatus() == 0) {
                if (item.id == 6 || item.id == 9) {
                    ccView.getLayoutParams().width = this.itemSize;
                    ccView.getLayoutParams().height = this.itemSize;
                    // In edit mode the overlay stays hidden; there a long press on the row starts
                    // a drag instead.
                    ccView.setVisibility(editMode ? View.GONE : View.VISIBLE);
                    ccView.setOnLongClickStateListener(this.longClickListener);
                }
            }

            iconImageView.setImageDrawable(AppUtil.getDrawableByName(getContext(), iconStrName));
        }

        TextView itemTextView = helper.getView(R.id.tv_item);
        itemTextView.setText(MenuStrings.getNavigationMenuTitle(item.id));
        ImageView editImageView = helper.getView(R.id.iv_edit);

        if (editMode) {
            if (showRemove) {
                // setTransitionVisibility exists only from Android Q (API 29); on older releases
                // only setVisibility is applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    editImageView.setTransitionVisibility(View.VISIBLE);
                }
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.ic_quick_del);

                // Deleting is refused while 4 or fewer items remain, so the list never drops below
                // 4. Otherwise the id is captured, the item is removed, its selection is cleared
                // in HomeHelper, and the parent is told to refresh that id.
                editImageView.setOnClickListener(v -> {
                    if (getItemCount() <= 4) {
                        showMessageDialog(getContext().getString(R.string.at_least_4_applications_should));
                        return;
                    }

                    int id = item.id;
                    remove(item);
                    HomeHelper.cancelQuickSelection(getData(), id);
                    parentAdapter.refreshItem(id);
                });
            } else {
                // The add badge is hidden for items HomeHelper already reports as selected.
                boolean selected = HomeHelper.isQuickIdSelected(item);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    editImageView.setTransitionVisibility(selected ? View.GONE : View.VISIBLE);
                }
                editImageView.setVisibility(selected ? View.GONE : View.VISIBLE);
                editImageView.setImageResource(R.drawable.ic_quick_add);

                editImageView.setOnClickListener(v -> {
                    // Adding is refused once the parent's top list holds 10 items. Otherwise the
                    // item goes to the parent, the badge is hidden at once, and this row is
                    // rebound.
                    if (parentAdapter.topAdapter.getItemCount() >= 10) {
                        showMessageDialog(getContext().getString(R.string.up_to_10_applications_can));
                        return;
                    }

                    parentAdapter.addChildItem(item);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        v.setTransitionVisibility(View.GONE);
                    }
                    v.setVisibility(View.GONE);
                    notifyItemChanged(getData().indexOf(item));
                });
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editImageView.setTransitionVisibility(View.GONE);
            }
            editImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shifts the item by adjacent swaps rather than one swap, so every item in between keeps its
     * order, as notifyItemMoved expects; e.g. moving 1 to 3 on [A,B,C,D] swaps 1-2 then 2-3,
     * giving [A,C,D,B].
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Registers a drag-only ItemTouchHelper. Swiping is off because the swipe flags are 0, which
     * is why onSwiped is empty, and a drag starts on long press only while editMode is true.
     */
    public final void attachDragHelper(RecyclerView recyclerView) {

        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            public View draggedView;  // 当前拖拽的View
            public boolean crossedBoundary = false; // 是否已经越过边界

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Each drag step reorders the data at once, then HomeHelper.addQuickSelection is
                // called with -1 on the reordered list.
                moveItem(fromPosition, toPosition);

                HomeHelper.addQuickSelection(getData(), -1);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return editMode;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

                // 监测是否越过边界
                View view = viewHolder.itemView;
                // Only dY is checked: a vertical offset beyond one full item height counts as
                // leaving the row, e.g. height 200 and dY -250. onChildDraw runs every frame, so
                // the flag keeps the stop and toast to one per drag.
                if ((dY < -view.getHeight() || dY > view.getHeight()) && !crossedBoundary) {
                    // 越过边界监听
                    crossedBoundary = true;

                    // 停止拖动
                    clearView(recyclerView, viewHolder);

                    // 触发显示提示
                    recyclerView.requestDisallowInterceptTouchEvent(true);
                    Toasty.show(getContext(), ResourcesUtil.getString(R.string.shortcut_move_across_error));
                }
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

                // Starting a drag resets the boundary flag and enlarges the item to 1.2x; on
                // return to idle, the last dragged view is scaled back to 1.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // 当前被拖拽的View
                    crossedBoundary = false;
                    draggedView = viewHolder.itemView;
                    draggedView.setScaleX(1.2f);
                    draggedView.setScaleY(1.2f);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (draggedView != null) {
                        draggedView.setScaleX(1f);
                        draggedView.setScaleY(1f);
                    }
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    /**
     * Shows a one-button notice dialog with the given message, used for both limit warnings.
     */
    public final void showMessageDialog(String message) {
        NormalDialog.Builder(getContext())
                .setMessage(message)
                .setConfirmText(getContext().getString(R.string.get_it))
                .build(false).show();
    }


    /**
     * These setters only store the value; bound rows change only once the adapter is refreshed.
     */
    public void setAlternate(boolean alternate) {
        this.alternate = alternate;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setShowRemove(boolean show) {
        this.showRemove = show;
    }

    public void setOnLongClickStateListener(ControlClickView.LongClickStateListener onLongClickStateListener) {
        this.longClickListener = onLongClickStateListener;
    }

}
