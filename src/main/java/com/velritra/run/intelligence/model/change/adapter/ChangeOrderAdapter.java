/*
 * Lists battery swap records, one order_item row each, showing the station, the record id, a
 * status badge, and the start and finish times. The record's status value sets the badge's label,
 * background and text colour. Four status values are handled.
 */
package com.velritra.run.intelligence.model.change.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.base.SuperViewHolder;
import com.velritra.run.intelligence.model.change.bean.ChangeOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeOrderAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Set through setBeans, which only swaps the reference, so the caller must refresh the
     * adapter. getItemCount treats null as empty.
     */
    private List<ChangeOrderListBean.DataDTO.RecordsDTO> beans = new ArrayList<>();

    public ChangeOrderAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.order_item, parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TextView shop_name = holder.getView(R.id.shop_name);
        shop_name.setText(beans.get(position).getSwapStationName());
        TextView order_num = holder.getView(R.id.order_num);
        order_num.setText(beans.get(position).getSwapRecordId());
        TextView status = holder.getView(R.id.status);
        // SWAP_SWAPPING and SWAP_ERROR share the red style and differ only in their label.
        // Finished swaps are green and cancelled ones are grey. Any other value leaves the label
        // and colours as the recycled row had them.
        switch (beans.get(position).getStatus().getValue()) {
            case "SWAP_SWAPPING":
                status.setText("换电中");
                status.setBackgroundResource(R.drawable.red_change_background);
                status.setTextColor(Color.parseColor("#FF232D"));
                break;
            case "SWAP_FINISH":
                status.setText("换电成功");
                status.setBackgroundResource(R.drawable.change_10_background);
                status.setTextColor(Color.parseColor("#02A96E"));
                break;
            case "SWAP_ERROR":
                status.setText("异常");
                status.setBackgroundResource(R.drawable.red_change_background);
                status.setTextColor(Color.parseColor("#FF232D"));
                break;
            case "SWAP_STOP":
                status.setText("换电取消");
                status.setBackgroundResource(R.drawable.gray_change_background);
                status.setTextColor(Color.parseColor("#c4c4c4"));
                break;
        }
        TextView create_time = holder.getView(R.id.create_time);
        // Both times are shown exactly as the record holds them, with no formatting here.
        create_time.setText(beans.get(position).getCreateTime());
        TextView end_time = holder.getView(R.id.end_time);
        end_time.setText(beans.get(position).getFinishTime());
    }

    @Override
    public int getItemCount() {

        if (beans == null || beans.size() == 0) {
            return 0;
        } else {
            return beans.size();
        }

    }


    public void setBeans(List<ChangeOrderListBean.DataDTO.RecordsDTO> beans) {
        this.beans = beans;
    }
}
