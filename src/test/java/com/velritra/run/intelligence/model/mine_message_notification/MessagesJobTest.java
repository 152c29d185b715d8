package com.velritra.run.intelligence.model.mine_message_notification;

import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.row;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.toast;
import static com.velritra.run.intelligence.UserSteps.views;
import static com.velritra.run.intelligence.UserSteps.webView;
import static com.velritra.run.intelligence.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.mine_message_notification.activity.EVBikeMsgDeatilActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageNotificationActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageSettingActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.SysMsgActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.SysMsgDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I8: from the Mine tab, the messages page lists the car's messages, the system messages and the
 * circle's unread ones; a fault opens its detail, a warning opens nothing, a system message opens
 * its page; the settings turn car messages off and clear them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    private static final String PHONE = "13800138008";
    private static VelritraBackendStandIn backend;
    private static String notice;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.sendCarMessage(PHONE, "CAR_FAULT", "控制器故障", "检测到控制器过流", "控制器过流", "请到附近门店检修");
        backend.sendCarMessage(PHONE, "CAR_WARNING", "车辆异动", "车辆在停放时被移动", null, null);
        notice = backend.sendSysMessage("SYS_NOTICE", "春季保养活动", backend.baseUrl() + "h5/spring.html");
        backend.route("h5/spring.html", r -> "<html><body>春季保养</body></html>".getBytes(StandardCharsets.UTF_8));
        backend.addCircleMessage(PHONE, "骑友评论了你的动态");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void messagesOpenTheirDetailsAndCarMessagesAreSwitchedOffAndCleared() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        tap(tab(home, R.id.rb_mine, MineFragment.class).getView().findViewById(R.id.iv_bell));
        MessageNotificationActivity messages = opened(MessageNotificationActivity.class);
        withText(messages, "骑友评论了你的动态");
        withText(messages, "1条消息");
        RecyclerView cars = messages.findViewById(R.id.rv_msg);
        assertEquals(2, cars.getAdapter().getItemCount());
        View warning = row(cars, 0);
        assertEquals("车辆异动", ((TextView) views(warning, TextView.class).get(0)).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before
        }
        tap(warning.findViewById(R.id.cl_content));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tap(row(cars, 1).findViewById(R.id.cl_content));
        withText(opened(EVBikeMsgDeatilActivity.class), "请到附近门店检修");

        tap(messages.findViewById(R.id.cl_sys_msg));
        RecyclerView notices = views(opened(SysMsgActivity.class), RecyclerView.class).get(0);
        tap(row(notices, 0).findViewById(R.id.cl_content));
        SysMsgDetailActivity page = opened(SysMsgDetailActivity.class);
        withText(page, "春季保养活动");
        AppBackend.idleUntil(() -> shadowOf(webView(page)).getLastLoadedUrl() != null);
        String downloaded = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(downloaded.endsWith(notice + ".html"));
        assertEquals("<html><body>春季保养</body></html>", new String(Files.readAllBytes(Paths.get(downloaded)), StandardCharsets.UTF_8));

        tap(messages.findViewById(R.id.iv_settings));
        MessageSettingActivity settings = opened(MessageSettingActivity.class);
        tap(settings.findViewById(R.id.v_evbike));
        assertEquals("0", backend.lastRequest("app/msg/messageControl").param("switchFlag"));
        assertEquals("01", backend.lastRequest("app/msg/messageControl").param("type"));
        tap(settings.findViewById(R.id.tv_clear));
        assertEquals("清除成功", toast());
        AppBackend.idleUntil(() -> backend.lastRequest("app/msg/delMsg") != null);
        assertEquals(backend.appToken(PHONE), backend.lastRequest("app/msg/delMsg").headers.get("Authorization"));
    }
}
