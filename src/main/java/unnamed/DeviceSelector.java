/*
 * Picks which bound device the app should show and connect to, and reports whether a device is
 * currently connected. selectDevice reads the valid device list from ConnectHelper and sorts it
 * with DeviceComparator. It then tries to keep the shown device or the last persisted one, and
 * otherwise takes the first eligible device in sorted order. The result is written to
 * PreferencesManager and to ConnectHelper's address, so both match the returned device.
 * DeviceComparator calls isDeviceConnected, so the sort order depends on live connection state.
 */
package unnamed;

import android.text.TextUtils;

import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.tbox.util.TucUtil;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * 描述：设备选择器
 */
public class DeviceSelector {

    /**
     * Returns the chosen device or null; a null showDevice means that nothing is currently shown.
     * If showDevice is given but is no longer in the list, the stored last selection is not
     * consulted and the fallback scan runs instead.
     */
    public static SqDevice selectDevice(SqDevice showDevice) {
        SQSdk.log("sdk_device","getSelectDevice  isLogin: "+ LoginUtil.isLoggedIn() + " showDevice is null: "+(showDevice == null ));
        List<SqDevice> devices = ConnectHelper.getInstance().getValidDeviceList();

        // In this case the saved mark and the connection address are both cleared, so no stale
        // device stays selected.
        if (!LoginUtil.isLoggedIn() || devices == null || devices.size() == 0) {  // 未登录，或者没有设备可供选择，选无为妙
            PreferencesManager.setLastSelected("");
            ConnectHelper.getInstance().setAddress((String) null, true);
            return null;
        }

        // The sort decides the default pick, because the fallback scan below takes the first
        // eligible device in this order.
        Collections.sort(devices, new DeviceComparator());// 先对所有设备进行排序

        SqDevice selectDevice = null;// 该变量记录最终选中的设备
        String lastSelected = PreferencesManager.getLastSelected();
        if (showDevice != null) {
            // 上一次已经选中过设备，先尝试能否继续选中该设备
            for (SqDevice device1 : devices) {
                if (Objects.equals(showDevice.getMac(), device1.getMac())) {
                    selectDevice = device1;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(lastSelected)) {
            // 上一次没有选中设备，但是本次展示最后一次选中的设备
            for (SqDevice device1 : devices) {
                // The persisted value is the device mark rather than the MAC, so matching is
                // delegated to AppUtil.equalsDevice.
                if (AppUtil.equalsDevice(device1, lastSelected)) {
                    selectDevice = device1;
                    break;
                }
            }
        }

        if (selectDevice == null) {
            // 没有记录，或者上一次选中的设备似乎已经不存在（可能被解绑）
            for (SqDevice sqDevice : devices) {
                if (sqDevice == null) {
                    continue;
                }
                if (sqDevice.getIsEcological()) {
                    continue;
                }
                if (TextUtils.isEmpty(sqDevice.getVersion())) {
                    // 版本号为空
                    continue;
                }
                // 带激活功能的固件须处于已激活状态
                if (TucUtil.hasActivationFunc(sqDevice.getVersion()) && sqDevice.getActivationStatus() != 1) {
                    continue;
                }
                selectDevice = sqDevice;
                break;
            }
        }

        if (selectDevice == null) {
            // 没有选择到设备
            PreferencesManager.setLastSelected("");
            ConnectHelper.getInstance().setAddress("", true);
            SdkLogger.log("没有找到合适的设备");
        } else {
            // 设置选中结果
            PreferencesManager.setLastSelected(selectDevice.getDeviceMark());
            // 设置选中蓝牙地址
            ConnectHelper.getInstance().setAddress(selectDevice.getMac(), true);
            SdkLogger.log("找到设备 "+selectDevice.getMac());
        }

        return selectDevice;
    }

    /**
     * Returns false whenever the user is not logged in. A device without the wifi function counts
     * as connected only when BLE is connected to its MAC, and an empty MAC gives false. A wifi
     * device counts as connected when its MAC equals DeviceWrapper's MAC or BLE is connected. If
     * it has no MAC, it counts as connected when its tuc equals DeviceWrapper's tuc.
     */
    public static boolean isDeviceConnected(SqDevice entity) {
        if (!LoginUtil.isLoggedIn()) {
            return false;
        }

        if (!DeviceFunctionManager.get(entity.getDeviceFunctionKey()).getWifi()) {
            if (!TextUtils.isEmpty(entity.getMac())) {
                // 蓝牙已连接即为已连接
                return ConnectHelper.getInstance().isBleConnected(entity.getMac());
            }
        } else {
            if (!TextUtils.isEmpty(entity.getMac())) {
                if (entity.getMac().equals(DeviceWrapper.INSTANCE.getDeviceMac()) || ConnectHelper.getInstance().isBleConnected(entity.getMac())) {
                    return true;
                } else {
                    return false;
                }
            } else if (!TextUtils.isEmpty(entity.getTuc()) && entity.getTuc().equals(DeviceWrapper.INSTANCE.getTuc())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Orders devices for selectDevice. If either device has a nonzero ecology type, type 1 goes
     * first, equal types go by ascending datetime, and other types go by the difference of their
     * convert values. Otherwise connected devices come before unconnected ones, and ties go by
     * ascending datetime. Example: two connected non-ecological devices with datetimes 5 and 9
     * compare as -1, so the one with 5 comes first.
     */
    public static class DeviceComparator implements Comparator<SqDevice> {

        @Override
        public int compare(SqDevice lastEntity, SqDevice nowEntity) {
            // A null id sorts after a non-null one (result 1), and two null ids compare equal.
            if (lastEntity.getId() == null || nowEntity.getId() == null) {
                return lastEntity.getId() == null ? (nowEntity.getId() == null ? 0 : 1) : -1;
            }

            if (lastEntity.getEcologyType() != 0 || nowEntity.getEcologyType() != 0) {
                // 两个设备中存在生态设备
                if (lastEntity.getEcologyType() == nowEntity.getEcologyType()) {
                    int distance = Long.compare(lastEntity.getDatetime(), nowEntity.getDatetime());
                    if (distance == 0) {
                        return 0;
                    } else if (distance < 0) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
                // Only lastEntity's type is checked for 1 here; when only nowEntity has type 1,
                // the convert difference decides.
                if (lastEntity.getEcologyType() == 1) {
                    // Sqsb在其他生态设备前面
                    return -1;
                } else {
                    return lastEntity.convert(lastEntity.getEcologyType()) - nowEntity.convert(nowEntity.getEcologyType());
                }
            } // if(无生态设备)

            // Both ecology types are 0 by this point, so the equal-type check below always holds
            // and ties fall to datetime.
            if(isDeviceConnected(lastEntity) && isDeviceConnected(nowEntity) ||
                    (!isDeviceConnected(lastEntity) && !isDeviceConnected(nowEntity))) {
                // 两个设备都是已连接 或者 都没连接
                if (lastEntity.getEcologyType() == nowEntity.getEcologyType()) {
                    int distance = Long.compare(lastEntity.getDatetime(), nowEntity.getDatetime());
                    if (distance == 0) {
                        return 0;
                    } else if (distance < 0) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            } else {
                // 一个设备已连接、一个设备未连接
                if (isDeviceConnected(lastEntity) && !isDeviceConnected(nowEntity)) {
                    // 已连接的排在前面
                    return -1;
                } else if(!isDeviceConnected(lastEntity) && isDeviceConnected(nowEntity)) {
                    return 1;
                } else {
                    return 0;
                }
            }
            return 0;
        }
    }
}
