package com.lorrilin.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.ServiceSettings;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.navigation.ISQNavigation;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.navigation.AMapNavigationService;
import com.lorrilin.map.gaode.ui.amap.collection.CollectionActivity;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputActivity;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.ui.searchVechive.VechiveLocationActivity;
import com.lorrilin.map.gaode.ui.security.SecurityWarningMapActivity;
import com.lorrilin.map.gaode.ui.tbox.FenceSetMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MapEntriesTest {

    @Test
    public void sdkEntriesFindTheAmapNavigationAndOpenItsScreens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HostPageAction.install(host.getApplication());
        ISQNavigation navigation = SQNavigationManage.getNavigation();
        assertTrue(navigation instanceof AMapNavigation);

        navigation.toCollect(host);
        assertEquals(CollectionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        ArrayList<AddressInput> inputs = new ArrayList<>();
        inputs.add(new AddressInput(2, "西湖", "杭州市西湖区", new LatLng(30.25, 120.15)));
        navigation.toAddressInput(host, 2, inputs);
        Intent input = shadowOf(host).getNextStartedActivity();
        assertEquals(AddressInputActivity.class.getName(), input.getComponent().getClassName());
        ArrayList<AddressInput> sent = input.getParcelableArrayListExtra("data");
        assertEquals(120.15, sent.get(0).getNaviLatLng().getLongitude(), 1e-9);

        navigation.toMapRoute(host, new AddressInput(1), inputs.get(0), 1, 1, 0L, false);
        assertEquals(MyAmapRouteActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void telematicsEntriesOpenTheFenceAndCarLocationMaps() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HostPageAction.install(host.getApplication());
        ISQNavigation navigation = SQNavigationManage.getNavigation();

        navigation.toFenceSetPage(host, "VIN-1", 1, 1, 30.25, 120.15, 3);
        Intent fence = shadowOf(host).getNextStartedActivity();
        assertEquals(FenceSetMapActivity.class.getName(), fence.getComponent().getClassName());
        assertEquals(30.25, fence.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(3, fence.getIntExtra("ring", 0));

        navigation.toVechiveLocationPage(host, "VIN-1", new SecurityLocation(), new double[]{30.25, 120.15});
        assertEquals(VechiveLocationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        assertEquals(SecurityWarningMapActivity.class.getName(),
                navigation.makeSecurityWarningMapIntent(host).getComponent().getClassName());
    }

    @Test
    public void aLocationFixBeforeTheSearchPrivacyConsentIsStillTaken() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HostPageAction.install(host.getApplication());
        // The user has not agreed to the search SDK's privacy terms, so no weather search can be made.
        ServiceSettings.updatePrivacyAgree(host, false);
        AMapNavigationService service = Robolectric.buildService(AMapNavigationService.class).get();
        AMapLocation first = new AMapLocation("gps");
        first.setAdCode("330106");
        AMapLocation second = new AMapLocation("gps");

        service.onLocationChanged(first);
        // The second fix looks up the weather at the first.
        service.onLocationChanged(second);

        assertSame(second, service.lastAmaplocation);
    }

    @Test
    public void aRouteCalculatedBeforeAnyNavigationFixKeepsTheServiceRunning() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HostPageAction.install(host.getApplication());
        AMapNavigationService service = Robolectric.buildService(AMapNavigationService.class).create().get();

        // As the route page plans a ride, before the engine has reported any navigation fix.
        AMapNavi.getInstance(host.getApplication()).calculateRideRoute(new NaviLatLng(30.25, 120.15), new NaviLatLng(30.26, 120.16));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, service.getNaviPath().getCoordList().size());
    }
}
