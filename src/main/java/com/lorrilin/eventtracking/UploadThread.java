/*
 * Background loop that calls EventTracking's upload and then sleeps 120000 ms, repeating until
 * stopUploadThread sets the volatile flag.
 */
package com.lorrilin.eventtracking;

public class UploadThread extends Thread { // 上传数据的线程
    private static final long PERIOD = 2 * 60 * 1000;
    private volatile boolean isStop = false;

    @Override
    public void run() {
        while (!isStop) {
            EventTracking.getInstance().upload();
            try {
                sleep(PERIOD); // 每 2 分钟上传一次
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    void stopUploadThread() {
        this.isStop = true;
    }
}
