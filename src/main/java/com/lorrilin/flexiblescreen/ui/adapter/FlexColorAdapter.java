/*
 * Shows a palette of color ints as swatches and marks at most one as selected by position. When
 * selectPosition is -1 nothing is selected and getSelectColor returns 0.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.flexiblescreen.R;

import java.util.List;

public class FlexColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int selectPosition = -1;

    public FlexColorAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Integer item) {
        viewHolder.setBackgroundColor(R.id.iv_color, item);
        int position = viewHolder.getAdapterPosition();
        if (selectPosition == position) {
            viewHolder.setVisible(R.id.iv_color_select, true);
        } else {
            viewHolder.setVisible(R.id.iv_color_select, false);
        }
    }

    /**
     * Stores the position, rebinds all swatches so only that one shows its select mark, and
     * returns the color there. The position must lie within the data.
     */
    public int setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
        return getData().get(selectPosition);
    }

    public void unselectPosition() {
        this.selectPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectColor() {
        if (selectPosition == -1) {
            // 0 doubles as the no-selection result, and it is the same value as a fully
            // transparent ARGB color.
            return 0;
        }
        return getData().get(selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
