package unnamed;

/**
 * Ride records kept on the phone until they are uploaded: the login token they belong to, the
 * device they came from and the records as JSON.
 */
public class SavedRecord {
    public String token;
    public String deviceKey;
    public String records;

    public SavedRecord(String token, String deviceKey, String records) {
        this.token = token;
        this.deviceKey = deviceKey;
        this.records = records;
    }
}
