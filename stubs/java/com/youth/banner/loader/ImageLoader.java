/*
 * Stand-in for banner 1.x's ImageLoader (com.youth.banner:banner 1.4.10, not served): the app
 * loads each banner image into the ImageView the banner makes.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
