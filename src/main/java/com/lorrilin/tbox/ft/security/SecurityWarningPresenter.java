/*
 * Drives the security-warning list screen. Requests run through RxScheduler.floIoMain and the
 * view's bindAutoDispose, and their outcome becomes a view callback (onWarning, onWarningRead or
 * onWarningDel), with null or false on failure. Devices that TBoxPioneerUtil.isPioneerTBox
 * recognises are routed to the TBox Pioneer API and addressed by the device's TBox serial number;
 * other devices go through SecurityWarningModel. The model-based list queries share mDisposable,
 * so starting one cancels the previous list request. Callbacks re-check isAttached because a
 * response can arrive after the view has detached.
 */
package com.lorrilin.tbox.ft.security;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.NumberUtil;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.consumer.ResultConsumer;
import com.lorrilin.data.oem.consumer.SecurityWarningListConsumer;
import com.lorrilin.data.oem.security.QueryWarnParam;
import com.lorrilin.data.oem.security.http.pioneer.api.TBoxPioneerUtil;
import com.lorrilin.data.oem.security.http.pioneer.param.WarnOperateParam;
import com.lorrilin.data.oem.security.pioneer.TBoxBaseBean;
import com.lorrilin.data.oem.security.pioneer.TBoxWarnBean;
import com.lorrilin.data.oem.security.pioneer.WarnNumBean;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SecurityWarningPresenter extends BasePresenter<SecurityWarningListActivity, SecurityWarningModel>
        implements SecurityWarningContract.Presenter {
    private static final String TAG = "SecurityWarningPresenter";
    /**
     * Holds the latest list subscription from requestWarning, requestSelfTBoxWarning or
     * queryTBoxFaultAlarmLists. The Pioneer list path in queryWarnList does not store its
     * subscription here.
     */
    private Disposable mDisposable;

    @Override
    protected SecurityWarningModel bindModel() {
        return new SecurityWarningModel();
    }

    @Override
    public void requestWarning(String guid, int type, int startNo, int endNo, long lastId) {
        // Returns before any work when no view is attached, since building the request needs mView
        // for bindAutoDispose.
        if (!isAttached()) return;
        // Pioneer devices return before mDisposable is touched, so on this path a pending list
        // request is neither cancelled nor replaced.
        if (TBoxPioneerUtil.isPioneerTBox(guid)) {
            String deviceSn = DataComponent.getIDevice().getDbSqDevice(guid).getDeviceTBoxSn();
            queryWarnList(deviceSn, type, startNo, endNo);
            return;
        }
        // Cancelling the previous list request stops an older, slower response from later
        // delivering a stale page through onWarning.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        LogWrapper.e(TAG, String.format("gps--->> %s %d %d %d %d", guid, type, startNo, endNo, lastId));
        // Arguments go to the model by position: startNo becomes pageNo, endNo becomes inctAlarmId
        // and lastId becomes dataCycle.
        mDisposable = mModel.requestWarning(DataComponent.getIUser().getToken(), guid,
                type, startNo, endNo, lastId)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new SecurityWarningListConsumer(securityWarningDatas -> {
                    // type and startNo are echoed back with the data, so each result is tied to
                    // the type and page that requested it.
                    if (!isAttached()) return;
                    mView.onWarning(type, startNo, securityWarningDatas);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        // On a network error the view gets a null list for the same type and page,
                        // the same as an empty failure.
                        mView.onWarning(type, startNo, null);
                    }
                });
    }

    /**
     * Pioneer list query; it is subscribed independently of mDisposable and reports through the
     * same onWarning callback as the model path.
     */
    private void queryWarnList(String deviceSn, int type, int startNo, int endNo) {
        // Numeric arguments are sent as strings, and the third constructor argument is null. For
        // example, type 3, startNo 0 and endNo 20 become "3", "0" and "20".
        QueryWarnParam bean = new QueryWarnParam(deviceSn, "" + type, null, "" + startNo, "" + endNo);
        TBoxComponent.getIHttp().getTBoxPioneerApi().getAlarmList(bean)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<TBoxWarnBean>>() {

                    @Override
                    public void onResponse(TBoxBaseBean<TBoxWarnBean> tBoxBaseBean) {
                        if (!isAttached()) return;
                        // Only code 200 with non-null data counts as success. Any other code, or a
                        // null data body, is reported like a network error, as a null list.
                        if (tBoxBaseBean.getCode() == 200 && tBoxBaseBean.getData() != null) {
                            mView.onWarning(type, startNo, TBoxPioneerUtil.parseWarnList(tBoxBaseBean));
                        } else {
                            mView.onWarning(type, startNo, null);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onWarning(type, startNo, null);
                    }
                });
    }

    /**
     * guid is not sent; the query is keyed by tboxSn, which goes to the model in its guid
     * position.
     */
    @Override
    public void requestSelfTBoxWarning(String guid, String tboxSn, int type, int startNo) {
        if (!isAttached()) return;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = mModel.requestTBoxWarning(DataComponent.getIUser().getToken(), tboxSn, type, startNo)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new SecurityWarningListConsumer(securityWarningDatas -> {
                    if (!isAttached()) return;
                    mView.onWarning(type, startNo, securityWarningDatas);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onWarning(type, startNo, null);
                    }
                });
    }

    /**
     * Runs on the io scheduler and delivers on the main thread directly, instead of through
     * floIoMain and bindAutoDispose. It uses the current UUID from the centre control action
     * rather than a guid argument. Both callbacks ignore the result, so the view is not notified
     * either way.
     */
    public void requestWarningRead(int warnId) {
        mModel.requestTBoxWarningRead(DataComponent.getIUser().getToken(),
                TBoxComponent.getCenterControlAction().getCurrentUUID(), warnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {

                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });



    }

    @Override
    public void warningRead(String guid, int inctAlarmId) {
        if (!isAttached()) return;
        mModel.warningRead(DataComponent.getIUser().getToken(), guid, inctAlarmId)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (!isAttached()) return;
                        // Success is whatever BaseBean.isSuccess reports; a network error reaches
                        // the view as false.
                        mView.onWarningRead(baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onWarningRead(false);
                    }
                });
    }

    @Override
    public void onWarningDel(String guid, String inctAlarmId) {
        // Pioneer devices delete through the Pioneer warn-operate call, with the id converted to
        // int. Other devices pass the string id to the model, which converts it only for overseas
        // accounts.
        if (TBoxPioneerUtil.isPioneerTBox(guid)) {
            String deviceSn = DataComponent.getIDevice().getDbSqDevice(guid).getDeviceTBoxSn();
            clear(deviceSn, NumberUtil.strToInt(inctAlarmId));
            return;
        }
        mModel.warningDel(DataComponent.getIUser().getToken(), guid, inctAlarmId)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (!isAttached()) return;
                        mView.onWarningDel(baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onWarningDel(false);
                    }
                });
    }

    /**
     * Deletes one Pioneer warning by message id, addressed by the device's TBox serial, and
     * reports through onWarningDel.
     */
    private void clear(String deviceSn, int msgId) {
        // action "2": delete warning
        WarnOperateParam bean = new WarnOperateParam(deviceSn, null, "" + msgId, "2");
        TBoxComponent.getIHttp().getTBoxPioneerApi().getWarnOperate(bean).compose(RxScheduler.<JsonObject>floIoMain()).as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<WarnNumBean>>() {

                    @Override
                    public void onResponse(TBoxBaseBean<WarnNumBean> tBoxBaseBean) {
                        if (!isAttached()) return;
                        if (tBoxBaseBean.getCode() == 200 && tBoxBaseBean.getData() != null) {
                            // Success requires code 200, non-null data and a total above zero. For
                            // example, a reply with code 200 and total 0 is reported as false.
                            mView.onWarningDel(tBoxBaseBean.getData().getTotal() > 0);
                        } else {
                            mView.onWarningDel(false);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onWarningDel(false);
                    }
                });
    }

    /**
     * Marks a Pioneer warning as read. Unlike clear, the id goes in the second WarnOperateParam
     * slot and no device serial is sent. Both callbacks are empty, so the outcome never reaches
     * the view.
     */
    public void setRead(String msgId) {
        // action "1": mark warning as read
        WarnOperateParam bean = new WarnOperateParam(null, msgId, null, "1");
        TBoxComponent.getIHttp().getTBoxPioneerApi().getWarnOperate(bean).compose(RxScheduler.<JsonObject>floIoMain()).as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean>() {

                    @Override
                    public void onResponse(TBoxBaseBean bean) {
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }

    /**
     * The token argument is not forwarded; the model receives the stored user token from
     * DataComponent together with guid and page.
     */
    @Override
    public void queryTBoxFaultAlarmLists(String token, String guid, int page) {
        if (!isAttached()) return;
        // Shares mDisposable with the other list queries, so a fault-list request cancels a
        // pending warning-list request, and the reverse.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // 10000 is the warning type used for the fault alarm list
        mDisposable = mModel.queryTBoxFaultAlarmLists(DataComponent.getIUser().getToken(), guid, page)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new SecurityWarningListConsumer(securityWarningDatas -> {
                    if (!isAttached()) return;
                    mView.onWarning(10000, page, securityWarningDatas);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        // Errors report the requested page, together with the fault-list type
                        // 10000.
                        mView.onWarning(10000, page, null);
                    }
                });
    }

    /**
     * Reports through onWarningDel, the same callback as single deletions, so the view receives
     * clearing all fault alarms as a delete result.
     */
    @Override
    public void clearFaultAlarm(String guid) {
        mModel.clearFaultAlarm(DataComponent.getIUser().getToken(), guid)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (!isAttached()) return;
                        mView.onWarningDel(baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onWarningDel(false);
                    }
                });
    }

}
