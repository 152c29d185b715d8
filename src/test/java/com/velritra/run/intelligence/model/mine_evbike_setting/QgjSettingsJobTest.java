package com.velritra.run.intelligence.model.mine_evbike_setting;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.model.home.SettingsPage;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1: a QGJ car's (type 8) settings page, opened from the Control tab, switches location and trajectory off; the backend keeps them and the page shows them when it opens again; trajectory can't go on while location is off.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjSettingsJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        SettingsPage.gpsCar(backend, 8);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void locationSettingIsKeptAndShownAgain() throws Exception {
        SettingsPage.locationIsKept(backend, EVBikeQgjSettingActivity.class);
    }
}
