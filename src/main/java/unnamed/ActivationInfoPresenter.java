/*
 * Shows a device's name, model and cover on the activation info screen. It reads the stored device
 * through DeviceModel2 and, when the stored record is incomplete, asks the model to activate the
 * device and shows the returned data instead. Every entry point returns early when the presenter
 * is detached, and the activation callback checks again because it can arrive later.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.unicode.info.ActivationInfoFragment;

public class ActivationInfoPresenter extends BasePresenter<ActivationInfoFragment, DeviceModel2> {

    @Override
    public DeviceModel2 bindModel() {
        return new DeviceModel2();
    }

    public void showDevice(String task) {
        if (!isAttached()) {
            return;
        }
        SqDevice device = mModel.findDeviceByTask(task);
        if (device != null) {
            String deviceName = DeviceNameUtil.getDeviceDisplayName(device);
            // The stored data is used only when form is positive and both the display name and
            // model are non-empty. For example, form 0 or a blank model sends the device to
            // activate().
            if (device.getForm() > 0 && !(TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(device.getModel()))) {
                mView.showDeviceInfo(deviceName, device.getModel(), device.getCover());
            } else {
                activate(device.getMac(), device.getUc(), device.getVe(), device.getMo(), device.getEcologyType());
            }
            // Reported for every found device, even when activation has just started; the
            // activation callback later reports its own value.
            mView.onFormResult(device.getForm());
        }
    }

    public void showDeviceDetail(String task) {
        if (!isAttached()) {
            return;
        }
        SqDevice device = mModel.findDeviceByKey(task);
        String deviceName = DeviceNameUtil.getDeviceDisplayName(device);
        mView.showDeviceInfo(deviceName, device.getModel(), device.getCover());
        mView.onFormResult(device.getForm());
    }

    public void activate(String mac, String uc, String ve, String mo, int ecologyType) {
        if (!isAttached()) {
            return;
        }
        mModel.activateDevice(mac, uc, ve, mo, ecologyType, newDevice -> {
            if (!isAttached() || mView == null) {
                return true;
            }

            if (newDevice == null) {
                mView.onFormResult(-1);
                return true;
            }

            // The name comes from carNote under an English locale and from carBrand otherwise.
            // carSeries fills the model slot, carName the cover slot, and carYear is reported as
            // the form.
            String deviceName = "";
            if (LocaleUtils.isEnglishLocale(ThinkRideApp.getApplication())) {
                deviceName = newDevice.getCarNote();
            } else {
                deviceName = newDevice.getCarBrand();
            }
            mView.showDeviceInfo(deviceName, newDevice.getCarSeries(), newDevice.getCarName());
            mView.onFormResult(newDevice.getCarYear());
            return true;
        });
    }
}
