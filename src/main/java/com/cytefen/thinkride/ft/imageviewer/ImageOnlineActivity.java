/*
 * Shows remote pictures, listed as URLs in the shared ImageViewer.INSTANCE, in a ViewPager2 with
 * share, save and delete buttons. start() fills that singleton and launches the activity. onCreate
 * reads the singleton, then binds views, builds the top bar and runs init, in that order because
 * each step uses what the step before set up. Share and save map the URL to a file under the cache
 * directory and use it at once if it exists, otherwise they download it through
 * MediaFileDownloader. Results come back as EventBus events, which this activity receives from
 * onCreate until onDestroy and shows as toasts.
 */
package com.cytefen.thinkride.ft.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DownloadFinishedEvent;
import unnamed.MediaFileDownloader;
import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.GlideViewerImageLoader;
import unnamed.ImageViewer;
import unnamed.IntBox;
import unnamed.TextHolder;
import unnamed.UrlBuilder;

public class ImageOnlineActivity extends BaseActivity {

    public ImageViewerAdapter adapter;
    public ImageViewer config;
    /**
     * True only when the config asks for full screen and the list has at least one item. It
     * decides whether onPageSelected calls the page-change hook.
     */
    public boolean navigable;
    public int itemCount;
    /**
     * URL of the page on screen, set only in onPageSelected. Share, save and delete all act on it.
     */
    public String currentPath;
    public int lastIndex = 0;
    public QMUITopBarLayout topBarLayout;
    public TextView titleText;
    /**
     * Wall-clock milliseconds taken in onResume. onPause reports the time elapsed since then.
     */
    public long startTime = 0L;

    @Nullable
    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    /**
     * Download outcomes posted by loadPicture. A value of 1 means the download failed and shows
     * the failure text; any other value, such as 2 for a cancel, shows the cancelled text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fail(IntBox box) {
        Toasty.show(getContext(), box.value == 1 ? "下载失败" : "下载已取消");
    }

    /**
     * Creates a new title view on every call and keeps it in titleText. setupTopBar calls it once,
     * and that call is what makes titleText usable in init and updateTitle. The dimension is
     * already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    public final TextView getTitleView() {
        titleText = new TextView(this);
        int size = getResources().getDimensionPixelSize(R.dimen.font_toolbar_title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        titleText.setTextColor(getResources().getColor(R.color.textColor));
        return titleText;
    }

    public final void init() {
        ViewPager2 viewpager = findViewById(R.id.viewPager);
        // Keeps three pages on each side of the current one laid out, so nearby images are loaded
        // before the user swipes to them.
        viewpager.setOffscreenPageLimit(3);
        // The share, save and delete menu appears only when the wrapper is not in local mode.
        if (!VideoToVideoWrapper.getInstance().isLocal()) {
            LinearLayoutCompat tabBtnMenu = findViewById(R.id.image_viewer_bottom_menu);
            tabBtnMenu.setVisibility(View.VISIBLE);
        }
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each item is turned into a URL with toString, so the list must hold URL strings
                // or objects whose text is the URL.
                currentPath = config.imageList.get(position).toString();
                if (navigable) {
                    onPageChangedHook(position, itemCount);
                }
                updateTitle(currentPath);
            }
        });
        ViewCompat.setTransitionName(viewpager, "shared_element");
        viewpager.setAdapter(adapter = new ImageViewerAdapter(config.imageList));
        adapter.setOnItemClickListener(new ImageViewerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        int startPosition = config.currentPosition;
        itemCount = adapter.getItemCount();

        // Sets the first title: the start item with the photoUrl prefix cut off by length. For
        // example, a base of 20 characters leaves everything after the 20th character.
        // startPosition must be a valid index and the item must really start with the base URL, or
        // get or substring throws. Later page changes replace this text through updateTitle.
        if (config.imageList != null && config.imageList.size() > 0) {
            String baseUrl = UrlBuilder.photoUrl();
            String string = (String) config.imageList.get(startPosition);
            String substring = string.substring(baseUrl.length());
            titleText.setText(substring);
        }

        // A negative start position skips the jump and leaves the pager on page 0. The hook is
        // then not called for the start page.
        if (startPosition >= 0) {
            viewpager.setCurrentItem(startPosition, false);
            onPageChangedHook(startPosition, itemCount);
        }
        // Set only after the jump, so an onPageSelected fired by setCurrentItem skips the hook,
        // which was already called just above for the start page. start() sets fullScreen to
        // false, so through that entry point the flag stays false.
        navigable = config.fullScreen && itemCount > 0;
    }

    /**
     * bindViews wires the save and delete buttons to this listener. Share goes through its own
     * OnClickFastListener but also ends in onViewClick.
     */
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the class name and the milliseconds spent in the foreground since the last
        // onResume.
        DvrHelper.getInstance().sendFileSize(getClass().getSimpleName(), System.currentTimeMillis() - startTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    /**
     * Share loads the picture with the share flag set. Save first asks for storage permission and
     * downloads only if every requested permission was granted. Delete asks for confirmation.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_share_pic) {
            loadPicture(currentPath, true);
        } else if (id == R.id.tab_save_pic) {
            PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionList, boolean isAllGranted) {
                    if (isAllGranted) {
                        loadPicture(currentPath, false);
                    }
                }
            });
        } else if (id == R.id.tab_image_delete) {
            confirmDelete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(DownloadFinishedEvent event) {
        Toasty.show(getContext(), getString(R.string.the_picture_has_been_saved_locally));
    }

    public final void onPageChangedHook(int page, int itemCount) {

    }

    /**
     * Decodes with ARGB_4444, which uses two bytes per pixel instead of the four of ARGB_8888, to
     * cut memory for the share. A file that cannot be decoded yields null, and then nothing is
     * shared. The bitmap is recycled as soon as shareBitmapPic returns, so that helper must be
     * done with the pixels by then.
     */
    public final void shareBitmapFile(String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        if (bitmap == null) return;
        AppUtil.shareBitmapPic(this, bitmap, "");
        bitmap.recycle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DvrHelper.getInstance().sendPathResponse(this.getClass().getSimpleName());

        config = ImageViewer.INSTANCE;
        // pageLimit is passed in as the orientation; start() stores 1 there, which Android reads
        // as portrait. The theme is set before setContentView so the inflated layout picks it up.
        setRequestedOrientation(config.pageLimit);
        setTheme(config.theme);

        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_image_online, null));
        // bindViews must run first to find topBarLayout. setupTopBar then creates titleText, and
        // init needs both.
        bindViews();
        setupTopBar();
        init();
        // Registered only after the UI exists, since both subscribers show toasts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Clearing the loader makes the adapter's bindImage skip loading from this point on.
        if (config != null) config.settings = null;

        EventBus.getDefault().unregister(this);
        MediaFileDownloader.getInstance().cancelDownload();
        super.onDestroy();
    }

    public final void updateTitle(String path) {
        String title = getString(R.string.dvr_view_image);
        if (path.contains(".png") || path.contains(".jpg")) {
            // the file name is the last segment of a 5- or 10-part path
            String[] temp = path.split("/");
            if (temp.length == 5) {
                title = temp[4];
            } else if (temp.length == 10) {
                title = temp[9];
            }
        }
        titleText.setText(title);
    }

    public final void setupTopBar() {
        TextView titleView = getTitleView();
        topBarLayout.setCenterView(titleView);
        // The back button gets a freshly generated view id and closes the activity.
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void bindViews() {
        topBarLayout = findViewById(R.id.topbar);

        View tabSavePic = findViewById(R.id.tab_save_pic);
        View tabImageDelete = findViewById(R.id.tab_image_delete);
        View tabSharePic = findViewById(R.id.tab_share_pic);
        tabSavePic.setOnClickListener(this);
        tabImageDelete.setOnClickListener(this);
        // Share is wired through OnClickFastListener instead of this activity, yet it reaches the
        // same onViewClick.
        tabSharePic.setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                onViewClick(v);
            }
        });
    }

    /**
     * On confirm, the path relative to photoUrl is passed to DvrDownloadManager.updateQueue with 5
     * as its third argument, and the activity closes. With an empty base URL nothing is queued,
     * but the activity still closes. Cancel does nothing here.
     */
    public void confirmDelete() {
        ShowDialogUtil.showDeleteDvrPicDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                List<String> diffPaths = new ArrayList<>();
                String baseUrl = UrlBuilder.photoUrl();
                if (!TextUtils.isEmpty(baseUrl)) {
                    diffPaths.add(currentPath.replace(baseUrl, ""));
                    if (diffPaths.size() > 0) {
                        DvrDownloadManager.getInstance().updateQueue(diffPaths, diffPaths.get(0), 5);
                    }
                }
                finish();
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        }, getString(R.string.delete_picture_reminder_content));
    }

    /**
     * All viewer options travel through the ImageViewer.INSTANCE singleton rather than the intent,
     * so it is reset and refilled before startActivity. position must be an index into the online
     * picture list. No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void start(Context context, int position) {

        Intent intent = new Intent(context, ImageOnlineActivity.class);

        ImageViewer config = ImageViewer.INSTANCE;
        config.reset();
        config.currentPosition = position;
        config.pageLimit = 1;
        config.theme = R.style.ImageViewerTheme;
        config.fullScreen = false;
        // This Glide loader is what the adapter uses to draw each page; onDestroy clears it.
        config.settings = new GlideViewerImageLoader();
        config.imageList = VideoToVideoWrapper.getInstance().getOnlinePicList();
        config.thumbList = VideoToVideoWrapper.getInstance().getOnlineShowList();

        context.startActivity(intent);
    }

    /**
     * Returns silently when either the path or photoUrl is empty.
     */
    public void loadPicture(final String path, final boolean share) {
        if (TextUtils.isEmpty(path)) return;
        String baseUrl = UrlBuilder.photoUrl();
        if (TextUtils.isEmpty(baseUrl)) return;
        final String localPath = FileAssistant.INSTANCE.getCachePath() + File.separator + path.replace(baseUrl, "");
        final File coverLocalFile = new File(localPath);
        // A cached file is used at once. Share decodes it, and save only posts
        // DownloadFinishedEvent, which shows the saved toast through success.
        if (coverLocalFile.exists()) {
            if (share)
                shareBitmapFile(localPath);
            else
                EventBus.getDefault().post(new DownloadFinishedEvent());
            return;
        }

        showLoading();
        LogWrapper.e(TAG, "downHttpDCIM---->>>> " + localPath + " - " + path);
        // pendingUrls is a queue shared across calls, and its head is taken to be the download
        // that just finished.
        MediaFileDownloader.getInstance().pendingUrls.add(path);
        MediaFileDownloader.getInstance().downloadToCache(path, new MediaFileDownloader.FileDownloadCallback() {
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadSuccess(String savedPath) {
                DvrDownloadManager.getInstance().advance();
                List<String> tempList = MediaFileDownloader.getInstance().pendingUrls;

                // Treats the head of pendingUrls as the finished URL. Sharing happens only if it
                // equals this call's path, and then the head is removed. The list must not be
                // empty here, or get(0) throws.
                String s = tempList.get(0);
                if (share && Objects.equals(path, s)) {
                    shareBitmapFile(localPath);
                }
                tempList.remove(0);

                if (tempList.size() > 0) {
                    LogWrapper.e(TAG, "task 0 download :: " + tempList.size() + " - " + tempList.get(0));
                    // The next queued URL reuses this same callback, so its path, share flag and
                    // localPath stay those of the first request.
                    MediaFileDownloader.getInstance().downloadToCache(tempList.get(0), this);
                }
                // The saved event and the progress reset are sent only while DvrDownloadManager
                // reports more work. The TextHolder post and hiding the loader happen in every
                // case.
                if (DvrDownloadManager.getInstance().hasMore()) {
                    EventBus.getDefault().post(new DownloadFinishedEvent());
                    DvrDownloadManager.getInstance().resetProgress();
                }
                EventBus.getDefault().post(new TextHolder(path));
                hideLoading();
            }

            @Override
            public void onDownloadFailed() {
                hideLoading();
                // fail reads codes 1 and 2 to pick the failure or the cancel text.
                EventBus.getDefault().post(new IntBox(1));
            }

            @Override
            public void onDownloadCanceled() {
                hideLoading();
                EventBus.getDefault().post(new IntBox(2));
            }
        });
    }
}
