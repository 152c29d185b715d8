/*
 * A worker thread that pulls video frames at queued times, scales each to targetW×targetH, cuts
 * out rectF, rescales the cut to resultW×resultH and saves it as a JPEG in dirFile. Callers queue
 * timestamp and frame-number pairs with addTime before start. When run has saved every queued
 * frame, it posts a message with what 3 to the handler. The message carries the saved paths, this
 * worker's index in arg1 and count in arg2. frameCount is a separate counter used only through its
 * own accessors.
 */
package com.lorrilin.extract.frames.ui;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorrilin.extract.frames.utils.ImageCropper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FrameExtractionThread extends Thread{

    /**
     * Parallel to timeIndexList: entry i here is the frame time and entry i there is the number
     * used to name that frame's file.
     */
    private List<Long> listTime = new ArrayList<Long>();
    private List<Integer> timeIndexList = new ArrayList<Integer>();//帧数
    private int index;
    private int count;
    private int frameCount;
    private float targetW;
    private float targetH;
    private File dirFile;                     //帧视频位置
    private RectF rectF;            //剪切位置
    private Handler handler;
    private String path;
    private int resultW;                      //输出视频宽
    private int resultH;
    public FrameExtractionThread(int index ,int count,String path,float targetW,float targetH,
                                 RectF rectF, File dirFile, Handler handler,int resultW,int resultH){
        this.index = index;
        this.count = count;
        this.targetW =targetW;
        this.targetH =targetH;
        this.rectF = rectF;
        this.dirFile = dirFile;
        this.handler = handler;
        this.path = path;
        this.resultW = resultW;
        this.resultH = resultH;
        Log.e("VideoCroppingEngine","index: "+index + " count:"+count +"  targetW:"+targetW+"  "+targetH);
    }

    public void addTime(long time,int timeIndex){
        listTime.add(Long.valueOf(time));
        timeIndexList.add(Integer.valueOf(timeIndex));
    }

    public int getListNum(){
        return listTime.size();
    }

    @Override
    public void run() {
        super.run();
        List<String> path = new ArrayList<String>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        retriever.setDataSource(this.path);
        int i = 0;
        for(Long longTime:listTime){
            // getFrameAtTime takes microseconds, and OPTION_CLOSEST asks for the frame nearest
            // that time, not just a nearby sync frame.
            final Bitmap bitmap = retriever.getFrameAtTime(longTime, MediaMetadataRetriever.OPTION_CLOSEST);
            int scalIndex = timeIndexList.get(i).intValue();
            // rectF is in the scaled frame's space, and its floats are truncated; for example left
            // 10.7, top 20.2, width 100.2 and height 50.3 cut a 100×50 area at (10, 20).
            Bitmap sBitmap = ImageCropper.resizeAndCropBitmap(bitmap, targetW, targetH);//缩放
            // cropImage recycles sBitmap, so sBitmap must not be used after this call.
            Bitmap cBitmap = ImageCropper.cropImage(sBitmap, (int) this.rectF.left, (int) this.rectF.top,
                    (int) this.rectF.width(), (int) this.rectF.height());//裁剪

            //压缩到输出位置
            Bitmap bitmapOutput = ImageCropper.resizeAndCropBitmap(cBitmap, resultW, resultH);//缩放到输出尺寸
            // resizeAndCropBitmap leaves its input alone, so cBitmap is recycled here.
            cBitmap.recycle();
            // Files are named by frame number; frame 7 gives "7.jpg", and a repeated number
            // overwrites the earlier file.
            File targetFrame = new File(this.dirFile, scalIndex + ".jpg");
            ImageCropper.saveBitmapToFile(bitmapOutput, targetFrame);
            bitmapOutput.recycle();
            Log.e("VideoCroppingEngine",index + " target:"+targetFrame.getAbsolutePath());
            path.add(targetFrame.getAbsolutePath());
            i++;
        }
        Log.e("VideoCroppingEngine",index + " list:"+path.size());
        // The message is sent only after the loop ends, so an exception from any frame means no
        // message for this worker.
        Message message = handler.obtainMessage();
        message.obj = path;
        message.what = 3;
        message.arg1 = index;
        message.arg2 = this.count;
        handler.sendMessage(message);
        } finally {
        // Runs even when extraction throws; release is declared to throw IOException here, which
        // is rethrown unchecked.
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        }
    }

    public void addFrameCount(){
        frameCount++;
    }

    public int getFrameCount(){
        return frameCount;
    }

    public void setFrameCount(int num){
        this.frameCount=num;
    }
}
