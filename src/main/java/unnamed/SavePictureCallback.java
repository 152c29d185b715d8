/*
 * Permission result handler for PwdLoginView's save-picture button. When every requested
 * permission is granted, it decodes the bundled picture through the view's resources and saves it
 * to the media store. Otherwise it shows a save-failed toast through the view's activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.cytefen.toast.Toasty;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;

import java.util.List;

/**
 * @Description 保存图片的权限回调监听
 */
public class SavePictureCallback implements SQOnPermissionCallback {
    private final PwdLoginView mLoginView;

    public SavePictureCallback(PwdLoginView loginView) {
        mLoginView = loginView;
    }

    @Override
    public void onGranted(List<String> list, boolean isAll) {
        // A partial grant (isAll false) is treated as failure.
        if (isAll) {
            Bitmap bitmap = BitmapFactory.decodeResource(mLoginView.getContextResources(), R.drawable.pic_sq_wechat_official_account);
            SplashAdCache.saveBitmapToMedia(mLoginView.getHostActivity(), bitmap);
        } else {
            Toasty.show(mLoginView.getCallbackActivity(), mLoginView.getStringById(R.string.saved_failed));
        }
    }
}
