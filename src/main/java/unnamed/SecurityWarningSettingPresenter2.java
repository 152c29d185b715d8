/*
 * Loads and updates a device's alarm switches through AlarmSwitchModel and replaces the parent
 * presenter's behavior. Each request goes out only while a view is attached, and each reply is
 * checked for attachment again before the view is updated.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;

public class SecurityWarningSettingPresenter2 extends SecurityWarningSettingPresenter {

    /**
     * Uses AlarmSwitchModel in place of the parent's model.
     */
    @Override
    public AlarmSwitchModel bindModel() {
        return new AlarmSwitchModel();
    }

    @Override
    public void loadData(String deviceId) {
        // Detached presenters send no request, because every callback uses mView.
        if (!isAttached())
            return;

        mModel.fetchRecords(ThinkRideApp.getToken3(), deviceId)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(response -> {
                    // The reply is asynchronous, so the view may have detached meanwhile.
                    if (!isAttached())
                        return;

                    // Any code other than 200 shows the network error; on 200, the knock,
                    // low-power and no-power values go to the view together.
                    if (response.getCode() != 200) {
                        mView.showNetworkError();
                    } else {
                        ServerData result = response.getData();
                        int knock = result.getKnockAlarm();
                        int lowPower = result.getLowPowerAlarm();
                        int noPower = result.getNoPowerAlarm();
                        mView.setAllAlarmsSelected(knock, lowPower, noPower);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorStr) {
                        // Transport failures show the same error as a non-200 reply.
                        if (isAttached())
                            mView.showNetworkError();
                    }
                });
    }

    @Override
    public void loadDataPage(String token, int type, int status) {
        if (!isAttached())
            return;

        // The stored token is sent first, followed by the caller's token argument, the alarm type
        // and the status.
        mModel.fetchRecordsPaged(ThinkRideApp.getToken3(), token, type, status)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(response -> {
                    if (!isAttached())
                        return;

                    int code = response.getCode();
                    if (code != 200) {
                        // The server's code is passed on so the view can tell failures apart; a
                        // network failure passes -1 instead.
                        mView.onAlarmError(code);
                    } else {
                        // On success the requested type and status are echoed back, so the view
                        // shows only changes the server accepted.
                        mView.setAlarmSelected(type, status);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorStr) {
                        if (isAttached())
                            mView.onAlarmError(-1);
                    }
                });
    }


}
