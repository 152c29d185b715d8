/*
 * Keeps the small home-screen widget for MulAppWidgetProvider in step with the car's state, and
 * sends remote car commands from it. updateCarControlInfo fetches control info from the repository
 * and merges it with the copy cached in PrefsUtil when the car id matches. It may drop the BLE
 * link when the cached Bluetooth name or pin has changed, then on the UI thread normalises the
 * model type, saves the bean and hands it to syncCar(CarControlInfoBean, Context), which rebuilds
 * the whole widget layout. syncCar(MqttMessage, Context) applies a JSON payload as a partial
 * update of only the power and defence views. The command methods subscribe to repository calls;
 * start and stop then broadcast a refresh action to the provider, and googleApisRegeo writes a
 * resolved address into the widget.
 */
package com.velritra.run.intelligence.widget;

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
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.service.ServiceManager;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class VelritraWidgetSmallUtil {
    /**
     * Shared by the command and geocoding methods; updateCarControlInfo builds its own repository
     * instead.
     */
    private static VelritraRepository velritraRepository = new VelritraRepository();


    /**
     * 获取车辆控制信息 同步UI和蓝牙
     *
     * @param context
     */

    public static void updateCarControlInfo(Context context) {

        // Subscribing starts the request and the result is handled in onNext or onError below. The
        // Disposable handed to onSubscribe is not kept.
        new VelritraRepository().getCarControlInfo().subscribe(new Observer<CarControlInfoBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CarControlInfoBean carControlInfoBean) {

                // A bean counts as a bound car only when it carries a car id. Anything else,
                // including a null emission, falls to the else branch and is saved as unbound.
                if (carControlInfoBean != null && carControlInfoBean.getCarId() != null) {
                    carControlInfoBean.setBindingCar(true);

                    // The cached bean from the previous refresh. It is read before the new bean is
                    // saved, so every comparison below is against the last stored state.
                    CarControlInfoBean oldBean = PrefsUtil.getCarControlInfo();
                    String carId = carControlInfoBean.getCarId();
                    String lon = carControlInfoBean.getLongitude();
                    String lat = carControlInfoBean.getLatitude();
                    String btName = carControlInfoBean.getBtname();
                    String btPassword = carControlInfoBean.getBtpin();

                    if (oldBean != null && oldBean.getBtname() != null && oldBean.getBtpin() != null && btName != null && btPassword != null) {
                        // The BLE link is dropped when either the Bluetooth name or the pin
                        // differs from the cached values, and only if a device matching the cached
                        // name is connected.
                        if (!btName.equals(oldBean.getBtname()) || !btPassword.equals(oldBean.getBtpin())) {
                            // bleIsConn compares the connected device with the name still held in
                            // PrefsUtil. That is the old name here, because the new bean is saved
                            // only later on the UI thread. Saving before this check would make a
                            // renamed device never match, so the link would not be dropped.
                            if (bleIsConn()) {
                                BleHandler.getInstance().disconnect();
                            }
                        }
                    }


                    // Same car as cached: fields the server left null are filled from the cache.
                    // The converted map position and the address are always copied from the cache
                    // at the end of this block, so they are carried over even when coordinates are
                    // present.
                    if (oldBean != null && oldBean.getCarId() != null && carId != null && carId.equals(oldBean.getCarId())) {

                        if (carControlInfoBean.getAcc() == null)
                            carControlInfoBean.setAcc(oldBean.getAcc());
                        if (carControlInfoBean.getDefenceStatus() == null)
                            carControlInfoBean.setDefenceStatus(oldBean.getDefenceStatus());
                        if (lon == null)
                            carControlInfoBean.setLongitude(oldBean.getLongitude());
                        if (lat == null)
                            carControlInfoBean.setLatitude(oldBean.getLatitude());
                        if (lon == null || lat == null)
                            carControlInfoBean.setGaodeLatLng(oldBean.getGaodeLatLng());

                        carControlInfoBean.setGaodeLatLng(oldBean.getGaodeLatLng());
                        carControlInfoBean.setCarLocationAddress(oldBean.getCarLocationAddress());
                    }

                    // lon and lat hold the raw server values read before the merge, so coordinates
                    // filled in from the cache are not converted again. Example: the server sends
                    // "116.4" and "39.9"; both parse, and if the location service is running, the
                    // GPS pair is converted by MyLocationService and replaces the cached map
                    // position.
                    if (lon != null && lat != null) {
                        try {
                            double longitude = Double.valueOf(lon);//经度
                            double latitude = Double.valueOf(lat);//纬度
                            ServiceManager serviceManager = ServiceManager.init(VelritraApplication.getInstance());
                            if (serviceManager.isMyLocationServiceRunning()) {
                                carControlInfoBean.setGaodeLatLng(MyLocationService.getInstant().coordinateToGaodeByType(longitude, latitude, CoordinateConverter.CoordType.GPS));
                            }
                        } catch (NumberFormatException e) {
                            // A non-numeric coordinate leaves the map position as set above, and
                            // the refresh carries on.
                            e.printStackTrace();
                        }
                    }


                } else {
                    // A null emission becomes an empty bean, so the save and the widget rebuild
                    // below always get an object.
                    if (carControlInfoBean == null)
                        carControlInfoBean = new CarControlInfoBean();
                    carControlInfoBean.setBindingCar(false);
                }
                final CarControlInfoBean carBean = carControlInfoBean;


                // Saving and the widget rebuild run on the main thread. The bean is copied to the
                // final carBean so the lambda can capture it.
                ThreadUtils.runOnUiThread(() -> {

                    // 这些车型统一按车型3显示，并记录原车型
                    if (carBean != null && carBean.getModelType() != null) {

                        // Models 1501, 1601 and 1701 are shown as model 3, and their original
                        // number is stored via saveDealFactory; model 3 stores 3. Any other model
                        // keeps its number and leaves the stored factory value untouched. Example:
                        // 1601 becomes 3 with 1601 saved, so syncCar then applies the model-3 GPS
                        // check.
                        switch (carBean.getModelType()) {
                            case 1501:
                                carBean.setModelType(3);
                                PrefsUtil.saveDealFactory(1501);
                                break;
                            case 1601:
                                carBean.setModelType(3);
                                PrefsUtil.saveDealFactory(1601);
                                break;
                            case 1701:
                                carBean.setModelType(3);
                                PrefsUtil.saveDealFactory(1701);
                                break;
                            case 3:
                                carBean.setModelType(3);
                                PrefsUtil.saveDealFactory(3);
                                break;
                        }

                    }

                    // Saved before syncCar, so the cache that bleIsConn and the next refresh read
                    // holds the normalised model type.
                    PrefsUtil.saveCarControlInfo(carBean);
                    syncCar(carBean, context);
                });


            }

            @Override
            public void onError(@NonNull Throwable e) {

                // With no network nothing is changed, and the widget keeps its last content.
                if (NetworkUtils.isConnected()) {
                    if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        if (exception.getMsg() != null && exception.getCode() != null) {
                            // Only this exact message together with code "100" is treated as the
                            // account having no car: the unbound state is cached and the no-car
                            // panel is shown.
                            if (exception.getMsg().equals("没有发现车辆") && exception.getCode().equals("100")) {
                                CarControlInfoBean carControlInfoBean = new CarControlInfoBean();
                                carControlInfoBean.setBindingCar(false);
                                ThreadUtils.runOnUiThread(() -> {

                                    PrefsUtil.saveCarControlInfo(carControlInfoBean);

                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MulAppWidgetProvider.class));
                                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_small);
                                    // The full update replaces the layout, so widget_nogps shows
                                    // the layout's own text here, unlike the generic error path
                                    // below.
                                    remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                                    remoteViews.setViewVisibility(R.id.ll_online, View.GONE);

                                    appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                                });
                                return;
                            }
                        }
                    }

                    // Any other error while online shows the no-car panel with a bind-a-car prompt
                    // but leaves the cached bean as it was. Unlike the branch above, this runs on
                    // the calling thread.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MulAppWidgetProvider.class));
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_small);
                    remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                    remoteViews.setTextViewText(R.id.widget_nogps, "请绑定车辆使用");
                    appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 开机
     *
     * @param context
     * @param sn
     */
    public static void start(Context context, String sn) {
        // Errors are dropped silently; only a successful result triggers a refresh.
        velritraRepository.executeRemoteStart(sn).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String result) {
                // An explicit broadcast to the provider carrying the refresh action. The widget is
                // not redrawn here; that is left to what the provider does with this action.
                Intent intent = new Intent(context, MulAppWidgetProvider.class);
                intent.setAction("com.example.joy.action.CHANGE_REFRESH");

                context.sendBroadcast(intent);

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public static void stop(Context context, String sn) {
        // Same flow as start: success broadcasts the refresh action, and failure is ignored.
        velritraRepository.executeRemoteStop(sn).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String result) {
                Intent intent = new Intent(context, MulAppWidgetProvider.class);
                intent.setAction("com.example.joy.action.CHANGE_REFRESH");
                context.sendBroadcast(intent);

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public static void lock(Context context, String sn) {


        // Neither the result nor an error is acted on. The widget is not touched here, and its
        // defence icon changes only when a later syncCar call runs.
        velritraRepository.executeRemoteLock(sn).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public static void unLock(Context context, String sn) {
        // Like lock: the outcome is ignored and the widget is not updated.
        velritraRepository.executeRemoteUnLock(sn).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void find(Context context, String sn) {
        // Like lock: nothing in the widget changes on success or on failure.
        velritraRepository.executeRemoteSearch(sn).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void googleApisRegeo(Context context, String params) {
        velritraRepository.googleApisRegeo(params).subscribe(new Observer<GoogleRegeo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GoogleRegeo regeo) {
                // A status of "1" writes the formatted address and any other status blanks it. A
                // null result leaves the widget as it was.
                if (regeo != null) {

                    if (regeo.getStatus() != null && regeo.getStatus().equals("1")) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_small);

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MulAppWidgetProvider.class));
                        remoteViews.setTextViewText(R.id.widget_address, regeo.getRegeocode().getFormatted_address());

                        // partiallyUpdateAppWidget merges only the address text into the current
                        // widget, so the other views set by syncCar stay as they are.
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);

                    } else {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_small);

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MulAppWidgetProvider.class));

                        remoteViews.setTextViewText(R.id.widget_address, "");

                        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * mqtt 同步车辆
     *
     * @param context
     */
    public static void syncCar(MqttMessage message, Context context) {

        LogUtils.e("xyz---mqtt syncCar");

        try {
            // Nothing is done unless at least one MulAppWidgetProvider widget is placed. The check
            // goes by the class name string, so renaming the provider requires changing this
            // string too.
            if (!WidgetHelper.isWidgetActive(context, "com.velritra.run.intelligence.widget.MulAppWidgetProvider")) {
                LogUtils.e("xyz---syncCar---WidgetHelper.isWidgetActive不存在");
                return;
            }
            // The payload bytes are decoded as UTF-8 and parsed into a MqttPayloadBean. Malformed
            // JSON, a null parse result or any failure below is caught at the end, and the widget
            // stays unchanged.
            String mqttMessage = new String(message.getPayload(), "UTF-8");//返回的payload内容
            MqttPayloadBean temBean = new Gson().fromJson(mqttMessage, MqttPayloadBean.class);


            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MulAppWidgetProvider.class));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_small);

            // The status text is built in two parts. ACC "0" gives the powered-off text and hides
            // widget_dangerous; "1" gives the powered-on text and shows it; any other value leaves
            // the text empty. Defence "1" then appends the armed text, and anything else appends
            // the disarmed text. Example: ACC "1" with defence "0" gives "已开机解防".
            String desStr = "";
            if (temBean.getACC() != null && temBean.getACC().equals("0")) {
                remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_close);
                desStr = "已关机";
                remoteViews.setViewVisibility(R.id.widget_dangerous, View.GONE);
            } else if (temBean.getACC() != null && temBean.getACC().equals("1")) {
                desStr = "已开机";
                remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_open);
                remoteViews.setViewVisibility(R.id.widget_dangerous, View.VISIBLE);
            }

            if (temBean.getDefenceStatus() != null && "1".equals(temBean.getDefenceStatus())) {
                remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_close);
                desStr += "设防";
            } else {
                remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_open);
                desStr += "解防";
            }


            remoteViews.setTextViewText(R.id.widget_des, desStr);
            // A partial update touches only the power, defence and status views, so the name,
            // battery and online state from the last full sync remain.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the whole widget from a control-info bean and shows one of three panels: no car
     * bound, a model 3 or 8 without GPS, or the live car panel.
     */
    public static void syncCar(CarControlInfoBean bean, Context context) {

        LogUtils.e("xyz---refresh syncCar");

        try {
            if (!WidgetHelper.isWidgetActive(context, "com.velritra.run.intelligence.widget.MulAppWidgetProvider")) {
                return;
            }
            //是否有车
            //车 没 GPS 上网定位 ll_nocar 显示  请使用
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MulAppWidgetProvider.class));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_small);
            // For an unbound or null bean only the no-car panel is shown, with widget_nogps left
            // at its layout text.
            if (bean == null || !bean.getBindingCar()) {
                remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                return;
            }

            //车型（有车） 是否是3 8 GPS控制不了
            //车 没 GPS ll_nocar 显示  请使用
            if (bean != null && bean.getModelType() != null) {

                int modelType = bean.getModelType();

                // Models 3 and 8 need isGps equal to 1. Otherwise the no-car panel asks for GPS to
                // be added, and nothing else is drawn. A null model type skips this check.
                if (modelType == 3 || modelType == 8) {
                    if (bean.getIsGps() != null && bean.getIsGps() == 1) {

                    } else {
                        remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                        remoteViews.setTextViewText(R.id.widget_nogps, "请添加GPS后使用");
                        remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                        return;
                    }
                }
            }


            remoteViews.setViewVisibility(R.id.ll_nocar, View.GONE);
            remoteViews.setViewVisibility(R.id.ll_online, View.VISIBLE);


            remoteViews.setTextViewText(R.id.widget_name, bean.getCarNickName());
            // The timestamp is the moment of drawing, not a time carried in the bean.
            String timeStr = TimeUtil.getCurTimeH_M();

            remoteViews.setTextViewText(R.id.widget_time, "更新于 " + timeStr);

            //电量icon 0 20 40 60 80 100
            if (!StringUtils.isEmpty(bean.getElectricQuantity())) {
                // Battery icon buckets: 0–9 shows the 0 icon, 10–19 the 20 icon, 20–39 the 40
                // icon, 40–59 the 60 icon, 60–79 the 80 icon, and every other number the full
                // icon. Example: "55" picks the 60 icon. A non-numeric value throws here, and the
                // outer catch skips the whole update; an empty or null value shows the 0 icon.
                int elect = Integer.parseInt(bean.getElectricQuantity());
                if (elect >= 0 && elect <= 9) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_0);
                } else if (elect >= 10 && elect <= 19) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_20);
                } else if (elect >= 20 && elect <= 39) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_40);
                } else if (elect >= 40 && elect <= 59) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_60);
                } else if (elect >= 60 && elect <= 79) {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_80);
                } else {
                    remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_100);
                }

            } else {
                remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.ic_control_power_0);
            }


            remoteViews.setTextViewText(R.id.widget_trip, bean.getMileage() + "km");
            // A null charge shows as empty text rather than a bare percent sign.
            remoteViews.setTextViewText(R.id.widget_battery, bean.getElectricQuantity() == null ? "" : bean.getElectricQuantity() + "%");


            String desStr = "";

            if (bean.getOnline() == null) {
                // A null online flag hides the status row but keeps its space (INVISIBLE), and the
                // status text stays empty.
                remoteViews.setViewVisibility(R.id.ll_status, View.INVISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.ll_status, View.VISIBLE);
                // When online, the power and defence icons and text follow the same rules as the
                // MQTT path, so a change to one should be matched in the other.
                boolean isOnline = Boolean.valueOf(bean.getOnline());
                if (isOnline) {
                    //设置车在线
                    remoteViews.setViewVisibility(R.id.online, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.offline, View.INVISIBLE);


                    remoteViews.setViewVisibility(R.id.ll_battery, View.VISIBLE);

                    if (bean.getAcc() != null && bean.getAcc().equals("0")) {
                        //关机
                        remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_close);
                        desStr = "已关机";
                        remoteViews.setViewVisibility(R.id.widget_dangerous, View.GONE);
                    } else if (bean.getAcc() != null && bean.getAcc().equals("1")) {
                        //开机
                        remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_open);
                        desStr = "已开机";
                        remoteViews.setViewVisibility(R.id.widget_dangerous, View.VISIBLE);
                    }

                    if (bean.getDefenceStatus() != null && "1".equals(bean.getDefenceStatus())) {
                        remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_close);
                        desStr += "设防";
                    } else {
                        remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_def_open);
                        desStr += "解防";
                    }


                    remoteViews.setImageViewResource(R.id.widget_find, R.mipmap.widget_find);
                } else {
                    //设置车离线
                    remoteViews.setViewVisibility(R.id.offline, View.VISIBLE);
                    // When offline, the battery is hidden, all three buttons switch to their
                    // offline icons and the text says the car is offline, whatever the ACC and
                    // defence values are.
                    remoteViews.setViewVisibility(R.id.online, View.INVISIBLE);

                    remoteViews.setViewVisibility(R.id.ll_battery, View.INVISIBLE);
                    remoteViews.setImageViewResource(R.id.widget_search, R.mipmap.widget_off_elect);
                    remoteViews.setImageViewResource(R.id.widget_defence, R.mipmap.widget_off_def);
                    remoteViews.setImageViewResource(R.id.widget_find, R.mipmap.widget_off_find);
                    desStr = "车辆已离线…";

                }

            }

            remoteViews.setTextViewText(R.id.widget_des, desStr);
            // A full update, so any address written earlier by googleApisRegeo returns to the
            // layout's own text until it is set again.
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);


        } catch (Exception e) {
            // Any failure while building the views, such as an unparsable charge, leaves the
            // widget unchanged.
            e.printStackTrace();
        }

    }

    /**
     * True only when a connected device's name equals the Bluetooth name in the cached control
     * info. A null device, device name, cache or cached name gives false. The cache is read up to
     * three times, so the result reflects whatever was last saved.
     */
    public static boolean bleIsConn() {
        BluetoothDevice connDevice = BleUtil.getConnectedBtDevice(VelritraApplication.getInstance());
        if (connDevice != null && connDevice.getName() != null && PrefsUtil.getCarControlInfo() != null && PrefsUtil.getCarControlInfo().getBtname() != null && connDevice.getName().equals(PrefsUtil.getCarControlInfo().getBtname())) {
            return true;
        } else {
            return false;
        }
    }

    public interface ITodo {
        void todo();
    }
}
