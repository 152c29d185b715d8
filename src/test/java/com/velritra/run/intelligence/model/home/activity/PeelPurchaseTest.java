package com.velritra.run.intelligence.model.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback;
import com.cytefen.thinkride.sdk.data.SQThemeOrder;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.home.activity.payPeelResult.PeelPayResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A dashboard skin bought from the ThinkRide SDK's theme page: the SDK asks the app to take the
 * payment, the app opens an order paid through Alipay, and an order nobody paid ends as failed,
 * with nothing reported back to the SDK as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PeelPurchaseTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BoundCar.serve();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void anUnpaidSkinOrderFails() throws Exception {
        backend.setCarStatus(BoundCar.car(1, 1));
        BoundCar.signIn(backend);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SQpeelingActivity.class);
        intent.putExtra("themeVersion", "1.0");
        SQpeelingActivity page = Robolectric.buildActivity(SQpeelingActivity.class, intent).setup().get();

        List<String> answers = new ArrayList<>();
        SQRequestPurchaseCallback sdk = new SQRequestPurchaseCallback() {
            @Override
            public void onPaymentFail(String msg) {
                answers.add("fail " + msg);
            }

            @Override
            public void onPaymentSuccess(String cardSecret, String deadline) {
                answers.add("paid " + cardSecret);
            }
        };
        SQSdk.getSQThemeOperator().getSQThemeAuthentication().onRequestPurchase(page, new SQThemeOrder("T100"), sdk);
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_topay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_pay).performClick();
        // no Alipay app on the phone: the dialog stays and nothing is ordered
        assertTrue(pay.isShowing());
        assertNull(backend.lastRequest("app/appPay/buyPeel"));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(page.getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.tv_pay).performClick();
        AppBackend.idleUntil(() -> backend.lastRequest("app/appPay/buyPeel") != null);
        // the channel, under the name the view model gives it
        assertEquals("aliPay", backend.lastRequest("app/appPay/buyPeel").param("uid"));
        assertEquals("skin", backend.lastRequest("app/appPay/buyPeel").param("ordeType"));

        // the Alipay page left without paying
        EventBus.getDefault().post(new BaseEvent(80));
        PeelPayResultActivity result = BoundCar.next(page, PeelPayResultActivity.class);
        TextView state = result.findViewById(R.id.tv_staute);
        AppBackend.idleUntil(() -> "支付失败".contentEquals(state.getText()));
        assertEquals(0, answers.size());
    }
}
