package net.fennora.sytaren.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.data.source.MusicSource;
import net.fennora.sytaren.music.data.source.http.HttpSource;
import net.fennora.sytaren.music.speech.SlaverXmlySearch;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class XmlyTracksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static SRData spoken(String text) {
        SRData data = new SRData();
        data.setRawText(text);
        SRData.ASR_Result result = new SRData.ASR_Result();
        result.setResultObject(new SRData.ResultObject());
        data.setResult(result);
        return data;
    }

    @Test
    public void searchAsksForTheAccountUntilOneIsLinked() {
        SlaverXmlySearch search = new SlaverXmlySearch(context);
        VoiceSlaver.ProcessResult result = search.process(spoken("我想听相声"), false);
        assertEquals(VoiceSlaver.ProcessResultCode.Exit, result.getResult());
        assertEquals(context.getString(R.string.speech_xmly_notinstalled), result.getTTS());

        SpMusicUtil.put(context, HttpSource.KEY_TOKEN, "token-1");
        result = search.process(spoken("来一段评书"), false);
        assertEquals(VoiceSlaver.ProcessResultCode.Succeed, result.getResult());
        assertEquals("来一段评书", search.getModel().getKeyWord());
    }

    @Test
    public void albumTracksArriveAsTheAlbumServerListsThem() throws Exception {
        VelritraBackendStandIn server = new VelritraBackendStandIn(0);
        server.route("albums/browse", request -> {
            if (!"7".equals(request.param("album_id")) || !"token-1".equals(request.param("access_token"))) {
                return null;
            }
            List<Map<String, Object>> tracks = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                Map<String, Object> track = new HashMap<>();
                track.put("id", 100 + i);
                track.put("title", "track" + i);
                track.put("album_id", 7);
                track.put("duration", 60 + i);
                track.put("play_info", Collections.singletonMap("play_64", Collections.singletonMap("url", "http://127.0.0.1/" + i + ".mp3")));
                tracks.add(track);
            }
            return Collections.singletonMap("tracks", tracks);
        });
        SpMusicUtil.put(context, HttpSource.KEY_HOST, server.baseUrl().replaceAll("^http://|/$", ""));
        SpMusicUtil.put(context, HttpSource.KEY_TOKEN, "token-1");

        Object tracks = fetch("7");
        assertEquals("[AudioInfo{id=100, type=xmly, title=track0, play_url=http://127.0.0.1/0.mp3, duration=60000}, "
                + "AudioInfo{id=101, type=xmly, title=track1, play_url=http://127.0.0.1/1.mp3, duration=61000}]", tracks.toString());
        assertEquals("asc", server.lastRequest("albums/browse").param("sort"));
        assertTrue(fetch("8") instanceof Throwable);
    }

    private static Object fetch(String albumId) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        MusicSource.get().getTracks(albumId, 0, 20, "asc").subscribe(new SingleObserver<List<AudioInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<AudioInfo> list) {
                answer.set(list);
            }

            @Override
            public void onError(Throwable e) {
                answer.set(e);
            }
        });
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }
}
