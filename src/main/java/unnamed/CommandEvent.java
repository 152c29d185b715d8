package unnamed;

import java.util.List;

/**
 * Racing records reported by the device: one record (code 1) or a list of them (code 2), or code
 * 3 with the key of a saved record to upload again.
 */
public class CommandEvent {
    public int code;
    public RaceRecordItem item;
    public List<RaceRecordItem> items;
    public String data;

    public CommandEvent(RaceRecordItem item) {
        this.code = 1;
        this.item = item;
    }

    public CommandEvent(List<RaceRecordItem> items) {
        this.code = 2;
        this.items = items;
    }

    public CommandEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public RaceRecordItem getItem() {
        return item;
    }

    public List<RaceRecordItem> getItems() {
        return items;
    }

    /**
     * One racing record: its type, start and end time and the top speed.
     */
    public static class RaceRecordItem {
        public int type;
        public long startTime;
        public long endTime;
        public float maxSpeed;

        public RaceRecordItem(int type, long startTime, long endTime, float maxSpeed) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.maxSpeed = maxSpeed;
        }

        public int getType() {
            return type;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public float getMaxSpeed() {
            return maxSpeed;
        }
    }
}
