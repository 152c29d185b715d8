/*
 * Keeps per-account records of DVR video downloads in a greenDAO table and runs a one-at-a-time
 * queue of operations on named files. saveDownloadRecord flags one record as the current download,
 * and markDownloadComplete finishes it, posts a progress event and feeds the name back into
 * updateQueue. updateQueue starts a batch from a list and sends the device request for the head
 * item through DvrHelper. Each later call with a null list removes the finished name and requests
 * the next one; when the list empties, it posts an EventBus event for that operation type. A
 * separate current/total pair counts steps through a fetch, and helpers save images into the
 * shared gallery.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.greendao.DvrDownLoadEntityDao;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DvrDownloadManager {
    public static final String TAG = "s5";
    /**
     * Created lazily by getInstance and shared through it.
     */
    public static DvrDownloadManager instance;
    /**
     * Names still to handle in the running batch; index 0 is the one whose request is in flight.
     * updateQueue stores the caller's list object itself, so later removals also change that list.
     */
    public volatile List<String> pendingPaths = new ArrayList();
    /**
     * Batch size recorded when updateQueue starts a batch; getPositionText subtracts the remaining
     * count from it.
     */
    public int totalCount = 0;
    /**
     * False from the first updateQueue call until a batch empties or clearQueue runs.
     */
    public volatile boolean idle = true;
    /**
     * Name from the last updateQueue call; it is put into the end-of-batch event and then cleared.
     */
    public volatile String currentName = "";
    /**
     * Plain flags set and read through their accessors; nothing in this class acts on them.
     */
    public volatile boolean requestVideo = false;
    public volatile boolean fetching = false;
    /**
     * Step counter for a fetch: total steps and the 1-based step in progress. resetProgress
     * returns them to 0 and 1.
     */
    public int total = 0;
    public int current = 1;

    /**
     * Makes the named video the account's current download. Every record of the account gets
     * currLoad false and is written back in one transaction. Then either the existing record with
     * that name is flagged, or a new one is inserted with progress 0, the MD5 from str2 and the
     * preview image from str3. str must be non-null whenever the account has any record, since
     * equals is called on it.
     */
    public void saveDownloadRecord(String str, String str2, String str3) {
        boolean z;
        List<com.lorrilin.data.entity.DvrDownLoadEntity> list = ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().queryBuilder().where(DvrDownLoadEntityDao.Properties.UserId.eq(AccountManager.getInstance().getAccount())).list();
        int i = 0;
        boolean z2 = false;
        while (true) {
            z = true;
            if (i >= list.size()) {
                break;
            }
            list.get(i).setCurrLoad(false);
            assert str != null;
            if (str.equals(list.get(i).getVideoName())) {
                z2 = true;
            }
            i++;
        }
        // The cleared flags are saved before the match is flagged, so the later update is the last
        // write for that row.
        ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().insertOrReplaceInTx(list);
        if (z2) {
            com.lorrilin.data.entity.DvrDownLoadEntity dvrDownLoadEntity = ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().queryBuilder().where(DvrDownLoadEntityDao.Properties.VideoName.eq(str), DvrDownLoadEntityDao.Properties.UserId.eq(AccountManager.getInstance().getAccount())).unique();
            dvrDownLoadEntity.setCurrLoad(true);
            ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().update(dvrDownLoadEntity);
            return;
        }
        com.lorrilin.data.entity.DvrDownLoadEntity dvrDownLoadEntity2 = new com.lorrilin.data.entity.DvrDownLoadEntity();
        dvrDownLoadEntity2.setCreateTime(System.currentTimeMillis());
        dvrDownLoadEntity2.setUserId(AccountManager.getInstance().getAccount());
        dvrDownLoadEntity2.setVideoName(str);
        dvrDownLoadEntity2.setProcess(0);
        // z was set to true on every loop pass, so the new record is always flagged current.
        dvrDownLoadEntity2.setCurrLoad(z);
        dvrDownLoadEntity2.setMd5(str2);
        dvrDownLoadEntity2.setShowImg(str3);
        ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().insert(dvrDownLoadEntity2);
    }

    /**
     * Records of the signed-in account whose progress is exactly 100, the value
     * markDownloadComplete writes.
     */
    public List<com.lorrilin.data.entity.DvrDownLoadEntity> getFinishedDownloads() {
        return ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().queryBuilder().where(DvrDownLoadEntityDao.Properties.UserId.eq(AccountManager.getInstance().getAccount()), DvrDownLoadEntityDao.Properties.Process.eq(100)).list();
    }

    /**
     * Returns full paths (cache path, separator, file name) of readable regular .png files
     * directly inside the cache folder. An empty list comes back when the folder is missing, is a
     * plain file, cannot be listed or reports length 0. The suffix check is case-sensitive, so
     * .PNG files are skipped.
     */
    public List<String> listCachedPngs() {
        File[] listFiles;
        ArrayList arrayList = new ArrayList();
        File file = new File(FileAssistant.INSTANCE.getCachePath());
        if (!file.exists() || file.isFile() || (listFiles = file.listFiles()) == null || file.length() == 0) {
            return arrayList;
        }
        for (File file2 : listFiles) {
            if (file2.exists() && file2.isFile() && file2.canRead() && file2.getName().endsWith(".png")) {
                arrayList.add(FileAssistant.INSTANCE.getCachePath() + File.separator + file2.getName());
            }
        }
        return arrayList;
    }

    /**
     * After the last advance, current is one past total, so the count shown is capped. With total
     * 5, current 6 gives 5/5 and current 3 gives 3/5.
     */
    public String getProgressText() {
        return this.current > this.total ? (this.current - 1) + "/" + this.total : this.current + "/" + this.total;
    }

    /**
     * The method is already synchronized on the class, so the nested blocks re-enter the same
     * lock. The net effect is one locked null check that creates the instance on the first call.
     */
    public static synchronized DvrDownloadManager getInstance() {
        DvrDownloadManager dvrDownloadManager;
        synchronized (DvrDownloadManager.class) {
            if (instance == null) {
                synchronized (DvrDownloadManager.class) {
                    if (instance == null) {
                        instance = new DvrDownloadManager();
                    }
                }
            }
            dvrDownloadManager = instance;
        }
        return dvrDownloadManager;
    }

    /**
     * Drops the batch without posting any event. A fresh list is assigned rather than cleared, so
     * a list earlier handed to updateQueue is left intact; totalCount keeps its old value.
     */
    public void clearQueue() {
        this.idle = true;
        this.pendingPaths = new ArrayList();
        this.currentName = "";
    }

    /**
     * Matches on name alone, so records of every account with that name are deleted; no match
     * deletes nothing.
     */
    public void deleteByVideoName(String str) {
        List<com.lorrilin.data.entity.DvrDownLoadEntity> list = ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().queryBuilder().where(DvrDownLoadEntityDao.Properties.VideoName.eq(str)).list();
        if (list.size() > 0) {
            ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().deleteInTx(list);
        }
    }

    public void setRequestVideo(boolean z) {
        LogWrapper.i("fetchAllData requestVideo=", "" + z);
        this.requestVideo = z;
    }

    /**
     * Closes out a finished download for the signed-in account. If no record exists, it returns
     * before posting anything or touching the queue.
     */
    public void markDownloadComplete(String str) {
        com.lorrilin.data.entity.DvrDownLoadEntity unique = ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().queryBuilder().where(DvrDownLoadEntityDao.Properties.UserId.eq(AccountManager.getInstance().getAccount()), DvrDownLoadEntityDao.Properties.VideoName.eq(str)).unique();
        if (unique == null) {
            return;
        }
        unique.setProcess(100);
        unique.setCurrLoad(false);
        // Duration is read from the copy at cache path plus separator plus name.
        String formatDuration = DvrUtils.formatDuration(DvrUtils.getDurationSeconds(FileAssistant.INSTANCE.getCachePath() + File.separator + str));
        Video useNameFindVideo2 = VideoToVideoWrapper.getInstance().useNameFindVideo(str);
        // Size and MD5 are taken from the device's video list when the name is found there;
        // otherwise the stored values stay.
        if (useNameFindVideo2 != null) {
            unique.setSize(useNameFindVideo2.getSize());
            unique.setMd5(useNameFindVideo2.getMD5());
        }
        unique.setDuration(formatDuration);
        ThinkRideApp.getDaoSession().getDvrDownLoadEntityDao().update(unique);
        // Progress 100 with status -2 is posted first. Then type 1 removes the name from the queue
        // and posts DvrDownloadCompleteEvent if it was the last one.
        EventBus.getDefault().post(new DvrVideoUpdateEvent(str, 100, -2));
        updateQueue(null, str, 1);
    }

    /**
     * Collects non-empty names by type: 0 gives all, 1 not yet downloaded, 2 downloaded, 3 locked;
     * any other type gives an empty list. Order follows HashSet iteration and is not defined.
     */
    public List<String> filterNamesByType(java.util.HashSet<VideoWrapperBean> hashSet, int i) {
        ArrayList arrayList = new ArrayList();
        for (VideoWrapperBean videoWrapperBean : hashSet) {
            if (!TextUtils.isEmpty(videoWrapperBean.getName())) {
                if (i == 0) {
                    arrayList.add(videoWrapperBean.getName());
                } else if (i == 1) {
                    if (!videoWrapperBean.isDownloaded()) {
                        arrayList.add(videoWrapperBean.getName());
                    }
                } else if (i == 2) {
                    if (videoWrapperBean.isDownloaded()) {
                        arrayList.add(videoWrapperBean.getName());
                    }
                } else if (i == 3 && videoWrapperBean.isLock()) {
                    arrayList.add(videoWrapperBean.getName());
                }
            }
        }
        return arrayList;
    }

    /**
     * Maps each index to that item's name in list. An index outside the list throws
     * IndexOutOfBoundsException, and result order follows set iteration.
     */
    public List<String> namesByIndexes(java.util.HashSet<Integer> hashSet, List<VideoWrapperBean> list) {
        ArrayList arrayList = new ArrayList();
        for (Integer intValue : hashSet) {
            arrayList.add(list.get(intValue.intValue()).getName());
        }
        return arrayList;
    }

    /**
     * Inserts the image into MediaStore, then asks the media scanner to index the path. A missing
     * file only prints the FileNotFoundException, and the scan still runs.
     */
    public void addToGallery(Context context, String str, boolean z) {
        File file = new File(str);
        String name = file.getName();
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, (String) null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
    }

    /**
     * Writes bitmap as a JPEG at quality 90 to Pictures/<app name>/str in public storage, creating
     * folders and the file as needed, then has the media scanner index it. Returns false when
     * bitmap is null, the stream could not be opened, compress fails or an IOException is thrown.
     * An existing file of that name is overwritten.
     */
    public boolean saveBitmapToPictures(Context context, Bitmap bitmap, String str) {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ThinkRideApp.getInstance();
        File file = new File(externalStoragePublicDirectory, ThinkRideApp.getAppNameCached());
        if (!file.exists()) {
            file.mkdirs();
        }
        String str2 = file.getAbsolutePath() + File.separator;
        File file2 = new File(str2);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        String str3 = str2 + str;
        try {
            File file3 = new File(str3);
            FileOutputStream fileOutputStream = null;
            try {
                if (!file3.exists()) {
                    file3.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file3);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                if (bitmap == null || fileOutputStream == null) {
                    return false;
                }
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                    return false;
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaScannerConnection.scanFile(context, new String[]{file3.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                return true;
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                return false;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (IOException e3) {
            e3.printStackTrace();
            return false;
        }
    }

    /**
     * Drives the batch. A non-null, non-empty list replaces pendingPaths, sets totalCount and
     * requests the head item: type 2 unlocks a video, 3 deletes a video, 4 deletes a cache file, 5
     * deletes an image; type 1 sends no request. A null list with items pending removes str and
     * requests the new head. When none remain, it resets totalCount, sets idle, posts the type's
     * event with currentName and clears the name. An empty list, or null with nothing pending,
     * only sets idle to false and sets currentName.
     */
    public void updateQueue(List<String> list, String str, int i) {
        this.idle = false;
        this.currentName = str;
        if (list != null || this.pendingPaths.size() == 0) {
            if (list != null && list.size() > 0) {
                this.pendingPaths = list;
                this.totalCount = list.size();
                if (i == 2) {
                    DvrHelper.getInstance().requestUnlockVideo(list.get(0));
                } else if (i == 3) {
                    DvrHelper.getInstance().requestDeleteVideo(list.get(0));
                } else if (i == 4) {
                    DvrHelper.getInstance().deleteCacheFile(list.get(0));
                } else if (i == 5) {
                    DvrHelper.getInstance().requestDeleteImage(list.get(0));
                }
            }
        } else {
            // Removes the first entry equal to str; if str is not in the list, nothing is removed
            // and the same head is requested again. Example: start with [a,b] and type 3, then
            // call with null and a, then with null and b. Requests go out for a and then b, and
            // finally DvrCancelEvent(b) is posted.
            this.pendingPaths.remove(str);
            if (this.pendingPaths.size() > 0) {
                if (i == 2) {
                    DvrHelper.getInstance().requestUnlockVideo(this.pendingPaths.get(0));
                } else if (i == 3) {
                    DvrHelper.getInstance().requestDeleteVideo(this.pendingPaths.get(0));
                } else if (i == 4) {
                    DvrHelper.getInstance().deleteCacheFile(this.pendingPaths.get(0));
                } else if (i == 5) {
                    DvrHelper.getInstance().requestDeleteImage(this.pendingPaths.get(0));
                }
            } else {
                this.totalCount = 0;
                this.idle = true;
                if (i == 1) {
                    EventBus.getDefault().post(new DvrDownloadCompleteEvent(this.currentName));
                } else if (i == 2) {
                    EventBus.getDefault().post(new DvrPauseEvent(this.currentName));
                } else if (i == 3) {
                    EventBus.getDefault().post(new DvrCancelEvent(this.currentName));
                } else if (i == 4) {
                    EventBus.getDefault().post(new LabelHolder(this.currentName));
                } else if (i == 5) {
                    EventBus.getDefault().post(new DvrImageDeleteEndEvent(this.currentName));
                }
                this.currentName = "";
            }
        }
    }

    /**
     * Shows the 1-based position of the item in flight: totalCount 3 with 2 pending gives 2/3.
     * When totalCount is 0 and i is non-zero, i is used as the denominator, so i 4 with nothing
     * pending gives 1/4.
     */
    public String getPositionText(int i) {
        if (this.totalCount == 0 && i != 0) {
            return (this.totalCount - this.pendingPaths.size()) + 1 + "/" + i;
        }
        return (this.totalCount - this.pendingPaths.size()) + 1 + "/" + this.totalCount;
    }

    /**
     * Returns the image path of the first video whose name equals str, or an empty string when
     * none matches. A video with a null name throws NullPointerException.
     */
    public String findImagePath(List<Video> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(str)) {
                return list.get(i).getImagePath();
            }
        }
        return "";
    }

    public void resetProgress() {
        this.total = 0;
        this.current = 1;
    }

    public void setFetching(boolean z) {
        this.fetching = z;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public int getCurrent() {
        return this.current;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * True once current has passed total, which also holds right after resetProgress (1 > 0).
     */
    public boolean hasMore() {
        return this.current > this.total;
    }

    public boolean isIdle() {
        return this.idle;
    }

    public boolean isFetching() {
        return this.fetching;
    }

    public boolean isRequestVideo() {
        return this.requestVideo;
    }

    /**
     * Moves to the next step; getProgressText and hasMore read the result.
     */
    public void advance() {
        this.current++;
    }
}
