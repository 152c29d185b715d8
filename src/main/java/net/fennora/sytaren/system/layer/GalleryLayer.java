package net.fennora.sytaren.system.layer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import net.fennora.sytaren.utils.SpUtil;

/**
 * Picks the user's avatar from the phone's pictures: the picture chosen (and cropped) is stored as
 * the avatar.
 */
public class GalleryLayer extends PictureSelectorLayer {

    @Override
    public void setResult(int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getParcelable("com.yalantis.ucrop.OutputUri");
            if (uri != null) {
                SpUtil.put(getContext(), "avatar", uri.toString());
            }
        }
        super.setResult(resultCode, data);
    }

    @Override
    public String TAG() {
        return "GalleryLayer";
    }
}
