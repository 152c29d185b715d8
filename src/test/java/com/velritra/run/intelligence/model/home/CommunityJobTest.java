package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.UserSteps.bridge;
import static com.velritra.run.intelligence.UserSteps.locate;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.pageLoaded;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiyukf.unicorn.api.Unicorn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.FragmentMineBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.browser.activity.FullCircleOwnnerActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.CircleFragment;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I7: the Circle tab's page gets both tokens and keeps links to other sites out of its web view, as
 * the user's posts page does; the Mine tab shows the user's community counts and opens the user's
 * posts, whose page gets the phone's location, opens customer service and goes to the Shop tab; the
 * points entry, for which the dictionary has no page, opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobTest {

    private static final String PHONE = "13800138007";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putDictItem("webview", "圈子", backend.baseUrl() + "social-h5/#/index");
        backend.putDictItem("webview", "我的发布", backend.baseUrl() + "social-h5/#/myTrends");
        backend.setSocialCounts(PHONE, 5, 12, 30);
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void circlePagesGetTokensCountsAndLocation() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        Robolectric.buildService(MyLocationService.class).create();
        tab(home, R.id.rb_circle, CircleFragment.class);
        WebView circle = webView(home);
        assertEquals(backend.baseUrl() + "social-h5/#/index", pageLoaded(circle));
        assertEquals(backend.appToken(PHONE), bridge(circle, "getAppLoginToken"));
        assertEquals(PrefsUtil.getPlatfromToken().getAccess_token(), bridge(circle, "getAccessToken"));
        // a link to another site opens outside the bridged page; one on the page's host loads in it
        shadowOf(circle).getWebViewClient().shouldOverrideUrlLoading(circle, "https://www.example.com/news");
        assertEquals(backend.baseUrl() + "social-h5/#/index", shadowOf(circle).getLastLoadedUrl());
        shadowOf(circle).getWebViewClient().shouldOverrideUrlLoading(circle, backend.baseUrl() + "social-h5/#/trend/7");
        assertEquals(backend.baseUrl() + "social-h5/#/trend/7", shadowOf(circle).getLastLoadedUrl());

        View mine = tab(home, R.id.rb_mine, MineFragment.class).getView();
        AppBackend.idleUntil(() -> "5".contentEquals(((TextView) mine.findViewById(R.id.tv_posted_number)).getText()));
        assertEquals("12", ((TextView) mine.findViewById(R.id.tv_follow_number)).getText().toString());
        assertEquals("30", ((TextView) mine.findViewById(R.id.tv_fans_number)).getText().toString());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened
        }
        tap(((FragmentMineBinding) DataBindingUtil.getBinding(mine)).cl2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        locate(31.2304, 121.4737, "上海市");
        tap(mine.findViewById(R.id.tv_posted_number));
        WebView posts = webView(opened(FullCircleOwnnerActivity.class));
        assertEquals(backend.baseUrl() + "social-h5/#/myTrends", pageLoaded(posts));
        assertTrue(shadowOf(posts).getWebViewClient().shouldOverrideUrlLoading(posts, "https://www.example.com/news"));
        JsonObject location = new Gson().fromJson((String) bridge(posts, "getCurrentLocation"), JsonObject.class);
        assertEquals("上海市", location.get("sCity").getAsString());
        bridge(posts, "toOnlineCustomer", "我的骑行", "今天骑了30公里", backend.baseUrl() + "social-h5/#/trend/7", "");
        assertEquals(backend.baseUrl() + "social-h5/#/trend/7", Unicorn.openedSource().sourceUrl);
        bridge(posts, "jumpShop");
        assertTrue(((RadioButton) home.findViewById(R.id.rb_shop)).isChecked());
    }
}
