package com.velritra.run.intelligence.model.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.started;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.activity.LoginPhoneCodeActivity;
import com.velritra.run.intelligence.model.splash.activity.SplashActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * A1 + A3: the app's start, logged out. The splash reads its config from the backend, opens the
 * login landing page; the phone page asks the backend for an SMS code and the code page signs in
 * with it, then the home screen's tabs switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String PHONE = "13800138000";
    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        // the application's SQSdk.init asks the SDK's licence server, which refuses
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
        backend.putConfig("isShow", "0");
        backend.putDictItem("gender", "男", "1");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
        thinkRide.close();
    }

    private static CodeLoginActivity codePage() throws InterruptedException {
        return AppBackend.codePage(backend, PHONE);
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void logsInWithTheSentCodeAndOpensHomeTabs() throws Exception {
        CodeLoginActivity codePage = codePage();
        ((EditText) codePage.findViewById(R.id.et_phone)).setText(backend.sentCode(PHONE));
        HomeActivity home = next(codePage, HomeActivity.class);
        assertEquals(PHONE, PrefsUtil.getAccount());
        // home swaps the login's app token for a platform token
        idleUntil(() -> PrefsUtil.getPlatfromToken() != null);
        assertNotNull(PrefsUtil.getPlatfromToken());
        // the next start goes straight home
        started(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);

        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        idleUntil(() -> shown(home) instanceof MineFragment);
        assertTrue(shown(home) instanceof MineFragment);
        ((RadioButton) home.findViewById(R.id.rb_service)).setChecked(true);
        idleUntil(() -> shown(home) instanceof ServiceFragment);
        assertTrue(shown(home) instanceof ServiceFragment);
    }

    @Test
    public void homeRecreatedOnRotationHoldsEachTabOnce() throws Exception {
        AppBackend.signInByCode(backend, PHONE);
        ActivityController<HomeActivity> run = Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> shown(run.get()) != null);

        HomeActivity rotated = run.recreate().get();
        idleUntil(() -> shown(rotated) != null);
        List<String> tabs = new ArrayList<>();
        for (Fragment f : rotated.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout) {
                tabs.add(f.getClass().getSimpleName() + ":" + f.getTag());
            }
        }
        assertEquals(tabs.toString(), new HashSet<>(tabs).size(), tabs.size());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCodePageStays() throws Exception {
        CodeLoginActivity codePage = codePage();
        String sent = backend.sentCode(PHONE);
        String wrong = sent.equals("000000") ? "111111" : "000000";
        EditText code = codePage.findViewById(R.id.et_phone);
        code.setText(wrong);
        idleUntil(() -> code.getText().length() == 0);
        assertEquals("", code.getText().toString());
        assertNull(shadowOf(codePage).getNextStartedActivity());
        assertTrue(!codePage.isFinishing());
        assertEquals(sent, backend.sentCode(PHONE));
        assertTrue(!PrefsUtil.getIsLogin(false));
    }

    @Test
    public void aNumberTypedWithALetterIsRefusedOnThePhonePage() throws Exception {
        // 13800138000 with the e under the 3 hit in its place
        String typed = "1e800138000";
        LoginPhoneCodeActivity phonePage = AppBackend.phonePage();
        ((EditText) phonePage.findViewById(R.id.et_phone)).setText(typed);
        phonePage.findViewById(R.id.tv_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码", AppBackend.toast());
        assertNull(backend.sentCode(typed));
        assertNull(shadowOf(phonePage).getNextStartedActivity());
    }
}
