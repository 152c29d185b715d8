/*
 * Wraps Glide so callers can load any model Glide accepts into an ImageView with a chosen
 * placeholder, error image, disk cache strategy and transformation in one static call. Most
 * display methods first ask isCanLoadGlideImg, and they return without starting a request when the
 * view is null, or when the context is a destroyed Activity and the call comes from the main
 * thread. getStrategy turns the int constants in Strategy into Glide's DiskCacheStrategy. The GIF
 * helpers set how many times an animation loops. loadOneTimeGif also sums the frame delays and
 * calls a GifListener once that much time has passed.
 */
package com.pelnorex.thinkride.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.executor.TaskResult;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 图片加载的封装Util类
 *
 */
public class ImageLoader {
    /**
     * Plain int constants, not an enum: getStrategy maps 1, 2 and 3 to RESOURCE, AUTOMATIC and
     * ALL, and maps any other int, such as 0, to no disk caching.
     */
    public @interface Strategy {
        int RESOURCE = 1;
        int AUTOMATIC = 2;
        int ALL = 3;
    }

    /**
     * The same drawable serves as both the placeholder and the error image.
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv, int defaultPictureId) {
        displayImage(context, resourceId, imgv, defaultPictureId, defaultPictureId);
    }

    public static void displayImage(Context context, Object resourceId, ImageView imgv, int defaultPictureId, int errorPictureId) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }
        // AUTOMATIC lets Glide choose what to write to disk based on where the data comes from,
        // unlike the RESOURCE strategy that most other methods here use.
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(defaultPictureId)
                .error(errorPictureId)
                .into(imgv);
    }

    /**
     * 用于展示带有圆角的网络图片,带有占位图
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param defaultPictureId
     */
    public static void displayRoundedImage(Context context, Object resourceId, ImageView imgv, int radius, int defaultPictureId, int errorPictureId) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }
        // -1 selects the 20-pixel default radius; any other value, including 0, goes to
        // RoundedCorners unchanged.
        int radiusS = radius == -1 ? 20 : radius;
        // CenterCrop runs first, so the corners are rounded on the cropped image that fills the
        // view. RESOURCE then caches that transformed result on disk.
        Glide.with(context)
                .load(resourceId)
                .transform(new CenterCrop(), new RoundedCorners(radiusS))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(defaultPictureId)
                .error(errorPictureId)
                .into(imgv);
    }

    /**
     * 加载成圆形图片(如头像)
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param defaultPictureId
     * @param errorPictureId
     */
    public static void displayCircleImage(Context context, Object resourceId, ImageView imgv, Drawable defaultPictureId, Drawable errorPictureId) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }
        // The circle is cut after center-cropping to the view size, so a repeat load for the same
        // size can reuse the cached circular result instead of transforming again.
        Glide.with(context)
                .load(resourceId)
                .transform(new CenterCrop(), new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存圆形图片
                .placeholder(defaultPictureId)
                .error(errorPictureId)
                .into(imgv);
    }
    /**
     * A request may start only if the view is non-null and the context check below passes.
     */
    public static boolean isCanLoadGlideImg(Context context, View view) {
        return isCanLoadGlideImg(context) && view != null;
    }

    public static boolean isCanLoadGlideImg(Context context) {
        // Returns false only when all three hold: the context is an Activity, that Activity is
        // destroyed, and the current thread is the main thread. An Application context or a live
        // Activity always passes, and so does any call from a background thread.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed() || Looper.myLooper() != Looper.getMainLooper();
    }


    /**
     * 获取指定大小的bitmap并显示
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param size
     */
    public static void displayImageByBitmap(Context context, Object resourceId, ImageView imgv, int size) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }

        // override(size) sets both the target width and height to size, so the bitmap is decoded
        // for a size-by-size target. No placeholder or error image is set here.
        Glide.with(context)
                .asBitmap()
                .override(size)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgv);
    }

    /**
     * 用于展示网络图片
     *
     * @param context
     * @param resourceId
     * @param imgv
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv) {
        // Uses the small default placeholder pair and no completion callback.
        displayImage(context, resourceId, imgv, false);
    }

    /**
     * 图片加载显示
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param largImage 是否显示大图
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv, boolean largImage) {
        displayImage(context, resourceId, imgv, largImage, null);
    }

    /**
     * 图片加载显示
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param largImage          是否显示大图
     * @param imageLoadedHandler 图片加载完成后的回调
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv, boolean largImage, final TaskResult<Drawable> imageLoadedHandler) {
        displayImage(context, resourceId, imgv, largImage, 0, imageLoadedHandler);
    }

    /**
     * 图片加载显示
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param largImage          是否显示大图
     * @param errorResId         加载中及加载失败时显示的图，为0时使用默认图
     * @param imageLoadedHandler 图片加载完成后的回调
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv, boolean largImage, int errorResId, final TaskResult<Drawable> imageLoadedHandler) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }

        // largImage chooses between the large and the small placeholder and failure drawables.
        int res = largImage ?
                R.drawable.img_layer_placeholder_large :
                R.drawable.img_layer_placeholder;
        int errorRes = largImage ?
                R.drawable.img_layer_placeholder_fail_large :
                R.drawable.img_layer_placeholder_fail;
        // A nonzero errorResId replaces both, so it shows while loading and on failure; 0 keeps
        // the defaults chosen above.
        if (errorResId != 0) {
            errorRes = errorResId;
            res = errorResId;
        }
        Glide.with(context)
                .load(resourceId)
                .placeholder(res)
                .error(errorRes)
                .listener(new RequestListener<Drawable>() {
                    // On failure imageLoadedHandler receives null. Returning false still lets
                    // Glide show errorRes in imgv.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (imageLoadedHandler != null) {
                            imageLoadedHandler.result(null);
                        }
                        return false;
                    }

                    // Returning false lets Glide still put the drawable into imgv after the
                    // handler has seen it; true would leave the view untouched.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageLoadedHandler != null) {
                            imageLoadedHandler.result(resource);
                        }
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgv);
    }

    /**
     * 以原图宽高显示大图
     *
     * @param context
     * @param resourceId
     * @param imgv
     */
    public static void displayOriginSizeImage(Context context, Object resourceId, ImageView imgv) {
        // Uses the large placeholder and failure drawables.
        displayOriginSizeImage(context, resourceId, imgv, R.drawable.img_layer_placeholder_large, R.drawable.img_layer_placeholder_fail_large);
    }

    /**
     * 以原图宽高显示大图
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param res        占位图
     * @param errorRes   异常图
     */
    public static void displayOriginSizeImage(Context context, Object resourceId, ImageView imgv, int res, int errorRes) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }

        // SIZE_ORIGINAL on both axes decodes at the source's own pixel size rather than the
        // view's, and PREFER_ARGB_8888 asks for full-colour bitmaps, so large sources use more
        // memory.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(res)
                .error(errorRes);

        // Applied to this request only, so the request manager's defaults for this context stay
        // as they were for later loads.
        Glide.with(context)
                .load(resourceId)
                .apply(options)
                .into(imgv);
    }

    /**
     * 缓存图片到本地
     *
     * @param context
     */
    public static void cache(Context context, Object url) {
        // There is no view check and no ImageView. The load goes into a target that only logs, so
        // its effect is to make Glide fetch the full-size image and write it to the disk cache
        // under RESOURCE.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // LogWrapper.e(msg) only logs when LogWrapper was initialised with debug
                        // on.
                        LogWrapper.e("图片已经缓存");
                    }
                });
    }

    /***
     * 加载图片，不进行磁盘缓存
     * @param context
     * @param resourceId
     * @param imgv
     */
    public static void displayImageNoCache(Context context, Object resourceId, ImageView imgv) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }
        // NONE skips the disk cache for both reading and writing. Glide's memory cache is still
        // used, because skipMemoryCache is not set.
        Glide.with(context)
                .load(resourceId)
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgv);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param shouldCache 缓存策略，见 {@link Strategy}，其他值不缓存
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv, final @Strategy int shouldCache, int maxWidth, final ImageRequestListener imageRequestListener) {
        // Unlike most display methods, this one has no isCanLoadGlideImg check, so the caller must
        // pass a usable context and view. override(maxWidth) bounds both width and height by
        // maxWidth.
        Glide.with(context)
                .asBitmap()
                .override(maxWidth)
                .load(resourceId)
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(getStrategy(shouldCache))
                .apply(new RequestOptions())
                .listener(new RequestListener<Bitmap>() {
                    // Both callbacks forward to imageRequestListener and hand its return value
                    // back to Glide. true means the listener took over, and Glide does not set the
                    // bitmap or error drawable on imgv. With no listener, false keeps Glide's
                    // default handling.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (imageRequestListener != null) {
                            return imageRequestListener.onLoadFailed(isFirstResource);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageRequestListener != null) {
                            return imageRequestListener.onResourceReady(resource);
                        }
                        return false;
                    }
                })
                .into(imgv);
    }

    private static DiskCacheStrategy getStrategy(@Strategy int type) {
        // For example, getStrategy(Strategy.ALL) gives ALL and getStrategy(0) gives NONE.
        switch (type) {
            case Strategy.ALL:
                return DiskCacheStrategy.ALL;
            case Strategy.AUTOMATIC:
                return DiskCacheStrategy.AUTOMATIC;
            case Strategy.RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            default:
                return DiskCacheStrategy.NONE;
        }
    }

    /**
     * 加载GIF，循环播放
     *
     * @param activity
     * @param Resource
     * @param imageView
     */
    public static void loadGif(Context activity, Object Resource, ImageView imageView) {
        // These options apply to this request only, as in displayOriginSizeImage.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(activity)
                .asGif()
                .load(Resource)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * Unlike the overload above, this one loads at the view size.
     */
    public static void loadGif(Context activity, Object Resource, ImageView imageView, Drawable placeholder) {
        Glide.with(activity)
                .asGif()
                .load(Resource)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * 加载GIF，默认只执行一次
     *
     * @param context
     * @param uri
     * @param imgV
     */
    public static void loadOneTimeGif(Context context, Object uri, ImageView imgV) {
        // Plays once with no listener, so the completion timer still gets posted but notifies
        // nobody.
        loadOneTimeGif(context, uri, imgV, 1, null);
    }

    /**
     * Loads uri as a GIF into mImgStart, sets its loop count, and calls
     * gifListener.gifPlayComplete() after the total play time. That time is counted from when the
     * drawable is ready, not from when the view first draws it.
     */
    public static void loadOneTimeGif(Context context, Object uri, final ImageView mImgStart, final int loopCount, final GifListener gifListener) {
        Glide
                .with(context)
                .asGif()
                .load(uri)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // Reflection walks GifDrawable.state, then GifState.frameLoader, then
                            // GifFrameLoader.gifDecoder to reach the decoder and its getDelay(int)
                            // method. These names must match the Glide classes in use, or one of
                            // the exceptions caught below is thrown.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);

                            Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            //设置播放次数
                            resource.setLoopCount(loopCount);
                            int frameCount = resource.getFrameCount();
                            int dulation = 0;
                            // Sums every frame's delay in milliseconds. For example, 10 frames of
                            // 100 ms give 1000 ms per loop, so with loopCount 2 the listener fires
                            // after 2000 ms.
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                                dulation += delay;
                            }
                            mImgStart.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (gifListener != null) {
                                        gifListener.gifPlayComplete();
                                    }
                                }
                            }, dulation * loopCount);
                        } catch (NoSuchFieldException e) {
                            // Any reflection failure is only printed, and the callback is then
                            // never posted. The GIF still displays, because false is returned
                            // below.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // false lets Glide set the drawable into mImgStart and start it.
                        return false;
                    }
                })
                .into(mImgStart);
    }

    /**
     * Null entries are skipped. Each view is cleared through the request manager for its own
     * context, which cancels its pending load and releases its resource.
     */
    public static void clear(ImageView... imageViews) {
        int length = imageViews.length;
        for (int i = 0; i < length; i++) {
            ImageView imageView = imageViews[i];
            if (imageView == null) continue;
            Glide.with(imageView.getContext()).clear(imageView);
        }
    }

    public static void displayImageSkip(Context context, Object resourceId, ImageView imgv) {
        // Same options as displayOriginSizeImage, but with no placeholder, and also for this
        // request only.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .skipMemoryCache(false)
                .placeholder(null);
        Glide.with(context)
                .load(resourceId)
                .apply(options)
                .into(imgv);
    }

    /**
     * 加载gif，播放一次
     *
     * @param context
     * @param resourceId
     * @param targetView
     */
    public static void loadOncePlayGif(Context context, Object resourceId, final ImageView targetView) {
        // A CustomTarget is used instead of into(targetView) so the loop count can be set before
        // the animation starts. Its no-argument constructor requests the GIF at its original size.
        CustomTarget<GifDrawable> customTarget = new CustomTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                targetView.setImageDrawable(resource);
                resource.setLoopCount(1);
                resource.start();
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            // Nothing is reset when Glide clears this request, so targetView keeps the last
            // drawable it was given.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        };
        Glide.with(context)
                .asGif()
                .load(resourceId)
                .into(customTarget);
    }


    /**
     * 用于展示带有圆角的网络图片,带有占位图
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param defaultPictureId
     */
    public static void displayRoundedImageInside(Context context, Object resourceId, ImageView imgv, int radius, int defaultPictureId, int errorPictureId) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }

        // Uses the same -1 to 20-pixel default as displayRoundedImage.
        int radiusS = radius == -1 ? 20 : radius;
        // FitCenter scales the whole image inside the view before rounding, so nothing is cropped
        // and the rounded corners belong to the scaled image, not the view.
        Glide.with(context)
                .load(resourceId)
                .transform(new FitCenter(), new RoundedCorners(radiusS))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(defaultPictureId)
                .error(errorPictureId)
                .into(imgv);
    }

    /**
     * 用于展示网络图片 包括占位图
     *
     * @param context
     * @param resourceId
     * @param imgv
     * @param defaultPictureId
     */
    public static void displayImage(Context context, Object resourceId, ImageView imgv, final @Strategy int shouldCache, int defaultPictureId, int errorPictureId) {
        if (!isCanLoadGlideImg(context, imgv)) {
            return;
        }
        // shouldCache goes through getStrategy, so any value outside Strategy disables disk
        // caching.
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(getStrategy(shouldCache))
                .placeholder(defaultPictureId)
                .error(errorPictureId)
                .into(imgv);
    }

    /**
     * Implemented by callers of loadOneTimeGif. gifPlayComplete runs on the UI thread through
     * mImgStart.postDelayed once the summed frame delay has passed.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

}
