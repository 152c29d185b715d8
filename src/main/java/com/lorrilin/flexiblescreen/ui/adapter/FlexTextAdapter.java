/*
 * Shows a sequence of FlexChar entries, each drawn with its own text, color, bold flag and
 * selection state on the root view. Selection is stored in the items themselves, so several
 * characters can be selected at once.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.FlexChar;

import java.util.List;

public class FlexTextAdapter extends BaseQuickAdapter<FlexChar, BaseViewHolder> {

    public FlexTextAdapter(int layoutResId, List<FlexChar> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, FlexChar item) {
        viewHolder.setText(R.id.tv_text, item.getText());
        viewHolder.setTextColor(R.id.tv_text, item.getColor());
        ViewGroup rootView = viewHolder.findView(R.id.cl_root);
        rootView.setSelected(item.isSelected());
        TextView textView = viewHolder.findView(R.id.tv_text);
        // Fake bold thickens the strokes through the paint, so it works without a bold variant of
        // the typeface.
        textView.getPaint()
                .setFakeBoldText(item.isBold());
    }

    /**
     * Clears every item's flag but does not refresh the list, so the caller must notify the
     * adapter for the views to update.
     */
    public void clearSelects() {
        for (FlexChar char1 : getData()) {
            char1.setSelected(false);
        }

    }

    /**
     * Toggles rather than sets: calling it twice on index 2 leaves that character unselected.
     * Other characters keep their state.
     */
    public void setSelectPosition(int selectPosition) {
        FlexChar item = getData().get(selectPosition);
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }
}
