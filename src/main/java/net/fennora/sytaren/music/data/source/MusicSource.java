package net.fennora.sytaren.music.data.source;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.data.source.http.HttpSource;
import net.fennora.sytaren.music.xmly.request.AlbumTracksRequest;

/**
 * The albums' tracks from the album server, answered on the main thread.
 */
public class MusicSource {
    private static final MusicSource INSTANCE = new MusicSource();

    public static MusicSource get() {
        return INSTANCE;
    }

    /**
     * One page of the album's tracks, limit from offset, in the order sort names ("asc", "desc").
     */
    public Single<List<AudioInfo>> getTracks(String albumId, int offset, int limit, String sort) {
        AlbumTracksRequest request = new AlbumTracksRequest(albumId, offset, limit, sort);
        return Single.fromCallable(() -> HttpSource.getTracks(MainApplication.getInstance(), request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
