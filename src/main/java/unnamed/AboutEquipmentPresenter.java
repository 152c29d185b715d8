/*
 * Forwards device-info requests from the about-equipment screen to a DeviceInfoModel, and passes
 * SqDevice results back to that view. bindModel builds the model with a reference to this
 * presenter; summaries refresh only the attention icon, while details go to onDeviceLoaded.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.update.about.AboutEquipmentActivity;

public class AboutEquipmentPresenter extends BasePresenter<AboutEquipmentActivity, DeviceInfoModel> {
    @Override
    public DeviceInfoModel bindModel() {
        return new DeviceInfoModel(this);
    }

    public void fetchInfo(String deviceId) {
        mModel.loadDevice(deviceId);
    }

    public void updateInfo(String deviceId) {
        mModel.toggleAttention(deviceId);
    }

    public void showDeviceSummary(SqDevice sqDevice) {
        mView.updateAttentionIcon(sqDevice);
    }

    public void showDeviceDetail(SqDevice sqDevice) {
        mView.onDeviceLoaded(sqDevice);
    }
}
