/*
 * Keeps a splash-screen ad cached on external storage and offers a few device, network and media
 * helpers. requestBootAd asks the server for the ad and either clears the cache or passes the
 * first type-1 banner to downloadBootAd. downloadBootAd stages files in "<updateTime>_Downloading"
 * and renames that folder to "<updateTime>_Complete" once the cover is fully copied, then stores
 * the cover path in preferences. Both folders sit under externalCache/ad/boot, which getBootFile
 * builds and hasCompleteBootAd scans. Disk and network work runs on new threads through RxJava.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.FileUtil;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.reactivestreams.Subscription;

public class SplashAdCache {

    /**
     * Throwing here also blocks creation through reflection, so the class is only ever used
     * through its static methods.
     */
    private SplashAdCache() {
        throw new RuntimeException("you can't do this");
    }

    /**
     * Delegates to deleteRecursively, so a failure partway can leave part of the tree deleted.
     */
    public static boolean deleteFile(File file) {
        return deleteRecursively(file);
    }

    /**
     * 清理启动广告
     */
    public static void clearBootAd() {
        // The emitter never emits or completes, so the empty doOnNext never runs and the observer
        // gets no events. Only the side effect on the new thread matters.
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        File cache = ThinkRideApp.getApplication().getExternalCacheDir();
                        // Each level is checked before descending, so a missing folder ends the
                        // job quietly rather than attempting a delete on a path that is not there.
                        if (!cache.exists()) {
                            return;
                        }
                        File ad = new File(cache, "ad");
                        if (!ad.exists()) {
                            return;
                        }
                        File boot = new File(ad, "boot");
                        if (!boot.exists()) {
                            return;
                        }
                        // Removes the whole boot folder, which covers both finished "_Complete"
                        // folders and unfinished "_Downloading" folders.
                        deleteFile(boot);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {

                    }
                })
                .subscribe(new NoOpObserver<>());
    }

    /**
     * 请求启动广告
     */
    public static void requestBootAd() {
        String token = ThinkRideApp.getToken3();
        // Sends the versions of the valid devices as a comma-joined string, or an empty string
        // when there are none.
        String version = joinDeviceVersions();
        ApiClient.getInstance()
                .createDefaultApi()
                .getProductNotice(token, version)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new JsonResultConsumer(serverDataJsonResponse -> {
                            // A non-200 code or null data leaves any existing cached ad untouched.
                            // Only an explicit server answer clears it.
                            if (serverDataJsonResponse.getCode() != 200) {
                                return;
                            }
                            ServerData serverData = serverDataJsonResponse.getData();
                            if (serverData == null) {
                                return;
                            }
                            int showSplash = serverData.getShowSplash();
                            // Any value other than 1 means the server does not want a splash, so
                            // the cached ad is deleted.
                            if (showSplash != 1) {
                                clearBootAd();
                                return;
                            }
                            BannerInfo[] banners = serverData.getAdvList();
                            if (banners == null || banners.length == 0) {
                                clearBootAd();
                                return;
                            }
                            BannerInfo banner = null;
                            // Only the first banner with type 1 is used. For example, types [2, 1,
                            // 1] pick the second entry, and [2, 3] clear the cache.
                            for (BannerInfo info : banners) {
                                if (info.getType() == 1) {
                                    banner = info;
                                    break;
                                }
                            }
                            if (banner == null) {
                                clearBootAd();
                                return;
                            }
                            // The banner's URL goes into the second parameter and its target into
                            // the last. describe.txt records them in that order.
                            downloadBootAd(banner.getUpdateTime(),
                                    banner.getUrl(),
                                    banner.getTitle(),
                                    banner.getCoverUrl(),
                                    banner.getTarget());
                        }),
                        new NetworkExceptionConsumer() {
                            // Network errors are swallowed, so a failed request keeps whatever ad
                            // is already on disk.
                            @Override
                            public void handleError(String throwable) {

                            }
                        });
    }

    /**
     * 获取一个有效网络
     *
     * @return 有效网络
     */
    public static Network findValidNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ThinkRideApp.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        // An empty or null list means no network exists, and null tells the caller that downloads
        // must not start.
        if (networks == null || networks.length == 0) {
            return null;
        }
        for (Network network : networks) {
            // Returns the first network that isNetworkUsable accepts, so the order of
            // getAllNetworks decides the pick when several qualify.
            boolean isValid = isNetworkUsable(connectivityManager, network);
            if (isValid) {
                return network;
            }
        }
        return null;
    }

    public static String joinDeviceVersions() {
        List<SqDevice> list = ConnectHelper.getInstance().getValidDeviceList();
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (SqDevice device : list) {
            // A comma goes before every entry but the first. For example, versions "1.2" and "1.3"
            // give "1.2,1.3".
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(device.getVersion());
        }
        return builder.toString();
    }

    /**
     * 是否已经存在完整启动广告
     *
     * @return 是否已经存在完整启动广告
     */
    public static boolean hasCompleteBootAd() {
        File cache = ThinkRideApp.getApplication().getExternalCacheDir();
        if (!cache.exists()) {
            return false;
        }
        File ad = new File(cache, "ad");
        if (!ad.exists()) {
            return false;
        }
        File boot = new File(ad, "boot");
        if (!boot.exists()) {
            return false;
        }
        // listFiles returns null on an I/O error, which is treated the same as an empty folder.
        File[] files = boot.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File file : files) {
            // Any "_Complete" folder counts, whatever its updateTime, so an older finished ad
            // still returns true.
            if (file.isDirectory() && file.getName().contains("_Complete")) {
                return true;
            }
        }
        return false;
    }

    public static Network currentNetwork() {
        return findValidNetwork();
    }

    public static String extractFileName(String url) {
        // Splits on the platform separator, which on Android is "/". For example,
        // "img/ad/cover.png" gives "cover.png". A URL ending in "/" loses its trailing empty piece
        // in split, so the segment before it is returned.
        String[] sections = url.split(File.separator);
        return sections[sections.length - 1];
    }

    public static boolean deleteRecursively(File file) {
        // Deletes depth-first because File.delete only removes empty folders. It stops at the
        // first child that fails and returns false.
        if (file.isFile()) {
            return file.delete();
        }
        File[] files = file.listFiles();
        // Covers both empty folders and paths that listFiles cannot read, including ones that do
        // not exist, where delete then returns false.
        if (files == null || files.length == 0) {
            return file.delete();
        }
        for (File child : files) {
            if (!deleteRecursively(child)) {
                return false;
            }
        }
        return file.delete();
    }

    public static void downloadBootAd(final long updateTime,
                                      final String target,
                                      final String title,
                                      final String coverUrl,
                                      final String mediaUrl) {
        // The finished folder for this updateTime means the same ad is already cached, so only the
        // preference pointing at its cover file is refreshed.
        final File complete = getBootFile(updateTime, "_Complete");
        if (complete.exists()) {
            PreferencesManager.saveLastShowSplashAd(complete.getAbsolutePath() + File.separator + extractFileName(coverUrl));
            return;
        }
        final File downloading = getBootFile(updateTime, "_Downloading");
        // A leftover "_Downloading" folder comes from an interrupted earlier attempt. It is wiped
        // so the copy starts clean, and the attempt is dropped if it cannot be removed.
        if (downloading.exists()) {
            if (!deleteRecursively(downloading)) {
                return;
            }
        }
        if (!downloading.mkdirs()) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                {
                    FileWriter writer = null;
                    try {
                        // Writes five lines: updateTime, target, title, coverUrl and mediaUrl,
                        // with no newline after the last. String.valueOf writes null values as the
                        // text "null".
                        File newFile = new File(downloading, "describe.txt");
                        writer = new FileWriter(newFile);
                        writer.write(String.valueOf(updateTime));
                        writer.write("\n");
                        writer.write(String.valueOf(target));
                        writer.write("\n");
                        writer.write(String.valueOf(title));
                        writer.write("\n");
                        writer.write(String.valueOf(coverUrl));
                        writer.write("\n");
                        writer.write(String.valueOf(mediaUrl));
                        writer.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning here skips the download, so the staging folder stays behind
                        // until the next call deletes it.
                        return;
                    } finally {
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                {
                    OutputStream outputStream = null;
                    InputStream inputStream = null;
                    try {
                        Network validNetwork = currentNetwork();
                        // Downloads only proceed when a validated cellular network exists. The
                        // network found serves only as a gate and is not passed to the connection.
                        if (validNetwork == null) {
                            return;
                        }
                        URL url = new URL(coverUrl);
                        URLConnection connection = url.openConnection();
                        // Sets a 15-second connect timeout only. No read timeout is set here.
                        connection.setConnectTimeout(15 * 1000);
                        connection.setDoInput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("charset", "utf-8");
                        connection.setRequestProperty("firm_code", ThinkRideApp.getInstance().getFlavorCode());
                        connection.connect();
                        inputStream = connection.getInputStream();
                        File newFile = new File(downloading, extractFileName(coverUrl));
                        // createNewFile returns false when the file already exists, which aborts
                        // without overwriting.
                        if (!newFile.createNewFile()) {
                            return;
                        }
                        outputStream = new FileOutputStream(newFile);
                        byte[] buffer = new byte[1024];
                        int len;
                        // Copies in 1 KB chunks until read returns -1. A read of 0 would also stop
                        // the loop.
                        while ((len = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, len);
                            outputStream.flush();
                        }
                        File finishedFile = getBootFile(updateTime, "_Complete");
                        // Renaming only happens after the full copy, so a "_Complete" folder
                        // implies the cover file was fully written. An exception before this point
                        // leaves the "_Downloading" folder in place.
                        downloading.renameTo(finishedFile);
                        // The stored path joins the finished folder and the cover file name. For
                        // updateTime 42 that is ".../ad/boot/42_Complete/cover.png".
                        PreferencesManager.saveLastShowSplashAd(finishedFile.getAbsolutePath() + File.separator + extractFileName(coverUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {

                    }
                })
                .subscribe(new NoOpObserver<>());
    }

    /**
     * Returns null when the external cache folder is missing. Otherwise it creates ad/boot as
     * needed and returns a File that may not exist yet. For example, (42, "_Complete") maps to
     * boot/42_Complete.
     */
    public static File getBootFile(long updateTime, String desc) {
        File cache = ThinkRideApp.getApplication().getExternalCacheDir();
        if (!cache.exists()) {
            return null;
        }
        File ad = new File(cache, "ad");
        if (!ad.exists()) {
            ad.mkdirs();
        }
        File boot = new File(ad, "boot");
        if (!boot.exists()) {
            boot.mkdirs();
        }
        // The name is just the time followed by the suffix, so both stages of one ad differ only
        // in that suffix.
        return new File(boot, String.valueOf(updateTime) + desc);
    }

    /**
     * 是否为已验证的蜂窝网络
     */
    public static boolean isNetworkUsable(ConnectivityManager manager, Network network) {
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        // A network must be validated and use cellular transport to count. Wi-Fi-only devices
        // therefore never pass this check.
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return false;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static void saveBitmapToMedia(Context context, Bitmap bitmap) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // The bitmap is recycled only after moveToMedia succeeds, so callers must not use
                // it afterwards. If the move throws, it is not recycled.
                try {
                    FileUtil.moveToMedia(context, bitmap);
                    bitmap.recycle();
                    emitter.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) {
                        // Runs on the main thread because of observeOn, which lets the toast touch
                        // the UI.
                        if (saved) {
                            Toasty.show(context, context.getString(R.string.saved_successfully));
                        } else {
                            Toasty.show(context, context.getString(R.string.saved_failed));
                        }
                    }
                })
                .subscribe(new NoOpObserver<>());
    }
}
