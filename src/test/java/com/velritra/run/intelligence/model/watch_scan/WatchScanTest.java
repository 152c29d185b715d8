package com.velritra.run.intelligence.model.watch_scan;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B10: the Mine tab's watch entry opens the scanner; the code the scanner decodes from a watch
 * logs that watch in for the rider.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchScanTest {
    private static final String PHONE = "13866667777";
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

    /** The scanner opened from the Mine tab reads the watch's code; the screen closes with a toast. */
    private static String scan(HomeActivity home, View entry, String watchId) throws Exception {
        tap(entry);
        WatchScanActivity scanner = next(home, WatchScanActivity.class);
        assertEquals(View.GONE, scanner.alWrite.getVisibility());
        scanner.handleDecode(new Result(watchId, null, null, BarcodeFormat.QR_CODE));
        idleUntil(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        return AppBackend.toast();
    }

    @Test
    public void scannedWatchesLogInForTheRider() throws Exception {
        backend.putWatch("W-0001");
        backend.putWatch("W-0002");
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        idleUntil(() -> mineTab(home) != null);
        View entry = mineTab(home).getView().findViewById(R.id.cl_scan);

        assertEquals("手表登录成功", scan(home, entry, "W-0001"));
        assertEquals(backend.uid(PHONE), backend.watchUser("W-0001"));
        assertEquals("手表登录失败", scan(home, entry, "W-9999"));
        assertEquals("手表登录成功", scan(home, entry, "W-0002"));
        assertEquals(backend.uid(PHONE), backend.watchUser("W-0002"));
    }

    private static MineFragment mineTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isAdded() && !f.isHidden()) {
                return (MineFragment) f;
            }
        }
        return null;
    }
}
