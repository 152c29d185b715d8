package com.velritra.run.intelligence.model.tailgservice.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeRecordActivity;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.FlowNoticeActivity;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.PupFlowQueryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The Control tab's data plan entry shows the car's SIM card; a top-up package is ordered and paid
 * through Alipay, the order stays unpaid until the channel says it was paid, and then it is in the
 * records.
 */
@RunWith(RobolectricTestRunner.class)
public class SimDataPlanTest {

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
    public void queriesTopsUpAndRecords() throws Exception {
        Map<String, Object> car = BoundCar.car(1, 1);
        car.put("iccId", "89860000000000000001");
        car.put("simNo", "1440000000001");
        car.put("simType", "1");
        car.put("simBusiness", "02");
        backend.setCarStatus(car);
        backend.putSimCard("89860000000000000001", "1440000000001", "1", "02", "年卡30G", 30720, 1024, "2026-01-01", "2027-01-01");
        backend.putSimPackage("1", "02", "P1", "年卡30G", "basic", "99", "120", 30720);
        backend.putSimPackage("1", "02", "P2", "加油包1G", "refueling", "9.9", "9.9", 1024);
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        BoundCar.control(R.id.cl_recharge_evbike_bg).performClick();
        PupFlowQueryActivity query = BoundCar.next(home, PupFlowQueryActivity.class);
        TextView sim = query.findViewById(R.id.tv_sim_no_v2);
        AppBackend.idleUntil(() -> sim.getText().length() > 0);
        assertEquals("SIM卡：1440000000001", sim.getText().toString());
        query.findViewById(R.id.flow_service_tip).performClick();
        BoundCar.next(query, FlowNoticeActivity.class);

        query.findViewById(R.id.tv_follow_recharge).performClick();
        EVBikeRechargeActivity recharge = BoundCar.next(query, EVBikeRechargeActivity.class);
        EVBikeRechargeViewModel model = new ViewModelProvider(recharge.getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame)).get(EVBikeRechargeViewModel.class);
        RecyclerView packages = recharge.findViewById(R.id.rv_flow_package);
        AppBackend.idleUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 2);
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 2400);
        // the preselected yearly package tapped off: nothing to pay for
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        recharge.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择服务包", BoundCar.toast());
        assertNull(backend.lastRequest("app/sim/buyPackage"));

        packages.scrollToPosition(1);
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 2400);
        packages.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((RadioButton) recharge.findViewById(R.id.rb_alipay)).setChecked(true);
        Thread.sleep(1100);
        recharge.findViewById(R.id.tv_pay).performClick();
        AppBackend.idleUntil(() -> model.simOrderBean.get() != null && backend.simOrder(model.simOrderBean.get().getOrderId()).containsKey("paymentPlatform"));
        String orderId = model.simOrderBean.get().getOrderId();
        assertEquals("9.9", backend.simOrder(orderId).get("amount"));
        assertEquals("ZFB", backend.simOrder(orderId).get("paymentPlatform"));

        // the Alipay page left without paying, then the channel's notice of a payment
        EventBus.getDefault().post(new BaseEvent(80));
        AppBackend.idleUntil(() -> model.payFaildEvent.get() != null);
        assertNull(model.paySuccEvent.get());
        backend.markPaid(orderId);
        EventBus.getDefault().post(new BaseEvent(80));
        AppBackend.idleUntil(() -> model.paySuccEvent.get() != null);

        recharge.findViewById(R.id.tv_records).performClick();
        FragmentActivity records = BoundCar.next(recharge, EVBikeRechargeRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_recods);
        AppBackend.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        assertEquals(orderId, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString());
        assertNotNull(backend.simOrder(orderId).get("rechargeTime"));
    }
}
