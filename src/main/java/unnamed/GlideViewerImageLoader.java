/*
 * Loads an image into an ImageView through Glide with the given placeholder and error drawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideViewerImageLoader implements ViewerImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, Object model, Drawable placeholder, Drawable error) {
        // An ImageSource is unwrapped to its getSource() value; any other model, null included,
        // goes to Glide unchanged.
        if (model instanceof ImageSource) {
            Glide.with(context)
                    .load(((ImageSource) model).getSource())
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(model)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }
}
