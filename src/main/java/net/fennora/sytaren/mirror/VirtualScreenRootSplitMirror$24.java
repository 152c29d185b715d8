package net.fennora.sytaren.mirror;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.speech.presenter.TTSPresenter;

/**
 * Plays the fetched tracks of the album from the first. In appendMode they go after a playing list
 * of the same source, else they replace it.
 */
class VirtualScreenRootSplitMirror$24 implements SingleObserver<List<AudioInfo>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("获取节目失败");
    }

    @Override
    public void onSuccess(List<AudioInfo> tracks) {
        if (tracks.isEmpty()) {
            TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("抱歉，订阅节目没有可播放的内容");
            return;
        }
        MusicPlaying playing = MusicPlayingManager.get().getMusicPlaying();
        List<AudioInfo> list = new ArrayList<>();
        if (appendMode && "xmly".equals(playing.getCurrentMusicType())) {
            list.addAll(playing.getAudioInfoList());
        }
        int first = list.size();
        list.addAll(tracks);
        playing.checkAndSetMusicType("xmly");
        playing.setAudioAlbum(album);
        playing.setAudioInfoList(list, first);
        playing.play(first, "VirtualScreenRootSplitMirror");
    }

    VirtualScreenRootSplitMirror$24(VirtualScreenRootSplitMirror mirror, AudioAlbum album, boolean appendMode) {
        this.mirror = mirror;
        this.album = album;
        this.appendMode = appendMode;
    }

    final VirtualScreenRootSplitMirror mirror;
    final AudioAlbum album;
    final boolean appendMode;
}
