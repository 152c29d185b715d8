/*
 * Static helpers for a device identified by its tuc. They gate actions on the account's binding
 * status, save alarm settings, build the list of alarm types to parse, and run OTA and
 * product-info requests. When a device is unbound, the binding checks show a dialog whose
 * confirmation calls requestBindAccount. Network calls run on background threads; most deliver
 * results on the main thread, but the product-info calls deliver on an I/O thread. mapTBoxOta
 * keeps each device's OTA-check state so that setCanQueryHasOta starts at most one query per
 * device, and mWarnTypes with mWarnUc caches the last alarm-type list.
 */
package com.lorrilin.tbox.ft.tbox;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.http.OkHttpUtil;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.dialog.BindDeviceDialogDelegate;
import com.lorrilin.tbox.dialog.BindDeviceUseDialogDelegate;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.lorrilin.tbox.ft.tbox.bean.TBoxHasOtaBean;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaCreateTaskBean;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaHasTaskBean;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaResultBean;
import com.lorrilin.tbox.ft.tbox.constant.TBoxEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TBoxHelper {

    public static final String TEST_TUC = null;
    public static final String TEST_ICCID = null;
    public static final int TYPE_CHECK_NEED = -1;
    public static final int TYPE_CHECKED = -2;
    public static final int TYPE_CHECK_ING = -3;
    public static final int T_BOX_ASSOCIATION_NOT = -1;
    private static int mTBoxShowType;
    private static Dialog dialog = null;

    /**
     * Maps a tuc to TYPE_CHECK_ING while a hasOtaFunction query runs, and to TYPE_CHECKED after
     * the query answers, fails or is cancelled. A missing key means no query has been started for
     * that device.
     */
    private static HashMap<String, Integer> mapTBoxOta = new HashMap<>();
    /**
     * Holds the last result of updateParseTypes, together with the tuc that getWarnTypes cached it
     * for.
     */
    private static String mWarnTypes;
    private static String mWarnUc;

    /**
     * Passes flag 0, so an unbound device gets the BindDeviceUseDialogDelegate prompt rather than
     * BindDeviceDialogDelegate.
     */
    public static boolean isDeviceBind(Context context, String tuc) {
        return isDeviceBind(context, tuc, 0);
    }

    /**
     * Returns true only for bind status 1. Status 2 shows the device_bind_other notice, and any
     * other status shows a bind prompt. Every path except status 1 returns false at once, even if
     * the user then confirms binding, so the caller must check again later before proceeding.
     */
    public static boolean isDeviceBind(Context context, final String tuc, int flag) {
        int bindStatus = BindUtil.getStatus(tuc);
        if (bindStatus == 1)
            return true;
        if (bindStatus == 2) {
            TextDialogDelegate.show(context, context.getString(R.string.no_access),
                    context.getString(R.string.device_bind_other),
                    context.getString(R.string.understood), null);
            return false;
        }
        // With flag 1, binding is requested only when the dialog reports result 1. Any other flag
        // uses the use-dialog, whose callback requests binding whatever value it receives.
        if (flag == 1)
            BindDeviceDialogDelegate.show(context, tuc, result -> {
                if (result == 1)
                    requestBindAccount(tuc);
            });
        else
            BindDeviceUseDialogDelegate.show(context, new DialogCallback<Integer>() {
                @Override
                public void onResult(Integer object) {
                    requestBindAccount(tuc);
                }
            });

        return false;
    }

    /**
     * Dismisses the static dialog only when one is set and currently showing; otherwise nothing
     * happens.
     */
    public static void closeDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public static void saveTBoxSet(final String uuid, final String key, final String value, final RequestCallback<BaseBean<AlarmSetConfig>> callback) {
        saveTBoxSet(uuid, key, value, null, callback);
    }

    /**
     * Posts token, uuid and key=value to api/car/alarmConfigSave on a new thread and hands the
     * parsed BaseBean to callback on the main thread. A null response or any exception produces a
     * bean with status code -123456 instead, so exactly one bean is delivered per request.
     */
    public static void saveTBoxSet(final String uuid, final String key, final String value,
                                   final HashMap<String, String> paramsMap, final RequestCallback<BaseBean<AlarmSetConfig>> callback) {
        Observable.create(emitter -> {
            try {
                HashMap<String, String> param = new HashMap<>();

                param.put("token", DataComponent.getIUser().getToken());
                param.put("uuid", uuid);
                param.put(key, value);
                // paramsMap is merged last, so its entries override token, uuid or key when they
                // share a name; for example, paramsMap {uuid=B} with uuid A sends uuid=B.
                if (paramsMap != null)
                    param.putAll(paramsMap);
                String result = OkHttpUtil.postSync(TBoxComponent.getIHttp().getBaseUrl() + "api/car/alarmConfigSave",
                        TBoxComponent.getIHttp().getHeaders(), param);
                if (result == null) {
                    BaseBean<AlarmSetConfig> bean = new BaseBean<>();
                    bean.setStatusCode(-123456);
                    emitter.onNext(bean);
                    return;
                }
                // The body is parsed through a TypeToken so Gson keeps the generic
                // BaseBean<AlarmSetConfig> type. Malformed JSON throws and is handled by the catch
                // block.
                emitter.onNext(new Gson().fromJson(result,
                        new TypeToken<BaseBean<AlarmSetConfig>>() {
                        }.getType()));
            } catch (Exception e) {
                e.printStackTrace();
                BaseBean<AlarmSetConfig> bean = new BaseBean<>();
                bean.setStatusCode(-123456);
                emitter.onNext(bean);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    // A null callback is allowed; the request still runs, but its result is
                    // dropped.
                    if (callback != null)
                        callback.onResponse((BaseBean<AlarmSetConfig>) o);
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * The checks run in order: location permission, then binding status, then the location itself.
     * The first one that fails returns without opening the location page.
     */
    public static void entryFindCar(Context context, String tuc, SecurityLocation location, int type) {
        if (!hashLocationPermission(context))
            return;
        if (!checkBindStatus(context, tuc))
            return;
        // A zero longitude or latitude counts as no position and shows car_location_unkown
        // instead; for example, (0, 31.2) is rejected even though only the longitude is zero.
        if (location.getLongitude() == 0 || location.getLatitude() == 0) {
            Toasty.show(context, R.string.car_location_unkown);
            return;
        }
        TBoxComponent.getPageAction().toVechiveLocationPage(context, tuc, location);
    }


    /**
     * Unlike isDeviceBind, this passes every status other than 0 and 2. Status 0 prompts with
     * BindDeviceDialogDelegate and requests binding only on result 1.
     */
    private static boolean checkBindStatus(Context context, final String tuc) {
        int status = BindUtil.getStatus(tuc);
        if (status == 0) {
            BindDeviceDialogDelegate.show(context, tuc, result -> {
                if (result == 1)
                    requestBindAccount(tuc);
            });

            return false;
        } else if (status == 2) {
            TextDialogDelegate.show(context, context.getString(R.string.no_access),
                    context.getString(R.string.device_bind_other),
                    context.getString(R.string.understood), null);
            return false;
        }

        return true;
    }

    private static boolean hashLocationPermission(Context context) {
        return TBoxComponent.getPermissionCallback().checkLocationPermission(context);
    }

    /**
     * True only when the model is 0 and the device function also reports high configuration.
     */
    public static boolean isFontHighConfiguration(String tuc) {
        return isFont(tuc) && DeviceFunctionManager.get(tuc).isHighConfiguration();
    }

    public static boolean isHighConfiguration(String tuc) {
        return DeviceFunctionManager.get(tuc).isHighConfiguration();
    }

    /**
     * Model 0 is the case these helpers call Font; in updateParseTypes it adds types 4 and 10, 11
     * and 12.
     */
    public static boolean isFont(String tuc) {
        return DeviceFunctionManager.get(tuc).getModel() == 0;
    }

    public static boolean isLowConfiguration(String tuc) {
        return DeviceFunctionManager.get(tuc).isLowConfiguration();
    }

    private static void requestBindAccount(String tuc) {
        DataComponent.getIDevice().requestBindAccount(tuc);
    }

    /**
     * Returns false for null. Otherwise it returns true when msg_id is 0x0D or func is PAIR, TUC
     * or SIM. Missing fields fall back to optInt and optString defaults that match neither test,
     * so {"func":"SIM"} passes and {"msg_id":5} does not.
     */
    public static boolean allowedSend(JSONObject msg) {
        if (msg == null)
            return false;
        int msgId = msg.optInt("msg_id");
        if (msgId == 0x0D) {
            return true;
        }
        String func = msg.optString("func");
        return "PAIR".equals(func) || "TUC".equals(func) || "SIM".equals(func);
    }

    /**
     * Builds the comma-separated list of alarm types the device can parse and caches it.
     */
    public static String updateParseTypes(String tuc) {
        // Intelligent-control devices derive their types from the tAlramStr text; other devices
        // use a fixed list shaped by model and configuration. Both branches overwrite mWarnTypes
        // but leave mWarnUc unchanged.
        StringBuilder types = new StringBuilder();
        DeviceFunction function = DeviceFunctionManager.get(tuc);
        if (function.isIntelligentControl()) {
            List<Integer> list = new ArrayList<>();
            String tAlarmSet = function.gettAlramStr();
            // Appending an empty string turns a null tAlramStr into the text null, so the contains
            // checks below run without a null check and match nothing.
            String str = tAlarmSet + "";
            // Matching is by substring, not by whole number: the text 13 contains 1, 13 and 3, so
            // it yields 1,13,3. The list follows the order of these checks, not the order of the
            // input.
            if (str.contains(String.valueOf(1))) {
                list.add(1);
            }

            if (str.contains(String.valueOf(13))) {
                list.add(13);
            }

            if (str.contains(String.valueOf(14))) {
                list.add(14);
            }

            if (str.contains(String.valueOf(2))) {
                list.add(2);
            }

            if (str.contains(String.valueOf(3))) {
                list.add(3);
            }

            // Either 5 or 6 in the text adds a single 5; for example, 2,6 yields 2,5.
            if (str.contains(String.valueOf(5))
                    || str.contains(String.valueOf(6))) {
                list.add(5);
            }

            if (str.contains(String.valueOf(7))) {
                list.add(7);
            }

            if (str.contains(String.valueOf(8))) {
                list.add(8);
            }

            if (str.contains(String.valueOf(9))) {
                list.add(9);
            }

            for (Integer integer : list) {
                types.append(integer).append(",");
            }
            // Removes the trailing comma left by the loop. For an empty list the length is 0, so
            // the result stays empty.
            int length = types.length();
            if (length > 0)
                types.delete(length - 1, length);
            mWarnTypes = types.toString();
            return mWarnTypes;
        }
        // Commas are placed so the list never ends with one. Model 0 with high configuration gives
        // 4,1,3,2,5,7,8,9,10,11,12; model 0 without it gives 4,1,2,5,7,10,11,12; other models give
        // 1,3,2,5,7 or 1,2,5,7.
        if (isFont(tuc)) {
            types.append("4,");
        }
        types.append("1,");
        if (isHighConfiguration(tuc)) {
            types.append("3,");
        }
        types.append("2,5,");
        if (isFontHighConfiguration(tuc)) {
            types.append("7,8,9,");
        } else {
            // Outside the font-high case, 7 is appended without a comma; the comma is added only
            // when 10,11,12 follows for model 0.
            types.append(7);
            if (isFont(tuc)) {
                types.append(",");
            }
        }
        if (isFont(tuc)) {
            types.append("10,11,12");
        }
        mWarnTypes = types.toString();
        return mWarnTypes;
    }

    /**
     * Recomputes only when nothing is cached or tuc differs from the tuc of the last cached list,
     * then records tuc. TextUtils.equals treats two nulls as equal.
     */
    public static String getWarnTypes(String tuc) {
        if (mWarnTypes == null || !TextUtils.equals(tuc, mWarnUc)) {
            mWarnTypes = updateParseTypes(tuc);
            mWarnUc = tuc;
        }
        return mWarnTypes;
    }

    /**
     * Starts a hasOtaFunction query unless tuc is empty or a query for it is already marked as in
     * progress. The state is set before the request, so a second call that arrives before the
     * answer is skipped.
     */
    public static void setCanQueryHasOta(String tuc) {
        if (TextUtils.isEmpty(tuc))
            return;

        if (mapTBoxOta.containsKey(tuc) && mapTBoxOta.get(tuc) == TYPE_CHECK_ING)
            return;

        mapTBoxOta.put(tuc, TYPE_CHECK_ING);
        queryHasOtaFunction(tuc);
    }

    /**
     * Marks tuc as checked without stopping a running request. A later setCanQueryHasOta can
     * therefore start a new query while the old one may still answer.
     */
    public static void cancelQueryHasOta(String tuc) {
        mapTBoxOta.put(tuc, TYPE_CHECKED);
    }

    public static void queryHasOtaFunction(final String tuc) {
        // The device function comes from the function key of the stored device record;
        // intelligent-control devices send type 5 and all others send 4. queryHasOtaTask and
        // createOtaTask use the same rule.
        final DeviceFunction deviceFunction = DeviceFunctionManager.get(DataComponent.getIDevice().getDbSqDevice(tuc).getSqDeviceFunctionKey());
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .hasOtaFunction(DataComponent.getIUser().getToken(), tuc, deviceFunction.isIntelligentControl() ? 5 : 4)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<TBoxHasOtaBean>>() {
                    @Override
                    public void onResponse(BaseBean<TBoxHasOtaBean> bean) {
                        // Both the response path and the error path reset the state to checked, so
                        // a later setCanQueryHasOta can query again. TBoxEvent 1 is posted only
                        // for a successful response whose isOta equals 1.
                        mapTBoxOta.put(tuc, TYPE_CHECKED);
                        if (bean.isSuccess()) {
                            if (bean.getData() != null && bean.getData().getIsOta() == 1) {
                                EventBus.getDefault().post(new TBoxEvent(1, tuc));
                            }
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errCode) {
                        mapTBoxOta.put(tuc, TYPE_CHECKED);
                    }
                });
    }

    /**
     * Requests an OTA upgrade task for action and upgradeType and delivers the result on the main
     * thread. A null errorConsumer is replaced with one that ignores the error.
     */
    public static void queryHasOtaTask(String action, String tuc, ConvertConsumer<BaseBean<TBoxOtaHasTaskBean>> convertConsumer, NetworkExceptionConsumer errorConsumer, int upgradeType) {
        DeviceFunction deviceFunction = DeviceFunctionManager.get(DataComponent.getIDevice().getDbSqDevice(tuc).getSqDeviceFunctionKey());
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .otaUpgradeTask(DataComponent.getIUser().getToken(), action, tuc, upgradeType, deviceFunction.isIntelligentControl() ? 5 : 4)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(convertConsumer, errorConsumer == null ? new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {

                    }
                } : errorConsumer);
    }

    /**
     * Creates an OTA upgrade task. The device record used to pick type 5 or 4 is looked up by the
     * token argument, which is also sent to the API alongside tuc and the user's session token.
     */
    public static void createOtaTask(String tuc, String token, ConvertConsumer<BaseBean<TBoxOtaCreateTaskBean>> convertConsumer, NetworkExceptionConsumer errorConsumer) {
        DeviceFunction deviceFunction = DeviceFunctionManager.get(DataComponent.getIDevice().getDbSqDevice(token).getSqDeviceFunctionKey());
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .otaCreateUpgradeTask(DataComponent.getIUser().getToken(), tuc, token, deviceFunction.isIntelligentControl() ? 5 : 4)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(convertConsumer, errorConsumer);
    }

    /**
     * Returns the subscription's Disposable so the caller can cancel the status request; results
     * arrive on the main thread.
     */
    public static Disposable getOtaUpgradeStatus(String uuid, ConvertConsumer<BaseBean<TBoxOtaResultBean>> convertConsumer, NetworkExceptionConsumer errorConsumer) {
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .otaGetUpgradeStatus(DataComponent.getIUser().getToken(), uuid)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(convertConsumer, errorConsumer);
    }

    /**
     * Skips the request when tbox is empty or there is no user token. With no observeOn,
     * onResponse runs on an I/O thread and posts TBoxEvent 3 with the product info, using tbox as
     * its IMEI; failures are ignored.
     */
    public static void updateTBoxInfo(String tbox) {
        if (TextUtils.isEmpty(tbox))
            return;
        if (DataComponent.getIUser() == null || DataComponent.getIUser().getToken() == null || DataComponent.getIUser().getToken().isEmpty())
            return;
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .queryProductInfo(DataComponent.getIUser().getToken(), tbox)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ConvertConsumer<BaseBean<ImeiInfo>>() {
                    @Override
                    public void onResponse(BaseBean<ImeiInfo> imeiInfoBaseBean) {
                        if (imeiInfoBaseBean.isSuccess() && imeiInfoBaseBean.getData() != null) {
                            EventBus.getDefault().post(new TBoxEvent(3, imeiInfoBaseBean.getData()).setImei(tbox));
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errCode) {

                    }
                });
    }

    /**
     * Runs the same product-info query as updateTBoxInfo, but without input checks and with the
     * caller's consumers, which run on an I/O thread because no observeOn is applied.
     */
    public static void addTBoxInfo(String tbox, ConvertConsumer convertConsumer, NetworkExceptionConsumer networkExceptionConsumer) {
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .queryProductInfo(DataComponent.getIUser().getToken(), tbox)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .subscribe(convertConsumer, networkExceptionConsumer);
    }

    public static int getShowType() {
        return mTBoxShowType;
    }
}
