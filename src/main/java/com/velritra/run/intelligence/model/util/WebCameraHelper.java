package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

/**
 * 网页选择图片：拍照或从相册选择，结果交给网页的文件选择回调
 */
public class WebCameraHelper {

    public static final int TYPE_CAMERA = 0x101;
    public static final int TYPE_GALLERY = 0x102;

    private static WebCameraHelper instance;

    /**
     * 旧版网页文件选择回调
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Android 5.0 起的网页文件选择回调
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    private Uri cameraUri;

    public static synchronized WebCameraHelper getInstance() {
        if (instance == null) {
            instance = new WebCameraHelper();
        }
        return instance;
    }

    /**
     * 拍照或相册；取消选择时回调空结果，网页可以再次选择
     */
    public void showOptions(Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "相册"}, (dialog, which) -> {
                    if (which == 0) {
                        toCamera(activity);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), TYPE_GALLERY);
                    }
                })
                .setOnCancelListener(dialog -> deliver(null))
                .show();
    }

    private void toCamera(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "web_camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(activity, "com.velritra.run.intelligence.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    /**
     * 其他请求码不处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TYPE_CAMERA && requestCode != TYPE_GALLERY) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            result = requestCode == TYPE_CAMERA ? cameraUri : (data == null ? null : data.getData());
        }
        deliver(result);
    }

    private void deliver(Uri result) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }
}
