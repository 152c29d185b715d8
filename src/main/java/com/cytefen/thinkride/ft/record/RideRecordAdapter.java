/*
 * Binds ride-record wrappers to list rows. Each row can show a month header, time range, merge
 * mark, start and end addresses, distance, duration and speeds, along with a swipe delete button
 * and a selection box. Row actions are handed back through OnDeleteListener and OnSelectListener,
 * and the checkable flag, changed by setCheckable, decides whether the selection boxes show. A row
 * without a start address shows a prompt; tapping it reverse-geocodes the stored coordinates and
 * writes the result into the row and the record.
 */
package com.cytefen.thinkride.ft.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.NumberUtil;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.R;

import java.util.List;

import unnamed.RideRecordWrapper;

/**
 * 骑行记录列表适配器
 */
public class RideRecordAdapter extends BaseQuickAdapter<RideRecordWrapper, BaseViewHolder> {

    /**
     * 数据不持久化
     */
    public boolean persistEnabled;
    /**
     * Whether rows show their selection box. convert reads it, so a change needs a full redraw, as
     * setCheckable does.
     */
    public boolean checkable;

    /**
     * 删除回调
     */
    public OnDeleteListener deleteListener;
    /**
     * 选中回调
     */
    public OnSelectListener selectListener;

    /**
     * Used for string formatting in convert. Only the constructors that take a Context set it.
     */
    public Context context;

    public RideRecordAdapter(int layoutResId, boolean persistLocal, List<RideRecordWrapper> data) {
        super(layoutResId, data);
        persistEnabled = persistLocal;
    }

    public RideRecordAdapter(Context context, int layoutResId, boolean persistLocal, List<RideRecordWrapper> data) {
        this(layoutResId, persistLocal, data);
        this.context = context;
    }

    public RideRecordAdapter(Context context, int layoutResId, boolean persistLocal, List<RideRecordWrapper> data, boolean checkable) {
        this(layoutResId, persistLocal, data);
        this.context = context;
        this.checkable = checkable;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RideRecordWrapper entity) {
        // Head entities show the month header with its label and distance text. All other rows
        // hide the header and its delete-area view.
        if (entity.isHeadEntity()) {
            baseViewHolder.setVisible(R.id.cl_header, true);
            baseViewHolder.setText(R.id.month_tip_tv, entity.getMonthLabel());
            baseViewHolder.setText(R.id.month_total_miles_tv, entity.getDistanceText(context));
            baseViewHolder.setVisible(R.id.v_delete_head, true);
        } else {
            baseViewHolder.setGone(R.id.cl_header, true);
            baseViewHolder.setGone(R.id.v_delete_head, true);
        }
        baseViewHolder.setText(R.id.item_date_tv, entity.getTimeRangeText());
        // The merge mark shows for any isMerge value other than 0.
        if (entity.getEntity().getIsMerge() == 0) {
            baseViewHolder.setGone(R.id.tv_merge_mark, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_merge_mark, true);
        }
        String startLocation = entity.getStartAddress();
        String endLocation = entity.getEndAddress();
        baseViewHolder.setText(R.id.from_location_des_tv, startLocation);
        baseViewHolder.setText(R.id.to_location_des_tv, endLocation);
        // Only the start address decides whether the row shows the address block or the no-address
        // prompt.
        if (TextUtils.isEmpty(startLocation)) {
            baseViewHolder.setVisible(R.id.tv_no_address, true);
            baseViewHolder.setVisible(R.id.garage_addr_root, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_no_address, false);
            baseViewHolder.setVisible(R.id.garage_addr_root, true);
        }
        //地址翻译
        baseViewHolder.findView(R.id.tv_no_address).setOnClickListener(view -> {
            LogWrapper.e("RideRecordAdapter", "----->>> " + entity.getStartLoc() + " - " + entity.getEndLoc());
            // Each end is resolved only when its location string contains a comma, the lat,lng
            // form that resolveAddress splits.
            if (entity.getStartLoc().contains(",")) {
                resolveAddress(true, baseViewHolder, entity);
            }
            if (entity.getEndLoc().contains(",")) {
                resolveAddress(false, baseViewHolder, entity);
            }
        });
        // Distance is divided by 1000 for km before float_format is applied, so 12345 becomes
        // 12.345. On the average-speed line the value is multiplied by 3.6, so 5 becomes 18.0.
        baseViewHolder.setText(R.id.total_distance_value_tv, context.getString(R.string.float_format, entity.getDistance() / 1000.0));// km
        baseViewHolder.setText(R.id.total_duration_value_tv, entity.getDurationText(context));
        baseViewHolder.setText(R.id.average_speed_value_tv, context.getString(R.string.float_format, entity.getAvgSpeed().floatValue() * 3.6));
        baseViewHolder.setText(R.id.max_speed_value_tv, context.getString(R.string.float_format, entity.getMaxSpeedKmh()));
        baseViewHolder.findView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(entity.getEntity().getId(), entity);
                }
            }
        });
        baseViewHolder.findView(R.id.rl_cb).setVisibility(checkable ? View.VISIBLE : View.GONE);
        ImageView cb = baseViewHolder.findView(R.id.cb_item_ride_record);
        cb.setSelected(entity.isSelected());
        // Tapping the box toggles the record's own selected flag and reports the new state. It
        // then redraws only this row, found by indexOf in the data.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.setSelected(!entity.isSelected());
                if (selectListener != null) {
                    selectListener.onSelect(entity, entity.isSelected());
                }
                notifyItemChanged(getData().indexOf(entity));
            }
        });
    }

    public void resolveAddress(boolean start, BaseViewHolder baseViewHolder, RideRecordWrapper entity) {
        String latlel = start ? entity.getStartLoc() : entity.getEndLoc();
        // The first part is read as latitude and the second as longitude, so "31.2,121.5" gives
        // latitude 31.2.
        String[] latLngStr = latlel.split(",");
        double latitude = NumberUtil.strToDouble(latLngStr[0]);// 纬度
        double longitude = NumberUtil.strToDouble(latLngStr[1]);// 经度
        LatLng latLng = new LatLng(latitude, longitude);
        // A zero latitude or longitude is treated as bad data: the prompt shows an error text and
        // no lookup is made.
        if (latLng.getLatitude() == 0 || latLng.getLongitude() == 0) {
            baseViewHolder.setVisible(R.id.tv_no_address, true);
            baseViewHolder.setText(R.id.tv_no_address, R.string.longitude_and_latitude_data_error);
            return;
        }
        LogWrapper.e("RideRecordAdapter", "查询地址---->>>> " + latLng);
        SQNavigationManage.getNavigation().reGeocode(getContext(), latLng, new TaskResult<SqRegeocodeAddress>() {
            @Override
            public void result(SqRegeocodeAddress sqRegeocodeAddress) {
                String reverseAddress = sqRegeocodeAddress.getFormatAddress();
                if (start) {
                    entity.getEntity().setStartAddress(reverseAddress);
                } else {
                    entity.getEntity().setEndAddress(reverseAddress);
                }
                // The record is saved with update() only when persistEnabled is false. The list
                // activity passes true.
                if (!persistEnabled) {
                    entity.getEntity().update();
                }
                baseViewHolder.setText(start ? R.id.from_location_des_tv : R.id.to_location_des_tv, reverseAddress);
                //刷新此条记录显示
                if (!TextUtils.isEmpty(entity.getEntity().getStartAddress()) &&
                        !TextUtils.isEmpty(entity.getEntity().getEndAddress())) {
                    // The prompt is hidden only once both addresses are filled, so resolving one
                    // end alone leaves it visible.
                    baseViewHolder.setVisible(R.id.tv_no_address, false);
                    baseViewHolder.setVisible(R.id.garage_addr_root, true);
                }
            }
        });
    }

    /**
     * 是否展示选择框
     *
     * @param checkable true 展示
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        // Redraws all rows so every bound row picks up the new box visibility.
        notifyDataSetChanged();
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 删除回调
     */
    public interface OnDeleteListener {
        /**
         * The adapter passes the record entity's id as the first argument.
         */
        void onDelete(long deviceId, RideRecordWrapper entity);
    }

    public interface OnSelectListener {
        void onSelect(RideRecordWrapper entity, boolean selected);
    }
}
