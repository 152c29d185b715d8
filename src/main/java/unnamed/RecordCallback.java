/*
 * Callbacks for the stages of a recording: start, progress with a timelapse type and duration,
 * stop and finish.
 */
package unnamed;

public interface RecordCallback {
    void onStart();

    void onProgress(int timelapseType,long duration);

    void onStop();
    void onFinish();
}
