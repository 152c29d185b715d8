package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.UserSteps.bridge;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.pageLoaded;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.browser.activity.FullCircleOwnnerActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I7: the user's posts page, opened from the Mine tab before the phone has a location fix, asks
 * the app for a route; with a map app installed, the app says it has no location yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsNavigationJobTest {

    private static final String PHONE = "13800138007";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putDictItem("webview", "我的发布", backend.baseUrl() + "social-h5/#/myTrends");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void navigationAskedBeforeAnyLocationFixToastsInsteadOfCrashing() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        Robolectric.buildService(MyLocationService.class).create();
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        View mine = tab(home, R.id.rb_mine, MineFragment.class).getView();
        tap(mine.findViewById(R.id.tv_posted_number));
        WebView posts = webView(opened(FullCircleOwnnerActivity.class));
        pageLoaded(posts);

        // the page asks for a route while the phone has no fix; the rider picks the map app if asked
        bridge(posts, "getAppNavigation", "{\"dlat\":\"31.2304\",\"dlon\":\"121.4737\",\"dname\":\"人民广场\"}");
        View chooser = AppBackend.dialogWith(R.id.tv_1, R.id.tv_canel);
        if (chooser != null) {
            tap(chooser.findViewById(R.id.tv_1));
        }
        assertEquals("暂未获取到当前位置", AppBackend.toast());
    }
}
