/*
 * Builds one shared Universal Image Loader configuration: a disk cache under the app's own cache
 * directory, a memory cache limited by how often images are used, default display options that
 * show one placeholder while loading, for an empty Uri and on failure, and a downloader with fixed
 * timeouts. The configuration is built on the first fromContext call, and later calls return it
 * unchanged.
 */
package com.velritra.run.intelligence.model.util;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.velritra.run.intelligence.R;

import java.io.File;

public class ImageLoaderConfig {

    private static ImageLoaderConfig setting ;

    private File cacheDir;

    private ImageLoaderConfiguration imageLoaderConfiguration;

    private DisplayImageOptions displayImageOptions;

    private Context context;

    /**
     * Only the context from the first call is kept, and later contexts are ignored; cacheDir and
     * the display options must be set before initImageLoaderConfiguration, which reads both.
     */
    public static ImageLoaderConfig fromContext(Context context){
        if(setting == null){
            setting = new ImageLoaderConfig();
            setting.context = context;
            setting.cacheDir = StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), "imageLoader/Cache");

            setting.initDisplayImageOption();
            setting.initImageLoaderConfiguration();
        }
        return setting;
    }

    private void initDisplayImageOption(){
        // Keeps each image in memory and on disk, applies EXIF orientation and clears the target
        // view before each load.
        this.displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_user_info_header)
                .showImageForEmptyUri(R.mipmap.ic_user_info_header)
                .showImageOnFail(R.mipmap.ic_user_info_header)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
    }

    private void initImageLoaderConfiguration(){
        // Four loader threads at Thread.NORM_PRIORITY-1, which is 4; a memory cache of 2 * 1024 *
        // 1024 = 2,097,152 bytes; disk file names from an MD5 hash of the image Uri; LIFO so the
        // newest request is served first; 5,000 ms connect and 30,000 ms read timeouts.
        this.imageLoaderConfiguration = new ImageLoaderConfiguration
                .Builder(context)
                .threadPoolSize(4)
                .threadPriority(Thread.NORM_PRIORITY-1)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 *1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(displayImageOptions)
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();
    }

    public ImageLoaderConfiguration getImageLoaderConfiguration() {
        return imageLoaderConfiguration;
    }
}
