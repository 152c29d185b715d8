/*
 * Gson model of a page of ride records: a count, the record list and the server time, each read
 * from the JSON key named in its SerializedName.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.RideRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class RideRecordListResponse {
    /**
     * The defaults of 0 and an empty list stay in place when the JSON omits these keys, because
     * Gson runs the implicit no-argument constructor.
     */
    @Expose
    @SerializedName("count")
    private int count = 0;

    @Expose
    @SerializedName("list")
    private List<RideRecordEntity> list = new ArrayList<>();

    /**
     * Calls prepare with an empty first argument and the given album on each record. A null or
     * empty list is skipped, whether it came from setList or from the server.
     */
    public void prepareRecords(String album) {
        if (list != null && list.size() != 0) {
            for (RideRecordEntity entity : list) {
                entity.prepare("", album);
            }
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Expose
    @SerializedName("server_time")
    private long serverTime;

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setList(List<RideRecordEntity> list) {
        this.list = list;
    }

    public List<RideRecordEntity> getList() {
        return list;
    }

    public long getServerTime() {
        return serverTime;
    }
}
