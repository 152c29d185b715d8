/*
 * Abstract base for reading framed data from an InputStream. The constructor starts a
 * HandlerThread named by getThreadName, and every message on it goes to onMessage, so messages are
 * processed one at a time and in order. Subclasses set the stream with setInputStream and pull
 * exact byte counts through readBytes, which serializes reads on the shared lock. release stops
 * the thread and drops the decoder and listener.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.InputStream;

/**
 * 流数据收取基类
 * 在独立线程中处理消息，从输入流中按指定长度读取数据，具体解析由子类实现
 */
public abstract class StreamReader {
    // ==============================================================================
    public InputStream inputStream;

    // 流同步操作加锁，保证读取线程互斥
    public final Object lock = new Object();

    // 数据接收监听器
    public SqMobileInterface listener;
    public WifiController decoder;

    // 单线程处理消息，保证收取能够顺序进行
    public HandlerThread handlerThread;
    public Handler handler;


    /**
     * 构建，提供解码器和数据接收监听器
     *
     * @param decoder  WifiController
     * @param listener 数据接收监听器
     */
    public StreamReader(WifiController decoder, SqMobileInterface listener) {
        this.listener = listener;
        this.decoder = decoder;

        // createHandler runs from this constructor and calls the abstract getThreadName before
        // subclass fields are initialized. Implementations must therefore not depend on their own
        // instance fields there.
        handler = createHandler();
    }


    // ==============================================================================


    /**
     * 从输入流中一次性收完指定长度数据
     * 因为流数据接收存在长度不一、部分接收等问题，一次性只能内部内容缓冲收全后再返回
     * <p>
     * 由于流数据的连续性，在读取某帧总异常时可能造成数据收取错误！
     *
     * @param totalSize 需要读取的总数量
     * @return 返回读取的全部数据
     */
     public final byte[] readFully(int totalSize) {
        // Bytes are collected in result, and temp is resized to exactly the remaining count, so a
        // read never copies past totalSize. For example, with totalSize 10, a first read of 6
        // leaves a 4-byte temp, and a second read of 4 completes the array. A totalSize of 0
        // returns an empty array.
        byte[] result = new byte[totalSize];
        byte[] temp = new byte[totalSize];

        int totalRead = 0;
        int bytesRead;
        try {
            // 当收满totalSize字节或读完时退出
            while ((bytesRead = inputStream.read(temp)) != -1) {
                System.arraycopy(temp, 0, result, totalRead, bytesRead);
                totalRead += bytesRead;

                if (totalRead >= totalSize) {
                    break;
                }

                // 缓冲区大小调整为剩余需读取的字节数
                int nextReadSize = totalSize - totalRead;
                temp = new byte[nextReadSize];
            }

            if (totalRead < totalSize) {
                // The stream ended (read returned -1) before totalSize bytes arrived. The caller
                // gets an exception instead of a short array.
                throw new RuntimeException("the connection may be disconnected");
            }
        } catch (Throwable e) {
            // Rethrows the original throwable, such as an IOException, without wrapping it and
            // without a throws clause.
            throw sneakyThrow(e);
        }
        return result;
    }

    public abstract String getThreadName();

    // 创建Handler，实现消息监听
    public Handler createHandler() {
        handlerThread = new HandlerThread(getThreadName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                StreamReader.this.onMessage(msg);
            }
        };

        return handler;
    }

    /**
     * 处理消息，由子类实现
     *
     * @param msg Message
     */
    public abstract void onMessage(Message msg);

    /**
     * 开始处理数据，由子类实现
     */
    public abstract void startProcessing();

    /**
     * 从输入流中读取数据的安全方式，使用同步块和循环读取保证完整性，可在多线程中安全使用
     *
     * @param totalBytes 需要读取的总字节数
     * @return 读取的全部数据，输入流未设置时返回null；数据不足时抛出异常
     */
    public byte[] readBytes(int totalBytes) {
        // Returns null without reading when no stream has been set.
        if (inputStream == null) {
            return null;
        }

        synchronized (lock) {
            byte[] data = readFully(totalBytes);
            return data;
        }
    }

    // 关闭输入流
    public void closeInputStream() {
        if (inputStream == null) return;
        try {
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reference is dropped even if close fails, so a later read returns null instead
            // of using the broken stream.
            inputStream = null;
        }
    }

    // 释放资源
    public void release() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (handlerThread != null) {
                // Pending messages were already removed, so quitSafely only lets a message that is
                // currently running finish before the looper stops.
                handlerThread.quitSafely();
            }
        } catch (Exception e) {

        } finally {
            // After release, the handler and thread are gone and are not recreated. The instance
            // should not be reused to process messages.
            handler = null;
            handlerThread = null;
            decoder = null;
            listener = null;
        }
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void clearInputStream() {
        // Drops the reference without closing the stream. Use closeInputStream to close it.
        this.inputStream = null;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked at runtime, so checked exceptions pass
        // through unchanged.
        throw (T) thrown;
    }
}
