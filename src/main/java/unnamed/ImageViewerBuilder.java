/*
 * Configures and opens the image viewer screen. Settings are written straight into the shared
 * ImageViewer.INSTANCE, which each new builder resets before storing its image list, so two
 * builders used at once overwrite each other. show() turns the placeholder and error resource ids
 * into drawables, picks a transition, and starts ImageViewerActivity. The Intent it starts with
 * carries no extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.imageviewer.ImageViewerActivity;

import java.util.List;

/**
 * 图片浏览器构建类
 */
public final class ImageViewerBuilder {

    // 配置项
    public ImageViewer options;
    // 打开浏览页时的过渡动画
    public ActivityOptionsCompat transitionOptions;
    // 图片加载占位图资源id
    public int placeholderResId;
    // 图片加载失败占位图资源id
    public int errorResId;

    public ImageViewerBuilder(List<?> imageList) {
        options = ImageViewer.INSTANCE;
        options.reset(); // 重置配置
        options.imageList = imageList; // 设置图片链接列表
    }

    public static ImageViewerBuilder of(List<?> imageList) {
        return new ImageViewerBuilder(imageList);
    }

    /**
     * 位置配置
     * @param position 从指定位置开始浏览
     */
    public ImageViewerBuilder setStartPosition(int position) {
        // Stored as given, with no check against the list size.
        options.currentPosition = position;
        return this;
    }

    /**
     * The indicator colour is kept in the options' theme field.
     */
    public ImageViewerBuilder setIndicatorColor(int color) {
        options.theme = color;
        return this;
    }

    /**
     * 图片加载器
     */
    public ImageViewerBuilder setImageLoader(ViewerImageLoader settings) {
        options.settings = settings;
        return this;
    }

    /**
     * 是否全屏
     */
    public ImageViewerBuilder setFullscreen(boolean fullScreen) {
        options.fullScreen = fullScreen;
        return this;
    }

    /**
     * 设置最大浏览数
     */
    public ImageViewerBuilder setMaxCount(int maxCount) {
        // Stored as the options' pageLimit.
        options.pageLimit = maxCount;
        return this;
    }

    //***********************************************************************

    public final void resolveDrawables(Context context) {
        // Fills a drawable only when none is set yet and the id is non-zero; ids left at their
        // default of 0 load nothing.
        if(null == options.placeholder && 0 != placeholderResId) {
            options.placeholder = ContextCompat.getDrawable(context, placeholderResId);
        }
        if(null == options.errorImage && 0 != errorResId) {
            options.errorImage = ContextCompat.getDrawable(context, errorResId);
        }
    }

    public void show(Activity activity, View supportTransitionView) {
        resolveDrawables(activity);

        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The transition is built on the first show() and then kept, so later calls reuse it even
        // if a different view is passed.
        if(null == transitionOptions) {
            if(null != supportTransitionView) {
                // With a view, it runs a scene transition shared under the name "shared_element".
                // Without one, it plays the iv_anim_in and iv_anim_out animations.
                transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                        supportTransitionView, "shared_element");
            } else {
                transitionOptions = ActivityOptionsCompat.makeCustomAnimation(activity,
                                        R.anim.iv_anim_in, R.anim.iv_anim_out);
            }
        }
        activity.startActivity(intent, null != transitionOptions ? transitionOptions.toBundle() : null);
    }
}
