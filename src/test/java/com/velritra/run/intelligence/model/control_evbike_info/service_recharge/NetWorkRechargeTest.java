package com.velritra.run.intelligence.model.control_evbike_info.service_recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The networking page of a GPS unit's SIM card shows what is left of its data and sells a package
 * for the unit; the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkRechargeTest {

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
    public void buysAPackageForTheGpsUnit() throws Exception {
        Map<String, Object> car = BoundCar.car(1, 1);
        backend.setCarStatus(car);
        backend.putSimCard("89860000000000000009", "1440000000009", "1", "02", "年卡30G", 30720, 2048, "2026-01-01", "2027-01-01");
        backend.putSimPackage("1", "02", "P1", "年卡30G", "basic", "99", "120", 30720);
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        // as the GPS unit's search hands the unit on
        IntentMsg msg = new IntentMsg();
        msg.iccId = "89860000000000000009";
        msg.imeiGps = "861234567890123";
        ActivityUtils.launchActivity(home, NetWorkRechargeActivity.class, msg);
        NetWorkRechargeActivity page = BoundCar.next(home, NetWorkRechargeActivity.class);
        NetWorkRechargeViewModel model = new ViewModelProvider(page.getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame)).get(NetWorkRechargeViewModel.class);
        RecyclerView packages = page.findViewById(R.id.rv_flow_package);
        AppBackend.idleUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 1);
        assertEquals("本月剩余 28672MB", model.leftFlowStr.get());
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 2400);
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", BoundCar.toast());
        assertNull(backend.lastRequest("app/sim/buyPackageByGpsImei"));

        ((RadioButton) page.findViewById(R.id.rb_alipay)).setChecked(true);
        Thread.sleep(1100);
        page.findViewById(R.id.tv_pay).performClick();
        AppBackend.idleUntil(() -> model.simOrderBean.get() != null
                && backend.simOrder(model.simOrderBean.get().getOrderId()).containsKey("paymentPlatform"));
        String orderId = model.simOrderBean.get().getOrderId();
        assertEquals("861234567890123", backend.simOrder(orderId).get("imeiGps"));
        EventBus.getDefault().post(new BaseEvent(80));
        AppBackend.idleUntil(() -> model.payFaildEvent.get() != null);
        assertEquals("10", backend.simOrder(orderId).get("orderStatus"));
    }
}
