package net.fennora.sytaren.music.data.model;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.List;

public interface AudioAlbum {

    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onSuccess(List<AudioAlbum> audioAlbums);

}
