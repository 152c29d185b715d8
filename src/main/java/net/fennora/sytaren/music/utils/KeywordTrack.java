package net.fennora.sytaren.music.utils;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.fennora.sytaren.music.data.source.http.HttpSource;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.xmly.request.SearchTracksRequest;
import net.fennora.sytaren.utils.L;

/**
 * Plays the tracks the album server finds for a spoken keyword.
 */
public class KeywordTrack {
    private static final String TAG = "KeywordTrack";
    private static final int PAGE_SIZE = 20;

    /**
     * Searches one page of tracks from offset and plays them from the first; nothing found plays
     * nothing.
     */
    public static void asrSearchKeyword(Context context, String keyword, int offset) {
        SearchTracksRequest request = new SearchTracksRequest();
        request.setQ(keyword);
        request.setOffset(offset);
        request.setLimit(PAGE_SIZE);
        Single.fromCallable(() -> HttpSource.getTracks(context, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    L.d(TAG, keyword + ": " + list.size() + " tracks");
                    if (!list.isEmpty()) {
                        MusicPlaying playing = MusicPlayingManager.get().getMusicPlaying();
                        playing.checkAndSetMusicType("xmly");
                        playing.setAudioAlbum(null);
                        playing.setAudioInfoList(list, 0);
                        playing.play(0, TAG);
                    }
                }, e -> L.e(TAG, "search " + keyword + " failed: " + e));
    }
}
