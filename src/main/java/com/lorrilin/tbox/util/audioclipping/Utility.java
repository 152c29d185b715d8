package com.lorrilin.tbox.util.audioclipping;

public class Utility {

    /**
     * 当前时间，毫秒
     */
    public static long getCurrentTime() {
        return System.nanoTime() / 1000000;
    }
}
