/*
 * A StreamWriter that, once given an output stream, sends a heartbeat packet built by
 * ProjectionHeartbeatBuilder every 450 ms, starting 10 ms after the stream is set. The Timer
 * thread only posts message 1 to the writer's handler, so the packet is built and written in
 * handleMessage2 on the handler's thread, not on the timer thread. Closing the stream cancels the
 * timer.
 */
package unnamed;

import android.os.Message;

import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class ProjectionHeartThread extends StreamWriter {

    public Timer timer;
    public TimerTask timerTask;

    public ProjectionHeartThread(PortController controller) {
        super(controller);
    }

    @Override
    public void closeStream() {
        super.closeStream();
        stopTimer();
    }

    public final void startTimer() {
        // Cancelling any earlier timer first keeps repeated setOutputStream calls from running two
        // heartbeat schedules at once.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 10, 450);
    }

    public final void stopTimer() {
        try {
            if (null != timer) {
                timer.cancel();
                timer = null;
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOutputStream(OutputStream os) {
        super.setOutputStream(os);
        try {
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getThreadName() {
        return "ProjectionHeartWriteThread";
    }

    @Override
    public void handleMessage2(Message msg) {
        // Message 1 writes a packet from ProjectionHeartbeatBuilder. Message 2 writes the byte array carried
        // in msg.obj.
        switch (msg.what) {
            case 1:
                byte[] bytes = ProjectionHeartbeatBuilder.buildPacket();
                writeBytes(bytes);
                break;
            case 2:
                writeBytes((byte[]) msg.obj);
                break;
        }
    }
}
