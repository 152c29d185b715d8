/*
 * A list adapter for BLE scan results that shows each device's name and address. addOrUpdateDevice
 * removes duplicates by name through deviceNameToAddress. A new name is appended; a known name
 * with an unseen address replaces the matching row. A known name whose address already appears
 * anywhere in the map is ignored. Row changes from scan callbacks are posted to the UI thread and
 * skipped once the activity is finishing or destroyed, while the map is updated at once.
 */
package com.cytefen.thinkride.ft.link;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.BleUtil;

import java.util.HashMap;
import java.util.List;

public class LinkListAdapter extends BaseQuickAdapter<ScanBean, BaseViewHolder> {
    public Activity activity;
    public static final String TAG = "LinkListAdapter";
    public HashMap<String, String> deviceNameToAddress = new HashMap<>();

    public LinkListAdapter(Activity activity, int layoutId) {
        super(layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ScanBean item) {
        helper.setText(R.id.item_device,item.getDevice().getName());
        helper.setText(R.id.item_address,item.getDevice().getAddress());
    }

    public final void notifyItemChangedOnUi(int position) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // 在主线程中刷新条目
            activity.runOnUiThread(() -> notifyItemChanged(position));
        }
    }

    /**
     * Returns true only when a new row is queued. Example: Car at A adds a row and returns true;
     * Car at A again returns false; Car at B replaces that row, sets the map to Car→B and returns
     * false. If the name is known but no row has it yet because the add is still queued, control
     * falls through and another row is added.
     */
    public boolean addOrUpdateDevice(BluetoothDevice device, byte[] scanRecord, List<ParcelUuid> serviceUuids) {
        if(device == null)
            return false;
        String address = device.getAddress();
        String name = device.getName();
        if (deviceNameToAddress.containsKey(name)) {
            if (deviceNameToAddress.containsValue(address)) {
                return false;
            }

            for (int i = 0; i < getData().size(); i++) {
                if (TextUtils.equals(getData().get(i).getDevice().getName(), name)) {
                    getData().set(i, new ScanBean(device, BleUtil.isPairInfo(scanRecord), BleUtil.getDeviceType(device, scanRecord, serviceUuids)));
                    notifyItemChangedOnUi(i);
                    deviceNameToAddress.put(name, address);
                    return false;
                }
            }
        }

        deviceNameToAddress.put(name, address);
        addDataOnUi(new ScanBean(device, BleUtil.isPairInfo(scanRecord), BleUtil.getDeviceType(device, scanRecord, serviceUuids)));

        return true;
    }

    public final void addDataOnUi(ScanBean scanBean) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // 在主线程中添加数据
            activity.runOnUiThread(() -> addData(scanBean));
        }
    }

    public void clearDevices() {
        deviceNameToAddress.clear();
        getData().clear();

        notifyDataSetChanged();
    }
}
