package com.lorrilin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrilin.data.entity.DvrUseCache;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.ThemeInstall;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.data.greendao.FrequentPlaceDao;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.data.greendao.ThemeInstallDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQDBManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetSessionOfEarlierTest() throws Exception {
        // Each test gets a fresh database, but the session is static.
        Field session = SQDBManager.class.getDeclaredField("mDaoSession");
        session.setAccessible(true);
        session.set(null, null);
    }

    @Test
    public void sessionIsNullUntilInit() {
        assertNull(SQDBManager.getDaoSession());
        SQDBManager.init(context);
        assertNotNull(SQDBManager.getDaoSession());
    }

    @Test
    public void devicesAndThemesAreStoredQueriedUpdatedAndDeleted() {
        SQDBManager.init(context);
        SqDeviceDao deviceDao = SQDBManager.getDaoSession().getSqDeviceDao();
        SqDevice device = new SqDevice("AA:BB:CC:00:11:22");
        device.setName("bike");
        deviceDao.insert(device);

        SqDevice stored = SQDBManager.getDaoSession().getSqDeviceDao().queryBuilder()
                .where(SqDeviceDao.Properties.Mac.eq("AA:BB:CC:00:11:22")).unique();
        assertEquals("bike", stored.getName());
        stored.setName("renamed");
        deviceDao.update(stored);
        assertEquals("renamed", deviceDao.load(stored.getId()).getName());
        deviceDao.delete(stored);
        assertEquals(0, deviceDao.count());

        ThemeInstallDao themeDao = SQDBManager.getDaoSession().getThemeInstallDao();
        themeDao.insert(new ThemeInstall(null, 12, "tuc-1", 1));
        themeDao.insert(new ThemeInstall(null, 13, "tuc-2", 4));
        ThemeInstall install = themeDao.queryBuilder().where(ThemeInstallDao.Properties.Tuc.eq("tuc-1")).unique();
        assertEquals(12, install.getThemeId());
        install.setInstalled(2);
        themeDao.update(install);
        assertEquals(2, themeDao.queryBuilder().where(ThemeInstallDao.Properties.ThemeId.eq(12)).unique().getInstalled());
    }

    @Test
    public void rideRecordLoadsOnlyItsOwnLocations() {
        SQDBManager.init(context);
        DaoSession session = SQDBManager.getDaoSession();
        RideRecordEntity record = new RideRecordEntity();
        record.setCreateTime(1000L);
        long recordId = session.getRideRecordEntityDao().insert(record);
        RideRecordEntity other = new RideRecordEntity();
        other.setCreateTime(2000L);
        long otherId = session.getRideRecordEntityDao().insert(other);
        session.getRidingRecordLocationEntityDao().insert(new RidingRecordLocationEntity(null, recordId, 1L, 30.1, 120.1, 90f, 1L, 20f, 5.5, 1000.0));
        session.getRidingRecordLocationEntityDao().insert(new RidingRecordLocationEntity(null, otherId, 2L, 31.0, 121.0, 0f, 2L, 0f, 0, 0));
        RidingRecordLocationEntity second = new RidingRecordLocationEntity(null, recordId, 3L, 30.2, 120.2, 180f, 3L, 25f, 6.5, 1001.0);
        second.setDang("D");
        second.setRealLocation(1);
        session.getRidingRecordLocationEntityDao().insert(second);

        RideRecordEntity loaded = SQDBManager.getDaoSession().getRideRecordEntityDao().load(recordId);
        List<RidingRecordLocationEntity> locations = loaded.getLocationEntities();
        assertEquals(2, locations.size());
        RidingRecordLocationEntity last = locations.get(1);
        assertEquals(30.2, last.getLatitude(), 0);
        assertEquals(180f, last.getBearing(), 0);
        assertEquals(25f, last.getSpeed(), 0);
        assertEquals("D", last.getDang());
        assertEquals(1, last.getRealLocation());
    }

    @Test
    public void addressesAndDvrSettingsKeepTheirColumns() {
        SQDBManager.init(context);
        DaoSession session = SQDBManager.getDaoSession();
        session.getSpecialAddressDao().insert(new SpecialAddress(null, "家", "家", "长江路1号", 30.5, 120.5, 1, null));
        session.getSpecialAddressDao().insert(new SpecialAddress(null, "公司", "公司", "黄河路2号", 31.5, 121.5, 2, "poi-2"));
        SpecialAddress company = session.getSpecialAddressDao().queryBuilder()
                .where(SpecialAddressDao.Properties.Type.eq(2)).unique();
        assertEquals("黄河路2号", company.getAddress());
        assertEquals(121.5, company.getLng(), 0);
        assertEquals("poi-2", company.getPoiId());

        session.getFrequentPlaceDao().insert(new FrequentPlace(null, "second", "b", 1, 2, 2L, null));
        session.getFrequentPlaceDao().insert(new FrequentPlace(null, "first", "a", 1, 2, 1L, null));
        List<FrequentPlace> places = session.getFrequentPlaceDao().queryBuilder()
                .orderAsc(FrequentPlaceDao.Properties.Sort).list();
        assertEquals("first", places.get(0).getName());
        assertEquals(Long.valueOf(2L), places.get(1).getSort());

        long cacheId = session.getDvrUseCacheDao().insert(new DvrUseCache(null, "user", false, true, "v.mp4", 42));
        DvrUseCache cache = SQDBManager.getDaoSession().getDvrUseCacheDao().load(cacheId);
        assertFalse(cache.getVideoShowList());
        assertTrue(cache.getPicShowList());
        assertEquals(42, cache.getLastPlayTime());
    }
}
