/*
 * Holds one VideoWrapperBean in a public field that can still be reassigned after construction.
 */
package unnamed;

import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;

/**
 * 视频数据的简单包装
 */
public class VideoWrapperHolder {
    public VideoWrapperBean videoBean;

    public VideoWrapperHolder(VideoWrapperBean videoBean) {
        this.videoBean = videoBean;
    }

    public VideoWrapperBean getVideoBean() {
        return videoBean;
    }
}
