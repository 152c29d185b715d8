package com.velritra.run.intelligence.model.mine_family_sharing;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyListRevisionActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyShareAddActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyShareTipActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.ShareDetailActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.fragment.ShareDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B8: the owner shares the car in use from the Control tab with two riders for a while, stops one
 * share; the rider it is shared with sees it on their home screen and in their garage.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyShareTest {
    private static final String OWNER = "13811110000";
    private static final String RIDER = "13922220000";
    private static final String OTHER = "13733330000";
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

    private static void share(Activity list, String phone, int duration) throws Exception {
        tap(list.findViewById(R.id.tv_add));
        Activity add = next(list, FamilyShareAddActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((RadioButton) add.findViewById(duration)).setChecked(true);
        tap(add.findViewById(R.id.tv_commit));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit) != null);
        assertEquals(phone + "可使用 骑行助手 控车", ((TextView) dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit).findViewById(R.id.tv_content)).getText().toString());
        tap(dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit).findViewById(R.id.tv_submit));
        assertTrue(add.isFinishing());
    }

    private static Map<String, Object> shareTo(List<Map<String, Object>> cars, String carId) {
        for (Map<String, Object> car : cars) {
            if (car.get("carId").equals(carId)) {
                return car;
            }
        }
        return null;
    }

    @Test
    public void ownerSharesTheCarAndTheRiderSeesIt() throws Exception {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", "VB2024000021");
        car.put("carName", "S2 智能款");
        car.put("carNickName", "小红");
        car.put("isTelligence", "1");
        car.put("modelType", 1);
        car.put("userId", backend.uid(OWNER));
        String carId = backend.putVehicle(car);
        backend.uid(RIDER);
        backend.uid(OTHER);

        AppBackend.signedIn(backend, OWNER);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> "小红".contentEquals(((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText()));
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_settings_evbike_share));
        Activity list = next(home, FamilyListRevisionActivity.class);
        tap(list.findViewById(R.id.tv_tip_dangerous));
        next(list, FamilyShareTipActivity.class);

        // sharing with oneself is refused
        tap(list.findViewById(R.id.tv_add));
        Activity add = next(list, FamilyShareAddActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText(OWNER);
        tap(add.findViewById(R.id.tv_commit));
        idleUntil(() -> "不能分享给自己".equals(AppBackend.toast()));
        assertEquals("不能分享给自己", AppBackend.toast());

        share(list, RIDER, R.id.rb_2);
        share(list, OTHER, R.id.rb_4);
        RecyclerView rows = list.findViewById(R.id.rv_family);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals(RIDER + " " + RIDER, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        // the share in force shows the in-effect icon
        assertEquals(R.mipmap.ic_take_efficacy_tip, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_type)).getBackground()).getCreatedFromResId());

        // stop the second share
        tap(rows.getChildAt(1).findViewById(R.id.cl_content));
        tap(dialogWith(R.id.tv_lose).findViewById(R.id.tv_lose));
        idleUntil(() -> shareTo(backend.garage(OTHER), carId) == null);
        assertEquals(1, backend.garage(RIDER).size());
        assertEquals(true, backend.garage(RIDER).get(0).get("shareCarFlag"));
        assertEquals(0, backend.garage(OTHER).size());

        // the rider signs in: the home screen tells of the shared car, the garage holds it
        AppBackend.close(home);
        AppBackend.signedIn(backend, RIDER);
        HomeActivity riderHome = AppBackend.startHome();
        idleUntil(() -> dialogWith(R.id.tv_ok) != null);
        assertEquals(riderHome.getString(R.string.dialog_tips_share, "小红"),
                ((TextView) dialogWith(R.id.tv_ok).findViewById(R.id.tv_msg)).getText().toString());
        ((RadioButton) riderHome.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> "小红".contentEquals(((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText()));
        assertEquals("小红", ((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText().toString());
    }

    @Test
    public void aRemovedDetailPageLeavesTheBackTapToItsScreen() throws Exception {
        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareDetailActivity.class).putExtra("IntentMsg", new IntentMsg())).setup().get();
        // the page shares the screen's view models; it is added, then removed
        ShareDetailFragment page = ShareDetailFragment.getInstance();
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        detail.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        tap(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
    }
}
