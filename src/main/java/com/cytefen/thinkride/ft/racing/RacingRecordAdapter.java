/*
 * Binds racing records into list rows. The first three rows get medal icons and later rows show
 * their rank number; an up or down arrow comes from the record's flag; the duration is shown in
 * seconds next to a date range; and a max-speed block appears only in high-speed mode. It tracks
 * one selected row, which every setRecords call with a non-empty list resets to the first row and
 * which a tap moves. Each tap rebinds all rows and is passed on to the listener.
 */
package com.cytefen.thinkride.ft.racing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.TimeUtil;
import com.cytefen.thinkride.R;

import java.util.List;

public class RacingRecordAdapter extends RecyclerView.Adapter<RacingRecordAdapter.RacingRecordViewHolder> {
    public LayoutInflater inflater;
    public List<RacingRecord> records;
    public int selectedPosition = -1; //-1表示不选中任何item
    public Context context;
    public RecyclerView recyclerView;
    public OnItemClickListener<RacingRecord> itemClickListener;
    public int speedMode = 1; //1:低速模式,2:高速模式


    /**
     * Keeps the caller's list reference and rebinds every row. An empty or null list leaves
     * selectedPosition unchanged.
     */
    public void setRecords(List<RacingRecord> records, int speedMode) {
        this.records = records;
        this.speedMode = speedMode;
        if (records != null && records.size() > 0) {
            this.selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public RacingRecordAdapter(RecyclerView recyclerView, OnItemClickListener<RacingRecord> itemClickListener) {
        this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        this.itemClickListener = itemClickListener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public RacingRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_racing_record_item, parent, false);
        return new RacingRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RacingRecordViewHolder holder, int position) {
        final RacingRecord record = getItem(position);
        holder.bind(record, position);
        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time becomes the selection, and notifyDataSetChanged
            // rebinds all rows so the highlight moves.
            selectedPosition = position;
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(record, position);
            }
        });
    }

    public RacingRecord getItem(int position) {
        // Returns null when there is no list; otherwise List.get throws for a position out of
        // range.
        return records == null ? null : records.get(position);
    }


    public class RacingRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView rankIcon;
        public TextView rankText;
        public TextView speedDurationText;
        public TextView dateTimeText;
        public TextView storeDescText;
        public ImageView speedArrow;
        public View topSpeedLayout;
        public TextView bestSpeedText;

        public RacingRecordViewHolder(View itemView) {
            super(itemView);
            rankIcon = itemView.findViewById(R.id.img_rank);
            rankText = itemView.findViewById(R.id.tv_rank);
            speedDurationText = itemView.findViewById(R.id.tv_speed_duration);
            dateTimeText = itemView.findViewById(R.id.tv_datetime);
            storeDescText = itemView.findViewById(R.id.tv_store_desc);
            speedArrow = itemView.findViewById(R.id.iv_speed_arrow);
            topSpeedLayout = itemView.findViewById(R.id.cl_top_speed);
            bestSpeedText = itemView.findViewById(R.id.tv_best_speed);
        }

        public void bind(RacingRecord model, int position) {
            // Mode 1 hides the max-speed block; any other mode shows it formatted to two decimals,
            // e.g. 85.456 becomes "85.46 km/h".
            if (speedMode == 1) {
                topSpeedLayout.setVisibility(View.GONE);
                bestSpeedText.setText("");
            } else {
                topSpeedLayout.setVisibility(View.VISIBLE);
                bestSpeedText.setText(String.format("%.2f km/h", model.getMaxSpeed()));
            }

            //rank
            rankText.setText((position + 1) + "");
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.INVISIBLE);
            switch (position) {
                case 0:
                    rankIcon.setImageResource(R.drawable.ic_racing_first);
                    break;
                case 1:
                    rankIcon.setImageResource(R.drawable.ic_racing_second);
                    break;
                case 2:
                    rankIcon.setImageResource(R.drawable.ic_racing_third);
                    break;
                default:
                    rankIcon.setVisibility(View.INVISIBLE);
                    break;
            }
            if (position > 2) {
                rankText.setVisibility(View.VISIBLE);
            }
            //arrow
            if (model.getFlag() == 0) {
                speedArrow.setImageResource(R.drawable.ic_racing_down);
            } else {
                speedArrow.setImageResource(R.drawable.ic_racing_up);
            }
            //speed duration
            String speedDuration = String.format("%.2f", model.getDurationInt() / 1000.0);
            speedDurationText.setText(speedDuration);

            //date time
            String startDate = TimeUtil.getDateTime(model.getStartTime());
            String endDate = TimeUtil.getTime(model.getEndTime());
            dateTimeText.setText(startDate + " - " + endDate);

            //store desc
            setStoreDescVisible(position == 0 ? false : true);

            // The selected state is what marks the chosen row.
            itemView.setSelected(position == selectedPosition);

        }

        public void setStoreDescVisible(boolean visible) {
            storeDescText.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
