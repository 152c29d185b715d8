/*
 * A background loop that drains queued broadcast Intents from the receiver and hands their BLE
 * scan results to a ScanCallback. For each Intent it reads the callback type and the ScanResult
 * list from the extras, then calls onScanResult for every result on this thread. When no Intent is
 * available it sleeps 10 ms and polls again. The loop stops when setRunning(false) is called or
 * when receiver or callback is null.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import com.cytefen.thinkride.ft.bluetooth.connect.scan.ScanResulReceiver;

import java.util.List;

public class ScanResultDispatcher extends Thread {

    /**
     * Volatile because setRunning is called from another thread while this loop reads the flag.
     */
    public volatile boolean running = true;
    public ScanResulReceiver receiver;
    public ScanCallback callback;

    public ScanResultDispatcher(ScanResulReceiver receiver, ScanCallback callback) {
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            if (receiver == null || callback == null) {
                break;
            }
            if (receiver.getResults().isEmpty()) {
                pause();
                continue;
            }
            Intent intent = receiver.getResults().poll();
            // poll can still yield null after the emptiness check; that case is treated like an
            // empty queue.
            if (intent == null) {
                pause();
                continue;
            }
            // Intents missing either extra, or carrying an empty list, are dropped without a
            // callback.
            if (!intent.hasExtra("android.bluetooth.le.extra.LIST_SCAN_RESULT")
                    || !intent.hasExtra("android.bluetooth.le.extra.CALLBACK_TYPE")) {
                continue;
            }
            int callbackType = intent.getIntExtra("android.bluetooth.le.extra.CALLBACK_TYPE", -1);
            List<ScanResult> scanResults = (List<ScanResult>) intent.getSerializableExtra("android.bluetooth.le.extra.LIST_SCAN_RESULT");
            if (scanResults == null || scanResults.size() <= 0) {
                continue;
            }
            for (ScanResult result : scanResults) {
                if (callback != null) {
                    callback.onScanResult(callbackType, result);
                }
            }
        }
    }

    /**
     * An interrupt during the sleep is only printed; the loop keeps running until running is
     * cleared.
     */
    public final void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
