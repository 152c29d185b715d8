/*
 * Request for the play-history path holding play_records as one String, stored as given by
 * setPlay_records with no parsing or check.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 上传历史播放信息
 */

public class UploadHistoryRequest extends XMLYRequest {

    /**
     * 播放记录列表
     */
    private String play_records;

    @Override
    public String file() {
        return "/play-history";
    }

    public void setPlay_records(String play_records) {
        this.play_records = play_records;
    }


}
