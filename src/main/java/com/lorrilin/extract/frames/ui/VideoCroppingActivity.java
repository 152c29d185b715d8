/*
 * Lets the user pick a time range of a video and a crop box over it, then pulls frames from that
 * range on worker threads and returns their string results to the caller. initView parses the
 * options JSON from the intent and builds the player. If the file is readable, setDataInView reads
 * metadata on a background executor, fills the thumbnail strip and finishes setup on the UI
 * thread. The range seekbar callbacks keep lastMinValue and lastMaxValue, which drive the position
 * ticker and doPickVideoFrame. Extraction threads report through handler message 3, and once every
 * part has arrived the joined list goes back as JSON with RESULT_OK.
 */
package com.lorrilin.extract.frames.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.gson.Gson;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.lorrilin.extract.frames.R;
import com.lorrilin.extract.frames.adapter.ScaleImgAdapter;
import com.lorrilin.extract.frames.interfaces.OnRangeSeekbarChangeListener;
import com.lorrilin.extract.frames.interfaces.OnRangeSeekbarFinalValueListener;
import com.lorrilin.extract.frames.reader.MediaMetadataRetrieverWrapper;
import com.lorrilin.extract.frames.reader.RetrieverProcessThread;
import com.lorrilin.extract.frames.utils.FileUtil;
import com.lorrilin.extract.frames.utils.LogMessage;
import com.lorrilin.extract.frames.utils.VideoCroppingOptions;
import com.lorrilin.extract.frames.utils.VideoTimeUtils;
import com.lorrilin.extract.frames.widgets.CrystalRangeSeekbar;
import com.lorrilin.extract.frames.widgets.CrystalSeekbar;
import com.lorrilin.extract.frames.widgets.CustomProgressView;
import com.lorrilin.extract.frames.widgets.DrawBoxView;
import com.lorrilin.extract.frames.widgets.PlayerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * Most fields are written on the UI thread. The exceptions are filePath, fileName, totalDuration,
 * frameCount, videoWidth and videoHeight, which the background runnable in setDataInView sets
 * before it posts its UI work.
 */
public class VideoCroppingActivity extends BaseProActivity {

    private static final String TAG = "VideoCroppingActivity";

    /**
     * Holds the intent extras. checkStoragePermission and setDataInView read the video URI from
     * it, so it must be assigned before either of them runs.
     */
    private Bundle bundle;

    private DrawBoxView drawBoxView;

    private PlayerView playerView;
    private TextView txtStartDuration, txtEndDuration;
    private CrystalRangeSeekbar seekbarRange;
    private CrystalSeekbar seekbarProgress;
    private ImageView imagePlayPause;
    private ProgressBar progressBar;
    private CustomProgressView progressView;
    private View rlVideo;
    private RecyclerView rvList;
    private TextView tvCount;

    private int screenWidth;
    private ScaleImgAdapter scaleImgAdapter;
    private Handler seekHandler;
    private ExoPlayer videoPlayer;

    /**
     * The validated video Uri. The player, the metadata retriever and every extraction thread read
     * from it.
     */
    private Uri filePath;
    private String fileName;
    private boolean isVideoEnded;
    private VideoCroppingOptions trimVideoOptions;

    /**
     * Selected range start and end, plus player position, all in milliseconds. doPickVideoFrame
     * multiplies them by 1000 to get microseconds.
     */
    private long lastMinValue = 0, lastMaxValue = 0, currentDuration;
    /**
     * totalDuration is in milliseconds. The gap fields hold the window limits set by initTrimData.
     * cutStartTime is the wall-clock start of an extraction and is used only to log how long it
     * took.
     */
    private long totalDuration, fixedGap, minGap, minFromGap, maxToGap, cutStartTime;
    /**
     * Chooses how setUpSeekBar constrains the range: 1 sets a fixed gap, 2 a minimum gap, 3 a
     * minimum with a maximum initial end, and any other value a gap of 2.
     */
    private int trimType;
    /**
     * Total frames in the video, taken from metadata or from countVideoFrames. It is the basis for
     * averagePlaybackTime and the frame-rate estimate.
     */
    private int frameCount;
    /**
     * Set to 1 by ratio05 and passed to playerView.initScale as booleans. Nothing in this class
     * sets them back to 0.
     */
    private int xFull = 0, yFull = 0;
    private int videoWidth;
    private int videoHeight;

    /**
     * Position ticker. While playing inside the range it moves the progress thumb, and once the
     * position passes lastMaxValue it pauses and stops. The finally block reschedules itself with
     * a delay of min(time left, averagePlaybackTime), so the last tick lands on the range end. For
     * example, 20 ms left with a 33 ms period gives a 20 ms delay. At or past the end it clears
     * every pending seekHandler callback.
     */
    Runnable updateSeekbar = new Runnable() {
        public void run() {
            try {
                currentDuration = videoPlayer.getCurrentPosition();
                if (videoPlayer.getPlayWhenReady()) {
                    if (currentDuration <= lastMaxValue) {
                        seekbarProgress.setMinStartValue((int) currentDuration).apply();
                    } else {
                        pausePlay();
                        stopRepeatingTask();
                    }
                }
            } finally {
                if (currentDuration < lastMaxValue) {
                    long time = lastMaxValue - currentDuration;

                    if (time < averagePlaybackTime) {
                        seekHandler.postDelayed(this, time);
                    } else {
                        seekHandler.postDelayed(this, averagePlaybackTime);
                    }
                } else {
                    seekHandler.removeCallbacksAndMessages(null);
                }
            }
        }
    };

    /**
     * True means the seek values are already milliseconds, so seekTo passes them unchanged and
     * initTrimData multiplies the minToMax seconds by 1000.
     */
    private boolean isItMilliseconds =true;
    /**
     * Milliseconds per frame, totalDuration / frameCount. For example, 10000 ms over 300 frames
     * gives 33 ms. It is the ticker period and the divisor for the message 1 strip position.
     */
    private long averagePlaybackTime =0;
    /**
     * Debounce for seekTo. It is set on each seek and cleared by message 2 after 400 ms or when
     * the player reports STATE_READY.
     */
    private boolean waitSeekTo;
    /**
     * True while the user drags the thumbnail strip or a range thumb. It stops STATE_READY from
     * restarting the ticker.
     */
    private boolean isDragging;
    /**
     * Upper bound, in milliseconds, on the spacing between strip thumbnails.
     */
    int FRAME_INTERVAL=1000;
    /**
     * The paddings and scaled sizes are computed by ratio1 or ratio05. A scaled size of 0 means
     * that axis has no letterbox, and getCutRect then skips the offset for it.
     */
    float contentXPadding = 0.0F;
    float contentYPadding = 0.0F;
    float videoViewScaleX = 0.0F;
    float videoViewScaleY = 0.0F;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUISwipeBackActivityManager.init(getApplication());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_cropping;
    }

    @Override
    protected void initView(Bundle bundle) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        drawBoxView = findViewById(R.id.draw_box);
        tvCount = findViewById(R.id.tv_cut_desc);
        rvList = findViewById(R.id.rv_list);
        rlVideo = findViewById(R.id.rl_video);

        // Assigns the field rather than the parameter, because checkStoragePermission and
        // setDataInView read this.bundle.
        this.bundle = getIntent().getExtras();
        Gson gson = new Gson();
        String json = this.bundle.getString("trim_video_option");
        // Gson returns null for a null JSON string, so the "trim_video_option" extra has to be
        // present for the later getFrameCount and target-size calls.
        trimVideoOptions = gson.fromJson(json, VideoCroppingOptions.class);
        Log.e("VideoCroppingEngine", "videoOption: "+json);

        progressView = new CustomProgressView(this);
        playerView = findViewById(R.id.player_view_lib);
        imagePlayPause = findViewById(R.id.image_play_pause);
        seekbarRange = findViewById(R.id.range_seek_bar);
        txtStartDuration = findViewById(R.id.txt_start_duration);
        txtEndDuration = findViewById(R.id.txt_end_duration);
        seekbarProgress = findViewById(R.id.seekbar_controller);
        progressBar = findViewById(R.id.progress_circular);
        rvList = findViewById(R.id.rv_list);

        // The adapter starts without a list. Thumbnails are appended one at a time as the
        // retriever delivers them.
        scaleImgAdapter = new ScaleImgAdapter(rvList, null);
        rvList.setAdapter(scaleImgAdapter);

        // Initialize
        seekHandler = new Handler();

        //Setting the Player
        initPlayer();

        // Both the player and the handlers are needed before setDataInView, since its UI
        // continuation calls buildMediaSource on videoPlayer. Without read access nothing is
        // loaded: no metadata, no media source and no seekbar setup.
        if (checkStoragePermission())
            setDataInView();

        // The first ACTION_MOVE of a drag pauses playback, and isDragging keeps later moves from
        // repeating that. Returning false lets the RecyclerView still handle the scroll.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!isDragging) {
                        pausePlay();
                        isDragging = true;
                    }
                }
                return false;
            }
        });
        // Playback resumes when the strip stops scrolling, which also ends the drag state begun by
        // the touch listener.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                    rePlay();
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCroppingActivity.this.finish();
            }
        });
        findViewById(R.id.iv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickVideoFrame();
            }
        });

        // The progress seekbar only shows the position; the user cannot drag it.
        seekbarProgress.setEnabled(false);
    }

    /**
     * Partial extraction results keyed by msg.arg1. The join loop reads keys 0 to size-1 in order,
     * so the keys must be dense thread indexes. A repeated key would overwrite an earlier part.
     */
    private HashMap<Integer,List<String>> hashMap = new HashMap<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                tvCount.setText(msg.arg1 + "");
            }

            else if (msg.what==1){
                // Maps the playback position to a thumbnail index. For example, 1500 ms / 33 ms
                // gives position 45.
                int position = (int) (currentDuration / averagePlaybackTime);
                rvList.scrollToPosition(position);
            }

            else if (msg.what==2){
                waitSeekTo = false;
            }

            else if (msg.what==3){
                hashMap.put(msg.arg1, (List<String>) msg.obj);
                // arg2 carries the expected number of parts. The result is built only when that
                // many distinct keys are stored.
                if (msg.arg2==hashMap.size()){
                    float time = (System.currentTimeMillis()-cutStartTime) * 1.0F / 1000;
                    Log.e("VideoCroppingEngine", "获取图片完成: "+ time +"秒");
                    List<String> result = new ArrayList<>();
                    for (int i = 0; i < hashMap.size(); i++) {
                        result.addAll(hashMap.get(i));
                    }
                    // If the parts together exceed the requested count, one element in the middle
                    // is dropped. For example, 31 results with 30 requested removes index 15.
                    if (result.size() > trimVideoOptions.getFrameCount()) {
                        try {
                            result.remove(result.size() / 2);
                        } catch (Exception ignored) {
                        }
                    }
                    hideLoadingDialog();
                    Intent intent = new Intent();
                    // The caller gets the strings as one JSON array under the "data" extra.
                    intent.putExtra("data", new Gson().toJson(result));
                    VideoCroppingActivity.this.setResult(RESULT_OK, intent);
                    VideoCroppingActivity.this.finish();
                }
            }
        }
    };

    /**
     * 开始抽帧
     */
    private void doPickVideoFrame() {
        // Range length in microseconds. For example, 2000 to 7000 ms gives 5,000,000.
        long cutTime = (lastMaxValue - lastMinValue) * 1000;
        Log.e(TAG, "截取时间:::"+cutTime);
        // Converted back to milliseconds. A range over 10 s shows the limit dialog and extracts
        // nothing.
        if ((cutTime/1000) > 10000){
            showMaxLimitDialog();
            return;
        }
        cutStartTime = System.currentTimeMillis();
        String cutPath = getExternalCacheDir().getAbsolutePath();

        String videoName = fileName;
        // Cuts at the first dot, so "clip.v1.mp4" becomes "clip".
        if (videoName.contains(".")) {
            videoName = videoName.substring(0, videoName.indexOf("."));
        }
        RectF rect = getCutRect();
        showLoadingDialog();
        File cutImgFile = new File(cutPath, "cut_" + videoName);
        // Each video name gets its own cache folder, and any files already in it are deleted so
        // earlier frames are not mixed in.
        if (!cutImgFile.exists()) {
            cutImgFile.mkdir();
        } else {
            File[] list = cutImgFile.listFiles();
            for (File file : list) {
                file.delete();
            }
        }
        // Frames-per-second estimate: total microseconds over frame count gives microseconds per
        // frame, and 1e6 divided by that gives fps. For example, 10000 ms and 300 frames give
        // 33333 µs and then 30, using integer arithmetic.
        long sceneFrameCount = (1000000L / (1000L * totalDuration / frameCount));
        // How many frames the selected range holds at that rate. For example, 5,000,000 µs is 5 s,
        // and 5 × 30 = 150.
        int cutMaxFrameCount = (int) (cutTime * 1.0F / 1000000F * sceneFrameCount);
        // Clamped to at least 1 and at most the requested count. With 20 requested this gives 20,
        // and timeInterval is then 5,000,000 / 20 = 250,000 µs.
        int frameCount = Math.max(1, Math.min(cutMaxFrameCount, trimVideoOptions.getFrameCount()));
        long timeInterval = cutTime / frameCount;
        Log.e("VideoCroppingEngine", "scenedFrameCount: "+sceneFrameCount + "  cutTime: "+cutTime + "  cutMaxFrameCount:" +cutMaxFrameCount);

        int threadCount = 10;
        // At most 10 workers, and never more workers than frames.
        threadCount = Math.min(threadCount, frameCount);


        long start = lastMinValue*1000;
        long end = lastMaxValue*1000;


        // Frames are split evenly and the remainder goes to the first threads, since index equals
        // i. For example, 23 frames over 10 threads gives 3,3,3,2,2,2,2,2,2,2.
        int preFrameCount = frameCount/threadCount;
        int more = frameCount%threadCount;
        int threadIndex = 0;
        int index = 0;
        FrameExtractionThread[] threads = new FrameExtractionThread[threadCount];
        for (int i = 0; i < threadCount; i++) {
            FrameExtractionThread t;
            // A videoLoadDefaultHeight of 0 means ratio05 never ran. The worker is then given the
            // player view size minus its side paddings, otherwise the fitted video size from
            // ratio05, scaled by the player's zoom in both cases.
            if (videoLoadDefaultHeight==0){
                t = new FrameExtractionThread(i, threadCount, filePath.toString(), (playerView.getWidth()-contentXPadding*2) * playerView.getScale(), (playerView.getHeight()- contentYPadding*2) * playerView.getScale(), rect, cutImgFile, handler, trimVideoOptions.getTargetWidth(),trimVideoOptions.getTargetHeight());
            }else{
                 t = new FrameExtractionThread(i, threadCount, filePath.toString(), videoLoadDefaultWidth * playerView.getScale(), videoLoadDefaultHeight * playerView.getScale(), rect, cutImgFile, handler, trimVideoOptions.getTargetWidth(),trimVideoOptions.getTargetHeight());
            }
            t.setFrameCount(preFrameCount);

            if (more>0){
                if (index<more){
                    t.addFrameCount();
                }
            }
            threads[i] = t;
            index++;
        }
        int timeIndex = 0;
        // Timestamps run from start to end inclusive, so up to frameCount + 1 are produced. Each
        // thread is filled to its quota before moving to the next. threadIndex is clamped to the
        // last thread, whose quota is already met, so extra timestamps are skipped; with 20 frames
        // the 21st, at end, is dropped. timeIndex counts skipped timestamps too.
        for (long i = start; i <= end; i= i + timeInterval) {
            if (threadIndex == threadCount) {
                threadIndex -= 1;
            }
            FrameExtractionThread thread = threads[threadIndex];
            Log.e("VideoCroppingEngine", "at time: "+i+ "   threadIndex:"+threadIndex + "  " + thread.getFrameCount() + "  " + thread.getListNum());
            if (thread.getListNum() < thread.getFrameCount()) {
                thread.addTime(i, timeIndex);
            }
            if (thread.getListNum() == thread.getFrameCount()) {
                threadIndex += 1;
            }
            timeIndex++;
        }

        // Workers start only after every timestamp has been assigned, so none begins with a
        // partial list.
        for (int i = 0; i < threadCount; i++) {
            threads[i].start();
        }
    }


    /**
     * 超出最大照片数上限
     */
    private void showMaxLimitDialog() {
        // Shown when the selected range is longer than 10 s.
        TextDialogDelegate.show(this,
                "",
                getString(R.string.extract_frames_max_limit_tip),
                getString(R.string.extract_frames_max_limit_ok)
        );
    }

    private void initPlayer() {
        try {
            videoPlayer = new ExoPlayer.Builder(this).build();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            playerView.setPlayer(videoPlayer);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build();
            // The second argument makes the player manage audio focus itself. Any failure during
            // building is only logged.
            videoPlayer.setAudioAttributes(audioAttributes, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playerView.setOnVisibleRectChangListener(new PlayerView.OnVisibleRectChangListener() {
            @Override
            public void onVisibleRect(float videoWidth, float videoHeight, RectF playViewRect) {
            }
        });
    }

    /**
     * How many thumbnails fit across the screen after both timeline margins and both seek thumbs
     * are removed. For example, (1080 − 2·48 − 2·24) / 60 = 15 with integer division.
     */
    private int getMaxFrame() {
        return (getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(R.dimen.timeline_margin) * 2
                - getResources().getDimensionPixelSize(R.dimen.thumb_seek_width) * 2)
                / getResources().getDimensionPixelSize(R.dimen.frame_size);
    }

    /**
     * All file I/O runs on a new single-thread executor. It reads metadata, posts the layout
     * sizing, streams thumbnails, and finally posts player and seekbar setup to the UI thread.
     */
    private void setDataInView() {
        try {
            Runnable fileUriRunnable = () -> {
                Log.e(TAG, "fileUriRunnable ======");
                Uri fileUri = Uri.parse(bundle.getString("trim_video_uri"));
                // The validated path is used because MediaMetadataRetriever and the extraction
                // threads take a string path.
                String videoPath = FileUtil.getValidatedFileUri(this, fileUri);
                this.filePath = Uri.parse(videoPath);
                fileName = FileUtil.getFilenameFromUrl(this.filePath.toString());
                this.totalDuration = VideoTimeUtils.getDuration(this, this.filePath);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this.filePath.toString());
                String frameCountValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                // The frame-count metadata key can be null, for example when the container does
                // not provide it. In that case the samples of the video track are counted instead.
                this.frameCount = frameCountValue != null ? Integer.parseInt(frameCountValue) : countVideoFrames(this.filePath.toString());
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                Log.e(TAG, "config =====>>> " + frameCount + " - " + totalDuration + " - " + width + " - " + height + "  - " + rotation);
                // If width or height is missing, the size fields keep 0.
                if (null != width && null != height) {
                    int videoWidth = Integer.parseInt(width);
                    int videoHeight = Integer.parseInt(height);
                    // A 90 or 270 degree rotation swaps the axes so the sizes match what is
                    // displayed. For example, 1920x1080 at 90 becomes 1080x1920.
                    if ("90".equals(rotation) || "270".equals(rotation)) {
                        this.videoWidth = videoHeight;
                        this.videoHeight = videoWidth;
                    } else {
                        this.videoWidth = videoWidth;
                        this.videoHeight = videoHeight;
                    }
                }
                try {
                    retriever.release();
                } catch (IOException e) {
                    // On API levels where release declares IOException it is rethrown unchecked,
                    // which ends this runnable.
                    throw new RuntimeException(e);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // ratio1 and ratio05 need rlVideo's real size, so sizing waits for a
                        // layout pass with nonzero height. The listener then removes itself so it
                        // runs once.
                        rlVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (rlVideo.getHeight() > 0) {
                                    seekbarRange.postInvalidate();
                                    // The first duration label covers the whole video, capped at
                                    // 10000 ms.
                                    updateDuration(totalDuration <= 10000 ? totalDuration : 10000);
                                    rlVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    // Target height over width. Exactly 1 takes the square path;
                                    // for example, a 720x1280 target gives 1.78 and goes to
                                    // ratio05.
                                    float ratio = trimVideoOptions.getTargetHeight() * 1.0f / trimVideoOptions.getTargetWidth();
                                    if (ratio==1){
                                        ratio1();
                                    }else{
                                        ratio05(ratio);
                                    }

                                }
                            }
                        });
                    }
                });
                // Copied into an effectively final local so the lambdas below can read it.
                int frameCount = this.frameCount;
                List<Bitmap> bitmaps = new ArrayList<>();
                MediaMetadataRetrieverWrapper wrapper = new MediaMetadataRetrieverWrapper();
                int maxFrame = getMaxFrame();
                wrapper.forceFallBack(true);
                wrapper.setDataSource(videoPath);
                // Spacing is FRAME_INTERVAL when the video is longer than maxFrame seconds,
                // otherwise it spreads the thumbnails over the whole video. For example, 8000 ms
                // with 15 slots gives 533 ms.
                wrapper.getFramesInterval(totalDuration>maxFrame*FRAME_INTERVAL?FRAME_INTERVAL:totalDuration/maxFrame,2,new RetrieverProcessThread.BitmapCallBack() {
                    @Override
                    public void onComplete(Bitmap bitmap, boolean end) {
                        Log.e(TAG, "onComplete bitmap w h: "+bitmap.getWidth() + "  " + bitmap.getHeight());
                        VideoCroppingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The position is read before addData so notifyItemInserted names
                                // the new item's index.
                                int position = scaleImgAdapter.getItemCount();
                                scaleImgAdapter.addData(bitmap);
                                scaleImgAdapter.notifyItemInserted(position);
                            }
                        });
                    }
                });

                runOnUiThread(() -> {
                    LogMessage.v("VideoUri:: " + fileUri);
                    LogMessage.v("VideoPath:: " + this.filePath);
                    progressBar.setVisibility(View.GONE);
                    imagePlayPause.setOnClickListener(view -> onVideoClicked());
                    Objects.requireNonNull(playerView.getVideoSurfaceView()).setOnClickListener(view -> onVideoClicked());
                    // initTrimData must run before setUpSeekBar, which reads trimType and the gap
                    // fields.
                    initTrimData();
                    buildMediaSource();
                    // Set here, after totalDuration and frameCount are known, because the ticker
                    // and message 1 divide by it.
                    averagePlaybackTime = (totalDuration / frameCount);

                    handler.obtainMessage(0, frameCount, 0).sendToTarget();


                    scaleImgAdapter.setList(bitmaps);
                    scaleImgAdapter.notifyDataSetChanged();
                    setUpSeekBar();
                });
            };
            Executors.newSingleThreadExecutor().execute(fileUriRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts the samples of the first video track by stepping the extractor to the end. It returns
     * 0 if there is no video track or the source cannot be opened.
     */
    private int countVideoFrames(String path) {
        MediaExtractor extractor = new MediaExtractor();
        int count = 0;
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    while (extractor.getSampleTrackIndex() >= 0) {
                        count++;
                        extractor.advance();
                    }
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return count;
    }

    /**
     * A zero duration in the options means the whole video. For trimType 3 the minToMax seconds
     * become milliseconds; for example, [3, 10] gives 3000 and 10000. An IllegalArgumentException
     * is logged and leaves the remaining fields as they were.
     */
    private void initTrimData() {
        try {
            trimType = VideoTimeUtils.getTrimType(trimVideoOptions.trimType);
            fixedGap = trimVideoOptions.fixedDuration == 0 ? totalDuration : trimVideoOptions.fixedDuration;
            minGap = trimVideoOptions.minDuration == 0 ? totalDuration : trimVideoOptions.minDuration;

            if (trimType == 3) {
                minFromGap = trimVideoOptions.minToMax[0] * (isItMilliseconds ? 1000 : 1);
                maxToGap = trimVideoOptions.minToMax[1] * (!isItMilliseconds ? 1 : 1000);
                minFromGap = minFromGap == 0 ? totalDuration : minFromGap;
                maxToGap = maxToGap == 0 ? totalDuration : maxToGap;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the end of the file, the click restarts from the range start. Past the range end, it
     * rewinds to the start before toggling play and pause.
     */
    private void onVideoClicked() {
        try {
            if (isVideoEnded) {
                seekTo(lastMinValue);
                rePlay();
                return;
            }

            if (this.currentDuration - this.lastMaxValue > 0) {
                seekTo(lastMinValue);
            }

            this.videoPlayer.setPlayWhenReady(!this.videoPlayer.getPlayWhenReady());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounced: a second seek within 400 ms, or before STATE_READY, is ignored. The flag is set
     * even when the player is null.
     */
    private void seekTo(long sec) {
        if (waitSeekTo){
            return;
        }
        if (videoPlayer != null) {
            videoPlayer.seekTo(sec*(isItMilliseconds ? 1 : 1000));
            handler.sendEmptyMessageDelayed(2,400);
        }
        waitSeekTo = true;
    }

    /**
     * Playback starts as soon as the source is prepared. The listener toggles the play icon and
     * restarts the ticker on every STATE_READY, including after seeks, unless a drag is in
     * progress.
     */
    private void buildMediaSource() {
        try {
            DefaultDataSource.Factory mediaDataSourceFactory = new DefaultDataSource.Factory(this);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(this.filePath));
            this.videoPlayer.addMediaSource(videoSource);
            this.videoPlayer.prepare();
            this.videoPlayer.setPlayWhenReady(true);
            this.videoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    imagePlayPause.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onPlaybackStateChanged(@Player.State int state) {
                    switch (state) {
                        case Player.STATE_BUFFERING:
                            // Buffering..
                            LogMessage.v("onPlayerStateChanged: STATE_BUFFERING.");
                            break;
                        case Player.STATE_READY:
                            isVideoEnded = false;
                            waitSeekTo = false;
                            // The debounce is already cleared here, so the pending timeout message
                            // is dropped.
                            handler.removeMessages(2);
                            // Ready to be used
                            imagePlayPause.setVisibility(View.GONE);
                            if (!isDragging){
                                startProgress();
                            }
                            LogMessage.v("onPlayerStateChanged: Ready to play.");
                            break;
                        case Player.STATE_ENDED:
                            // Video ended
                            LogMessage.v("onPlayerStateChanged: Video ended.");
                            imagePlayPause.setVisibility(View.VISIBLE);
                            isVideoEnded = true;
                            break;
                        // STATE_IDLE falls through to default and only logs.
                        case Player.STATE_IDLE:
                            LogMessage.v("onPlayerStateChanged: STATE_IDLE.");
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both bars first span the whole video. The branch on trimType then sets the gap rule and the
     * initial range end, while lastMinValue stays 0.
     */
    private void setUpSeekBar() {
        seekbarRange.setVisibility(View.VISIBLE);
        txtEndDuration.setVisibility(View.VISIBLE);

        // seekbar
        seekbarProgress.setMaxValue(totalDuration).apply();

        // range seekbar
        seekbarRange.setMaxValue(totalDuration).apply();
        seekbarRange.setMaxStartValue(totalDuration).apply();

        if (trimType == 1) {
            seekbarRange.setFixGap(fixedGap).apply();
            // Capped at totalDuration in case the fixed gap is longer than the video.
            lastMaxValue = Math.min(fixedGap, totalDuration);
        } else if (trimType == 2) {
            seekbarRange.setMaxStartValue(minGap);
            seekbarRange.setGap(minGap).apply();
            lastMaxValue = minGap;
        } else if (trimType == 3) {
            seekbarRange.setMaxStartValue(maxToGap);
            seekbarRange.setGap(minFromGap).apply();
            lastMaxValue = maxToGap;
        } else {
            seekbarRange.setGap(2).apply();
            lastMaxValue = totalDuration;
        }

        // On release, the progress bar is narrowed to the chosen range and playback resumes from
        // its start. rePlay runs before seekTo.
        seekbarRange.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                isDragging = false;
                long minV = (long) minValue;
                long maxV = (long) maxValue;
                seekbarProgress.setVisibility(View.VISIBLE);
                seekbarProgress.setMaxValue(maxV).setMinValue(minV).setMinStartValue(minV).apply();
                rePlay();
                seekTo(minV);

            }

            // Keeps the progress seekbar under the selected span. The width is made positive in
            // case the range reports it negative.
            @Override
            public void onRangeWidth(float x, float width) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seekbarProgress.getLayoutParams();
                lp.leftMargin = (int) x;
                lp.width = Math.abs((int) width);
                seekbarProgress.setLayoutParams(lp);
            }
        });

        // Seeks only when the start thumb moved, so dragging the end thumb does not jump playback.
        // The label shows the selected length.
        seekbarRange.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                long minV = (long) minValue;
                long maxV = (long) maxValue;
                if (lastMinValue != minV){
                    seekTo(minV);
                }

                lastMinValue = minV;
                lastMaxValue = maxV;
                txtStartDuration.setText(VideoTimeUtils.formatSecondsByMilliseconds(minV));
                updateDuration(maxV-minV);
            }

            @Override
            public void onDown() {
                // Touching a thumb pauses playback, hides the progress bar and stops the ticker
                // until finalValue.
                isDragging = true;
                pausePlay();
                seekbarProgress.setVisibility(View.INVISIBLE);
                stopRepeatingTask();
            }
        });

        seekbarProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Milliseconds become seconds with one decimal, for example 7400 gives "7.4". The colour
     * switches at the same 10000 ms limit that doPickVideoFrame enforces, and Html.fromHtml
     * renders the colour markup from the string resource.
     */
    private void updateDuration(long duration) {
        String totalSize = String.format("%.1f", duration / 1000.0f);

        String color = duration <= 10000 ? "#00BF73" : "#FFCC00";

        String coloredText = getString(R.string.extract_frames_selected_cut, color, totalSize);
        Spanned spannedText = Html.fromHtml(coloredText);
        txtEndDuration.setText(spannedText);
    }


    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, closes the progress view, deletes the temporary preview file and
        // stops the ticker. Any exception is only logged.
        super.onDestroy();
        // Releasing the video player
        try {
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            if (progressView != null && progressView.isShowing()) {
                progressView.dismiss();
            }
            File previewFile = new File(getCacheDir(), "temp_video_file");
            if (previewFile.exists()) {
                previewFile.delete();
            }
            stopRepeatingTask();
        } catch (Exception e) {
            LogMessage.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Runs the ticker once immediately; it then reschedules itself through seekHandler.
     */
    void startProgress() {
        updateSeekbar.run();
        updatePlaybackStatus();
    }

    void stopRepeatingTask() {
        // Removes only updateSeekbar; other seekHandler messages stay.
        seekHandler.removeCallbacks(updateSeekbar);
    }

     void updatePlaybackStatus() {
        Log.e("VideoCroppingEngine", videoPlayer.getCurrentPosition()+"  =updatePlaybackStatus=  "+videoPlayer.getDuration());
    }

    /**
     * 获取截取的区域Rect
     */
    private RectF getCutRect() {
        RectF rf = new RectF();
        playerView.getVisibleRect(rf);
        RectF rect = drawBoxView.getRect();

        float startY = (playerView.getHeight() * playerView.getScale()- videoViewScaleY *playerView.getScale()) / 2;
        float startX = (playerView.getWidth() * playerView.getScale() - videoViewScaleX*playerView.getScale()) / 2;
        float top = videoViewScaleY > 0 ? Math.abs(Math.abs(rf.top))  - startY : Math.abs(Math.abs(rf.top));
        float left = videoViewScaleX > 0 ? Math.abs(Math.abs(rf.left)) - startX : Math.abs(Math.abs(rf.left));
        float right = left + rect.width();
        float bottom = top + rect.height();

        RectF cutRect = new RectF(left, top, right, bottom);
        return cutRect;
    }

    /**
     * 文件读取权限
     */
    private boolean checkStoragePermission() {
        String videoPath = FileUtil.getActualFileUri(this, Uri.parse(bundle.getString("trim_video_uri")));
        if (videoPath != null && new File(videoPath).canRead()) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The play state is read before rePlay changes it. If playback was paused, it restarts
        // from the range start, calling the player directly so the seekTo debounce does not apply.
        boolean playState = this.videoPlayer.getPlayWhenReady();
        rePlay();
        if (!playState) {
            this.videoPlayer.seekTo(lastMinValue);
        }
    }

    private void pausePlay() {
        // Writes only when the state differs, and so does rePlay.
        if (this.videoPlayer.getPlayWhenReady()) {
            this.videoPlayer.setPlayWhenReady(false);
        }
    }

    private void rePlay() {
        if (!this.videoPlayer.getPlayWhenReady()) {
            this.videoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Fitted video size set by ratio05 in both of its branches. It stays 0 on the square path,
     * which makes doPickVideoFrame use the view size instead.
     */
    float videoLoadDefaultHeight,videoLoadDefaultWidth;

    /**
     * Square target: the player view and the crop box are a centred square of dimen sqdp_320. The
     * video is fitted by its longer side, and scale zooms until the shorter side fills the square.
     * For example, with 320 px and 1920x1080: v = 1/6, the fitted short side is 180, padding is 70
     * and scale is 1.78. For a video smaller than the box, the shorter side is then recomputed as
     * min side × scale; 160x90 gives 160. initScale receives the width ≥ height and height ≥ width
     * flags.
     */
    private void ratio1() {
        int height = rlVideo.getHeight();
        int width = getResources().getDimensionPixelSize(R.dimen.sqdp_320);
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height  = width;
        float boxViewLeft = (rlVideo.getWidth() - width) / 2;
        float boxViewTop = (height * 1.0f) / 2 - width / 2;
        float boxViewRight = boxViewLeft + width;
        float boxViewBottom = boxViewTop + width;
        RectF rectF = new RectF(boxViewLeft, boxViewTop, boxViewRight, boxViewBottom);
        drawBoxView.setRect(rectF);
        drawBoxView.postInvalidate();
        float scale = 1;
        float videoViewHeight = width;
        if (this.videoHeight < width && this.videoWidth < width) {
            float x = width * 1.0f;
            float v = x / Math.max(this.videoHeight, this.videoWidth);
            if (this.videoHeight < this.videoWidth) {
                videoViewHeight = this.videoHeight * v;
                videoViewScaleY = videoViewHeight;
                contentYPadding = (width - videoViewHeight) / 2.0f;
            } else {
                videoViewHeight = this.videoWidth * v;
                videoViewScaleX = videoViewHeight;
                contentXPadding = (width - videoViewHeight) / 2.0f;
            }
            scale = x/videoViewHeight;
            videoViewHeight = Math.min(this.videoHeight, this.videoWidth) * scale;
        } else {
            float x = width * 1.0f;
            float v = x / Math.max(this.videoHeight, this.videoWidth);
            videoViewHeight = v * Math.min(this.videoHeight, this.videoWidth);
            if (this.videoHeight < this.videoWidth) {
                videoViewScaleY = videoViewHeight;
                contentYPadding = (width - videoViewHeight) / 2.0f;
            } else {
                contentXPadding = (width - videoViewHeight) / 2.0f;
                videoViewScaleX = videoViewHeight;
            }
            scale = x/videoViewHeight;
        }
        playerView.initScale(scale,this.videoWidth >= this.videoHeight,this.videoHeight >=this.videoWidth , videoViewHeight, false);

    }
    /**
     * Non-square target: the box is sqdp_320 wide and ratio times that tall, centred in rlVideo. A
     * smaller video is enlarged by the smaller of the two ratios and a larger one shrunk by the
     * larger, so it fits inside. The axis that does not fill sets videoViewScale and a scale that
     * zooms it to fill. For example, with ratio 1.75 the box is 320x560; a 1920x1080 video has v1
     * 1.93 and v2 6, fits at 320x180, and gets scale 560 / 180 = 3.11. Equal ratios mark both axes
     * full and leave scale at 1.
     */
    private void ratio05(float videoAspectRatio) {
        int containerHeight = rlVideo.getHeight();
        int width = getResources().getDimensionPixelSize(R.dimen.sqdp_320);
        int height = (int) (width * videoAspectRatio);
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height  = height;
        float boxViewLeft = (rlVideo.getWidth() - width) / 2;
        float boxViewTop = (containerHeight * 1.0f) / 2 - height / 2;
        float boxViewRight = boxViewLeft + width;
        float boxViewBottom = boxViewTop + height;
        RectF rectF = new RectF(boxViewLeft, boxViewTop, boxViewRight, boxViewBottom);
        drawBoxView.setRect(rectF);
        drawBoxView.postInvalidate();
        float scale = 1.0f;
        float videoViewHeight = height;
        if (this.videoHeight<height && this.videoWidth<width){
            float v1 = height * 1.0f / this.videoHeight;
            float v2 = width * 1.0f / this.videoWidth;
            float minScale = Math.min(v1,v2)  ;
            videoLoadDefaultWidth = this.videoWidth * minScale;
            videoLoadDefaultHeight = this.videoHeight * minScale;
            if (v1>v2){
                xFull = 1;
                videoViewHeight = this.videoHeight * minScale;
                videoViewScaleY = videoViewHeight;
                contentXPadding = 0;
                contentYPadding = 0;
                scale = height*1.0f/videoViewHeight;
            }else{
                yFull = 1;
                contentXPadding = 0;
                contentYPadding = 0;
                videoViewScaleX = this.videoWidth * minScale;
                videoViewHeight = videoViewScaleX;
                scale = width*1.0f/videoViewScaleX;
            }
        }else{
            float v1 = this.videoHeight * 1.0f/height;
            float v2 = this.videoWidth * 1.0f/width;
            float maxScale = Math.max(v1,v2)  ;
            videoLoadDefaultWidth = this.videoWidth / maxScale;
            videoLoadDefaultHeight = this.videoHeight / maxScale;

            if (v2>v1){
                xFull = 1;
                videoViewScaleY = videoLoadDefaultHeight;
                contentYPadding = 0;
                scale = height*1.0f/videoViewScaleY;
                videoViewHeight = videoViewScaleY;
            }else if (v1>v2){
                yFull = 1;
                contentXPadding = 0;
                videoViewScaleX = videoLoadDefaultWidth;
                scale = width*1.0f/videoViewScaleX;
                videoViewHeight = videoViewScaleX;
            }else{
                yFull = 1;
                xFull =1;
                videoViewScaleX = 0;
                videoViewScaleY = 0;

                contentXPadding = 0;
                contentYPadding = 0;
            }
        }
        playerView.initScale(scale,xFull == 1,yFull==1 , videoViewHeight, true);

    }
}
