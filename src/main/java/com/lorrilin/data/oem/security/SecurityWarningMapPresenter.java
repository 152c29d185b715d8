/*
 * Loads warning lists and warning details for a map screen, marks warnings as read, and hands
 * every result to the attached view. Each request is built from mModel or the HTTP component with
 * the user token from DataComponent. It is composed with RxScheduler.floIoMain(), bound to the
 * view through bindAutoDispose, and ends in one view callback. Failures never reach the view as
 * exceptions: a network error becomes false, a null list or a null detail. Callbacks check
 * isAttached again because the view can detach while a request is in flight.
 */
package com.lorrilin.data.oem.security;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.consumer.ResultConsumer;
import com.lorrilin.data.oem.consumer.SecurityWarningConsumer;
import com.lorrilin.data.oem.consumer.SecurityWarningListConsumer;
import com.lorrilin.data.oem.security.http.pioneer.api.TBoxPioneerApi;
import com.lorrilin.data.oem.security.http.pioneer.api.TBoxPioneerUtil;
import com.lorrilin.data.oem.security.pioneer.TBoxBaseBean;
import com.lorrilin.data.oem.security.pioneer.TBoxWarnBean;

/**
 * Presenter half of the security warning map contract; mView and mModel are inherited from
 * BasePresenter.
 */
public class SecurityWarningMapPresenter extends BasePresenter<BaseSecurityWarningMapActivity, SecurityWarningMapModel> implements
        SecurityWarningMapContract.Presenter {
    /**
     * Supplies the model whose request methods the calls below reach through mModel.
     */
    @Override
    protected SecurityWarningMapModel bindModel() {
        return new SecurityWarningMapModel();
    }

    /**
     * Reports whether the server accepted the read mark: the BaseBean success flag on a response,
     * false on a network error.
     */
    @Override
    public void warningRead(String deviceId, int warningId) {
        // Without an attached view there is nothing to bind the subscription to or report back to,
        // so no request is sent.
        if (!isAttached()) {
            return;
        }
        mModel.warningRead(DataComponent.getIUser().getToken(), deviceId, warningId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        // The response can arrive after the view has gone, so the view is checked
                        // again before it is touched.
                        if (!isAttached()) {
                            return;
                        }
                        mView.onWarningRead(baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onWarningRead(false);
                    }
                });
    }

    /**
     * Type and page are echoed back in onWarning so the view can tell which list and page a result
     * belongs to; a null list there means the request failed.
     */
    @Override
    public void requestWarning(String deviceId, int type, int page, int pageSize, long startTime) {
        if (!isAttached()) {
            return;
        }
        // Devices that TBoxPioneerUtil recognizes are queried by their stored TBox serial number
        // through a separate API, and startTime is not used on that path.
        if(TBoxPioneerUtil.isPioneerTBox(deviceId)){
            String sn= DataComponent.getIDevice().getDbSqDevice(deviceId).getDeviceTBoxSn();
            queryWarnList(sn,type,page,pageSize);
            return;
        }
        mModel.requestWarning(DataComponent.getIUser().getToken(), deviceId, type, page, pageSize, startTime)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new SecurityWarningListConsumer(list -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onWarning(type, page, list);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onWarning(type, page, null);
                    }
                });
    }

    /**
     * Queries the alarm list of a TBox device; it has no attach check of its own and relies on the
     * one made in requestWarning. The numbers travel as strings, so type 2, page 1 and pageSize 20
     * are sent as 2, 1 and 20 in text form, with null as the third value.
     */
    private void queryWarnList(String tboxSn, int type, int page, int pageSize) {
        final QueryWarnParam queryWarnParam = new QueryWarnParam(tboxSn, "" + type, null, "" + page, "" + pageSize);
        DataComponent.getIHttp().getApi(TBoxPioneerApi.class)
                .getAlarmList(queryWarnParam)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<TBoxWarnBean>>() {
                    @Override
                    public void onResponse(TBoxBaseBean<TBoxWarnBean> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        // Only code 200 with non-null data is parsed into a list; any other code
                        // or missing data is reported like a network error, with a null list.
                        if(bean.getCode()==200 && bean.getData()!=null){
                            mView.onWarning(type, page, TBoxPioneerUtil.parseWarnList(bean));
                        }else{
                            mView.onWarning(type, page, null);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onWarning(type, page, null);
                    }
                });
    }

    /**
     * Fetches the detail of one warning by its id and hands back the same model with the result,
     * so the view can pair the detail with its row; model must be non-null.
     */
    @Override
    public void warningDetail(int type, String deviceId, SecurityWarning model) {
        if (!isAttached()) {
            return;
        }
        mModel.warningDetail(DataComponent.getIUser().getToken(), deviceId, model.getId())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new SecurityWarningConsumer(data -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onWarningDetail(type, data, model);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onWarningDetail(type, null, model);
                    }
                });
    }

    /**
     * Same flow as warningDetail, but with no attach check before the request, so call it only
     * while a view is attached, since mView is used to bind the subscription.
     */
    @Override
    public void warningTBoxDetail(int type, String deviceId, SecurityWarning model) {
        mModel.warningTBoxDetail(DataComponent.getIUser().getToken(), deviceId, model.getId())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new SecurityWarningConsumer(data -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onWarningDetail(type, data, model);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onWarningDetail(type, null, model);
                    }
                });
    }
}
