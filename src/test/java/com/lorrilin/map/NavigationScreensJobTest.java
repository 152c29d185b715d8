package com.lorrilin.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.ft.bean.amap.setting.NaviProjectionSettingActivity;
import com.cytefen.thinkride.ft.bean.amap.setting.NaviProjectionSettingAdapter;
import com.cytefen.thinkride.ft.bean.amap.setting.NaviSettingActivity;
import com.cytefen.thinkride.ft.SdkHost;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.greendao.AddressHistoryDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.ScreenNaviConfig;
import com.lorrilin.map.gaode.ui.amap.adapter.FrequentPlaceAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.CollectionActivity;
import com.lorrilin.map.gaode.ui.amap.collection.add.AddFrequentPlaceActivity;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputActivity;
import com.lorrilin.map.gaode.ui.amap.input.MapInputActivity;
import com.lorrilin.map.gaode.ui.amap.search.RouteSearchActivity;

import com.cytefen.thinkride.sdk.SQSdk;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.util.AMapUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ApConfigDialog;
import unnamed.LoginUtil;
import unnamed.NaviProjectionItem;

/**
 * T3, the map side: the screens the SDK's map navigation page leads to, each opened from the
 * control that opens it, against the backend stand-in, behind the refused SDK licence.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationScreensJobTest {

    private SdkHost sdk;
    private Application app;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkHost();
        app = sdk.app;
        // the licence server refused the SDK
        assertFalse(SQSdk.isInit());
    }

    @After
    public void stopBackend() {
        sdk.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static Intent next(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signed in with location on, the SDK call the app makes opens the route page. */
    private MyAmapRouteActivity openRoutePage() throws Exception {
        sdk.signIn("13900000031");
        assertTrue(LoginUtil.isLoggedIn());
        AMapUtil.privacyAgreed(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toPageMapNavigation(host);
        Intent route = next(host);
        assertEquals(MyAmapRouteActivity.class.getName(), route.getComponent().getClassName());
        return Robolectric.buildActivity(MyAmapRouteActivity.class, route).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int control, Class<T> type) throws Exception {
        click(from, control);
        Intent opened = next(from);
        assertNotNull(opened);
        assertEquals(type.getName(), opened.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        return page;
    }

    /** Lays a list out on a phone-sized area so that its rows can be tapped. */
    private static View row(Activity page, int list, int position) {
        RecyclerView recycler = page.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        return recycler.getChildAt(position);
    }

    @Test
    public void searchLeadsToAddressAndMapInputButNotForAnExpiredMotorbike() throws Exception {
        MyAmapRouteActivity route = openRoutePage();
        RouteSearchActivity search = open(route, R.id.ll_address_input, RouteSearchActivity.class);

        click(search, R.id.tv_motor);
        click(search, R.id.tv_des);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.motor_nav_open_tip), ShadowToast.getTextOfLatestToast());

        click(search, R.id.tv_car);
        AddressInputActivity input = open(search, R.id.tv_des, AddressInputActivity.class);
        row(input, R.id.recyclerview_input, 0).findViewById(R.id.iv_to_map_input).performClick();
        Intent map = next(input);
        assertEquals(MapInputActivity.class.getName(), map.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MapInputActivity.class, map).setup().get().isFinishing());
    }

    @Test
    public void aFrequentPlaceChosenFromHistoryIsKeptOnceAndListedInTheCollection() throws Exception {
        MyAmapRouteActivity route = openRoutePage();
        AddressHistoryDao histories = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
        histories.deleteAll();
        histories.insert(new AddressHistory(null, "杭州东站", "天城路1号", 30.29, 120.21, 1L, null));

        AddFrequentPlaceActivity add = open(route, R.id.ll_add_frequent_place, AddFrequentPlaceActivity.class);
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.rv_history)).getAdapter().getItemCount() > 1);
        row(add, R.id.rv_history, 0).performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        AddFrequentPlaceActivity again = open(route, R.id.ll_add_frequent_place, AddFrequentPlaceActivity.class);
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_history)).getAdapter().getItemCount() > 1);
        row(again, R.id.rv_history, 0).performClick();
        waitFor(() -> again.getString(R.string.address_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(again.getString(R.string.address_added), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        CollectionActivity collection = open(route, R.id.tv_collect_setting, CollectionActivity.class);
        RecyclerView places = collection.findViewById(R.id.recyclerview);
        waitFor(() -> places.getAdapter().getItemCount() > 1);
        List<FrequentPlace> kept = ((FrequentPlaceAdapter) places.getAdapter()).getData();
        assertEquals(1, kept.size());
        assertEquals("杭州东站", kept.get(0).getName());
    }

    @Test
    public void collectingOrSharingBeforeAnyRouteIsCalculatedLeavesThePageOpen() throws Exception {
        MyAmapRouteActivity route = openRoutePage();
        click(route, R.id.ll_collect);
        click(route, R.id.ll_share);
        assertFalse(route.isFinishing());
    }

    @Test
    public void navigationAndProjectionSettingsAreKept() throws Exception {
        MyAmapRouteActivity route = openRoutePage();
        NaviSettingActivity settings = open(route, R.id.ll_navi_setting, NaviSettingActivity.class);
        click(settings, R.id.ll_recommend);
        click(settings, R.id.ll_avoid_congestion);
        assertTrue(PreferencesManager.getAvoidCongestion());
        assertFalse(PreferencesManager.getRecommend() || PreferencesManager.getFastest());
        // Taking back the only preference chosen falls back to the recommended route.
        click(settings, R.id.ll_avoid_congestion);
        assertTrue(PreferencesManager.getRecommend());
        click(settings, R.id.ll_no_highway);
        click(settings, R.id.tv_mute);
        assertEquals(3, PreferencesManager.getBoardCastMode());
        NaviSettingActivity reopened = open(route, R.id.ll_navi_setting, NaviSettingActivity.class);
        assertTrue(reopened.findViewById(R.id.ll_no_highway).isSelected());
        assertFalse(reopened.findViewById(R.id.ll_avoid_congestion).isSelected());

        // No dashboard linked: the projection page opens for no device, on the landscape screen.
        NaviProjectionSettingActivity projection = open(route, R.id.iv_navi_projection, NaviProjectionSettingActivity.class);
        for (int i = 0; i < 4; i++) {
            click(projection, R.id.ib_scale_add);
        }
        assertEquals(3, ScreenNaviConfig.getNaviConfig(0).getMapLevel());
        assertFalse(projection.findViewById(R.id.ib_scale_add).isEnabled());
        row(projection, R.id.recycler_view, 2).performClick();
        int style = ((NaviProjectionItem) ((NaviProjectionSettingAdapter) ((RecyclerView) projection.findViewById(R.id.recycler_view))
                .getAdapter()).getData().get(2)).getType();
        assertEquals(style, ScreenNaviConfig.getNaviConfig(0).getMapStyle());
    }

    @Test
    public void aProjectionCodeWithAnUnreadableChannelShowsTheHotspotDialog() throws Exception {
        MyAmapRouteActivity route = openRoutePage();
        NaviProjectionSettingActivity projection = open(route, R.id.iv_navi_projection, NaviProjectionSettingActivity.class);
        PreferencesManager.savePanelApSupport(true);
        projection.onActivityResult(111, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://dash.example/?DASH&secret12&ch=x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferencesManager.isPanelApSupport());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ApConfigDialog);
    }
}
