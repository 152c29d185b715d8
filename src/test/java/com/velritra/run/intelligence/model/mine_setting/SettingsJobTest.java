package com.velritra.run.intelligence.model.mine_setting;

import static com.velritra.run.intelligence.UserSteps.dialog;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.mine_about_velritra.activity.AboutVelritraActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.SettingRevisionActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I10: from the Mine tab, the settings clear the cache only once confirmed, open the privacy
 * policy, the about page and its user agreement, and keep the personalisation choice per account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private static final String PHONE = "13800138010";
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
    public void cacheIsClearedOnceConfirmedAndLegalAboutAndPersonalisationPagesOpen() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        File cached = new File(home.getCacheDir(), "pictures/shop.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2 * 1024 * 1024]);
        tap(tab(home, R.id.rb_mine, MineFragment.class).getView().findViewById(R.id.iv_settings));
        SettingRevisionActivity settings = opened(SettingRevisionActivity.class);
        TextView cacheSize = settings.findViewById(R.id.tv_clear_cache_value);
        assertEquals("2.00MB", cacheSize.getText().toString());

        tap(settings.findViewById(R.id.tv_clear));
        tap(dialog().findViewById(R.id.tv_cancel));
        assertTrue(cached.exists());
        tap(settings.findViewById(R.id.tv_clear));
        assertEquals("确认要清除所有缓存吗？", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        tap(dialog().findViewById(R.id.tv_submit));
        assertFalse(cached.exists());
        assertEquals("0K", cacheSize.getText().toString());

        tap(settings.findViewById(R.id.tv_privacy_policy));
        assertEquals(VelritraHost.VELRITRA_PRIVACY_POLICY, shadowOf(webView(opened(WebViewActivity.class))).getLastLoadedUrl());

        tap(settings.findViewById(R.id.cl_about));
        AboutVelritraActivity about = opened(AboutVelritraActivity.class);
        tap(about.findViewById(R.id.tv_user_agreement));
        assertEquals(VelritraHost.VELRITRA_USER_AGREEMENT, shadowOf(webView(opened(WebViewActivity.class))).getLastLoadedUrl());

        tap(settings.findViewById(R.id.cl_po));
        tap(opened(PersonalizedOptionActivity.class).findViewById(R.id.iv_1));
        assertTrue(PrefsUtil.getPOSet(PrefsUtil.getAccount()));
    }
}
