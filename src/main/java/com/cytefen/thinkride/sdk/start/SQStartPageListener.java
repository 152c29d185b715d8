/*
 * Start page result callback; failure reports only an int reason.
 */
package com.cytefen.thinkride.sdk.start;

public interface SQStartPageListener {
    void onFailed(int reason);

    void onSuccess();

}
