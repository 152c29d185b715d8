/*
 * Relays SDK authentication results to whichever auth listener the app instance holds, dropping
 * them silently when none is set.
 */
package unnamed;

import com.cytefen.thinkride.sdk.imp.SQAuthListener;

public class SqAuthCallbackForwarder implements SQAuthListener {
    @Override
    public void authFailed(int msgCode, String authMsg) {
        // Looked up on every call, so a listener registered later still receives the results that
        // follow.
        if (ThinkRideApp.getInstance().getAuthListener() == null) return;
        ThinkRideApp.getInstance().getAuthListener().authFailed(msgCode, authMsg);
    }

    @Override
    public void authSuccessful() {
        if (ThinkRideApp.getInstance().getAuthListener() == null) return;
        ThinkRideApp.getInstance().getAuthListener().authSuccessful();
    }
}
