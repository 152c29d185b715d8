/*
 * Wraps PowerManager wake locks. acquireWakeLock takes a screen-on, reference-counted lock, and
 * acquireNonRefCountedWakeLock takes a CPU-only lock that a single release frees. releaseWakeLock
 * frees either kind only while it is still held. For both acquire methods, a timeout of 0 means
 * the lock is held until released, and null is returned when no PowerManager is available.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import com.pelnorex.thinkride.util.LogWrapper;

/**
 * 文 件 名: WakeLockUtils
 * 描    述: 电池锁的获取和释放
 */
public class WakeLockUtils {

    /**
     * 获取电源锁
     */
    public static WakeLock acquireWakeLock(Context context, long lockTime) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return null;
        }
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE keeps it on
        // briefly after release. The lock's tag is the caller's class name.
        WakeLock wakeLock = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE |
                        PowerManager.FULL_WAKE_LOCK, context.getClass().getName());
        // Because the lock is reference counted, each acquire needs its own release before the
        // lock is freed.
        wakeLock.setReferenceCounted(true);
        if (lockTime == 0) {
            wakeLock.acquire();
        } else {
            wakeLock.acquire(lockTime);
        }
        return wakeLock;
    }

    public static WakeLock acquireNonRefCountedWakeLock(Context ctx, long timeoutMillis) {
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return null;
        }

        WakeLock wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                WakeLockManager.class.getName()
        );
        // Not reference counted, so one release frees it however many times it was acquired.
        wakeLock.setReferenceCounted(false);

        LogWrapper.e("设置锁", "重新持有锁");

        if (timeoutMillis == 0) {
            wakeLock.acquire();
        } else {
            wakeLock.acquire(timeoutMillis);
        }

        return wakeLock;
    }

    /**
     * 释放电源锁
     */
    public static void releaseWakeLock(WakeLock wakeLock) {
        // Skips null locks and locks already released or timed out.
        if (wakeLock == null || !wakeLock.isHeld()) {
            return;
        }
        wakeLock.release();
    }

    /**
     * 短暂点亮屏幕
     */
    public static void wakeUpScreen(Context context) {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "on:Screen");
        //点亮屏幕
        wl.acquire(3000);
        //释放
        wl.release();
    }
}
