package net.fennora.sytaren.mirror.vm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.VMBridge;
import net.fennora.sytaren.utils.L;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the twin space's system image beside the installed one, one at a time. Progress goes
 * to the listener as a fraction with a state: 1 downloading, 0 starting, -3 done, -4 failed.
 */
public class RomDownLoadManager {
    private static final String TAG = "RomDownLoadManager";
    public static final byte STATUS_START = 0;
    public static final byte STATUS_DOWNLOADING = 1;
    public static final byte STATUS_DONE = -3;
    public static final byte STATUS_FAILED = -4;

    private static final RomDownLoadManager sInstance = new RomDownLoadManager();
    private final OkHttpClient client = new OkHttpClient();
    private volatile VMBridge.VmRomInfoBean downloadingRomInfoBean;
    private volatile ProgressListener progressListener;

    public interface ProgressListener {
        void setProgress(float progress, byte status);
    }

    public static RomDownLoadManager getInstance() {
        return sInstance;
    }

    /** The image being downloaded; null when none is. */
    public VMBridge.VmRomInfoBean getDownloadingRomInfoBean() {
        return downloadingRomInfoBean;
    }

    /** Starts downloading the image unless one is already under way or there is none. */
    public synchronized void download(VMBridge.VmRomInfoBean bean, ProgressListener listener) {
        if (bean == null || downloadingRomInfoBean != null) {
            // The image already under way goes on; its progress moves to the new listener.
            if (bean != null && bean == downloadingRomInfoBean) {
                progressListener = listener;
            }
            return;
        }
        downloadingRomInfoBean = bean;
        progressListener = listener;
        listener.setProgress(0, STATUS_START);
        CBThreadPoolExecutor.runOnSubThread(() -> {
            byte status = fetch(bean, (progress, s) -> progressListener.setProgress(progress, s)) ? STATUS_DONE : STATUS_FAILED;
            downloadingRomInfoBean = null;
            progressListener.setProgress(status == STATUS_DONE ? 1 : 0, status);
        });
    }

    private boolean fetch(VMBridge.VmRomInfoBean bean, ProgressListener listener) {
        File part = new File(VmFlowManager.vmDir(), "rom.img.part");
        try (Response response = client.newCall(new Request.Builder().url(bean.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                L.e(TAG, "download failed: " + response.code());
                return false;
            }
            long total = bean.size > 0 ? bean.size : body.contentLength();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long read = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    md5.update(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        listener.setProgress((float) read / total, STATUS_DOWNLOADING);
                    }
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            if (bean.md5 != null && !bean.md5.equalsIgnoreCase(hex.toString())) {
                L.e(TAG, "md5 mismatch, deleted: " + part.delete());
                return false;
            }
            return part.renameTo(VmFlowManager.romFile());
        } catch (IOException | java.security.NoSuchAlgorithmException | IllegalArgumentException e) {
            L.e(TAG, e);
            return false;
        }
    }
}
