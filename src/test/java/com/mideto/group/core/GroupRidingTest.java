package com.mideto.group.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.mideto.group.GroupManager;
import com.mideto.group.GroupOption;
import com.mideto.group.bean.DestinationChangeType;
import com.mideto.group.bean.ErrorResponse;
import com.mideto.group.bean.GroupCoordinate;
import com.mideto.group.bean.GroupDestination;
import com.mideto.group.bean.GroupUser;
import com.mideto.group.bean.JoinType;
import com.mideto.group.bean.WsConnParams;
import com.mideto.group.bean.http.GroupCreateRequest;
import com.mideto.group.bean.http.GroupInfoResponse;
import com.mideto.group.bean.http.GroupLeaveResponse;
import com.mideto.group.bean.http.GroupListResponse;
import com.mideto.group.bean.http.GroupSetDestinationResponse;
import com.mideto.group.bean.http.GroupSetNameResponse;
import com.mideto.group.bean.http.GroupSetPasswordRequest;
import com.mideto.group.bean.http.GroupSetPasswordResponse;
import com.mideto.group.bean.http.GroupCreateResponse;
import com.mideto.group.bean.http.GroupJoinRequest;
import com.mideto.group.bean.http.GroupJoinResponse;
import com.mideto.group.bean.http.GroupWsInfoResponse;
import com.mideto.group.bean.http.LoginRequest;
import com.mideto.group.bean.http.LoginResponse;
import com.mideto.group.bean.http.UserListResponse;
import com.mideto.group.bean.socket.GroupConnectResponse;
import com.mideto.group.bean.socket.bcst.GroupDestinationChangedBcst;
import com.mideto.group.bean.socket.bcst.GroupNameChangedBcst;
import com.mideto.group.bean.socket.bcst.GroupPasswordChangedBcst;
import com.mideto.group.bean.socket.bcst.MemberReportLocationBcst;
import com.mideto.group.callback.ListenCallback;
import com.mideto.group.callback.ResponseCallback;

import net.fennora.sytaren.baidumap.GroupInfoController;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.sytaren.baidumap.model.GroupUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.group.GroupServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GroupRidingTest {

    private static class Answer<T> extends ResponseCallback<T> {
        T response;
        ErrorResponse error;
        boolean done;

        @Override
        public void onResponse(T response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onFailure(ErrorResponse error) {
            this.error = error;
            done = true;
        }

        Answer<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    private static class Positions extends ListenCallback {
        final BlockingQueue<MemberReportLocationBcst> received = new LinkedBlockingQueue<>();
        final BlockingQueue<Object> roomChanges = new LinkedBlockingQueue<>();

        @Override
        public void onGroupNameChanged(GroupNameChangedBcst bcst) {
            roomChanges.offer(bcst);
        }

        @Override
        public void onGroupDestinationChanged(GroupDestinationChangedBcst bcst) {
            roomChanges.offer(bcst);
        }

        @Override
        public void onGroupPasswordChanged(GroupPasswordChangedBcst bcst) {
            roomChanges.offer(bcst);
        }

        @Override
        public void onMemberReportLocation(MemberReportLocationBcst bcst) {
            received.offer(bcst);
        }
    }

    private GroupServerStandIn server;
    private GroupManagerImpl riderB;

    @Before
    public void startServer() throws Exception {
        server = new GroupServerStandIn(0);
    }

    @After
    public void stop() {
        GroupManager.get().release();
        if (riderB != null) {
            riderB.release();
        }
        server.close();
    }

    private LoginResponse signIn(GroupManagerImpl rider, String id, String nickName) throws Exception {
        LoginResponse login = new Answer<LoginResponse>() {{ rider.login(new LoginRequest(id, nickName, ""), this); }}.await().response;
        rider.setLoginResponse(login);
        return login;
    }

    private void connect(GroupManagerImpl rider, long roomId) throws Exception {
        GroupWsInfoResponse ws = new Answer<GroupWsInfoResponse>() {{ rider.roomWsInfoPrepare(roomId, this); }}.await().response;
        Answer<GroupConnectResponse> joined = new Answer<GroupConnectResponse>() {{
            rider.groupConnect(roomId, new WsConnParams(ws.getWsServers(), ws.getToken()), this);
        }}.await();
        assertNotNull(joined.response);
        assertTrue(rider.isGroupConnected());
    }

    @Test
    public void twoRidersInOneRoomSeeEachOthersPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GroupManagerImpl riderA = GroupManager.init(new GroupOption(app, server.baseUrl()));
        riderB = new GroupManagerImpl();
        riderB.setOption(new GroupOption(app, server.baseUrl()));
        LoginResponse a = signIn(riderA, "13800000001", "Ann");
        LoginResponse b = signIn(riderB, "13800000002", "Bo");

        GroupCreateResponse created = new Answer<GroupCreateResponse>() {{
            riderA.roomCreate(new GroupCreateRequest("Sunday ride", JoinType.PASSWORD, "2468", null), this);
        }}.await().response;
        long roomId = created.getGroup().getRoomId();

        // A wrong password is refused and B stays out of the room.
        Answer<GroupJoinResponse> refused = new Answer<GroupJoinResponse>() {{
            riderB.roomJoin(roomId, new GroupJoinRequest("1357"), this);
        }}.await();
        assertEquals(GroupServerStandIn.WRONG_PASSWORD, refused.error.getCode());
        assertEquals(1, new Answer<UserListResponse>() {{ riderA.roomUserList(roomId, this); }}.await().response.getUsers().size());

        new Answer<GroupJoinResponse>() {{ riderB.roomJoin(roomId, new GroupJoinRequest("2468"), this); }}.await();
        UserListResponse members = new Answer<UserListResponse>() {{ riderA.roomUserList(roomId, this); }}.await().response;
        assertEquals(2, members.getUsers().size());
        // The projection map shows the room's members.
        GroupInfoController.get().setGroupInfoList(members.getUsers());

        Positions seenByA = new Positions();
        Positions seenByB = new Positions();
        riderA.setListenCallback(seenByA);
        riderB.setListenCallback(seenByB);
        connect(riderA, roomId);
        connect(riderB, roomId);

        // A's navigation position goes out through the location proxy, as the projection sends it.
        AMapNaviLocation navi = new AMapNaviLocation();
        navi.setCoord(new NaviLatLng(30.2741, 120.1551));
        navi.setSpeed(36f);
        LocationProviderProxy.get().sendImGpsLocation(navi);
        MemberReportLocationBcst atB = seenByB.received.poll(10, TimeUnit.SECONDS);
        assertEquals(a.getUserId(), atB.getUserId());
        assertEquals(30.2741, atB.getLocation().getLatitude(), 1e-4);
        assertEquals(120.1551, atB.getLocation().getLongitude(), 1e-4);
        assertEquals(10f, atB.getLocation().getSpeed(), 0.01f);

        Location hereB = new Location("gps");
        hereB.setLatitude(30.2800);
        hereB.setLongitude(120.1600);
        riderB.reportLocation(hereB, null);
        MemberReportLocationBcst atA = seenByA.received.poll(10, TimeUnit.SECONDS);
        assertEquals(b.getUserId(), atA.getUserId());
        GroupInfoController.get().updateGroupInfo(atA.getLocation(), atA.getUserId());
        for (GroupUserInfo info : GroupInfoController.get().getmGroupUserInfoList()) {
            if (info.userId == b.getUserId()) {
                assertEquals(30.2800, info.location.getLatitude(), 1e-4);
                assertEquals(120.1600, info.location.getLongitude(), 1e-4);
            }
        }
        // Neither rider hears its own report.
        assertTrue(seenByA.received.isEmpty() && seenByB.received.isEmpty());
    }

    @Test
    public void roomChangesReachTheOtherMemberAndLeavingEndsMembership() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GroupManagerImpl riderA = GroupManager.init(new GroupOption(app, server.baseUrl()));
        riderB = new GroupManagerImpl();
        riderB.setOption(new GroupOption(app, server.baseUrl()));
        signIn(riderA, "13800000001", "Ann");
        signIn(riderB, "13800000002", "Bo");
        long roomId = new Answer<GroupCreateResponse>() {{
            riderA.roomCreate(new GroupCreateRequest("Sunday ride", JoinType.ALLIN, "", null), this);
        }}.await().response.getGroup().getRoomId();
        new Answer<GroupJoinResponse>() {{ riderB.roomJoin(roomId, new GroupJoinRequest(""), this); }}.await();
        Positions seenByB = new Positions();
        riderB.setListenCallback(seenByB);
        connect(riderB, roomId);

        new Answer<GroupSetNameResponse>() {{ riderA.roomSetName(roomId, "Lake loop", this); }}.await();
        GroupNameChangedBcst renamed = (GroupNameChangedBcst) seenByB.roomChanges.poll(10, TimeUnit.SECONDS);
        assertEquals("Lake loop", renamed.getName());
        assertEquals("Lake loop", new Answer<GroupInfoResponse>() {{ riderB.roomInfo(roomId, this); }}.await().response.getGroup().getName());

        GroupDestination lake = new GroupDestination();
        lake.setName("West Lake");
        lake.setCoordinate(new GroupCoordinate(30.2450, 120.1400));
        new Answer<GroupSetDestinationResponse>() {{ riderA.roomSetDestination(roomId, lake, this); }}.await();
        GroupDestinationChangedBcst destination = (GroupDestinationChangedBcst) seenByB.roomChanges.poll(10, TimeUnit.SECONDS);
        assertEquals(DestinationChangeType.ADD, destination.getType());
        assertEquals("West Lake", destination.getDest().getName());
        assertEquals(30.2450, destination.getDest().getCoordinate().getLatitude(), 1e-4);

        new Answer<GroupSetPasswordResponse>() {{
            riderA.roomSetPassword(roomId, new GroupSetPasswordRequest(JoinType.PASSWORD, "9999"), this);
        }}.await();
        GroupPasswordChangedBcst locked = (GroupPasswordChangedBcst) seenByB.roomChanges.poll(10, TimeUnit.SECONDS);
        assertEquals(JoinType.PASSWORD, locked.getJoinType());
        assertEquals("9999", locked.getJoinPasswd());

        // B leaves: the room drops from its list, and a join without the new password is refused.
        new Answer<GroupLeaveResponse>() {{ riderB.roomLeave(roomId, this); }}.await();
        assertTrue(new Answer<GroupListResponse>() {{ riderB.roomList(this); }}.await().response.getList().isEmpty());
        assertEquals(1, new Answer<GroupListResponse>() {{ riderA.roomList(this); }}.await().response.getList().size());
        assertEquals(GroupServerStandIn.WRONG_PASSWORD,
                new Answer<GroupJoinResponse>() {{ riderB.roomJoin(roomId, new GroupJoinRequest(""), this); }}.await().error.getCode());
    }
}
