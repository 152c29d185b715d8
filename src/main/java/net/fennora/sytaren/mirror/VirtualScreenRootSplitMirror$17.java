/*
 * Handles the result of an album-list fetch for a voice request: a failure is logged and spoken
 * through TTS, and an empty list gets a spoken notice that nothing is saved.
 */
package net.fennora.sytaren.mirror;

import android.os.Bundle;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.utils.L;

class VirtualScreenRootSplitMirror$17 implements SingleObserver<Bundle> {
    @Override
    public void onError(Throwable e) {
        L.e("VirtualScreenRootSplitMirror", "getSubscribeAlbumList  onError");
        TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("获取节目失败");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Bundle bundle) {
        if (bundle.getParcelableArrayList("list").size() > 0) {
            throw null;
        } else {
            TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("抱歉，当前没有收藏节目");
        }
    }
}
