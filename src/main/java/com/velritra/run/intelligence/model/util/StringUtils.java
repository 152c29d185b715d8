/*
 * Static helpers for strings, hex text, MAC formatting, barcodes, random codes, file reading and
 * Android content queries. Most methods stand alone. bytesToHex builds on byteToHex.
 * getRealPathFromURI_API19 picks a provider through the three private authority checks, then hands
 * a content URI to getDataColumn. No mutable state is kept between calls.
 */
package com.velritra.run.intelligence.model.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isNotEmptyString(String string){
        return string!=null&&string.length()>0;
    }
    /**
     * length is never negative, so the <=0 test only matches the empty string.
     */
    public static boolean isEmptyString(String string){
        return string==null||string.length()<=0;
    }
    /**
     * Writes each byte of the platform default encoding as two uppercase hex digits, with single
     * spaces between pairs. The loop puts a space before every pair and trim drops the leading
     * one, e.g. "AB" gives "41 42".
     */
    public static String str2HexStr(String str)
    {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++)
        {
            // Masking with 0xF0 before shifting stops a negative byte from sign-extending, so the
            // high nibble stays in 0..15.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(" " + chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

    /**
     * Appends each UTF-16 char's code in lowercase hex with no padding or separator. For example
     * 'A' (65) gives "41", but a char below 0x10 gives one digit: "\t1" becomes "931".
     */
    public static String stringToHexString(String str) {
    String result ="";
    for (int i=0; i < str.length(); i++) {
        int ch = (int)str.charAt(i);
    String s4 = Integer.toHexString(ch);
    result = result + s4;
}


    return result;
}
    private static final String[] hexArray = {"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};
    /**
     * Expects a byte value. Adding 256 maps -128..-1 to 128..255 so both indexes fall in 0..15,
     * e.g. -1 becomes 255, giving "f" and "f", so "ff".
     */
    public static String byteToHex(int b) {
        if(b <0){
            b += 256;
        }
        int d1 = b/16;
        int d2 = b%16;
        return hexArray[d1] + hexArray[d2];
    }



    /**
     * For the five listed prefixes, drops everything up to and including the first "V", removes
     * the dots and compares the digits as a number. A remainder of "3.0.1" gives 301 and true,
     * while "3.0.0" gives 300 and false. Any other prefix returns true without parsing.
     */
    public static boolean isQgjRepair(String firmwareVersion){

        LogUtil.i("zxuqgj","--------------------------------- isQgjRepair  firmwareVersion: "+firmwareVersion);
        if (firmwareVersion.startsWith("TL00.H100") || firmwareVersion.startsWith("TL00.H101") || firmwareVersion.startsWith("TL00.H102") || firmwareVersion.startsWith("TL00.H512") || firmwareVersion.startsWith("TL00.T100")) {
            String substring = firmwareVersion.substring(firmwareVersion.indexOf("V")+1);
            String s = substring.replaceAll("\\.", "");
            LogUtil.i("zxuqgj","--------------------------------- isQgjRepair  s: "+s);
            // Integer.parseInt throws NumberFormatException if anything other than digits remains
            // once the dots are gone.
            int version = Integer.parseInt(s);
            if (version>300) {
                return true;
            }else {
                return false;
            }
        }
        return true;
    }
    /**
     * Upper-cases the input and inserts a colon after every second character except at the end,
     * e.g. "a1b2c3" gives "A1:B2:C3". Separators already present are copied as ordinary
     * characters.
     */
    public static String getRealMacForMac(String macThis){
        String mac = macThis.toUpperCase();
        StringBuilder macBuilder = new StringBuilder();
        for (int i = 0; i < mac.length(); i++) {
            macBuilder.append(mac.charAt(i));
            if(i%2 == 1){
                if(i!=mac.length()-1) {
                    macBuilder.append(':');
                }
            }
        }
        return macBuilder.toString();
    }


    //判断app是否安装
    public static boolean checkAppInstalled(Context context , String pkgName){
        // Null or empty names return false without querying the package manager.
        if (pkgName== null || pkgName.isEmpty()){
            return false;
        }
        // Flag 0 asks for basic PackageInfo only. The list is then scanned for an exact
        // packageName match.
        List<PackageInfo> info = context.getPackageManager().getInstalledPackages(0);
        if(info == null || info.isEmpty()){
            return false;
        }
        for(int i = 0; i < info.size(); i++ ){
            if(pkgName.equals(info.get(i).packageName)){
                return true;
            }
        }
        return false;
    }


    //字符串转拆分成数组
    public static String[] strToArray(String str){
        // Null or empty input yields an empty array rather than null.
        if (str == null || str.length()<=0){
            return new String[]{};
        }else {
            // Splits by UTF-16 char, so a character outside the basic plane becomes two one-char
            // strings holding its surrogate halves.
            char[] iteam = str.toCharArray();
            String[] result1 = new String[iteam.length];
            for (int i = 0; i < iteam.length; i++) {
                result1[i] = String.valueOf(iteam[i]);
            }
            return result1;
        }
    }


    //根据系统来适查找路径
    public static String getRealPathFromURI_API19(final Context context, final Uri uri) {
        // Stays null for non-document URIs and for every branch that cannot resolve a path.
        String result = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split at ':' into a volume type and a relative path. Only the
                // primary volume is mapped; other volumes leave the result null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    result = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris
                        .withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(id));
                result = getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                // Stays null when the type is not image, video or audio.
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                // The part after ':' is matched against the media row's _id.
                final String[] selectionArgs = new String[] { split[1] };
                result = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        return result;
    }
    /**
     * Queries only the _data column and returns the first row's value, or null when the cursor is
     * null or empty. The finally block closes the cursor on the return path and on any exception
     * from query or getColumnIndexOrThrow.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * These checks compare the URI authority exactly. Calling equals on the literal makes a null
     * authority return false.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static String checkBarCode(String barcode) {
        // trim is used only for the empty test. The untrimmed string is what gets validated, so
        // surrounding spaces fail the pattern.
        if (CharSequenceUtil.isEmpty(barcode.trim())) {
            return null;
        }
        if (HttpUtil.isHttp(barcode) || HttpUtil.isHttps(barcode)) {
            Map<String, String> decodeParamMap = HttpUtil.decodeParamMap(barcode, StandardCharsets.UTF_8);
            if (CollUtil.isNotEmpty(decodeParamMap)) {
                if (ObjectUtil.isEmpty(decodeParamMap.get("barcode"))) {
                    return null;
                }
                barcode = decodeParamMap.get("barcode");
            }
        }
        Pattern compile = Pattern.compile("^[0-9a-zA-Z]{2,20}$");
        if (!compile.matcher(barcode).matches()) {//判断格式是否匹配
            LogUtil.i("checkBarCode", "--------------------------------- " + "车辆条码不正确:" + barcode);
            return null;
        }
        return barcode;
    }
    /**
     * Builds a 6-character code, drawing each character from the 62-character key. nextInt(62)
     * matches the key length, so every index 0..61 is valid.
     */
    public static String generate() {
        Random r = new Random();
        StringBuilder sb = new StringBuilder(6);
        String key = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < 6; i++) {
            sb.append(key.charAt(r.nextInt(62)));
        }
        return sb.toString();
    }


    /**
     * 字节数组转十六进制字符串（小写），如 {0x1F, -1} 为 "1fff"
     */
    public static String bytesToHex(byte[] bytes) {
        // Each byte is widened to int, so negatives arrive at byteToHex as -128..-1 and are
        // shifted into range there.
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串按字节相加，结果为十六进制字符串（大写，至少两位），如 "FE01" 为 "FF"
     */
    public static String hexAdd(String hex) {
        // Sums pairs of hex digits as unsigned byte values. An odd trailing digit is skipped
        // because the loop needs two characters. The sum is not reduced modulo 256, e.g. "FF02"
        // gives 257, so "101".
        int sum = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        String result = Integer.toHexString(sum).toUpperCase();
        // Pads only a single digit; sums of 256 or more give three or more digits.
        return result.length() < 2 ? "0" + result : result;
    }

    /**
     * 读出整个文件，读取失败时返回空数组
     */
    public static byte[] loadFromSDFile(File file) {
        // The buffer is sized from file.length() before opening. A missing file reports length 0,
        // then FileInputStream throws and the empty array is returned.
        byte[] data = new byte[(int) file.length()];
        try (InputStream is = new FileInputStream(file)) {
            int offset = 0;
            int n;
            // read may return fewer bytes than asked for, so offset advances until the buffer is
            // full or EOF is reached. If the file shrank meanwhile, the tail stays zero.
            while (offset < data.length && (n = is.read(data, offset, data.length - offset)) != -1) {
                offset += n;
            }
            return data;
        } catch (IOException e) {
            return new byte[0];
        }
    }


    /**
     * 每个字符的 ASCII 码写成两位十六进制（大写），如 "12345" 为 "3132333435"
     */
    public static String stringToHexAscii(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // Masking with 0xFF keeps only the low byte of each char, so characters above 0xFF
            // still give two digits.
            sb.append(String.format("%02X", (int) str.charAt(i) & 0xFF));
        }
        return sb.toString();
    }
}
