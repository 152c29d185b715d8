package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B9: from the car's settings on the Control tab, the owner hands the car in use to another
 * phone with the code sent to it; the car leaves the owner's garage for the new owner's.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerTransferTest {
    private static final String OWNER = "13811112222";
    private static final String BUYER = "13933334444";
    private static final String SECOND_BUYER = "13755556666";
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

    private static String ownersCar(String frame, String name) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", frame);
        car.put("carName", name);
        car.put("carNickName", name);
        car.put("isTelligence", "1");
        car.put("modelType", 1);
        car.put("userId", backend.uid(OWNER));
        return backend.putVehicle(car);
    }

    private static TextView carName() {
        return ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select);
    }

    /** The car in use's settings, its transfer page, the buyer's phone and the code asked for it. */
    private static Activity transferPage(HomeActivity home, String buyer) throws Exception {
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_settings_evbike_setting));
        Activity settings = next(home, FunctionSettingsActivity.class);
        tap(settings.findViewById(R.id.cl_carmanager));
        Activity transfer = next(settings, OwnerTransferDetailActivity.class);
        ((EditText) transfer.findViewById(R.id.et_phone)).setText(buyer);
        assertTrue(tap(transfer.findViewById(R.id.tv_get_code)));
        idleUntil(() -> backend.sentCode(buyer) != null);
        return transfer;
    }

    private static void confirm(Activity transfer, String phone, String code) throws Exception {
        ((EditText) transfer.findViewById(R.id.et_code)).setText(code);
        tap(transfer.findViewById(R.id.tv_confirm));
        View ask = dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit);
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().endsWith("转让给\n用户 " + phone));
        tap(ask.findViewById(R.id.tv_submit));
    }

    /** The transfer's success sheet leads back home. */
    private static void done(Activity transfer) throws Exception {
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit) != null
                && "车主已转让".contentEquals(((TextView) dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit).findViewById(R.id.tv_tip)).getText()));
        tap(dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit).findViewById(R.id.tv_submit));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void ownerHandsTwoCarsOnWithTheSentCodes() throws Exception {
        String first = ownersCar("VB2024000031", "小黑");
        String second = ownersCar("VB2024000032", "小白");
        AppBackend.signedIn(backend, OWNER);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> "小黑".contentEquals(carName().getText()));

        // a wrong code is refused and the page stays
        Activity transfer = transferPage(home, BUYER);
        String wrong = backend.sentCode(BUYER).equals("000000") ? "111111" : "000000";
        confirm(transfer, BUYER, wrong);
        idleUntil(() -> "验证码错误".equals(AppBackend.toast()));
        assertEquals("验证码错误", AppBackend.toast());
        assertFalse(transfer.isFinishing());

        confirm(transfer, BUYER, backend.sentCode(BUYER));
        done(transfer);
        assertEquals(backend.uid(BUYER), backend.vehicle(first).get("userId"));
        assertEquals(1, backend.garage(OWNER).size());
        assertEquals(first, backend.garage(BUYER).get(0).get("carId"));

        // back on the Control tab the remaining car is in use; it goes to a second buyer
        AppBackend.backTo(home);
        idleUntil(() -> "小白".contentEquals(carName().getText()));
        transfer = transferPage(home, SECOND_BUYER);
        confirm(transfer, SECOND_BUYER, backend.sentCode(SECOND_BUYER));
        done(transfer);
        assertEquals(backend.uid(SECOND_BUYER), backend.vehicle(second).get("userId"));
        assertEquals(0, backend.garage(OWNER).size());
    }
}
