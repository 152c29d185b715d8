package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

public class StringUtil {

    public static final int HASH_SIZE = 8;

    /**
     * Average hash: the bitmap is scaled to 8x8, and each pixel gives '1' when its grey level is
     * at least the mean, otherwise '0'. Alike images give strings that differ in few places.
     */
    public static String bitmapHash(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, HASH_SIZE, HASH_SIZE, true);
        int[] grey = new int[HASH_SIZE * HASH_SIZE];
        long sum = 0;
        for (int y = 0; y < HASH_SIZE; y++) {
            for (int x = 0; x < HASH_SIZE; x++) {
                int pixel = scaled.getPixel(x, y);
                int value = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                grey[y * HASH_SIZE + x] = value;
                sum += value;
            }
        }
        long mean = sum / grey.length;
        StringBuilder hash = new StringBuilder(grey.length);
        for (int value : grey) {
            hash.append(value >= mean ? '1' : '0');
        }
        return hash.toString();
    }

    /**
     * Share of positions at which the two hashes agree, from 0 to 1. Hashes of different length,
     * or a missing one, give 0.
     */
    public static double similarity(String hash1, String hash2) {
        if (hash1 == null || hash2 == null || hash1.length() != hash2.length() || hash1.length() == 0) {
            return 0;
        }
        int same = 0;
        for (int i = 0; i < hash1.length(); i++) {
            if (hash1.charAt(i) == hash2.charAt(i)) {
                same++;
            }
        }
        return (double) same / hash1.length();
    }
}
