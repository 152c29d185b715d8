package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cytefen.thinkride.manager.PreferencesManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Files of the app and OTA packages: where downloads go and how they are checked.
 */
public class UpgradeFileUtils {

    /**
     * Lower-case hex MD5 of the file, or null when it cannot be read.
     */
    public static String computeMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getOtaDirectory(Context context) {
        return new File(CacheDirUtil.getCacheDir(context), "ota").getAbsolutePath();
    }

    /**
     * The file a URL downloads to: its last path segment in the "download" cache folder.
     */
    public static File getDownloadFile(Context context, String url) {
        File dir = new File(CacheDirUtil.getCacheDir(context), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        return new File(dir, name);
    }

    /**
     * True when the package saved after the last finished download is this version and its file
     * is still there.
     */
    public static boolean isLatestVersion(String version, String tag) {
        String path = PreferencesManager.getUpgradeApkPath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        return TextUtils.equals(version, PreferencesManager.getUpgradeApkVersion());
    }
}
