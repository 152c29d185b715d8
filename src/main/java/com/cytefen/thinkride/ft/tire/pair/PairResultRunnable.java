/*
 * Applies one scan result to the pairing list on the UI thread, posted by the scan callback in
 * TirePairActivity.
 */
package com.cytefen.thinkride.ft.tire.pair;

import unnamed.TireStatus;

public class PairResultRunnable implements Runnable{
    private final TirePairActivity activity;
    private final TireStatus tireStatus;

    public PairResultRunnable(TirePairActivity activity, TireStatus tireStatus) {
        this.activity = activity;
        this.tireStatus = tireStatus;
    }

    @Override
    public void run() {
        if (activity.adapter == null) return;
        int count = activity.adapter.addOrUpdateDevice(tireStatus);
        // addOrUpdateDevice returns -1 for an update and the new size for an add, so the dialog
        // opens only when the second distinct MAC is added.
        if (count != 2) return;
        activity.showPairResult();
    }
}
