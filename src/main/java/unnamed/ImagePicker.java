/*
 * Helpers for picking and cropping a gallery image. pickImage opens the system picker, and the
 * caller's result handler passes the returned Intent to getPathFromIntent, which reads a file path
 * from the media store. cropImage then hands that path to UCrop, with both the source and the
 * output wrapped as FileProvider content URIs. cropImage returns the output path at once, so the
 * caller must keep it until UCrop delivers its result to the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.business.BusinessUtil;
import com.lorrilin.flexiblescreen.util.FileUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ImagePicker {

    public static void pickImage(Activity activity, int requestCode) {
        // ACTION_PICK on the external images collection lets the user choose one image, and the
        // result comes back to the activity under requestCode.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickIntent, requestCode);
    }

    public static String cropImage(Activity activity, String imagePath, float aspectX, float aspectY) {
        Uri sourceUri = getUriForPath(activity, imagePath);
        // The file name contains the current millisecond time, so each crop gets its own file in
        // the "led" location built by FileUtil.
        String cropImagePath = FileUtil.makePath(activity, "led", "CROP_" + System.currentTimeMillis() + ".jpg");
        Uri targetUri = getUriForPath(activity, cropImagePath);
        UCrop.of(sourceUri, targetUri)
                .withAspectRatio(aspectX, aspectY) // 宽高比
                .withMaxResultSize((int) aspectX, (int) aspectY) // 设置最大尺寸
                .start(activity);
        // The path is known before cropping starts; UCrop writes the file later and reports back
        // through the activity result.
        return cropImagePath;
    }

    public static Uri getUriForPath(Context context, String imagePath) {
        File imageFile = new File(imagePath);
        Uri imageUri = Uri.fromFile(imageFile);
        // FileProvider turns the file into a content URI under the authority from BusinessUtil,
        // and getUriForFile throws IllegalArgumentException when the path is outside the
        // provider's configured roots.
        return FileProvider.getUriForFile(context, BusinessUtil.getProviderAuthority(), imageFile);
    }

    public static String getPathFromIntent(Activity activity, Intent data) {
        if (data != null) {
            // 获取图像路径
            Uri imageUri = data.getData();
            // 通过ContentProvider等方式获取图像文件路径
            Cursor cursor = activity.getContentResolver().query(imageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // The query asked only for the DATA column, so the first row's value at that index
                // is the file path.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String imagePath = cursor.getString(columnIndex);
                cursor.close();
                // 处理图像路径
                return imagePath;
            }
        }
        // Null comes back when there is no result Intent or the resolver returns no cursor.
        return null;
    }
}
