package com.velritra.run.intelligence.model.mine_personal_info;

import static com.velritra.run.intelligence.AppBackend.dialog;
import static com.velritra.run.intelligence.AppBackend.pick;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.mine_personal_info.activity.AreaAddressActivity;
import com.velritra.run.intelligence.model.mine_personal_info.activity.MineEditPersonalInfoActivity;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * A7: the personal info page from Mine: nickname, signature, area and detail address, and an
 * avatar picked from a file; each change is saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoTest {

    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
        backend.putConfig("isShow", "0");
        backend.putRegion("", "44", "广东省");
        backend.putRegion("", "33", "浙江省");
        backend.putRegion("33", "3301", "杭州市");
        backend.putRegion("3301", "330106", "西湖区");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
        thinkRide.close();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the row, types into the editor it opens and submits; the page shows what was saved */
    private static void edit(MineEditPersonalInfoActivity page, int row, String typed) throws InterruptedException {
        page.findViewById(row).performClick();
        Dialog editor = dialog();
        ((EditText) editor.findViewById(R.id.et_name)).setText(typed);
        editor.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> !editor.isShowing() && typed.equals(text(page, row)));
    }

    @Test
    public void editedProfileIsSavedAndReadBack() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, "13100131000");
        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        idleUntil(() -> mineView(home) != null);
        mineView(home).findViewById(R.id.iv_header).performClick();
        MineEditPersonalInfoActivity page = next(home, MineEditPersonalInfoActivity.class);
        idleUntil(() -> "用户1000".equals(text(page, R.id.tv_nick_name_value)));
        assertEquals("用户1000", text(page, R.id.tv_nick_name_value));

        // a nickname of signs only is filtered out, and an empty one is refused
        page.findViewById(R.id.tv_nick_name_value).performClick();
        Dialog nickname = dialog();
        ((EditText) nickname.findViewById(R.id.et_name)).setText("!!");
        assertEquals("", ((EditText) nickname.findViewById(R.id.et_name)).getText().toString());
        nickname.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入昵称", AppBackend.toast());
        assertTrue(nickname.isShowing());
        nickname.findViewById(R.id.iv_cancel).performClick();

        edit(page, R.id.tv_nick_name_value, "骑手Amy");
        edit(page, R.id.tv_signature_value, "风雨无阻");
        edit(page, R.id.tv_address_detail_value, "文三路90号");

        page.findViewById(R.id.tv_address_value).performClick();
        AreaAddressActivity area = next(page, AreaAddressActivity.class);
        area.findViewById(R.id.tv_city).performClick();
        assertEquals("请先选择省", AppBackend.toast());
        area.findViewById(R.id.tv_province).performClick();
        pick(1);
        area.findViewById(R.id.tv_city).performClick();
        pick(0);
        area.findViewById(R.id.tv_area).performClick();
        pick(0);
        area.findViewById(R.id.tv_save).performClick();
        idleUntil(area::isFinishing);

        // the avatar: a picture picked from a file goes to the backend's object store
        page.findViewById(R.id.iv_header_upload).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(AppBackend.picture(Color.rgb(30, 120, 200))));
        idleUntil(() -> backend.lastRequest("app/avatarUpload") != null && backend.lastRequest("app/updateUserProfile") != null
                && backend.lastRequest("app/updateUserProfile").param("obsAvatarId") != null);

        Object read = AppBackend.await(new VelritraRepository().getUserDetailInfoUn());
        assertTrue(String.valueOf(read), read instanceof UserInfoBean);
        UserInfoBean profile = (UserInfoBean) read;
        assertEquals("骑手Amy", profile.getNickName());
        assertEquals("风雨无阻", profile.getSignature());
        assertEquals("文三路90号", profile.getAddress());
        assertEquals("浙江省", profile.getProvinceCN());
        assertEquals("杭州市", profile.getCityCN());
        assertEquals("西湖区", profile.getAreaCN());
        assertNotNull(profile.getAvatar_path());
        try (InputStream stored = new URL(profile.getAvatar_path()).openStream()) {
            Bitmap back = android.graphics.BitmapFactory.decodeStream(stored);
            // the app sends it compressed: the same picture, within the compression's error
            int pixel = back.getPixel(back.getWidth() / 2, back.getHeight() / 2);
            assertEquals(30, Color.red(pixel), 8);
            assertEquals(120, Color.green(pixel), 8);
            assertEquals(200, Color.blue(pixel), 8);
        }
    }

    private static android.view.View mineView(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isAdded() && !f.isHidden()) {
                return f.getView();
            }
        }
        return null;
    }
}
