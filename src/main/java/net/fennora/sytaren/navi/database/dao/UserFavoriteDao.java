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
}
