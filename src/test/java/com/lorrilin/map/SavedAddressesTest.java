package com.lorrilin.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.data.greendao.FrequentPlaceDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.gaode.ui.amap.collection.add.AddFrequentPlaceModel;
import com.lorrilin.map.gaode.ui.amap.collection.add.AddFrequentPlacePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedAddressesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> results = new ArrayList<>();

    private AddFrequentPlaceModel model() {
        return new AddFrequentPlaceModel(new AddFrequentPlacePresenter() {
            @Override
            public void onInsertResponse(String name, Integer result) {
                results.add(result);
            }
        });
    }

    private void await(int count) throws InterruptedException {
        HostPageAction.idleUntil(() -> results.size() >= count);
    }

    @Test
    public void frequentPlacesAreAddedOnceByNameAndSortAfterTheLast() throws Exception {
        HostPageAction.install(context);
        AddFrequentPlaceModel model = model();
        AddressHistory station = new AddressHistory(null, "杭州东站", "天城路1号", 30.29, 120.21, 1L, "B0FFF");

        model.insertFrequentPlace(station);
        await(1);
        model.insertFrequentPlace(station);
        await(2);
        model.insertFrequentPlace(new AddressHistory(null, "公司", "文一西路", 30.28, 120.02, 2L, null));
        await(3);

        assertEquals(List.of(1, 2, 1), results);
        List<FrequentPlace> places = SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao()
                .queryBuilder().orderAsc(FrequentPlaceDao.Properties.Sort).list();
        assertEquals(2, places.size());
        assertEquals("杭州东站", places.get(0).getName());
        assertEquals(1L, (long) places.get(0).getSort());
        assertEquals(2L, (long) places.get(1).getSort());
    }

    @Test
    public void homeAddressIsOneRowThatANewChoiceOverwrites() throws Exception {
        HostPageAction.install(context);
        AddFrequentPlaceModel model = model();

        model.insertSpecialAddress(1, new AddressHistory(null, "旧家", "古墩路", 30.30, 120.10, 1L, null));
        await(1);
        model.insertSpecialAddress(1, new AddressHistory(null, "新家", "丰潭路", 30.31, 120.11, 2L, "P1"));
        await(2);

        assertEquals(List.of(1, 1), results);
        DaoSession session = SQNavigationManage.getPageAction().getDaoSession();
        List<SpecialAddress> homes = session.getSpecialAddressDao().loadAll();
        assertEquals(1, homes.size());
        assertEquals("新家", homes.get(0).getName());
        assertEquals(30.31, homes.get(0).getLat(), 1e-9);
    }
}
