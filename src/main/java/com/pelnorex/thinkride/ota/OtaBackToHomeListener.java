/*
 * Callback with one no-argument method, called by both OTA dialogs from their back-to-home button.
 */
package com.pelnorex.thinkride.ota;

public interface OtaBackToHomeListener {
    void backToHome();
}
