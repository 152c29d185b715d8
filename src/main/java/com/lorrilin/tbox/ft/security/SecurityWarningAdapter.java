/*
 * Lists security warnings in a RecyclerView, binding each warning's address, GPS state, time and
 * read marker into a row. When the fault-alarm flag is set, rows show the warning's name and a
 * loaded icon instead. A selected position is kept: it becomes 0 when a non-empty list arrives and
 * is updated on a row click before the listener is called. refreshItem redraws a single row found
 * by list equality.
 */
package com.lorrilin.tbox.ft.security;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.tbox.R;

import java.util.List;

public class SecurityWarningAdapter extends RecyclerView.Adapter<SecurityWarningAdapter.ViewHolder> {
    private static final String TAG = "SecurityWarningAdapter";
    private Context mContext;
    private List<SecurityWarning> mData;
    private OnItemClickListener<SecurityWarning> mListener;
    private LayoutInflater mInflater;

    /**
     * -1 means no row is selected. setData raises it to 0 only for a non-empty list and does not
     * reset it for empty or null data.
     */
    private int selectPosition = -1;

    /**
     * Read at bind time, so changing it affects only rows bound later unless the adapter is
     * refreshed.
     */
    private boolean isFaultAlarm = false;

    public SecurityWarningAdapter(Context context, OnItemClickListener<SecurityWarning> listener) {
        this.mContext = context;
        this.mListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<SecurityWarning> data) {
        // The caller's list reference is kept as is, so the caller's later edits show up on the
        // next notify.
        mData = data;
        if (data != null && data.size() > 0) {
            selectPosition = 0;
        }
        notifyDataSetChanged();
    }

    public void refreshItem(SecurityWarning warning) {
        // Requires that setData has stored a non-null list. The row is located with the warning's
        // equals, so the passed object must compare equal to an item in the list.
        int index = mData.indexOf(warning);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_security_warning_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SecurityWarning item = getItem(position);
        holder.bind(item);
        // The click handler uses the position captured when the row was bound, and it records that
        // position as selected before notifying the listener.
        holder.itemView.setOnClickListener(v -> {
            selectPosition = position;
            if (mListener != null) {
                mListener.onItemClick(item, position);
            }
        });
    }

    /**
     * Returns null only when no list is set. A position outside the list still throws from
     * List.get.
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

    public List<SecurityWarning> getData() {
        return mData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvLocationAddress;
        TextView tvGpsStatus;
        TextView tvDatetime;
        ImageView ivWarningPoint;
        ImageView ivNextArrow;

        public ViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvLocationAddress = itemView.findViewById(R.id.tv_location_address);
            tvGpsStatus = itemView.findViewById(R.id.tv_gps_status);
            tvDatetime = itemView.findViewById(R.id.tv_datetime);
            ivWarningPoint = itemView.findViewById(R.id.iv_warning_point);
            ivNextArrow = itemView.findViewById(R.id.iv_next_arrow);
        }

        public void bind(SecurityWarning securityWarning) {
            // The GPS hint shows only for warnings without a signal, and fault-alarm mode below
            // hides it in every case.
            if (securityWarning.hasGpsSignal()) {
                tvGpsStatus.setVisibility(View.GONE);
            } else {
                tvGpsStatus.setVisibility(View.VISIBLE);
            }
            tvLocationAddress.setText(securityWarning.getAddressName(tvGpsStatus.getContext()));
            // Prefers the preformatted datetime string and falls back to formatting the
            // millisecond timestamp when that string is empty.
            if (!TextUtils.isEmpty(securityWarning.getDatetimeStr())) {
                tvDatetime.setText(securityWarning.getDatetimeStr());
            } else {
                String dateTime = TimeUtil.getDateTime(securityWarning.getDatetimeMilliSecond());
                tvDatetime.setText(dateTime);
            }
            if (securityWarning.isRead()) {
                // INVISIBLE keeps the dot's space in the layout, unlike GONE.
                ivWarningPoint.setVisibility(View.INVISIBLE);
            } else {
                ivWarningPoint.setVisibility(View.VISIBLE);
            }

            // Both branches set the icon and arrow explicitly because recycled holders keep views
            // from earlier bindings. Fault mode also replaces the address text with the warning's
            // name.
            if (isFaultAlarm) {
                tvGpsStatus.setVisibility(View.GONE);
                ivNextArrow.setVisibility(View.GONE);
                tvLocationAddress.setText(securityWarning.getName());
                ImageLoader.displayImage(ivIcon.getContext(),
                        securityWarning.getIcon(),
                        ivIcon);
            } else {
                ivIcon.setImageResource(R.drawable.ic_warning_light);
                ivNextArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isFaultAlarm() {
        return isFaultAlarm;
    }

    public void setFaultAlarm(boolean faultAlarm) {
        this.isFaultAlarm = faultAlarm;
    }
}
