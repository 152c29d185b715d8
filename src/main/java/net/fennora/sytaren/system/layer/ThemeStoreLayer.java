/*
 * Lets the user pick, preview, crop and apply a home-screen wallpaper, and change launcher layout
 * and light/dark display mode. onCreate binds the views and builds the grid items: bundled
 * Wallpaper entries first as mode 1, then three drawable images as mode 2. It defers the adapter
 * setup, whose grid is sized by layoutAdapter, to a posted runnable. Picking an item, or a crop
 * result arriving in onLayerResult as mode 3, fills mWallpaperMode, mWallpaperPath and
 * mCurrentWallpaper, which the Apply handler later reads. The settings tab writes launcher and
 * theme modes straight away, then re-reads them to update selection state. onThemeChanged
 * recolours the views and forwards the theme to the adapter.
 */
package net.fennora.sytaren.system.layer;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.adapter.ThemeStoreAdapter;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.theme.ThemeSetting;
import net.fennora.sytaren.theme.Wallpaper;
import net.fennora.sytaren.theme.WallpaperManager;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.LauncherUtils;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.OutlineProvider;
import net.fennora.sytaren.utils.ScreenUtils;
import net.fennora.sytaren.utils.SpUtil;

public class ThemeStoreLayer extends BaseLayer {
    /**
     * Request code passed to startForResult when opening PictureCropLayer; onLayerResult only
     * handles results carrying this code.
     */
    public static final int CODE_SELECT = 1;
    /**
     * Kept so layoutAdapter can remove the previous decoration before adding a new one; without
     * the removal, spacing would stack on every recalculation.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    private View vRoot;
    private ImageView vThemeBg;
    private TextView tvThemeImage;
    private TextView tvThemeSetting;
    private RecyclerView vRecyclerView;
    private ViewGroup vSettingRoot;
    private ImageView vBack;
    private ViewGroup vCropRoot;
    private TextView tvApply;
    private View vImageBar;
    private View vSettingBar;
    /**
     * Source of the pending selection: 1 for a bundled Wallpaper, 2 for a drawable image, 3 for a
     * cropped image. It chooses which setCurrentWallpaper overload the Apply click uses.
     */
    private int mWallpaperMode;
    private String mWallpaperPath;
    /**
     * Value handed back by the crop layer and sent to it again when the crop icon is tapped, so a
     * second crop can start from the same input.
     */
    private String mCropInputOriginal;
    private ImageView ivCrop;
    private View vShowMode;
    private TextView tvWallpaper;
    private TextView tvGroup;
    private TextView tvShowMode;
    private TextView tvHomeMode;
    private ViewGroup vHomeMode;
    private View vModeBg;
    private TextView vAuto;
    private TextView vDark;
    private TextView vLight;
    private ImageView ivWallpaper;
    private ImageView ivGroup;
    private ImageView ivWallpaperStroke;
    private ImageView ivGroupStroke;
    /**
     * Only mode 1 items assign a Wallpaper here; the Apply click checks it for null only in mode
     * 1.
     */
    private Wallpaper mCurrentWallpaper;

    @Override
    public int getLayoutId() {
        return R.layout.layer_theme_store;
    }

    @Override
    public void onCreate(View v) {
        super.onCreate(v);
        vRoot = v;
        vThemeBg = v.findViewById(R.id.iv_theme_bg);
        tvThemeImage = v.findViewById(R.id.tv_theme_image);
        tvThemeSetting = v.findViewById(R.id.tv_theme_setting);
        vRecyclerView = v.findViewById(R.id.recycler_view);
        vSettingRoot = v.findViewById(R.id.cl_theme_setting);
        vBack = v.findViewById(R.id.iv_back);
        vCropRoot = v.findViewById(R.id.cl_theme_view);
        tvApply = v.findViewById(R.id.tv_apply);
        vImageBar = v.findViewById(R.id.bar_theme_image);
        vSettingBar = v.findViewById(R.id.bar_theme_setting);
        vShowMode = v.findViewById(R.id.view_show_mode);
        tvWallpaper = v.findViewById(R.id.tv_wallpaper);
        tvGroup = v.findViewById(R.id.tv_group);
        tvShowMode = v.findViewById(R.id.tv_show_mode);
        tvHomeMode = v.findViewById(R.id.tv_home_mode);
        vHomeMode = v.findViewById(R.id.cl_home_mode);
        vModeBg = v.findViewById(R.id.view_mode_bg);
        vAuto = v.findViewById(R.id.tv_auto);
        vDark = v.findViewById(R.id.tv_dark);
        vLight = v.findViewById(R.id.tv_light);
        ivCrop = v.findViewById(R.id.iv_crop);
        // Rounds the corners of the two settings cards and the mode-switch background to the r_3
        // radius.
        OutlineProvider.clipRoundRect(vShowMode, getResources().getDimension(R.dimen.r_3));
        OutlineProvider.clipRoundRect(vHomeMode, getResources().getDimension(R.dimen.r_3));
        OutlineProvider.clipRoundRect(vModeBg, getResources().getDimension(R.dimen.r_3));

        // The screen opens on the image tab, with the settings panel hidden.
        check(R.id.tv_theme_image);
        vBack.setOnClickListener(mClickListener);
        tvThemeImage.setOnClickListener(mClickListener);
        tvThemeSetting.setOnClickListener(mClickListener);
        tvApply.setOnClickListener(mClickListener);
        ivCrop.setOnClickListener(mClickListener);
        v.findViewById(R.id.ll_wallpaper).setOnClickListener(mClickListener);
        v.findViewById(R.id.ll_group).setOnClickListener(mClickListener);
        vAuto.setOnClickListener(mClickListener);
        vDark.setOnClickListener(mClickListener);
        vLight.setOnClickListener(mClickListener);
        ivGroup = v.findViewById(R.id.iv_group);
        ivGroupStroke = v.findViewById(R.id.iv_group_stroke);
        ivWallpaperStroke = v.findViewById(R.id.iv_wallpaper_stroke);
        ivWallpaper = v.findViewById(R.id.iv_wallpaper);
        ViewGroup vFlWallpaperPreview = v.findViewById(R.id.fl_wallpaper_preview);
        ViewGroup vFlGroupPreview = v.findViewById(R.id.fl_group_preview);
        ImageView vIvWallpaperPreview = v.findViewById(R.id.iv_wallpaper_preview);
        ImageView vIvGroupPreview = v.findViewById(R.id.iv_group_preview);
        boolean isLand = OrientationManager.get().isMirrorLand();
        // Preview frames swap their sides with orientation: 160x88 dp in landscape and 88x160 dp
        // in portrait. Both frames share the same params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(getContext(), isLand ? 160 : 88), ScreenUtils.dp2px(getContext(), isLand ? 88 : 160));
        vFlWallpaperPreview.setLayoutParams(params);
        vFlGroupPreview.setLayoutParams(params);
        vIvWallpaperPreview.setImageResource(isLand ?
                R.drawable.theme_ivi_desktop_img_wallpaper_horizontal : R.drawable.theme_ivi_desktop_img_wallpaper_vertical);
        vIvGroupPreview.setImageResource(isLand ?
                R.drawable.theme_ivi_desktop_img_component_horizontal : R.drawable.theme_ivi_desktop_img_component_vertical);

        final List<ThemeStoreAdapter.ThemeStoreItem> items = new ArrayList<>();
        List<Wallpaper> list = WallpaperManager.get().getAllWallpaper();
        for (Wallpaper wallpaper : list) {
            ThemeStoreAdapter.ThemeStoreItem item = new ThemeStoreAdapter.ThemeStoreItem();
            item.mode = 1;
            // The path comes from the wallpaper's horizontal image name whatever the current
            // orientation; the Wallpaper object is kept for Apply.
            item.path = WallpaperManager.getPathByName(getContext(), wallpaper.getHorizontal());
            item.wallpaper = wallpaper;
            items.add(item);
        }
        // These three drawables are added after the bundled wallpapers, so they appear last in the
        // grid, tagged as mode 2 with a path built from the resource id.
        int[] resArray =
                {R.drawable.theme_ivi_home_img_qiche, R.drawable.theme_ivi_home_img_shuilian, R.drawable.theme_ivi_home_img_yinxiang};
        for (int res : resArray) {
            ThemeStoreAdapter.ThemeStoreItem item = new ThemeStoreAdapter.ThemeStoreItem();
            item.mode = 2;
            item.path = WallpaperManager.getPathById(getContext(), res);
            items.add(item);
        }
        // Deferred with post so layoutAdapter reads the root width after layout has run; a width
        // of 0 would leave no grid columns.
        v.post(() -> {
            int cardWidth = layoutAdapter();
            final ThemeStoreAdapter adapter = new ThemeStoreAdapter(getContext(), items, cardWidth);
            vRecyclerView.setAdapter(adapter);
            adapter.setOnImageSelectCallback(new ThemeStoreAdapter.OnImageSelectCallback() {
                @Override
                public void onImageSelect(ThemeStoreAdapter.ThemeStoreItem item) {
                    mWallpaperMode = item.mode;
                    mWallpaperPath = item.path;
                    mCurrentWallpaper = item.wallpaper;
                    Glide.with(getContext()).load(Uri.parse(mWallpaperPath)).into(vThemeBg);
                    vCropRoot.setVisibility(View.VISIBLE);
                    ivCrop.setVisibility(View.GONE);
                }
            });
        });
        // Sync both settings controls with the stored values before the user touches them.
        refreshHomeModeView();
        refreshShowModeView();
    }

    @Override
    public void onSplitMirrorStart() {
        super.onSplitMirrorStart();
        // Split mirror start and stop rebuild the grid for the current root width; the call is
        // made for its side effects, and the log records the card width it returns.
        L.d(TAG(), "onSplitMirrorStart: " + layoutAdapter());
    }

    @Override
    public void onSplitMirrorStop() {
        super.onSplitMirrorStop();
        L.d(TAG(), "onSplitMirrorStop: " + layoutAdapter());
    }

    /**
     * Fits as many 128 dp cards with 8 dp gaps as the root width allows after 16 dp of padding,
     * then centres the grid with equal side margins. Example at density 1 with a 1000 px root:
     * spanCount = (1000 - 16) / 136 = 7, and margin = (1000 - 896 - 48) / 2 = 28. The root must be
     * at least 16 dp plus one card plus one gap wide for spanCount to reach 1, which
     * GridLayoutManager requires.
     */
    private int layoutAdapter() {
        int widthOfView = vRoot.getWidth();
        int cardWidth = ScreenUtils.dp2px(getContext(), 128);
        int space = ScreenUtils.dp2px(getContext(), 8);
        int spanCount = (widthOfView - ScreenUtils.dp2px(getContext(), 16)) / (cardWidth + space);
        // Whatever width the cards and inner gaps leave over is split evenly between the start and
        // end margins.
        int margin = (widthOfView - cardWidth * spanCount - space * (spanCount - 1)) / 2;
        ConstraintLayout.LayoutParams vRecyclerViewLayoutParams = (ConstraintLayout.LayoutParams) vRecyclerView.getLayoutParams();
        vRecyclerViewLayoutParams.setMarginStart(margin);
        vRecyclerViewLayoutParams.setMarginEnd(margin);
        vRecyclerView.setLayoutParams(vRecyclerViewLayoutParams);
        if (mItemDecoration != null) {
            vRecyclerView.removeItemDecoration(mItemDecoration);
            mItemDecoration = null;
        }
        mItemDecoration = new ThemeStoreAdapter.SpacesItemDecoration(spanCount, space);
        vRecyclerView.addItemDecoration(mItemDecoration);
        // A new layout manager is set on each call so the span count matches the decoration just
        // added.
        vRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        L.d(TAG(), String.format("cardSize:%s, spanCount:%s, space:%s, margin:%s", cardWidth, spanCount, space, margin));
        // The card width is fixed; only the column count and margins depend on the root width.
        return cardWidth;
    }

    /**
     * Switches between the image tab and the settings tab. Any id other than tv_theme_image
     * selects the settings tab.
     */
    private void check(int checkedId) {
        if (checkedId == R.id.tv_theme_image) {
            tvThemeImage.setSelected(true);
            tvThemeSetting.setSelected(false);
            vRecyclerView.setVisibility(View.VISIBLE);
            vSettingRoot.setVisibility(View.GONE);
            vImageBar.setVisibility(View.VISIBLE);
            vSettingBar.setVisibility(View.GONE);
        } else {
            tvThemeImage.setSelected(false);
            tvThemeSetting.setSelected(true);
            vRecyclerView.setVisibility(View.GONE);
            vSettingRoot.setVisibility(View.VISIBLE);
            vImageBar.setVisibility(View.GONE);
            vSettingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener shared by every clickable view, dispatching on the view id.
     */
    private final OnSingleClickListener mClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                // Back first closes an open preview and only finishes the layer when no preview is
                // showing.
                if (vCropRoot.getVisibility() == View.VISIBLE) {
                    vCropRoot.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else if (v.getId() == R.id.tv_theme_image || v.getId() == R.id.tv_theme_setting) {
                check(v.getId());
            } else if (v.getId() == R.id.ll_wallpaper) {
                // Stores the launcher-change flag before switching; refreshHomeModeView then reads
                // the mode back through isLauncherWallpaper.
                SpUtil.put(getContext(), "sp_setting_launcher_change", true);
                LauncherUtils.getInstance().setLauncherMode(getContext(), 2);
                refreshHomeModeView();
            } else if (v.getId() == R.id.ll_group) {
                SpUtil.put(getContext(), "sp_setting_launcher_change", true);
                LauncherUtils.getInstance().setLauncherMode(getContext(), 1);
                refreshHomeModeView();
            } else if (v.getId() == R.id.tv_auto || v.getId() == R.id.tv_dark || v.getId() == R.id.tv_light) {
                // The chosen mode is written to ThemeSetting first, so the refresh reads the new
                // value.
                setShowMode(v.getId());
                refreshShowModeView();
            } else if (v.getId() == R.id.tv_apply) {
                // Without a selected or cropped image, Apply only logs and the layer stays open.
                if (TextUtils.isEmpty(mWallpaperPath)) {
                    L.e(TAG(), "mWallpaperPath is null");
                } else {
                    // Mode 1 applies the Wallpaper object itself; modes 2 and 3 pass the mode with
                    // the path. The layer finishes in every case that has a path, even when the
                    // mode-1 wallpaper is null.
                    if (mWallpaperMode == 1) {
                        if(mCurrentWallpaper == null) {
                            L.e(TAG(), "mCurrentWallpaper is null");
                        } else {
                            WallpaperManager.get().setCurrentWallpaper(mCurrentWallpaper);
                        }
                    } else {
                        WallpaperManager.get().setCurrentWallpaper(mWallpaperMode, mWallpaperPath);
                    }
                    finish();
                }
            } else if (v.getId() == R.id.iv_crop) {
                // Reuses the key the crop layer returns its original input under, so the crop
                // layer receives it back.
                Bundle bundle = new Bundle();
                bundle.putString("com.yalantis.ucrop.CropInputOriginal", mCropInputOriginal);
                LayerManager.get().startForResult(new PictureCropLayer(), bundle, CODE_SELECT);
            }
        }
    };

    /**
     * Marks exactly one layout option as selected, setting its checkbox icon and stroke background
     * and clearing the other's.
     */
    private void refreshHomeModeView() {
        if (LauncherUtils.getInstance().isLauncherWallpaper(getContext())) {
            ivWallpaper.setImageResource(R.drawable.theme_ivi_third_ic_checkbox_selected);
            ivGroup.setImageResource(R.drawable.theme_ivi_third_ic_checkbox_unchecked);
            ivWallpaperStroke.setBackgroundResource(R.drawable.shape_launcher_mode_selected);
            ivGroupStroke.setBackground(null);
        } else {
            ivWallpaper.setImageResource(R.drawable.theme_ivi_third_ic_checkbox_unchecked);
            ivGroup.setImageResource(R.drawable.theme_ivi_third_ic_checkbox_selected);
            ivWallpaperStroke.setBackground(null);
            ivGroupStroke.setBackgroundResource(R.drawable.shape_launcher_mode_selected);
        }
    }

    private void setShowMode(int viewId) {
        // tv_light maps to LIGHT and tv_dark to DARK; any other id falls through to AUTO.
        ThemeMode themeMode = viewId == R.id.tv_light ? ThemeMode.LIGHT : (viewId == R.id.tv_dark ? ThemeMode.DARK
                : ThemeMode.AUTO);
        ThemeSetting.setThemeMode(getContext(), themeMode);
    }

    /**
     * Exactly one of the three mode buttons ends up selected, matching the stored ThemeMode.
     */
    private void refreshShowModeView() {
        ThemeMode themeMode = ThemeSetting.getThemeMode(getContext());
        vAuto.setSelected(themeMode == ThemeMode.AUTO);
        vDark.setSelected(themeMode == ThemeMode.DARK);
        vLight.setSelected(themeMode == ThemeMode.LIGHT);
    }

    @Override
    public void onLayerResult(int requestCode, int resultCode, Bundle data) {
        // A resultCode of -1 is the value of Activity.RESULT_OK; cancelled results, other codes
        // and null data are ignored.
        if (requestCode == CODE_SELECT && resultCode == -1 && data != null) {
            Uri resultUri = data.getParcelable("com.yalantis.ucrop.OutputUri");
            mCropInputOriginal = data.getString("com.yalantis.ucrop.CropInputOriginal");
            L.d(TAG(), "onLayerResult, input original is: " + mCropInputOriginal);
            if (resultUri != null) {
                Glide.with(getContext()).load(resultUri).into(vThemeBg);
                vCropRoot.setVisibility(View.VISIBLE);
                // The re-crop icon appears only when the original input is known, because the crop
                // click sends that value back.
                if(!TextUtils.isEmpty(mCropInputOriginal)){
                    ivCrop.setVisibility(View.VISIBLE);
                }else {
                    L.e(TAG(), "invalid path cannot crop");
                }
                // A crop result becomes mode 3, with the file path taken from the output Uri, so
                // Apply uses the cropped image.
                mWallpaperMode = 3;
                mWallpaperPath = resultUri.getPath();
            }
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        // ColorStateList uses the first state set that matches, so the selected state must come
        // before the empty catch-all set. Selected tabs get c_navy and the others c_t2.
        int[][] colorStateArray = {{android.R.attr.state_selected}, {}};
        int[] colorArray = {theme.color(R.color.c_navy), theme.color(R.color.c_t2)};
        ColorStateList csl = new ColorStateList(colorStateArray, colorArray);
        tvThemeImage.setTextColor(csl);
        tvThemeSetting.setTextColor(csl);
        vBack.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_common_title_ic_back));
        tvApply.setBackground(theme.drawable(getContext(), R.drawable.selector_theme_button_bg));
        tvApply.setTextColor(theme.color(R.color.c_t3));
        vImageBar.setBackground(theme.drawable(getContext(), R.drawable.shape_theme_bar_bg));
        vSettingBar.setBackground(theme.drawable(getContext(), R.drawable.shape_theme_bar_bg));
        vShowMode.setBackgroundColor(theme.color(R.color.c_b3));
        vHomeMode.setBackgroundColor(theme.color(R.color.c_b3));
        tvWallpaper.setTextColor(theme.color(R.color.c_t1));
        tvGroup.setTextColor(theme.color(R.color.c_t1));
        tvShowMode.setTextColor(theme.color(R.color.c_t1));
        tvHomeMode.setTextColor(theme.color(R.color.c_t1));
        vModeBg.setBackgroundColor(theme.color(R.color.c_b3));
        vAuto.setBackground(theme.drawable(getContext(), R.drawable.selector_show_mode_bg));
        vDark.setBackground(theme.drawable(getContext(), R.drawable.selector_show_mode_bg));
        vLight.setBackground(theme.drawable(getContext(), R.drawable.selector_show_mode_bg));
        // Same pattern for the mode buttons: c_t3 when selected and c_t2 otherwise.
        int[][] colorStateArray2 = {{android.R.attr.state_selected}, {}};
        int[] colorArray2 = {theme.color(R.color.c_t3), theme.color(R.color.c_t2)};
        ColorStateList csl2 = new ColorStateList(colorStateArray2, colorArray2);
        vAuto.setTextColor(csl2);
        vDark.setTextColor(csl2);
        vLight.setTextColor(csl2);

        // The adapter is only set once the posted runnable has run. Before that getAdapter returns
        // null, the instanceof check fails, and the forward is skipped.
        if (vRecyclerView != null) {
            final RecyclerView.Adapter adapter = vRecyclerView.getAdapter();
            if (adapter instanceof ThemeStoreAdapter) {
                ((ThemeStoreAdapter) adapter).onThemeChanged(theme);
            }
        }
    }

    @Override
    public String TAG() {
        return "ThemeStoreLayer";
    }
}
