package net.fennora.sytaren.navi.database.dao;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/** The places the user marked as favourites, kept as a JSON list in the preferences. */
public class UserFavoriteDao {
    private static final String KEY = "key_user_favorites";
    private static final UserFavoriteDao INSTANCE = new UserFavoriteDao();

    public static UserFavoriteDao get() {
        return INSTANCE;
    }

    public synchronized List<SearchAddress> queryAll(Context context) {
        String json = SpUtil.getString(context, KEY, "");
        List<SearchAddress> list = null;
        if (json != null && !json.isEmpty()) {
            try {
                list = GsonUtils.fromJson(json, new TypeToken<List<SearchAddress>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    private void store(Context context, List<SearchAddress> list) {
        SpUtil.put(context, KEY, GsonUtils.toJson(list));
    }

    /** Stores the place as a favourite and gives back its id (a place at the same point keeps its id). */
    public synchronized int add(Context context, SearchAddress address) {
        List<SearchAddress> list = queryAll(context);
        for (SearchAddress stored : list) {
            if (samePlace(stored, address)) {
                return stored.get_id();
            }
        }
        int id = 1;
        for (SearchAddress stored : list) {
            id = Math.max(id, stored.get_id() + 1);
        }
        address.set_id(id);
        address.setFavorite(true);
        address.setTime(System.currentTimeMillis());
        list.add(address);
        store(context, list);
        return id;
    }

    /** Removes the favourite with the place's id (or at its point); gives back how many were removed. */
    public synchronized int remove(Context context, SearchAddress address) {
        List<SearchAddress> list = queryAll(context);
        int before = list.size();
        list.removeIf(stored -> (address.get_id() > 0 && stored.get_id() == address.get_id()) || samePlace(stored, address));
        store(context, list);
        return before - list.size();
    }

    /** The stored favourite at the place's point, or null. */
    public synchronized SearchAddress find(Context context, SearchAddress address) {
        for (SearchAddress stored : queryAll(context)) {
            if (samePlace(stored, address)) {
                return stored;
            }
        }
        return null;
    }

    private static boolean samePlace(SearchAddress a, SearchAddress b) {
        if (a == null || b == null) return false;
        if (a.getPoi_id() != null && a.getPoi_id().equals(b.getPoi_id())) return true;
        return a.getPoint_latitude() != null && a.getPoint_latitude().equals(b.getPoint_latitude())
                && a.getPoint_longitude() != null && a.getPoint_longitude().equals(b.getPoint_longitude());
    }
}
