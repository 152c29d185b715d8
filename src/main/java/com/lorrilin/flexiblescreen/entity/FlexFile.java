/*
 * Describes one file or payload sent to the flexible screen. It holds either raw bytes in data or
 * a file location in path, plus size, timing, scene and text attributes. Static factories preset
 * type, flexSignal and the original flag for three cases: original files, OTA files and text
 * files. getName derives the file name from flexSignal.
 */
package com.lorrilin.flexiblescreen.entity;

/**
 * 气泡或气泡动画文件封装类
 */
public class FlexFile {

    /**
     * 总类型
     */
    public int type;

    /**
     * Also used to build the file name in getName.
     */
    public int flexSignal;
    public int count;
    public int width;
    public int height;
    public int interval;
    public int sceneIndex;
    public int scene;
    /**
     * This array is held by reference: getData and setData neither copy nor check it.
     */
    public byte[] data;

    public String path;

    //******* Send text file *****
    public String text;
    public int color;
    public int animType;

    //内部处理属性
    //------ ------
    public boolean original;
    public boolean textEncodeSupport;
    /**
     * A byte, so the values it can hold run from -128 to 127.
     */
    public byte duration;

    /**
     * Leaves type, size and count at 0 and sets only data, flexSignal 10000 and original true, so
     * getName gives "10000.pic".
     */
    @Deprecated
    public static FlexFile makeOriginalFile(byte[] data) {
        FlexFile ff = new FlexFile();
        ff.data = data;
        ff.flexSignal = 10000;
        ff.original = true;
        return ff;
    }

    /**
     * Same presets as the byte version, but path is set and data stays null.
     */
    public static FlexFile makeOriginalFile(String path) {
        FlexFile flexFile = new FlexFile();
        flexFile.path = path;
        flexFile.flexSignal = 10000;
        flexFile.original = true;
        return flexFile;
    }

    /**
     * Presets type 4 and flexSignal 3000, so getName gives "3000.pic", and original is false.
     */
    @Deprecated
    public static FlexFile makeOtaFile(byte[] data) {
        FlexFile ff = new FlexFile();
        ff.type = 4;
        ff.data = data;
        ff.flexSignal = 3000;
        ff.original = false;
        return ff;
    }

    public static FlexFile makeOtaFile(String path) {
        FlexFile flexFile = new FlexFile();
        flexFile.type = 4;
        flexFile.path = path;
        flexFile.flexSignal = 3000;
        flexFile.original = false;
        return flexFile;
    }

    /**
     * Fills the size argument into both width and height. For example, size 32 gives a 32 by 32
     * file of type 3, flexSignal 1001 and count 1. It then adds the text, colour and animation
     * type.
     */
    public static FlexFile makeTextFile(String text, int color, int size, byte[] dataTxtBmp, int interval, int animType) {
        FlexFile ff = new FlexFile(
                3,
                1001,
                1,
                size,
                size,
                interval,
                dataTxtBmp);
        ff.text = text;
        ff.color = color;
        ff.animType = animType;
        return ff;
    }

    @Override
    public String toString() {
        // Omits data, so large byte payloads are never dumped into logs.
        return "FlexFile{" +
                "type=" + type +
                ", flexSignal=" + flexSignal +
                ", count=" + count +
                ", width=" + width +
                ", height=" + height +
                ", interval=" + interval +
                ", path='" + path + '\'' +
                ", text='" + text + '\'' +
                ", color=" + color +
                ", animType=" + animType +
                ", isOriginal=" + original +
                ", textEncodeSupport=" + textEncodeSupport +
                ", duration=" + duration +
                ", scene=" + scene +
                ", sceneIndex=" + sceneIndex +
                '}';
    }

    /**
     * Only the static factories use this constructor, and every field they don't set stays at its
     * Java default.
     */
    private FlexFile() {
    }

    public FlexFile(int type, int flexSignal, int count, int width, int height, int interval, byte[] data) {
        this.type = type;
        this.flexSignal = flexSignal;
        this.count = count;
        this.width = width;
        this.height = height;
        this.interval = interval;
        this.data = data;
    }

    /**
     * Presets type 1, count 1 and interval 0 for a single still file.
     */
    public FlexFile(int flexSignal, int width, int height, byte[] data) {
        this(1, flexSignal, 1, width, height, 0, data);
    }

    public int getAnimType() {
        return animType;
    }

    public int getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public byte[] getData() {
        return data;
    }

    public byte getDuration() {
        return duration;
    }

    public int getFlexSignal() {
        return flexSignal;
    }

    public int getHeight() {
        return height;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Joins flexSignal and ".pic". For example, flexSignal 1001 gives "1001.pic".
     */
    public String getName() {
        return flexSignal + ".pic";
    }

    public String getPath() {
        return path;
    }

    public int getScene() {
        return scene;
    }

    public int getSceneIndex() {
        return sceneIndex;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isTextEncodeSupport() {
        return textEncodeSupport;
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDuration(byte duration) {
        this.duration = duration;
    }

    public void setFlexSignal(int flexSignal) {
        this.flexSignal = flexSignal;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextEncodeSupport(boolean textEncodeSupport) {
        this.textEncodeSupport = textEncodeSupport;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
