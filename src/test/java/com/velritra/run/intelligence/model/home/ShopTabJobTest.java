package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.UserSteps.bridge;
import static com.velritra.run.intelligence.UserSteps.dialog;
import static com.velritra.run.intelligence.UserSteps.pageLoaded;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ShopFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I6: the Shop tab's web mall: the page gets the sign-in token, keeps links to other sites out of
 * its web view, shares a product, starts a WeChat and an Alipay payment that stay unpaid (the page
 * is asked for the pay status), and opens customer service with the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTabJobTest {

    private static final String PHONE = "13800138006";
    private static final String GOODS = "https://www.vendor.example/travel/shop-h5/#/goods/12";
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
    public void mallSharesPaysUnpaidAndOpensService() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        tab(home, R.id.rb_shop, ShopFragment.class);
        WebView page = webView(home);
        assertEquals("https://www.vendor.example/travel/shop-h5/#/home", pageLoaded(page));
        assertEquals(backend.appToken(PHONE), bridge(page, "getAppLoginToken"));
        // a link to another site opens outside the bridged page
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/news");
        assertEquals("https://www.vendor.example/travel/shop-h5/#/home", shadowOf(page).getLastLoadedUrl());

        bridge(page, "shareCommodities", "骑行头盔", "轻量透气", GOODS, "https://www.vendor.example/img/12.png");
        assertEquals("分享到", ((TextView) dialog().findViewById(R.id.tv_tip)).getText().toString());
        tap(dialog().findViewById(R.id.iv_cancel));

        bridge(page, "weChatPay", "Sign=WXPay", "1900000109", "wx2014102720093955", "5K8264ILTKCH16CQ", "1414561699",
                "C380BEC2BFD727A4", "order-12");
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        bridge(page, "aliPay", "app_id=2015052600090779&biz_content=%7B%22out_trade_no%22%3A%2212%22%7D&sign=x");
        AppBackend.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        assertEquals("javascript:getPayStatus()", shadowOf(page).getLastEvaluatedJavascript());

        bridge(page, "toOnlineCustomer", "骑行头盔", "轻量透气", GOODS, "https://www.vendor.example/img/12.png");
        ConsultSource source = Unicorn.openedSource();
        assertEquals(GOODS, source.sourceUrl);
        assertEquals("骑行头盔", source.sourceTitle);
    }
}
