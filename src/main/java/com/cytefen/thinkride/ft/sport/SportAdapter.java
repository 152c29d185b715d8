/*
 * Lists ride records in a RecyclerView, each row showing a date title, a duration, a distance in
 * kilometres and either calories or a ride count. The DeviceFunction flags decide whether a row is
 * labelled as riding data, and showByDate picks a year-month title over a month-day one. Clicks go
 * through the view holder, which reports the adapter position to the listener given to
 * setItemClickListener. Each holder captures that listener when it is created, so it must be set
 * before rows are first built.
 */
package com.cytefen.thinkride.ft.sport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.entity.RideRecordEntity;
import com.cytefen.thinkride.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.NumberFormatUtil;

public class SportAdapter extends RecyclerView.Adapter<SportAdapter.SportViewHolder> {
    public DeviceFunction deviceFunction;

    public SportAdapter(Context context, int itemLayoutId, List<RideRecordEntity> records, boolean showByDate, DeviceFunction deviceFunction) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mRecords = records;
        this.showByDate = showByDate;
        this.deviceFunction = deviceFunction;
    }

    public Context mContext;
    public List<RideRecordEntity> mRecords;
    public int mItemLayoutId;
    /**
     * Formats a duration in milliseconds as hours:minutes:seconds; onBindViewHolder corrects it
     * for the time zone first.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public boolean showByDate;
    public OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public SportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        SportViewHolder viewHolder = new SportViewHolder(view, itemClickListener);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SportViewHolder holder, int position) {
        RideRecordEntity record = mRecords.get(position);
        String dateString = showByDate ? TimeUtil.getDateYm(mRecords.get(position).getStartTime()) :
                TimeUtil.getDateToZhMDString(record.getStartTime());
        // A row counts as riding when the device has a riding-data entrance and
        // getHomeShowRideRecord is not 1; this picks both the title label and the fourth line.
        boolean isRiding = deviceFunction.hasRidingDataEntrance() && deviceFunction.getHomeShowRideRecord() != 1;
        holder.titleView.setText(dateString + " " + (isRiding ? mContext.getString(R.string.riding_data) : mContext.getString(R.string.sport_motions)));
        // A ready-made duration string wins; the raw duration is formatted only when that string
        // is null or empty.
        if (!TextUtils.isEmpty(mRecords.get(position).getTotalDurationStr())) {
            holder.durationView.setText(mContext.getString(R.string.sport_duration) + " " + mRecords.get(position).getTotalDurationStr());
        } else {
            // SimpleDateFormat renders in the default time zone, so the raw offset is subtracted
            // first: under UTC+8, 3,723,000 ms minus 28,800,000 prints 01:02:03. HH runs 00 to 23,
            // so 25 hours prints as 01.
            holder.durationView.setText(mContext.getString(R.string.sport_duration) + " " + dateFormat.format(mRecords.get(position).getTotalDuration() - TimeZone.getDefault().getRawOffset()));
        }
        // The distance divided by 1000 is shown with one fixed decimal and a km suffix.
        holder.mileageView.setText(mContext.getString(R.string.sport_mileage) + " " + NumberFormatUtil.formatFixed(1, mRecords.get(position).getDistance() / 1000) + "km");
        // Riding rows in month-day mode hide the fourth line; INVISIBLE keeps its space, so rows
        // stay the same height.
        if (!showByDate && isRiding) {
            holder.consumeView.setVisibility(View.INVISIBLE);
        } else {
            // Riding rows show getExtra() followed by the month-count unit; other rows show the
            // calorie value in kcal.
            String consumeText = mContext.getString(R.string.cycling) + ":" + mRecords.get(position).getExtra() + mContext.getString(R.string.wisdom_riding_current_month_count_unit);
            String consumeText2 = mContext.getString(R.string.sport_consume) + " " + mRecords.get(position).getCalorie() + "kcal";
            holder.consumeView.setText(isRiding ? consumeText : consumeText2);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mRecords == null ? 0 : mRecords.size();
    }

    /**
     * Replaces the list and redraws every row, as notifyDataSetChanged carries no change details.
     */
    public void setRecords(List<RideRecordEntity> records) {
        mRecords = records;
        notifyDataSetChanged();
    }

    public List<RideRecordEntity> getRecords() {
        return mRecords;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int childPosition);
    }

    /**
     * Holds the four text views of one row and forwards taps on the whole row to the listener it
     * was built with.
     */
    public static class SportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView durationView;
        public TextView mileageView;
        public TextView consumeView;
        public OnItemClickListener itemClickListener;

        public SportViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sport_title);
            durationView = itemView.findViewById(R.id.sport_duration);
            mileageView = itemView.findViewById(R.id.sport_mileage);
            consumeView = itemView.findViewById(R.id.sport_consume);
            this.itemClickListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps are ignored.
            if (itemClickListener == null)
                return;
            // The position is read at tap time, so it reflects any moves since the row was bound.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
