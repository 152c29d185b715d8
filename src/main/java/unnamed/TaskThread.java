/*
 * Runs a ProjectionEncoder's encode loop on this thread, with a FrameQueueThread created in the
 * constructor running alongside. run starts the worker and blocks in runEncodeLoop, then releases
 * the encoder. quit stops the encoder and shuts the worker down.
 */
package unnamed;

import java.io.IOException;

/**
 * Runs the encoder task on a separate thread together with its worker thread.
 */
public class TaskThread extends Thread {
    public ProjectionEncoder task;

    public FrameQueueThread worker;

    public TaskThread(ProjectionEncoder task) {
        this.task = task;
        worker = new FrameQueueThread();
    }

    @Override
    public void run() {

        // If the encoder already reports running, run returns without starting the worker.
        if (null != task && task.isRunning()) {
            return;
        }
        if (null != worker) {
            worker.start();
        }
        try {
            if (null != task) {
                task.runEncodeLoop(worker);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached after the loop ends normally or through an IOException. Nulling task turns later
        // release calls into no-ops.
        if (null != task) {
            task.release();
            task = null;
        }
    }

    public void release() {
        if (null != task) {
            task.release();
            task = null;
        }
    }

    public void quit() {
        if (null != task) {
            task.stop();
        }
        worker.shutdown();
        worker = null;
    }
}
