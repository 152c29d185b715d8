/*
 * Lists either locally cached or online pictures in a four-column grid, with a selection mode for
 * deleting them. onCreate binds the views, reads the isLocal extra, builds the top bar and then
 * calls loadPhotos. Online paths go straight to the adapter. Local ones are first scaled into a
 * cache folder on a background thread, then handed one by one to a main-thread Handler that grows
 * photoPaths. Selection changes and deletions travel through EventBus: the adapter posts
 * PhotoSelectEvent and FileInfo, and this activity answers in onPicSelect and onDeleteData, which
 * update the delete controls, delete files and remove list entries.
 */
package com.cytefen.thinkride.ft.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BitmapUtils;
import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.FileInfo;
import unnamed.GlideViewerImageLoader;
import unnamed.ImageViewerBuilder;
import unnamed.NameHolder;
import unnamed.PhotoSelectEvent;
import unnamed.TokenHolder;

public class PhotoListActivity extends BaseActivity {

    /**
     * Chooses the data source and the extra cache handling in deletePhotoFile; set from the extra
     * written by launch.
     */
    public boolean isLocal = false;

    public QMUITopBarLayout topBar;
    public QMUIRelativeLayout emptyLayout;
    public TextView rightButton;
    public LinearLayoutCompat deleteBar;
    public ImageView deleteIcon;
    public TextView deleteText;
    public TextView selectAllText;
    /**
     * Kept current by onPicSelect; the delete button does nothing while it is false.
     */
    public boolean hasSelection;
    /**
     * The list the adapter shows. Online it is the same object as sourcePaths; locally it holds
     * thumbnail paths appended in the same order as sourcePaths.
     */
    public List<String> photoPaths;
    public PhotoAdapter adapter;
    public final String cacheDirName = "scale";
    /**
     * Full-size paths in reversed order; locally the viewer opens these rather than the
     * thumbnails.
     */
    public List<String> sourcePaths;

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DvrHelper.getInstance().sendPathResponse(this.getClass().getSimpleName());

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_photo_list, null);
        setContentView(contentView);

        // Views must be bound before setupTopBar and loadPhotos, which use topBar and deleteText.
        bindViews();

        isLocal = getIntent().getBooleanExtra("isLocal", false);
        VideoToVideoWrapper.getInstance().setLocal(isLocal);

        setupTopBar();
        loadPhotos();
    }

    public final void loadPhotos() {

        if (isLocal) {
            sourcePaths = DvrDownloadManager.getInstance().listCachedPngs();
        } else {
            sourcePaths = VideoToVideoWrapper.getInstance().getOnlinePicList();
        }
        if (sourcePaths == null) {
            sourcePaths = new ArrayList<>();
        } else {
            // Reverses the returned list in place, so the grid shows it from last to first.
            Collections.reverse(sourcePaths);
        }

        // Online paths need no scaling, so the grid is built right away.
        if (!isLocal) {
            photoPaths = sourcePaths;
            init();
        } else {
            photoPaths = new ArrayList<>();
            // The first thumbnail sets up the list, later ones insert their item
            thumbnailHandler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    photoPaths.add((String) msg.obj);
                    if (adapter == null) {
                        init();
                    } else {
                        // Only the new last row is inserted, because messages arrive in source
                        // order and each one appends a single path.
                        adapter.notifyItemInserted(photoPaths.size() - 1);
                    }
                }
            };

            // Thumbnails are kept in the scale subfolder of the cache path.
            final File cacheDir = new File(FileAssistant.INSTANCE.getCachePath(), cacheDirName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Builds scaled thumbnails in the cache folder in the background
            new Thread(() -> {
                for (int i = 0; i < sourcePaths.size(); i++) {
                    try {
                        // Names the cached copy after the source's last path segment; for example,
                        // /dcim/IMG_1.png becomes IMG_1.png inside the scale folder.
                        String cacheName = sourcePaths.get(i).substring(sourcePaths.get(i).lastIndexOf("/") + 1);
                        final File cache = new File(cacheDir, cacheName);
                        // A cached file that exists and can be read is reused, so only missing
                        // ones are decoded, scaled and saved.
                        if (!cache.exists() || !cache.isFile() || !cache.canRead()) {
                            Bitmap bitmap = BitmapUtils.decodeScaledFile(this, sourcePaths.get(i));
                            BitmapUtils.saveBitmap(bitmap, 80, cache.getAbsolutePath());
                        }
                        // Stops before posting once the screen is closing, so no message targets a
                        // finished activity.
                        if (isDestroyed() || isFinishing()) {
                            break;
                        }
                        if (thumbnailHandler == null) {
                            break;
                        }
                        // The path is sent to the handler, which adds it to the list on the main
                        // thread.
                        thumbnailHandler.obtainMessage(i, cache.getAbsolutePath()).sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed item shows its source, so positions still match the sources.
                        if (!isDestroyed() && !isFinishing()) {
                            // The index goes in the message's what field, but handleMessage reads
                            // only obj.
                            thumbnailHandler.obtainMessage(i, sourcePaths.get(i)).sendToTarget();
                        }
                    }
                }
            }).start();
        }

    }

    public Handler thumbnailHandler;

    public final void init() {
        emptyLayout = findViewById(R.id.dvr_no_res_rl);
        deleteText.setText(R.string.delete);
        emptyLayout.setVisibility(photoPaths.size() > 0 ? View.GONE : View.VISIBLE);
        adapter = new PhotoAdapter(this, photoPaths);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        LogWrapper.e("查看图片", isLocal + "");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Locally the viewer gets the full-size sources; the position still matches because
            // photoPaths was filled in source order.
            ImageViewerBuilder.of(isLocal ? sourcePaths : photoPaths)
                    .setStartPosition(position)
                    .setFullscreen(false)
                    .setImageLoader(new GlideViewerImageLoader())
                    .setIndicatorColor(R.style.ImageViewerTheme)
                    .setMaxCount(1)
                    .show(PhotoListActivity.this, view);
        });
    }

    public final TextView getTitleView() {
        TextView titleTextView = new TextView(this);
        titleTextView.setText(isLocal ? getString(R.string.dvr_local_pic) : "");
        int textSize = getResources().getDimensionPixelSize(R.dimen.font_toolbar_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int textColor = getResources().getColor(R.color.textColor);
        titleTextView.setTextColor(textColor);
        return titleTextView;
    }

    /**
     * Called from a Runnable posted in setupTopBar, so topBarHeight is the measured bar height
     * rather than the zero a view reports before layout.
     */
    public final void addRightButton(int topBarHeight) {
        rightButton = new TextView(this);
        rightButton.setText(getString(R.string.local_pic_all_select));
        int textSize = getResources().getDimensionPixelSize(R.dimen.font_toolbar_menu);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int textColor = getResources().getColor(R.color.link_color);
        rightButton.setTextColor(textColor);
        rightButton.setHeight(topBarHeight);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // Taps are ignored until the adapter exists, which for local lists is only
                    // after the first thumbnail arrives.
                    toggleAllSelection();
                }
            }
        });
        topBar.addRightView(rightButton, QMUIViewHelper.generateViewId());
        // The layout params are read back after addRightView, and then the right margin is set on
        // them.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.right_button_margin);
        rightButton.setLayoutParams(layoutParams);
    }

    public final void setupTopBar() {
        final TextView titleTextView = getTitleView();
        topBar.setCenterView(titleTextView);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoListActivity.this.finish();
                    }
                });

        // Posting defers the button until the bar has been laid out.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                addRightButton(topBar.getHeight());
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dvr_local_all_btn) {
            if (adapter == null) {
                return;
            }
            // Flips between selecting every path and none; the label then shows the new state.
            adapter.selectAll(!adapter.isAllSelected());
            selectAllText.setText(getString(adapter.isAllSelected() ? R.string.un_select_all : R.string.select_all));
        } else if (view.getId() == R.id.dvr_local_delete_btn) {
            // hasSelection comes from the last PhotoSelectEvent, so the dialog opens only when
            // something is picked.
            if (!hasSelection) {
                return;
            }
            showDeleteConfirm();
        }
    }

    public void showDeleteConfirm() {
        if (adapter == null) {
            return;
        }
        ShowDialogUtil.showDeleteDvrPicDialog(getContext(),
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteSelected posts a FileInfo per path, which onDeleteData handles.
                        // toggleAllSelection then flips selection mode; coming from selection
                        // mode, that clears the selection and hides the delete bar.
                        adapter.deleteSelected();
                        toggleAllSelection();
                    }
                },
                new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                },
                getString(R.string.delete_local_picture_reminder_content));
    }

    public final void toggleAllSelection() {
        // Turning selection mode off also clears the selection, which posts a PhotoSelectEvent and
        // resets the delete controls.
        adapter.setSelectMode(!adapter.isSelectMode());
        if (!adapter.isSelectMode()) {
            adapter.selectAll(false);
        }
        rightButton.setText(getString(adapter.isSelectMode() ? R.string.local_pic_cancel_select : R.string.local_pic_all_select));
        deleteBar.setVisibility(adapter.isSelectMode() ? View.VISIBLE : View.GONE);
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        deleteBar = findViewById(R.id.dvr_local_ll);
        deleteIcon = findViewById(R.id.dvr_local_delete_img);
        deleteText = findViewById(R.id.dvr_local_delete_text);
        selectAllText = findViewById(R.id.tv_select_btn);
        findViewById(R.id.dvr_local_delete_btn).setOnClickListener(this);
        findViewById(R.id.dvr_local_all_btn).setOnClickListener(this);
    }

    /**
     * Starts this screen; the extra is read back in onCreate.
     */
    public static void launch(Context context, boolean isLocal) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        intent.putExtra("isLocal", isLocal);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each stop, so the check keeps the activity from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteData(FileInfo fileInfo) {
        // The name is taken before any removal, because an empty path means it is read from
        // photoPaths by index.
        String fileName = getFileName(fileInfo);
        if (TextUtils.isEmpty(fileInfo.getPath())) {
            // With no path, resourceId is an index into photoPaths; for example, 2 deletes and
            // removes the third entry.
            deletePhotoFile(photoPaths.get(fileInfo.getResourceId()));
            photoPaths.remove(fileInfo.getResourceId());
            Toasty.show(getContext(), getString(R.string.successfully_deleted));
        } else {
            // A path that is not in the list is ignored, but the two events below are still
            // posted.
            if (photoPaths.contains(fileInfo.getPath())) {
                deletePhotoFile(fileInfo.getPath());
                photoPaths.remove(fileInfo.getPath());
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new TokenHolder(fileName));
        EventBus.getDefault().post(new NameHolder());
        // The empty view reappears once the last photo is gone.
        emptyLayout.setVisibility(photoPaths.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final String getFileName(FileInfo fileInfo) {
        String path = fileInfo.getPath();
        if (TextUtils.isEmpty(path)) {
            path = photoPaths.get(fileInfo.getResourceId());
        }
        String[] runFile = path.split("/");
        // Keeps the last segment; for example, a/b/p.png gives p.png.
        return runFile[runFile.length - 1];
    }

    public final void deletePhotoFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (isLocal) {
            // Locally also builds cachePath/name from the deleted file's name, removes that string
            // from sourcePaths and deletes that file if it exists.
            sourcePaths.remove(FileAssistant.INSTANCE.getCachePath() + File.separator + path.substring(path.lastIndexOf("/") + 1));
            File cacheFile = new File(FileAssistant.INSTANCE.getCachePath() + File.separator + path.substring(path.lastIndexOf("/") + 1));
            if (cacheFile.exists() && cacheFile.isFile()) {
                cacheFile.delete();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicSelect(PhotoSelectEvent event) {
        // Runs after every selection change and every deleted path, and derives the delete
        // controls' look from the adapter's selected count.
        hasSelection = adapter.getSelectedCount() > 0;
        deleteIcon.setImageResource(hasSelection ? R.drawable.red_delete : R.drawable.gray_delete);
        deleteText.setTextColor(Color.parseColor(hasSelection ? "#FF1E00" : "#B5B6BB"));
        selectAllText.setText(getString(adapter.isAllSelected() ? R.string.un_select_all : R.string.select_all));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (thumbnailHandler != null) {
            // Drops pending thumbnail messages so none reach a destroyed activity; the worker
            // thread also stops when it sees isDestroyed.
            thumbnailHandler.removeCallbacksAndMessages(null);
        }
    }

    public long resumeTime = 0L;

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible interval reported in onPause.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports how long the screen stayed resumed, in milliseconds, together with the class's
        // simple name.
        DvrHelper.getInstance().sendFileSize(this.getClass().getSimpleName(), System.currentTimeMillis() - resumeTime);
    }
}
