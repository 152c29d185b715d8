/*
 * Hosts a uCrop crop view inside this layer for an image path passed in the arguments and returns
 * the crop outcome as this layer's result. onCreate resolves an app-private "crop" folder.
 * addCropView then builds the uCrop options and the input and output URIs, and embeds a
 * UCropHomeView whose callback sets the result and finishes. UCropImageEngineImpl and getCropPath
 * are static and are also used by PictureSelectorLayer.
 */
package net.fennora.sytaren.system.layer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropHomeView;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OrientationManager;

public class PictureCropLayer extends BaseLayer {

    @Override
    public int getLayoutId() {
        return R.layout.layer_picture_selector;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        Bundle intent = getArguments();
        String outputCropPath = getCropPath(getContext());
        // Without arguments, or without an external files folder, the layer stays open with an
        // empty root and no crop view.
        if(intent == null || outputCropPath == null){
            L.e(TAG(), "bundle is null");
            return;
        }
        ViewGroup vRoot = view.findViewById(R.id.fl_root);
        // The source image is read from the "com.yalantis.ucrop.CropInputOriginal" argument key.
        String path = intent.getString("com.yalantis.ucrop.CropInputOriginal");
        addCropView(vRoot, path, outputCropPath);
    }


    private void addCropView(ViewGroup vRoot, String originalPath, String outputCropPath) {
        UCrop.Options options = new UCrop.Options();
        // Strings that PictureMimeType treats as content URIs are parsed as they are; anything
        // else is taken as a file path and wrapped as a file URI.
        Uri inputUri = PictureMimeType.isContent(originalPath) ? Uri.parse(originalPath) : Uri.fromFile(new File(originalPath));
        // Each crop writes a new JPEG file in the crop folder, named by DateUtils from a "CROP_"
        // prefix.
        Uri outputUri = Uri.fromFile(new File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"));
        options.setHideBottomControls(false);
        options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
        options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
        options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        int w = OrientationManager.get().getMirrorWidth();
        int h = OrientationManager.get().getMirrorHeight();
        L.d(TAG(), String.format("crop size:(%s, %s)", w, h));
        // The crop frame keeps the mirror screen's shape: a width of 1080 and a height of 1920
        // lock it to 9:16.
        options.withAspectRatio(w, h);
        UCrop of = UCrop.of(inputUri, outputUri);
        of.withOptions(options);
        of.setImageEngine(new UCropImageEngineImpl());
        // The crop UI runs as a view built from the UCrop intent, added to this layer's root
        // rather than started as a separate activity.
        UCropHomeView uCropHomeView = new UCropHomeView(getContext(), of.getIntent(getContext()));
        vRoot.addView(uCropHomeView);
        uCropHomeView.setOnPictureCropCallback(new UCropHomeView.OnPictureCropCallback() {
            @Override
            public void onCropResult(int resultCode, Intent intent) {
                // Every result code, cancel included, is passed on with the intent's extras, and
                // the layer then closes.
                setResult(resultCode, intent.getExtras());
                finish();
            }
        });
    }

    /**
     * 裁剪图片加载引擎
     */
    public static class UCropImageEngineImpl implements UCropImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Uses a fixed 180 by 180 request size, whatever the ImageView's size.
            Glide.with(context).load(url).override(180, 180).into(imageView);
        }

        @Override
        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final UCropImageEngine.OnCallbackListener<Bitmap> call) {
            // Decodes to at most maxWidth by maxHeight and hands the bitmap to the callback;
            // clearing the target reports null so the caller drops the old bitmap.
            Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (call != null) {
                        call.onCall(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    if (call != null) {
                        call.onCall(null);
                    }
                }
            });
        }
    }

    /**
     * Returns the "crop" folder under the app's external files folder with a trailing separator,
     * so a file name can be appended, or null when there is no external files folder. A failed
     * mkdirs is only logged, and the path is still returned.
     */
    public static String getCropPath(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        if (externalFilesDir == null) {
            return null;
        }
        File cropFileDir = new File(externalFilesDir.getAbsolutePath(), "crop");
        if (!cropFileDir.exists()) {
            boolean mkdir = cropFileDir.mkdirs();
            L.d("UCrop", "getCropPath mkdirs: " + mkdir);
        }
        return cropFileDir.getAbsolutePath() + File.separator;
    }

    @Override
    public String TAG() {
        return "PictureCropLayer";
    }
}
