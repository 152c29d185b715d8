package com.lorrilin.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.greendao.AddressHistoryDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteModel;
import com.lorrilin.map.gaode.ui.amap.route.MyRoutePresenter;
import com.lorrilin.map.gaode.ui.amap.search.RouteSearchModel;
import com.lorrilin.map.gaode.ui.amap.search.RouteSearchPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentAddressesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void routeAddressesAreKeptOncePerKeywordAndMyLocationIsNot() throws Exception {
        HostPageAction.install(context);
        AddressHistoryDao dao = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
        List<AddressInput> route = Arrays.asList(
                new AddressInput(3, context.getString(R.string.my_location), "", new LatLng(30.20, 120.10)),
                new AddressInput(4, "西湖", "杭州市西湖区", new LatLng(30.25, 120.15)),
                new AddressInput(2, "灵隐寺", "杭州市西湖区法云弄", new LatLng(30.24, 120.10)),
                new AddressInput(2, "西湖", "杭州市西湖区龙井路", new LatLng(30.26, 120.14)));

        new MyAmapRouteModel(new MyRoutePresenter()).saveHistory(route);
        HostPageAction.idleUntil(() -> dao.count() == 2 && "杭州市西湖区龙井路".equals(dao.queryBuilder()
                .where(AddressHistoryDao.Properties.Name.eq("西湖")).unique().getAddress()));

        assertEquals(2, dao.count());
        AddressHistory westLake = dao.queryBuilder().where(AddressHistoryDao.Properties.Name.eq("西湖")).unique();
        assertEquals("杭州市西湖区龙井路", westLake.getAddress());
        assertEquals(30.26, westLake.getLat(), 1e-9);
    }

    @Test
    public void historyPagesNewestFirstAndEndsWhenAllOrAHundredAreShown() throws Exception {
        HostPageAction.install(context);
        AddressHistoryDao dao = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
        for (int i = 1; i <= 7; i++) {
            dao.insert(new AddressHistory(null, "地点" + i, "地址" + i, 30, 120, 1000L * i, null));
        }
        Object[] got = new Object[2];
        RouteSearchModel model = new RouteSearchModel(new RouteSearchPresenter() {
            @Override
            public void onHistoriesGet(List<AddressHistory> histories, AddressHistoryAdapter.State state) {
                got[0] = histories;
                got[1] = state;
            }
        });

        model.queryHistories(5);
        HostPageAction.idleUntil(() -> got[1] != null);
        List<AddressHistory> firstPage = (List<AddressHistory>) got[0];
        assertEquals(5, firstPage.size());
        assertEquals("地点7", firstPage.get(0).getName());
        assertEquals(AddressHistoryAdapter.State.Normal, got[1]);

        got[1] = null;
        model.queryHistories(100);
        HostPageAction.idleUntil(() -> got[1] != null);
        assertEquals(7, ((List<?>) got[0]).size());
        assertEquals(AddressHistoryAdapter.State.End, got[1]);

        got[1] = null;
        dao.deleteAll();
        model.queryHistories(5);
        HostPageAction.idleUntil(() -> got[1] != null);
        assertEquals(0, ((List<?>) got[0]).size());
        assertEquals(AddressHistoryAdapter.State.End, got[1]);
    }
}
