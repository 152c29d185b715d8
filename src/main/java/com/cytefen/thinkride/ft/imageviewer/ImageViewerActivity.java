/*
 * Shows local image files, listed as paths in the shared ImageViewer.INSTANCE, in a ViewPager2
 * with share, save-to-gallery and delete buttons. onCreate reads the singleton, then binds views,
 * builds the top bar and runs init. That order is needed because init and updateTitle use the
 * titleText created by the top bar. The page callback keeps currentPath and currentPosition on the
 * visible item, and every button acts on them. This viewer downloads nothing and only posts to
 * EventBus, never subscribing.
 */
package com.cytefen.thinkride.ft.imageviewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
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
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.FileInfo;
import unnamed.ImageViewer;

public class ImageViewerActivity extends BaseActivity {

    public ImageViewerAdapter adapter;
    public ImageViewer config;
    public boolean navigable;
    public int itemCount;
    public QMUITopBarLayout topBarLayout;
    public TextView titleText;
    public String currentPath;
    /**
     * Index of the page on screen; delete sends it inside the FileInfo event.
     */
    public int currentPosition;

    /**
     * Set in onResume; onPause reports the elapsed milliseconds.
     */
    public long startTime = 0L;

    @Nullable
    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onPause() {
        super.onPause();
        DvrHelper.getInstance().sendFileSize(getClass().getSimpleName(), System.currentTimeMillis() - startTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    /**
     * Builds a fresh title view and stores it in titleText, so setupTopBar must call it before
     * init or updateTitle run. The dimension is in pixels, hence COMPLEX_UNIT_PX.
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
        // The bottom menu is shown only when the wrapper is not in local mode.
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
                // Items are turned into file paths with toString.
                currentPath = config.imageList.get(position).toString();
                currentPosition = position;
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

        // currentPosition starts at the configured index so delete works before any swipe.
        // currentPath, by contrast, is set only when onPageSelected fires.
        int startPosition = config.currentPosition;
        currentPosition = startPosition;
        itemCount = adapter.getItemCount();

        if (config.imageList != null && config.imageList.size() > 0) {
            // The start item must be a String at a valid index, or the cast or get throws.
            updateTitle((String) config.imageList.get(startPosition));
        }
        // A negative position skips the jump and stays on page 0.
        if (startPosition >= 0) {
            viewpager.setCurrentItem(startPosition, false);
        }
        navigable = config.fullScreen && itemCount > 0;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_share_pic) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            // Decodes currentPath as a local file with ARGB_4444 to halve memory. A file that
            // cannot be decoded gives null, and nothing happens. The bitmap is recycled once
            // shareBitmapPic returns.
            Bitmap bitmap = BitmapFactory.decodeFile(currentPath, options);
            if (bitmap != null) {
                AppUtil.shareBitmapPic(this, bitmap, "");
                bitmap.recycle();
            }
        } else if (id == R.id.tab_save_pic) {
            PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionList, boolean isAllGranted) {
                    // In the permission callback, the file at currentPath is copied to the gallery
                    // through DvrDownloadManager and success is toasted.
                    DvrDownloadManager.getInstance().addToGallery(ImageViewerActivity.this, currentPath, false);
                    Toasty.show(getContext(), getString(R.string.saved_pic_to_dcim_success));
                }
            });
        } else if (id == R.id.tab_image_delete) {
            ShowDialogUtil.showDeleteDvrPicDialog(getContext(), v1 -> {
                // On confirm, the event posted is whatever parseFileName returns for a FileInfo
                // built from the current index, and the viewer closes. No cancel listener is
                // passed.
                EventBus.getDefault().post(new FileInfo(currentPosition).parseFileName(currentPath));
                this.finish();
            }, null, getString(R.string.delete_local_picture_reminder_content));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The class name is reported before super.onCreate runs.
        DvrHelper.getInstance().sendPathResponse(ImageViewerActivity.this.getClass().getSimpleName());

        super.onCreate(savedInstanceState);

        config = ImageViewer.INSTANCE;
        // The orientation comes from pageLimit. The theme is applied before inflation so the
        // layout uses it.
        setRequestedOrientation(config.pageLimit);
        setTheme(config.theme);

        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_image_viewer, null));
        // bindViews finds topBarLayout, setupTopBar creates titleText, and init needs both, so
        // this order must stay.
        bindViews();
        setupTopBar();
        init();
    }

    @Override
    public void onDestroy() {
        // Clears the shared loader so the adapter stops loading images once this viewer is gone.
        if (config != null) config.settings = null;
        super.onDestroy();
    }

    /**
     * Shows the generic title unless the path contains .png or .jpg. For example, /a/b/c/x.jpg
     * splits into five parts (empty, a, b, c, x.jpg), and the title becomes x.jpg. Other part
     * counts keep the generic text.
     */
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
        // All three buttons go through onClick here, with no fast-click wrapper on share.
        tabSharePic.setOnClickListener(this);
    }
}
