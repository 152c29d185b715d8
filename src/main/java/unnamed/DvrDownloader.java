/*
 * Runs a sequential DVR video download chain over the pending-name list owned by
 * MediaFileDownloader. The constructor asks DvrHelper for a video list. downloadNext appends the
 * supplied names, discards leading names that have no matching Video, records the head and starts
 * its download. DvrDownloadCallback finishes each item: it forwards the result, saves it to the
 * album, advances the counters and removes the head. It then repeats the same matching and reuses
 * itself for the next file, so while the chain runs the head of the shared list is the file being
 * downloaded.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads DVR videos one at a time from the pending-name queue shared through MediaFileDownloader.
 * Each successful download starts the next one.
 */
public class DvrDownloader {
    /**
     * Outer callback that DvrDownloadCallback forwards cancel, failure, success and progress to.
     */
    public MediaFileDownloader.FileDownloadCallback callback;

    public DvrDownloader(int index, MediaFileDownloader.FileDownloadCallback callback) {
        this.callback = callback;
        // Construction itself issues the video-list request, passing index through as the second
        // argument.
        initDownload(index);
    }

    public static void notifySaved(String filePath) {
        saveToAlbum(filePath);
    }

    /**
     * Registers the path with DvrUseCacheManager before DvrHelper checks and saves it; notifySaved
     * passes only a file name, not the full path.
     */
    public static void saveToAlbum(String path) {
        DvrUseCacheManager.addKey(path);
        LogWrapper.e("DvrDownloadAndSaveTool", "保存到相册::" + android.os.Process.myPid() + " - " + path);
        DvrHelper.getInstance().checkAndSaveImage(path);
    }

    public void initDownload(int number) {
        DvrHelper.getInstance().requestVideoList(null, number, 2);
    }

    public void downloadNext(List<String> elements, List<Video> videos) {
        List<String> pendingUrls = MediaFileDownloader.getInstance().pendingUrls;
        // Elements are appended, so names queued by an earlier call stay ahead of them.
        pendingUrls.addAll(elements);
        int totalCount;
        String url = null;
        String test = null;
        // Drop pending names until one matches a known video
        while (true) {
            if (pendingUrls.size() > 0) {
                totalCount = pendingUrls.size();
                // The total is reset on each pass, so it ends as the queue size with the matched
                // head still counted. For example, queue [a, b] with only b known sets 2, drops a,
                // then sets 1.
                DvrDownloadManager.getInstance().setTotal(totalCount);

                boolean isMatch = false;
                for (Video video : videos) {
                    if (video.getName().equals(pendingUrls.get(0))) {
                        // Lock status 1 selects the locked-file path; the .png path derived from
                        // it is stored with the record.
                        url = DvrUtils.getFilePath(video.getName(), video.getLockStatus() == 1, true);
                        test = url.replace(".mp4", ".png");
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch) {
                    break;
                } else {
                    pendingUrls.remove(0);
                }
            } else {
                break;
            }
        }
        // url stays null when the queue empties without a match, and then no record is saved and
        // no download starts.
        if (!TextUtils.isEmpty(url)) {
            // get(0) is the matched name here, because the loop only leaves a non-empty queue when
            // it finds a match.
            DvrDownloadManager.getInstance().saveDownloadRecord(pendingUrls.get(0), "MD5", test);
            MediaFileDownloader.getInstance().downloadToCache(url, new DvrDownloadCallback(this.callback, videos));
        }
    }


    public static class DvrDownloadCallback implements MediaFileDownloader.FileDownloadCallback {
        public List<Video> videos;
        public MediaFileDownloader.FileDownloadCallback callback;

        public DvrDownloadCallback(MediaFileDownloader.FileDownloadCallback callback, List<Video> videos) {
            this.videos = videos;
            this.callback = callback;
        }

        @Override
        public void onDownloadCanceled() {
            LogWrapper.e("注意", "下载已取消");
            this.callback.onDownloadCanceled();
        }

        @Override
        public void onDownloadFailed() {
            LogWrapper.i("注意", "下载失败");
            this.callback.onDownloadFailed();
        }

        @Override
        public void onDownloadSuccess(String path) {
            DvrDownloadManager.getInstance().getTotal();
            DvrDownloadManager.getInstance().getCurrent();
            // File.separator is used as a split pattern; "/dir/v.mp4" yields title "v.mp4", and a
            // path without separators is kept whole.
            String[] parts = path.split(File.separator);
            String title = parts.length > 0 ? parts[parts.length - 1] : path;
            this.callback.onDownloadSuccess(path);
            DvrDownloader.notifySaved(title);
            DvrDownloadManager.getInstance().advance();
            LogWrapper.i("注意", "下载成功");
            List<String> pendingUrls = MediaFileDownloader.getInstance().pendingUrls;
            // The head is the name that just finished; an empty queue here makes get(0) throw
            // IndexOutOfBoundsException.
            DvrDownloadManager.getInstance().markDownloadComplete(pendingUrls.get(0));
            MediaFileDownloader.getInstance().pendingUrls.remove(0);

            String url = null;
            String test = null;
            // pendingUrls is the same list object as MediaFileDownloader's, so these removals change
            // the shared queue.
            while (true) {
                if (pendingUrls.size() > 0) {
                    boolean isMatch = false;
                    for (Video video : videos) {
                        if (video.getName().equals(pendingUrls.get(0))) {
                            url = DvrUtils.getFilePath(video.getName(), video.getLockStatus() == 1, true);
                            test = url.replace(".mp4", ".png");
                            isMatch = true;
                            break;
                        }
                    }
                    if (isMatch) {
                        break;
                    } else {
                        pendingUrls.remove(0);
                    }
                } else {
                    break;
                }
            }
            if (!TextUtils.isEmpty(url)) {
                DvrDownloadManager.getInstance().saveDownloadRecord(pendingUrls.get(0), "MD5", test);
                // Passing this keeps the same callback, and so the same videos list, for every
                // later download in the chain.
                MediaFileDownloader.getInstance().downloadToCache(url, this);
            }
            // This check runs after the next download has already been started.
            if (DvrDownloadManager.getInstance().hasMore()) {
                EventBus.getDefault().post(new DownloadFinishedEvent());
                DvrDownloadManager.getInstance().resetProgress();
            }
        }

        @Override
        public void onDownloading(int progress) {
            // Progress reports are dropped while MediaFileDownloader reports no active download.
            if (!MediaFileDownloader.getInstance().isDownloading()) return;
            LogWrapper.i("注意", progress + "%");
            this.callback.onDownloading(progress);
        }
    }

}
