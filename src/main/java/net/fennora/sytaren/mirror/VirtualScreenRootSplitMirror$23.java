/*
 * Handles the subscribed-album fetch for a voice request: failure is spoken, an empty result gets
 * a spoken notice, and otherwise the first album's tracks are requested with $24 receiving them
 * together with that album, mirror and appendMode.
 */
package net.fennora.sytaren.mirror;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.source.MusicSource;
import net.fennora.sytaren.speech.presenter.TTSPresenter;

class VirtualScreenRootSplitMirror$23 implements SingleObserver<List<AudioAlbum>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("获取节目失败");
    }

    @Override
    public void onSuccess(List<AudioAlbum> audioAlbums) {
        if (audioAlbums.size() > 0) {
            // Track order comes from a per-album preference keyed by the album id followed by
            // ALBUM_LIST_MODE, defaulting to asc; e.g. album 42 reads key 42ALBUM_LIST_MODE.
            String localSortType = SpMusicUtil.getString(MainApplication.getInstance(), audioAlbums.get(0).getId() + "ALBUM_LIST_MODE", "asc");

            MusicSource.get().getTracks(audioAlbums.get(0).getId(), 0, 20,
                    localSortType)
                            .subscribe(new VirtualScreenRootSplitMirror$24(mirror, audioAlbums.get(0), appendMode));
        } else {
            TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("抱歉，订阅节目没有可播放的内容");
        }
    }

    VirtualScreenRootSplitMirror$23(VirtualScreenRootSplitMirror mirror, boolean appendMode) {
        this.mirror = mirror;
        this.appendMode = appendMode;
    }

    final VirtualScreenRootSplitMirror mirror;
    final boolean appendMode;
}
