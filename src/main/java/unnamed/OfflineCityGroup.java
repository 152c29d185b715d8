/*
 * Result holder that pairs a status code and message with a list of offline cities.
 */
package unnamed;

import com.lorrilin.data.bean.OfflineCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线城市列表结果
 */
public class OfflineCityGroup {
    public List<OfflineCity> cities;
    public String message;
    public int code;

    public OfflineCityGroup(int code, String msg) {
        // The two-argument form supplies an empty, mutable list, so callers using it can iterate
        // getCities without a null check.
        this(code, msg, new ArrayList<OfflineCity>());
    }

    public OfflineCityGroup(int code, String msg, List<OfflineCity> cities) {
        this.code = code;
        this.message = msg;
        this.cities = cities;
    }

    public List<OfflineCity> getCities() {
        return cities;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
