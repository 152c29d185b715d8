/*
 * Queues broadcast intents that carry the scan-result action so that a consumer can drain them
 * with getResults. While discardResults is set, each matching broadcast empties the whole queue
 * instead of being added. Broadcasts with any other action are ignored.
 */
package com.cytefen.thinkride.ft.bluetooth.connect.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;

/**
 * for scan ble device
 */
public class ScanResulReceiver extends BroadcastReceiver {

    public boolean discardResults;
    public ArrayDeque<Intent> results;

    public ScanResulReceiver() {
        results = new ArrayDeque<>();
        hashCode();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Calling equals on the literal means an intent with a null action is ignored instead of
        // throwing.
        if ("com.thinkerrdie.ble.scan.result".equals(intent.getAction())) {
            if (discardResults) {
                results.clear();
            } else {
                results.add(intent);
            }
        }
    }


    public ArrayDeque<Intent> getResults() {
        return results;
    }

    public void setDiscardResults(boolean discard) {
        this.discardResults = discard;
    }
}
