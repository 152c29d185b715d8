/*
 * Holds the timing and size counters of one frame as it passes through receive, encode or codec
 * dequeue/queue, and write. It renders them either as a readable log line or as a CSV row. Both
 * renderers and reset use two static StringBuilders shared by every instance, so callers on
 * several threads need their own synchronization around them.
 */
package net.fennora.sytaren.common.base;

import android.media.MediaFormat;

import java.util.Locale;

import net.fennora.sytaren.utils.ByteUtils;

public class RVLogInfo {
    /**
     * Values for type; toString only tells TYPE_MEDIA_CODEC apart from every other value.
     */
    public static final int TYPE_JPEG = 0x01;
    public static final int TYPE_FFMPEG = 0x02;
    public static final int TYPE_MEDIA_CODEC = 0x03;
    public int frameIndex = 0;

    public long timeStamp = 0;

    /**
     * Static, so one builder serves all instances; each render clears it first, and the returned
     * String is a separate copy.
     */
    private static final StringBuilder stringBuilder = new StringBuilder();
    private static final StringBuilder csvBuilder = new StringBuilder();

    public String titleMsg = null;
    public int displayId = 0;
    /**
     * -1 means unset; since that is not TYPE_MEDIA_CODEC, toString prints the encode branch for
     * it.
     */
    public int type = -1;
    public byte[] cmd = null;
    public long receiveCost = 0;

    public int dequeueIndex;
    public long dequeueCost = 0;

    public long encodeCost = 0;

    public MediaFormat mediaFormat;
    public String spspps = null;
    public long writeSize = 0;
    public long writeCost = 0;

    public long queueIndex;
    public long queueCost = 0;

    public long waitSystemCost = 0;
    public long controlFrameCost = 0;
    public long localCost = 0;



    /**
     * Restores the defaults and clears both shared builders. dequeueIndex and queueIndex become -1
     * here, whereas a new instance starts them at 0. timeStamp keeps its value.
     */
    public void reset(){
        stringBuilder.setLength(0);
        csvBuilder.setLength(0);
        frameIndex = 0;
        displayId = 0;
        titleMsg = null;
        type = -1;
        cmd = null;
        receiveCost = 0;

        dequeueIndex = -1;
        dequeueCost = 0;

        encodeCost = 0;

        mediaFormat = null;
        spspps = null;
        writeSize = 0;
        writeCost = 0;

        queueIndex = -1;
        queueCost = 0;

        waitSystemCost = 0;
        controlFrameCost = 0;
        localCost = 0;
    }

    @Override
    public String toString() {
        // Cost fields are padded to width 4 and sizes and frameIndex to width 8, using the default
        // locale. For example, receiveCost 7 prints as " cost:   7". Only TYPE_MEDIA_CODEC adds
        // the dequeue and queue indices, mediaFormat and spspps; every other type prints
        // encodeCost instead. "Receive " is always the first word, even without a title.
        stringBuilder.setLength(0);

        stringBuilder.append("Receive ");
        if (titleMsg != null && titleMsg.length() > 0){
            stringBuilder.append(titleMsg);
        }

        stringBuilder.append(" ").append(timeStamp).append(" ");
        if (cmd != null && cmd.length > 0){
            stringBuilder.append("[").append(ByteUtils.join(",", cmd)).append("]");
        }

        stringBuilder.append(" cost:").append(String.format(Locale.getDefault(), "%4d", receiveCost));

        if (type == TYPE_MEDIA_CODEC){
            stringBuilder.append(" dequeueIndex:").append(dequeueIndex);
            stringBuilder.append(" cost:").append(String.format(Locale.getDefault(), "%4d", dequeueCost));
            if (mediaFormat != null){
                stringBuilder.append(" mediaFormat:").append(mediaFormat);
            }
            if (spspps != null && spspps.length() > 0){
                stringBuilder.append(" spspps:").append(spspps);
            }
            stringBuilder.append(" writeSize:").append(String.format(Locale.getDefault(), "%8d", writeSize));
            stringBuilder.append(" cost:").append(String.format(Locale.getDefault(), "%4d", writeCost));

            stringBuilder.append(" queueIndex:").append(queueIndex);
            stringBuilder.append(" cost:").append(String.format(Locale.getDefault(), "%4d", queueCost));
        }else{
            stringBuilder.append(" encodeCost:").append(String.format(Locale.getDefault(), "%4d", encodeCost));
            stringBuilder.append(" writeSize:").append(String.format(Locale.getDefault(), "%8d", writeSize));
            stringBuilder.append(" cost:").append(String.format(Locale.getDefault(), "%4d", writeCost));
        }
        stringBuilder.append(" waitSystemCost:").append(String.format(Locale.getDefault(), "%4d", waitSystemCost));
        stringBuilder.append(" controlFrameCost:").append(String.format(Locale.getDefault(), "%4d", controlFrameCost));
        stringBuilder.append(" localCost:").append(String.format(Locale.getDefault(), "%4d", localCost));
        stringBuilder.append(" frameIndex:").append(String.format(Locale.getDefault(), "%8d", frameIndex));
        return stringBuilder.toString();
    }

    /**
     * Column order is timeStamp, frameIndex, writeSize, receiveCost, encodeCost, waitSystemCost,
     * controlFrameCost, localCost. Every value, including the last, is followed by a comma, and no
     * newline is added. The dequeue and queue fields are not written.
     */
    public String toCSVString(){
        csvBuilder.setLength(0);
        csvBuilder.append(timeStamp).append(",")
                .append(frameIndex).append(",")
                .append(writeSize).append(",")
                .append(receiveCost).append(",")
                .append(encodeCost).append(",")
                .append(waitSystemCost).append(",")
                .append(controlFrameCost).append(",")
                .append(localCost).append(",");
        return csvBuilder.toString();
    }
}
