package com.velritra.run.intelligence.model.user_info;

import static com.velritra.run.intelligence.AppBackend.dialog;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemInfoMoreFollowUseBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.user_info.activity.PerfectInfoActivity;
import com.velritra.run.intelligence.model.user_info.activity.UserPerfectInfoActivity;
import com.velritra.run.intelligence.model.user_info.activity.UserPerfectInfoMoreActivity;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * A6: completing the profile after a first sign-in. Neither profile chain opens from a signed-in
 * start (the older one only for a third-party account that arrives without a sign-in token), so
 * each opens by its intent once the new user is home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileCompletionTest {

    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
        backend.putConfig("isShow", "0");
        backend.putDictItem("gender", "男", "1");
        backend.putDictItem("gender", "女", "0");
        backend.putDictItem("useFor", "通勤", "1");
        backend.putDictItem("useFor", "休闲", "2");
        backend.putDictItem("focusPoint", "续航", "1");
        backend.putDictItem("focusPoint", "安全", "2");
        backend.putDictItem("channel", "朋友推荐", "7");
        backend.putRegion("", "33", "浙江省");
        backend.putRegion("33", "3301", "杭州市");
        backend.putRegion("3301", "330106", "西湖区");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
        thinkRide.close();
    }

    /** The row at position of a list, once laid out */
    private static View row(Activity page, int list, int position) throws InterruptedException {
        RecyclerView rows = page.findViewById(list);
        idleUntil(() -> rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    @Test
    public void perfectInfoPagesSaveTheProfile() throws Exception {
        AppBackend.signIn(backend, "13200132000");
        PerfectInfoActivity first = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();

        first.findViewById(R.id.iv_edit_name).performClick();
        Dialog name = dialog();
        name.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入昵称", AppBackend.toast());
        ((EditText) name.findViewById(R.id.et_name)).setText("小林");
        name.findViewById(R.id.tv_submit).performClick();
        assertFalse(name.isShowing());
        first.findViewById(R.id.rb_m).performClick();

        first.findViewById(R.id.tv_city).performClick();
        assertEquals("请先选择省", AppBackend.toast());
        first.findViewById(R.id.tv_province).performClick();
        pick(0);
        first.findViewById(R.id.tv_city).performClick();
        pick(0);
        first.findViewById(R.id.tv_area).performClick();
        pick(0);
        idleUntil(() -> "西湖区".contentEquals(((TextView) first.findViewById(R.id.tv_area)).getText()));
        assertEquals("西湖区", ((TextView) first.findViewById(R.id.tv_area)).getText().toString());

        first.findViewById(R.id.iv_header_add).performClick();
        Intent picker = shadowOf(first).getNextStartedActivity();
        shadowOf(first).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(AppBackend.picture(Color.rgb(200, 60, 40))));
        idleUntil(() -> backend.lastRequest("app/avatarUpload") != null);

        first.findViewById(R.id.tv_next).performClick();
        Activity second = next(first, PerfectInfoNextActivity.class);
        ((ItemInfoMoreFollowUseBinding) DataBindingUtil.getBinding(row(second, R.id.rv_use, 0))).clFollow.performClick();
        ((CheckBox) row(second, R.id.rv_follow, 0).findViewById(R.id.cb_follow)).setChecked(true);
        ((CheckBox) row(second, R.id.rv_follow, 1).findViewById(R.id.cb_follow)).setChecked(true);
        second.findViewById(R.id.tv_confirm).performClick();
        Activity last = next(second, PerfectInfoEndActivity.class);
        // the channel the user heard of the app from is asked for (the same control a second on)
        Thread.sleep(1000);
        last.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择了解星辰的渠道", AppBackend.toast());
        assertNull(backend.lastRequest("app/infoPerfect"));
        row(last, R.id.rv_follow, 0).performClick();
        Thread.sleep(1000);
        last.findViewById(R.id.tv_confirm).performClick();
        next(last, HomeActivity.class);

        VelritraBackendStandIn.Request saved = backend.lastRequest("app/infoPerfect");
        assertEquals("1", saved.param("useFor"));
        assertEquals("1,2", saved.param("focusPoint"));
        assertEquals("7", saved.param("channel"));
        UserInfoBean profile = (UserInfoBean) AppBackend.await(new VelritraRepository().getUserDetailInfoUn());
        assertEquals("小林", profile.getNickName());
        assertEquals("男", profile.getGenderCN());
        assertEquals("浙江省", profile.getProvinceCN());
        assertEquals("西湖区", profile.getAreaCN());
        assertNotNull(profile.getAvatar_path());
    }

    @Test
    public void userPerfectInfoPageCarriesTheProfileToItsSecondPage() throws Exception {
        AppBackend.signIn(backend, "13200132001");
        UserPerfectInfoActivity first = Robolectric.buildActivity(UserPerfectInfoActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_name)).setText("阿宁");
        first.findViewById(R.id.tv_city).performClick();
        assertEquals("请先选择省份", AppBackend.toast());
        first.findViewById(R.id.tv_province).performClick();
        idleUntil(() -> submitOf(first) != null);
        submitOf(first).performClick();
        idleUntil(() -> "浙江省".contentEquals(((TextView) first.findViewById(R.id.tv_province)).getText()));
        assertEquals("浙江省", ((TextView) first.findViewById(R.id.tv_province)).getText().toString());
        first.findViewById(R.id.tv_next).performClick();
        Intent more = AppBackend.started(first, UserPerfectInfoMoreActivity.class);
        IntentMsg carried = more.getParcelableExtra("IntentMsg");
        assertEquals("阿宁", carried.userPerfectName);
        assertEquals(Integer.valueOf(33), carried.userPerfectProvinceId);
    }

    /** The submit control of the option picker shown over the page */
    private static View submitOf(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        if (!(picker instanceof android.widget.LinearLayout)) {
            return null;
        }
        ViewGroup title = (ViewGroup) ((ViewGroup) picker).getChildAt(0);
        return title.getChildAt(title.getChildCount() - 1);
    }
}
