/*
 * Connects UpdateActivity with DeviceModel. View-facing methods pass model results on to the
 * activity, and request methods pass calls to the model. computeOffsetAndSend is the only method
 * with logic of its own: it chooses the offset to pass with sendFile.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.update.update.UpdateActivity;

public class UpdatePresenter extends BasePresenter<UpdateActivity, DeviceModel> {

    @Override
    public DeviceModel bindModel(){
        return new DeviceModel(this);
    }

    public void checkFirmware(String address) {
        mModel.queryDevice(address);
    }

    public void showUpdateProgress() {
        mView.onFileNameEmpty();
    }

    public void showUpdateDone() {
        mView.showUpdateFound();
    }

    public void showDevice(SqDevice device) {
        mView.onDeviceLoaded(device);
    }


    public void startUpload(SqDevice device, int fileLength) {
        mModel.sendFiles(device, fileLength);
    }

    public void resumeUpload(SqDevice device, int lastSendType) {
        mModel.startDevice(device, lastSendType);
    }

    /**
     * The offset starts at the stored existFileSize and drops to 0 in three cases: fileLength 1
     * with lastSendType 1, fileLength 2 with lastSendType 0, or lastSendType -1. For example, with
     * existFileSize 4096 and fileLength 2, lastSendType 1 keeps 4096 while lastSendType 0 gives 0.
     */
    public void computeOffsetAndSend(SqDevice device, int fileLength) {
        int offset = device.getExistFileSize();
        if (fileLength == 1 && device.getLastSendType() == 1) {
            offset = 0;
        }
        if (fileLength == 2 && device.getLastSendType() == 0) {
            offset = 0;
        }
        if (device.getLastSendType() == -1) {
            offset = 0;
        }
        mModel.sendFile(device, fileLength, offset);
    }

    public void requestUpdate(SqDevice device, int fileType) {
        mModel.updateTaskStatus(device, fileType);
    }

    public void showError() {
        mView.onUpdateError();
    }

    public void checkVersion(String address) {
        mModel.markDeviceUpdating(address);
    }

}
