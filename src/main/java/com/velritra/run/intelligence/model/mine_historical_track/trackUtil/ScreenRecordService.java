/*
 * Records the device screen into an MP4 file while running as a foreground service. A
 * MediaProjection feeds a VirtualDisplay, which mirrors the screen onto the input surface of a
 * MediaRecorder; the recorder encodes H.264 video plus microphone audio. A caller can start the
 * service with a "code" int and a "data" Intent extra. On API 26 and later this builds the
 * projection from the injected manager and starts recording at once. A caller can instead bind to
 * the service and call setConfig, setMediaProjection, startRecord and stopRecord through the
 * binder. setConfig must run before any recording, or width, height and dpi stay 0.
 */
package com.velritra.run.intelligence.model.mine_historical_track.trackUtil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_historical_track.activity.TrackPlayActivity;
import com.velritra.run.intelligence.model.mine_historical_track.fragment.TrackPlayFragment;
import com.velritra.run.intelligence.model.util.SdUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class ScreenRecordService extends Service {
    /**
     * Must be injected through setMediaProjectionManager before onStartCommand receives extras,
     * because it is used there without a null check.
     */
    MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private int width;
    private int height;
    private int dpi;
    /**
     * True only between a successful mediaRecorder.start() and the next stopRecord. It blocks a
     * second start and makes stopRecord do nothing when idle.
     */
    private boolean running;
    private String videoPath = "";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Below API 26 the intent is ignored, so recording can then start only through the binder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            if (intent == null || intent.getExtras() == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            Bundle bundle = intent.getExtras();
            // A missing "code" falls back to -1, and requireNonNull throws if the "data" extra is
            // absent.
            int resultCode = bundle.getInt("code", -1);
            Intent extraIntent = intent.getParcelableExtra("data");
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, Objects.requireNonNull(extraIntent));
            if (mediaProjection != null) {
                startRecord();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Besides registering the low-importance channel, this builds the notification and calls
     * startForeground with id 110, so it runs before any recording begins.
     */
    private void createNotificationChannel() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, TrackPlayActivity.class);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentText("分享中......")
                .setWhen(System.currentTimeMillis());
        String CHANNEL_ONE_ID = "notification_id";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ONE_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_NAME = "notification_name";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(110, notification);
    }

    @Override
    public void onDestroy() {
        // Stopping first finalizes the file. releaseRecorder then frees any recorder or display
        // that exists while running is false, and the projection is stopped last.
        stopRecord();
        releaseRecorder();
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ScreenRecordBinder();
    }

    /**
     * Returns false with no side effects when there is no projection or a recording is already
     * running. The recorder is prepared before the virtual display is created because the display
     * renders into mediaRecorder.getSurface(). If start() throws, for example after a failed
     * prepare, a toast is shown and both the recorder and the display are released.
     */
    public boolean startRecord() {
        if (mediaProjection == null || running) {
            return false;
        }
        initRecorder();
        createVirtualDisplay();
        try {
            mediaRecorder.start();
            running = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "开启失败，没有开始录屏", Toast.LENGTH_SHORT).show();
            running = false;
            releaseRecorder();
            return false;
        }
    }

    /**
     * Resets before release and nulls both references, so a second call does nothing.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }

    public boolean stopRecord() {
        if (!running) {
            return false;
        }
        // Cleared before stop() so that a failing stop still leaves the service idle. The finally
        // block releases the recorder on both paths.
        running = false;
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "录屏出现异常，视频保存失败！", Toast.LENGTH_SHORT).show();
            return false;
        } finally {
            releaseRecorder();
        }
        Toast.makeText(this, "录屏结束，保存成功！", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * The setter order follows MediaRecorder's state machine: sources first, then the output
     * format, then file, size and encoders, and prepare last. The file is named after the current
     * milliseconds inside the SdUtils download folder, and the same path is stored in the static
     * TrackPlayFragment.videoPath. A prepare failure only shows a toast, so the later start()
     * throws.
     */
    public void initRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        videoPath = SdUtils.getDownloadPath(getApplicationContext()) + System.currentTimeMillis() + ".mp4";
        TrackPlayFragment.videoPath = videoPath;
        mediaRecorder.setOutputFile(videoPath);
        // the encoder needs even dimensions
        mediaRecorder.setVideoSize(width % 2 != 0 ? width + 1 : width, height % 2 != 0 ? height + 1 : height);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setVideoEncodingBitRate(4147200);
        mediaRecorder.setVideoFrameRate(18);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Recorder录像机prepare失败，无法使用，请重新初始化！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * AUTO_MIRROR makes the display mirror the default screen onto the recorder's surface at the
     * configured size and dpi. If creation fails, virtualDisplay stays null and a toast is shown.
     */
    public void createVirtualDisplay() {
        try {
            virtualDisplay = mediaProjection.createVirtualDisplay("VirtualScreen", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(),
                    null, null);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "virtualDisplay创建录屏异常，请退出重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the folder path, with a trailing slash, under external storage and creates the
     * folder if needed. It returns null when storage is not mounted or the folder cannot be made.
     */
    public String getSaveDirectory() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/录屏文件/";
            File file = new File(rootDir);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return null;
                }
            }
            return rootDir;
        } else {
            return null;
        }
    }

    /**
     * Lets a bound client in the same process call the service instance directly.
     */
    public class ScreenRecordBinder extends Binder {
        public ScreenRecordService getScreenRecordService() {
            return ScreenRecordService.this;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    public void setMediaProjectionManager(MediaProjectionManager mediaProjectionManager) {
        this.mediaProjectionManager = mediaProjectionManager;
    }
}
