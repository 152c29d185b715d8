package com.cytefen.thinkride.ft.process.wifi.log;

import java.util.List;

/**
 * A device log instruction, passed between processes as json. act 1 asks for the log files at
 * urls to be downloaded, act 2 tells that a version's logs are downloaded.
 */
public class CarLogInstruction {

    private int act;
    private String version;
    private long time;
    private String tuc;
    private boolean factory;
    private List<String> urls;

    public CarLogInstruction(int act) {
        this.act = act;
    }

    public int getAct() {
        return act;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTuc() {
        return tuc;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }

    /**
     * True for logs collected at the factory.
     */
    public boolean isFactory() {
        return factory;
    }

    public void setFactory(boolean factory) {
        this.factory = factory;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
