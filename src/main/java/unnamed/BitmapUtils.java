/*
 * Static bitmap helpers for scaling, JPEG and PNG compression, brightening, view capture, file
 * saving, QR code creation and blocking downloads. File decoding takes two passes: a bounds-only
 * decode fills outWidth and outHeight, a sample-size helper turns them into inSampleSize, and a
 * second decode loads the reduced image. The compression helpers return byte arrays, while
 * saveBitmap and saveBitmapToFile write to a path. The methods share no state apart from the
 * constant color tables.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.cytefen.thinkride.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class BitmapUtils {
    public static final int[] levelColors = { -16711935, -131072, -8606, -81408, -1, -16128, -266355, -3355183, -526345 };
    public static final int[] warningColors = { -16711935, -131072, -11184811, -11184811, -11184811, -11184811, -11184811, -11184811, -11184811 };

    /**
     * 把Bitmap转换成Byte数组,并且压缩
     */
    public static byte[] compressScaled(Bitmap bitmap, Bitmap.CompressFormat format) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //压缩
        Matrix m = new Matrix();
        // Halves both sides before compressing, e.g. 800x600 becomes 400x300; quality 90 matters
        // only for lossy formats such as JPEG.
        m.postScale(0.5f, 0.5f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        byte[] compressByte = out.toByteArray();
        return compressByte;
    }

    /**
     * 质量压缩方法
     */
    public static byte[] compressJpegUnder5Kb(Bitmap image) {
        final int maxSizeKb = 5;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at 70 only decides whether the loop runs; once it does, qualities restart
        // at 100 and fall by 3 (100, 97, ..., 1), so the result can still exceed the limit after
        // quality 1. Integer division lets anything up to 6143 bytes count as 5 KB and pass.
        image.compress(format, 70, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > maxSizeKb && options > 0)
        {
            baos.reset(); // 重置baos即清空baos
            image.compress(format, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 3;// 每次都减少3
        }
        return baos.toByteArray();
    }


    /**
     * 增亮图片的颜色
     */
    public static Bitmap brightenPixels(Bitmap bitmap) {
        double brightnessValue_r = 1.15;
        double brightnessValue_g = 1.1;
        double brightnessValue_b = 1.15;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] mPixels = new int[w * h];
        //获取bitmap中的像素点
        bitmap.getPixels(mPixels, 0, w, 0, 0, w, h);
        // Each channel is scaled and clamped, e.g. red 230 times 1.15 is 264 and becomes 255;
        // alpha is kept in the array but lost in the RGB_565 bitmap created below.
        for( int i=0; i< mPixels.length; i++) {
            int mColor = mPixels[i];
            int r = Color.red(mColor);
            int g = Color.green(mColor);
            int b = Color.blue(mColor);
            int a = Color.alpha(mColor);
            // 增亮r、g、b
            r = clampColor((int)(r * brightnessValue_r));
            g = clampColor((int)(g * brightnessValue_g));
            b = clampColor((int)(b * brightnessValue_b));
            // 新像素
            mPixels[i] = Color.argb(a, r, g, b);
        }
        // 创建新图像 - 需要替换为RGB_565
        bitmap = Bitmap.createBitmap(w, h,  Bitmap.Config.RGB_565);
        //将像素点设置给新的bitmap
        bitmap.setPixels(mPixels, 0, w, 0, 0, w, h);
        // A new bitmap is returned and the input's pixels are left unchanged.
        return bitmap;
    }
    public static int clampColor(int c) {
        return c > 255 ? 255 : (c < 0 ? 0 : c);
    }

    public static int getBitmapSizeKb(Bitmap bitmap) {
        // Truncates to whole kilobytes, so a 1023-byte allocation reports 0.
        return bitmap.getAllocationByteCount() / 1024;
    }

    /**
     * 质量压缩方法
     */
    public static byte[] compressJpegUnder7Kb(Bitmap image) {
        final int maxSizeKb = 7;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Same retry scheme as compressJpegUnder5Kb, but the first pass uses quality 50 and the
        // loop stops once the length is below 8192 bytes.
        image.compress(format, 50, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > maxSizeKb && options > 0)
        {
            baos.reset(); // 重置baos即清空baos
            image.compress(format, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 3;// 每次都减少3
        }
        return baos.toByteArray();
    }

    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        //如果图片的宽或高超过需要的宽和高，那么就进行以下操作
        if (height > reqHeight || width > reqWidth) {
            // Rounded ratios, smaller one wins: 4000x3000 with request 200x200 gives 15 and 20, so
            // 15. A side far below its request can round to 0, which BitmapFactory treats as 1.
            final int heightRatio = Math.round((float) height / (float) reqHeight );
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // 计算高和宽的最小比例
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 解码缩放图片
     *
     * @param filePath 文件路径
     */
    public static Bitmap decodeScaledFile(Context activity, String filePath ) {
        //获取屏幕宽度，screenWidth就是屏幕宽度
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Target edge is a fifth of the screen width minus 30, e.g. 1080 gives 186, used for both
        // width and height.
        int reqWidth = screenWidth / 5 - 30;
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set this returns null and only fills outWidth and outHeight.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqWidth);
        //根据计算的inSampleSize ,再次解析图片
        options.inJustDecodeBounds = false; //当inJustDecodeBounds设为false时表示把图片读进内存中
        return BitmapFactory.decodeFile(filePath, options);//加载缩放后的图片
    }


    /**
     * 根据需要的宽度、高度计算合适的inSampleSize
     */
    public static int calculatePowerOfTwoSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int origWidth = options.outWidth;
        final int origHeight = options.outHeight;

        int inSampleSize = 1;

        // Doubles while both halves still reach the request, e.g. 4000x3000 with 500: halves
        // 2000x1500 pass at 1 and 2, at 4 they become 500x375 and stop, so 4.
        if ( origHeight > reqHeight || origWidth > reqHeight ){
            final int halfWidth = origWidth / 2;
            final int halfHeight = origHeight / 2;

            // 计算inSampleSize ，它总是2的次幂
            while ( halfWidth / inSampleSize >= reqHeight && halfHeight / inSampleSize >= reqWidth ) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /*** 按比例缩放位图，使较长的边不超过 maxWidth* @param bitmap* @param maxWidth 位图的最大边长*/
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, boolean isClockwiseRotation) {
        // A null bitmap or non-positive limit gives null; a bitmap that already fits is returned
        // as the same instance, unrotated even when rotation is requested.
        if (bitmap == null || maxWidth <= 0) {
            return null;
        }
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        // 如果宽和高都不超过限定值，那么就原样返回
        if (width <= maxWidth && height <= maxWidth) {
            return bitmap;
        }
        // 得到比例
        final float ratio = (float) maxWidth / Math.max(width, height);
        final Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        //旋转原图
        if (isClockwiseRotation) {
            // 旋转-90度
            matrix.postRotate(-90);
        }
        // 得到缩放的位图
        final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return scaledBitmap;
    }


    /**
     * 把View截图
     */
    public static Bitmap captureView(View v) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }


    /**
     * ScrollView 结合 截图
     */
    public static Bitmap captureScrollView(ScrollView scrollId) {
        int h = 0;
        // Summing the children's heights includes content scrolled out of sight; each child's
        // background is replaced by the board drawable, which stays after the capture.
        for (int i = 0; i < scrollId.getChildCount(); i++) {
            h += scrollId.getChildAt(i).getHeight();
            scrollId.getChildAt(i).setBackgroundResource(R.drawable.bg_board);

        }
        Bitmap bitmap = Bitmap.createBitmap(scrollId.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollId.draw(canvas);
        return bitmap;
    }

    /**
     * 同步下载网络图片到本地，返回图片路径
     */
    public static String downloadFileSync(Context context, String url) {
        // future.get blocks the calling thread until the download finishes; any failure is printed
        // and yields null.
        FutureTarget<File> future = Glide.with(context).load(url).downloadOnly(100, 100);
        String filePath = null;
        try {
            File file = future.get();
            filePath = file.getAbsolutePath();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 质量压缩
     */
    public static void saveBitmap(Bitmap bitmap, int quality, String path) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Only a lower-case .png suffix selects PNG; every other path is written as JPEG.
        if (path.endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        }
        saveBitmapToFile(bitmap, path, quality, format);
    }

    /*** 将Bitmap 转换成文件*保存到本地**/
    public static void saveBitmapToFile(Bitmap bitmap, String path, int quality, Bitmap.CompressFormat format) {
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        // An existing file is deleted and recreated; createNewFile failures are ignored, and if
        // the stream cannot be opened the method returns without writing.
        if (file.exists() && file.isFile()) {
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e1) {
        }

        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(format, quality, fileOutputStream);
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对图片尺寸进行压缩
     *
     * @param newSize 新的大小
     */
    public static Bitmap decodeSampledFile(String path, int newSize){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With the power-of-two helper, a 4000x3000 file asked for 500 decodes at a quarter size,
        // 1000x750.
        options.inSampleSize = calculatePowerOfTwoSampleSize(options, newSize, newSize);
        //根据计算的inSampleSize ,再次解析图片
        options.inJustDecodeBounds = false; //当inJustDecodeBounds设为false时表示把图片读进内存中
        return BitmapFactory.decodeFile(path, options);//加载缩放后的图片
    }

    /**
     * 创建二维码图片
     */
    public static Bitmap createQrCode(String content) {
        Bitmap bitmap = null;
        BarcodeEncoder encoder = new BarcodeEncoder();
        BitMatrix bt = null;
        try {
            // Encodes into a 400x400 matrix; an encoding error is printed and yields null.
            bt = encoder.encode(content, BarcodeFormat.QR_CODE, 400, 400);
            bitmap = encoder.createBitmap(bt);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 缩放图片
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width) {
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        Mat dst = new Mat();
        // Height keeps the aspect ratio, e.g. width 300 for a 1200x800 bitmap gives 200; the
        // RGB_565 result below drops alpha.
        int height = (int)(1.0f * width / bitmap.getWidth() *bitmap.getHeight());
        Imgproc.resize(src, dst, new Size(width, height), 0, 0, Imgproc.INTER_CUBIC);
        //清除内存
        src.release();
        bitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.RGB_565);

        Utils.matToBitmap(dst, bitmap);
        dst.release();
        return bitmap;
    }
}
