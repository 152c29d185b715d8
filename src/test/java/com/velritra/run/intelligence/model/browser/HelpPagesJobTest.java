package com.velritra.run.intelligence.model.browser;

import static com.velritra.run.intelligence.UserSteps.bridge;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.browser.activity.FullScreenBrowserActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I11: the Service tab's manual opens the address the dictionary gives it, the FAQ, for which the
 * dictionary has none, opens nothing, the manual hands links to other sites and its phone numbers
 * to other apps, and the Mine tab's watch models open on the app's page host.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesJobTest {

    private static final String PHONE = "13800138011";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putDictItem("webview", "操作手册", backend.baseUrl() + "h5/manual.html");
        System.setProperty("velritra.html", backend.baseUrl() + "h5/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void manualOpensTheDictionaryAddressAndWatchModelsThePageHost() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        View service = tab(home, R.id.rb_service, ServiceFragment.class).getView();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened
        }
        tap(service.findViewById(R.id.tv_problem));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        tap(service.findViewById(R.id.tv_operating_manual));
        FullScreenBrowserActivity manual = opened(FullScreenBrowserActivity.class);
        assertEquals(backend.baseUrl() + "h5/manual.html", shadowOf(webView(manual)).getLastLoadedUrl());
        // a link to another site opens in another app, and the page's phone number in the dialer
        Application app = RuntimeEnvironment.getApplication();
        WebView page = webView(manual);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened so far
        }
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/news");
        assertEquals(backend.baseUrl() + "h5/manual.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("https://www.example.com/news", shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        bridge(page, "callWithPhone", "4008001234");
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());

        tap(tab(home, R.id.rb_mine, MineFragment.class).getView().findViewById(R.id.iv_about_scan_watch));
        BrowserActivity watches = opened(BrowserActivity.class);
        assertEquals(backend.baseUrl() + "h5/watchType.html", shadowOf(webView(watches)).getLastLoadedUrl());
    }
}
