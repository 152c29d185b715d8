package com.velritra.run.intelligence.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.PwdNoticeActivity;
import com.velritra.run.intelligence.model.mine_message_notification.bean.LatestUnreadBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.util.PlatfromAuth;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The headers each client adds, as the backend sees them, and the platform token: the home
 * screen's platform sign-in swaps the app token for it, the platform's calls carry it until it
 * expires, and a token the backend refuses sends the user back to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTokenTest {

    private static final String PHONE = "13900139000";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static PlatfromAuth platformSignIn() throws InterruptedException {
        PlatfromAuth before = PrefsUtil.getPlatfromToken();
        new HomeViewModel().getPlatfromAuth();
        AppBackend.idleUntil(() -> PrefsUtil.getPlatfromToken() != null && !PrefsUtil.getPlatfromToken().equals(before));
        return PrefsUtil.getPlatfromToken();
    }

    @Test
    public void eachClientAddsItsHeadersAndThePlatformCallsCarryTheToken() throws Exception {
        String appToken = backend.appToken(PHONE);
        PrefsUtil.saveToken(appToken);
        backend.addCircleMessage(PHONE, "车友圈新评论");

        PlatfromAuth auth = platformSignIn();
        VelritraBackendStandIn.Request login = backend.lastRequest("auth/login");
        assertEquals(appToken, login.param("token"));
        assertEquals(appToken, login.headers.get("Authorization"));
        assertEquals(VelritraHost.FORWARD_SERVICE_IP, login.headers.get("Forward-service-ip"));
        assertEquals("en_US", login.headers.get("Language"));
        assertFalse(login.headers.get("Encrypt-key").isEmpty());
        assertEquals("7200", auth.getExpire_in());
        assertEquals("604800", auth.getRefresh_expire_in());

        MessageNotificationViewModel messages = new MessageNotificationViewModel();
        messages.getCircleMsgList();
        AppBackend.idleUntil(() -> messages.latestUnreadBeanEvent.get() != null);
        LatestUnreadBean unread = messages.latestUnreadBeanEvent.get().getContentIfNotHandled();
        assertEquals("1", unread.getUnreadCount());
        assertEquals("车友圈新评论", unread.getTitle());
        VelritraBackendStandIn.Request platform = backend.lastRequest("social/app/userMessage/latestUnread");
        assertEquals("Bearer " + auth.getAccess_token(), platform.headers.get("Authorization"));
        assertEquals(auth.getClient_id(), platform.headers.get("Clientid"));
        assertEquals(VelritraHost.FORWARD_SERVICE_IP, platform.headers.get("Forward-service-ip"));

        AppBackend.await(new VelritraRepository().configGet());
        VelritraBackendStandIn.Request noLogin = backend.lastRequest("smart/app/config/get");
        assertNull(noLogin.headers.get("Authorization"));
        assertEquals(VelritraHost.FORWARD_SERVICE_IP, noLogin.headers.get("Forward-service-ip"));
        assertEquals("en_US", noLogin.headers.get("Language"));

        AppBackend.await(new VelritraRepository().channel());
        VelritraBackendStandIn.Request app = backend.lastRequest("app/dict/channel");
        assertEquals(appToken, app.headers.get("Authorization"));
        assertNull(app.headers.get("Forward-service-ip"));
        assertEquals("en_US", app.headers.get("Language"));

        LanguageUtil.updateLocale(RuntimeEnvironment.getApplication(), Locale.CHINESE);
        AppBackend.await(new VelritraRepository().channel());
        assertEquals("zh_CN", backend.lastRequest("app/dict/channel").headers.get("Language"));
    }

    @Test
    public void anExpiredPlatformTokenIsRefusedUntilTheNextPlatformSignIn() throws Exception {
        PrefsUtil.saveToken(backend.appToken(PHONE));
        backend.platformTokenLife(0, 0);
        PlatfromAuth expired = platformSignIn();
        assertEquals("0", expired.getExpire_in());
        Object refused = AppBackend.await(new VelritraRepository().latestUnread());
        assertTrue(String.valueOf(refused), refused instanceof ApiException);
        assertEquals("401", ((ApiException) refused).getCode());
        assertEquals("令牌已过期", ((ApiException) refused).getMsg());

        backend.platformTokenLife(7200, 604800);
        PlatfromAuth fresh = platformSignIn();
        assertNotEquals(expired.getAccess_token(), fresh.getAccess_token());
        assertTrue(AppBackend.await(new VelritraRepository().latestUnread()) instanceof LatestUnreadBean);
    }

    @Test
    public void aRefusedAppTokenAsksToSignInAgainAndOpensTheLoginScreen() throws Exception {
        PwdNoticeActivity screen = Robolectric.buildActivity(PwdNoticeActivity.class).setup().get();
        PrefsUtil.saveToken("no-such-token");
        PrefsUtil.saveIsLogin(true);
        HomeViewModel home = new HomeViewModel();
        home.getPlatfromAuth();
        AppBackend.idleUntil(() -> home.tokenOutEvent.get() != null && dialogOf(screen) != null);
        assertNotNull(home.tokenOutEvent.get());
        DialogFragment dialog = dialogOf(screen);
        assertNotNull("no sign-in prompt", dialog);
        assertEquals(screen.getString(R.string.dialog_token_invalid_content),
                ((android.widget.TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());

        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginOnActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("", PrefsUtil.getToken());
        assertFalse(PrefsUtil.getIsLogin(true));
    }

    private static DialogFragment dialogOf(PwdNoticeActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppCommDialog && f.getView() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
