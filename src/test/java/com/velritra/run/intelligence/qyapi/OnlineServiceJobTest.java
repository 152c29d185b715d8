package com.velritra.run.intelligence.qyapi;

import static com.velritra.run.intelligence.UserSteps.dialog;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.api.Unicorn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I5: from the Service tab, online customer service asks for notifications before it opens the
 * chat for the entry tapped; a customer-service notification opens it too.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceJobTest {

    private static final String PHONE = "13800138005";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putDictItem("menu", "appCustomer", "1");
        backend.putDictItem("servicephone", "workTime", "周一至周日 9:00-18:00");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void chatOpensOnceNotificationsAreAllowed() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        View service = tab(home, R.id.rb_service, ServiceFragment.class).getView();
        tap(service.findViewById(R.id.tv_customer));
        assertEquals("周一至周日 9:00-18:00", ((TextView) dialog().findViewById(R.id.tv_app_2)).getText().toString());
        tap(dialog().findViewById(R.id.cl_app));
        assertEquals("在线客服需要通知权限", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        assertNull(Unicorn.openedSource());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        tap(service.findViewById(R.id.tv_customer));
        tap(dialog().findViewById(R.id.cl_app));
        assertEquals("2", Unicorn.openedSource().custom);

        Activity entry = Robolectric.buildActivity(QYEntryActivity.class, new Intent(home, QYEntryActivity.class)
                .putExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT", "客服回复了您")).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("0", Unicorn.openedSource().custom);
    }
}
