package com.velritra.run.intelligence.model.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.demo.activity.DemoActivity;
import com.velritra.run.intelligence.model.home.video_play.VideoPlayActivity;
import com.velritra.run.intelligence.yyota.ResumeDownloadTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Random;

import cn.jzvd.JZVideoPlayer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.velritra.VelritraBackendStandIn;

/**
 * K3: the demo screens as their code gives them, opened by their intents, and the resumed-download
 * check against files the app's backend stand-in serves by byte range.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putFile("2MB.zip", bytes(2 * 1024 * 1024));
        backend.putFile("600KB.zip", bytes(600 * 1024));
        System.setProperty("velritra.resumeTestUrl", backend.baseUrl() + "files/2MB.zip");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static byte[] bytes(int size) {
        byte[] b = new byte[size];
        new Random(size).nextBytes(b);
        return b;
    }

    /** Taps the view once the app's double-tap guard (1 s for the same control) has passed. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1001);
        view.performClick();
    }

    @Test
    public void demoPagesBackOnlyWhereTheFragmentListensAndTheVideoPagePlaysItsUrl() throws Exception {
        Activity kt = Robolectric.buildActivity(DemoKTActivity.class).setup().get();
        tap(kt.findViewById(R.id.iv_back));
        assertTrue(kt.isFinishing());
        // DemoFragment sets up no listener for its view model's back event
        Activity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        tap(demo.findViewById(R.id.iv_back));
        assertFalse(demo.isFinishing());

        for (String name : new String[]{"ride.mp4", "park.mp4"}) {
            IntentMsg msg = new IntentMsg();
            msg.url = backend.baseUrl() + "files/" + name;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra(IntentMsg.MSG, msg);
            ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
            Activity page = controller.get();
            JZVideoPlayer player = page.findViewById(R.id.videoplayer);
            assertEquals(msg.url, player.getCurrentUrl());
            assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
            tap(page.findViewById(R.id.iv_back));
            assertTrue(page.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    /** Runs the check on this address, or with none given as the caller that leaves it out. */
    private static boolean resumeCheck(String url) throws Exception {
        ResumeDownloadTest test = new ResumeDownloadTest();
        Method withDefault = ResumeDownloadTest.class.getMethod("testResumeDownload$default", ResumeDownloadTest.class,
                Context.class, String.class, Continuation.class, int.class, Object.class);
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> {
            try {
                return url == null
                        ? withDefault.invoke(null, test, RuntimeEnvironment.getApplication(), null, done, 2, null)
                        : test.testResumeDownload(RuntimeEnvironment.getApplication(), url, done);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void resumedDownloadMatchesTheWholeFileOnlyWhereTheServerServesBothParts() throws Exception {
        // the address the setting names: 1 MB first, the rest resumed
        assertTrue(resumeCheck(null));
        // a file shorter than the first part: nothing is left to resume (416)
        assertFalse(resumeCheck(backend.baseUrl() + "files/600KB.zip"));
        // a file the server doesn't have
        assertFalse(resumeCheck(backend.baseUrl() + "files/missing.zip"));
    }
}
