package com.velritra.run.intelligence.model.login;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.dialog.WebDialog;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * A5: the one-tap sign-in page. The carrier's one-tap is not available here, so the page offers
 * the phone number, checked by the slider page before the backend sends the code.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    private static final String PHONE = "13300133000";
    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
        thinkRide.close();
    }

    /** The slider page hands the app what its check gave, through the page's bridge */
    private static void sliderAnswers(WebDialog slider, String ticket, String randstr) throws Exception {
        assertEquals(VelritraHost.ONE_TAP_URL, shadowOf(slider.mWebView).getLastLoadedUrl());
        Object bridge = shadowOf(slider.mWebView).getJavascriptInterface("velritraAppJsInterface");
        Method setSmsInfo = bridge.getClass().getMethod("setSmsInfo", String.class);
        setSmsInfo.setAccessible(true);
        setSmsInfo.invoke(bridge, "{\"ticket\":\"" + ticket + "\",\"randstr\":\"" + randstr + "\"}");
    }

    @Test
    public void phoneNumberCheckedBySliderSignsIn() throws Exception {
        // the app's start, its terms agreed on the landing page
        AppBackend.phonePage();
        // no present screen starts the one-tap page: it opens by its intent
        OneTapLoginActivity page = Robolectric.buildActivity(OneTapLoginActivity.class).setup().get();
        idleUntil(() -> page.findViewById(R.id.cl2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.cl1).getVisibility());

        EditText phone = page.findViewById(R.id.et_phone);
        phone.setText("12800128000");
        page.findViewById(R.id.tv_msg).performClick();
        assertEquals("请输入正确的手机号码", AppBackend.toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof WebDialog);

        phone.setText(PHONE);
        Thread.sleep(1000);
        page.findViewById(R.id.tv_msg).performClick();
        WebDialog slider = (WebDialog) ShadowDialog.getLatestDialog();
        sliderAnswers(slider, "forged", "0000");
        idleUntil(() -> "滑块验证失败".equals(AppBackend.toast()));
        assertEquals("滑块验证失败", AppBackend.toast());
        assertNull(backend.sentCode(PHONE));
        assertNull(shadowOf(page).getNextStartedActivity());

        Thread.sleep(1000);
        page.findViewById(R.id.tv_msg).performClick();
        slider = (WebDialog) ShadowDialog.getLatestDialog();
        String[] solved = backend.passSlider();
        sliderAnswers(slider, solved[0], solved[1]);
        CodeLoginActivity codePage = next(page, CodeLoginActivity.class);
        assertFalse(slider.isShowing());
        ((EditText) codePage.findViewById(R.id.et_phone)).setText(backend.sentCode(PHONE));
        next(codePage, HomeActivity.class);
        assertEquals(PHONE, PrefsUtil.getAccount());
        assertTrue(PrefsUtil.getIsLogin(false));
    }
}
