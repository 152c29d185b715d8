/*
 * Binds one vehicle status entry into a list row, putting its name and value into two text views
 * that the ViewHolder looks up once when the row is created.
 */
package com.lorrilin.tbox.centercontrol.carstatus.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.IItemCarStatusView;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;

public class ItemCarStatusViewView implements IItemCarStatusView<ItemCarStatusViewView.ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_car_status;
    }

    @Override
    public void setData(Context context, VehicleStatus data, ItemCarStatusViewView.ViewHolder holder) {
        holder.tvName.setText(data.getName());
        holder.tvValue.setText(data.getValue());
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Package-private, so only code in this package can refer to the holder type directly.
     */
    class ViewHolder extends BaseViewHolder {
        TextView tvName, tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_name);
            tvValue = itemView.findViewById(R.id.tv_item_value);
        }
    }
}
