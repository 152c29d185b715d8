package net.fennora.sytaren.bridge;

/**
 * The Android app space (virtual machine) of the car, as far as the module needs it: whether the
 * voice assistant is busy, and the description of a system image being downloaded.
 */
public class VMBridge {
    private static final VMBridge sInstance = new VMBridge();

    public interface SpeechAliveCallback {
        boolean isSpeechAlive();
    }

    /**
     * A system image of the app space.
     */
    public static class VmRomInfoBean {
        public String version;
        public String url;
        public String md5;
        public long size;
        public boolean forceUpdate;
    }

    private volatile SpeechAliveCallback mSpeechAliveCallback;

    public static VMBridge getImpl() {
        return sInstance;
    }

    public void setSpeechAliveCallback(SpeechAliveCallback callback) {
        mSpeechAliveCallback = callback;
    }

    public boolean isSpeechAlive() {
        SpeechAliveCallback callback = mSpeechAliveCallback;
        return callback != null && callback.isSpeechAlive();
    }
}
