/*
 * Reader thread that calls readBytes for 6 bytes every 500 ms while a stream exists and the
 * account has credentials. It ignores messages passed to onMessage.
 */
package unnamed;

import android.os.Message;

public class NaviReadThread extends StreamReader {

    public NaviReadThread(WifiController controller, SqMobileInterface listener) {
        super(controller, listener);
    }

    @Override
    public void onMessage(Message msg) {
    }

    @Override
    public String getThreadName() {
        return "ProjectionNaviReadThread";
    }

    @Override
    public void startProcessing() {
        readLoop();
    }

    public final void readLoop() {
        try {
            // Both conditions are rechecked on each pass, so the loop ends after clearing either
            // one.
            while (inputStream != null && AccountManager.getInstance().hasCredentials()) {
                readBytes(6);
                Thread.sleep(500);
            }
        } catch (Throwable e) {
            // rethrow never returns, so any error, including an interrupt during sleep, leaves
            // readLoop unwrapped.
            throw rethrow(e);
        }
    }

    // 不经包装地抛出原始异常（包括受检异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
