package com.velritra.run.intelligence.yyota.wallpaperupgrade;

import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Looper;
import android.widget.TextView;

import com.velritra.run.intelligence.yyota.HttpServerService;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubs.instrument.InstrumentStandIn;

/**
 * F7: the wallpaper for the dashboard's screen size goes from the phone's HTTP server to the
 * dashboard, which checks it and reports it set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperUpdateTest.ShadowYuvImage.class)
@Category(WallpaperUpdateTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class WallpaperUpdateTest {
    private ServiceController<HttpServerService> service;

    @After
    public void stopServer() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void wallpaperGoesToTheDashboard() throws Exception {
        try (InstrumentStandIn dashboard = new InstrumentStandIn("127.0.0.1", 8888, "A1B2C3D4E5F6", "SN0001", "TLK577_R01A02_V03")) {
            WallpaperUpdateActivity screen = serving();
            assertTrue(screen.binding.tvRootfsVersion.getText().toString().endsWith("TLK577_R01A02_V03 | 7寸"));
            tap(screen.binding.btnStartServer);
            waitFor(40, () -> dashboard.wallpaperSet() && ShadowDialog.getLatestDialog() != null);

            assertEquals("状态：壁纸升级成功", screen.binding.tvStatus.getText().toString());
            assertEquals("壁纸已成功升级到设备", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            String requested = dashboard.requested().get(0);
            File served = new File(new File(screen.getFilesDir(), "server_files"), requested.substring(requested.lastIndexOf('/') + 1));
            assertArrayEquals(Files.readAllBytes(served.toPath()), dashboard.received().get(0));
        }
    }

    @Test
    public void droppedLinkFails() throws Exception {
        try (InstrumentStandIn dashboard = new InstrumentStandIn("127.0.0.1", 8888, "A1B2C3D4E5F6", "SN0002", "QDC563EACN_R01A06_V03")) {
            dashboard.dropOnPackage();
            WallpaperUpdateActivity screen = serving();
            assertTrue(screen.binding.tvRootfsVersion.getText().toString().endsWith("QDC563EACN_R01A06_V03 | 5寸"));
            tap(screen.binding.btnStartServer);
            waitFor(40, () -> screen.binding.tvStatus.getText().toString().startsWith("状态：升级失败"));

            assertTrue(screen.binding.tvStatus.getText().toString().startsWith("状态：升级失败"));
            assertEquals(1, dashboard.requested().size());
            assertFalse(dashboard.wallpaperSet());
        }
    }

    /** Opens the screen, which reads the dashboard's version and prepares its first wallpaper, and starts the server */
    private WallpaperUpdateActivity serving() throws Exception {
        WallpaperUpdateActivity screen = Robolectric.buildActivity(WallpaperUpdateActivity.class).setup().get();
        waitFor(30, () -> screen.binding.tvSelectedFile.getText().toString().contains("_converted_"));
        tap(screen.binding.btnStart);
        waitFor(20, () -> screen.binding.tvServerInfo.getText().toString().startsWith("HTTP 服务器：运行中"));
        return screen;
    }

    private void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Intent intent;
            while ((intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service == null) {
                    service = Robolectric.buildService(HttpServerService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Robolectric has no JPEG encoder behind YuvImage: this one encodes the NV21 picture as the platform does */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) throws IOException {
            byte[] nv21 = real.getYuvData();
            int width = real.getWidth();
            int height = real.getHeight();
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int luma = nv21[y * width + x] & 0xFF;
                    int uv = width * height + (y / 2) * width + (x / 2) * 2;
                    int v = (nv21[uv] & 0xFF) - 128;
                    int u = (nv21[uv + 1] & 0xFF) - 128;
                    int r = Math.max(0, Math.min(255, (int) (luma + 1.402 * v)));
                    int g = Math.max(0, Math.min(255, (int) (luma - 0.344 * u - 0.714 * v)));
                    int b = Math.max(0, Math.min(255, (int) (luma + 1.772 * u)));
                    image.setRGB(x, y, (r << 16) | (g << 8) | b);
                }
            }
            return ImageIO.write(image, "jpg", stream);
        }
    }
}
