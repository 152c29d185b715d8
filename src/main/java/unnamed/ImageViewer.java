/*
 * An enum singleton holding the settings an image viewer reads through INSTANCE: loader, images,
 * position, theme, page limit and placeholder drawables.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.cytefen.thinkride.R;

import java.util.List;

public enum ImageViewer {
    INSTANCE;

    public ViewerImageLoader settings;
    public int currentPosition;
    public int theme = R.style.ImageViewerTheme;
    public int pageLimit = 3;
    public List<?> imageList;
    public List<?> thumbList;
    public boolean fullScreen;
    public Drawable placeholder;
    public Drawable errorImage;

    /**
     * Restores the initial theme and a page limit of 3, zeroes the position, and clears the
     * loader, image list, full-screen flag and drawables.
     */
    public void reset() {
        settings = null;
        currentPosition = 0;
        theme = R.style.ImageViewerTheme;
        pageLimit = 3;
        imageList = null;
        fullScreen = false;
        placeholder = null;
        errorImage = null;
    }

    ImageViewer() {
    }
}
