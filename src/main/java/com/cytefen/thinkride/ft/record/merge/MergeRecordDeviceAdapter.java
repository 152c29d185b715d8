/*
 * Binds each DeviceSelection in the merge filter to a row that shows the device's display name,
 * and styles the row by its selected flag. The activity changes those flags and calls
 * notifyItemChanged, so the chosen device is restyled on its next bind.
 */
package com.cytefen.thinkride.ft.record.merge;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import unnamed.DeviceNameUtil;
import unnamed.DeviceSelection;

public class MergeRecordDeviceAdapter extends BaseQuickAdapter<DeviceSelection, BaseViewHolder> {

    public MergeRecordDeviceAdapter() {
        super(R.layout.item_merge_record_filter_device);
    }

    @Override
    public DeviceSelection getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceSelection item) {
        TextView deviceNametTv = helper.findView(R.id.tv_device_name);
        String deviceNameStr = DeviceNameUtil.getDeviceDisplayName(item.getDevice());
        deviceNametTv.setText(deviceNameStr);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the other state.
        if(item.isSelected()){
            deviceNametTv.setBackgroundResource(R.drawable.bg_merge_record_filter_device_select);
            deviceNametTv.setTextColor(0xFF0C0C0C);
        }else{
            deviceNametTv.setBackgroundResource(R.drawable.bg_f6f6f6_8dp_stroke);
            deviceNametTv.setTextColor(0xFFB5B6BB);
        }
    }
}
