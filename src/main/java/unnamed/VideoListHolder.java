/*
 * Holder for a list of Video items; the reference is final and the list is stored exactly as
 * passed in.
 */
package unnamed;

import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.util.List;

/**
 * 视频列表的简单包装
 */
public class VideoListHolder {
    public final List<Video> videos;

    public VideoListHolder(List<Video> videos) {
        this.videos = videos;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
