/*
 * Lists payment orders, one pay_item row each, with the station, order number, creation time,
 * cabinet, battery model and price. The status value picks the badge style and whether the pay
 * button shows. A tap on the button goes to the OnItemListener with the row's position, so the
 * host can act on that record.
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
import com.velritra.run.intelligence.model.change.bean.PayListReturnBean;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Set through setBeans, which only swaps the reference, so the caller must refresh the
     * adapter. getItemCount treats null as empty.
     */
    private List<PayListReturnBean.DataDTO.RecordsDTO> beans = new ArrayList<>();
    private OnItemListener onItemListener;

    public PayAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.pay_item, parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TextView shop_name = holder.getView(R.id.shop_name);
        shop_name.setText(beans.get(position).getSwapStationName());
        TextView status = holder.getView(R.id.status);
        String v = beans.get(position).getStatus().getValue();
        TextView text = holder.getView(R.id.price_text);
        TextView pay = holder.getView(R.id.pay_btn);
        // Only WAIT_PAY and FINISH are fully styled. For any other value, the server's status label
        // (key) is shown and the pay button hidden; colour and label stay as a recycled holder last
        // had them.
        switch (v) {
            case "WAIT_PAY":
                status.setText("待支付");
                status.setTextColor(Color.parseColor("#FF8B02"));
                status.setBackgroundResource(R.drawable.wait_pay_background);
                text.setText("待支付金额");
                // Only unpaid orders show the button. Every branch sets its visibility, so a
                // recycled row never keeps the button from an earlier binding.
                pay.setVisibility(View.VISIBLE);
                break;
            case "FINISH":
                status.setText("已支付");
                status.setTextColor(Color.parseColor("#02A96E"));
                status.setBackgroundResource(R.drawable.already_pay_background);
                text.setText("已支付金额");
                pay.setVisibility(View.GONE);
                break;
            default:
                status.setText(beans.get(position).getStatus().getKey());
                pay.setVisibility(View.GONE);
                break;
        }
        TextView order_num = holder.getView(R.id.order_num);
        order_num.setText(beans.get(position).getOrderNo());
        TextView create_time = holder.getView(R.id.create_time);
        create_time.setText(beans.get(position).getCreateTime());
        TextView cab_name = holder.getView(R.id.cab_name);
        cab_name.setText(beans.get(position).getCabinetNumber());
        TextView battery_name = holder.getView(R.id.battery_name);
        battery_name.setText(beans.get(position).getBatteryModelName());
        TextView price = holder.getView(R.id.price);
        price.setText("\uffe5" + beans.get(position).getPrice());
        // The listener is attached even while the button is hidden. position is the index at bind
        // time, and setOnItemListener must have been called before the button is tapped.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        /**
         * view is the tapped pay button and position is the bound row index.
         */
        void onClick(View view, int position);
    }

    public void setBeans(List<PayListReturnBean.DataDTO.RecordsDTO> beans) {
        this.beans = beans;
    }
}
