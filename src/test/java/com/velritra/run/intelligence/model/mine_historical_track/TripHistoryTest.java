package com.velritra.run.intelligence.model.mine_historical_track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_historical_track.activity.MineHistoricalTrackActivity;
import com.velritra.run.intelligence.model.mine_historical_track.activity.TrackDetailActivity;
import com.velritra.run.intelligence.model.mine_historical_track.activity.TrackPlayActivity;
import com.velritra.run.intelligence.model.mine_historical_track.trackUtil.ScreenRecordService;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackDetailViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The Control tab's trip history lists this month's trips by day; a trip opens with its route
 * and plays back (saving the playback asks the system to record the screen), and a deleted trip
 * closes its page and is gone from the list; a month without trips shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryTest {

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
    public void listsOpensPlaysAndDeletesTrips() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 882 m in two minutes, then 1.47 km in one
        String first = backend.recordTrip(BoundCar.FRAME, today + " 08:00:00", 60,
                new double[]{30.2741, 120.1551, 20}, new double[]{30.2771, 120.1581, 25}, new double[]{30.2801, 120.1611, 30});
        backend.recordTrip(BoundCar.FRAME, today + " 09:00:00", 60,
                new double[]{30.2741, 120.1551, 20}, new double[]{30.2841, 120.1651, 25});
        backend.setCarStatus(BoundCar.car(3, 1));
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        BoundCar.control(R.id.cl_histroy_evbike_bg).performClick();
        MineHistoricalTrackActivity history = BoundCar.next(home, MineHistoricalTrackActivity.class);
        MineHistoricalTrackViewModel list = new ViewModelProvider(history).get(MineHistoricalTrackViewModel.class);
        AppBackend.idleUntil(() -> list.mineHistoricalTrackBeanList.get() != null);
        assertEquals(2, list.mineHistoricalTrackBeanList.get().get(0).getDeviceTravelDtoList().size());
        RecyclerView days = history.findViewById(R.id.rv_history);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 2400);
        assertEquals("2.35km", ((TextView) days.getChildAt(0).findViewById(R.id.tv_mileage)).getText().toString());

        // the latest trip first
        days.getChildAt(0).findViewById(R.id.cl_con).performClick();
        TrackDetailActivity detail = BoundCar.next(history, TrackDetailActivity.class);
        TrackDetailViewModel trip = new ViewModelProvider(detail).get(TrackDetailViewModel.class);
        AppBackend.idleUntil(() -> trip.deviceTravelDetailListBean.get() != null);
        assertEquals(2, trip.deviceTravelDetailListBean.get().size());
        assertEquals("1.47km", ((TextView) detail.findViewById(R.id.tv_frequency)).getText().toString());
        detail.findViewById(R.id.iv_track_play).performClick();
        TrackPlayActivity play = BoundCar.next(detail, TrackPlayActivity.class);
        // saving the playback records the screen: with the microphone allowed, the recording
        // service binds and the system's screen-capture consent is asked for
        shadowOf(play.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ScreenRecordService recorder = Robolectric.buildService(ScreenRecordService.class).create().get();
        shadowOf(play.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(play, ScreenRecordService.class), recorder.onBind(null));
        shadowOf(Looper.getMainLooper()).idle();
        play.findViewById(R.id.tv_track_save).performClick();
        ComponentName consent = ((MediaProjectionManager) play.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent().getComponent();
        List<ComponentName> asked = new ArrayList<>();
        AppBackend.idleUntil(() -> {
            for (ShadowActivity.IntentForResult started; (started = shadowOf(play).getNextStartedActivityForResult()) != null; ) {
                asked.add(started.intent.getComponent());
            }
            return asked.contains(consent);
        });
        assertTrue(asked.contains(consent));

        Thread.sleep(1100);
        detail.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        String second = trip.deviceData.get().getDeviceTravelId();
        AppBackend.idleUntil(() -> !backend.hasTrip(second));
        assertTrue(backend.hasTrip(first));
        AppBackend.idleUntil(() -> list.mineHistoricalTrackBeanList.get().get(0).getDeviceTravelDtoList().size() == 1);
        assertTrue(detail.isFinishing());

        // last month, when the car made no trip
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        Thread.sleep(1100);
        history.findViewById(R.id.tv_mounth).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dp_birthday)).updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);
        picker.findViewById(R.id.tv_submit).performClick();
        AppBackend.idleUntil(() -> list.mineHistoricalTrackBeanList.get().isEmpty());
        assertTrue(list.listViewGone.get());
        assertFalse(picker.isShowing());
    }
}
