/*
 * Keeps one wake lock field behind a lazily created singleton. acquireWakeLock releases any lock
 * already held before taking a new non-reference-counted one from WakeLockUtils, so repeated init
 * calls replace the lock rather than stacking locks. release and releaseWakeLock do nothing when
 * no lock is held, and they clear the field after releasing, so a second release does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockManager {
    public PowerManager.WakeLock wakeLock;
    public volatile static WakeLockManager instance;

    private WakeLockManager() {
    }

    public final void acquireWakeLock(Context context) {
        releaseWakeLock();
        wakeLock = WakeLockUtils.acquireNonRefCountedWakeLock(context,
                0L);
    }

    public final void releaseWakeLock() {
        if (wakeLock == null) {
            return;
        }
        wakeLock.release();
        wakeLock = null;
    }

    public static WakeLockManager getInstance() {
        // Double-checked locking; because instance is volatile, a thread that sees it non-null
        // also sees it fully constructed.
        if (instance == null) {
            synchronized (WakeLockManager.class) {
                if (instance == null) {
                    instance = new WakeLockManager();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = WakeLockManager.getInstance();
        }
        instance.acquireWakeLock(context);
    }

    public static void release() {
        if (instance == null)
            return;
        instance.releaseWakeLock();
    }
}
