package com.lorrilin.speech.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.lorrilin.speech.adapter.baidu.BaiduSpeechLoader;
import com.lorrilin.speech.adapter.baidu.recognizer.MessageStatusRecognizeListener;
import com.lorrilin.speech.adapter.baidu.recognizer.RecognizeEventAdapter;
import com.lorrilin.speech.adapter.baidu.recognizer.SpeechAsrRecognizerImpl;
import com.lorrilin.speech.adapter.baidu.recognizer.SpeechSynthesizerImpl;
import com.lorrilin.speech.command.SQSpeechCommand;
import com.lorrilin.speech.command.SQSpeechCommandMatcher;
import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;
import com.lorrilin.speech.core.client.SQErrorCode;
import com.lorrilin.speech.core.client.SQSpeechError;
import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The voice assistant as AsrService starts it: SQSpeechSDK with the Baidu loader and the command
 * matcher; the recognizer's events come in as the Baidu engine sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class SQSpeechSDKTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final List<String> spoken = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    private SpeechAsrRecognizerImpl recognizer;
    private ISpeechSynthesizer synthesizer = (ISQSynthesizer) spoken::add;

    private final ISQEventAsrCallback asrCallback = new ISQEventAsrCallback() {
        @Override
        public void onAsrStart() {
            events.add("start");
        }

        @Override
        public void onAsrFinish() {
            events.add("finish");
        }

        @Override
        public void onAsrError(SQSpeechError error) {
            events.add("error " + error.getCode());
        }

        @Override
        public void onAsrPartial(String results) {
            events.add("partial " + results);
        }

        @Override
        public void onAsrResult(String word) {
            events.add("result " + word);
        }

        @Override
        public void onAsrCommand(ISQSpeechCommandResult command) {
            events.add("command " + command.getCommand() + " " + command.getExtra());
        }
    };

    private final ISQEventSynthesizerCallback synthesizerCallback = new ISQEventSynthesizerCallback() {
        @Override
        public void onSpeakStart() {
            events.add("speak start");
        }

        @Override
        public void onSpeakFinish() {
            events.add("speak finish");
        }

        @Override
        public void onSpeakError(SQSpeechError error) {
            events.add("speak error " + error.getCode());
        }
    };

    @Before
    public void setUp() {
        recognizer = new SpeechAsrRecognizerImpl(app, new SpeechAsrRecognizerImpl.Configure().setAsrStartTimeout(5000));
    }

    @After
    public void tearDown() {
        SQSpeechSDK.release();
    }

    private void initialize() {
        SQSpeechConfigure configure = new SQSpeechConfigure.Builder()
                .setEventAsrCallback(asrCallback)
                .setEventSynthesizerCallback(synthesizerCallback)
                .setCommandMatcher(new SQSpeechCommandMatcher())
                .setAsrRecognizer(recognizer)
                .setSpeechSynthesizer(synthesizer)
                .build();
        SQSpeechSDK.initialize(app, configure, (code, msg) -> codes.add(code), new BaiduSpeechLoader());
    }

    /** Sends an engine event the way the Baidu engine reports it to the recognizer's listener. */
    private void engine(RecognizeEventAdapter adapter, String name, String params) {
        adapter.onEvent(name, params, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutMicrophonePermissionTheAssistantStaysOff() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        initialize();

        assertEquals(List.of(ISQSpeechCallback.STATUS_NOT_ENOUGH_PERMISSION), codes);
        assertFalse(SQSpeechSDK.isAsring());
    }

    @Test
    public void spokenCommandReachesTheAppAsTextAndCommand() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        initialize();
        assertEquals(List.of(ISQSpeechCallback.STATUS_OK), codes);

        RecognizeEventAdapter adapter = new RecognizeEventAdapter(new MessageStatusRecognizeListener(recognizer));
        SQSpeechEngine.dispatchAsrStart();
        assertTrue(SQSpeechSDK.isAsring());
        engine(adapter, "asr.partial", "{\"error\":0,\"origin_result\":\"{}\",\"result_type\":\"partial_result\","
                + "\"results_recognition\":[\"导航到\"]}");
        engine(adapter, "asr.partial", "{\"error\":0,\"origin_result\":\"{}\",\"result_type\":\"final_result\","
                + "\"results_recognition\":[\"导航到天安门\"]}");
        engine(adapter, "asr.exit", "{}");

        assertEquals(List.of("start", "partial 导航到", "result 导航到天安门",
                "command " + SQSpeechCommand.NAVI_TO_GROUP + " 天安门", "finish"), events);
        assertFalse(SQSpeechSDK.isAsring());

        SQSpeechSDK.speak("已为你导航");
        SQSpeechEngine.dispatchSpeakStart();
        SQSpeechEngine.dispatchSpeakFinish();
        assertEquals(List.of("已为你导航"), spoken);
        assertEquals(List.of("speak start", "speak finish"), events.subList(5, 7));
    }

    @Test
    public void baiduSynthesizerReportsSpeakingOnlyWhenItPlays() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        synthesizer = new SpeechSynthesizerImpl(app, new SpeechSynthesizerImpl.Configure()
                .setAppId("1").setAppKey("key").setSecret("secret"));
        initialize();

        // Synthesis alone plays nothing; only speak() starts and ends speaking.
        synthesizer.synthesize("已为你导航");
        assertTrue(events.isEmpty());
        synthesizer.speak("已为你导航");
        assertEquals(List.of("speak start", "speak finish"), events);
    }

    @Test
    public void engineErrorAndSilenceEndRecognitionWithTheirCodes() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        initialize();
        RecognizeEventAdapter adapter = new RecognizeEventAdapter(new MessageStatusRecognizeListener(recognizer));

        engine(adapter, "asr.finish", "{\"error\":2,\"sub_error\":2100,\"desc\":\"network\"}");
        assertEquals(List.of("error " + SQErrorCode.ASR_ERROR), events);

        events.clear();
        MessageStatusRecognizeListener listener = new MessageStatusRecognizeListener(recognizer);
        listener.setAsrStartTimeout(5000);
        adapter = new RecognizeEventAdapter(listener);
        engine(adapter, "asr.ready", "{}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("error " + SQErrorCode.ASR_TIMEOUT), events);
    }
}
