package unnamed;

import java.util.List;

/**
 * Racing records reported by the device: one record or a list of them.
 */
public class CommandEvent {
    public RaceRecordItem item;
    public List<RaceRecordItem> items;

    public CommandEvent(RaceRecordItem item) {
        this.item = item;
    }

    public CommandEvent(List<RaceRecordItem> items) {
        this.items = items;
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
