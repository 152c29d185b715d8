package com.cytefen.thinkride.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cytefen.thinkride.ft.tire.monitor.TirePressureMonitorActivity;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.thinkride.ThinkRideBackend;

@RunWith(RobolectricTestRunner.class)
public class SQSdkTest {

    private static ThinkRideBackend backend;

    /** Before the application starts, since it runs SQSdk.init itself. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void initIsRefusedByTheLicenceServerAndPagesStillOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger failed = new AtomicInteger(-1);
        SQSdk.init(app, new SQAuthListener() {
            @Override
            public void authFailed(int code, String msg) {
                failed.set(code);
            }

            @Override
            public void authSuccessful() {
                failed.set(100);
            }
        });
        waitFor(() -> failed.get() >= 0);
        assertEquals(0, failed.get());
        assertFalse(SQSdk.isInit());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toTirePressurePage(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TirePressureMonitorActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TirePressureMonitorActivity.class, started).setup().get();
        assertNotNull(page.findViewById(android.R.id.content));
    }
}
