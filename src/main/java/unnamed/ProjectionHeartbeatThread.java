/*
 * A StreamReader whose processing loop reads six bytes every 500 ms, ignoring their content, for
 * as long as the input stream exists and the account manager has credentials; incoming messages
 * are ignored too.
 */
package unnamed;

import android.os.Message;

public class ProjectionHeartbeatThread extends StreamReader {
    public ProjectionHeartbeatThread(WifiController wifiController, SqMobileInterface mobileInterface) {
        super(wifiController, mobileInterface);
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public String getThreadName() {
        return "ProjectionHeartReadThread";
    }

    @Override
    public void startProcessing() {
        heartbeatLoop();
    }

    public final void heartbeatLoop() {
        try {
            while (inputStream != null && AccountManager.getInstance().hasCredentials()) {
                readBytes(6);
                Thread.sleep(500L);
            }
        } catch (Throwable th) {
            // Checked exceptions, including the InterruptedException from sleep, leave the loop
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
