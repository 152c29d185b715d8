/*
 * Drives the car status screen: it starts a remote self-inspection, polls for its result through a
 * Handler, loads the product item list and the current vehicle status, and pushes each result to
 * the view. Every request runs on a new thread, delivers on the main thread and is bound to the
 * view's lifecycle through bindAutoDispose. requestSelfInspection resets the poll counter and
 * records the start time that each poll sends. refreshInfo then starts polling, which repeats
 * every six seconds while the server reports status 0 and gives up after ten polls. Successful
 * results are also kept in two public static caches.
 */
package com.lorrilin.tbox.centercontrol.carstatus.mvp;

import android.os.Handler;
import android.os.Message;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.tbox.centercontrol.entity.CarStatusEntity;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarStatusPresenter extends BasePresenter<CarStatusContract.View, CarStatusModel> {

    private Handler mHandler;
    /**
     * The only message type the Handler acts on; pending copies are removed on timeout, on a
     * finished inspection and on detach.
     */
    private static final int MSG_REQUEST_SELFINSPECTION = 0x000F;
    /**
     * Wall-clock milliseconds when the start request got any response, successful or not; it stays
     * 0 until then, so a poll before that sends 0.
     */
    private long lastRequstTime;

    /**
     * Poll messages handled since the last requestSelfInspection call; it is reset to 0 there and
     * on timeout.
     */
    private int requestCount = 0;

    /**
     * 缓存 定时器保存的车况数据
     */
    public static CarStatusEntity carStatusEntityCache;

    /**
     * 缓存 产品项
     */
    public static List<CarStatusItemEntity> carStatusItemEntitiesCache;

    @Override
    protected CarStatusModel bindModel() {
        return new CarStatusModel();
    }


    @Override
    public void attach(IBaseView view) {
        super.attach(view);
        // The Handler is created on attach so it exists before refreshInfo posts to it; its
        // callback runs on the looper of the thread that calls attach.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_REQUEST_SELFINSPECTION:
                        // The count rises before the check, so messages 1 to 10 each trigger one
                        // poll and the 11th ends polling, about a minute after the first given the
                        // six-second gap.
                        requestCount++;
                        if (requestCount > 10) {
                            requestCount = 0;
                            mView.showErrorToast("自检超时");
                            mView.onRequestSelfInspection(false);
                            mHandler.removeMessages(MSG_REQUEST_SELFINSPECTION);
                        } else {
                            requestGetSelfInspectionInfo();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Pending polls are dropped so that no request fires after the view is gone.
        mHandler.removeMessages(MSG_REQUEST_SELFINSPECTION);
    }

    public void refreshInfo() {
        // Polls at once; requestCount is not reset here, so the ten-poll limit counts from the
        // last requestSelfInspection or timeout.
        mHandler.sendEmptyMessage(MSG_REQUEST_SELFINSPECTION);
    }

    /**
     * 请求 自检结果
     */
    private void requestGetSelfInspectionInfo() {
        // Sends the start time in whole seconds by integer division, e.g. 12,345 ms becomes 12.
        mModel.requestGetSelfInspectionInfo(TBoxComponent.getCenterControlAction().getCurrentUUID(), lastRequstTime / 1000)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<CarStatusEntity>>() {
                    @Override
                    public void onResponse(BaseBean<CarStatusEntity> response) {
                        mView.hideLoading();
                        if (response.isSuccess() && response.getData() != null) {
                            CarStatusEntity carStatus = response.getData();
                            /**
                             * 自检状态 0: 自检中 非0: 自检结束
                             */
                            if (carStatus.getStatus() == 0) {
                                // Status 0 means the inspection is still running, so the next poll
                                // is queued six seconds later; nothing else reschedules, so an
                                // unsuccessful or failed poll ends the cycle without the timeout
                                // message.
                                mHandler.sendEmptyMessageDelayed(MSG_REQUEST_SELFINSPECTION, 6 * 1000);

                            } else {
                                // A finished inspection cancels any queued poll before the result
                                // is published.
                                mHandler.removeMessages(MSG_REQUEST_SELFINSPECTION);
                                // An empty alias list is neither cached nor shown, so in that case
                                // the view hears nothing.
                                if (carStatus.getAlias().size() > 0) {
                                    carStatusEntityCache = carStatus;
                                    mView.onGetSelfInspection(carStatus.getStatus(), carStatus.getAlias(), carStatus.getUpdateTime());
                                }
                            }
                        } else {
                            mView.showErrorToast(response.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String e) {
                        mView.hideLoading();
                        mView.showErrorToast(e);
                    }
                });

    }

    public void requestSelfInspection(int uuidType) {
        requestCount = 0;
        // Loading is shown here and hidden by this request's handlers; later polls hide it again.
        mView.showLoading("");
        mModel.requestSelfInspection(TBoxComponent.getCenterControlAction().getCurrentUUID(), uuidType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        // Recorded on every response, including unsuccessful ones, before the view
                        // is told the outcome.
                        lastRequstTime = System.currentTimeMillis();
                        mView.hideLoading();
                        if (!response.isSuccess()) {
                            mView.showErrorToast(response.getMsg());
                        }
                        // The view always gets the boolean outcome, on failure after the error
                        // toast.
                        mView.onRequestSelfInspection(response.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String e) {
                        mView.hideLoading();
                        mView.showErrorToast(e);
                        mView.onRequestSelfInspection(false);
                    }
                });
    }

    /**
     * 查询产品项列表
     */
    public void requestGetCarStateProductColumns(String vin, int uuidType, int isWakeUp) {
        mView.showLoading("");
        // isWakeUp is not sent to the server; it is passed unchanged to onGetProductColums.
        mModel.requestGetCarStateProductColumns(vin, uuidType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<CarStatusItemEntity>>>() {
                    @Override
                    public void onResponse(BaseBean<List<CarStatusItemEntity>> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // The cache is replaced only on success with non-null data; a failure
                            // keeps the previous list.
                            carStatusItemEntitiesCache = response.getData();
                            mView.onGetProductColums(response.getData(), isWakeUp);
                            mView.hideLoading();
                        } else {
                            mView.showErrorToast(response.getMsg());
                            mView.hideLoading();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String e) {
                        mView.showErrorToast(e);
                        mView.hideLoading();
                    }
                });
    }


    /**
     * 查询 车辆状态
     */
    public void requestVehicleStatus(String vin) {
        mModel.requestVehicleStatus(vin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<VehicleStatus>>>() {
                    @Override
                    public void onResponse(BaseBean<List<VehicleStatus>> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Converts seconds to milliseconds; the L suffix keeps the
                            // multiplication in long even if getServerTime returns an int, where
                            // 3,000,000 times 1000 would pass the int limit.
                            mView.onGetCarState(response.getData(), response.getServerTime() * 1000L);
                        } else {
                            mView.showErrorToast(response.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String e) {
                        mView.showErrorToast(e);
                    }
                });
    }

    /**
     * 唤醒
     */
    public void requestWakeUp(String vin) {
        // Both handlers are empty, so neither the response nor a network error reaches the view.
        mModel.requestWakeUp(vin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<VehicleStatus>>>() {
                    @Override
                    public void onResponse(BaseBean<List<VehicleStatus>> response) {

                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String e) {
                    }
                });
    }

}
