/*
 * Embeds the PictureSelector gallery in this layer to pick one image and returns its path, or a
 * cropped copy, as this layer's result. onCreate fills a SelectorConfig. In a posted runnable it
 * adds uCrop options and two interceptors that open a crop view inside the same root, queues the
 * config with SelectorProviders, then builds the gallery view. Picking sets the result from the
 * first selected item; a finished crop sets the crop's extras instead. Both interceptors share one
 * UCrop.Options instance and the static startCrop.
 */
package net.fennora.sytaren.system.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectorHomeView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropHomeView;

import java.io.File;
import java.util.ArrayList;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.system.GlideEngine;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OrientationManager;

/**
 * 图片选择UI
 */
public class PictureSelectorLayer extends BaseLayer {

    @Override
    public int getLayoutId() {
        return R.layout.layer_picture_selector;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        ViewGroup vRoot = view.findViewById(R.id.fl_root);
        SelectorConfig selectorConfig = new SelectorConfig();
        selectorConfig.imageEngine = GlideEngine.createGlideEngine();
        selectorConfig.isPreviewFullScreenMode = false;
        selectorConfig.isActivityResultBack = true;
        // At most one image may be selected, only images are listed, and they show five per row.
        selectorConfig.maxSelectNum = 1;
        selectorConfig.isMaxSelectEnabledMask = true;
        selectorConfig.imageSpanCount = 5;
        selectorConfig.chooseMode = SelectMimeType.ofImage();

        // The crop setup, the config queueing and the gallery creation all run in this one posted
        // runnable, so the gallery is built only after the crop settings are in place.
        vRoot.post(() -> {
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(false);
            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
            int w = OrientationManager.get().getMirrorWidth();
            int h = OrientationManager.get().getMirrorHeight();
            L.d(TAG(), String.format("crop size:(%s, %s)", w, h));
            // The crop frame matches the mirror screen's shape; for example, 1920 by 1080 gives a
            // 16:9 frame.
            options.withAspectRatio(w, h);
            String cropPath = PictureCropLayer.getCropPath(getContext());
            // With no crop folder the interceptors stay unset, and the gallery still opens without
            // this layer's crop handling.
            if (cropPath != null) {
                // 编辑图片拦截器
                selectorConfig.onEditMediaEventListener = new MeOnMediaEditInterceptListener(cropPath, options, vRoot, this);
                // 图片裁剪拦截器
                selectorConfig.cropFileEngine = new ImageFileCropEngine(cropPath, options, vRoot, this);
            }else {
                L.e(TAG(), "cropPath is null");
            }
            // The gallery view is constructed with only a context, and the config is queued here
            // before that view is created.
            SelectorProviders.getInstance().addSelectorConfigQueue(selectorConfig);
            inflatePictureSelectorView(vRoot);
        });
    }

    private void inflatePictureSelectorView(ViewGroup vRoot) {
        PictureSelectorHomeView view = new PictureSelectorHomeView(getContext());
        // The gallery fills the root; a crop view added later by startCrop goes on top of it in
        // the same root.
        vRoot.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnPictureSelectorEvent(new PictureSelectorHomeView.OnPictureSelectorEvent() {
            // Leaving the gallery closes the layer without setting a result here.
            public void onBackPressed() {
                finish();
            }

            public void onCallBackResult(ArrayList<LocalMedia> result) {
                Bundle bundle = new Bundle();
                // Only the first item is used, in line with maxSelectNum of 1; its path is
                // returned as a Uri under the same key uCrop uses for its output Uri.
                if (result != null && !result.isEmpty()) {
                    LocalMedia localMedia = result.get(0);
                    String availablePath = localMedia.getPath();
                    if (!TextUtils.isEmpty(availablePath)) {
                        bundle.putParcelable("com.yalantis.ucrop.OutputUri", Uri.parse(availablePath));
                        setResult(Activity.RESULT_OK, bundle);
                        finish();
                        return;
                    }
                }
                // An empty selection or an empty path ends with result code 96 and an empty bundle
                // instead of RESULT_OK.
                setResult(96, bundle);
                finish();
            }
        });
    }

    /**
     * 图片编辑拦截器
     */
    private static class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {
        private final String outputCropPath;
        private final UCrop.Options options;
        // 外部跳转需要的view
        private final ViewGroup vRoot;
        private final Layer mLayer;

        public MeOnMediaEditInterceptListener(String outputCropPath, UCrop.Options options, ViewGroup vRoot, Layer mLayer) {
            this.outputCropPath = outputCropPath;
            this.options = options;
            this.vRoot = vRoot;
            this.mLayer = mLayer;
        }

        @Override
        public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        }

        /**
         * Crops from the item's available path; with no item it only logs, and nothing opens.
         */
        public void onStartMediaEdit(Context context, LocalMedia currentLocalMedia, int requestCode) {
            if (currentLocalMedia != null) {
                String availablePath = currentLocalMedia.getAvailablePath();
                startCrop(availablePath, outputCropPath, options, vRoot, mLayer);
            }else {
                L.e(mLayer.TAG(), "currentLocalMedia is null");
            }
        }
    }

    /**
     * 图片裁剪拦截器
     */
    private static class ImageFileCropEngine implements CropFileEngine {
        private final String outputCropPath;
        private final UCrop.Options options;
        private final ViewGroup vRoot;
        private final Layer mLayer;

        public ImageFileCropEngine(String outputCropPath, UCrop.Options options, ViewGroup vRoot, Layer mLayer) {
            this.outputCropPath = outputCropPath;
            this.options = options;
            this.vRoot = vRoot;
            this.mLayer = mLayer;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

        }

        public void onStartCrop(Context context, ArrayList<LocalMedia> dataSource) {
            if (dataSource != null && !dataSource.isEmpty()) {
                LocalMedia currentLocalMedia = dataSource.get(0);
                if (currentLocalMedia != null) {
                    startCrop(currentLocalMedia.getAvailablePath(), outputCropPath, options, vRoot, mLayer);
                }else {
                    L.e(mLayer.TAG(), "currentLocalMedia is null");
                }
            }else {
                L.e(mLayer.TAG(), "onStartCrop list is empty");
            }
        }
    }

    /**
     * Builds the input and output URIs the same way PictureCropLayer does, embeds a UCropHomeView
     * over the gallery in vRoot and reuses PictureCropLayer's image engine.
     */
    private static void startCrop(String availablePath, String outputCropPath, UCrop.Options options, ViewGroup vRoot, Layer layer) {
        Uri inputUri = PictureMimeType.isContent(availablePath) ? Uri.parse(availablePath) : Uri.fromFile(new File(availablePath));
        Uri outputUri = Uri.fromFile(new File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"));
        UCrop of = UCrop.of(inputUri, outputUri);
        of.withOptions(options);
        of.setImageEngine(new PictureCropLayer.UCropImageEngineImpl());
        UCropHomeView uCropHomeView = new UCropHomeView(layer.getContext(), of.getIntent(layer.getContext()));
        vRoot.addView(uCropHomeView);
        uCropHomeView.setOnPictureCropCallback(new UCropHomeView.OnPictureCropCallback() {
            @Override
            public void onCropResult(int resultCode, Intent intent) {
                // Only RESULT_OK sets the layer's result and finishes; other codes leave the crop
                // view and the layer open.
                if (resultCode == Activity.RESULT_OK) {
                    layer.setResult(Activity.RESULT_OK, intent.getExtras());
                    layer.finish();
                }
            }
        });
    }

    @Override
    public String TAG() {
        return "PictureSelectorLayer";
    }
}
