/*
 * Fills route choice cards from navigation route overlays, showing each path's labels, travel time
 * and length. A card is styled as selected when its overlay reports isTrafficLine. getItemCount
 * caps the list at three cards, so overlays past the third are not shown.
 */
package com.lorrilin.map.gaode.ui.amap.adapter;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.RouteOverLay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorrilin.map.gaode.R;

import java.util.List;
import java.util.Locale;

public class RouteOverAdapter extends BaseQuickAdapter<RouteOverLay, BaseViewHolder> {
    public RouteOverAdapter(int layoutResId, List<RouteOverLay> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteOverLay item) {
        AMapNaviPath path = item.getAMapNaviPath();
        // 路线标签
        String label = path.getLabels();
        helper.setText(R.id.item_navi_path_labels, label);

        // 路线行驶时间
        int allTime = path.getAllTime();
        // Time is treated as seconds, and only values above 3600 get an hours form. For example,
        // 3900 shows 1小时5分, while exactly 3600 shows 60分钟.
        if (allTime > 3600) {
            helper.setText(R.id.item_navi_path_all_time, allTime / 3600 + "小时" +
                    (allTime % 3600) / 60 + "分");
        } else {
            helper.setText(R.id.item_navi_path_all_time, allTime / 60 + "分钟");
        }
        // 路线长度
        int allLength = path.getAllLength();
        // Length is treated as metres. Under 1000 it is shown whole, e.g. 850米; from 1000 up it is
        // shown in kilometres to one decimal, e.g. 1500 gives 1.5公里.
        if (allLength < 1000) {
            helper.setText(R.id.item_navi_path_all_length, allLength + "米");
        } else {
            helper.setText(R.id.item_navi_path_all_length, String.format(Locale.getDefault(), "%.1f公里", (float) allLength / 1000));
        }
        QMUIRoundLinearLayout qmuiRoundLinearLayout = helper.getView(R.id.ll_item);
        // Both branches set all three text colours and the background, so no style from the other
        // state stays on this view.
        if (item.isTrafficLine()) {
            helper.setTextColorRes(R.id.item_navi_path_labels, R.color.route_select_text_color)
                    .setTextColorRes(R.id.item_navi_path_all_time, R.color.route_select_text_color)
                    .setTextColorRes(R.id.item_navi_path_all_length, R.color.route_select_text_color);
            qmuiRoundLinearLayout.setBackgroundResource(R.drawable.bg_white_board_3976ff_10dp);
        } else {
            qmuiRoundLinearLayout.setBackgroundResource(R.drawable.bg_f6f6f6_10dp);
            helper.setTextColorRes(R.id.item_navi_path_labels, R.color.route_unselect_text_color)
                    .setTextColorRes(R.id.item_navi_path_all_time, R.color.route_unselect_text_color)
                    .setTextColorRes(R.id.item_navi_path_all_length, R.color.route_unselect_text_color);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the displayed rows at three; five overlays still show only three cards.
        return getData().size() <= 3 ? getData().size() : 3;
    }
}
