/*
 * Drives the larger home-screen widget that sends vehicle commands and refreshes car status
 * through VelritraWidgetUtil. onUpdate delegates to updateIntent, which wires the buttons and
 * pushes the views. onReceive reads the stored car info and shows a bind-a-car notice when none is
 * bound; otherwise it picks an IMEI and dispatches on the action. Command and refresh actions end
 * in updateAppWidget, which three seconds later refreshes car data and reverse-geocodes the
 * converted position. onEnabled starts a half-hourly alarm that feeds the same path, and
 * onDisabled cancels it.
 */
package com.velritra.run.intelligence.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.splash.activity.SplashActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

public class MulAppWidgetProvider2 extends AppWidgetProvider {

    /**
     * These action strings are matched in onReceive. The refresh broadcasts name this class
     * explicitly, so they reach only this provider even though other classes may use equal action
     * strings.
     */
    public static final String CHANGE_IMAGE = "com.example.joy.action.CHANGE_IMAGE";
    public static final String CHANGE_REFRESH = "com.example.joy.action.CHANGE_REFRESH";
    public static final String CHANGE_NULL_REFRESH = "com.example.joy.action.CHANGE_NULL_REFRESH";
    public static final String CHANGE_DEFENCESTATUS = "com.example.joy.action.CHANGE_DEFENCESTATUS";
    public static final String CHANGE_FIND = "com.example.joy.action.CHANGE_FIND";

    /**定时更新*/
    public static final String UPDATE_WIDGET = "com.velritra.run.intelligence.widget.UPDATE_WIDGET";

    /**
     * Built in updateIntent and pushed there in a single update.
     */
    private RemoteViews mRemoteViews;
    private ComponentName mComponentName;
    /**
     * Refreshed from PrefsUtil at the start of every onReceive and read again by the runnable that
     * updateAppWidget posts.
     */
    CarControlInfoBean carControlInfoBean;//车辆状态设置信息
    /**
     * Chosen in onReceive from the model type and passed to every command call.
     */
    String imeiParam;// 车辆imei

    /**
     * 转换后的高德坐标
     */
    private LatLng latLng;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateIntent(context,appWidgetManager);
    }

    /***
     * 设置小部件点击事件并更新
     */
    private void updateIntent(Context context, AppWidgetManager appWidgetManager){
        // Wires every button of the new_app_widget layout and pushes the result to all instances
        // of this provider at once.
        LogUtils.e("xyz-----onUpdate");
        mComponentName = new ComponentName(context, MulAppWidgetProvider2.class);
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        Intent mainintent = new Intent(context, SplashActivity.class);
        // Each PendingIntent has its own request code, from 201 to 206, so no two of them can
        // merge. FLAG_CANCEL_CURRENT replaces only the older PendingIntent that has the same code
        // and intent. The name area opens SplashActivity.
        PendingIntent mainprdingIntent = PendingIntent.getActivity(context,201, mainintent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_name, mainprdingIntent);
        // widget_search, widget_defence and widget_find open TransparentDialogActivity, carrying
        // their action and a type extra of switch, defence-status or find.
        Intent intentPause = new Intent(context, TransparentDialogActivity.class);
        intentPause.setAction(CHANGE_IMAGE);
        intentPause.putExtra("type", "switch");
        PendingIntent pIntentPause = PendingIntent.getActivity(context,202, intentPause, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_search, pIntentPause);
        Intent intentPauses = new Intent(context, TransparentDialogActivity.class);
        intentPauses.setAction(CHANGE_DEFENCESTATUS);
        intentPauses.putExtra("type", "defence-status");
        PendingIntent pIntentPauses = PendingIntent.getActivity(context,203, intentPauses, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_defence, pIntentPauses);
        Intent intentPause3 = new Intent(context, TransparentDialogActivity.class);
        intentPause3.setAction(CHANGE_FIND);
        intentPause3.putExtra("type", "find");
        PendingIntent pIntentPause3 = PendingIntent.getActivity(context,204, intentPause3, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_find, pIntentPause3);

        // Both refresh buttons broadcast straight to this provider and reach onReceive's refresh
        // branch, which sends no command.
        Intent intentPause2 = new Intent(context, MulAppWidgetProvider2.class);
        intentPause2.setAction(CHANGE_REFRESH);
        PendingIntent pIntentPause2 = PendingIntent.getBroadcast(context,205, intentPause2, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.weight_refresh, pIntentPause2);

        Intent intentPause4 = new Intent(context, MulAppWidgetProvider2.class);
        intentPause4.setAction(CHANGE_NULL_REFRESH);
        PendingIntent pIntentPause4 = PendingIntent.getBroadcast(context,206, intentPause4, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.weight_refresh_null, pIntentPause4);

         // 通知 AppWidgetManager 更新
        appWidgetManager.updateAppWidget(mComponentName, mRemoteViews);
    }

    /**
     * Widget尺寸改变时调用
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // The minimum width and height options are reported in dp.
        int minWidthDp = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeigthDp = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
    }

    private void adjustLayoutSize(RemoteViews remoteViews, int minWidthDp, int minHeigthDp) {
        remoteViews.setInt(R.id.ll_widget, "setPadding", 0);
    }

    /**
     * Runs when the first instance is added, dispatched by the superclass onReceive. It refreshes
     * car info at once and then schedules the UPDATE_WIDGET broadcasts.
     */
    @Override
    public void onEnabled(Context context) {
        // 在第一个widget被创建的时候，开启轮询器
        VelritraWidgetUtil.updateCarControlInfo(context);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, MulAppWidgetProvider2.class);// 与onReceive的Action相对应
        i.setAction(UPDATE_WIDGET);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The first alarm fires 1,800,000 ms (30 minutes) from now and repeats at that interval.
        // Inexact timing lets the system batch it, and RTC_WAKEUP wakes the device.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30 * 60 * 1000, 30 * 60 * 1000, pi);
    }


    /**
     * Widget被删除
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
    }

    /**
     * Runs when the last instance of this provider is removed.
     */
    @Override
    public void onDisabled(Context context) {
        // 创建AlarmManager以关闭轮询
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Must match onEnabled's intent in component, action and request code 0. Otherwise cancel
        // finds nothing and the alarm keeps running.
        Intent i = new Intent(context, MulAppWidgetProvider2.class);
        i.setAction(UPDATE_WIDGET);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.cancel(pi);// 关闭轮询服务
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled. An ACTION_APPWIDGET_UPDATE therefore both rewires the buttons and, below,
        // schedules a refresh.
        super.onReceive(context, intent);
        try{
            LogUtils.e("xyz-----" + intent.getAction());
            String action = intent.getAction();
            // 获取车辆信息
            carControlInfoBean = PrefsUtil.getCarControlInfo();
            if (carControlInfoBean != null) {
                LogUtils.e("xyz--getModelType---" + carControlInfoBean.getModelType());
            }
            // With no stored info or no bound car, every instance shows the no-car panel and hides
            // the online panel. The action is then dropped.
            if (carControlInfoBean==null||!carControlInfoBean.getBindingCar()) { // 没有绑定车辆信息
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                ComponentName thisWidget = new ComponentName(context, MulAppWidgetProvider2.class);
                int[] appWidgetIds = manager.getAppWidgetIds(thisWidget);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
                remoteViews.setViewVisibility(R.id.ll_nocar, View.VISIBLE);
                remoteViews.setTextViewText(R.id.widget_nogps, "请绑定车辆使用");
                remoteViews.setViewVisibility(R.id.ll_online, View.GONE);
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, remoteViews);
                return;
            }
            // Model types 3 and 8 use the GPS IMEI. Every other type uses the plain IMEI.
            int type = carControlInfoBean.getModelType();
            if (type==3||type==8){
                imeiParam = carControlInfoBean.getImeiGps();
            }else{
                imeiParam = carControlInfoBean.getImei();
            }
            // Every branch except ACTION_VIEW ends in updateAppWidget. ACTION_VIEW is accepted and
            // does nothing.
            if (TextUtils.equals(CHANGE_IMAGE, intent.getAction())) {
                //这里处理在主界面Widget中的点击事件
                Bundle bundle = intent.getExtras();
                // An ACC of "0" sends start and "1" sends stop. Any other value sends no command
                // but still refreshes.
                if(carControlInfoBean!=null&&carControlInfoBean.getAcc().equals("0")) { // 车辆熄火状态
                    VelritraWidgetUtil.start(context,imeiParam);

                } else if(carControlInfoBean!=null&&carControlInfoBean.getAcc().equals("1")) { // 车辆点火状态
                    VelritraWidgetUtil.stop(context,imeiParam);
                }
                updateAppWidget(context);
            } else if (TextUtils.equals(CHANGE_REFRESH, intent.getAction()) || TextUtils.equals(CHANGE_NULL_REFRESH, intent.getAction())) {
                updateAppWidget(context);
            } else if (TextUtils.equals(CHANGE_DEFENCESTATUS, intent.getAction())) {
                //这里处理在主界面Widget中的点击事件
                if(carControlInfoBean!=null&&carControlInfoBean.getDefenceStatus().equals("0")) {
                    // A defence status of "0" leads to lock and "1" to unlock. Any other value
                    // sends only the refresh.
                    VelritraWidgetUtil.lock(context,imeiParam);
                } else if(carControlInfoBean!=null&&carControlInfoBean.getDefenceStatus().equals("1")) {
                    VelritraWidgetUtil.unLock(context,imeiParam);
                }
                updateAppWidget(context);
            } else if (TextUtils.equals(CHANGE_FIND, intent.getAction())) {
                //这里处理在主界面Widget中的点击事件
                VelritraWidgetUtil.find(context, imeiParam);
                updateAppWidget(context);
            } else if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intent.getAction())) {
                updateAppWidget(context);
            } else if (action != null && action.equals(Intent.ACTION_VIEW)) {
            } else if (action != null && action.equals(UPDATE_WIDGET)) {
                // Reached by the half-hourly alarm set in onEnabled.
                LogUtils.e("xyz----定时任务-" + intent.getAction());
                updateAppWidget(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("MulAppWidgetProvider2-----"+e.getMessage());
        }
    }


    /***
     * 3秒后刷新车辆信息和位置
     */
    private void updateAppWidget(Context context){
        try {
            // The Handler binds to the calling thread's looper, which is the main thread for a
            // receiver, and the work runs after 3000 ms.
            new Handler().postDelayed(() -> {
                // This catch covers the delayed work itself. A failed refresh, a bad coordinate
                // string or a conversion error ends only that one run.
                try {
                VelritraWidgetUtil.updateCarControlInfo(context);
                // 处理经纬度转换
                if(carControlInfoBean!=null&&carControlInfoBean.getLongitude()!=null&&carControlInfoBean.getLatitude()!=null){
                    double longitude = Double.valueOf(carControlInfoBean.getLongitude());
                    double latitude = Double.valueOf(carControlInfoBean.getLatitude());
                    latLng = coordinateToGaodeByType(longitude,latitude);
                    // The converted point is sent as "longitude,latitude"; for example, lng 113.9
                    // and lat 22.5 become "113.9,22.5".
                    VelritraWidgetUtil.googleApisRegeo(context, latLng.longitude + "," + latLng.latitude);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WGS-84坐标系转换为高德地图适用类型
     */
    public LatLng coordinateToGaodeByType(double wgsLng, double wgsLat) {
        //根据类型进行坐标转化
        LatLng desLatLng = null;
        // LatLng takes latitude first, so the arguments are swapped from this method's
        // longitude-first order.
        LatLng sourceLatLng = new LatLng(wgsLat, wgsLng);
        // Uses the application context from the VelritraApplication singleton, not one from the
        // caller.
        CoordinateConverter converter = new CoordinateConverter(VelritraApplication.getInstance().getApplicationContext());
        // Marks the input as GPS (WGS-84). convert then returns the point in AMap's coordinate
        // system.
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        desLatLng = converter.convert();

        return desLatLng;
    }
}
