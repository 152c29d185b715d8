package com.velritra.run.intelligence.push;

import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.webView;
import static com.velritra.run.intelligence.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hihonor.push.sdk.HonorPushClient;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.EVBikeMsgDeatilActivity;
import com.velritra.run.intelligence.model.util.SDKUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubs.velritra.VelritraBackendStandIn;

/**
 * I9: on a start after consent the push service is set up, and the home screen tells the backend
 * where this user's pushes go; a tapped notification opens the page it names: a notice's page, a
 * fault's detail, and nothing for an app update. On a Honor phone the token Honor push hands the
 * app's Honor service is the one registered, under Honor's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private static final String PHONE = "13800138009";
    private static VelritraBackendStandIn backend;
    private static String fault;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        fault = backend.sendCarMessage(PHONE, "CAR_FAULT", "控制器故障", "检测到控制器过流", "控制器过流", "请到附近门店检修");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static Activity tapNotification(Activity from, String message) {
        return Robolectric.buildActivity(PushClickActivity.class, new Intent(from, PushClickActivity.class)
                .putExtra("cn.jpush.android.MESSAGE", message)).setup().get();
    }

    @Test
    public void pushesAreRegisteredAndNotificationsOpenTheirPages() throws Exception {
        // what the application does on a start after the user agreed
        JPushInterface.issueRegistrationID("1a0018970a3bd2c8f4e");
        SDKUtil.getInstance().initPush();
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        AppBackend.idleUntil(() -> backend.pushConfig(PHONE) != null);
        Map<String, String> config = backend.pushConfig(PHONE);
        assertEquals("-1", config.get("type"));
        assertEquals("1a0018970a3bd2c8f4e", config.get("regId"));

        Activity notice = tapNotification(home, "{\"msgType\":\"02\",\"sysMsgCode\":\"SYS_NOTICE\",\"title\":\"春季保养活动\","
                + "\"content\":\"" + backend.baseUrl() + "h5/spring.html\"}");
        assertTrue(notice.isFinishing());
        assertEquals(backend.baseUrl() + "h5/spring.html", shadowOf(webView(opened(BrowserActivity.class))).getLastLoadedUrl());

        tapNotification(home, "{\"msgType\":\"01\",\"carMsgCode\":\"CAR_FAULT\",\"recordId\":\"" + fault + "\"}");
        withText(opened(EVBikeMsgDeatilActivity.class), "请到附近门店检修");

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before
        }
        tapNotification(home, "{\"msgType\":\"02\",\"sysMsgCode\":\"APP_UPDATE\",\"title\":\"新版本\"}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aHonorPhoneRegistersItsHonorTokenAndItsNotificationsOpenTheirPages() throws Exception {
        ShadowBuild.setBrand("HONOR");
        ShadowBuild.setManufacturer("HONOR");
        HonorPushClient.issueToken("HN_0af31c9e77d2");
        SDKUtil.getInstance().initPush();
        // Honor push starts the service the app declares for it, with the new token
        Intent token = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HnonrPushMessageService.class.getName(), token.getComponent().getClassName());
        Robolectric.buildService(HnonrPushMessageService.class, token).create().startCommand(0, 1);

        HomeActivity home = AppBackend.signIn(backend, "13800138010");
        AppBackend.idleUntil(() -> backend.pushConfig("13800138010") != null);
        assertEquals("5", backend.pushConfig("13800138010").get("type"));
        assertEquals("HN_0af31c9e77d2", backend.pushConfig("13800138010").get("regId"));

        tapNotification(home, "{\"msgType\":\"02\",\"sysMsgCode\":\"SYS_NOTICE\",\"title\":\"骑行安全月\","
                + "\"content\":\"" + backend.baseUrl() + "h5/safety.html\"}");
        assertEquals(backend.baseUrl() + "h5/safety.html", shadowOf(webView(opened(BrowserActivity.class))).getLastLoadedUrl());
    }
}
