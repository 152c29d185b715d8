/*
 * Lets the user build an animation from frames, preview it in a loop, and save it as GIFs that are
 * uploaded and then registered with the server. Frames can come from the doodle page through an
 * EventBus event, from gallery photos, from camera shots cropped with UCrop, from GIFs converted
 * to video, and from videos cut into frames. In edit mode an existing GIF is downloaded and split
 * into frames. Every source ends in frameAdapter, whose list drives the animHandler preview loop,
 * the count label and GIF generation. Saving runs generateGifs, then the presenter's secret
 * callback, then two chained uploads through GifUploadResult and GifUploadRunnable, and finally
 * submitSignalImage.
 */
package com.lorrilin.flexiblescreen.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.alibaba.sdk.android.oss.OSS;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.extract.frames.utils.LogMessage;
import com.lorrilin.extract.frames.utils.TrimType;
import com.lorrilin.extract.frames.utils.VideoCroppingEngine;
import com.lorrilin.extract.frames.utils.VideoPermission;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.SignalConverter;
import com.lorrilin.flexiblescreen.entity.AnimFrame;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.OSSClientManager;
import com.lorrilin.flexiblescreen.media.ImageToVideoConverter;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.adapter.AnimFrameAdapter;
import com.lorrilin.flexiblescreen.ui.adapter.ItemDragCallback;
import com.lorrilin.flexiblescreen.ui.dialog.EditDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.PickDialogDelegate;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.FileUtil;
import com.lorrilin.flexiblescreen.util.GifMaker;
import com.lorrilin.flexiblescreen.util.MediaUtil;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimCreateActivity extends BaseProActivity<FlexScreenPresenter> implements FlexScreenContract.View {
    /**
     * Signal id from the "signal" extra, 0 when absent; it is passed on to the doodle page and
     * sent with the save request.
     */
    public int signalType;
    /**
     * Image being edited; null means a new animation. It makes doEditCheck load existing frames,
     * fills in the name in the save dialog and supplies the id sent on save.
     */
    public SignalImage signalImage;

    public ImageView previewImage;
    public Button addFrameButton, restoreButton, addVideoButton;
    public TextView frameEditView, frameLabel;

    public RecyclerView frameList;
    public RadioGroup speedGroup;
    public AnimFrameAdapter frameAdapter;

    /**
     * Name confirmed in the save dialog, sent later by submitSignalImage.
     */
    public String animName = "";
    /**
     * cameraImagePath is set before the camera opens and read when request code 2 returns;
     * cropOutputPath is set by startCrop and read when the UCrop result arrives, so each must be
     * assigned before its result comes back.
     */
    public String cameraImagePath, cropOutputPath;
    /**
     * Local paths of the standard and HD GIFs written by generateGifs; the first upload sends
     * gifPath and the chained second upload sends hdGifPath.
     */
    public String gifPath, hdGifPath;

    /**
     * Count of preview ticks; the frame shown is this value modulo the frame count, so the loop
     * keeps working when frames are added or removed.
     */
    public int frameIndex = 0;

    /**
     * Runs the preview loop: each message 1 shows one frame, advances the counter and schedules
     * the next message, so a speed change takes effect on the next tick. The same handler carries
     * the GIF conversion result back from the worker thread.
     */
    public Handler animHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what != 1) return;
            showCurrentFrame();

            frameIndex++;
            // The delay is read again on every tick, in milliseconds: level 1 gives 18 ms and
            // level 5 gives 162 ms.
            sendEmptyMessageDelayed(1, getFrameDelay());
        }
    };

    /**
     * Opens the page in create mode, because no signal image is passed.
     */
    public static void start(Context context, int signal) {
        start(context, signal, null);
    }

    public static void start(Context context, int signal, SignalImage image) {
        Intent intent = new Intent(context, AnimCreateActivity.class);
        intent.putExtra("signal", signal);
        intent.putExtra("signal_image", image);
        context.startActivity(intent);
    }

    /**
     * Result of openImagePicker. The MIME type comes from the content resolver. A GIF is converted
     * to video and cut into frames; any other image goes to handlePhotoResult, which adds it
     * directly or sends it to cropping.
     */
    public ActivityResultLauncher<Intent> takeImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                LogMessage.v("takeImageResultLauncher data is null");
                return;
            }
            if (data.getData() != null) {
                Uri uri = data.getData();
                String mimeType = getMimeType(AnimCreateActivity.this.getContentResolver(), uri);
                // Check if mimeType is not null
                if (TextUtils.isEmpty(mimeType)) {
                    LogWrapper.e(TAG, "不支持的文件类型");
                    return;
                }
                // Now you can use 'mimeType' to determine the type of the file (photo, GIF, video)
                LogWrapper.e(TAG, "uri=======>>> " + mimeType + " - " + uri + " - " + uri.getScheme() + " - " + uri.getPath());
                if ("image/gif".equals(mimeType)) {
                    convertGifFile(uri);
                } else {
                    handlePhotoResult(data);
                }
            } else {
                LogWrapper.e(TAG, "photo uri is null");
            }
        } else {
            LogMessage.v("takeImageResultLauncher data is null");
        }
    });

    /**
     * Result of openVideoPicker. A GIF returned here is also routed through conversion; video
     * types go straight to the frame cutter, and any other type is only logged.
     */
    public ActivityResultLauncher<Intent> takeVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->{
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                LogMessage.v("takeVideoResultLauncher data is null");
                return;
            }
            if (data.getData() != null) {
                Uri uri = data.getData();
                String mimeType = getMimeType(AnimCreateActivity.this.getContentResolver(), uri);
                // Check if mimeType is not null
                if (TextUtils.isEmpty(mimeType)) {
                    LogWrapper.e(TAG, "不支持的文件类型");
                    return;
                }
                LogWrapper.e(TAG, "uri=======>>> " + mimeType + " - " + uri + " - " + uri.getScheme() + " - " + uri.getPath());
                if ("image/gif".equals(mimeType)) {
                    convertGifFile(uri);
                } else if (mimeType.startsWith("video/")) {
                    startVideoCrop(uri);
                } else {
                    LogWrapper.e(TAG, "不支持的文件类型");
                }
            } else {
                LogWrapper.e(TAG, "video uri is null");
            }
        } else {
            LogMessage.v("takeVideoResultLauncher data is null");
        }
    });

    /**
     * Result of the video cutter. The "data" extra is a JSON array of frame file paths, so a
     * two-element array yields up to two new frames. Files that fail to decode are skipped.
     */
    public ActivityResultLauncher<Intent> videoCropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) return;
            String json = data.getStringExtra("data");
            Type type = new TypeToken<List<String>>() {}.getType();
            List<String> frames = new Gson().fromJson(json, type);
            for (String frame : frames) {
                Bitmap frameBitmap = BitmapFactory.decodeFile(frame);
                if (frameBitmap == null) continue;
                frameAdapter.addFrame(frameBitmap);
            }
        }
    });

    /**
     * Returns the resolver's type for the uri, which can be null; callers treat null or empty as
     * an unsupported type.
     */
    public String getMimeType(ContentResolver cr, Uri uri) {
        return cr.getType(uri);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_anim_create;
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so signalType and signalImage are already set
        // if the base class builds the views from there; initView and doEditCheck both read
        // signalImage.
        signalType = getIntent().getIntExtra("signal", 0);
        signalImage = getIntent().getParcelableExtra("signal_image");
        LogWrapper.e(TAG, "signal image::" + signalType);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_screen_create_new_anim));

        previewImage = findViewById(R.id.iv_doodle);
        // 宽度设为屏幕宽度的60%
        ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
        // For example, a display 1080 px wide gives a preview 648 px wide.
        layoutParams.width = (int) (getScreenWidth() * 0.6);
        previewImage.setLayoutParams(layoutParams); // 应用新的布局参数
        frameList = findViewById(R.id.recycler_view);
        addFrameButton = findViewById(R.id.bt_add_frame);
        frameEditView = findViewById(R.id.tv_frame_edit);
        restoreButton = findViewById(R.id.bt_restore_def);
        addVideoButton = findViewById(R.id.bt_add_video);
        frameLabel = findViewById(R.id.tv_frame_label);
        frameEditView.setOnClickListener(this);
        addFrameButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        addVideoButton.setOnClickListener(this);

        speedGroup = findViewById(R.id.rg_segment_group);
        // The listener only logs; getFrameDelay reads the level again on each preview tick and at
        // save time.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int level = getSpeedLevel();
            LogWrapper.e(TAG, "speed level::" + level);
        });
        // 编辑状态
        if (signalImage != null) {
            // Edit mode restores the stored speed level; a value outside 1 to 5 leaves the group
            // unchanged.
            setSpeedLevel(signalImage.getSpeed());
        }

        setRightView("", R.drawable.flex_ic_storage_save, 0, 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is ignored while there are no frames, so GIF generation never runs on an
                // empty list.
                if (frameAdapter == null || frameAdapter.getData().isEmpty()) return;
                showSaveDialog();
            }
        });

        // doEditCheck adds frames to frameAdapter and starts the preview, so the adapter must be
        // created first.
        setupFrameList();
        doEditCheck();
    }

    /*
     * 执行编辑状态检查
     */
    public void doEditCheck() {
        LogWrapper.e(TAG, "edit image::" + signalImage);
        // A new animation starts the preview loop at once, even while it has no frames; edit mode
        // starts it only after the downloaded frames are added.
        if (signalImage == null) {
            startPreview();
        } else {
            loadGifFrames();
        }
    }

    public void loadGifFrames() {
        // Downloads the stored GIF through the page action and splits it with GifMaker.parseGif,
        // whose Pair holds the frame bitmaps as its second element. Every frame is added and only
        // then does the preview start; an empty path, a null result or no frames stops here
        // without a preview.
        FlexScreenComponent.getPageAction().downloadFile(signalImage.getImage(), new TaskResult<String>() {
            @Override
            public void result(String path) {
                LogWrapper.e(TAG, "download path::" + path);
                if (TextUtils.isEmpty(path)) {
                    LogWrapper.e(TAG, "图片下载失败::" + signalImage);
                    return;
                }
                MessageHandler.postDelayed(() -> {
                    Pair frames = GifMaker.parseGif(path);
                    if (frames == null) return;
                    List<Bitmap> bitmaps = (List<Bitmap>) frames.second;
                    if (bitmaps == null || bitmaps.isEmpty()) return;
                    // 添加帧
                    for (Bitmap bitmap : bitmaps) {
                        frameAdapter.addFrame(bitmap);
                    }
                    startPreview();
                });
            }
        });
    }

    public void setupFrameList() {
        // The adapter callbacks keep the count label current, delete frames, and duplicate a frame
        // in place unless the list has already reached the screen type's maximum.
        frameAdapter = new AnimFrameAdapter(R.layout.flex_adapter_anim_frame_image, getScaledDensity(), new ArrayList<>()) {
            @Override
            public void onDataChanged() {
                updateFrameCountLabel();
            }

            @Override
            public void onFrameDel(int position, AnimFrame frame) {
                frameAdapter.removeFrame(position);
            }

            @Override
            public void onFrameCopy(int position, AnimFrame frame) {
                if (frameAdapter.getData().size() >= FlexScreenManager.getScreenType().getAnimMax()) {
                    showFrameLimitToast();
                    return;
                }
                // The clone is inserted at the copied frame's position, and the list then scrolls
                // to its last item.
                AnimFrame newFrame = frame.clone();
                frameAdapter.addFrame(position, newFrame);

                frameList.smoothScrollToPosition(frameAdapter.getData().size() - 1);
            }
        };

        // Three-column grid; the spacing decoration uses the same column count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        frameList.setLayoutManager(layoutManager);
        frameList.addItemDecoration(new GridItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.flex_grid_color_space)));
        frameList.setAdapter(frameAdapter);
        // 设置空布局
        frameAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.flex_layout_not_anim_frame, null));
        frameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });

        // Attaches ItemDragCallback's drag handling to the frame grid.
        ItemDragCallback itemDragCallback = new ItemDragCallback(frameAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        itemTouchHelper.attachToRecyclerView(frameList);
    }

    public float getScaledDensity() {
        // 获取设备的显示度量信息
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.scaledDensity;
    }

    public int getScreenWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_add_frame) {
            // While editing, the add button acts as a done button: it leaves edit mode instead of
            // adding a frame.
            if (frameAdapter.isEditing()) {
                frameAdapter.toggleEditing();
                updateEditButtons();
                return;
            }

            // No new source is offered once the frame count reaches the screen type's limit.
            int animMax = FlexScreenManager.getScreenType().getAnimMax();
            if (frameAdapter.getItemCount() >= animMax) {
                showFrameLimitToast();
                return;
            }

            // Choice 0 opens the doodle page, whose frame comes back as LedEvent 443. Choice 1
            // opens the image picker after the album step. Choice 2 captures a photo with request
            // code 2.
            PickDialogDelegate.show(this, new DialogCallback<Integer>() {
                @Override
                public void onResult(Integer result) {
                    switch (result) {
                        case 0:
                            // 涂鸦
                            GrafCreateActivity.start(AnimCreateActivity.this, signalType, true);
                            break;
                        case 1:
                            // 相册
                            FlexScreenComponent.getPageAction().openAlbum(new TaskResult<String>() {
                                @Override
                                public void result(String s) {
                                    openImagePicker();
                                }
                            });
                            break;
                        case 2:
                            // 拍摄
                            FlexScreenComponent.getPageAction().openCamera(new TaskResult<String>() {
                                @Override
                                public void result(String s) {
                                    // The target path is stored before launching, so
                                    // onActivityResult can crop that file when request code 2
                                    // returns.
                                    cameraImagePath = FileUtil.makePath(AnimCreateActivity.this, "led", "IMG_" + System.currentTimeMillis() + ".jpg");
                                    LogWrapper.e(TAG, "camera path::" + s + " - " + cameraImagePath);
                                    MediaUtil.openCamera(AnimCreateActivity.this, FlexScreenComponent.getPageAction().getFileProviderAuthority(), 2, cameraImagePath);
                                }
                            });
                            break;
                    }
                }
            });
        } else if (id == R.id.tv_frame_edit) {
            // Edit mode cannot be entered while there are no frames.
            if (frameAdapter.getData().isEmpty()) return;

            frameAdapter.toggleEditing();
            updateEditButtons();
        } else if (id == R.id.bt_restore_def) {
            // Restores the default level 3, which is 90 ms per frame.
            setSpeedLevel(3);
        } else if (id == R.id.bt_add_video) {
            int animMax = FlexScreenManager.getScreenType().getAnimMax();
            if (frameAdapter.getItemCount() >= animMax) {
                showFrameLimitToast();
                return;
            }
            // The video picker opens only when checkCamStoragePer returns true.
            if (VideoPermission.checkCamStoragePer(this)) {
                openVideoPicker();
            }
        }
    }

    public void showFrameLimitToast() {
        // Fills the limit message with the current screen type's maximum frame count.
        Toasty.show(this, String.format(getString(R.string.flex_screen_anim_frame_max), FlexScreenManager.getScreenType().getAnimMax()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                // 相册
                handlePhotoResult(data);
                break;
            case 2:
                // 拍照
                try {
                    LogWrapper.e(TAG, "path::" + cameraImagePath);
                    if (TextUtils.isEmpty(cameraImagePath)) return;
                    // Camera photos always go to cropping so that they fit the screen size.
                    startCrop(cameraImagePath);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case UCrop.REQUEST_CROP:
                // 裁剪
                final Uri resultUri = UCrop.getOutput(data);
                LogWrapper.e(TAG, "crop result::" + resultUri);
                File targetFile = new File(cropOutputPath);
                if (!targetFile.exists()) return;
                Bitmap frameBitmap = BitmapFactory.decodeFile(cropOutputPath);
                if (frameBitmap == null) return;
                frameAdapter.addFrame(frameBitmap);
                break;
        }
    }

    /**
     * Resolves a picked uri to a file path through the MediaStore DATA column of the first row. It
     * returns null when data is null or the query gives no cursor.
     */
    public String getImagePathFromGallery(Activity activity, Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String imagePath = cursor.getString(columnIndex);
                cursor.close();
                return imagePath;
            }
        }
        return null;
    }

    @Override
    public void onFlexFileDirect(OSSSecret ossSecret) {
        LogWrapper.e(TAG, "secret::" + gifPath + " - " + (ossSecret != null));
        if (ossSecret == null) {
            hideLoadingDialog();
            return;
        }
        uploadGif(ossSecret, gifPath, "");
    }

    @Override
    public void onFlexSignalImgMod(boolean result, String imageGifUrl, String imageGifThumbnail) {
        LogWrapper.e(TAG, "图片同步结果::" + result);
        hideLoadingDialog();
        if (result) {
            EventBus.getDefault().post(new LedEvent(440));
            finish();
        } else {
            showNetworkErrorDialog(1, imageGifUrl, imageGifThumbnail);
        }
    }

    // 涂鸦页生成的帧
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        if (event.getCode() == 443) {
            String grafPath = event.getMessage();
            LogWrapper.e(TAG, "graf path::" + grafPath);
            Bitmap bitmap = BitmapFactory.decodeFile(grafPath);
            if (bitmap == null) return;
            frameAdapter.addFrame(bitmap);
        }
    }

    public void updateFrameCountLabel() {
        // For example, 5 frames with a limit of 30 appends "(5/30)".
        String frames = String.format("(%d/%d)", frameAdapter.getItemCount(), FlexScreenManager.getScreenType().getAnimMax());
        String frameText = getString(R.string.flex_screen_anim_frame_list) + frames;

        frameLabel.setText(frameText);
    }

    public void startPreview() {
        // Pending messages are cleared first so that only one loop runs; calling this twice does
        // not double the speed.
        animHandler.removeMessages(1);
        animHandler.sendEmptyMessage(1);
    }

    // 展示当前帧
    public void showCurrentFrame() {
        // With no frames the last bitmap stays on screen, while the loop keeps ticking and resumes
        // showing frames once some exist.
        if (frameAdapter == null || frameAdapter.getData().isEmpty()) return;

        // For example, frameIndex 7 with 3 frames shows the frame at index 1.
        int index = frameIndex % frameAdapter.getItemCount();
        Bitmap bitmap = frameAdapter.getData().get(index).getHdBitmap();
        previewImage.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroy() {
        // Stops the preview loop and any posted conversion result, so nothing runs against the
        // destroyed page.
        animHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void showSaveDialog() {
        // Edit mode fills in the existing name; confirming stores the name and starts GIF
        // generation.
        EditDialogDelegate.show(this, signalImage == null ? "" : signalImage.getName(), new DialogCallback<String>() {
            @Override
            public void onResult(String name) {
                animName = name;
                generateGifs();
            }
        });
    }

    /**
     * 生成涂鸦gif
     */
    public void generateGifs() {
        // Runs synchronously on the caller's thread. Frames are taken in adapter order: type 0
        // frames are decoded from their file, and other frames use their in-memory bitmap and are
        // skipped when it is null.
        showLoadingDialog();
        List<Bitmap> frameList = new ArrayList<>();
        for (AnimFrame frame : frameAdapter.getData()) {
            if (frame.getType() == 0) {
                frameList.add(BitmapFactory.decodeFile(frame.getPath()));
            } else {
                if (frame.getBitmap() != null) {
                    frameList.add(frame.getBitmap());
                }
            }
        }
        // One delay is used for both GIFs, so they play at the speed that was previewed.
        int animSpeed = getFrameDelay();
        // 标准图gif
        gifPath = GifMaker.makeGifForBitmap(this, "target.gif", frameList, animSpeed);
        // 高清图gif
        hdGifPath = GifMaker.makeGifForBitmap(this, "target_hd.gif", BitmapUtil.convertHDBitmap(frameList, 320, 320 / FlexScreenManager.getWidth() * FlexScreenManager.getHeight()), animSpeed);
        LogWrapper.e(TAG, "gif path::" + animSpeed + " - " + gifPath + " - " + hdGifPath);

        // Requests a secret for this remote folder; the save continues in onFlexFileDirect.
        mPresenter.requestFlexFileDirect("app/images/flexibleScreen/");
    }

    /**
     * Maps the speed level to a delay that grows by 36 per level, so 1 gives 18, 3 gives 90 and 5
     * gives 162. Any other level falls back to 90.
     */
    public int getFrameDelay() {
        int animSpeed;
        int level = getSpeedLevel();
        switch (level) {
            case 1:
                animSpeed = 18;
                break;
            case 2:
                animSpeed = 54;
                break;
            case 3:
                animSpeed = 90;
                break;
            case 4:
                animSpeed = 126;
                break;
            case 5:
                animSpeed = 162;
                break;
            default:
                animSpeed = 90; // 默认值，如果level不在1到5之间
                break;
        }
        return animSpeed;
    }

    /**
     * Checks the radio button for levels 1 to 5; any other value keeps the current selection.
     */
    public void setSpeedLevel(int level) {
        switch (level) {
            case 1:
                speedGroup.check(R.id.rb_speed_level_1);
                break;
            case 2:
                speedGroup.check(R.id.rb_speed_level_2);
                break;
            case 3:
                speedGroup.check(R.id.rb_speed_level_3);
                break;
            case 4:
                speedGroup.check(R.id.rb_speed_level_4);
                break;
            case 5:
                speedGroup.check(R.id.rb_speed_level_5);
                break;
            default:
                break;
        }
    }

    public int getSpeedLevel() {
        // Level 3 is the result when no button, or an unknown one, is checked.
        int level = 3;
        // 获取当前选择的RadioButton的ID
        int checkedId = speedGroup.getCheckedRadioButtonId();
        // 根据不同的ID值设置不同的level
        if (checkedId == R.id.rb_speed_level_1) {
            level = 1;
        } else if (checkedId == R.id.rb_speed_level_2) {
            level = 2;
        } else if (checkedId == R.id.rb_speed_level_3) {
            level = 3;
        } else if (checkedId == R.id.rb_speed_level_4) {
            level = 4;
        } else if (checkedId == R.id.rb_speed_level_5) {
            level = 5;
        }
        return level;
    }

    public void startCrop(String photoPath) {
        // UCrop receives content uris from the app's FileProvider for both the source and the
        // output.
        Uri sourceUri = toContentUri(photoPath);
        // Each crop gets a new timestamped PNG path, which is remembered for the crop result.
        cropOutputPath = FileUtil.makePath(this, "led", "CROP_" + System.currentTimeMillis() + ".png");
        Uri destinationUri = toContentUri(cropOutputPath);
        // The crop is locked to the screen's aspect ratio and capped at its pixel size; a 64×32
        // screen gives a 2:1 crop no larger than 64×32.
        UCrop uCrop = UCrop.of(sourceUri, destinationUri).withAspectRatio(FlexScreenManager.getWidth(), FlexScreenManager.getHeight()).
                withMaxResultSize(FlexScreenManager.getWidth(), FlexScreenManager.getHeight());
        uCrop.start(this);
    }

    public void updateEditButtons() {
        // Edit mode hides the video button and turns the add button into a done button.
        if (frameAdapter.isEditing()) {
            addFrameButton.setText(R.string.flex_screen_edit_complete);
            addVideoButton.setVisibility(View.GONE);
        } else {
            addFrameButton.setText(R.string.flex_screen_add_anim_frame);
            addVideoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps a file path as a content uri under the page action's FileProvider authority.
     */
    public Uri toContentUri(String path) {
        File cropFile = new File(path);
        Uri sourceUri = Uri.fromFile(cropFile);
        Uri contentUri = FileProvider.getUriForFile(this, FlexScreenComponent.getPageAction().getFileProviderAuthority(), cropFile);
        return contentUri;
    }

    public OSS ossClient;

    /**
     * The client is built once from the first secret passed in and reused after that; later
     * secrets do not rebuild it.
     */
    public OSS getOssClient(OSSSecret ossSecret) {
        if (ossClient == null) {
            ossClient = OSSClientManager.makeOSS(this, ossSecret);
        }
        return ossClient;
    }

    /**
     * Opens a chooser limited to video types; a launch failure is only printed.
     */
    public void openVideoPicker() {
        try {
            Intent intent;
            intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*"});
            Intent chooserIntent = Intent.createChooser(intent, "Select Video");
            takeVideoLauncher.launch(chooserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser limited to image types; the result arrives in takeImageLauncher.
     */
    public void openImagePicker() {
        try {
            Intent intent;
            intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
            Intent chooserIntent = Intent.createChooser(intent, "Select photo");
            takeImageLauncher.launch(chooserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 上传gif到oss
     */
    public void uploadGif(OSSSecret ossSecret, String imageGifPath, String name) {
        // An empty path ends the save with the loading dialog hidden. The name travels with the
        // upload in GifUploadResult: it is empty for the standard GIF and holds the first upload's
        // URL for the HD GIF.
        if (TextUtils.isEmpty(imageGifPath)) {
            hideLoadingDialog();
            return;
        }
        // oss上传文件
        OSS oss = getOssClient(ossSecret);
        OSSClientManager.uploadFile(oss, ossSecret, imageGifPath, new GifUploadResult(this, name, ossSecret));
    }

    /**
     * In the upload chain, name holds the standard GIF's URL and imageGifUrl the HD GIF's URL.
     * imageId is empty for a new animation and the existing id in edit mode, and the current speed
     * level is sent along.
     */
    public void submitSignalImage(String name, String imageGifUrl) {
        // 请求图片同步接口
        String imageGifName = name.substring(name.lastIndexOf("/") + 1);
        String imageSize = FlexScreenManager.getImageSize();
        int speedLevel = getSpeedLevel();
        LogWrapper.e(TAG, "======>> " + imageGifName + " - " + imageSize);
        String imageId = signalImage != null ? (signalImage.getId() + "") : "";
        mPresenter.requestFlexSignalImgMod(imageId, animName, SignalConverter.convertServerType(1005), name, "", signalType, 2, imageGifUrl,
                imageSize, "", 0, speedLevel);
    }

    public void startVideoCrop(Uri inputUri) {
        // Requests as many frames as remain below the limit, so a limit of 30 with 12 frames asks
        // for 18. Frames are cut to the screen size within a trim range of 1 to 10 and come back
        // in videoCropLauncher.
        int animMax = FlexScreenManager.getScreenType().getAnimMax();
        int curSize = frameAdapter.getData().size();
        VideoCroppingEngine.activity(inputUri.toString()).setTrimType(TrimType.MIN_MAX_DURATION)
                .setMinToMax(1, 10)
                .setFrameCount(animMax - curSize)
                .setCutSize(FlexScreenManager.getWidth(), FlexScreenManager.getHeight())
                .start(this, videoCropLauncher);
    }

    public void showNetworkErrorDialog(int type, String name, String thumbnail) {
        // Offers cancel and retry. Retry, which is choice 1, with type 0 redoes the whole save
        // from generateGifs; any other type resubmits using the saved URLs.
        ChooseDialogDelegate.show(this, "", getString(R.string.flex_screen_network_error_tip), getString(com.pelnorex.thinkride.R.string.cancel), getString(R.string.flex_screen_retry), new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer v) {
                if (v == 1) {
                    // 重试
                    if (type == 0) {
                        // gif网络错误
                        generateGifs();
                    } else {
                        // thumbnail网络错误
                        submitSignalImage(name, thumbnail);
                    }
                }
            }
        });
    }

    public void convertGifFile(Uri uri) {
        // The GIF is copied locally and converted to an MP4 on a worker thread. The video is then
        // handed to the frame cutter on the handler's thread, and the loading dialog stays up
        // throughout the conversion.
        String copiedPath = FileUtil.copyTo(this, uri, "led");
        String outputPath = getExternalFilesDir("led").getAbsolutePath() + File.separator
                + "VID_" + System.currentTimeMillis() + ".mp4";
        showLoadingDialog();
        Thread thread = new Thread() {
            @Override
            public void run() {
                boolean result = ImageToVideoConverter.convertGifToVideo(copiedPath, outputPath);
                LogWrapper.e(TAG, "转换结果::" + result + " - " + outputPath);
                // The dialog and cropper calls are posted through animHandler so that they leave
                // the worker thread; on failure the dialog is hidden and nothing is added.
                animHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        if (result) {
                            // 转换为视频成功
                            Uri videoUri = FileProvider.getUriForFile(AnimCreateActivity.this, FlexScreenComponent.getPageAction().getFileProviderAuthority(), new File(outputPath));
                            startVideoCrop(videoUri);
                        } else {
                            // 转换失败
                            LogWrapper.e(TAG, "转换失败::" + outputPath);
                        }
                    }
                });
            }
        };
        thread.start();
    }

    public void handlePhotoResult(Intent data) {
        // A photo that already matches the screen size is added as it is, and any other size goes
        // to cropping; on a 64×32 screen a 1080×1920 photo is cropped.
        String photoPath = getImagePathFromGallery(this, data);
        LogWrapper.e(TAG, "path::" + photoPath);
        if (TextUtils.isEmpty(photoPath)) return;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        if (bitmap == null) return;
        // 可直接使用的图片
        if (bitmap.getWidth() == FlexScreenManager.getWidth() && bitmap.getHeight() == FlexScreenManager.getHeight()) {
            LogWrapper.e(TAG, "使用原始图片::");
            frameAdapter.addFrame(bitmap);
            return;
        }
        startCrop(photoPath);
    }
}
