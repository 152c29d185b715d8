package com.lorrilin.tbox.centercontrol.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.tbox.R;
import com.lorrilin.tbox.TBoxTestHost;
import com.lorrilin.tbox.centercontrol.authority.adduser.AuthorityAddUserActivity;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.InitParams;
import com.lorrilin.tbox.component.TBoxComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthorityManageActivityTest {

    private TBoxTestHost host;

    @Before
    public void setUp() throws Exception {
        host = new TBoxTestHost("TUC-1", false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private AuthorityManageActivity open(String users) throws Exception {
        host.answer("api/car/authorize/lists", "{\"status_code\":200,\"data\":" + users + "}");
        AuthorityManageActivity activity = Robolectric.buildActivity(AuthorityManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TBoxTestHost.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static View row(AuthorityManageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsEachUsersDeadlineScopeAndWhetherTheKeyStillWorks() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        AuthorityManageActivity activity = open("["
                + "{\"id\":1,\"name\":\"妈妈\",\"mobile\":\"13800000001\",\"type\":0,\"expire_time\":0,\"status\":1,\"rc\":1,\"dk\":1,\"avl\":1},"
                + "{\"id\":2,\"name\":\"小王\",\"mobile\":\"13800000002\",\"type\":1,\"expire_time\":" + (now - 3600) + ",\"status\":1,\"dk\":1},"
                + "{\"id\":3,\"name\":\"小李\",\"mobile\":\"13800000003\",\"type\":1,\"expire_time\":" + (now + 86400) + ",\"status\":1,\"rc\":1},"
                + "{\"id\":4,\"name\":\"小张\",\"mobile\":\"13800000004\",\"type\":1,\"expire_time\":" + (now + 86400) + ",\"status\":0,\"dk\":1}]");

        assertEquals(TBoxTestHost.TOKEN, host.form("api/car/authorize/lists").get("token"));
        assertEquals("TUC-1", host.form("api/car/authorize/lists").get("uuid"));
        assertEquals("已授权 4/5 人", ((TextView) activity.findViewById(R.id.tv_user_count)).getText().toString());

        View family = row(activity, 0);
        assertEquals("妈妈（13800000001）", ((TextView) family.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("授权期限：不限", ((TextView) family.findViewById(R.id.tv_authority_timelimit)).getText().toString());
        assertEquals("授权范围：远程控制、无感解锁、车辆位置", ((TextView) family.findViewById(R.id.tv_authority_scope)).getText().toString());
        assertEquals(View.GONE, family.findViewById(R.id.iv_auth_disable).getVisibility());

        // Expired an hour ago: the key no longer works.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_auth_disable).getVisibility());
        assertEquals("授权范围：无感解锁", ((TextView) row(activity, 1).findViewById(R.id.tv_authority_scope)).getText().toString());
        // Valid until tomorrow.
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.iv_auth_disable).getVisibility());
        // Not expired, but the owner stopped it.
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.iv_auth_disable).getVisibility());
    }

    @Test
    public void addingAUserStopsAtTheAllowedCount() throws Exception {
        TBoxComponent.setInitParams(new InitParams.Builder().gloableBuild());
        AuthorityManageActivity activity = open("["
                + "{\"id\":1,\"name\":\"妈妈\",\"type\":0,\"status\":1,\"dk\":1},"
                + "{\"id\":2,\"name\":\"小王\",\"type\":0,\"status\":1,\"dk\":1}]");

        activity.findViewById(R.id.tv_add_user).performClick();
        assertEquals("授权用户已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Five users are allowed by default, so the add page opens for the current TBox.
        TBoxComponent.setInitParams(null);
        activity.findViewById(R.id.tv_add_user).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorityAddUserActivity.class.getName(), started.getComponent().getClassName());
        AuthorityUserEntity entity = (AuthorityUserEntity) started.getSerializableExtra("INTENT_DATA");
        assertEquals("TUC-1", entity.getUuid());
    }
}
