package com.velritra.run.intelligence.model.tailgservice.salesoutlets;

import static com.velritra.run.intelligence.UserSteps.binding;
import static com.velritra.run.intelligence.UserSteps.dialog;
import static com.velritra.run.intelligence.UserSteps.idle;
import static com.velritra.run.intelligence.UserSteps.locate;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.row;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.toast;
import static com.velritra.run.intelligence.UserSteps.views;
import static com.velritra.run.intelligence.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivitySalesOutletsBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.CityListActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.FeedBackCommitActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.LocationErrorActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.SalesOutletsActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.StoreNotFoundActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I1: from the Service tab, the stores of the located city nearest first, a search, another city,
 * and a store reported: a moved one is refused without its new address, a closed one is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLocatorJobTest {

    private static final String PHONE = "13800138001";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putStoreCity("310100", "上海市", "shanghai");
        backend.putStoreCity("320100", "南京市", "nanjing");
        backend.putStore("310100", "S001", "徐汇旗舰店", "上海市徐汇区漕溪北路1号", "021-5555001", 31.1900, 121.4370);
        backend.putStore("310100", "S002", "静安服务店", "上海市静安区南京西路8号", "021-5555002", 31.2290, 121.4540);
        backend.putStore("320100", "S101", "新街口店", "南京市秦淮区中山路2号", "025-5555101", 32.0410, 118.7840);
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> feedback) {
        return (List<Map<String, Object>>) feedback.get("details");
    }

    @Test
    public void storesOfTheLocatedCityThenASearchAnotherCityAndAReport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        Robolectric.buildService(MyLocationService.class).create();
        tap(tab(home, R.id.rb_service, ServiceFragment.class).getView().findViewById(R.id.cl_sale));
        SalesOutletsActivity outlets = opened(SalesOutletsActivity.class);
        locate(31.2304, 121.4737, "上海市");
        ActivitySalesOutletsBinding page = binding(outlets);
        assertEquals(List.of("静安服务店", "徐汇旗舰店"), names(page.rvStores));
        assertEquals("1.49km", ((TextView) row(page.rvStores, 0).findViewById(R.id.tv_distance)).getText().toString());

        page.etName.setText("徐汇");
        idle(50);
        assertEquals(List.of("徐汇旗舰店"), names(page.rvStores));
        page.etName.setText("浦东");
        idle(50);
        assertEquals(List.of(), names(page.rvStores));
        assertEquals(View.VISIBLE, page.tvNoRecord.getVisibility());
        page.etName.setText("");

        tap(page.tvCitySelect);
        CityListActivity cities = opened(CityListActivity.class);
        tap(withText(cities, "南京市"));
        assertTrue(cities.isFinishing());
        idle(50);
        assertEquals("南京市", page.tvCitySelect.getText().toString());
        assertEquals(List.of("新街口店"), names(page.rvStores));

        tap(row(page.rvStores, 0).findViewById(R.id.item_sale_feedback_icon));
        tap(dialog().findViewById(R.id.cl_address));
        tap(opened(FeedBackCommitActivity.class).findViewById(R.id.feed_back_commit_more_btn));
        LocationErrorActivity moved = opened(LocationErrorActivity.class);
        views(moved, EditText.class).get(0).setText("搬到隔壁路口了");
        tap(moved.findViewById(R.id.tv_location_error_commit));
        assertEquals(moved.getString(R.string.toast_feed_back_newaddr_empty_hint), toast());
        assertEquals(1, details(backend.feedbacks(PHONE).get(0)).size());

        tap(row(page.rvStores, 0).findViewById(R.id.item_sale_feedback_icon));
        tap(dialog().findViewById(R.id.cl_store));
        tap(opened(FeedBackCommitActivity.class).findViewById(R.id.feed_back_commit_more_btn));
        StoreNotFoundActivity closed = opened(StoreNotFoundActivity.class);
        views(closed, EditText.class).get(0).setText("这家店已经关门三个月了");
        tap(closed.findViewById(R.id.tv_store_not_found_commit));
        assertTrue(closed.isFinishing());
        Map<String, Object> report = backend.feedbacks(PHONE).get(1);
        assertEquals("s2", report.get("feedbackType"));
        assertEquals("新街口店", report.get("storeName"));
        assertEquals("这家店已经关门三个月了", details(report).get(1).get("replyContent"));
    }

    /** A store reported closed with a picked photo and no text: the photo is uploaded and the report sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoreReportedClosedWithAPhotoAlone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        Robolectric.buildService(MyLocationService.class).create();
        tap(tab(home, R.id.rb_service, ServiceFragment.class).getView().findViewById(R.id.cl_sale));
        SalesOutletsActivity outlets = opened(SalesOutletsActivity.class);
        locate(31.2304, 121.4737, "上海市");
        ActivitySalesOutletsBinding page = binding(outlets);
        tap(row(page.rvStores, 0).findViewById(R.id.item_sale_feedback_icon));
        tap(dialog().findViewById(R.id.cl_store));
        tap(opened(FeedBackCommitActivity.class).findViewById(R.id.feed_back_commit_more_btn));
        StoreNotFoundActivity closed = opened(StoreNotFoundActivity.class);
        tap(closed.findViewById(R.id.btn_add_photo));
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri(null, AppBackend.picture(Color.GRAY)));
        shadowOf(closed).receiveResult(shadowOf(closed).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        tap(closed.findViewById(R.id.tv_store_not_found_commit));
        List<Map<String, Object>> sent = backend.feedbacks(PHONE);
        Map<String, Object> report = sent.get(sent.size() - 1);
        AppBackend.idleUntil(() -> details(report).size() > 1);
        assertEquals("静安服务店", report.get("storeName"));
        assertEquals(2, details(report).size());
        assertTrue(closed.isFinishing());
        assertNotNull(backend.lastRequest("app/avatarUpload"));
        assertTrue(String.valueOf(details(report).get(1).get("fileId")).matches("[0-9a-f]{16}"));
    }
}
