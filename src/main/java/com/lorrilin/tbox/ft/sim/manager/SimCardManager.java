/*
 * Fetches SIM card details for a device identified by its tuc, caches them in a static map keyed
 * by tuc, and answers later lookups from that cache. getSimCardInfo works out whether the device
 * is a self TBox, then picks the overseas or domestic endpoint. Both requests run on a new thread
 * and handle the reply on the Android main thread. A successful reply is normalised and stored
 * through saveSimCard, which posts a SimCardFreshEvent, before the listener hears onSimInfoReady.
 * getSimCard, getCurrentSimCard and getCurrentRetainFlow only read the cache, so they return null
 * or -1 until a fetch has stored something.
 */
package com.lorrilin.tbox.ft.sim.manager;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.sim.bean.SimCardResponse;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.event.SimCardFreshEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

public class SimCardManager {

    private static final String TAG = "SimCardManager";

    /**
     * 以tuc为key
     */
    private static volatile Map<String, SimCard> simCardMap = new HashMap<>();

    /**
     * Every method is static, so construction is refused outright.
     */
    private SimCardManager() {
        throw new RuntimeException("you can't do this");
    }

    /**
     * Same as the four-argument form with isTBox null, which makes the TBox flag come from the
     * stored device record.
     */
    public static void getSimCardInfo(String tuc, String iccid, SimInfoListener simInfoListener) {
        getSimCardInfo(tuc, iccid, simInfoListener, null);
    }

    public static void getSimCardInfo(String tuc, String iccid, SimInfoListener simInfoListener, Boolean isTBox) {
        // Error code 3 marks a missing tuc; below, 2 is used for a non-200 server reply and 1 for
        // a network failure.
        if (TextUtils.isEmpty(tuc)) {
            if (simInfoListener != null) {
                simInfoListener.onSimInfoError(3, null);
            }
            return;
        }

        if (isTBox == null) {
            // When the caller did not say whether this is a self TBox, the flag is read from the
            // device's function key; with no stored device for the tuc the call ends here and the
            // listener gets no callback.
            IDbSqDevice sqDevice = DataComponent.getIDevice().getDbSqDevice(tuc);
            if (sqDevice == null) {
                return;
            } else {
                isTBox = DeviceFunctionManager.get(sqDevice.getSqDeviceFunctionKey()).isSelfTBox();
            }
        }

        if (DataComponent.isOverseas()) {
            // Overseas requests use TBoxHelper's TEST_ICCID and TEST_TUC in place of the given
            // values whenever those are non-empty; the domestic branch always sends the given
            // ones.
            String testICCID = TextUtils.isEmpty(TBoxHelper.TEST_ICCID) ? iccid : TBoxHelper.TEST_ICCID;
            String testTuc = TextUtils.isEmpty(TBoxHelper.TEST_TUC) ? tuc : TBoxHelper.TEST_TUC;

            requestSimCardInfoOverseas(testICCID, testTuc, isTBox, simInfoListener);
        } else {
            requestSimCardInfoDomestic(iccid, tuc, isTBox, simInfoListener);
        }
    }

    private static void requestSimCardInfoDomestic(String iccid, String tuc, boolean isTBox, SimInfoListener simInfoListener) {
        // The last argument is 3 for a self TBox and 1 otherwise.
        Flowable<JsonObject> flowable = TBoxComponent.getIHttp().getSelfTBoxApi().simBaseInfoDomestic(
                DataComponent.getIUser().getToken(),
                iccid,
                tuc,
                1,
                isTBox ? 3 : 1
        );

        flowable.doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {

            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<SimCardResponse>() {
                    @Override
                    public void onResponse(SimCardResponse response) {
                        // Any status other than 200 reports code 2 with the server message and
                        // leaves the cache untouched.
                        if (response.getStatusCode() != 200) {
                            if (simInfoListener != null) {
                                simInfoListener.onSimInfoError(2, response.getMsg());
                            }
                            return;
                        }
                        SimCard simCard = response.getData();
                        // An empty data payload still overwrites the cached entry with null and
                        // fires the refresh event, but the listener receives neither ready nor
                        // error.
                        if (simCard == null) {
                            saveSimCard(tuc, null);
                            return;
                        }

                        // Raw status 0 marks a test card; domestic status values are stored as
                        // received, unlike on the overseas path.
                        simCard.setTestCard(simCard.getStatus() == 0);
                        if (isTBox) {
                            // Sim type 3 is set for self TBox devices whatever the server
                            // returned.
                            simCard.setSimType(3);
                        }
                        // The cache is written and the event posted before onSimInfoReady, so a
                        // listener that reads getSimCard sees the new data.
                        saveSimCard(tuc, simCard);

                        if (simInfoListener != null) {
                            simInfoListener.onSimInfoReady();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        LogWrapper.e(TAG, "------> network err " + s);
                        if (simInfoListener != null) {
                            simInfoListener.onSimInfoError(1, null);
                        }
                    }
                });
    }

    private static void requestSimCardInfoOverseas(String iccid, String tuc, boolean isTBox, SimInfoListener simInfoListener) {
        Flowable<JsonObject> flowable = TBoxComponent.getIHttp().getSelfTBoxApi().simBaseInfoOverseas(
                DataComponent.getIUser().getToken(),
                iccid,
                tuc);

        flowable.doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {

            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<SimCard>>() {
                    @Override
                    public void onResponse(BaseBean<SimCard> simCardBaseBean) {
                        if (simCardBaseBean.getStatusCode() != 200) {
                            if (simInfoListener != null) {
                                simInfoListener.onSimInfoError(2, simCardBaseBean.getMsg());
                            }
                            return;
                        }
                        SimCard simCard = simCardBaseBean.getData();
                        if (simCard == null) {
                            saveSimCard(tuc, null);
                            return;
                        }

                        // The test-card flag must be taken from the raw status before type2State
                        // rewrites it; for example, raw 0 sets testCard true and then becomes
                        // status 1.
                        simCard.setTestCard(simCard.getStatus() == 0);
                        simCard.setStatus(type2State(simCard.getStatus()));
                        if (isTBox) {
                            simCard.setSimType(3);
                        }

                        // Stored under the tuc passed in, which is TEST_TUC rather than the
                        // caller's tuc when that override is set.
                        saveSimCard(tuc, simCard);

                        if (simInfoListener != null) {
                            simInfoListener.onSimInfoReady();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        LogWrapper.e(TAG, "------> network err " + s);
                        if (simInfoListener != null) {
                            simInfoListener.onSimInfoError(1, null);
                        }
                    }
                });
    }

    /**
     * 将海外接口返回的卡状态转换为本地状态值
     */
    private static int type2State(int type) {
        // Maps overseas status codes: 0 to 1, 3 to 2, 2 and 4 to 3, 5 to 4; any other value, such
        // as 1, passes through unchanged.
        switch (type) {
            case 0: //测试卡
                return 1;

            case 3:
                return 2;
            case 2:
            case 4:
                return 3;

            case 5:
                return 4;

        }
        return type;
    }

    public static SimCard getSimCard(String tuc) {
        if (TextUtils.isEmpty(tuc)) {
            return null;
        }

        // While TEST_TUC is non-empty, every lookup reads that entry instead of the requested tuc.
        if (!TextUtils.isEmpty(TBoxHelper.TEST_TUC)) { //TODO 测试
            return simCardMap.get(TBoxHelper.TEST_TUC);
        }

        return simCardMap.get(tuc);
    }

    public static void saveSimCard(String tuc, SimCard simCard) {
        // An empty tuc is ignored, so nothing is stored and no event is posted. A null card is
        // stored as a value, so getSimCard then returns null for that tuc.
        if (!TextUtils.isEmpty(tuc)) {
            simCardMap.put(tuc, simCard);

            //发生SIM卡信息更改事件
            EventBus.getDefault().post(new SimCardFreshEvent(tuc));
        }
    }

    public static SimCard getCurrentSimCard() {
        // Reads the cached card for the currently selected device; returns null if there is no
        // current device, no tuc, or nothing cached.
        IDbSqDevice dbSqDevice = DataComponent.getIDevice().getCurrentDbSqDevice();
        if (dbSqDevice == null) {
            return null;
        }
        String tuc = dbSqDevice.getDeviceTuc();
        if (TextUtils.isEmpty(tuc)) {
            return null;
        }

        return getSimCard(tuc);
    }

    public static double getCurrentRetainFlow() {
        SimCard simCard = getCurrentSimCard();
        // -1 signals that no card is cached for the current device.
        return simCard == null ? -1 : simCard.getRetainFlow();
    }
}
