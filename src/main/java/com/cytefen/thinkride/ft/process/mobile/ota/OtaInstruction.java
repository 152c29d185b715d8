package com.cytefen.thinkride.ft.process.mobile.ota;

import java.util.ArrayList;

/**
 * What the app asks the OTA sender to do with a file, passed between processes as json. act 1
 * acknowledges a task's file, 2 sends a task's file with its lost packets, 3 acknowledges a file,
 * 4 sends a file.
 */
public class OtaInstruction {

    private int act;
    private String fileName;
    private String task;
    private int index;
    private ArrayList<String> lossArrayList;
    private long tdFileSize;
    private long iniFileSize;
    private long fileLength;

    public OtaInstruction(int act) {
        this.act = act;
    }

    public int getAct() {
        return act;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<String> getLossArrayList() {
        return lossArrayList;
    }

    public void setLossArrayList(ArrayList<String> lossArrayList) {
        this.lossArrayList = lossArrayList;
    }

    public long getTdFileSize() {
        return tdFileSize;
    }

    public void setTdFileSize(long tdFileSize) {
        this.tdFileSize = tdFileSize;
    }

    public long getIniFileSize() {
        return iniFileSize;
    }

    public void setIniFileSize(long iniFileSize) {
        this.iniFileSize = iniFileSize;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
