package com.velritra.run.intelligence.model.control_evbike_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.SmartServiceRenewalActivity;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The smart service renewal page offers the car's yearly packages; a chosen one becomes an order
 * that stays unpaid until the payment channel says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartServiceRenewalTest {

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
    public void renewsWithAnOrderThatStaysUnpaid() throws Exception {
        Map<String, Object> car = BoundCar.car(1, 1);
        car.put("iccId", "89860000000000000001");
        car.put("simType", "1");
        car.put("simBusiness", "02");
        backend.setCarStatus(car);
        backend.putSimCard("89860000000000000001", "1440000000001", "1", "02", "年卡30G", 30720, 1024, "2026-01-01", "2027-01-01");
        backend.putSimPackage("1", "02", "P1", "年卡30G", "basic", "99", "120", 30720);
        backend.putSimPackage("1", "02", "P3", "两年卡60G", "basic", "189", "240", 61440);
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        // what the car's info pages hand on to the renewal page
        VelritraRepository repository = new VelritraRepository();
        IntentMsg msg = new IntentMsg();
        msg.carInfoBean = (CarInfoBean) AppBackend.await(repository.getControlBikeInfo("7"));
        msg.simPackageBean = (SimPackageBean) AppBackend.await(repository.queryAllPackage("1", "02"));
        msg.simFlowInfoBean = (SimFlowInfoBean) AppBackend.await(repository.getSimFlowInfo("89860000000000000001"));
        ActivityUtils.launchActivity(home, SmartServiceRenewalActivity.class, msg);
        SmartServiceRenewalActivity page = BoundCar.next(home, SmartServiceRenewalActivity.class);
        SmartServiceRenewalViewModel model = new ViewModelProvider(page).get(SmartServiceRenewalViewModel.class);
        RecyclerView packages = page.findViewById(R.id.rv_base);
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 2400);
        assertEquals(2, packages.getAdapter().getItemCount());

        packages.getChildAt(1).findViewById(R.id.cl_recommend).performClick();
        assertEquals("P3", model.flowBean.get().getSimFlowPackageId());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        AppBackend.idleUntil(() -> model.alipayOrderStr.get() != null);
        String orderId = model.simOrderBean.get().getOrderId();
        assertEquals("189", backend.simOrder(orderId).get("amount"));
        assertEquals("ZFB", backend.simOrder(orderId).get("paymentPlatform"));

        // the Alipay page left without paying, then the channel's notice of a payment
        EventBus.getDefault().post(new BaseEvent(80));
        AppBackend.idleUntil(() -> BoundCar.toast() != null);
        assertEquals("支付失败！", BoundCar.toast());
        backend.markPaid(orderId);
        EventBus.getDefault().post(new BaseEvent(80));
        AppBackend.idleUntil(() -> "支付成功！".equals(BoundCar.toast()));
    }
}
