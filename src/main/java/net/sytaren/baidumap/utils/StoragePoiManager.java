package net.sytaren.baidumap.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;
import net.sytaren.baidumap.model.StoragePoiInfo;

/**
 * The places the Baidu map keeps in preferences: home, company, and the searched or navigated
 * places (newest first; a place searched again moves to the front).
 */
public class StoragePoiManager {
    private static final String TAG = "StoragePoiManager";
    private static final StoragePoiManager INSTANCE = new StoragePoiManager();

    private final List<StoragePoiInfo> mHistory = new ArrayList<>();
    private boolean mLoaded;

    public static StoragePoiManager get() {
        return INSTANCE;
    }

    /** Reads the stored history once. */
    public synchronized void init(Context context) {
        if (mLoaded) {
            return;
        }
        List<StoragePoiInfo> stored = GsonUtils.fromJson(
                SpUtil.getString(context, StoragePoiInfo.BAIDU_KEY_HISTORY, ""),
                new TypeToken<List<StoragePoiInfo>>() { }.getType());
        mHistory.clear();
        if (stored != null) {
            for (StoragePoiInfo info : stored) {
                if (info != null) {
                    mHistory.add(info);
                }
            }
        }
        mLoaded = true;
    }

    public synchronized void addHistoryPoi(Context context, StoragePoiInfo info) {
        if (info == null || TextUtils.isEmpty(info.getName())) {
            return;
        }
        init(context);
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            StoragePoiInfo stored = mHistory.get(i);
            if (TextUtils.equals(stored.getName(), info.getName()) && stored.isLatLngSame(info)) {
                mHistory.remove(i);
            }
        }
        info.setStorageType(StoragePoiInfo.TYPE_HISTORY);
        info.setTimeStamp(System.currentTimeMillis());
        mHistory.add(0, info);
        SpUtil.put(context, StoragePoiInfo.BAIDU_KEY_HISTORY, GsonUtils.toJson(mHistory));
        L.d(TAG, "addHistoryPoi: " + info);
    }

    public synchronized List<StoragePoiInfo> getHistoryPois(Context context) {
        init(context);
        return new ArrayList<>(mHistory);
    }

    public StoragePoiInfo getHomePoi(Context context) {
        return read(context, StoragePoiInfo.BAIDU_KEY_HOME);
    }

    public StoragePoiInfo getCompanyPoi(Context context) {
        return read(context, StoragePoiInfo.BAIDU_KEY_COMPANY);
    }

    public void saveHomePoi(Context context, StoragePoiInfo info) {
        save(context, StoragePoiInfo.BAIDU_KEY_HOME, StoragePoiInfo.TYPE_HOME, info);
    }

    public void saveCompanyPoi(Context context, StoragePoiInfo info) {
        save(context, StoragePoiInfo.BAIDU_KEY_COMPANY, StoragePoiInfo.TYPE_COMPANY, info);
    }

    private static StoragePoiInfo read(Context context, String key) {
        String json = SpUtil.getString(context, key, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, StoragePoiInfo.class);
    }

    private static void save(Context context, String key, int type, StoragePoiInfo info) {
        if (info == null) {
            SpUtil.remove(context, key);
            return;
        }
        info.setStorageType(type);
        info.setTimeStamp(System.currentTimeMillis());
        SpUtil.put(context, key, GsonUtils.toJson(info));
    }
}
