/*
 * Row adapter for service areas and fee stations that takes its own layout id but fills rows
 * exactly as ServerAreaAdapter does, so that layout must carry the same view ids.
 */
package com.lorrilin.map.gaode.ui.projection.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.map.gaode.R;

import java.text.DecimalFormat;
import java.util.List;

public class ServerAreaCircleAdapter extends ServerAreaAdapter {

    public ServerAreaCircleAdapter(@LayoutRes int layoutResId, @Nullable List<AMapServiceAreaInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AMapServiceAreaInfo item) {

        // setGone hides a block when its condition is true, so type 0 leaves only view_server_area
        // visible.
        helper.setGone(R.id.view_server_area, item.getType() != 0);
        helper.setGone(R.id.view_fee_station, item.getType() == 0);
        String mileText;
        int mile = item.getRemainDist();
        // The kilometre threshold is inclusive: 1000 gives 1.0 with the unit 公里, while 999 stays
        // 999 with the unit 米. A negative distance also stays in metres.
        if (mile >= 1000) {
            mileText = new DecimalFormat("#.0").format(1.0 * mile / 1000);
        } else {
            mileText = String.valueOf(mile);
        }

        if (item.getType() == 0) {
            helper
                    .setText(R.id.tv_server_area_name, item.getName())
                    .setText(R.id.tv_server_area_mile, mileText)
                    .setText(R.id.tv_server_area_mile_unit, mile < 1000 ? "米" : "公里")
            ;

        } else {
            helper
                    .setText(R.id.tv_fee_station_name, item.getName())
                    .setText(R.id.tv_fee_station_mile, mileText)
                    .setText(R.id.tv_fee_station_unit, mile < 1000 ? "米" : "公里")
            ;
        }


    }
}
