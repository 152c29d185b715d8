/*
 * Relays between the BleOtaActivity view and an OtaUpdateModel created by bindModel: view-side
 * calls start model work, and the model reports back through methods that each forward to one view
 * callback. A device query goes out through queryDevice and returns through showDevice. A task
 * runs the INI download with executeTask or verifyIniFile with retryTask, and success comes back
 * through showTask. An upgrade starts with startUpgrade and reports through showProgress,
 * showSuccess or showError.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.hc.update.BleOtaActivity;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;

import java.util.List;

public class OtaPresenter extends BasePresenter<BleOtaActivity, OtaUpdateModel> {

    @Override
    public OtaUpdateModel bindModel() {
        return new OtaUpdateModel(this);
    }

    public void queryDevice(String sn) {
        mModel.queryDeviceByMac(sn);
    }

    public void showDevice(SqDevice device) {
        mView.onDeviceReady(device);
    }

    public void executeTask(RtkOtaTask ota, String mac) {
        mModel.startIniDownload(ota, mac);
    }

    public void retryTask(RtkOtaTask ota, String mac) {
        mModel.verifyIniFile(ota, mac);
    }

    public void showTask(RtkOtaTask ota) {
        mView.onVerifySuccess(ota);
    }

    public void startUpgrade(String uuid, String bluetooth, List<String> categories) {
        // The OTA manager gets the view's context before the model binds the device, so it has a
        // context for the upgrade that follows.
        BleOtaManager.getInstance().setOtaContext(mView.getContext(), true);
        mModel.bindDevice(uuid, bluetooth, categories);
    }

    public void showProgress(int status) {
        mView.updateUpgradeProgress(status);
    }

    public void showDownloadProgress(int progress) {
        mView.updateDownloadProgress(progress);
    }

    public void showMessage(int code, String extra) {
        mView.onDownloadFailed(code, extra);
    }

    public void showIdle() {
        mView.beginVerification();
    }

    public void hideLoading() {
        mView.hideLoading();
    }

    public void showSuccess() {
        mView.showSuccessDialog();
    }

    /**
     * The activity shows every upgrade failure with its retry dialog, whatever the reason.
     */
    public void showError(int reason) {
        mView.showRetryDialog();
    }

    public void showStatus(int status) {
        mView.onFileVerifyFailed(status);
    }

    public void setDeviceFlag(String tuc, boolean flag) {
        mModel.setUpdatingByTuc(tuc, flag);
    }

}
