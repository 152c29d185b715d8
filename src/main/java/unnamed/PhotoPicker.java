/*
 * Static helpers for avatar images: starting a gallery pick, reading the picked path, starting the
 * camera with a FileProvider-shared output file, and saving a Bitmap to a new cache file. The
 * gallery uses request code 0 and the camera uses 1 by default, so result handlers can tell them
 * apart. Callers must keep the path that captureAvatar returns, because the camera writes the
 * image there.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.pelnorex.thinkride.base.BaseFragment;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoPicker {
    public static void pickImageFromGallery(BaseFragment fragment) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intentFromGallery, 0);
    }

    /**
     * Returns null when data or the cursor is null. Otherwise it reads the DATA column of the
     * first row, and the finally block closes the cursor after that value is taken.
     */
    public static String getPickedImagePath(BaseFragment fragment, Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            ContentResolver resolver = fragment.getContext().getContentResolver();
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String imagePath = cursor.getString(columnIndex);  //获取照片路径
                    return imagePath;
                } finally {
                    cursor.close();
                }
            }
        }

        return null;
    }

    public static String createAvatarFilePath(Context context) {
        // The millisecond timestamp gives each call its own name, in the form <external cache
        // dir>/<millis>_captured_avatar.jpg.
        return context.getExternalCacheDir() + File.separator + System.currentTimeMillis() + "_captured_avatar.jpg";
    }

    public static String captureAvatar(Object object) {
        return captureAvatarForResult(object, 1);
    }

    public static String captureAvatarForResult(Object object, int requestCode) {
        // object must be an Activity or a BaseFragment. For a fragment the result goes to the
        // fragment, otherwise to the activity.
        Activity activity = object instanceof Activity ? ((Activity) object)
                : object instanceof BaseFragment ? ((BaseFragment) object).getActivity() : null;
        BaseFragment fragment = object instanceof BaseFragment ? ((BaseFragment) object) : null;

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        String pictureFilePath = createAvatarFilePath(activity);
        File outputImage = new File(pictureFilePath);
        // Any old file at the path is replaced by a new empty one, and a failed createNewFile is
        // only printed.
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri.fromFile(outputImage);
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app. The grant flags let the camera app write through the content URI.
        Uri imageFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", outputImage);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        if (fragment == null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }

        return pictureFilePath;
    }

    public static void saveAvatarBitmap(Context context, Bitmap bm) {
        try {
            if (bm != null) {
                String path = createAvatarFilePath(context);
                // The path is stored in preferences before the write, and PNG ignores the quality
                // argument of 100.
                PreferencesManager.savePicturePath(path);
                FileOutputStream fos = new FileOutputStream(path);
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
