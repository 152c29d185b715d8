/*
 * Lists SqDevice rows from which the user picks the device to pair with the ADAS unit at
 * currentMac. loadDevices asks EcologyConnectManager for all ecology devices, maps each MAC to its
 * correlation id, notes the current unit's own correlation id and MAC, then redraws the list.
 * convert uses that map to give each row a check state: devices without the ADAS function are
 * greyed and disabled, the current unit's partner shows as selected, partners of other units are
 * shown unselected and may be greyed, and unused devices stay selectable. canSelect applies the
 * same map when the user picks a row.
 */
package com.cytefen.thinkride.ft.adas.external.setting;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.entity.EcologyDevice;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;

import java.util.HashMap;
import java.util.List;

import unnamed.ConnectHelper;
import unnamed.DeviceNameUtil;

public class AdasAssociationAdapter extends BaseQuickAdapter<SqDevice, BaseViewHolder> {

    private String currentMac;
    /**
     * MAC of each ecology device mapped to the id of the device it is correlated with; convert and
     * canSelect search its values to see whether a device is already taken.
     */
    private HashMap<String, Integer> correlationIdByMac = new HashMap<>();
    /**
     * Correlation id of the currentMac device, 0 when it has none or has not loaded yet.
     */
    private long selectedDeviceId = 0;
    private String selectedCorrelationMac = "";

    public AdasAssociationAdapter(String currentMac) {
        super(R.layout.item_adas_association);
        this.currentMac = currentMac;
        loadDevices();
    }

    /**
     * Clears all selection state before rebuilding it from the query result, so devices absent
     * from the new result no longer count as associated; the list only redraws once the result
     * callback runs.
     */
    public void loadDevices() {
        EcologyConnectManager.queryAll(new TaskResult<List<EcologyDevice>>() {
            @Override
            public void result(List<EcologyDevice> devices) {
                correlationIdByMac.clear();
                selectedDeviceId = 0;
                selectedCorrelationMac = "";
                //映射<设备Mac,关联的设备Id>
                for (EcologyDevice device : devices) {
                    LogWrapper.e("ttttt", "device====>>>" + device);
                    correlationIdByMac.put(device.getMac(), device.getCorrelationId());
                    if (TextUtils.equals(device.getMac(), currentMac)) {
                        //获取当前的关联id
                        selectedDeviceId = device.getCorrelationId();
                        selectedCorrelationMac = device.getCorrelationMac();
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(BaseViewHolder helper, SqDevice item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(DeviceNameUtil.getDeviceDisplayName(item));
        // Id 0 rows get the fixed not-associated icon instead of a cover.
        if (item.getId() == 0) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            ImageLoader.displayImage(getContext(), R.drawable.ic_base_not_associated, imageView);
        } else {
            loadCover(getContext(), helper, R.id.iv_icon, item.getCover());
        }

        bindStatus(helper, item);

        // Math.toIntExact throws ArithmeticException for ids outside int range; the int form is
        // needed to match the Integer values in correlationIdByMac.
        int deviceId = Math.toIntExact(item.getId());

        // Resets the colour first because recycled rows may still carry the grey of a previous
        // item.
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.adas_text_color));
        boolean isAdasImuDevice = isAdasAssociated(item);
        if (!isAdasImuDevice) {
            //不是有ADAS功能的设备
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sa_text_home_unit));
            helper.setImageResource(R.id.iv_checked, R.drawable.dvr_select_disable);
        } else if (correlationIdByMac.containsValue(deviceId)) {
            //已被关联。
            if (selectedDeviceId == item.getId()) {
                helper.setImageResource(R.id.iv_checked, R.drawable.dvr_select_sel);
            } else {
                helper.setImageResource(R.id.iv_checked, R.drawable.dvr_select_def);
                // 关联其他设备中，不可选择
                if (deviceId > 0 && !EcologyConnectManager.isDirectlyConnectedAdasStatus(item.getMac())) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sa_text_home_unit));
                }
            }
        } else {
            //没有被关联，可以被关联。
            helper.setImageResource(R.id.iv_checked, R.drawable.dvr_select_def);
        }
    }

    public void loadCover(Context context, BaseViewHolder helper, int resId, String url) {
        ImageView imageView = helper.getView(resId);
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        ImageLoader.displayImage(context, url, imageView);
    }

    /**
     * Rejects the unit's current partner, allows id -1 and any id not yet correlated, and for a
     * taken id allows it only when its MAC is not in direct ADAS connection (e.g. id 5 correlated
     * elsewhere and not directly connected returns true).
     */
    public boolean canSelect(int id, String mac) {
        if (selectedDeviceId == id) {
            //重复关联
            return false;
        }
        //关联未关联的设备
        if (id == -1) {
            return true;
        } else {
            if (!correlationIdByMac.containsValue(id)) {
                return true;
            } else {
                return (!EcologyConnectManager.isDirectlyConnectedAdasStatus(mac));
            }
        }
    }

    public long getSelectedDeviceId() {
        return selectedDeviceId;
    }

    /**
     * False when the current unit has no partner MAC; otherwise true only while that partner is
     * BLE-connected.
     */
    public boolean isSelectedCorrelationValid() {
        if (TextUtils.isEmpty(selectedCorrelationMac)) {
            return false;
        }
        return ConnectHelper.getInstance().isBleConnected(selectedCorrelationMac);
    }

    public boolean isPositionEnabled(int position) {
        return isAdasAssociated(getItem(position));
    }

    /**
     * A null item, such as a position getItem cannot resolve, counts as not ADAS-capable;
     * otherwise the answer comes from the DeviceFunction looked up by the device's function key.
     */
    private boolean isAdasAssociated(SqDevice item) {
        if (item == null) {
            return false;
        }
        DeviceFunction adasImuEnabledDeviceManager = DeviceFunctionManager.get(item.getDeviceFunctionKey());
        return adasImuEnabledDeviceManager.getAdasAssociated();
    }

    private void bindStatus(BaseViewHolder holder, SqDevice item) {
        if (ConnectHelper.isDeviceActive(item)) {
            holder.setImageDrawable(R.id.iv_status, getContext().getResources().getDrawable(R.drawable.shape_device_status));
            holder.setText(R.id.tv_status, getContext().getString(R.string.on_line));
        } else {
            holder.setImageDrawable(R.id.iv_status, getContext().getResources().getDrawable(R.drawable.shape_device_offline));
            holder.setText(R.id.tv_status, getContext().getString(R.string.off_line));
        }
        // Status icon and text are hidden for ids 0 and below, such as the not-associated row.
        holder.setVisible(R.id.tv_status, item.getId() > 0);
        holder.setVisible(R.id.iv_status, item.getId() > 0);
    }
}
