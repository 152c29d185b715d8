/*
 * Shows purchasable swap plans as selectable rows and reports taps to the host. A row tap goes to
 * the OnItemListener with its position. setDefSelect stores a chosen position in mPosition and
 * redraws every row, so only that row gets the red outline and the check mark. Each plan's per-use
 * price is derived from its price and battery total.
 */
package com.velritra.run.intelligence.model.change.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.base.SuperViewHolder;
import com.velritra.run.intelligence.model.change.bean.BuyListReturnBean;

import java.util.ArrayList;
import java.util.List;

public class BuyAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemListener onItemListener;
    private List<BuyListReturnBean.DataDTO> beans = new ArrayList<>();
    /**
     * Index of the highlighted row; -1 means no row is selected.
     */
    int mPosition = -1;

    public BuyAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.buy_item, parent, false);
        return new SuperViewHolder(itemView);
    }

    public void setDefSelect(int position) {
        mPosition = position;
        // The whole list is redrawn because the row that was selected before must also lose its
        // highlight.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TextView buy_name = holder.getView(R.id.buy_name);
        buy_name.setText("套餐" + (position + 1));
        TextView order_name = holder.getView(R.id.order_name);
        int effectDay = beans.get(position).getEffectDay();
        order_name.setText(beans.get(position).getSwapComboName() + "（" + effectDay + "天）");
        TextView price = holder.getView(R.id.price);
        price.setText(String.valueOf(beans.get(position).getPrice()));
        TextView times = holder.getView(R.id.times);
        int totalBatteries = beans.get(position).getTotalBatteries();
        // Both 0 and -1 mean unlimited uses. Catching 0 here also keeps the division below from
        // running with a zero divisor.
        if (totalBatteries == 0 || totalBatteries == -1) {
            times.setText("共无限次");
        } else {
            // The per-use figure is the price divided by totalBatteries. For example, a price of
            // 100 over 20 batteries shows 100/20 per use and 20 in total.
            times.setText("折合" + (beans.get(position).getPrice() / totalBatteries) + "/次，共" + totalBatteries + "次");
        }
        ImageView check = holder.getView(R.id.check);
        RelativeLayout rl = holder.getView(R.id.rl);
        // With no selection neither style is applied, so rows keep the look they were inflated or
        // recycled with.
        if (mPosition != -1) {
            if (mPosition == position) {
                rl.setBackgroundResource(R.drawable.red_line_background);
                check.setVisibility(View.VISIBLE);
            } else {
                rl.setBackgroundResource(R.drawable.buy_ground);
                check.setVisibility(View.GONE);
            }
        }
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index at bind time. setOnItemListener must have been called
                // before any row is tapped.
                onItemListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {

        if (beans == null || beans.size() == 0) {
            return 0;
        } else {
            return beans.size();
        }

    }


    /**
     * Replaces only the list reference, so the caller must refresh the adapter. A null list shows
     * no rows.
     */
    public void setBeans(List<BuyListReturnBean.DataDTO> beans) {
        this.beans = beans;
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
