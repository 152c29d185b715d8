package com.velritra.run.intelligence.model.tailgservice.securitylocation;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.SecurityLocationActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The Control tab's car location shows where the car's GPS last was (in the map's coordinates),
 * the phone's own position as the start of the way to it, and refuses to sound the car while it
 * is switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class CarLocationTest {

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
    public void locatesTheCarAndThePhone() throws Exception {
        Map<String, Object> car = BoundCar.car(1, 1);
        car.put("acc", "1");
        car.put("carLocationAddress", "西湖区文三路");
        car.put("gpsReportTime", "2026-12-15 08:00:00");
        backend.setCarStatus(car);
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        BoundCar.control(R.id.cl_location_evbike_bg).performClick();
        SecurityLocationActivity page = BoundCar.next(home, SecurityLocationActivity.class);
        SecurityLocationViewModel model = new ViewModelProvider(page).get(SecurityLocationViewModel.class);
        AppBackend.idleUntil(() -> model.mEndLatLng.get() != null);
        // GPS 30.2741, 120.1551 on the map's grid
        assertEquals(30.27178, model.mEndLatLng.get().latitude, 1e-4);
        assertEquals(120.15979, model.mEndLatLng.get().longitude, 1e-4);
        assertEquals("西湖区文三路", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("2026-12-15 08:00:00", model.mEndTime.get());

        AMapLocation phone = new AMapLocation("gps");
        phone.setLatitude(30.2800);
        phone.setLongitude(120.1600);
        EventBus.getDefault().post(new BaseEvent(51, phone));
        AppBackend.idleUntil(() -> model.mStartLatLng.get() != null);
        assertEquals(30.2800, model.mStartLatLng.get().latitude, 1e-9);

        page.findViewById(R.id.tv_search).performClick();
        AppBackend.idleUntil(() -> "车辆已上电，当前不支持寻车".equals(BoundCar.toast()));
        assertEquals("寻车鸣笛", model.searchStr.get());
    }
}
