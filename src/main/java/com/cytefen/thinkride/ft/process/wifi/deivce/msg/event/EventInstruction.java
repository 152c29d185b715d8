package com.cytefen.thinkride.ft.process.wifi.deivce.msg.event;

/**
 * What the OTA sender reports back to the app, passed between processes as json. act 1 is send
 * progress, 2 a finished step of a file, 3 a status.
 */
public class EventInstruction {

    private int act;
    private int type;
    private int status;
    private int progress;
    private int fileSize;
    private int step;
    private String fileName;

    public EventInstruction(int act) {
        this.act = act;
    }

    public int getAct() {
        return act;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
