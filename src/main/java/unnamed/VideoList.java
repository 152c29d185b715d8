/*
 * Holds a list of Video beans in a final field, keeping the caller's list reference as given.
 */
package unnamed;

import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.util.List;

public class VideoList {

    public final List<Video> videos;

    public VideoList(List<Video> videos) {
        this.videos = videos;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
