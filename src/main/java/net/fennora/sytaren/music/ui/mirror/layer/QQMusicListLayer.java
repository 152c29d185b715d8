package net.fennora.sytaren.music.ui.mirror.layer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.tencent.qqmusic.third.api.contract.Data;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.music.ui.mirror.MusicChildLayer;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.utils.GsonUtils;

/**
 * One QQ Music list (handed in as title, id and type): what it holds, as QQ Music answers.
 */
public class QQMusicListLayer extends MusicChildLayer {

    private final List<Data.FolderInfo> folders = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    protected Data.FolderInfo folder() {
        Bundle bundle = getArguments();
        Data.FolderInfo folder = new Data.FolderInfo();
        folder.setId(bundle == null ? "" : bundle.getString("id", ""));
        folder.setType(bundle == null ? 1 : bundle.getInt("type", 1));
        return folder;
    }

    protected void onFolderClick(Data.FolderInfo folder) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onFolderClick(folders.get(position)));
        return listView;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        QQMusicApi.getInstance(MainApplication.getInstance()).getUserList(folder(), 0, (ok, json) -> {
            List<Data.FolderInfo> list = ok && json != null ? GsonUtils.fromJson(json, new TypeToken<List<Data.FolderInfo>>() {
            }.getType()) : null;
            CBThreadPoolExecutor.runOnMainThread(() -> show(list));
        }, 2);
    }

    private void show(List<Data.FolderInfo> list) {
        folders.clear();
        adapter.clear();
        if (list != null) {
            for (Data.FolderInfo folder : list) {
                folders.add(folder);
                adapter.add(folder.getMainTitle());
            }
        }
    }

    @Override
    public String[] getBizTypes() {
        return new String[]{"audio_home_page"};
    }

    @Override
    public List<String> getMvwWords() {
        return null;
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor interceptor) {
        return false;
    }

    @Override
    public String TAG() {
        return "QQMusicListLayer";
    }
}
