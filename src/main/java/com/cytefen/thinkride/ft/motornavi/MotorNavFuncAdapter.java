/*
 * Recycler adapter that shows each entry, a pair of an icon resource id and a label, in the item
 * layout with an image and a text.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import java.util.List;

public class MotorNavFuncAdapter extends BaseQuickAdapter<Pair<Integer, String>, BaseViewHolder> {
    public Context context;

    public MotorNavFuncAdapter(Context context, int layoutResId, List<Pair<Integer, String>> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<Integer, String> item) {
        ImageView funcImage = helper.getView(R.id.iv_func);
        funcImage.setImageResource(item.first);
        helper.setText(R.id.tv_func, item.second);
        View view = helper.getView(R.id.view_func_item);
        // Padding is reset first because item views are reused; position 3 then gets 80 pixels on
        // the left, position 4 gets 80 pixels on the right, and every other position gets none.
        view.setPadding(0, 0, 0, 0);
        if (this.getItemPosition(item) == 3) {
            view.setPadding(80, 0, 0, 0);
        } else if (this.getItemPosition(item) == 4) {
            view.setPadding(0, 0, 80, 0);
        }
    }

}
