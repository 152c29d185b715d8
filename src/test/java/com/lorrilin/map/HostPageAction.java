package com.lorrilin.map;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.SQDBManager;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.component.DefaultPageAction;
import com.lorrilin.map.common.constant.CarType;

import com.lorrilin.map.gaode.navigation.AMapNavigationService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page action a host hands to SQNavigationManage.init: it keeps the car type, the route
 * preferences and the account in memory and serves the shared database.
 */
public class HostPageAction extends DefaultPageAction {

    public static class Account extends BaseAccount {
        public boolean motorNavExpired;

        @Override public void load() { }
        @Override public void cache() { }
        @Override public void reset() { }
        @Override public String getSecretName() { return ""; }
        @Override public boolean isVoiceRemindEnable() { return false; }
        @Override public void setVoiceRemind(boolean enable) { }
        @Override public boolean isMotorNavExpire() { return motorNavExpired; }
    }

    private final Context context;
    public final Account account = new Account();
    public int carType = CarType.Car.getType();
    public boolean recommend, avoidCongestion, noHighWay, highSpeedPriority, lessCharge, roadPriority, fastest;

    private HostPageAction(Context context) {
        this.context = context;
    }

    /**
     * Starts the map module as a host does, on a fresh database.
     */
    public static HostPageAction install(Context context) throws Exception {
        Field session = SQDBManager.class.getDeclaredField("mDaoSession");
        session.setAccessible(true);
        session.set(null, null);
        SQDBManager.init(context);
        HostPageAction pageAction = new HostPageAction(context);
        // The navigation service binds as on a phone, but its AMap engine (native code) is not
        // started here.
        AMapNavigationService service = Robolectric.buildService(AMapNavigationService.class).get();
        Shadows.shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(context, AMapNavigationService.class), service.onBind(null));
        SQNavigationManage.release();
        SQNavigationManage.init(context, pageAction, null);
        return pageAction;
    }

    /**
     * Runs the main looper until the work handed to other threads has reported back.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    @Override public DaoSession getDaoSession() { return SQDBManager.getDaoSession(); }
    @Override public BaseAccount getAccount() { return account; }
    @Override public String getToken() { return "token-1"; }
    @Override public String getString(int value) { return context.getString(value); }
    @Override public CarType getCarType() { return CarType.get(carType); }
    @Override public void setUserCarType(int carType) { this.carType = carType; }

    @Override public boolean getRecommend() { return recommend; }
    @Override public void setRecommend(boolean v) { recommend = v; }
    @Override public boolean getAvoidCongestion() { return avoidCongestion; }
    @Override public void setAvoidCongestion(boolean v) { avoidCongestion = v; }
    @Override public boolean getNoHighWay() { return noHighWay; }
    @Override public void setNoHighWay(boolean v) { noHighWay = v; }
    @Override public boolean getHighSpeedPriority() { return highSpeedPriority; }
    @Override public void setHighSpeedPriority(boolean v) { highSpeedPriority = v; }
    @Override public boolean getLessCharge() { return lessCharge; }
    @Override public void setLessCharge(boolean v) { lessCharge = v; }
    @Override public boolean getRoadPriority() { return roadPriority; }
    @Override public void setRoadPriority(boolean v) { roadPriority = v; }
    @Override public boolean getFastest() { return fastest; }
    @Override public void setFastest(boolean v) { fastest = v; }
}
