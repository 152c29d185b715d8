/*
 * Writes bytes to one port's output stream, logs per-port status, and pauses the port's display
 * when a write fails. Each instance starts its own HandlerThread during field initialization, and
 * its messages go to the subclass's handleMessage2. postBytes queues a message with what 2 and the
 * buffer, while writeBytes writes directly under a lock. The stream is supplied through
 * setOutputStream; release stops the thread, and closeStream closes and drops the stream.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class StreamWriter {
    public OutputStream outputStream;
    /**
     * writeBytes holds this lock across doWrite so buffers from concurrent callers are not
     * interleaved on the stream.
     */
    public Object lock = new Object();
    public HandlerThread handlerThread;  //消息处理线程
    /**
     * This runs before the constructor body and before subclass fields are set, so getThreadName
     * must not depend on subclass instance state.
     */
    public Handler handler = createHandler();  //消息执行Handler
    public PortController portController;

    public StreamWriter(PortController portController) {
        this.portController = portController;
    }

    public final Handler createHandler(){
        handlerThread = new HandlerThread(getThreadName());
        handlerThread.start();

        //消息交给子类处理
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                StreamWriter.this.handleMessage2(msg);
            }
        };

        return handler;
    }

    public abstract String getThreadName();

    public abstract void handleMessage2(Message msg);

    //向Stream写数据
    public void writeBytes(byte[] buffer) {
        synchronized (lock) {
            doWrite(buffer);
        }
    }

    //消息类型2：发送数据
    public void postBytes(byte[] buffer){
        // The what value 2 marks a send-data message; the subclass's handleMessage2 decides how
        // the buffer is written.
        Message msg = handler.obtainMessage(2, buffer);
        handler.sendMessage(msg);
    }

    public void doWrite(byte[] buffer){
        // Without a stream, the buffer is only logged as text and then dropped.
        if(outputStream == null){
            LogWrapper.e("消息发送失败，未连接："+new String(buffer));
            return;
        }

        // Null and empty buffers are skipped without logging.
        if (buffer != null && buffer.length != 0) {
            try {
                //写入输出流
                outputStream.write(buffer);
                outputStream.flush();
                // After each successful write, port 15456 logs a timestamp for video data, and
                // port 15457 sends a heartbeat string through the session's transferData.
                if (portController != null && portController.portId == 15456) {
                    LogManager.getInstance().log("wifi", "端口15456发送视频数据正常-时间戳：" +
                            System.currentTimeMillis());
                }

                if (portController != null && portController.portId == 15457) {
                    WifiController wifiController = portController.session;
                    if (wifiController != null) {
                        String heartMsg = "15457 heart: " + TimeUtil.getLogTime();
                        wifiController.transferData(15457, heartMsg.getBytes(StandardCharsets.UTF_8));
                    }
                }

            } catch (Exception e) {
                LogWrapper.e("消息发送失败，报错：" + new String(buffer));
                if (portController != null && portController.portId == 15456) {
                    LogManager.getInstance().log("wifi", "端口15456发送视频数据报错-时间戳：" +
                            System.currentTimeMillis() + "，错误信息：" + e.getMessage());
                }
                e.printStackTrace();

                // Any exception from write or flush pauses the port's display through resetPort.
                resetPort();
            }
        }
    }

    //释放线程
    public void release() {

        try {
            //清空消息
            if (handler != null) {
                // Passing null removes every pending message and callback, so any queued postBytes
                // data is discarded.
                handler.removeCallbacksAndMessages(null);
            }

            //回收发送线程
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
        } catch (Exception e) {
            // 忽略
        }finally {
            // Both fields are cleared even if stopping fails; nothing here recreates the thread
            // afterward.
            handler = null;
            handlerThread = null;
        }

    }

    /**
     * 关闭流对象
     */
    public void closeStream() {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The stream is cleared even when close throws, so later writes take the not-connected
            // path.
            outputStream = null;
        }
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void resetPort() {

        if (portController == null) {
            LogWrapper.e("mPortController is null");
            return;
        }

        portController.pauseDisplay();

    }
}
