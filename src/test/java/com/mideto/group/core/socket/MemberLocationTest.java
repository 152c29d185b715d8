package com.mideto.group.core.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.location.Location;

import com.mideto.group.GroupManager;
import com.mideto.group.GroupOption;
import com.mideto.group.bean.ErrorResponse;
import com.mideto.group.bean.GroupUser;
import com.mideto.group.bean.socket.OnlineMembersResponse;
import com.mideto.group.bean.socket.ReportLocationResponse;
import com.mideto.group.core.socket.request.OnlineMembersRequest;
import com.mideto.group.core.socket.request.ReportLocationRequest;
import com.mideto.group.geohash.util.LonlatConver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberLocationTest {

    private static class Answer<T> implements RespCallback<T> {
        T response;
        ErrorResponse error;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onFailure(ErrorResponse error) {
            this.error = error;
        }
    }

    @Test
    public void aReportedLocationReachesAnotherMemberInItsCoordinateType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The reporting phone runs a GCJ02 map (the default before init).
        Location here = new Location("gps");
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setBearing(90f);
        here.setSpeed(12.5f);
        ReportLocationRequest report = new ReportLocationRequest(app, new Answer<ReportLocationResponse>());
        report.setLocation(here);
        JSONObject sent = report.getRequestJson();
        assertEquals(LonlatConver.GCJ02, sent.getInt("c"));

        // The receiving phone runs a Baidu (BD09) map; the server relays the report in the online list.
        GroupManager.init(new GroupOption(app, "http://127.0.0.1:1/", LonlatConver.BD09));
        JSONObject member = new JSONObject().put("userId", 7).put("nickName", "骑士").put("location", sent.toString());
        JSONObject silent = new JSONObject().put("userId", 8).put("nickName", "无位置");
        JSONObject reply = new JSONObject().put("code", 0)
                .put("onlineList", new JSONArray().put(member).put(silent).put("not a member"));
        Answer<OnlineMembersResponse> answer = new Answer<>();
        new OnlineMembersRequest(app, answer).call(reply);

        assertEquals(2, answer.response.getOnlineList().size());
        GroupUser user = answer.response.getOnlineList().get(0);
        assertEquals(7, user.getUserId());
        double[] bd09 = LonlatConver.conver(120.1551, 30.2741, LonlatConver.GCJ02, LonlatConver.BD09);
        assertEquals(bd09[0], user.getLocation().getLongitude(), 1e-6);
        assertEquals(bd09[1], user.getLocation().getLatitude(), 1e-6);
        // Baidu's grid lies some hundred metres off the GCJ02 one.
        assertEquals(0.0065, bd09[0] - 120.1551, 0.003);
        assertEquals(90f, user.getLocation().getBearing(), 0f);
        assertEquals(12.5f, user.getLocation().getSpeed(), 0f);
        assertNull(answer.response.getOnlineList().get(1).getLocation());

        // A refused request reaches onFailure with the server's message, or the SDK's own for a code it knows.
        Answer<OnlineMembersResponse> refused = new Answer<>();
        new OnlineMembersRequest(app, refused).call(new JSONObject().put("code", 2001).put("message", "不在群内"));
        assertEquals(2001, refused.error.getCode());
        assertEquals("不在群内", refused.error.getMessage());
        new OnlineMembersRequest(app, refused).call(new JSONObject().put("code", 1015).put("message", "expired"));
        assertEquals("登录已过期，请重新登录", refused.error.getMessage());
    }

    @Test
    public void coordinateTypesConvertBothWays() {
        double[] wgs = {120.1551, 30.2741};
        for (int to : new int[]{LonlatConver.GCJ02, LonlatConver.BD09}) {
            double[] there = LonlatConver.conver(wgs[0], wgs[1], LonlatConver.WGS84, to);
            double[] back = LonlatConver.conver(there[0], there[1], to, LonlatConver.WGS84);
            assertEquals(wgs[0], back[0], 1e-4);
            assertEquals(wgs[1], back[1], 1e-4);
        }
        // Outside China GCJ02 is WGS84 itself.
        double[] paris = LonlatConver.conver(2.35, 48.85, LonlatConver.WGS84, LonlatConver.GCJ02);
        assertEquals(2.35, paris[0], 0);
        assertEquals(48.85, paris[1], 0);
    }
}
