package unnamed;

/**
 * Whether the push token has reached the server in this run.
 */
public class PushReportState {
    public static boolean reportSucceeded;
}
