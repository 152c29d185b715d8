/*
 * Request for the play-records path carrying one String, track_records, which stays null until
 * setTrack_records and is stored without parsing.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 同步播放记录
 */

public class SyncRecordsRequest extends XMLYRequest {


    /**
     * 播放记录列表
     */
    private  String track_records;

    @Override
    public String file() {
        return "/play-records";
    }

    public void setTrack_records(String track_records) {
        this.track_records = track_records;
    }
}
