/*
 * Loads arbitrary image data into an ImageView, with error and placeholder drawables supplied.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ViewerImageLoader {

    void loadImage(Context context, ImageView targetView, Object imageData, Drawable errorDrawable,
                   Drawable placeholderDrawable);
}
