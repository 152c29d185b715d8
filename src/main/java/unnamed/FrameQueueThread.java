/*
 * A worker thread that drains queued frame byte arrays in order and passes each one to
 * ProjectionConnectionManager.onFrame. Producers call enqueue, and run polls under the same lock.
 * shutdown ends the loop and discards any frames that are still queued.
 */
package unnamed;

import java.util.ArrayDeque;

public class FrameQueueThread extends Thread {

    public ArrayDeque<byte[]> queue = new ArrayDeque<>();
    public volatile boolean running = true;
    private final Object queueLock = new Object();

    public FrameQueueThread() {

    }

    public void enqueue(byte[] data) {
        // Null or empty frames are dropped and never reach the queue.
        if (data == null || data.length == 0) return;

        synchronized (queueLock) {
            queue.add(data);
        }
    }

    @Override
    public void run() {
        super.run();

        while (running) {
            byte[] data;
            synchronized (queueLock) {
                // The queue can be null after shutdown, so polling treats that case as empty.
                data = queue != null ? queue.poll() : null;
            }
            if (data != null) {
                ProjectionConnectionManager.getInstance().onFrame(data,false,null);
            } else {
                try {
                    // When the queue is empty, the loop sleeps 1 ms to avoid spinning. An
                    // interrupt during the sleep ends the thread with a RuntimeException.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void shutdown() {
        running = false;
        synchronized (queueLock) {
            queue.clear();
            queue = null;
        }
    }
}
