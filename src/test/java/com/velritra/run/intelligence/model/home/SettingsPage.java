package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A model's settings page, opened from the Control tab's settings entry, and its location and
 * trajectory switches, which the backend keeps for a car with GPS.
 */
public final class SettingsPage {
    private SettingsPage() {
    }

    /** A GPS car of this model, bound and in use */
    public static Map<String, Object> gpsCar(VelritraBackendStandIn backend, int modelType) {
        Map<String, Object> car = ControlTab.car(modelType);
        car.put("isGps", 1);
        car.put("imei", "86000000000" + (1000 + modelType));
        backend.setCarStatus(car);
        return car;
    }

    public static <T extends Activity> T open(VelritraBackendStandIn backend, ControlTab tab, Class<T> page) throws InterruptedException {
        long loads = count(backend, "app/car/getCarSysSettings");
        ControlTab.idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        T settings = AppBackend.next(tab.home, page);
        idleUntil(() -> count(backend, "app/car/getCarSysSettings") > loads);
        ControlTab.idle(300);
        return settings;
    }

    public static long count(VelritraBackendStandIn backend, String path) {
        return backend.received().stream().filter(("POST " + path)::equals).count();
    }

    /** Whether the switch of this id shows on */
    public static boolean on(Activity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_qgj_force_t;
    }

    /**
     * Location switched off on the page turns trajectory off with it, both kept by the backend and
     * shown when the page opens again; trajectory can't be switched on while location is off.
     */
    public static <T extends Activity> void locationIsKept(VelritraBackendStandIn backend, Class<T> page) throws InterruptedException {
        ControlTab tab = ControlTab.open(backend);
        T settings = open(backend, tab, page);
        assertEquals(true, on(settings, R.id.iv_location));
        tap(settings.findViewById(R.id.iv_location));
        idleUntil(() -> count(backend, "app/car/carSysSettings") > 0 && !on(settings, R.id.iv_location));
        assertEquals("0", backend.lastRequest("app/car/carSysSettings").param("location"));
        assertEquals("0", backend.lastRequest("app/car/carSysSettings").param("trajectory"));

        long saves = count(backend, "app/car/carSysSettings");
        tap(settings.findViewById(R.id.iv_history));
        assertEquals("请先打开定位设置", AppBackend.toast());
        ControlTab.idle(300);
        assertEquals(saves, count(backend, "app/car/carSysSettings"));

        AppBackend.close(settings);
        T again = open(backend, tab, page);
        assertEquals(false, on(again, R.id.iv_location));
        assertEquals(false, on(again, R.id.iv_history));
    }
}
