/*
 * RecyclerView adapter for a single-choice list of strings. Each row shows its text, plus a
 * selected or default check icon depending on whether its position equals select.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;

public class OverSpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Position of the checked row, 0 by default. setSelect alone redraws nothing, so callers call
     * notifyItemChanged on both the old and new positions.
     */
    private int select;

    public OverSpeedAdapter() {
        super(R.layout.item_over_speed);
    }

    /**
     * Left empty because all binding happens in onBindViewHolder.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // super runs first; then the text and check icon are set from the position.
        super.onBindViewHolder(holder, position);
        TextView tvItem = holder.getView(R.id.tv_item);
        tvItem.setText(getItem(position));
        ImageView ivCheck = holder.getView(R.id.iv_check);
        ivCheck.setImageResource(position == select ? com.pelnorex.thinkride.R.drawable.dvr_select_sel : com.pelnorex.thinkride.R.drawable.dvr_select_def);
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
