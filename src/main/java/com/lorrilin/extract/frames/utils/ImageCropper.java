/*
 * Static bitmap and video helpers that cut, join, scale and save images, plus a MediaCodec decoder
 * setup for a file's video track. Bitmap ownership differs between methods. cropImage recycles the
 * bitmap it is given. resizeAndCropBitmap recycles only its own scaled copy, so the caller still
 * owns the input. saveBitmapToFile prints errors instead of throwing them, so callers cannot tell
 * whether a write failed.
 */
package com.lorrilin.extract.frames.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageCropper {
    /**
     * croppingRectangles must hold at least as many entries as bitmaps, because crop i is cut from
     * bitmap i.
     */
    public static Bitmap cropImages(Bitmap[] bitmaps, Rect[] croppingRectangles) {
        //传入Bitmap[] 和裁剪的Rect[]，填满rect
        // 计算合成后的Bitmap尺寸
        int totalWidth = 0;
        int totalHeight = 0;
        // Width and height are each summed over all rectangles; for example rects of 100×80 and
        // 50×60 give a 150×140 result.
        for (Rect rect : croppingRectangles) {
            totalWidth += rect.width();
            totalHeight += rect.height();
        }
        // 创建合成的Bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // 合成裁剪后的图片
        int left = 0;
        int top = 0;

        // Crops are placed left to right, each at x equal to the widths before it; with widths 100
        // and 50, the second crop lands at x 100. top changes only after the last crop, so every
        // crop is drawn at y 0.
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmaps[i], croppingRectangles[i].left, croppingRectangles[i].top,
                    croppingRectangles[i].width(), croppingRectangles[i].height());
            canvas.drawBitmap(croppedBitmap, left, top, null);
            left += croppingRectangles[i].width();
            if (i == bitmaps.length - 1) {
                top += croppingRectangles[i].height();
            }
            // 回收资源
            croppedBitmap.recycle();
        }
        return resultBitmap;
    }

    public static Bitmap cropImage(Bitmap map,int left,int top,int w,int h){
        //图片裁剪
        // 创建裁剪后的图片
        Bitmap croppedBitmap = Bitmap.createBitmap(w, h, map.getConfig());
        Canvas canvas = new Canvas(croppedBitmap);

        // 定义裁剪区域
        Rect srcRect = new Rect(left, top, left + w, top + h);
        Rect destRect = new Rect(0, 0, w, h);

        // 将原始Bitmap绘制到裁剪后的Canvas上
        canvas.drawBitmap(map, srcRect, destRect, null);
        // The source is recycled here, so the caller must not touch map afterwards.
        map.recycle();
        return croppedBitmap;
    }

    public static Bitmap resizeAndCropBitmap(Bitmap bitmap,float width ,float height ){
        Matrix matrix = new Matrix();
        // Separate x and y factors stretch to the exact size without keeping aspect; for example
        // 1920×1080 to 960×540 gives 0.5 and 0.5.
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());

        Bitmap bitmap_scal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Trims the scaled copy to the truncated target size; a width of 959.6 keeps 959 columns.
        Bitmap bitmap_result = Bitmap.createBitmap(bitmap_scal, 0, 0,(int) width, (int) height);
        bitmap_scal.recycle();
        return bitmap_result;
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file){
        FileOutputStream fos = null;
        try {
            // 将 Bitmap 写入文件
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting the compressor takes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 可以根据需要更改图片格式和质量
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close(); // 关闭输出流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 视频抽帧
     *
     * @param videoPath 视频路径
     */
    public static void extractImageFramesFromVideo(final Context context, String videoPath, String outputPath) {
        MediaCodec decoder = null;
        MediaExtractor extractor = null;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath); // 传入视频文件路径
            // 获取视频的宽度、高度和类型
            String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            retriever.release();
            // Returns before any extractor or decoder exists, so the finally block has nothing to
            // release.
            if (widthText == null || heightText == null) {
                return;
            }
            int width = Integer.parseInt(widthText);
            int height = Integer.parseInt(heightText);

            extractor = new MediaExtractor();
            extractor.setDataSource(videoPath);

            int trackCount = extractor.getTrackCount();
            MediaFormat format = null;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                // The first track whose MIME type contains "video", such as "video/avc", is
                // selected and its format used for the decoder.
                if (mime.contains("video")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                return;
            }
            // 设置输出的图像格式
            format.setInteger(MediaFormat.KEY_WIDTH, width);
            format.setInteger(MediaFormat.KEY_HEIGHT, height);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            decoder.setCallback(new MediaCodec.Callback() {
                @Override
                public void onInputBufferAvailable(MediaCodec codec, int index) {
                    // 获取输入buffer
                    ByteBuffer inputBuffer = codec.getInputBuffer(index);
                    byte[] buffer = inputBuffer.array();
                    // decodeByteArray returns null when the bytes are not a complete encoded
                    // image.
                    Bitmap bitmap = convertByteToBitmap(buffer);//获取的帧率图片
                    String cacheDir = context.getExternalCacheDir().getAbsolutePath();//获取存储路径
                    File outputFile = new File(cacheDir, "newCut");
                    if (!outputFile.exists()) {
                        outputFile.mkdir();
                    }
                    // Files are named by the current time in milliseconds, so two saves in the
                    // same millisecond share one name.
                    saveBitmapToFile(bitmap, new File(outputFile, System.currentTimeMillis() + ".jpg"));
                }

                @Override
                public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {

                }

                @Override
                public void onError(MediaCodec codec, MediaCodec.CodecException e) {

                }

                @Override
                public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {

                }
            });
            // The decoder is started and then stopped and released right away.
            decoder.start();
            // 结束编码
            decoder.stop();
            decoder.release();
            // Cleared so the finally block does not stop and release the same decoder a second
            // time.
            decoder = null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (decoder != null) {
                // 关闭解码器和释放资源
                decoder.stop();
                decoder.release();
            }
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    public static Bitmap convertByteToBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
