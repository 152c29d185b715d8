package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import stubs.velritra.VelritraBackendStandIn;

/**
 * F8: the home screen's start asks the backend for the app's release: a newer skippable release
 * can be put off, a forced one on a phone with its maker's store opens the store, and without a
 * store the package is downloaded, and a package that is not this app's is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /** Starts the home screen and waits for its update dialog. */
    private static ActivityController<HomeActivity> start(String versionName) throws InterruptedException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(versionName));
        return home;
    }

    @Test
    public void newerReleaseIsOfferedAsTheReplySays() throws Exception {
        CarScreens.signIn(backend);
        String apk = backend.putFile("velritra-3.4.0.apk", "not an android package".getBytes(StandardCharsets.UTF_8));
        backend.setVersion("0", "1064", "3.3.0", "1.电池页显示天气\\n2.修复已知问题", apk);
        backend.setForcedUpdate("0", false);

        ActivityController<HomeActivity> home = start("3.3.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("1.电池页显示天气\n2.修复已知问题"));
        View cancel = dialog.findViewById(R.id.tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(dialog.isShowing());
        home.pause().stop().destroy();

        // forced, on a phone whose maker's store is installed: the store opens on the app
        backend.setVersion("0", "1065", "3.4.0", "1.必须更新", apk);
        backend.setForcedUpdate("0", true);
        ShadowBuild.setBrand("Xiaomi");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        home = start("3.4.0");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_update).performClick();
        Intent market = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.velritra.run.intelligence", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());
        home.pause().stop().destroy();

        // no store: the package is downloaded from the backend, and one that isn't this app is refused
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.xiaomi.market");
        home = start("3.4.0");
        Thread.sleep(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        idleUntil(() -> "下载失败！".equals(CarScreens.toast()));
        assertTrue(backend.received().contains("GET files/velritra-3.4.0.apk"));
        assertEquals("下载失败！", CarScreens.toast());
        assertFalse(home.get().isFinishing());
    }
}
