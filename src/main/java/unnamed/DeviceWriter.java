/*
 * Writes command bytes to the device stream and starts polling every two seconds once a stream is
 * attached. Each tick asks for the version and the MAC until GlobalCache holds them, then sends
 * the periodic request instead. Every send goes through the writer's handler, and handleMessage2
 * turns each message into a writeBytes call. Closing the stream stops the timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceWriter extends StreamWriter {

    public Timer timer;
    public TimerTask timerTask;

    public DeviceWriter(PortController controller) {
        super(controller);
    }

    @Override
    public String getThreadName() {
        return "DeviceWriterThread";
    }

    @Override
    public void setOutputStream(OutputStream stream) {
        // The timer starts only once a stream is set, and the stopTimer call inside startTimer
        // keeps repeated calls from stacking timers.
        super.setOutputStream(stream);
        try {
            startTimer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void startTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Example: version missing and MAC cached sends only the version request; both
                // missing sends two requests; version cached and MAC missing sends the status
                // packet; both cached sends message 1.
                boolean versionStored = false;

                if (GlobalCache.get("version") == null) {
                    Message versionMsg = getHandlerForVersion(DeviceWriter.this).obtainMessage(2, CommandEncoder.buildVersionRequest());
                    getHandlerForVersionSend(DeviceWriter.this).sendMessage(versionMsg);
                    versionStored = false;
                } else {
                    versionStored = true;
                }

                if (GlobalCache.get("mac") == null) {
                    Message macMsg = getHandlerForMac(DeviceWriter.this).obtainMessage(2, CommandEncoder.buildStatusPacket17());
                    getHandlerForMacSend(DeviceWriter.this).sendMessage(macMsg);
                } else if (versionStored) {
                    getHandlerForState(DeviceWriter.this).sendEmptyMessage(1);
                }
            }
        };
        // First tick after 10 ms, then every 2000 ms, on the Timer's own thread.
        timer.schedule(timerTask, 10L, 2000L);
    }

    public final void stopTimer() {
        try {
            // A cancelled Timer cannot schedule again, so the fields are nulled and startTimer
            // builds a fresh one.
            if (timer != null) {
                timer.cancel();
                timer = null;
                timerTask = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void closeStream() {
        super.closeStream();
        stopTimer();
    }

    @Override
    public void release() {
        super.release();
    }

    // 1: version and MAC are cached, send the periodic request; 2: write the given command bytes
    @Override
    public void handleMessage2(Message message) {
        switch (message.what) {
            case 1:
                writeBytes(CommandEncoder.buildAckRequest());
                break;
            case 2:
                writeBytes((byte[]) message.obj);
                break;
            default:
                break;
        }
    }

    /**
     * All five accessors return the same inherited handler field.
     */
    public static Handler getHandlerForVersion(DeviceWriter writer) {
        return writer.handler;
    }

    public static Handler getHandlerForVersionSend(DeviceWriter writer) {
        return writer.handler;
    }

    public static Handler getHandlerForMac(DeviceWriter writer) {
        return writer.handler;
    }

    public static Handler getHandlerForMacSend(DeviceWriter writer) {
        return writer.handler;
    }

    public static Handler getHandlerForState(DeviceWriter writer) {
        return writer.handler;
    }
}
