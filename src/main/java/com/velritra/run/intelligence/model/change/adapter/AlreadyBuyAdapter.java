/*
 * Shows the user's purchased swap plans in a RecyclerView, with one already_buy_item row per
 * record given through setBeans. Each row shows a sequence label built from its position, the plan
 * name, the number of batteries left, the expiry date and a status badge.
 */
package com.velritra.run.intelligence.model.change.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.base.SuperViewHolder;
import com.velritra.run.intelligence.model.change.bean.AlreadyBuyListBean;

import java.util.ArrayList;
import java.util.List;

public class AlreadyBuyAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty, so no rows show before setBeans. setBeans replaces the reference without
     * notifying, so the caller must refresh the adapter afterwards.
     */
    private List<AlreadyBuyListBean.DataDTO.RecordsDTO> beans = new ArrayList<>();

    public AlreadyBuyAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.already_buy_item, parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TextView buy_name = holder.getView(R.id.buy_name);
        // Rows are numbered from 1, so position 0 shows 套餐1.
        buy_name.setText("套餐" + (position + 1));
        TextView order_name = holder.getView(R.id.order_name);
        order_name.setText(beans.get(position).getSwapComboName());
        TextView after_times = holder.getView(R.id.after_times);
        int surplusBatteries = beans.get(position).getSurplusBatteries();
        // A remaining count of -1 means no limit and is shown as 无限 instead of a number.
        if (surplusBatteries == -1) {
            after_times.setText("无限");
        } else {
            after_times.setText(String.valueOf(surplusBatteries));
        }
        TextView time = holder.getView(R.id.time);
        time.setText(beans.get(position).getExpireTime() + "日到期");
        TextView status = holder.getView(R.id.status);
        // Only COMBO_USING and COMBO_EXPIRE restyle the badge. Any other value leaves the status
        // view as the inflated or recycled row had it.
        switch (beans.get(position).getSwapComboStatus().getValue()) {
            case "COMBO_USING":
                status.setText("使用中");
                status.setBackgroundResource(R.drawable.orange_background);
                break;
            case "COMBO_EXPIRE":
                status.setText("已过期");
                status.setBackgroundResource(R.drawable.gray_background);
                break;
        }


    }

    @Override
    public int getItemCount() {

        // A null list passed to setBeans counts as empty.
        if (beans == null || beans.size() == 0) {
            return 0;
        } else {
            return beans.size();
        }

    }


    public void setBeans(List<AlreadyBuyListBean.DataDTO.RecordsDTO> beans) {
        this.beans = beans;
    }
}
