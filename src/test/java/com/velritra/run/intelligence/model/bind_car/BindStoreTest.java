package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarDetailActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindHandWriteCarActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreActivity;
import com.velritra.run.intelligence.model.bind_car.bind_store.ScanStoreActivity;
import com.velritra.run.intelligence.model.bind_car.bind_store.WriteIdBindStoreActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B5: a Bluetooth car whose backend asks for its store goes, once bound by its code, to the store
 * page; the store code typed on the scan page's typed path is looked up, confirmed and recorded,
 * and the car's Bluetooth search follows.
 */
@RunWith(RobolectricTestRunner.class)
public class BindStoreTest {
    private static final String PHONE = "13855556666";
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

    private static String bluetoothCar(String frame) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", frame);
        car.put("carName", "B3 蓝牙款");
        car.put("isTelligence", "1");
        car.put("isBluetooth", "1");
        car.put("isBindStore", "1");
        car.put("modelType", 3);
        return backend.putVehicle(car);
    }

    /** The car bound by its typed code, up to the store page and its scan page's typed path. */
    private static Activity storeCodePage(HomeActivity home, String frame) throws Exception {
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_bind_car));
        BindScanCarActivity scanCar = next(home, BindScanCarActivity.class);
        tap(scanCar.alWrite);
        Activity typedCar = next(scanCar, BindHandWriteCarActivity.class);
        ((EditText) typedCar.findViewById(R.id.et_imei)).setText(frame);
        tap(typedCar.findViewById(R.id.tv_submit));
        Activity detail = next(typedCar, BindCarDetailActivity.class);
        tap(detail.findViewById(R.id.tv_bind));
        Activity store = next(detail, BindStoreActivity.class);
        tap(store.findViewById(R.id.tv_scan));
        ScanStoreActivity scanStore = next(store, ScanStoreActivity.class);
        tap(scanStore.alWrite);
        return next(scanStore, WriteIdBindStoreActivity.class);
    }

    /** The store code typed and checked; the store shown is confirmed and the Bluetooth search opens. */
    private static Intent record(Activity page, String storeCode, String storeName) throws Exception {
        ((EditText) page.findViewById(R.id.et_id)).setText(storeCode);
        tap(page.findViewById(R.id.tv_check));
        idleUntil(() -> dialogWith(R.id.tv_again, R.id.tv_submit) != null);
        assertEquals(storeName, ((TextView) dialogWith(R.id.tv_again, R.id.tv_submit).findViewById(R.id.tv_name)).getText().toString());
        tap(dialogWith(R.id.tv_again, R.id.tv_submit).findViewById(R.id.tv_submit));
        return AppBackend.started(page, BindCarBleSearchActivity.class);
    }

    @Test
    public void storesTypedOnTheStorePageAreRecordedForTheCars() throws Exception {
        String first = bluetoothCar("VB2024000051");
        String second = bluetoothCar("VB2024000052");
        backend.putStore("MD0001", "501", "城东门店");
        backend.putStore("MD0002", "502", "城西门店");
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null);

        // a store code the backend doesn't know is told apart and can be typed again
        Activity page = storeCodePage(home, "VB2024000051");
        ((EditText) page.findViewById(R.id.et_id)).setText("MD9999");
        tap(page.findViewById(R.id.tv_check));
        idleUntil(() -> dialogWith(R.id.tv_know) != null);
        tap(dialogWith(R.id.tv_know).findViewById(R.id.tv_know));
        assertNull(backend.vehicle(first).get("storeCode"));

        IntentMsg search = record(page, "MD0001", "城东门店").getParcelableExtra("IntentMsg");
        assertEquals(first, search.bindSuccCarId);
        assertEquals("1", search.isBluetooth);
        assertEquals("城东门店", backend.vehicle(first).get("storeName"));

        record(storeCodePage(home, "VB2024000052"), "MD0002", "城西门店");
        assertEquals("MD0002", backend.vehicle(second).get("storeCode"));
    }
}
