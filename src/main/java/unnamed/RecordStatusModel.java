/*
 * Sends recording-state requests and changes to a device over two paths: the BLE link through
 * ConnectHelper, keyed by tuc, and the DvrWrapper service when DeviceWrapper reports the device
 * connected for that tuc and mac. Each path is checked on its own, so a command can go out on
 * both, one or neither.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.IBaseModel;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;

public class RecordStatusModel extends IBaseModel<ScreenSettingPresenter> {
    public RecordStatusModel(ScreenSettingPresenter presenter) {
        super(presenter);
    }

    public void updateSetting(String tuc, String mac) {
        //发送指令 主动请求设备录制状态
        if (!TextUtils.isEmpty(tuc) && ConnectHelper.getInstance().isBleConnected(tuc)) {
            ConnectHelper.getInstance().sendData(tuc, TireRideNotifier.buildRecordStatusRequest());
        }
        if (DeviceWrapper.INSTANCE.isDeviceConnectByTucAndMac(tuc, mac)) {
            DvrWrapper.getInstance().requestRecordStatus();
        }
        // The presenter's view is dismissed whether or not any request was sent.
        mPresenter.dismissView();
    }

    public void updateSettingValue(String tuc, String mac, Byte status, int position) {
        // Position 4 ignores status and sets both recording and mirror state to 1, while every
        // other position sends only the given recording status. The DVR path also requires
        // isServiceReady.
        if (position == 4) {
            //录制状态和后视镜状态都设为1
            if (ConnectHelper.getInstance().isBleConnected(tuc)) {
                ConnectHelper.getInstance().sendData(tuc, TireRideNotifier.buildRecordStatus(1));

                ConnectHelper.getInstance().sendData(tuc, TireRideNotifier.buildMirrorStatus(1));
            }
            if (DeviceWrapper.INSTANCE.isDeviceConnectByTucAndMac(tuc, mac) && DvrWrapper.getInstance().isServiceReady()) {
                DvrWrapper.getInstance().setRecordVideoStatus(1);
                DvrWrapper.getInstance().setMirrorStatus(1);
            }
        } else {
            if (ConnectHelper.getInstance().isBleConnected(tuc)) {
                //发送指令 更新录制状态
                ConnectHelper.getInstance().sendData(tuc, TireRideNotifier.buildRecordStatus(status));
            }
            if (DeviceWrapper.INSTANCE.isDeviceConnectByTucAndMac(tuc, mac) && DvrWrapper.getInstance().isServiceReady()) {
                DvrWrapper.getInstance().setRecordVideoStatus(status);
            }
        }
    }
}
