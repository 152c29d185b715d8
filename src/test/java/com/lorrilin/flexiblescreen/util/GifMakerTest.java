package com.lorrilin.flexiblescreen.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.media.HelmetPixelConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GifMakerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap frame(int width, int height, int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, colors[(x + y) % colors.length]);
            }
        }
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    @Test
    public void animationFramesRoundTripAndBecomeScreenData() {
        Bitmap first = frame(32, 16, Color.RED, Color.BLACK);
        Bitmap second = frame(32, 16, Color.GREEN, Color.BLUE, Color.WHITE);
        String path = GifMaker.makeGifForBitmap(context, "target.gif", Arrays.asList(first, second), 90);

        Pair<Integer, List<Bitmap>> gif = GifMaker.parseGif(path);
        assertNotNull(gif);
        assertEquals(90, (int) gif.first);
        assertEquals(2, gif.second.size());
        assertArrayEquals(pixels(first), pixels(gif.second.get(0)));
        assertArrayEquals(pixels(second), pixels(gif.second.get(1)));

        FlexFile file = GifMaker.parseGifData(1005, path, 32, 16, ScreenType.SCREEN32x16.getSize(), 7);
        assertEquals(2, file.getType());
        assertEquals(1005, file.getFlexSignal());
        assertEquals(2, file.getCount());
        assertEquals(7, file.getInterval());
        HelmetPixelConverter converter = new HelmetPixelConverter();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(converter.getBitmapLED(first, 32, 16), 0, 32 * 16 * 3);
        expected.write(converter.getBitmapLED(second, 32, 16), 0, 32 * 16 * 3);
        assertArrayEquals(expected.toByteArray(), file.getData());
    }

    @Test
    public void manyColoursAreReducedAndLongImagesSurviveTableResets() {
        Random random = new Random(7);
        Bitmap noise = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        String path = GifMaker.makeGifForBitmap(context, "noise.gif", Arrays.asList(noise), 500);

        Bitmap decoded = GifMaker.parseGif(path).second.get(0);
        int[] source = pixels(noise);
        int[] result = pixels(decoded);
        for (int i = 0; i < source.length; i++) {
            assertEquals("pixel " + i, 0xFF000000 | (source[i] & 0xE0E0C0), result[i]);
        }
    }

    @Test
    public void missingOrBrokenFilesGiveNothing() throws Exception {
        assertNull(GifMaker.parseGif("/no/such/file.gif"));
        String path = FileUtil.makePath(context, "led", "broken.gif");
        java.nio.file.Files.write(new java.io.File(path).toPath(), "GIF89a".getBytes());
        assertNull(GifMaker.parseGifData(1005, path, 32, 16, ScreenType.SCREEN32x16.getSize(), 5));
        assertEquals("", GifMaker.makeGifForBitmap(context, "empty.gif", Arrays.asList(), 90));
    }

    @Test
    public void aFilePickedFromASubfolderIsCopiedIntoTheLedFolder() throws Exception {
        // The last segment carries a document id's folders, as a picked "primary:Download/sub/led.txt" does.
        String id = "primary:Download/sub/led.txt";
        java.io.File picked = new java.io.File(context.getCacheDir(), id);
        picked.getParentFile().mkdirs();
        java.nio.file.Files.write(picked.toPath(), "text".getBytes());
        String path = FileUtil.copyTo(context, Uri.parse("file://" + context.getCacheDir() + "/" + Uri.encode(id)), "led");
        assertEquals(new java.io.File(context.getExternalFilesDir("led"), "led.txt").getAbsolutePath(), path);
        assertArrayEquals("text".getBytes(), java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()));
    }
}
