package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.amap.api.location.AMapLocation;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.GoActivity;
import com.cytefen.thinkride.ft.home.go.GoSummaryActivity;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.racing.RacingRecord;
import com.cytefen.thinkride.ft.racing.RacingRecordActivity;
import com.cytefen.thinkride.ft.racing.RacingRecordRank;
import com.cytefen.thinkride.ft.racing.RacingShareActivity;
import com.cytefen.thinkride.ft.record.RideRecordActivity;
import com.cytefen.thinkride.ft.record.RidingRecordListActivity;
import com.cytefen.thinkride.ft.record.TrackPlayActivity;
import com.cytefen.thinkride.ft.record.merge.RideRecordMergeActivity;
import com.cytefen.thinkride.ft.record.merge.TimePickerActivity;
import com.cytefen.thinkride.sdk.SQSdk;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConnectHelper;
import unnamed.MobileControlCallback;
import unnamed.MobileMsgCenter;
import unnamed.RadarConfigHolder;
import unnamed.RideRecordManager;
import unnamed.RidingPage;
import unnamed.ThinkRideApp;

import com.cytefen.thinkride.ft.sport.details.SportDataDetailsActivity;
import com.cytefen.thinkride.ft.sport.landscape.LandScapeSportChartActivity;
import com.cytefen.thinkride.ft.sport.month.SportMonthRecordActivity;
import com.cytefen.thinkride.ft.sport.year.SportYearRecordActivity;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;

@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {

    private SdkHost host;

    @Before
    public void setUp() throws Exception {
        host = new SdkHost();
    }

    @After
    public void tearDown() {
        if (Riding.INSTANCE.inRiding()) {
            Riding.INSTANCE.stop();
        }
        host.close();
    }

    private static AMapLocation fix(double lat, double lon) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setErrorCode(0);
        return location;
    }

    /** T5: the go page refuses to start without a location fix, then starts once located and opens the live map. */
    @Test
    public void goPageStartsARideOnceLocated() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toGoPage(caller);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(GoSummaryActivity.class.getName(), started.getComponent().getClassName());
        GoSummaryActivity page = Robolectric.buildActivity(GoSummaryActivity.class, started).setup().get();

        page.findViewById(R.id.go_btn).performClick();
        SdkHost.idleUntil(() -> false, 5);
        assertFalse(Riding.INSTANCE.inRiding());
        assertEquals(View.VISIBLE, page.findViewById(R.id.go_btn).getVisibility());

        host.navigation.onLocationChanged(fix(31.2304, 121.4737));
        page.findViewById(R.id.go_btn).performClick();
        SdkHost.idleUntil(() -> false, 5);
        assertTrue(Riding.INSTANCE.inRiding());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pause_btn).getVisibility());

        page.findViewById(R.id.to_go_btn).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(GoActivity.class.getName(), map.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(GoActivity.class, map).setup().get().findViewById(R.id.go_map_fragment));
    }

    /** The dashboard's total mileage is the ride's distance to 0.1 km, also where the phone writes a decimal comma. */
    @Test
    public void rideMileageToATenthOfAKilometreUnderADecimalCommaLocale() throws Exception {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Riding.INSTANCE.start();
            Riding.INSTANCE.setDistance(12345f);
            assertEquals(12.3, Riding.INSTANCE.getSingleDigitMile(), 1e-9);
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** T10: a finished ride shows in the record list, opens its record and plays its track. */
    @Test
    public void rideRecordPageListsAFinishedRideAndPlaysItsTrack() throws Exception {
        host.signIn("13800000010");
        finishedRide("31.2304,121.4737", "31.2404,121.4837", 1500);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toRideRecordPage(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(RidingRecordListActivity.class.getName(), started.getComponent().getClassName());
        RidingRecordListActivity list = Robolectric.buildActivity(RidingRecordListActivity.class, started).setup().get();
        RecyclerView rows = list.findViewById(R.id.riding_records_recyclerView);
        SdkHost.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent recordIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(RideRecordActivity.class.getName(), recordIntent.getComponent().getClassName());
        RideRecordActivity record = Robolectric.buildActivity(RideRecordActivity.class, recordIntent).setup().get();

        record.findViewById(R.id.iv_track_playback).performClick();
        Intent play = shadowOf(record).getNextStartedActivity();
        assertEquals(TrackPlayActivity.class.getName(), play.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(TrackPlayActivity.class, play).setup().get().getWindow());
    }

    /** A ride shorter than 100 m is dropped when it ends; a longer one is kept as finished. */
    @Test
    public void onlyRidesOfAtLeast100MetresAreKept() throws Exception {
        host.signIn("13800000011");
        RideRecordManager records = RideRecordManager.getInstance();
        records.startNewRecord(null, "31.2304,121.4737");
        long shortRide = Riding.INSTANCE.getRecordId();
        records.updateDistance(shortRide, 99.9);
        records.updateDuration(shortRide, 60_000L, System.currentTimeMillis());
        records.finishRecord("31.2305,121.4738");
        assertNull(ThinkRideApp.getDaoSession().getRideRecordEntityDao().load(shortRide));

        records.startNewRecord(null, "31.2304,121.4737");
        long kept = Riding.INSTANCE.getRecordId();
        records.updateDistance(kept, 100);
        records.updateDuration(kept, 60_000L, System.currentTimeMillis());
        records.finishRecord("31.2314,121.4747");
        assertEquals(3, (int) unnamed.ThinkRideApp.getDaoSession().getRideRecordEntityDao().load(kept).getStatus());
    }

    private RidingPage ridePage;

    @Subscribe
    public void onRidePage(RadarConfigHolder page) {
        ridePage = page.config;
    }

    /** A ride page the device sends on its Wi-Fi data port is read into a record with the values sent. */
    @Test
    public void aDevicesRidePageKeepsTheValuesItSent() throws Exception {
        MobileControlCallback wifi = new MobileControlCallback(null);
        wifi.setListener(new MobileMsgCenter(wifi, null));
        String page = "{\"msg_id\":27,\"func\":\"RIDE\",\"act\":\"RIDELIST\",\"currentPage\":1,\"pageSize\":1,"
                + "\"trail\":\"r1\",\"start_time\":\"1700000000000\",\"end_time\":\"1700000600000\","
                + "\"startlat\":\"31.2304\",\"startlong\":\"121.4737\",\"endlat\":\"31.2404\",\"endlong\":\"121.4837\","
                + "\"mileage\":\"2500\",\"avgspeed\":\"15\",\"maxspeed\":\"32.5\",\"maxaltitude\":\"20\","
                + "\"minaltitude\":\"5\",\"totalClimbong\":\"15\",\"filesize\":\"1024\"}\0";
        EventBus.getDefault().register(this);
        try {
            wifi.sendBlock(17818, 2, 0, page.getBytes(StandardCharsets.UTF_8));
            SdkHost.idleUntil(() -> ridePage != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        RideRecordEntity ride = ridePage.records.get(0);
        assertEquals(1700000600000L, (long) ride.getEndTime());
        assertEquals(600_000L, (long) ride.getTotalDuration());
        assertEquals(2500, ride.getDistance(), 0);
        assertEquals(32.5, ride.getMaxSpeed(), 0);
        assertEquals(15, ride.getTotalClimbing(), 0);
        assertEquals(0, ride.getTotalDrop(), 0);
    }

    private static void clickRow(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * T10 statistics: a device's year chart, its newest ride from last month, leads to its month list, a ride's
     * details and the landscape chart.
     */
    @Test
    public void statisticsGoFromYearToMonthToRideDetails() throws Exception {
        host.signIn("13800000012");
        SqDevice device = new SqDevice("AA:BB:CC:DD:EE:10");
        device.setTuc("TUC10");
        device.setName("E-bike");
        ThinkRideApp.getDaoSession().getSqDeviceDao().insert(device);
        ConnectHelper.getInstance().reloadDevices();
        RideRecordManager records = RideRecordManager.getInstance();
        records.startNewRecord("TUC10", "31.2304,121.4737");
        long id = Riding.INSTANCE.getRecordId();
        records.updateDistance(id, 2500);
        records.updateDuration(id, 600_000L, System.currentTimeMillis());
        records.finishRecord("31.2404,121.4837");
        RideRecordEntity ride = ThinkRideApp.getDaoSession().getRideRecordEntityDao().load(id);
        ride.setBlueDeviceId(device.getMac());
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        ride.setStartTime(lastMonth.getTimeInMillis());
        ride.setEndTime(lastMonth.getTimeInMillis() + 600_000L);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(ride);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SportYearRecordActivity.start(caller, device.getId());
        SportYearRecordActivity year = Robolectric.buildActivity(SportYearRecordActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView months = year.findViewById(R.id.activity_sport_year_recycler);
        assertEquals(1, months.getAdapter().getItemCount());
        clickRow(months, 0);

        Intent monthIntent = shadowOf(year).getNextStartedActivity();
        assertEquals(SportMonthRecordActivity.class.getName(), monthIntent.getComponent().getClassName());
        SportMonthRecordActivity month = Robolectric.buildActivity(SportMonthRecordActivity.class, monthIntent).setup().get();
        RecyclerView rides = month.findViewById(R.id.activity_sport_month_recycler);
        SdkHost.idleUntil(() -> rides.getAdapter() != null && rides.getAdapter().getItemCount() > 0);
        assertEquals(1, rides.getAdapter().getItemCount());
        clickRow(rides, 0);

        Intent detailIntent = shadowOf(month).getNextStartedActivity();
        assertEquals(SportDataDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        SportDataDetailsActivity details = Robolectric.buildActivity(SportDataDetailsActivity.class, detailIntent).setup().get();
        SdkHost.idleUntil(() -> false, 20);
        details.findViewById(R.id.activity_sport_data_speed_chart).performClick();
        Intent chart = shadowOf(details).getNextStartedActivity();
        assertEquals(LandScapeSportChartActivity.class.getName(), chart.getComponent().getClassName());
        ActivityController<LandScapeSportChartActivity> landscape = Robolectric.buildActivity(LandScapeSportChartActivity.class, chart).setup();
        assertNotNull(landscape.get().getWindow());
        // Turning the phone rebuilds the chart, which must still have its ride.
        assertNotNull(landscape.recreate().get().rideRecord);
    }

    private static long finishedRide(String start, String end, double metres) {
        RideRecordManager records = RideRecordManager.getInstance();
        records.startNewRecord(null, start);
        long id = Riding.INSTANCE.getRecordId();
        records.updateDistance(id, metres);
        records.updateDuration(id, 300_000L, System.currentTimeMillis());
        records.finishRecord(end);
        return id;
    }

    /** Ride merge: one selected ride is refused; two are merged into one record that sums their distance. */
    @Test
    public void mergeNeedsTwoRidesAndSumsThem() throws Exception {
        host.signIn("13800000013");
        // No device is chosen: the rides are the phone's own, merged on the phone.
        ConnectHelper.getInstance().setDefaultDevice(null);
        finishedRide("31.2304,121.4737", "31.2404,121.4837", 1200);
        finishedRide("31.2404,121.4837", "31.2504,121.4937", 800);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toRideRecordPage(caller);
        RidingRecordListActivity list = Robolectric.buildActivity(RidingRecordListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.tv_title_right).performClick();
        list.morePopup.getContentView().findViewById(R.id.tv_merge).performClick();
        Intent mergeIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RideRecordMergeActivity.class.getName(), mergeIntent.getComponent().getClassName());
        RideRecordMergeActivity merge = Robolectric.buildActivity(RideRecordMergeActivity.class, mergeIntent).setup().get();
        RecyclerView rows = merge.findViewById(R.id.riding_records_recyclerView);
        SdkHost.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3840);

        merge.findViewById(R.id.ll_record_filter).performClick();
        merge.filterPopup.getContentView().findViewById(R.id.tv_starttime).performClick();
        Intent picker = shadowOf(merge).getNextStartedActivityForResult().intent;
        assertEquals(TimePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(TimePickerActivity.class, picker).setup().get().getWindow());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_item_ride_record).performClick();
        merge.findViewById(R.id.bt_merge_record).performClick();
        assertFalse(merge.isFinishing());

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_item_ride_record).performClick();
        merge.findViewById(R.id.bt_merge_record).performClick();
        SdkHost.idleUntil(merge::isFinishing, 400);
        assertEquals(15, shadowOf(merge).getResultCode());
        RideRecordEntity merged = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder()
                .where(com.lorrilin.data.greendao.RideRecordEntityDao.Properties.IsMerge.eq(1),
                        com.lorrilin.data.greendao.RideRecordEntityDao.Properties.UserId.eq("13800000013")).unique();
        assertEquals(2000, merged.getDistance(), 0.001);
    }

    /** Deleting every ride in edit mode shows the no-result view and closes the delete bar. */
    @Test
    public void deletingEveryRideShowsTheEmptyView() throws Exception {
        host.signIn("13800000016");
        finishedRide("31.2304,121.4737", "31.2404,121.4837", 1500);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toRideRecordPage(caller);
        RidingRecordListActivity list = Robolectric.buildActivity(RidingRecordListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.riding_records_recyclerView);
        SdkHost.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        list.findViewById(R.id.tv_title_right).performClick();
        list.morePopup.getContentView().findViewById(R.id.tv_delete).performClick();
        ((CompoundButton) list.findViewById(R.id.cb_select_all)).setChecked(true);
        list.findViewById(R.id.tv_record_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_result_tv).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rl_delete).getVisibility());
    }

    /** Racing: runs the device reported are uploaded and listed by speed mode. */
    @Test
    public void racingRunsAreUploadedAndListedBySpeedMode() throws Exception {
        host.signIn("13800000014");
        java.util.List<RacingRecord> runs = new com.google.gson.Gson().fromJson(
                "[{\"type\":1,\"start_time\":1000,\"end_time\":5200,\"max_speed\":50},"
                        + "{\"type\":1,\"start_time\":9000,\"end_time\":13000,\"max_speed\":50},"
                        + "{\"type\":2,\"start_time\":20000,\"end_time\":27500,\"max_speed\":100}]",
                new com.google.gson.reflect.TypeToken<java.util.List<RacingRecord>>() { }.getType());
        HomeHelper.syncSavedRecord(HomeHelper.saveRecordToPrefs("TUC20", runs));
        SdkHost.idleUntil(() -> host.post("api/competition/list", "token", host.token, "code", "TUC20", "type", "1")
                .getAsJsonObject("data").getAsJsonArray("list").size() == 2);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RacingRecordActivity.start(caller, "TUC20", "E-bike", null);
        RacingRecordActivity racing = Robolectric.buildActivity(RacingRecordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rows = racing.findViewById(R.id.recycler_view);
        SdkHost.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        ((android.widget.RadioButton) racing.findViewById(R.id.rb_speed_high)).setChecked(true);
        SdkHost.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());

        RacingShareActivity.open(racing, "E-bike", new RacingRecordRank(runs.get(0), runs.get(2)));
        assertNotNull(Robolectric.buildActivity(RacingShareActivity.class, shadowOf(racing).getNextStartedActivity()).setup().get().getWindow());
    }
}
