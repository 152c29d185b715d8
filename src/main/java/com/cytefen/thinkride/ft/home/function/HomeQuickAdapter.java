/*
 * Binds the home screen's quick-function tiles. Each tile gets a title, a square icon sized by
 * itemSize, and, in some states, a long-press overlay. The icon depends on the item's exec-control
 * stage (0 idle, 1 loading, 2 in progress, 3 just finished) and on its select status. Binding
 * stage 3 plays a one-shot animation and also moves the item back to stage 0 with its to-be
 * status, so a later rebind shows the static icon unless the stage is set again. The overlay uses
 * the listener given to setOnLongClickStateListener, and rows bound before that call keep the old
 * value.
 */
package com.cytefen.thinkride.ft.home.function;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.widget.ControlClickView;

import java.util.List;

import unnamed.MenuStrings;

/**
 * 首页 快捷功能适配器
 */
public class HomeQuickAdapter extends BaseQuickAdapter<QuickItem.QuickChildItem, BaseViewHolder> {
    public ControlClickView.LongClickStateListener longClickListener;
    /**
     * Edge length in pixels for both the icon and the long-press overlay. It stays 0 until
     * setItemSize is called, and until then bound views get zero width and height.
     */
    public int itemSize;

    public HomeQuickAdapter(List<QuickItem.QuickChildItem> data) {
        super(R.layout.item_rv_quick, data);
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        // Every bound row copies this size into its layout params, so all rows must be rebound.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, QuickItem.QuickChildItem item) {
        helper.setText(R.id.tv_desc, MenuStrings.getNavigationMenuTitle(item.id));

        //解锁/上锁
        String resLocked = item.bigIconStrName;
        // The resource name starts as the item's big icon. When the status is 1, items 6, 9 and 11
        // switch to their other-state icon name. The name is read from the status before the
        // stage-3 branch below changes it.
        if (item.getSelectStatus() == 1) {
            if (item.id == 6) {
                resLocked = "ic_lock_car_big";
            } else if (item.id == 11) {
                resLocked = "ic_deploy_troops_open_big";
            } else if (item.id == 9) {
                resLocked = "ic_seat_bucket_open_big";
            }
        }
        ImageView ivTarget = helper.getView(R.id.iv_target);
        ViewGroup.LayoutParams lp = ivTarget.getLayoutParams();
        // The chained assignment gives the icon the same width and height.
        lp.height = lp.width = itemSize;
        ivTarget.setLayoutParams(lp);

        //清除之前点击加载
        ImageLoader.clear(ivTarget);
        //长按控件
        ControlClickView longView = helper.getView(R.id.long_view);
        // Recycled holders may still show another row's overlay, so it is hidden first and made
        // visible again only by the idle branch or updateLongView. The tag records this item's
        // adapter position.
        longView.setVisibility(View.GONE);
        longView.setTag(getItemPosition(item));
        //执行功能是否进行中
        if (item.getExcControl() == 3) {
            // Finished stage: the item is reset to idle and its to-be status is committed before
            // the animation is chosen, so the next bind takes the static branch. Example: item 6
            // with toBeStatus 1 plays the locked-to-unlock gif and ends with selectStatus 1.
            int ifReset = 1;
            item.setExcControl(0);
            item.setSelectStatus(item.getToBeStatus());
            int resDrawable = 0;
            int resGif = 0;
            if (item.id == 6) {
                if (item.getToBeStatus() == 1) {
                    //执行前是锁车的
                    resGif = R.drawable.gif_locked_to_unlock_big;
                } else {
                    //执行前是解锁的
                    resGif = R.drawable.gif_unlock_to_locked_big;
                }
            } else if (item.id == 7) {
                //鸣笛
                resDrawable = R.drawable.ic_flashing_lights_sounding;
            } else if (item.id == 8) {
                //闪灯
                resDrawable = R.drawable.ic_flashing_lights;
                ImageLoader.displayImage(ivTarget.getContext(), 0, ivTarget);
            } else if (item.id == 9) {
                if (item.getToBeStatus() == 1) {
                    //打开水桶
                    resGif = R.drawable.gif_seat_bucket_to_open_big;
                } else {
                    //关闭水桶
                    resGif = R.drawable.gif_seat_bucket_to_close_big;
                }
            } else if (item.id == 10) {
                //原地断电
                resDrawable = R.drawable.ic_power_failure;
            } else if (item.id == 11) {
                //展开/收起
                if (item.getToBeStatus() == 0) {
                    // For item 11, a to-be status of 0 selects the deployment animation, the
                    // reverse of items 6 and 9, where 1 selects the opening animation.
                    resGif = R.drawable.gif_from_withdrawal_to_deployment_big;
                } else {
                    resGif = R.drawable.gif_from_deployment_to_withdrawal_big;
                }
            }

            // For ids 6 to 11, exactly one of resGif and resDrawable is non-zero. Other ids load
            // nothing here.
            if (resGif != 0) {
                ImageLoader.loadOneTimeGif(ivTarget.getContext(), resGif, ivTarget, ifReset, null);
            }

            if (resDrawable != 0) {
                ImageLoader.displayImage(ivTarget.getContext(), resDrawable, ivTarget);
            }

            // The overlay rule is applied again because this branch has just changed the select
            // status.
            updateLongView(item, longView);
        } else if (item.getExcControl() == 1) {
            int resId = R.drawable.gif_loading_big;
            // Loading stage: the generic loading gif is shown, and the static icon for the current
            // status is passed along with it.
            ImageLoader.loadGif(ivTarget.getContext(), resId, ivTarget, AppUtil.getDrawableByName(getContext(), resLocked));
        } else if (item.getExcControl() == 2) {
            //进行中
            int resId = R.drawable.gif_loading_big;
            // Items 7 and 8 get their own in-progress animation instead of the generic loading
            // gif.
            if (item.id == 7) {
                resId = R.drawable.ic_flashing_lights_sounding_ing_big;
            } else if (item.id == 8) {
                resId = R.drawable.ic_flashing_lights_ing_big;
            }
            ImageLoader.loadGif(ivTarget.getContext(), resId, ivTarget, AppUtil.getDrawableByName(getContext(), resLocked));
        } else {
            // Idle stage: only items 6 and 9 in status 0 get the overlay, the same rule as
            // updateLongView.
            if (item.getSelectStatus() == 0) {
                if (item.id == 6 || item.id == 9) {
                    //上锁/关闭水桶 显示长按
                    ViewGroup.LayoutParams lp2 = longView.getLayoutParams();
                    lp2.height = lp2.width = itemSize;
                    longView.setLayoutParams(lp2);
                    longView.setVisibility(View.VISIBLE);
                    longView.setOnLongClickStateListener(longClickListener);
                }
            }

            helper.setImageDrawable(R.id.iv_target, AppUtil.getDrawableByName(getContext(), resLocked));
        }
    }

    /**
     * Shows the long-press overlay, at itemSize, for items 6 and 9 when their status is 0, and
     * attaches the current listener. Other cases leave the overlay as it was, so callers hide it
     * first.
     */
    public final void updateLongView(QuickItem.QuickChildItem item, ControlClickView longView) {
        if (item.getSelectStatus() == 0) {
            if (item.id == 6 || item.id == 9) {
                //上锁/关闭水桶 显示长按
                ViewGroup.LayoutParams lp2 = longView.getLayoutParams();
                lp2.height = lp2.width = itemSize;
                longView.setLayoutParams(lp2);
                longView.setVisibility(View.VISIBLE);
                longView.setOnLongClickStateListener(longClickListener);
            }
        }
    }

    public int getItemSize() {
        return this.itemSize;
    }

    public void setOnLongClickStateListener(ControlClickView.LongClickStateListener listener) {
        this.longClickListener = listener;
    }
}
