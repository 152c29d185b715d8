/*
 * Start page callback for the result plus login start and finish.
 */
package com.cytefen.thinkride.sdk.start;

public interface StartPageListener {
    void onFailed();

    void onSuccess();

    void onLoginFinish(int reason);

    void onLoginStart();
}
