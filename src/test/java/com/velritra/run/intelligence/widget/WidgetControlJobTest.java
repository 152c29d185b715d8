package com.velritra.run.intelligence.widget;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C5: the full home-screen widget, placed and tapped as the launcher does, arms the bound car and
 * powers it on through the backend's remote commands after its confirmation sheet, and shows the
 * state the backend then reports, as the small widget does; an offline car gets no command.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetControlJobTest {
    private static final String IMEI = "860000000000005";
    private static VelritraBackendStandIn backend;
    private static Map<String, Object> car;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        car = new LinkedHashMap<>();
        car.put("isBindingCar", true);
        car.put("carId", "7");
        car.put("carNickName", "小绿");
        car.put("isTelligence", "1");
        car.put("modelType", 1);
        car.put("imei", IMEI);
        car.put("online", "true");
        car.put("defenceStatus", "0");
        car.put("acc", "0");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static String des(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_des)).getText().toString();
    }

    /**
     * What the launcher sends when a widget button is tapped: the pending intent the provider set
     * on it (its request code and target), which must exist.
     */
    private static void tap(int requestCode, Class<?> target, String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, target).setAction(action);
        int flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent sent = target != TransparentDialogActivity.class
                ? PendingIntent.getBroadcast(app, requestCode, intent, flags)
                : PendingIntent.getActivity(app, requestCode, intent, flags);
        assertNotNull(sent);
        sent.send();
    }

    /** Taps a widget button that asks first, and confirms on the sheet that opens. */
    private static Activity tapAndConfirm(int requestCode, String action) throws Exception {
        tap(requestCode, TransparentDialogActivity.class, action);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransparentDialogActivity.class.getName(), intent.getComponent().getClassName());
        Activity sheet = Robolectric.buildActivity(TransparentDialogActivity.class, intent).setup().get();
        if (!sheet.isFinishing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        }
        return sheet;
    }

    @Test
    public void widgetArmsAndPowersTheCarThroughTheBackend() throws Exception {
        AppBackend.signInByCode(backend, "13800138000");
        // the app has loaded the bound car once
        Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> PrefsUtil.getCarControlInfo() != null && IMEI.equals(PrefsUtil.getCarControlInfo().getImei()));

        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(MulAppWidgetProvider2.class, R.layout.new_app_widget);
        tap(205, MulAppWidgetProvider2.class, MulAppWidgetProvider2.CHANGE_REFRESH);
        idleUntil(() -> "已关机解防".equals(des(widgets, id)));
        assertEquals("小绿", ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_name)).getText().toString());

        tapAndConfirm(203, MulAppWidgetProvider2.CHANGE_DEFENCESTATUS);
        idleUntil(() -> "已关机设防".equals(des(widgets, id)));
        assertEquals(IMEI, backend.lastRequest("app/device/cmd/lock").param("imei"));

        // the small widget shows the same car
        int small = widgets.createWidget(MulAppWidgetProvider.class, R.layout.new_app_widget_small);
        tap(200, MulAppWidgetProvider.class, MulAppWidgetProvider.CHANGE_REFRESH);
        idleUntil(() -> "已关机设防".equals(des(widgets, small)));
        assertEquals("已关机设防", des(widgets, small));

        tapAndConfirm(202, MulAppWidgetProvider2.CHANGE_IMAGE);
        idleUntil(() -> "已开机解防".equals(des(widgets, id)));
        assertEquals(IMEI, backend.lastRequest("app/device/cmd/start").param("imei"));

        // offline, the sheet closes without asking and nothing is sent
        car.put("online", "false");
        backend.setCarStatus(car);
        tap(205, MulAppWidgetProvider2.class, MulAppWidgetProvider2.CHANGE_REFRESH);
        idleUntil(() -> "车辆已离线…".equals(des(widgets, id)));
        Activity sheet = tapAndConfirm(204, MulAppWidgetProvider2.CHANGE_FIND);
        assertTrue(sheet.isFinishing());
        assertNull(backend.lastRequest("app/device/cmd/search"));

        // back online, a car whose GPS never reported comes with empty coordinates: still shown
        car.put("online", "true");
        car.put("latitude", "");
        car.put("longitude", "");
        backend.setCarStatus(car);
        tap(205, MulAppWidgetProvider2.class, MulAppWidgetProvider2.CHANGE_REFRESH);
        idleUntil(() -> "已关机解防".equals(des(widgets, id)));
        assertEquals("已关机解防", des(widgets, id));
        assertEquals("小绿", ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_name)).getText().toString());
    }
}
