/*
 * Runs the model's requests on an IO thread and delivers the results on the main thread, tied to
 * the view's lifecycle through bindAutoDispose. Replies are converted to BaseBean<AlarmSetConfig>
 * and passed to onAlarmConfig. Reads fail silently. Saves show a loading indicator, hide it on
 * either outcome, and toast any error.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

public class TBoxAlarmSetPresenter extends BasePresenter<TBoxAlarmSetContract.View, TBoxAlarmSetModel> implements TBoxAlarmSetContract.Presenter {
    private static final String TAG = "HomeFraPresenter";

    @Override
    protected TBoxAlarmSetModel bindModel() {
        return new TBoxAlarmSetModel(this);
    }

    @Override
    public void requestSetInfo(String uuid) {
        mModel.requestSetInfo(uuid)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<AlarmSetConfig>>() {
                    @Override
                    public void onResponse(BaseBean<AlarmSetConfig> result) {
                        // Replies that arrive after the view detaches are dropped.
                        if (!isAttached()) return;
                        // No success or null check is made on this path, so the view receives
                        // whatever data the reply holds.
                        mView.onAlarmConfig(result.getData());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        //查询失败时不提示
                    }
                });
    }

    @Override
    public void saveSetInfo(String uuid, String key, String value) {
        // The indicator shown here is hidden on both the success path and the error path.
        mView.showLoading("");
        mModel.saveSetInfo(uuid, key, value)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<AlarmSetConfig>>() {
                    @Override
                    public void onResponse(BaseBean<AlarmSetConfig> result) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        // A failed save, or a reply without data, shows the server message instead
                        // of updating the view.
                        if (!result.isSuccess() || result.getData() == null) {
                            mView.showErrorToast(result.getMsg());
                            return;
                        }
                        mView.onAlarmConfig(result.getData());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        // The view may be gone by the time the error arrives, so both checks run
                        // before it is touched.
                        if (!isAttached()) return;
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.showErrorToast(error);
                    }
                });
    }

}
