package com.lorrilin.map;

import static org.junit.Assert.assertEquals;

import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputModel;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressDistanceTest {

    private int result;

    private int check(LatLng start, LatLng end) {
        result = 0;
        AddressInputModel model = new AddressInputModel(new AddressInputPresenter() {
            @Override
            public void onCheckDistanceResult(int code, List<AddressInput> inputs) {
                result = code;
            }
        });
        model.checkDistance(Arrays.asList(new AddressInput(1, "起点", "", start), new AddressInput(2, "终点", "", end)));
        return result;
    }

    @Test
    public void chosenAddressesMustBeApartAndLocatable() throws Exception {
        HostPageAction.install(RuntimeEnvironment.getApplication());
        // 0.0005 degrees of latitude is about 55 m; 0.05 degrees about 5.5 km.
        assertEquals(2, check(new LatLng(30.2500, 120.15), new LatLng(30.2505, 120.15)));
        assertEquals(1, check(new LatLng(30.25, 120.15), new LatLng(30.30, 120.15)));
        // Without coordinates the end falls back to the current location, and there is none yet.
        assertEquals(3, check(new LatLng(30.25, 120.15), null));
    }
}
