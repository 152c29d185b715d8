/*
 * Binds feature items into square grid cells, each with a name, an icon, an optional tag and a
 * plain or lit background. The lit state comes from the item's purchase flag or, for types 2 and
 * 5, from live connection state, and positions of those two types are recorded as they are bound.
 * refreshHighlighted rebinds the recorded positions so their backgrounds follow connection
 * changes, and setNewInstance forgets them when the list is replaced.
 */
package com.cytefen.thinkride.ft.home.exosphere;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.http.bean.ExosphereInfo;

import java.util.HashSet;
import java.util.List;

import unnamed.ConnectHelper;

public class ExosphereAdapter extends BaseQuickAdapter<ExosphereInfo.FunBean, BaseViewHolder> {

    /**
     * Cell edge length in pixels, applied to both width and height.
     */
    public int itemSize;
    // Positions whose background depends on the device connection state
    public HashSet<Integer> highlightedPositions = new HashSet<>();

    public ExosphereAdapter(int itemSize) {
        super(R.layout.item_exosphere);
        this.itemSize = itemSize;
    }

    @Override
    public void convert(BaseViewHolder helper, ExosphereInfo.FunBean item) {
        FrameLayout itemContainer = helper.getView(R.id.container_item);
        // Layout params are edited in place, so every bound cell becomes an itemSize square.
        itemContainer.getLayoutParams().width = itemSize;
        itemContainer.getLayoutParams().height = itemSize;
        helper.setText(R.id.tv_name_item, item.getName());
        ImageLoader.displayImage(getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_icon_item));
        ExosphereInfo.FunBean.PivotBean pivot = item.getPivot();
        helper.setVisible(R.id.iv_tag, true);
        // isSu 3 shows the not-opened tag with a plain background and returns early, so such items
        // are never recorded for refresh.
        if (pivot != null && pivot.getIsSu() == 3) {
            helper.setImageResource(R.id.iv_tag, R.drawable.ic_not_yet_opened);
            itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item);
            return;
        }
        if (item.getIsNew() == 1) {
            helper.setImageResource(R.id.iv_tag, R.drawable.ic_exosphere_tag_new);
        } else {
            helper.setVisible(R.id.iv_tag, false);
        }
        if (pivot != null) {
            // Type 2 is lit while the ecology device list is non-empty, type 5 while a self TBox
            // is present, and other types when isBuy is 1.
            if (item.getType() == 2) {
                // Recorded on every bind; the set keeps each position once.
                highlightedPositions.add(getItemPosition(item));
                if (EcologyConnectManager.getListDeviceSize() > 0) {
                    itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item_light);
                } else {
                    itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item);
                }
            } else if (item.getType() == 5) {
                highlightedPositions.add(getItemPosition(item));
                if (ConnectHelper.getInstance().hasSelfTBox()) {
                    itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item_light);
                } else {
                    itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item);
                }
            } else if (pivot.getIsBuy() == 1) {
                itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item_light);
            } else {
                itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item);
            }
        } else {
            itemContainer.setBackgroundResource(R.drawable.bg_exosphere_list_item);
        }
    }

    @Override
    public void setNewInstance(List<ExosphereInfo.FunBean> list) {
        // Positions from the old list would not match the new one.
        highlightedPositions.clear();
        super.setNewInstance(list);
    }

    public void refreshHighlighted() {
        if (highlightedPositions.size() == 0) {
            return;
        }
        try {
            for (Integer pos : highlightedPositions) {
                notifyItemChanged(pos);
            }
        } catch (Exception e) {

        }
    }
}
