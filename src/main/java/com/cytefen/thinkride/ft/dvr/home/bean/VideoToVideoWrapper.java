/*
 * Turns DVR Video records and download entries into VideoWrapperBean rows for list display, and
 * groups those rows by date into VideoOneDayBean objects. One shared instance keeps the raw videos
 * and pictures seen so far, the latest converted lists and the last header date per kind. Because
 * of that, successive transform2OneDayAllBean calls continue date headers across pages until
 * resetVideoPicSize clears them. Each converter parses names shaped like
 * yyyyMMdd_HHmmss_camera.ext.
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

import android.text.TextUtils;

import com.lorrilin.data.entity.DvrDownLoadEntity;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.UrlBuilder;

public class VideoToVideoWrapper {

    private static final String TAG = "VideoToVideoWrapper";
    /**
     * Grows with every transform2OneDayAllBean call, whatever type is passed. useNameFindVideo
     * searches it and getVideoSize counts it.
     */
    private volatile List<Video> allVideos = new ArrayList<>();
    /**
     * Grows with every transformAllPicture call; getPicSize counts it.
     */
    private volatile List<Video> allPics = new ArrayList<>();
    /**
     * Replaced wholesale by each transform2OneDayAllBean call, header rows included.
     */
    private volatile List<VideoWrapperBean> videoBeans = new ArrayList<>();
    private volatile List<VideoWrapperBean> picBeans = new ArrayList<>();
    /**
     * Set only through setPicData, and read by getOnlineShowList and getOnlinePicList.
     */
    private List<VideoWrapperBean> picData;
    /**
     * lastPicDate and lastVideoDate hold the year-MM-dd key of the last header emitted per kind.
     * While null, the next item always starts a header.
     */
    private String lastPicDate;
    private String lastVideoDate;
    /**
     * Copied into each new item of the current date group, and set back to false whenever a new
     * header starts.
     */
    private boolean defaultPicSelect = false;
    private boolean defaultVideoSelect = false;
    private boolean isLocal;
    private Video video = null;

    private static VideoToVideoWrapper instance;

    /**
     * Lazily creates the instance on first use, so every caller shares its lists and header dates.
     */
    public static synchronized VideoToVideoWrapper getInstance() {
        if (instance == null) {
            synchronized (VideoToVideoWrapper.class) {
                if (instance == null) {
                    instance = new VideoToVideoWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * 将视频视图数据转换为用于显示的一天的数据
     */
    public List<VideoOneDayBean> transform2OneDayBean(List<VideoWrapperBean> videoBeans, boolean isVideo) {
        // The first pass opens a group each time getMonth differs from the previous row, numbering
        // groups 0, 1, 2 in order. For months A, A, B it yields two groups at positions 0 and 1.
        List<VideoOneDayBean> oneDayBeans = new ArrayList<>();
        String lastTime = "";
        int position = 0;
        for (int i = 0; i < videoBeans.size(); i++) {
            if (!lastTime.equals(videoBeans.get(i).getMonth())) {
                lastTime = videoBeans.get(i).getMonth();
                VideoOneDayBean videoOneDayBean = new VideoOneDayBean();
                videoOneDayBean.setTime(lastTime);
                videoOneDayBean.setSelectAllDay(false);
                videoOneDayBean.setOneDayLocation(position);
                position++;
                oneDayBeans.add(videoOneDayBean);
            }
        }
        // The second pass gathers each row whose getMonth equals the group time, then setData
        // builds the adapter using the position set above.
        for (int i = 0; i < oneDayBeans.size(); i++) {
            String time = oneDayBeans.get(i).getTime();
            List<VideoWrapperBean> data = new ArrayList<>();
            for (int j = 0; j < videoBeans.size(); j++) {
                if (time.equals(videoBeans.get(j).getMonth())) {
                    data.add(videoBeans.get(j));
                }
            }
            oneDayBeans.get(i).setData(data, isVideo);
        }
        return oneDayBeans;
    }

    /**
     * Flattens the groups back into one list, in group order.
     */
    public List<VideoWrapperBean> getPicBeans(List<VideoOneDayBean> beans){
        List<VideoWrapperBean> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.addAll(beans.get(i).getData());
        }
        return list;
    }

    /**
     * 转换视频或图片，并在日期变化处插入日期标题（type 1 为视频，type 2 为图片）
     */
    public List<VideoWrapperBean> transform2OneDayAllBean(List<Video> videos, int type) {
        allVideos.addAll(videos);
        List<VideoWrapperBean> videoBeans = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            VideoWrapperBean videoWrapperBean = new VideoWrapperBean();
            videoWrapperBean.setName(videos.get(i).getName());
            videoWrapperBean.setSize(videos.get(i).getSize() / 1024 + "M");
            videoWrapperBean.setProcess(videos.get(i).getDownloadProgress());
            // Splitting on "_" puts yyyyMMdd in part 0 and HHmmss at the start of part 1. The text
            // of part 2 before its first dot is the camera type. A name with fewer than three
            // parts, or shorter parts, throws.
            String[] detail = videos.get(i).getName().split("_");
            String[] cameraType = detail[2].split("\\.");
            videoWrapperBean.setCameraType(cameraType[0]);
            videoWrapperBean.setYear(detail[0].substring(0, 4));
            videoWrapperBean.setState(videos.get(i).getDownLoadProgress());

            // Month holds only MM-dd, so the header key below prefixes the year.
            videoWrapperBean.setMonth(detail[0].substring(4, 6) + "-"
                    + detail[0].substring(6, 8));
            // A header row (type 1, named "日期" plus MM-dd) goes before an item whose year-MM-dd
            // differs from lastVideoDate. Since lastVideoDate survives between calls, a page that
            // starts on the previous page's day gets no new header.
            if (type == 1 && (TextUtils.isEmpty(lastVideoDate) || !lastVideoDate.equals(videoWrapperBean.getYear()+"-"+videoWrapperBean.getMonth()))) {
                VideoWrapperBean wrapperBean = new VideoWrapperBean();
                wrapperBean.setType(1);
                wrapperBean.setName("日期" + videoWrapperBean.getMonth());
                wrapperBean.setMonth(videoWrapperBean.getMonth());
                videoBeans.add(wrapperBean);
                setLastVideoDate(videoWrapperBean.getYear()+"-"+videoWrapperBean.getMonth());
                setDefaultVideoSelect(false);
            } else if (type == 2 && (TextUtils.isEmpty(lastPicDate) || !lastPicDate.equals(videoWrapperBean.getYear()+"-"+videoWrapperBean.getMonth()))) {
                VideoWrapperBean wrapperBean = new VideoWrapperBean();
                wrapperBean.setType(1);
                wrapperBean.setName("日期" + videoWrapperBean.getMonth());
                wrapperBean.setMonth(videoWrapperBean.getMonth());
                videoBeans.add(wrapperBean);
                setLastPicDate(videoWrapperBean.getYear()+"-"+videoWrapperBean.getMonth());
                setDefaultPicSelect(false);
            }
            // The item takes the per-kind default, which a header on this same step has just reset
            // to false.
            videoWrapperBean.setSelect(type == 1 ? defaultVideoSelect : defaultPicSelect);
            videoWrapperBean.setTime(detail[1].substring(0, 2) + ":" +
                    detail[1].substring(2, 4) + ":" +
                    detail[1].substring(4, 6));
            videoWrapperBean.setShowImg(DvrUtils.getThumbnailPath(videos.get(i)));
            videoWrapperBean.setLock(videos.get(i).getLockStatus() == 1);
            // Marked downloaded when a file with the same name exists in the FileAssistant cache
            // directory.
            File file = new File(FileAssistant.INSTANCE.getCachePath() + File.separator + videoWrapperBean.getName());
            videoWrapperBean.setDownloaded(file.exists());
            videoBeans.add(videoWrapperBean);
        }
        // The stored list and the returned list are the same object.
        this.videoBeans = videoBeans;
        return videoBeans;
    }

    /**
     * 转换接口提供的所有图片
     */
    public List<VideoWrapperBean> transformAllPicture(List<Video> paths) {
        // Unlike transform2OneDayAllBean, this adds no header rows and leaves lastPicDate alone.
        allPics.addAll(paths);
        List<VideoWrapperBean> pictures = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            VideoWrapperBean picture = new VideoWrapperBean();
            picture.setName(paths.get(i).getName());
            // Sizes under 1024 keep their value with "kb". Sizes of 1024 and up are divided by 1024
            // with "M".
            if (paths.get(i).getSize() < 1024) {
                picture.setSize(paths.get(i).getSize() + "kb");
            } else {
                picture.setSize(paths.get(i).getSize() / 1024 + "M");
            }
            // Selection, progress and lock are cleared for each picture, and no cache-file check
            // is made.
            picture.setSelect(false);
            picture.setProcess(0);
            String[] detail = paths.get(i).getName().split("_");
            String[] cameraType = detail[2].split("\\.");
            picture.setCameraType(cameraType[0]);
            picture.setYear(detail[0].substring(0, 4));
            picture.setState(paths.get(i).getDownLoadProgress());
            picture.setMonth(detail[0].substring(4, 6) + "-"
                    + detail[0].substring(6, 8));
            picture.setTime(detail[1].substring(0, 2) + ":" +
                    detail[1].substring(2, 4) + ":" +
                    detail[1].substring(4, 6));
            picture.setShowImg(DvrUtils.getThumbnailPath(paths.get(i)));
            picture.setLock(false);
            pictures.add(picture);
        }
        picBeans = pictures;
        return pictures;
    }

    /**
     * 将下载记录转换为视图数据，顺序倒置
     */
    public List<VideoWrapperBean> transformDownVideo(List<DvrDownLoadEntity> paths) {
        // Download records get state -2 and keep their own stored thumbnail instead of using
        // DvrUtils.getThumbnailPath.
        List<VideoWrapperBean> picture = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            VideoWrapperBean videoWrapperBean = new VideoWrapperBean();
            videoWrapperBean.setName(paths.get(i).getVideoName());
            videoWrapperBean.setSize(paths.get(i).getSize() / 1024L + "M");
            videoWrapperBean.setSelect(false);
            videoWrapperBean.setProcess(paths.get(i).getProcess());
            String[] detail = paths.get(i).getVideoName().split("_");
            String[] cameraType = detail[2].split("\\.");
            videoWrapperBean.setCameraType(cameraType[0]);
            videoWrapperBean.setYear(detail[0].substring(0, 4));
            videoWrapperBean.setState(-2);
            videoWrapperBean.setMonth(detail[0].substring(4, 6) + "-"
                    + detail[0].substring(6, 8));
            videoWrapperBean.setTime(detail[1].substring(0, 2) + ":" +
                    detail[1].substring(2, 4) + ":" +
                    detail[1].substring(4, 6));
            videoWrapperBean.setShowImg(paths.get(i).getShowImg());
            videoWrapperBean.setLock(false);
            String date = detail[0];
            String clock = detail[1];
            picture.add(videoWrapperBean);
        }
        // Reverses the new list in place, so the caller's list keeps its order.
        Collections.reverse(picture);
        return picture;
    }

    /**
     * Uses the same name parsing as transform2OneDayAllBean. It does not touch allVideos, emits no
     * header, leaves the selection false and skips the cache-file check.
     */
    public VideoWrapperBean video2WrapperBean(Video video) {
        VideoWrapperBean videoWrapperBean = new VideoWrapperBean();
        videoWrapperBean.setName(video.getName());
        videoWrapperBean.setSize(video.getSize() / 1024 + "M");
        videoWrapperBean.setSelect(false);
        videoWrapperBean.setProcess(video.getDownloadProgress());
        String[] detail = video.getName().split("_");
        String[] cameraType = detail[2].split("\\.");
        videoWrapperBean.setCameraType(cameraType[0]);
        videoWrapperBean.setYear(detail[0].substring(0, 4));
        videoWrapperBean.setState(video.getDownLoadProgress());

        videoWrapperBean.setMonth(detail[0].substring(4, 6) + "-"
                + detail[0].substring(6, 8));
        videoWrapperBean.setTime(detail[1].substring(0, 2) + ":" +
                detail[1].substring(2, 4) + ":" +
                detail[1].substring(4, 6));
        videoWrapperBean.setShowImg(DvrUtils.getThumbnailPath(video));
        videoWrapperBean.setLock(video.getLockStatus() == 1);
        return videoWrapperBean;
    }

    /**
     * 循环查找Video 对象并返回
     */
    public Video useNameFindVideo(String name) {
        // Scans linearly and returns the first exact name match, or null. The name must not be
        // null, since equals is called on it.
        for (int i = 0; i < allVideos.size(); i++) {
            if (name.equals(allVideos.get(i).getName())) {
                return allVideos.get(i);
            }
        }
        return null;
    }

    public List<Video> getAllPics() {
        return allPics;
    }

    public String getLastPicDate() {
        return lastPicDate;
    }

    public String getLastVideoDate() {
        return lastVideoDate;
    }

    public static String getTAG() {
        return TAG;
    }

    public List<VideoWrapperBean> getPicData() {
        return picData;
    }

    public int getPicSize() {
        return allPics.size();
    }

    public List<VideoWrapperBean> getVideoBeans() {
        return videoBeans;
    }

    public int getVideoSize() {
        return allVideos.size();
    }

    public List<Video> getVideos() {
        return allVideos;
    }

    public boolean isDefaultPicSelect() {
        return defaultPicSelect;
    }

    public boolean isDefaultVideoSelect() {
        return defaultVideoSelect;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setDefaultPicSelect(boolean defaultPicSelect) {
        this.defaultPicSelect = defaultPicSelect;
    }

    public void setDefaultVideoSelect(boolean defaultVideoSelect) {
        this.defaultVideoSelect = defaultVideoSelect;
    }

    public void setLastPicDate(String lastPicDate) {
        this.lastPicDate = lastPicDate;
    }

    public void setLastVideoDate(String lastVideoDate) {
        this.lastVideoDate = lastVideoDate;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPicData(List<VideoWrapperBean> picData) {
        this.picData = picData;
    }

    public List<String> getOnlineShowList() {
        List<String> list = new ArrayList<>();
        // picData must be set first, because it is read here without a null check. Header rows
        // (type 1) are skipped.
        for (int i = 0; i < picData.size(); i++) {
            if (picData.get(i).getType() != 1) {
                list.add(picData.get(i).getShowImg());
            }
        }
        return list;
    }

    /**
     * Prefixes UrlBuilder.photoUrl() to each non-header name, and gives an empty list when picData
     * is unset or empty.
     */
    public List<String> getOnlinePicList() {
        List<String> list = new ArrayList<>();
        if (picData == null || picData.size() == 0) {
            return list;
        }
        for (int i = 0; i < picData.size(); i++) {
            if (picData.get(i).getType() != 1) {
                list.add(UrlBuilder.photoUrl() + picData.get(i).getName());
            }
        }
        return list;
    }

    /**
     * Matches by substring, so the first entry that merely contains path wins. No match also
     * returns 0, the same as a match at the first entry.
     */
    public int getPosition(String path, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(path)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Clears the raw and converted lists and the last header date for each chosen kind. picData
     * is kept.
     */
    public void resetVideoPicSize(boolean clearVideo, boolean clearPic) {
        if (clearVideo) {
            allVideos.clear();
            videoBeans.clear();
            // clear() empties the same list objects that callers may still hold from getVideos or
            // transform2OneDayAllBean.
            lastVideoDate = null;
        }
        if (clearPic) {
            allPics.clear();
            picBeans.clear();
            lastPicDate = null;
        }

    }
}
