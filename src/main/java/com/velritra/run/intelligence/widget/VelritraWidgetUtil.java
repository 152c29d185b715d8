/*
 * Keeps the MulAppWidgetProvider2 home-screen widget in step with the bound car.
 * updateCarControlInfo fetches control info from the repository, fills gaps from the copy cached
 * in PrefsUtil, converts fresh coordinates, saves the result and hands it to the full render in
 * syncCar(CarControlInfoBean). MQTT messages go through the other syncCar, which rewrites only the
 * power and defence parts and then rebinds every button. The remote start and stop commands send a
 * refresh broadcast on success, while lock, unlock and find only send their request. The PrefsUtil
 * cache is the state shared with the dialog activity, which reads its online flag, and with
 * bleIsConn.
 */
package com.velritra.run.intelligence.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.amap.api.maps.CoordinateConverter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.splash.activity.SplashActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.service.ServiceManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class VelritraWidgetUtil {

    /**
     * Shared by every remote-command and reverse-geocode call below.
     */
    private static VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Nothing is returned to the caller. The outcome is written to the PrefsUtil cache and to the
     * widget.
     */
    public static void updateCarControlInfo(Context context) {
        new VelritraRepository().getCarControlInfo().subscribe(new Observer<>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CarControlInfoBean carControlInfoBean) {

                // A null body, or one with no car id, is stored as an unbound car, which syncCar
                // renders as the no-car panel.
                if (carControlInfoBean == null || carControlInfoBean.getCarId() == null) {
                    if (carControlInfoBean == null) {
                        carControlInfoBean = new CarControlInfoBean();
                    }
                    carControlInfoBean.setBindingCar(false);
                } else {
                    carControlInfoBean.setBindingCar(true);
                    // Cached copy from the previous fetch. It is used both to detect a change of
                    // car and to fill fields the server left null.
                    CarControlInfoBean carInfo = PrefsUtil.getCarControlInfo();
                    String newCarId = carControlInfoBean.getCarId();
                    // Captured before the backfill below, so the later coordinate check sees only
                    // what the server actually sent.
                    String newCarLongitude = carControlInfoBean.getLongitude();
                    String newCarLatitude = carControlInfoBean.getLatitude();
                    String newCarBTName = carControlInfoBean.getBtname();
                    String newCarBTPin = carControlInfoBean.getBtpin();
                    // The cached Bluetooth name or PIN differs from the new ones, so the bound
                    // car has changed; any BLE link to the saved car is dropped.
                    if ((carInfo != null && carInfo.getBtname() != null && carInfo.getBtpin() != null)
                            && (newCarBTName != null && newCarBTPin != null && (!newCarBTName.equals(carInfo.getBtname()) || !newCarBTPin.equals(carInfo.getBtpin())))) {
                        if (bleIsConn()) BleHandler.getInstance().disconnect();
                    }

                    // For the same car as the cache, missing ACC, defence status and coordinates
                    // are copied over, and the converted position and address come from the cache.
                    // For example, a response with a null ACC keeps the cached ACC "1" instead of
                    // blanking the power button.
                    if ((carInfo != null && carInfo.getCarId() != null && newCarId != null) && newCarId.equals(carInfo.getCarId())) {
                        if (carControlInfoBean.getAcc() == null) {
                            carControlInfoBean.setAcc(carInfo.getAcc());
                        }

                        if (carControlInfoBean.getDefenceStatus() == null) {
                            carControlInfoBean.setDefenceStatus(carInfo.getDefenceStatus());
                        }

                        if (newCarLongitude == null) {
                            carControlInfoBean.setLongitude(carInfo.getLongitude());
                        }
                        if (newCarLatitude == null) {
                            carControlInfoBean.setLatitude(carInfo.getLatitude());
                        }

                        if (newCarLongitude == null || newCarLatitude == null) {
                            carControlInfoBean.setGaodeLatLng(carInfo.getGaodeLatLng());
                        }

                        carControlInfoBean.setGaodeLatLng(carInfo.getGaodeLatLng());
                        carControlInfoBean.setCarLocationAddress(carInfo.getCarLocationAddress());
                    }
                    // The check uses the captured server values, so coordinates copied from the
                    // cache are not converted again. A fresh pair replaces the cached converted
                    // position, but only while the location service is running.
                    if (newCarLongitude != null && newCarLatitude != null) {
                        try {
                            double _dLongitude = Double.valueOf(newCarLongitude);
                            double _dLatitude = Double.valueOf(newCarLatitude);
                            boolean isGps = ServiceManager.init(VelritraApplication.getInstance()).isMyLocationServiceRunning();
                            if (isGps) {
                                carControlInfoBean.setGaodeLatLng(MyLocationService.getInstant().coordinateToGaodeByType(_dLongitude, _dLatitude, CoordinateConverter.CoordType.GPS));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                final CarControlInfoBean carInfo = carControlInfoBean;
                // Saving and rendering are posted to the main thread together, with the save
                // first. The cache that the dialog activity and bleIsConn read then matches what
                // the widget shows.
                ThreadUtils.runOnUiThread(() -> {
                    if (carInfo != null && carInfo.getModelType() != null) {
                        Integer modelTypeInt = carInfo.getModelType();
                        // Codes 3, 1501, 1601 and 1701 all collapse to model type 3, and the
                        // original code is saved through saveDealFactory. For example, 1601
                        // becomes modelType 3 with factory 1601, so syncCar then applies its GPS
                        // check to it. Other codes pass through unchanged.
                        switch (modelTypeInt) {
                            case 3:
                                carInfo.setModelType(3);
                                PrefsUtil.saveDealFactory(3);
                                break;
                            case 1501:
                                carInfo.setModelType(3);
                                PrefsUtil.saveDealFactory(1501);
                                break;
                            case 1601:
                                carInfo.setModelType(3);
                                PrefsUtil.saveDealFactory(1601);
                                break;
                            case 1701:
                                carInfo.setModelType(3);
                                PrefsUtil.saveDealFactory(1701);
                                break;
                            default:
                                break;
                        }
                    }
                    PrefsUtil.saveCarControlInfo(carInfo);
                    syncCar(carInfo, context);
                });
            }

            @Override
            public void onError(Throwable e) {
                // 如果网络没连接 那就不更改它的状态
                if (!NetworkUtils.isConnected()) return;
                // Only this exact message together with code "100" counts as "no car bound". In
                // that case an unbound bean is cached and the no-car panel is shown on the main
                // thread.
                if (e instanceof ApiException) {
                    String msg = ((ApiException) e).getMsg();
                    String code = ((ApiException) e).getCode();
                    if (msg != null && code != null && msg.equals("没有发现车辆") && code.equals("100")) {
                        CarControlInfoBean carInfo = new CarControlInfoBean();
                        carInfo.setBindingCar(false);
                        ThreadUtils.runOnUiThread(() -> {
                            PrefsUtil.saveCarControlInfo(carInfo);
                            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                            ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
                            int[] ids = widgetManager.getAppWidgetIds(name);
                            // 调用 getPackageName() 的意思是，我们的应用程序须要引用那个包来访问ID
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

                            remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                            // 调用小部件管理器类的更新功能
                            widgetManager.updateAppWidget(ids, remoteViews);
                        });
                        return;
                    }

                }
                // Any other failure shows the no-car panel with the bind prompt but leaves the
                // cached car info untouched.
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
                int[] ids = widgetManager.getAppWidgetIds(name);
                // 调用 getPackageName() 的意思是，我们的应用程序须要引用那个包来访问ID
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

                remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                remoteViews.setTextViewText(R.id.widget_nogps, "请绑定车辆使用");

                // 调用小部件管理器类的更新功能
                widgetManager.updateAppWidget(ids, remoteViews);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 远程控制-启动
     *
     * @param context
     * @param btPin
     */
    public static void start(Context context, String btPin) {
        // On success the provider gets the same CHANGE_REFRESH broadcast that the widget's refresh
        // button sends. Failures are dropped, and the widget stays as it was.
        velritraRepository.executeRemoteStart(btPin).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                Intent intent = new Intent(context, MulAppWidgetProvider2.class);
                intent.setAction("com.example.joy.action.CHANGE_REFRESH");
                context.sendBroadcast(intent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 远程控制-关机
     *
     * @param context
     * @param btPin
     */
    public static void stop(Context context, String btPin) {
        // Same flow as start: a refresh broadcast on success and nothing on error.
        velritraRepository.executeRemoteStop(btPin).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                Intent intent = new Intent(context, MulAppWidgetProvider2.class);
                intent.setAction("com.example.joy.action.CHANGE_REFRESH");
                context.sendBroadcast(intent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 远程控制-设防
     *
     * @param context
     * @param btPin
     */
    public static void lock(Context context, String btPin) {
        // Only sends the request. The result is discarded, and the widget is not refreshed here.
        velritraRepository.executeRemoteLock(btPin).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 远程控制-解防
     *
     * @param context
     * @param btPin
     */
    public static void unLock(Context context, String btPin) {
        // As with lock, the outcome is not reported back to the widget.
        velritraRepository.executeRemoteUnLock(btPin).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 远程控制-寻车
     *
     * @param context
     * @param btPin
     */
    public static void find(Context context, String btPin) {
        // Sends the find request only. Neither success nor failure changes the widget.
        velritraRepository.executeRemoteSearch(btPin).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Callback that takes no arguments and returns nothing.
     */
    public interface ITodo {
        void todo();
    }

    public static void googleApisRegeo(Context context, String lnglatParam) {
        // Sets only the address text. Status "1" shows the formatted address, any other status
        // clears it, and a null response or an error leaves it as it was. The partial update keeps
        // the rest of the widget.
        velritraRepository.googleApisRegeo(lnglatParam).subscribe(new Observer<GoogleRegeo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoogleRegeo googleRegeo) {

                if (googleRegeo != null) {
                    if (googleRegeo.getStatus() != null && googleRegeo.getStatus().equals("1")) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
                        int[] ids = widgetManager.getAppWidgetIds(name);
                        remoteViews.setTextViewText(R.id.widget_address, googleRegeo.getRegeocode().getFormatted_address());
                        widgetManager.partiallyUpdateAppWidget(ids, remoteViews);
                    } else {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
                        int[] ids = widgetManager.getAppWidgetIds(name);
                        remoteViews.setTextViewText(R.id.widget_address, "");
                        widgetManager.partiallyUpdateAppWidget(ids, remoteViews);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //根据MQTT数据刷新小部件
    public static void syncCar(MqttMessage mqttMessage, Context context) {
        LogUtils.e("ljh---mqtt syncCar");
        try {
            // The widget is looked up by the provider's class name. If none is placed, the message
            // is ignored.
            boolean isWidgetActive = WidgetHelper.isWidgetActive(context,
                    "com.velritra.run.intelligence.widget.MulAppWidgetProvider2");
            if (!isWidgetActive) {
                LogUtils.e("ljh---syncCar---WidgetHelper.isWidgetActive不存在");
                return;
            }

            // The payload is decoded as UTF-8 JSON. A parse failure, or a null bean, throws inside
            // the try block and the widget is left unchanged.
            String payloadStr = new String(mqttMessage.getPayload(), "UTF-8");
            MqttPayloadBean payloadBean = new Gson().fromJson(payloadStr, MqttPayloadBean.class);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
            int[] ids = widgetManager.getAppWidgetIds(name);
            // 调用 getPackageName() 的意思是，我们的应用程序须要引用那个包来访问ID
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            //开关机状态
            String accStr = "";
            // ACC "0" and "1" set the power icon and the warning view. Any other value, or none,
            // leaves both as they were and starts the text empty.
            if (payloadBean.getACC() != null && payloadBean.getACC().equals("0")) {
                remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_close);
                remoteViews.setViewVisibility(R.id.widget_dangerous, View.GONE);
                accStr = "已关机";
            } else if (payloadBean.getACC() != null && payloadBean.getACC().equals("1")) {
                remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_open);
                remoteViews.setViewVisibility(R.id.widget_dangerous, View.VISIBLE);
                accStr = "已开机";
            }
            //设防状态
            boolean defStatus = false;
            if (payloadBean.getDefenceStatus() != null) {
                defStatus = "1".equals(payloadBean.getDefenceStatus());
            }
            // Any defence status other than "1", including a missing one, counts as disarmed. The
            // text joins power state and defence state; for example, ACC "1" with defence "1"
            // gives the powered-on text followed by the armed text.
            if (defStatus) {
                remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_close);
                accStr += "设防";
            } else {
                remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_open);
                accStr += "解防";
            }
            remoteViews.setTextViewText(R.id.widget_des, accStr);
            // The partial update touches only the views set above, so name, battery and mileage
            // keep the values from the last full render.
            widgetManager.partiallyUpdateAppWidget(ids, remoteViews);
            // Buttons are bound again after every MQTT update.
            updateIntent(context, widgetManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置小部件各按钮的点击事件
    private static void updateIntent(Context context, AppWidgetManager widgetManager) {
        LogUtils.e("ljh-----onUpdate");
        ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
        // 调用 getPackageName() 的意思是，我们的应用程序须要引用那个包来访问ID
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        //打开app
        remoteViews.setOnClickPendingIntent(R.id.widget_name, PendingIntent.getActivity(
                context, 201, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        //开关  switch
        Intent intent = new Intent(context, TransparentDialogActivity.class);
        intent.setAction("com.example.joy.action.CHANGE_IMAGE");
        intent.putExtra("type", "switch");
        remoteViews.setOnClickPendingIntent(R.id.widget_search, PendingIntent.getActivity(
                context, 202, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        //设防  defence
        Intent intentDefence = new Intent(context, TransparentDialogActivity.class);
        intentDefence.setAction("com.example.joy.action.CHANGE_DEFENCESTATUS");
        intentDefence.putExtra("type", "defence-status");
        remoteViews.setOnClickPendingIntent(R.id.widget_defence, PendingIntent.getActivity(
                context, 203, intentDefence, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        //find
        Intent intentFind = new Intent(context, TransparentDialogActivity.class);
        intentFind.setAction("com.example.joy.action.CHANGE_FIND");
        intentFind.putExtra("type", "find");
        remoteViews.setOnClickPendingIntent(R.id.widget_find, PendingIntent.getActivity(
                context, 204, intentFind, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        //change_refresh
        Intent intentRefresh = new Intent(context, MulAppWidgetProvider2.class);
        intentRefresh.setAction("com.example.joy.action.CHANGE_REFRESH");//有刷新
        remoteViews.setOnClickPendingIntent(R.id.weight_refresh, PendingIntent.getBroadcast(context, 205, intentRefresh, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        //null_refresh
        Intent intentNullRefresh = new Intent(context, MulAppWidgetProvider2.class);
        intentNullRefresh.setAction("com.example.joy.action.CHANGE_NULL_REFRESH");//无刷新
        remoteViews.setOnClickPendingIntent(R.id.weight_refresh_null, PendingIntent.getBroadcast(context, 206, intentNullRefresh, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // A partial update, so the click bindings are added without clearing the rendered content.
        widgetManager.partiallyUpdateAppWidget(widgetManager.getAppWidgetIds(name), remoteViews);
    }



    /**
     * Full render: updateAppWidget replaces the whole widget view description with this one rather
     * than merging into it. The checks run in order: unbound car, then missing GPS, then the
     * normal car panel.
     */
    public static void syncCar(CarControlInfoBean carInfo, Context context) {
        LogUtils.e("ljh---refresh syncCar");

        try {
            boolean isWidgetActive = WidgetHelper.isWidgetActive(context,
                    "com.velritra.run.intelligence.widget.MulAppWidgetProvider2");
            if (!isWidgetActive) return;

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, MulAppWidgetProvider2.class);
            int[] ids = widgetManager.getAppWidgetIds(name);
            // 调用 getPackageName() 的意思是，我们的应用程序须要引用那个包来访问ID
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

            // Null info counts as an unbound car.
            if (carInfo == null || !carInfo.getBindingCar()) {
                remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                // 调用小部件管理器类的更新功能
                widgetManager.updateAppWidget(ids, remoteViews);
                return;
            }
            if (carInfo != null && carInfo.getModelType() != null) {
                Integer modelType = carInfo.getModelType();
                // Model types 3 and 8 need isGps equal to 1. A null or any other value shows the
                // add-GPS prompt instead of the car panel.
                if ((modelType == 3 || modelType == 8)
                        && (carInfo.getIsGps() == null || carInfo.getIsGps() != 1)) {
                    remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.widget_nogps, "请添加GPS后使用");
                    remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                    // 调用小部件管理器类的更新功能
                    widgetManager.updateAppWidget(ids, remoteViews);
                    return;
                }
            }

            // Once past both checks, the car panel replaces the placeholder.
            remoteViews.setViewVisibility(R.id.ll_nocar, View.GONE);
            remoteViews.setViewVisibility(R.id.ll_online, View.VISIBLE);

            remoteViews.setTextViewText(R.id.widget_name, carInfo.getCarNickName());
            // The stamp is the time of this render, not a time carried in the data.
            remoteViews.setTextViewText(R.id.widget_time, "更新于 " + TimeUtil.getCurTimeH_M());

            // The battery icon steps through 0–9, 10–19, 20–39, 40–59 and 60–79, and every other
            // value gets the last icon; for example, "45" picks the 60 icon. A non-numeric string
            // throws, the outer catch swallows it, and the widget is not updated.
            if (!StringUtils.isEmpty(carInfo.getElectricQuantity())) {
                int eq = Integer.parseInt(carInfo.getElectricQuantity());
                if (eq >= 0 && eq <= 9) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_0);
                } else if (eq >= 10 && eq <= 19) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_20);
                } else if (eq >= 20 && eq <= 39) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_40);
                } else if (eq >= 40 && eq <= 59) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_60);
                } else if (eq >= 60 && eq <= 79) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_80);
                } else {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_100);
                }
            } else {
                remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_0);
            }
            remoteViews.setTextViewText(R.id.widget_trip, carInfo.getMileage() + "km");
            // A null quantity shows blank text, while the icon above falls back to the empty
            // battery.
            remoteViews.setTextViewText(R.id.widget_battery, carInfo.getElectricQuantity() == null ? "" : carInfo.getElectricQuantity() + "%");


            String accStr = "";
            //车辆开关机状态
            if (carInfo.getOnline() == null) {
                remoteViews.setViewVisibility(R.id.ll_status, View.INVISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.ll_status, View.VISIBLE);
                // The car counts as online only when the flag is the string "true" in any letter
                // case. Anything else takes the offline branch with greyed buttons.
                if (Boolean.valueOf(carInfo.getOnline())) {
                    remoteViews.setViewVisibility(R.id.online, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.offline, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.ll_battery, View.VISIBLE);
                    // ACC values other than "0" and "1" leave the power part of the text empty.
                    if (carInfo.getAcc() != null && carInfo.getAcc().equals("0")) {
                        remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_close);
                        remoteViews.setViewVisibility(R.id.widget_dangerous, View.GONE);
                        accStr = "已关机";
                    } else if (carInfo.getAcc() != null && carInfo.getAcc().equals("1")) {
                        remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_open);
                        remoteViews.setViewVisibility(R.id.widget_dangerous, View.VISIBLE);
                        accStr = "已开机";
                    }
                    //设防状态
                    boolean defStatus = false;
                    if (carInfo.getDefenceStatus() != null) {
                        defStatus = "1".equals(carInfo.getDefenceStatus());
                    }
                    if (defStatus) {
                        remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_close);
                        accStr += "设防";
                    } else {
                        remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_open);
                        accStr += "解防";
                    }
                    remoteViews.setImageViewResource(R.id.widget_find, R.mipmap.widget_find);
                } else {
                    remoteViews.setViewVisibility(R.id.offline, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.online, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.ll_battery, View.INVISIBLE);
                    remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_off_elect);
                    remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_off_def);
                    remoteViews.setImageViewResource(R.id.widget_find, R.mipmap.widget_off_find);
                    accStr = "车辆已离线…";
                }
            }
            remoteViews.setTextViewText(R.id.widget_des, accStr);
            widgetManager.updateAppWidget(ids, remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断当前蓝牙是否连接着已保存的车辆
     */
    public static boolean bleIsConn() {
        BluetoothDevice device = BleUtil.getConnectedBtDevice(VelritraApplication.getInstance());
        return null != device
                && null != device.getName()
                && null != PrefsUtil.getCarControlInfo()
                && null != PrefsUtil.getCarControlInfo().getBtname()
                && device.getName().equals(PrefsUtil.getCarControlInfo().getBtname());
    }
}
