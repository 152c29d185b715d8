package net.fennora.sytaren.music.ui.mirror.layer;

import android.os.Bundle;

import com.tencent.qqmusic.third.api.contract.Data;

/**
 * The user's QQ Music lists; a tap opens the list.
 */
public class QQMusicHomeLayer extends QQMusicListLayer {

    @Override
    protected Data.FolderInfo folder() {
        Data.FolderInfo root = new Data.FolderInfo();
        root.setId("");
        root.setType(1);
        return root;
    }

    @Override
    protected void onFolderClick(Data.FolderInfo folder) {
        Bundle bundle = new Bundle();
        bundle.putString("title", folder.getMainTitle());
        bundle.putString("id", folder.getId());
        bundle.putInt("type", folder.getType());
        getFragmentLayerManager().add(new QQMusicListLayer(), bundle);
    }

    @Override
    public String TAG() {
        return "QQMusicHomeLayer";
    }
}
