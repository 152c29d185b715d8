/*
 * Converts text and images into dot-matrix data and bitmaps, all through stateless static methods.
 * The main byte path runs from makeFlexData through makeFontData(FlexChar) and makeFontMatrix,
 * which looks up a glyph with FontParser and pads it with handleOffset, then through
 * makeFontData(boolean[][]), which packs rows into bytes with reverseBooleanArray and mergeBit.
 * The colour path runs through makeFlexColorMatrixList, which paints each glyph cell with its
 * character's colour, and mergeArrays, which joins the glyphs side by side. The bitmap path pairs
 * characters into frames, renders each pair with makeColorBitmap and compactTextAsBitmap, and
 * scales the result. The pixel helpers move data between bitmaps, int pixel arrays and RGB bytes.
 */
package com.lorrilin.flexiblescreen.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.constant.FontType;
import com.lorrilin.flexiblescreen.entity.FlexChar;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BitmapUtil {

    /**
     * Sums every channel over the block, then integer-divides each sum by the pixel count, so
     * results round down; for example, two pixels with red 255 and 0 average to red 127. The block
     * must lie inside the bitmap or getPixel throws, and a zero width or height makes count zero,
     * so the division throws ArithmeticException.
     */
    public static int averageColor(Bitmap bitmap, int startX, int startY, int blockWidth, int blockHeight) {
        int a = 0, r = 0, g = 0, b = 0;
        int count = blockWidth * blockHeight;
        for (int x = startX; x < startX + blockWidth; x++) {
            for (int y = startY; y < startY + blockHeight; y++) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                a += Color.alpha(c);
            }
        }
        return Color.argb(a / count, r / count, g / count, b / count);
    }

    /**
     * 将图片按块取平均色，生成马赛克效果的位图
     * @param bitmap    源图片
     * @param blockSize 块大小
     * @return 马赛克位图
     */
    public static Bitmap pixelatedImage(Bitmap bitmap, int blockSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The last block in each row and column is clipped to the bitmap edge, so averageColor
        // stays inside the bitmap.
        for (int x = 0; x < width; x += blockSize) {
            for (int y = 0; y < height; y += blockSize) {
                int color = averageColor(bitmap, x, y, Math.min(blockSize, width - x), Math.min(blockSize, height - y));
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                // The rectangle keeps the full blockSize even for the clipped edge blocks; any
                // part that falls past the bitmap is simply not drawn by the canvas.
                canvas.drawRect(x, y, x + blockSize, y + blockSize, paint);
            }
        }
        return result;
    }

    /**
     * Returns the four bytes of value with the most significant first; for example, 0x01020304
     * gives 01 02 03 04.
     */
    public static byte[] big(int value){
        ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(value);
        // After putInt the position sits at 4; flip moves it back to 0 so get can read the four
        // written bytes instead of throwing BufferUnderflowException.
        buffer.flip(); //need flip
        byte[] result = new byte[Integer.BYTES];
        buffer.get (result);
        buffer.clear(); //清空缓冲区
        return result;
    }

    /**
     * 创建一个图片像素点阵,得到的rgb格式
     * @param bitmap    图片对象
     * @return int数组,每个数据表示一个像素点阵
     */
    public static int[] bitmap2RGB(Bitmap bitmap) {
        try {
            int byteCount = bitmap.getByteCount();//获取此位图中图像数据的最小字节数

            //allocate()初始化一个新的指定容量的缓冲区
            ByteBuffer rgbaBuf = ByteBuffer.allocate(byteCount);
            //copyPixelsToBuffer () 此方法将像素数据从此位图复制到指定的缓冲区。读取像素后，Bitmap准备就绪
            bitmap.copyPixelsToBuffer(rgbaBuf);
            //array ()返回基础字节数组
            byte[] rgbaByte = rgbaBuf.array();

            // Holds one packed colour int per 4 source bytes; for example, a 2x2 bitmap gives 16
            // bytes and 4 ints.
            int[] rgbByte = new int[byteCount / 4];
            int length = rgbaByte.length / 4;
            for (int i = 0; i < length; i++) {
                int startPosition = i * 4;
                int alpha = rgbaByte[startPosition + 3] & 0xFF;
                int red = rgbaByte[startPosition] & 0xFF;
                int green = rgbaByte[startPosition + 1] & 0xFF;
                int blue = rgbaByte[startPosition + 2] & 0xFF;
                // Multiplying by 255/alpha undoes premultiplied alpha; for example, alpha 128 with
                // stored red 64 gives 64*255/128 = 127. A fully transparent pixel skips this step,
                // which avoids dividing by zero, and keeps its stored channels.
                if (alpha != 0) {
                    red = red * 255 / alpha;
                    green = green * 255 / alpha;
                    blue = blue * 255 / alpha;
                }
                rgbByte[i] = Color.argb(alpha, red, green, blue);
            }
            return rgbByte;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes each byte as two lowercase hex digits followed by a space, trailing space included.
     * Negative bytes print as unsigned; for example, -1 prints as "ff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b)).append(" ");
        }
        return sb.toString();
    }

    /**
     * 由文字转换成bitmap，效果为紧凑文字
     *
     * @param text      要转换成bitmap的文字
     * @param color     文字颜色
     * @param textSize  文字大小
     * @param boldMode  是否需要加粗
     * @param margin    外边距
     * @return
     */
    public static Bitmap compactTextAsBitmap(SpannableString text, int color, int textSize, boolean boldMode, int margin) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        if (boldMode) {
            textPaint.setFakeBoldText(true);
        }
        //测量文字占的内存宽度（文字长度）
        int textLen = (int) Math.ceil(textPaint.measureText(text.toString()));

        // 创建一个带文字的bitmap矩阵布局,文字占的内存宽度
        StaticLayout layout = new StaticLayout(text, textPaint, textLen, Layout.Alignment.ALIGN_NORMAL, 1.3f,
                0.0f, true);

        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth() + margin * 2, layout.getHeight() + margin * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting the origin leaves a transparent border of margin pixels on every side.
        canvas.translate(margin, margin);  //从x,y坐标开始绘制文字
        layout.draw(canvas);

        return bitmap;
    }

    /**
     * 将图片按指定的size大小缩放
     * @param imagePathList
     * @param width
     * @param height
     * @return
     */
    public static List<Bitmap> convertHDBitmap(List<Bitmap> imagePathList, int width, int height) {
        List<Bitmap> list = new ArrayList<>();
        for (Bitmap bitmap : imagePathList) {
            list.add(Bitmap.createScaledBitmap(bitmap, width, height, false));
        }
        return list;
    }

    /**
     * 将int二维数组转为int数组
     * @param input 二维数据
     * @return 一维数据
     */
    public static int[] convertToOneDimensional(int[][] input) {
        // 计算原二维数组的总元素个数
        int totalSize = 0;
        for (int[] array : input) {
            totalSize += array.length;
        }
        // 创建一个一维数组来保存结果
        int[] result = new int[totalSize];
        // 将二维数组的元素逐行复制到一维数组中
        int index = 0;
        for (int[] array : input) {
            for (int value : array) {
                result[index++] = value;
            }
        }
        return result;
    }

    /**
     * 由图片的像素信息，获取具体的rgb字节信息
     * @param bitmap 图片对象
     * @return 字节数组
     */
    public static byte[] extractBitmap2RGB(Bitmap bitmap) {
        try {
            //allocate()初始化一个新的指定容量的缓冲区
            ByteBuffer rgbaBuf = ByteBuffer.allocate(bitmap.getByteCount());
            //copyPixelsToBuffer () 此方法将像素数据从此位图复制到指定的缓冲区。读取像素后，Bitmap准备就绪
            bitmap.copyPixelsToBuffer(rgbaBuf);
            //array ()返回基础字节数组
            byte[] rgbaByte = rgbaBuf.array();
            // Logs the whole raw pixel buffer at error level, so large bitmaps produce very long
            // log lines.
            LogWrapper.e("BitmapUtil", "rgba====》》》" + Arrays.toString(rgbaByte));
            // Three output bytes for every four input bytes; for example, a 2x2 bitmap turns 16
            // bytes into 12.
            byte[] rgbByte = new byte[rgbaByte.length / 4 * 3];
            int length = rgbaByte.length / 4;
            for (int i = 0; i < length; i++) {
                int startPosition = i * 4;
                int alpha = rgbaByte[startPosition + 3] & 0xFF;
                int red = rgbaByte[startPosition] & 0xFF;
                int green = rgbaByte[startPosition + 1] & 0xFF;
                int blue = rgbaByte[startPosition + 2] & 0xFF;
                // Undoes premultiplied alpha as in bitmap2RGB; fully transparent pixels are
                // skipped so nothing is divided by zero.
                if (alpha != 0) {
                    red = red * 255 / alpha;
                    green = green * 255 / alpha;
                    blue = blue * 255 / alpha;
                }
                rgbByte[i * 3] = (byte) red;
                rgbByte[i * 3 + 1] = (byte) green;
                rgbByte[i * 3 + 2] = (byte) blue;
            }
            return rgbByte;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 由文字创建位图，效果为空白占字符效果
     * @param text      文字
     * @param width     位图宽度
     * @param height    位图高度
     * @return
     */
    public static Bitmap flexTextAsBitmap(String text, int width, int height) {
        // Renders in white at text size 12 through the five-argument overload.
        return flexTextAsBitmap(text, Color.WHITE, 12, width, height);
    }

    /**
     * 处理背景偏移位置，描写出来的字模可能并不是中右下位置，提取完数据进行初步的左上补零处理，更方便处理颜色渐变
     * @param input         输入的点阵数据
     * @param rows          总的行数数
     * @param cols          总的列数
     * @param rowOffset     行偏移
     * @param colOffset     列偏移
     * @return
     */
    public static boolean[][] handleOffset(boolean[][] input, int rows, int cols, int rowOffset, int colOffset) {
        if(rowOffset <= 0 && colOffset <= 0){
            return input;
        }

        boolean[][] offsetMatrix = new boolean[rows][cols];

        // 获取输入矩阵的行数和列数
        int inputRows = input.length;
        // The column count comes from the first row, so every row is assumed to be at least that
        // wide.
        int inputCols = input[0].length;
        LogWrapper.e("BitmapUtil", "handleOffset =====>>> " + inputRows + " - " + inputCols  + " - " + rows + " - "+ cols + " - "
                + rowOffset + " - " + colOffset);

        // 进行补零操作（向左向上补零）
        for (int i = 0; i < inputRows; i++) {
            for (int j = 0; j < inputCols; j++) {
                boolean aBoolean = input[i][j];
                // 将原矩阵中的元素复制到新矩阵的相应位置
                int x = i + rowOffset;
                int y = j + colOffset;
                // For example, a glyph 16 rows by 8 columns placed in a 16 by 16 panel with
                // colOffset 4 fills columns 4 to 11.
                offsetMatrix[x][y] = aBoolean;
            }
        }
        return offsetMatrix;
    }

    /**
     * Returns the four bytes of value with the least significant first; for example, 0x01020304
     * gives 04 03 02 01.
     */
    public static byte[] lit(int value){
        ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(value);
        buffer.flip(); //need flip
        byte[] result = new byte[Integer.BYTES];
        buffer.get (result);
        buffer.clear(); //清空缓冲区
        return result;
    }

    /**
     * 判断当前机器是否为大端序
     * @return -
     */
    public static boolean isBigEndian(){
        // Reports the byte order of the device running the code, not the order used by big or lit.
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    /**
     * 将多行文字通过颜色划分的绘制成位图对象，空白字符排版占位等于文字大小
     * @param flexCharList  绘制的文字对象集合，包含颜色等其它需要配置的信息
     * @return
     */
    public static Bitmap makeColorBitmap(List<FlexChar> flexCharList) {
        if (null == flexCharList || flexCharList.size() == 0) {
            return null;
        }

        //取第一个字符使用的属性（大小，加粗）作为整体使用的属性
        FlexChar firstChar = flexCharList.get(0);
        boolean isBold = firstChar.isBold();
        int fontSize = firstChar.getFontSize();

        //拼凑成使用颜色分隔每个字符的文字内容
        StringBuilder sb = new StringBuilder();
        for (FlexChar flexChar : flexCharList) {
            sb.append(flexChar.getText());
        }
        SpannableString ss = new SpannableString(sb.toString());
        // Span i covers character i of the joined string, so colours line up with entries only
        // while every entry contributes exactly one character.
        for (int i = 0; i < flexCharList.size(); i++) {
            FlexChar flexChar = flexCharList.get(i);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(flexChar.getColor());
            ss.setSpan(colorSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 渲染内容到位图（渲染文字与颜色）
        return compactTextAsBitmap(ss, Color.WHITE, fontSize, isBold, 2);
    }

    /**
     * 创建一个默认空的16*16的数据矩阵
     * @return int[16][16]
     */
    public static int[][] makeEmptyMatrix16(){
        return new int[16][16];
    }

    /**
     * 制作闪烁文字的图片数据，每帧图片由最多两个文字组成
     *
     * @param textList  要显示的文字，按顺序每两个元素组成一帧
     * @param textSize  位图宽度
     * @param textColor 位图高度
     * @return
     */
    public static List<Bitmap> makeFlexBitmaps(List<FlexChar> textList, int textSize, int textColor) {
        List<Bitmap> list = new ArrayList<>();

        int textLength = textList.size();
        int multiple = textLength % 2 == 0 ? textLength / 2 : (textLength / 2 + 1);
        for (int i = 0; i < multiple; i++) {
            int start = i * 2;
            int end = start + 2;
            if (end > textLength) {
                end = start + 1;
            }

            List<FlexChar> flexCharList = new ArrayList<>();
            flexCharList.add(textList.get(start));
            if (end - start > 1) {
                flexCharList.add(textList.get(start + 1));
            }
            // Each frame list holds at least one entry, so makeColorBitmap never takes its
            // empty-list path and returns null here.
            Bitmap bitmap = makeColorBitmap(flexCharList);
            // Scaling is skipped only when the rendered frame already has the exact target size;
            // otherwise it is stretched without filtering.
            if (bitmap.getWidth() == textSize && bitmap.getHeight() == textColor) {
                list.add(bitmap);
            } else {
                list.add(Bitmap.createScaledBitmap(bitmap, textSize, textColor, false));
            }
        }
        return list;
    }

    /**
     * 将一个文字内容按每个独立字符进行专项配置
     * @param input 要配置的文字内容
     * @return
     */
    public static List<FlexChar> makeFlexChar(String input){
        if(input == null || input.isEmpty()){
            return new ArrayList<>();
        }
        List<FlexChar> list = new ArrayList<>();
        for(int i=0; i < input.length(); i++){
            char mChar = input.charAt(i);
            FlexChar flexChar = new FlexChar(Color.WHITE, 50, String.valueOf(mChar));
            list.add(flexChar);
        }
        return list;
    }

    /**
     * 获取到合并的颜色矩阵数据
     * (通过颜色区分（0：未选中，其它颜色-选中）是否需要开灯操作)
     * @param flexCharList  文字集合，颜色分隔
     * @param fontParser    字模文件构造器，每次传入的时候重新基于文字类型（中文、英文）构造对应的字体类型
     * @param fontType      文字大小类型
     * @param adjustType    文字中心位置调整类型
     * @return int[][]
     */
    public static int[][] makeFlexColorMatrix(List<FlexChar> flexCharList, FontParser fontParser, int fontType, int adjustType){
        List<int[][]> tempList = makeFlexColorMatrixList(flexCharList, fontParser, fontType, adjustType);
        return mergeArrays(tempList);
    }

    /**
     * 获取到单个文字对象的颜色矩阵数据
     * (通过颜色区分（0：未选中，其它颜色-选中）是否需要开灯操作)
     * @param flexCharList  文字集合，颜色分隔
     * @param fontParser    字模文件构造器，每次传入的时候重新基于文字类型（中文、英文）构造对应的字体类型
     * @param fontType      文字大小类型
     * @param adjustType    文字中心位置调整类型
     * @return 单个文字的颜色矩阵数据集合
     */
    public static List<int[][]> makeFlexColorMatrixList(List<FlexChar> flexCharList, FontParser fontParser, int fontType, int adjustType){
        List<int[][]> tempList = new ArrayList<>();

        for(FlexChar flexChar : flexCharList){
            //每个字尝试先提取字模矩阵数据
            boolean[][] fontMatrix = makeFontMatrix(flexChar, fontParser, fontType, adjustType);
            if(fontMatrix == null){
                continue;
            }
            LogWrapper.e("BitmapUtil", "字模数据::" + adjustType + " - " + fontType + fontMatrix.length + " - " + fontMatrix[0].length);
            // The matrix has the glyph's size, and its width comes from the first row.
            int[][] tempArray = new int[fontMatrix.length][fontMatrix[0].length];

            //通过选中的字模矩阵数据设置对应的文字颜色
            int color = flexChar.getColor();
            for (int i = 0; i < fontMatrix.length; i++) {
                //逐行遍历字模数据
                boolean[] bool = fontMatrix[i];
                int[] temp = tempArray[i];
                //再解析每行的列数据
                for (int k = 0; k < bool.length; k++) {
                    //如果当前字模位是1，则赋值成指定的颜色（相当于开灯）
                    if (bool[k]) {
                        // Lit cells store the character's colour and unlit cells store 0, so an
                        // entry whose colour is 0 cannot be told apart from an unlit cell.
                        temp[k] = color;
                    }else{
                        //否则代表未选中，默认值为0
                        temp[k] = 0;
                    }
                }
            }
            tempList.add(tempArray);
        }
        return tempList;
    }

    /**
     * 制作多个文字字模解析的合并数据信息
     * @param flexCharList  文字对象集合
     * @param fontParser    字模文件构造器，每次传入的时候重新基于文字类型（中文、英文）构造对应的字体类型
     * @param fontType      文字大小类型
     * @param adjustType    文字中心位置调整类型
     * @return
     */
    public static byte[] makeFlexData(List<FlexChar> flexCharList, FontParser fontParser, int fontType, int adjustType){
        //每个字字模统统转换成字节数组，然后再整体合并
        List<byte[]> dataList = new ArrayList<>();

        int length = 0;
        for (int i = 0; i < flexCharList.size(); i++) {
            FlexChar flexChar = flexCharList.get(i);

            try {
                //每个字尝试先提取字模数据
                byte[] cellData = makeFontData(flexChar, fontParser, fontType, adjustType);
                LogWrapper.e("BitmapUtil", "dot matrix::" + cellData.length + " - " + Arrays.toString(cellData));

                length += cellData.length;
                dataList.add(cellData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The total length is known from the first pass, so the second pass can copy each block
        // into one exactly sized array.
        int startPos = 0;
        byte[] resultData = new byte[length];
        for (int i = 0; i < dataList.size(); i++) {
            byte[] tempData = dataList.get(i);
            System.arraycopy(tempData, 0, resultData, startPos, tempData.length);
            startPos += tempData.length;
        }

        return resultData;
    }

    /**
     * 制作单个文字字模解析的数据信息
     * @param flexChar      文字对象信息
     * @param fontParser    字模文件构造器，每次传入的时候重新基于文字类型（中文、英文）构造对应的字体类型
     * @param fontType      文字大小类型
     * @param adjustType    文字中心位置调整类型
     * @return
     */
    public static byte[] makeFontData(FlexChar flexChar, FontParser fontParser, int fontType, int adjustType){
        //每个字尝试先提取字模数据
        boolean[][] cellInfo = makeFontMatrix(flexChar, fontParser, fontType, adjustType);
        return makeFontData(cellInfo);
    }

    /**
     * 制作单个文字字模解析的数据信息
     * @param input 源数据信息
     * @return 转换的字节数据
     */
    public static byte[] makeFontData(boolean[][] input) {
        if (input == null) {
            return null;
        }
        int rows = input.length;
        //实际列信息以位为单位，8位1字节
        int length = (input[0].length + 7) / 8 * rows;
        byte[] result = new byte[length];
        ByteBuffer buffer = ByteBuffer.allocate(length);
        for (int i = 0; i < rows; i++) {
            boolean[] bool = input[i];
            int cols = (bool.length + 7) / 8;
            for (int j = 0; j < cols; j++) {
                //截取每颗字节的一部分数据
                boolean[] temp = new boolean[8];
                // Only the columns that remain are copied, so a final partial byte has zeros in
                // its low bits; with 12 columns, the second byte holds columns 8 to 11 in bits 7
                // to 4.
                System.arraycopy(bool, j * 8, temp, 0, Math.min(temp.length, bool.length - j * 8));
                //逆序后合并成一个字节
                buffer.put(mergeBit(reverseBooleanArray(temp)));
            }
        }
        // The bytes are read back from position 0 into result; without flip, get would start at
        // the end of the data and throw.
        buffer.flip();
        buffer.get(result);
        buffer.clear();
        return result;
    }

    /**
     * 制作单个文字字模解析的数据信息
     * @param flexChar      文字对象信息
     * @param fontParser    字模文件构造器，每次传入的时候重新基于文字类型（中文、英文）构造对应的字体类型
     * @param fontType      文字大小类型
     * @param adjustType    文字中心位置调整类型
     * @return 解析并补偏后的字模数据
     */
    public static boolean[][] makeFontMatrix(FlexChar flexChar, FontParser fontParser, int fontType, int adjustType) {
        try {
            FontType fType = FontType.ASC16x8;
            String text = flexChar.getText().toString();
            boolean[][] dots = null;
            if (PatternUtil.isLetterOrDigit(text)) {
                //英文可以通过自主控制背景点阵位置
                if (fontType == 16) {
                    dots = fontParser.getAsciiDot(text.charAt(0), fType, false);
                } else if (fontType == 64) {
                    fType = FontType.ASC48x24;
                    dots = fontParser.getAsciiDot(text.charAt(0), fType, false);
                } else if (fontType == 32 || fontType == 156) {
                    fType = FontType.ASC32x16;
                    dots = fontParser.getAsciiDot(text.charAt(0), fType, false);
                }
                LogWrapper.e("BitmapUtil", "font 英文::" + dots.length + " - " + dots[0].length);
            } else {
                if (fontType == 16) {
                    fType = flexChar.isBold() ? FontType.HZK16BOLD : FontType.HZK16;
                } else if (fontType == 64) {
                    fType = FontType.HZK48;
                } else if (fontType == 32 || fontType == 156) {
                    fType = FontType.HZK32;
                }
                dots = fontParser.getWordInfo(text, fType);
                LogWrapper.e("BitmapUtil", "font 中文::" + dots.length + " - " + dots[0].length);
            }
            printData(dots);

            //实际字模的宽高，居中时以文字大小类型作为对应方向的面板尺寸
            int fontWidth = fType.getWidth();
            int fontHeight = fType.getHeight();
            int cols = fontWidth;
            int rows = fontHeight;
            int dx = 0;
            int dy = 0;
            // The offset is half the gap between fontType and the glyph size, rounded down; for
            // example, a glyph 16 wide with fontType 32 gives dx 8 and 32 columns. Case 0 and
            // unknown values keep both offsets at 0, so handleOffset returns the glyph unpadded.
            switch (adjustType) {
                case 1:
                    //水平居中
                    dx = (fontType - fontWidth) / 2;
                    cols = fontType;
                    break;
                case 2:
                    //垂直居中
                    dy = (fontType - fontHeight) / 2;
                    rows = fontType;
                    break;
                case 3:
                    //水平加垂直居中
                    dx = (fontType - fontWidth) / 2;
                    dy = (fontType - fontHeight) / 2;
                    cols = fontType;
                    rows = fontType;
                    break;
                case 0:
                default:
                    break;
            }

            // 将输入矩阵补零以制作基础背景面板
            boolean[][] fillMatrix = handleOffset(dots, rows, cols, dy, dx);
            LogWrapper.e("BitmapUtil", "补偏数据::" + adjustType + " - " + fillMatrix.length + " - " + fillMatrix[0].length + " - " + dy + " - " + dx + " - " + rows + " - "+ cols);
            return fillMatrix;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将集合矩阵数据进行合并
     * @param arrays    文字集合，颜色分隔
     * @return int[][]
     */
    public static int[][] mergeArrays(List<int[][]> arrays) {
        if (arrays == null || arrays.isEmpty()) {
            return null;
        }

        // Calculate the total number of columns in the merged array
        int totalCols = 0;
        for (int[][] arr : arrays) {
            totalCols += arr[0].length;
        }

        // Initialize the merged array with a common number of rows
        int numRows = arrays.get(0).length;
        int[][] mergedArray = new int[numRows][totalCols];

        // Copy data from each array into the merged array
        int colsOffset = 0;
        for (int i = 0; i < arrays.size(); i++) {
            int[][] currentArray = arrays.get(i);
            int numCols = currentArray[0].length;

            // Copy data from the current array to the corresponding part of the merged array
            for (int row = 0; row < currentArray.length; row++) {
                int[] arr = currentArray[row];
                int[] row1 = mergedArray[row];
                System.arraycopy(arr, 0, row1, colsOffset, arr.length);
            }
            colsOffset += numCols;
        }

        return mergedArray;
    }

    /**
     * byte转boolean[]
     * @param b -
     * @return -
     */
    public static boolean[] byteToBooleanArray(byte b) {
        boolean[] array = new boolean[8];
        for (int i = 0; i < 8; i++) {
            array[i] = (((b >> i) & 1) == 1);
        }
        return array;
    }

    /**
     * 翻转数据
     * @param a
     * @return
     */
    public static boolean[] reverseBooleanArray(boolean[] a) {
        int len = a.length;
        boolean[] b = new boolean[len];
        for (int i = 0; i < len; i++) {
            b[len - i - 1] = a[i];
        }
        return b;
    }

    /**
     * boolean[]转byte
     * @param in -
     * @return -
     */
    public static byte mergeBit(boolean[] in) {
        byte out = 0x00;
        for (int i = 0; i < in.length; i++) {
            out |= (in[i] ? 1 : 0) << i;
        }
        return out;
    }

    /**
     * 将集合矩阵数据进行合并
     * @param tempList    文字集合，颜色分隔
     * @return int[][]
     */
    public static boolean[][] mergeBooleanArrays(List<boolean[][]> tempList) {
        if (tempList == null || tempList.isEmpty()) {
            return null;
        }

        // Calculate the total number of rows and columns in the merged array
        int numRows = tempList.get(0).length;
        int cellCols = tempList.get(0)[0].length;
        int numCols = cellCols * tempList.size(); // Assuming all arrays have the same number of columns

        // Initialize the merged array
        boolean[][] mergedArray = new boolean[numRows][numCols];

        // Copy data from each array into the merged array
        for (int i = 0; i < tempList.size(); i++) {
            boolean[][] currentArray = tempList.get(i);
            for (int j = 0; j < currentArray.length; j++) {
                boolean[] arr = currentArray[j];
                System.arraycopy(arr, 0, mergedArray[j], i * cellCols, arr.length);
            }
        }

        return mergedArray;
    }

    /**
     * 转换成位图对象
     *
     * @param buffer 点阵信息
     * @param textWidth 图像宽度
     * @return Bitmap 位图
     */
    public static Bitmap pixel2Bitmap(int[] buffer, int textWidth) {
        Bitmap result = Bitmap.createBitmap(textWidth, buffer.length / textWidth, Bitmap.Config.ARGB_8888);
        result.setPixels(buffer, 0, textWidth, 0, 0, textWidth, buffer.length / textWidth);
        return result;
    }

    /**
     * 转换成位图对象
     *
     * @param buffer 点阵信息
     * @return Bitmap 位图
     */
    public static Bitmap pixel2Bitmap(int[][] buffer) {
        // The width comes from the first row, so the layout is only right when every row has that
        // length.
        int textWidth = buffer[0].length;
        return pixel2Bitmap(convertToOneDimensional(buffer),textWidth);
    }

    /**
     * 将文字按每两个字符一帧生成多张图片
     * @param textList      文字内容
     * @param textSize      位图宽度
     * @param textColor     位图高度
     * @return
     */
    public static List<Bitmap> makeFlexBitmaps(String textList, int textSize, int textColor) {
        List<Bitmap> list = new ArrayList<>();

        int multiple = textList.length() % 2 == 0 ? (textList.length() / 2) : (textList.length() / 2 + 1);
        for (int i = 0; i < multiple; i++) {
            int start = i * 2;
            int end = start + 2;
            if (end > textList.length()) {
                end = start + 1;
            }
            Bitmap bitmap = flexTextAsBitmap(textList.substring(start, end), textSize, textColor);
            list.add(bitmap);
        }
        return list;
    }

    /**
     * 图片生成二维pixel信息
     *
     * @param input 图片对象
     * @param width 每行的像素个数
     * @return int[][] Pixel信息
     */
    public static int[][] bitmap2RGB(Bitmap input, int width) {
        int[] temp = bitmap2RGB(input);
        if (null == temp) {
            return null;
        }

        int[][] values = new int[temp.length / width][width];
        for (int j = 0; j < values.length; j++) {
            for (int k = 0; k < width; k++) {
                values[j][k] = temp[j * width + k];
            }
        }
        return values;
    }

    /**
     * 由文字创建位图，效果为空白占字符效果
     * @param format        文字
     * @param color         颜色
     * @param textSize      文字大小
     * @param width         宽
     * @param height        高
     * @return
     */
    public static Bitmap flexTextAsBitmap(String format, int color, int textSize, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // Since ascent is negative, subtracting half of descent + ascent moves the baseline down
        // toward the vertical centre of the text; for example, ascent -11 and descent 3 with
        // textSize 12 give 12 + 4 - 4 = 12.
        canvas.drawText(format, 4, textSize - (paint.descent() + paint.ascent()) / 2 - 4, paint);
        return bitmap;
    }

    /**
     * Needs at least 512 bytes, 64 rows of 8 bytes, or arraycopy throws. Each byte is unpacked
     * most significant bit first, which reverses the packing done in makeFontData, and the result
     * is logged as hex and then as a grid.
     */
    public static void printByte64(byte[] input){
        boolean[][] test = new boolean[64][64];
        for(int i = 0; i < 64; i++){
            //截取每颗字节的一部分数据
            byte[] temp = new byte[8];
            System.arraycopy(input,  i * 8, temp, 0, temp.length);
            LogWrapper.e("BitmapUtil", "byte[" + i + "]===> " + bytesToHex(temp));

            boolean[] boolArray = new boolean[64];
            for(int j = 0; j < 8; j++) {
                boolean[] booleanArray = byteToBooleanArray(temp[j]);
                boolean[] tempBool = reverseBooleanArray(booleanArray);
                System.arraycopy(tempBool, 0, boolArray, j * 8, booleanArray.length);
            }
            test[i] = boolArray;
        }
        printData(test);
    }

    /**
     * Logs each row as spaced 0s and 1s with a two-digit row index, at error level. A null matrix
     * throws NullPointerException; in makeFontMatrix the catch block handles it.
     */
    public static void printData(boolean[][] matrix) {
        for (int i = 0; i < matrix.length; i++) {
            boolean[] a = matrix[i];
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < a.length; j++) {
                sb.append((a[j] ? 1 : 0) + " ");
            }
            LogWrapper.e("BitmapUtil", "text data::[" + String.format("%02d", i) + "]" + sb);
        }
    }
}
