/*
 * Keeps the current account's DvrUseCache row both in memory and in the greenDAO table, through
 * one lazily created shared instance. getCache returns the in-memory copy at once; when there is
 * none, it installs a placeholder and starts a background load. That load replaces the field with
 * the stored row, inserting a row first when none exists. updateVideoShow writes the video-show
 * flag to the database and mirrors it into the in-memory copy. A static set of string keys is kept
 * alongside, independent of any instance.
 */
package unnamed;

import com.lorrilin.data.entity.DvrUseCache;
import com.lorrilin.data.greendao.DvrUseCacheDao;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;

import java.util.HashSet;

public class DvrUseCacheManager {
    public DvrUseCacheDao dao;
    public DvrUseCache cache;
    /**
     * Created by the first addKey call; the other key methods treat a null set as empty.
     */
    public static HashSet<String> pendingKeys;

    public DvrUseCacheManager() {
        SQSdk.log(AppUtil.getCurrentProcessName() + "  getDvrUseCacheDao");
        // dao is assigned here. If the session is not ready yet, it is looked up again on later
        // use.
        if (ThinkRideApp.getDaoSession()!=null){
           dao = ThinkRideApp.getDaoSession().getDvrUseCacheDao();
        }else{
            SQSdk.log(AppUtil.getCurrentProcessName() + "  getDaoSession null");
        }
    }

    public static void addKey(String key) {
        if (pendingKeys == null) {
            pendingKeys = new HashSet<>();
        }
        pendingKeys.add(key);
    }

    public static boolean containsKey(String key) {
        if (pendingKeys == null) {
            return false;
        }
        return pendingKeys.contains(key);
    }

    public static void removeKey(String key) {
        if (pendingKeys != null) {
            pendingKeys.remove(key);
        }
    }

    public static void clearKeys() {
        if (pendingKeys != null) {
            pendingKeys.clear();
        }
    }

    public static volatile DvrUseCacheManager instance;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static synchronized DvrUseCacheManager getInstance() {
        if (instance == null) {
            synchronized (DvrUseCacheManager.class) {
                if (instance == null) {
                    instance = new DvrUseCacheManager();
                }
            }
        }
        return instance;
    }

    public DvrUseCache getCache() {
        DvrUseCache cache = this.cache;
        // When nothing is loaded yet, the caller gets a placeholder holding only the account id.
        // The background refresh later swaps the field for the database row, so the placeholder
        // object itself is never filled in. If that load yields null, the next call builds a new
        // placeholder and loads again.
        if (cache == null) {
            SQSdk.log(AppUtil.getCurrentProcessName() + "  getDvrUseCache ");
            cache = new DvrUseCache();
            cache.setUserId(AccountManager.getInstance().getAccount());
            setCache(cache);
            refreshCacheAsync();
        }
        return cache;
    }

    public void refreshCacheAsync() {
        SQSdk.log(AppUtil.getCurrentProcessName() + "  getCurrentUserCache is null "+ (dao ==null));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the manager serializes this load with updateVideoShow, so their
                // read-then-write steps do not interleave.
                synchronized (DvrUseCacheManager.this) {
                    DvrUseCache cache = loadOrCreateCache();
                    setCache(cache);
                }
            }
        }).start();
    }

    /**
     * Looks up the unique row whose UserId equals the current account. When none exists, a row is
     * inserted only if the account has credentials and a non-empty id; otherwise null is returned.
     * Any exception, such as a dao that is still null, is printed and also yields null.
     */
    public DvrUseCache loadOrCreateCache() {
        try {
            DvrUseCache cache = ensureDao().queryBuilder()
                    .where(DvrUseCacheDao.Properties.UserId.eq(AccountManager.getInstance().getAccount()))
                    .unique();
            if (cache == null && AccountManager.getInstance().hasCredentials() && AccountManager.getInstance().getAccount()!= null && !AccountManager.getInstance().getAccount().equals("")) {
                cache = new DvrUseCache();
                cache.setUserId(AccountManager.getInstance().getAccount());
                if (ThinkRideApp.getDaoSession() == null) {
                    SQSdk.log(AppUtil.getCurrentProcessName() + "  getDaoSession 11 null");
                }else {
                    SQSdk.log(AppUtil.getCurrentProcessName() + "  getDvrUseCacheDao");
                    ThinkRideApp.getDaoSession().getDvrUseCacheDao().insert(cache);
                }
            }
            return cache;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateVideoShow(final boolean isVideoShow) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DvrUseCacheManager.this) {
                    DvrUseCache cache = loadOrCreateCache();
                    if (cache == null) {
                        return;
                    }
                    cache.setVideoShowList(isVideoShow);
                    dao.update(cache);
                    // Mirrors the flag into the in-memory copy. If that copy is empty, getCache
                    // starts another refresh, which waits on this lock until the update finishes.
                    getInstance().getCache().setVideoShowList(isVideoShow);
                }
            }
        }).start();
    }

    public void setCache(DvrUseCache cache) {
        this.cache = cache;
    }

    /**
     * Retries the session lookup that the constructor may have skipped. It can still return null
     * while no session exists.
     */
    private DvrUseCacheDao ensureDao() {
        if (dao == null && ThinkRideApp.getDaoSession() != null) {
            dao = ThinkRideApp.getDaoSession().getDvrUseCacheDao();
        }
        return dao;
    }
}
