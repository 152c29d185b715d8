/*
 * Binds update entries to list rows, building a version label, a size in megabytes and a message
 * that may include an estimated time.
 */
package com.cytefen.thinkride.ft.ota.hc.info;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import java.util.List;

public class OtaInfoAdapter extends BaseQuickAdapter<OtaInfo, BaseViewHolder> {
    public int deviceType;

    public OtaInfoAdapter(int layoutResId, int deviceType, List<OtaInfo> data) {
        super(layoutResId, data);
        this.deviceType = deviceType;
    }

    @Override
    public void convert(BaseViewHolder holder, OtaInfo otaInfo) {
        String endVersion;
        // Device type 4 labels by entry type: 1 with the mcu_version string, 3 with ble_version, 5
        // with the RTK format, and any other type gets an empty label; other device types always
        // use the RTK format.
        if (deviceType == 4) {
            if (otaInfo.getType() == 1) {
                endVersion = getContext().getString(R.string.mcu_version) + "：" + otaInfo.getEndVersion();
            } else if (otaInfo.getType() == 3) {
                endVersion = getContext().getString(R.string.ble_version) + "：" + otaInfo.getEndVersion();
            } else if (otaInfo.getType() == 5) {
                endVersion = getContext().getString(R.string.rtk_end_version_format, otaInfo.getEndVersion());
            } else {
                endVersion = "";
            }
        } else {
            endVersion = getContext().getString(R.string.rtk_end_version_format, otaInfo.getEndVersion());
        }
        holder.setText(R.id.tv_new_version, endVersion);
        holder.setText(R.id.tv_file_size, getContext().getString(R.string.rtk_file_size_format,
                formatSize(otaInfo.getEndVersionFileSize())));

        // Without an estimated time the message shows as plain text; with one, its newlines become
        // <br> and both values fill ota_update_message, rendered as HTML.
        if (TextUtils.isEmpty(otaInfo.getEstimatedTime())) {
            holder.setText(R.id.tv_version_info, otaInfo.getMessage());
        } else {
            holder.setText(R.id.tv_version_info, Html.fromHtml(getContext().getString(R.string.ota_update_message,
                    otaInfo.getMessage().replaceAll("\\n", "<br>"), otaInfo.getEstimatedTime())));
        }
    }

    public String formatSize(long size) {
        // Bytes to megabytes with two decimals, e.g. 5242880 gives 5.00; String.format uses the
        // default locale, so the separator may be a comma.
        return String.format("%.2f", size * 1f / 1024 / 1024);
    }
}
