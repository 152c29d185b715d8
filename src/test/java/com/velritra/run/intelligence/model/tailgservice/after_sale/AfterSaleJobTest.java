package com.velritra.run.intelligence.model.tailgservice.after_sale;

import static com.velritra.run.intelligence.UserSteps.bridge;
import static com.velritra.run.intelligence.UserSteps.locate;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.pageLoaded;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I4: from the Service tab, the after-sale web app hands its page the sign-in token and the
 * phone's location only once the page on its own address has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobTest {

    private static final String PHONE = "13800138004";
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

    @Test
    public void pageGetsTokenAndLocationOnItsOwnAddress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        Robolectric.buildService(MyLocationService.class).create();
        locate(31.2304, 121.4737, "上海市");
        tap(tab(home, R.id.rb_service, ServiceFragment.class).getView().findViewById(R.id.tv_after_sale));
        WebView page = webView(opened(ServiceAfterSaleActivity.class));
        assertEquals("", bridge(page, "getAppLoginToken"));
        assertEquals("{}", bridge(page, "getCurrentLocation"));

        assertEquals("https://www.service-main.example/after-sale-service/#/", pageLoaded(page));
        assertEquals(backend.appToken(PHONE), bridge(page, "getAppLoginToken"));
        JsonObject location = new Gson().fromJson((String) bridge(page, "getCurrentLocation"), JsonObject.class);
        assertEquals("上海市", location.get("sCity").getAsString());
        // the page gets WGS84 for the fix's GCJ-02
        assertEquals(31.2323, location.get("slat").getAsDouble(), 0.0005);
        assertEquals(121.4692, location.get("slon").getAsDouble(), 0.0005);
    }
}
