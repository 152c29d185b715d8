/*
 * Screen drawing page: the user paints on a ColorDoodleView grid sized from FlexScreenManager's
 * width and height, and can load a gallery or camera picture into it, cropped with UCrop to the
 * grid's aspect ratio when the size differs. In pick mode the save button writes target.png and
 * posts its path in a LedEvent before finishing. Otherwise it asks for a name, writes a grid-size
 * PNG and a 320-wide PNG, asks the presenter for an OSS secret, uploads both files one after the
 * other and sends their URLs through requestFlexSignalImgMod. Picture requests come back through
 * onActivityResult under request codes 1, 2 and UCrop.REQUEST_CROP, and network failures end in a
 * retry dialog that restarts the matching step.
 */
package com.lorrilin.flexiblescreen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.OSS;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.SignalConverter;
import com.lorrilin.flexiblescreen.entity.GrafAttr;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.OSSClientManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.dialog.ClearDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.EditDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.GrafColorSelectDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.ScaleDialogDelegate;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.FileUtil;
import com.lorrilin.flexiblescreen.util.MediaUtil;
import com.lorrilin.flexiblescreen.view.ColorDoodleView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子屏绘图页面.
 */
public class GrafCreateActivity extends BaseProActivity<FlexScreenPresenter> implements FlexScreenContract.View {
    public RelativeLayout doodleContainer;
    public ColorDoodleView doodleView;

    public TextView undoView;
    public TextView redoView;
    public ImageButton editButton;
    public ImageButton eraserButton;
    public ImageView dragButton;
    public ImageButton scaleButton;
    public ImageButton albumButton;
    public ImageButton cameraButton;

    /**
     * Taken from the "signal" extra and sent unchanged with the image record in submitSignalImage.
     */
    public int signalType;
    /**
     * When true, the save button stores the canvas locally and hands its path back by event
     * instead of uploading; it is set from the "signal_pick" extra.
     */
    public boolean pickMode = false;
    /**
     * Current brush settings; the edit dialog works on a clone and only its result replaces this
     * object, and clearing the canvas reapplies its colour.
     */
    public GrafAttr brushAttr = new GrafAttr();
    /**
     * Image being edited, or null for a new drawing; when set, doEditCheck preloads its picture
     * and submitSignalImage sends its id instead of an empty one.
     */
    public SignalImage signalImage;
    /**
     * Name typed in the edit dialog; it is sent with the upload.
     */
    public String imageName = "";

    /**
     * Container width as a percentage of the display width, changed by the scale dialog and
     * applied by applyScale.
     */
    public int scalePercent = 100;
    /**
     * Integer division: a 1080-pixel-wide display and a grid 64 cells wide give 1080 / 64 = 16.
     */
    public int densityScale = 0;

    /**
     * Local PNG files written from the canvas; each save overwrites the same file names,
     * target.png and target_hd.png, and the upload chain reads them back later.
     */
    public String targetPath;
    public String targetHdPath;
    /**
     * Timestamped files: cameraPath is set before the camera opens so request code 2 can find the
     * photo, and cropPath is set by startCrop so the crop result can be decoded from it.
     */
    public String cameraPath;
    public String cropPath;

    /**
     * Created from the first secret by getOssClient and reused for later uploads.
     */
    public OSS ossClient;

    // Gives helper classes of this package access to the inherited log tag.
    public static String tagOf(GrafCreateActivity activity) {
        return activity.TAG;
    }

    /**
     * Opens the page for a new drawing that is uploaded on save.
     */
    public static void start(Context context, int signal) {
        start(context, signal, false, null);
    }

    public static void start(Context context, int signal, boolean pick) {
        start(context, signal, pick, null);
    }

    /**
     * The extras are read back in onCreate under the same keys; a null image starts an empty
     * canvas.
     */
    public static void start(Context context, int signal, boolean pick, SignalImage image) {
        Intent intent = new Intent(context, GrafCreateActivity.class);
        intent.putExtra("signal", signal);
        intent.putExtra("signal_pick", pick);
        intent.putExtra("signal_image", image);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_graf_create;
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras and brush colour are filled in before super.onCreate, so they are already in
        // place if the base class runs its view setup from there.
        signalType = getIntent().getIntExtra("signal", 0);
        pickMode = getIntent().getBooleanExtra("signal_pick", false);
        signalImage = getIntent().getParcelableExtra("signal_image");
        LogWrapper.e(TAG, "signal image::" + signalType);
        densityScale = getResources().getDisplayMetrics().widthPixels / FlexScreenManager.getWidth();
        brushAttr.setBrushColor(Color.WHITE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_screen_create_new_graf));

        doodleContainer = (RelativeLayout) findViewById(R.id.rl_doodle_container);
        doodleView = (ColorDoodleView) findViewById(R.id.doodle_view);

        // The grid is initialised height first, then width, and then laid out through
        // resizeDoodleView with factor 2, which fits exactly one display width.
        doodleView.setMode(ColorDoodleView.Mode.DRAW);
        doodleView.initialize(FlexScreenManager.getHeight(), FlexScreenManager.getWidth());
        resizeDoodleView(2);// 默认坐标尺度
        doodleView.setColor(Color.WHITE);

        undoView = (TextView) findViewById(R.id.tv_undo);
        redoView = (TextView) findViewById(R.id.tv_redo);
        editButton = (ImageButton) findViewById(R.id.ib_edit);
        eraserButton = (ImageButton) findViewById(R.id.ib_eraser);
        dragButton = (ImageView) findViewById(R.id.ib_drag);
        scaleButton = (ImageButton) findViewById(R.id.ib_scale);
        albumButton = (ImageButton) findViewById(R.id.ib_pick_album);
        cameraButton = (ImageButton) findViewById(R.id.ib_pick_camera);

        // Every tool button routes to onClick, which tells them apart by view id.
        undoView.setOnClickListener(this);
        redoView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        dragButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);

        // Save action: pick mode saves straight away; otherwise an empty canvas is ignored and a
        // non-empty one goes through the name dialog to the upload chain.
        setRightView("", R.drawable.flex_ic_storage_save, 0, 0, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pickMode) {
                            onSaveClicked();
                        } else if (doodleView.hasData()) {
                            showEditNameDialog();
                        }
                    }
                });

        // Runs last so the doodle view is initialised before a downloaded picture is written into
        // it.
        doEditCheck();
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    public final void onSaveClicked() {
        saveCanvasAndExit();
    }

    /**
     * Preloads the picture of the image being edited. Nothing happens for a new drawing, and an
     * empty download path is only logged. The decoded bitmap is copied into the grid only when its
     * size equals the grid exactly, so any other size leaves the canvas blank.
     */
    public void doEditCheck() {
        LogWrapper.e(TAG, "edit image::" + signalImage);

        if (signalImage == null) {
            return;
        }

        FlexScreenComponent.getPageAction().downloadFile(signalImage.getImage(), new TaskResult<String>() {
            @Override
            public void result(String path) {
                LogWrapper.e(TAG, "download path::" + path);

                if (TextUtils.isEmpty(path)) {
                    LogWrapper.e(TAG, "图片下载失败::" + signalImage);
                } else {
                    // The download callback only schedules the decoding and loading through
                    // MessageHandler.
                    MessageHandler.postDelayed(() -> {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                        // Only images that already match the screen size are loaded
                        if (bitmap != null && bitmap.getWidth() == FlexScreenManager.getWidth()
                                && bitmap.getHeight() == FlexScreenManager.getHeight()) {
                            int[][] data = BitmapUtil.bitmap2RGB(bitmap, FlexScreenManager.getWidth());
                            doodleView.setImageData(data);
                        }
                    });
                }
            }
        });
    }

    /**
     * Fits any bitmap to the grid: a different size is stretched to exactly width by height
     * without filtering, so each cell takes one source pixel rather than a blend, and the result
     * is converted to rows of colours. The conversion runs on the calling thread (inside
     * ExecutorDelegate.perform for crop results), and only setImageData goes through
     * MessageHandler.
     */
    public final void loadBitmapToDoodle(Bitmap bitmap) {
        Bitmap target = bitmap;

        if (bitmap.getWidth() != FlexScreenManager.getWidth() || bitmap.getHeight() !=
                FlexScreenManager.getHeight()) {
            target = Bitmap.createScaledBitmap(bitmap, FlexScreenManager.getWidth(),
                    FlexScreenManager.getHeight(), false);
        }

        final int[][] data = BitmapUtil.bitmap2RGB(target, FlexScreenManager.getWidth());

        MessageHandler.postDelayed(() -> {
            doodleView.setImageData(data);
        });
    }

    /**
     * Resizes the square container to scalePercent of the display width and recomputes the cell
     * size from it. For example, a 1080-pixel display at 50 percent with a 64 by 16 grid gives
     * scale 540 and cellSize 540 / 64 = 8. The grid then takes 512 by 128 pixels, paddingX (540 -
     * 512) / 2 = 14 centres it, and the doodle view gets height 129.
     */
    public final void applyScale() {
        int scale = (int) (getScreenWidth() * scalePercent / 100F);
        ViewGroup.LayoutParams lp = doodleContainer.getLayoutParams();
        LogWrapper.e(TAG, "scale::" + scale);
        lp.width = scale;
        lp.height = scale;
        doodleContainer.setLayoutParams(lp);

        int cellSize = scale / FlexScreenManager.getWidth();
        int scaledHeight = FlexScreenManager.getHeight() * cellSize;
        int scaledWidth = FlexScreenManager.getWidth() * cellSize;
        int trueHeight = cellSize * FlexScreenManager.getHeight();
        int paddingX = (scale - scaledWidth) / 2;
        int paddingY = (scaledHeight - trueHeight) / 2;

        ViewGroup.LayoutParams clp = doodleView.getLayoutParams();
        LogWrapper.e(TAG, "scale::" + scale + " - " + scaledHeight);
        clp.width = scale;
        clp.height = scaledHeight + 1;// 不能刚好应对...

        doodleView.setLayoutParams(clp);
        doodleView.setOffset(paddingX, paddingY);
        doodleView.setCellSize(scale / FlexScreenManager.getWidth());
    }

    /**
     * Clearing needs a confirmation, and only result 1 (ok) resets the grid. The colour is then
     * set again from brushAttr, which also ends eraser mode because the eraser works by drawing
     * transparent.
     */
    public final void confirmClearCanvas() {
        ChooseDialogDelegate.show(this, getString(R.string.flex_screen_warm_reminder),
                getString(R.string.flex_screen_screen_clean),
                getString(com.pelnorex.thinkride.R.string.cancel), getString(com.pelnorex.thinkride.R.string.ok),
                new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        if (result != 1) {
                            return;
                        }

                        doodleView.resetView();
                        doodleView.setColor(brushAttr.getBrushColor());
                    }
                });
    }

    /**
     * Prefills the name of the image being edited, or an empty name for a new one. The entered
     * name is stored in imageName before the upload starts, because submitSignalImage reads it.
     */
    public final void showEditNameDialog() {
        EditDialogDelegate.show(this, signalImage == null ? "" : signalImage.getName(),
                new DialogCallback<String>() {
                    @Override
                    public void onResult(String name) {
                        imageName = name;
                        submitCanvas();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.ib_edit) {
            // Brush edits go to a clone, so the current brushAttr changes only when the dialog
            // returns a result; the log prints the previous settings because it runs before the
            // assignment.
            GrafColorSelectDialogDelegate.show(this, brushAttr.clone(), new DialogCallback<GrafAttr>() {
                @Override
                public void onResult(GrafAttr attr) {
                    LogWrapper.e(TAG, "笔刷设置::" + brushAttr);
                    brushAttr = attr;
                    doodleView.setColor(brushAttr.getBrushColor());
                    doodleView.setPointLevel(brushAttr.getBrushLevel());
                }
            });
        } else if (id == R.id.ib_eraser) {
            // Type 0 turns the brush into an eraser by drawing transparent cells without touching
            // brushAttr, so choosing a colour again restores drawing; type 1 asks to clear the
            // whole grid.
            ClearDialogDelegate.show(this, new DialogCallback<Integer>() {
                @Override
                public void onResult(Integer type) {
                    if (type == 0) {
                        doodleView.setColor(Color.TRANSPARENT);
                    } else if (type == 1) {
                        confirmClearCanvas();
                    }
                }
            });
        } else if (id == R.id.ib_drag) {
            // Toggles the selected state and derives the mode from it, so repeated taps alternate
            // between dragging and drawing.
            dragButton.setSelected(!dragButton.isSelected());

            if (dragButton.isSelected()) {
                doodleView.setMode(ColorDoodleView.Mode.DRAG);
            } else {
                doodleView.setMode(ColorDoodleView.Mode.DRAW);
            }
        } else if (id == R.id.ib_scale) {
            // The dialog starts from the current percentage; its result is stored and applied at
            // once.
            ScaleDialogDelegate.show(this, scalePercent, new DialogCallback<Integer>() {
                @Override
                public void onResult(Integer result) {
                    scalePercent = result;
                    LogWrapper.e(TAG, "缩放结果::" + scalePercent);
                    applyScale();
                }
            });
        } else if (id == R.id.ib_pick_album) {
            openAlbum();
        } else if (id == R.id.ib_pick_camera) {
            openCamera();
        } else if (id == R.id.tv_undo) {
            doodleView.undo();
        } else if (id == R.id.tv_redo) {
            doodleView.redo();
        }
    }

    public void openAlbum() {
        // The picker launch waits for the page action's callback, then opens the gallery with
        // request code 1; the string that callback passes is not used.
        FlexScreenComponent.getPageAction().openAlbum(new TaskResult<String>() {
            @Override
            public void result(String data) {
                MediaUtil.pickPhotoFromGallery(GrafCreateActivity.this, 1);
            }
        });
    }

    /**
     * A new timestamped file under the "led" folder is chosen for each capture and stored before
     * launch, because the request code 2 branch of onActivityResult finds the photo only through
     * cameraPath.
     */
    public void openCamera() {
        FlexScreenComponent.getPageAction().openCamera(new TaskResult<String>() {
            @Override
            public void result(String data) {
                cameraPath = FileUtil.makePath(GrafCreateActivity.this, "led", "IMG_" + System.currentTimeMillis() + ".jpg");
                LogWrapper.e(TAG, "camera path::" + data + " - " + cameraPath);
                MediaUtil.openCamera(GrafCreateActivity.this, FlexScreenComponent.getPageAction().getFileProviderAuthority(), 2, cameraPath);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Gallery result: a picture of exactly grid size is loaded as it is, any other size is
            // cropped first, and a file that does not decode ends here.
            case 1:
                final String path = getImagePathFromGallery(this, data);
                LogWrapper.e(TAG, "path::" + path);

                Bitmap bitmap = BitmapFactory.decodeFile(path);

                if (bitmap == null) {
                    return;
                }

                if (bitmap.getWidth() == FlexScreenManager.getWidth()
                        && bitmap.getHeight() == FlexScreenManager.getHeight()) {
                    LogWrapper.e(TAG, "使用原始图片::");
                    loadBitmapToDoodle(bitmap);
                } else {
                    startCrop(path);
                }
                break;
            // Camera result: when cameraPath is set, the photo written there is sent to the crop
            // step; exceptions are only printed.
            case 2:
                try {
                    LogWrapper.e(TAG, "path::" + cameraPath);

                    if (TextUtils.isEmpty(cameraPath)) {
                        return;
                    }

                    startCrop(cameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Crop result: the returned Uri is only logged, and the file is read from cropPath,
            // with decoding and conversion inside ExecutorDelegate.perform.
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                LogWrapper.e(TAG, "crop result::" + resultUri);

                if (!new File(cropPath).exists()) {
                    return;
                }

                ExecutorDelegate.perform(() -> {
                    final Bitmap bitmap1 = BitmapFactory.decodeFile(cropPath);

                    if (bitmap1 == null) {
                        return;
                    }

                    loadBitmapToDoodle(bitmap1);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Each crop gets a new timestamped output file, stored in cropPath for the REQUEST_CROP
     * branch. The aspect ratio is the grid's width to height and the output is capped at grid
     * size, so a 64 by 16 grid yields at most 64 by 16 pixels; loadBitmapToDoodle still rescales
     * anything smaller.
     */
    public final void startCrop(String
                                   path) {
        cropPath = FileUtil.makePath(this, "led",
                "CROP_" + System.currentTimeMillis() + ".jpg");
        UCrop uCrop = UCrop.of(toFileUri(path), toFileUri(cropPath))
                .withAspectRatio(FlexScreenManager.getWidth(), FlexScreenManager.getHeight())
                .withMaxResultSize(FlexScreenManager.getWidth(), FlexScreenManager.getHeight());
        uCrop.start(this);
    }

    /**
     * Returns a FileProvider content Uri for the file, using the authority from the page action,
     * so the file must lie in a folder that provider shares.
     */
    public final Uri toFileUri(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);

        return FileProvider.getUriForFile(this, FlexScreenComponent.getPageAction().getFileProviderAuthority(), file);
    }

    /**
     * Lays out the grid for a zoom factor in which 2 means one display width. The view is at least
     * one display wide, the column count scales with factor / 2, and the cell size is taken from
     * the display width. With factor 2, a 1080-pixel display and a 64 by 16 grid, cellSize is 16,
     * paddingX is (1080 - 1024) / 2 = 28, the view height is 16 * 16 + 1 = 257 and there are 64
     * columns.
     */
    public final void resizeDoodleView(int
                                          factor) {
        int defaultSize = (int) (getScreenWidth() * (factor / 2F));

        if (defaultSize < getScreenWidth()) {
            defaultSize = getScreenWidth();
        }

        int colSize = (int) (factor / 2F * FlexScreenManager.getWidth());

        int cellSize = getScreenWidth() / FlexScreenManager.getWidth();
        int paddingX = (defaultSize - FlexScreenManager.getWidth() * cellSize) / 2;
        int trueHeight = FlexScreenManager.getHeight() * cellSize;

        ViewGroup.LayoutParams lp = doodleView.getLayoutParams();
        lp.height = trueHeight + 1;
        doodleView.setLayoutParams(lp);
        doodleView.setOffset(paddingX, 0);
        doodleView.setNumCol(colSize);
    }

    /**
     * Pixel size of a dimension resource, used as the vertical travel of the up and down
     * animations.
     */
    public final int getDefaultSize() {
        return getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_210);
    }

    /**
     * Display width in pixels, the base for the layout sizes and the horizontal animation offsets.
     */
    public final int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    /**
     * Pick mode save: a null bitmap leaves the page open. Otherwise the canvas is written to
     * target.png, its path is posted as a LedEvent with code 443 and the page finishes, with no
     * upload.
     */
    public final void saveCanvasAndExit() {
        final Bitmap bitmap = doodleView.getCanvasBitmap();

        if (bitmap == null) {
            return;
        }

        targetPath = FileUtil.saveBitmapPng(this, bitmap, "target.png");
        EventBus.getDefault().post(new LedEvent(443, targetPath));
        finish();
    }

    public final void submitCanvas() {
        uploadCanvas();
    }

    /**
     * Starts the upload chain; the loading dialog stays up until onFlexSignalImgMod, a failed
     * upload or a null secret hides it. Two PNGs are written, the grid-size canvas and a copy 320
     * pixels wide. The presenter is then asked for upload credentials for the given folder, and
     * they come back in onFlexFileDirect.
     */
    public final void uploadCanvas() {
        final Bitmap bitmap = doodleView.getCanvasBitmap();

        if (bitmap == null) {
            return;
        }

        showLoadingDialog();
        targetPath = FileUtil.saveBitmapPng(this, bitmap, "target.png");
        // The HD height divides first: a 64 by 16 grid gives (320 / 64) * 16 = 80. The grid width
        // must be at most 320, since a larger one gives a height of 0, which createScaledBitmap
        // rejects.
        targetHdPath = FileUtil.saveBitmapPng(this, Bitmap.createScaledBitmap(bitmap, 320, (320 / FlexScreenManager.getWidth()) * FlexScreenManager.getHeight(), false), "target_hd.png");

        LogWrapper.e(TAG, "graf image path::" + bitmap.getWidth() + " - " + bitmap.getHeight() + " - " + targetPath + "\n" + targetHdPath);
        mPresenter.requestFlexFileDirect("app/images/flexibleScreen/");
    }

    /**
     * Credentials arrive here. Without them the chain stops after hiding the loading dialog;
     * otherwise the standard image is uploaded first, with an empty ext marking the first stage.
     */
    @Override
    public void onFlexFileDirect(OSSSecret secret) {
        LogWrapper.e(TAG, "secret::" + targetPath + " - " + secret);

        if (secret == null) {
            hideLoadingDialog();
            return;
        }

        uploadToOss(secret, targetPath, "");
    }

    /**
     * Final step: success posts a LedEvent with code 439 and closes the page, and failure offers a
     * retry that resubmits the record with the tag and data received here.
     */
    @Override
    public void onFlexSignalImgMod(boolean success, String tag,
                                   String data) {
        LogWrapper.e(TAG, "图片同步结果::" + success);
        hideLoadingDialog();

        if (success) {
            EventBus.getDefault().post(new LedEvent(439));
            finish();
        } else {
            showRetryDialog(1, tag, data);
        }
    }

    public final OSS getOssClient(OSSSecret secret) {
        if (ossClient == null) {
            ossClient = OSSClientManager.makeOSS(this, secret);
        }

        return ossClient;
    }

    /**
     * Two-stage upload keyed by ext. An empty ext means the standard image is being sent; its URL
     * is then passed as ext while targetHdPath is uploaded. A non-empty ext means both are done,
     * so submitSignalImage gets the first URL and the HD URL. An empty source or an empty returned
     * URL stops the chain, the latter with a retry that restarts from submitCanvas.
     */
    public final void uploadToOss(OSSSecret secret, String source, String ext) {
        if (TextUtils.isEmpty(source)) {
            hideLoadingDialog();
            return;
        }

        //使用OSSClientManager.uploadFile方法上传文件
        OSSClientManager.uploadFile(getOssClient(secret),
                secret, source, new TaskResult<String>() {
                    @Override
                    public void result(final String objectUrl) {
                        // The upload result is handled through MessageHandler, where the dialogs
                        // and the next step run.
                        MessageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //objectUrl:上传的图片返回的结果
                                if (!TextUtils.isEmpty(objectUrl)) {
                                    if (TextUtils.isEmpty(ext)) {
                                        uploadToOss(secret, targetHdPath, objectUrl);
                                    } else {
                                        submitSignalImage(ext, objectUrl);
                                    }
                                } else {
                                    hideLoadingDialog();
                                    showRetryDialog(0, "", "");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * url is the standard image's URL and image is the HD one. name keeps the text after the last
     * slash, so app/images/x.png gives x.png, and it is only logged. An empty id is sent for a new
     * drawing and the existing id otherwise; the fixed arguments are passed as they stand.
     */
    public final void submitSignalImage(String url, String image) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        String tag = FlexScreenManager.getImageSize();
        LogWrapper.e(TAG, "======>> " + name + " - " + tag);

        String id = "";

        if (signalImage != null) {
            id = signalImage.getId() + "";
        }

        mPresenter.requestFlexSignalImgMod(id, imageName,
                SignalConverter.convertServerType(1004),
                url, "", signalType, 1, image, tag, "", 0, 0);
    }

    /**
     * Looks up the file path of the picked content through the MediaStore DATA column. A null
     * intent or a null cursor gives null, and the cursor is closed before returning.
     */
    public String getImagePathFromGallery(Activity context, Intent data) {
        if (data != null) {
            // 获取图片的路径：
            String[] proj = {MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(data.getData(), proj, null, null, null);

            if (cursor == null) {
                return null;
            }

            // 将光标移至开头 ，这个很重要，不小心很容易引起越界
            cursor.moveToFirst();

            // 最后根据索引值获取图片路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
            return path;
        } else {
            return null;
        }
    }

    /**
     * Only result 1 (retry) acts. Type 0 repeats the whole upload from submitCanvas, which
     * rewrites both PNGs and fetches new credentials; any other type only resends the record with
     * the given URLs.
     */
    public final void showRetryDialog(final int type, final String tag, final String image) {
        ChooseDialogDelegate.show(this, "", getString(R.string.flex_screen_network_error_tip),
                getString(com.pelnorex.thinkride.R.string.cancel), getString(R.string.flex_screen_retry),
                new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        if (result != 1) {
                            return;
                        }

                        if (type == 0) {
                            submitCanvas();
                        } else {
                            submitSignalImage(tag, image);
                        }
                    }
                });
    }
}
