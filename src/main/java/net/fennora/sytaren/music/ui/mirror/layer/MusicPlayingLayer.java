package net.fennora.sytaren.music.ui.mirror.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.utils.OrientationManager;

/**
 * The list that plays, on the car; a tap plays its song.
 */
public class MusicPlayingLayer extends BaseLayer {
    /** A car screen at least this many times wider than high is super wide. */
    private static final float SUPER_WIDE_RATIO = 2.2f;

    /** The car's screen is super wide (its lists use the wide rows). */
    public static boolean isSuperWide() {
        int width = OrientationManager.get().getMirrorWidth();
        int height = OrientationManager.get().getMirrorHeight();
        return width > 0 && height > 0 && (float) width / height >= SUPER_WIDE_RATIO;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        ListView listView = new ListView(context);
        List<String> titles = new ArrayList<>();
        List<AudioInfo> list = MusicPlayingManager.get().getPlayingAudioInfoList();
        if (list != null) {
            for (AudioInfo info : list) {
                titles.add(info.title);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) ->
                MusicPlayingManager.get().getMusicPlaying().playingListplay(position, "MusicPlayingLayer"));
        return listView;
    }

    @Override
    public String TAG() {
        return "MusicPlayingLayer";
    }
}
