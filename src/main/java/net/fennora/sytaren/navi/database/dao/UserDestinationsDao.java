package net.fennora.sytaren.navi.database.dao;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;
import com.google.gson.reflect.TypeToken;

import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's common places, one per kind: 0 home, 1 company. They are kept as a JSON list in the
 * preferences; saving a kind replaces the place stored for it.
 */
public class UserDestinationsDao {
    public static final int HOME = 0;
    public static final int COMPANY = 1;
    private static final String KEY = "key_user_destinations";
    private static final UserDestinationsDao INSTANCE = new UserDestinationsDao();

    private static class Record {
        int orderId;
        String serviceId;
        String name;
        String address;
        double latitude;
        double longitude;
    }

    public static UserDestinationsDao get() {
        return INSTANCE;
    }

    private synchronized List<Record> load(Context context) {
        String json = SpUtil.getString(context, KEY, "");
        List<Record> records = null;
        if (json != null && !json.isEmpty()) {
            try {
                records = GsonUtils.fromJson(json, new TypeToken<List<Record>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                records = null;
            }
        }
        return records == null ? new ArrayList<>() : records;
    }

    private static Destination toDestination(Record r) {
        return new Destination(r.orderId, r.serviceId, r.name, r.address, r.latitude, r.longitude);
    }

    public synchronized List<Destination> queryAll(Context context) {
        List<Destination> list = new ArrayList<>();
        for (Record r : load(context)) {
            list.add(toDestination(r));
        }
        return list;
    }

    /** The place stored for the kind (0 home, 1 company), or null. */
    public synchronized Destination queryItem(Context context, int orderId) {
        for (Record r : load(context)) {
            if (r.orderId == orderId) {
                return toDestination(r);
            }
        }
        return null;
    }

    /** Stores the place for its kind, replacing the one stored before. */
    public synchronized void save(Context context, Destination destination) {
        List<Record> records = load(context);
        records.removeIf(r -> r.orderId == destination.getOrder_id());
        Record r = new Record();
        r.orderId = destination.getOrder_id();
        r.serviceId = destination.getService_id();
        r.name = destination.getDest_name();
        r.address = destination.getDest_address();
        r.latitude = destination.getLatitude();
        r.longitude = destination.getLongitude();
        records.add(r);
        SpUtil.put(context, KEY, GsonUtils.toJson(records));
    }

    public NaviLatLng getHomeLocation(Context context) {
        Destination home = queryItem(context, HOME);
        return home == null ? null : home.getLocation();
    }

    public NaviLatLng getCompanyLocation(Context context) {
        Destination company = queryItem(context, COMPANY);
        return company == null ? null : company.getLocation();
    }
}
