package net.fennora.sytaren.music.data.source.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.xmly.model.TrackBean;
import net.fennora.sytaren.music.xmly.request.XMLYRequest;
import net.fennora.sytaren.utils.GsonUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The album server's calls, made with the token of the user's linked account. The server's host
 * is the "xmly_host" setting.
 */
public class HttpSource {
    public static final String KEY_TOKEN = "xmly_access_token";
    public static final String KEY_HOST = "xmly_host";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * No account is linked yet: the server's calls need one.
     */
    public static boolean needLogin(Context context) {
        return TextUtils.isEmpty(SpMusicUtil.getString(context, KEY_TOKEN, ""));
    }

    /**
     * The tracks the call answers, as the player's audios.
     */
    public static List<AudioInfo> getTracks(Context context, XMLYRequest request) throws IOException {
        String host = SpMusicUtil.getString(context, KEY_HOST, "api.ximalaya.com");
        Request httpRequest = new Request.Builder().url(request.url(host).newBuilder()
                .addQueryParameter("access_token", SpMusicUtil.getString(context, KEY_TOKEN, "")).build()).build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + httpRequest.url().encodedPath());
            }
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            List<AudioInfo> list = new ArrayList<>();
            JsonArray tracks = body.has("tracks") ? body.getAsJsonArray("tracks") : new JsonArray();
            for (int i = 0; i < tracks.size(); i++) {
                list.add(toAudioInfo(GsonUtils.fromJson(tracks.get(i).toString(), TrackBean.class)));
            }
            return list;
        }
    }

    private static AudioInfo toAudioInfo(TrackBean track) {
        AudioInfo info = new AudioInfo();
        info.id = String.valueOf(track.getId());
        info.type = "xmly";
        info.title = track.getTitle();
        info.artist = track.getAnnouncer() == null ? null : track.getAnnouncer().getNickname();
        info.albumId = String.valueOf(track.getAlbum_id());
        info.cover = track.getImage() == null ? null : track.getImage().getUrl();
        info.albumCover = info.cover;
        if (track.getPlay_info() != null && track.getPlay_info().getPlay_64() != null) {
            info.play_url = track.getPlay_info().getPlay_64().getUrl();
        }
        info.duration = track.getDuration() * 1000L;
        return info;
    }
}
