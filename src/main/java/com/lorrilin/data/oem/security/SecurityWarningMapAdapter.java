/*
 * RecyclerView adapter that lists security warnings with one selected row. selectPosition is the
 * shared state: setData resets it, setSelectPosition and row clicks change it, and
 * onBindViewHolder marks the matching row as selected. Each change redraws the whole list. A click
 * moves the selection first and then passes the item and its position to the optional
 * OnItemClickListener.
 */
package com.lorrilin.data.oem.security;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.R;

import java.util.List;

public class SecurityWarningMapAdapter extends RecyclerView.Adapter<SecurityWarningMapAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;
    private List<SecurityWarning> mData;
    /**
     * -1 means no row is selected.
     */
    private int selectPosition = -1;

    public SecurityWarningMapAdapter(Context mContext, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Non-empty data selects the first row. Null or empty data clears the selection.
     */
    public void setData(List<SecurityWarning> data) {
        mData = data;
        if (mData != null && mData.size() > 0) {
            selectPosition = 0;
        } else {
            selectPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is selected; otherwise selectPosition must fall within the current
     * list.
     */
    public SecurityWarning getSelectModel() {
        if (selectPosition < 0) {
            return null;
        }
        return mData.get(selectPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_security_warning_map_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SecurityWarning item = getItem(position);
        holder.bind(item);
        holder.itemView.setSelected(selectPosition == position);
        // The lambda captures position at bind time. Every change to the selection or the data
        // calls notifyDataSetChanged, which rebinds the rows and refreshes the captured value.
        holder.itemView.setOnClickListener(v -> {
            selectPosition = position;
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onItemClick(item, position);
            }
        });
    }

    /**
     * Returns null before any data is set; otherwise the position must be in range.
     */
    public SecurityWarning getItem(int position) {
        if (mData == null) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvLocationAddress;
        TextView tvGpsStatus;
        TextView tvDatetime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLocationAddress = itemView.findViewById(R.id.tv_location_address);
            tvGpsStatus = itemView.findViewById(R.id.tv_gps_status);
            tvDatetime = itemView.findViewById(R.id.tv_datetime);
        }

        public void bind(SecurityWarning item) {
            // The GPS-status label appears only for warnings without a signal.
            if (item.hasGpsSignal()) {
                tvGpsStatus.setVisibility(View.GONE);
            } else {
                tvGpsStatus.setVisibility(View.VISIBLE);
            }
            // The context for the unknown-address string is taken from a view of this row.
            tvLocationAddress.setText(item.getAddressName(tvGpsStatus.getContext()));

            // The stored time is in seconds, so it is scaled to milliseconds before formatting.
            String dateTimeStr = TimeUtil.getDateTime(item.getDatetimeMilliSecond());
            tvDatetime.setText(dateTimeStr);
        }
    }

    public List<SecurityWarning> getData() {
        return mData;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
