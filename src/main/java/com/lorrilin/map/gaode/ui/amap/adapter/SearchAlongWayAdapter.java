/*
 * Lists POIs found along a route and highlights the row at selectPosition with blue text and a
 * visible add-pass-point button. Tapping a row posts AlongWaySelectChangeEvent with the old and
 * new positions, then moves the highlight. Tapping the button on the highlighted row posts
 * AddPassPointEvent for that POI. freshData replaces the list and resets the highlight to the
 * first row.
 */
package com.lorrilin.map.gaode.ui.amap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.navi.AddPassPointEvent;
import com.lorrilin.map.gaode.ui.amap.route.AlongWaySelectChangeEvent;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAlongWayAdapter extends BaseQuickAdapter<RoutePOIItem, SearchAlongWayAdapter.SearchAlongWayHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap; freshData sets it back to 0.
     */
    private int selectPosition = 0;

    public SearchAlongWayAdapter(int layoutResId, List<RoutePOIItem> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(SearchAlongWayHolder holder, RoutePOIItem item) {
        holder.nameTv.setText(item.getTitle());
        holder.nameTv.setTextColor(Color.parseColor(selectPosition == holder.getAdapterPosition() ? "#3976ff" : "#2c2c2c"));
        String distanceText = holder.nameTv.getContext().getString(R.string.from_me);
        // Distances of 1000 or more are shown in kilometres with one decimal, e.g. 1234 gives 1.2.
        // Smaller ones are cut to whole metres, e.g. 999.7 gives 999.
        if (item.getDistance() >= 1000f) {
            distanceText += new DecimalFormat("#.0").format(item.getDistance() / 1000);
            distanceText += holder.nameTv.getContext().getString(R.string.km);
        } else {
            distanceText += (long) item.getDistance();
            distanceText += holder.nameTv.getContext().getString(R.string.m);
        }
        holder.distanceTv.setText(distanceText);
        holder.addPointTv.setVisibility(selectPosition == holder.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
        holder.addPointTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the highlighted row the button adds this POI as a pass point; on any other
                // row it only moves the highlight there.
                if (selectPosition == holder.getAdapterPosition()) {
                    EventBus.getDefault().post(new AddPassPointEvent(item));
                } else {
                    selectPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before selectPosition changes, so it carries both the
                // previous and the tapped position.
                EventBus.getDefault().post(new AlongWaySelectChangeEvent(selectPosition, holder.getAdapterPosition()));
                selectPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    public void freshData(List<RoutePOIItem> pois) {
        selectPosition = 0;
        getData().clear();
        // A null or empty list leaves the adapter empty rather than failing.
        if (pois != null && pois.size() > 0) {
            getData().addAll(pois);
        }
        notifyDataSetChanged();
    }

    public class SearchAlongWayHolder extends BaseViewHolder {
        TextView nameTv;
        TextView distanceTv;
        TextView addPointTv;

        public SearchAlongWayHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.tv_name);
            distanceTv = view.findViewById(R.id.tv_distance);
            addPointTv = view.findViewById(R.id.tv_add_pass_point);
        }
    }
}
