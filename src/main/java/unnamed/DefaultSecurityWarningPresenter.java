package unnamed;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;

/**
 * Alarm switches of a non-pioneer device, read and set through the backend. Replies reach the view
 * only while it is attached.
 */
public class DefaultSecurityWarningPresenter extends SecurityWarningSettingPresenter {

    /**
     * Reads the knock, low-power and no-power alarm switches of the device.
     */
    @Override
    public void loadData(String code) {
        if (!isAttached()) return;
        mModel.fetchRecords(ThinkRideApp.getToken3(), code)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(response -> {
                    if (!isAttached()) return;
                    // A 200 reply without data is reported like any other failed code.
                    if (response.getCode() == 200 && response.getData() != null) {
                        ServerData data = response.getData();
                        mView.setAllAlarmsSelected(data.getKnockAlarm(), data.getLowPowerAlarm(), data.getNoPowerAlarm());
                    } else {
                        mView.onAlarmError(response.getCode());
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.showNetworkError();
                    }
                });
    }

    /**
     * Turns one alarm on (status 1) or off (status 0); type 1 knock, 2 low power, 3 no power.
     */
    @Override
    public void loadDataPage(String code, int type, int status) {
        if (!isAttached()) return;
        mModel.fetchRecordsPaged(ThinkRideApp.getToken3(), code, type, status)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(response -> {
                    if (!isAttached()) return;
                    if (response.getCode() == 200) {
                        mView.setAlarmSelected(type, status);
                    } else {
                        mView.onAlarmError(response.getCode());
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onAlarmError(-1);
                    }
                });
    }
}
