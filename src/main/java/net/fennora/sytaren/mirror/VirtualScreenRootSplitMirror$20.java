/*
 * Continues a QQ Music voice request once authorization returns: an auth error is spoken, a
 * missing API handle is reported as not synced, and otherwise the user's folder list is requested
 * with $21 handling the reply. mirror and appendMode are only handed on to that listener.
 */
package net.fennora.sytaren.mirror;

import com.tencent.qqmusic.third.api.contract.Data;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.speech.presenter.TTSPresenter;

class VirtualScreenRootSplitMirror$20 implements QQMusicApi.AuthListener {
    @Override
    public void onAuthError() {
        TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("QQ音乐加载失败");
    }

    @Override
    public void onSuccess() {
        // A missing API handle after successful auth stops the flow with a spoken notice.
        if (QQMusicApi.getInstance(MainApplication.getInstance()).getIqqMusicApi() == null) {
            TTSPresenter.getPresenter(MainApplication.getInstance()).directionSpeak("QQ音乐未同步");
            return;
        }
        // Queries folders with an empty id and type 1; the reply goes to $21 with the same mirror
        // and appendMode.
        Data.FolderInfo folderInfo = new Data.FolderInfo();
        folderInfo.setId("");
        folderInfo.setType(1);
        QQMusicApi.getInstance(MainApplication.getInstance()).getUserList(folderInfo, 0, new VirtualScreenRootSplitMirror$21(mirror, appendMode), 2);
    }

    VirtualScreenRootSplitMirror$20(VirtualScreenRootSplitMirror mirror, boolean appendMode) {
        this.mirror = mirror;
        this.appendMode = appendMode;
    }

    final VirtualScreenRootSplitMirror mirror;
    final boolean appendMode;
}
