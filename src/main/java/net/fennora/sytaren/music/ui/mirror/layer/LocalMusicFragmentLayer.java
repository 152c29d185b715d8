package net.fennora.sytaren.music.ui.mirror.layer;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.data.source.local.LocalMusicController;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.ui.mirror.MirrorPlayBar;
import net.fennora.sytaren.music.ui.mirror.MusicFragmentLayer;

/**
 * The phone's music on the car: its folders, then a folder's songs; a tap on a song plays the
 * folder from it. Back goes from the songs to the folders.
 */
public class LocalMusicFragmentLayer extends MusicFragmentLayer {
    private static final String SOURCE = "local";

    private MirrorPlayBar vPlayBar;
    private ArrayAdapter<String> adapter;
    private List<AudioAlbum> albums = new ArrayList<>();
    private AudioAlbum openAlbum;
    private List<AudioInfo> songs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layer_music_fragment_local;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        vPlayBar = view.findViewById(R.id.v_play_bar);
        FrameLayout container = view.findViewById(R.id.music_fragment_container);
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (openAlbum == null) {
                showSongs(albums.get(position));
            } else {
                play(position);
            }
        });
        container.addView(listView);
        LocalMusicController.get().init(MainApplication.getInstance());
        showAlbums();
    }

    private void showAlbums() {
        openAlbum = null;
        List<AudioAlbum> list = LocalMusicController.get().getAudioAlbumList();
        albums = list == null ? new ArrayList<>() : list;
        adapter.clear();
        for (AudioAlbum album : albums) {
            adapter.add(album.getName());
        }
    }

    private void showSongs(AudioAlbum album) {
        openAlbum = album;
        List<AudioInfo> list = LocalMusicController.get().getAudioInfoList(album.getName());
        songs = list == null ? new ArrayList<>() : list;
        adapter.clear();
        for (AudioInfo song : songs) {
            adapter.add(song.title);
        }
    }

    private void play(int position) {
        MusicPlaying playing = MusicPlayingManager.get().getMusicPlaying();
        playing.checkAndSetMusicType(SOURCE);
        playing.setAudioAlbum(openAlbum);
        playing.setAudioInfoList(songs, position);
        playing.play(position, "LocalMusicFragmentLayer");
    }

    @Override
    public boolean onBackPressed() {
        if (openAlbum != null) {
            showAlbums();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public String[] getBizTypes() {
        return new String[]{"audio_home_page"};
    }

    @Override
    public void wlModeKeyPlay() {
        vPlayBar.wlModeKeyPlay();
    }

    @Override
    public String TAG() {
        return "LocalMusicFragmentLayer";
    }
}
