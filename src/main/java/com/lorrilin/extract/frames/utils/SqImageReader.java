/*
 * imageRiding creates an ImageReader for 60×60 JPEG images that holds at most 10 at once. Its
 * listener copies the newest image's first plane into a byte array and decodes those bytes to a
 * Bitmap. The listener is registered with a null handler, so ImageReader delivers callbacks on the
 * calling thread's looper.
 */
package com.lorrilin.extract.frames.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

public class SqImageReader {

    public void reader(){
    }

    public static void imageRiding(){
        ImageReader imageReader = ImageReader.newInstance(60, 60, ImageFormat.JPEG, 10);
        ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener(){
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                Image image = imageReader.acquireLatestImage();
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                // The bytes are already copied, so the image is closed before decoding to free its
                // slot in the reader.
                image.close();
                //图片数据
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } ;
        imageReader.setOnImageAvailableListener(onImageAvailableListener,null);
    }
}
