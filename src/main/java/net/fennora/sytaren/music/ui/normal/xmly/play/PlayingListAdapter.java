/*
 * Lists the AudioInfo items of a playing list. It highlights the item equal to what the player
 * currently holds for the configured play source. A tap either resumes the current song or plays
 * by index in the player's current list. When the play source differs from the player's current
 * type, the tap instead loads this adapter's album and list into the player. setAlbum and
 * setPlaySource must be called before that last case can work; otherwise the tap is only logged.
 */
package net.fennora.sytaren.music.ui.normal.xmly.play;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.ui.mirror.layer.MusicPlayingLayer;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.L;

public class PlayingListAdapter extends RecyclerView.Adapter<PlayingListAdapter.ViewHolder> {
    private static final String TAG = "PlayingListAdapter";

    private List<AudioInfo> mList;
    private Context mContext;
    private AudioAlbum album;
    private String mPlaySource;
    /**
     * A value of -1 means no position has been set through setPlayingPosition.
     */
    private int playingPosition = -1;
    public PlayingListAdapter(Context context, List<AudioInfo> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_item_playing_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Restyles a row on every bind so a recycled row never keeps an earlier state. The row height
     * is forced to L_1, and the background drawable depends on isSuperWide. A playing row gets
     * colour c_t17 and shows both the background image and the playing icon. Other rows use c_t12
     * and set both images to GONE.
     */
    private void setItemTheme(ViewHolder holder, boolean play) {
        Theme theme = ThemeManager.get().getTheme(holder.itemView.getContext());
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.L_1);
        holder.itemView.setLayoutParams(params);

        holder.vBg.setImageDrawable(theme.drawable(mContext, R.drawable.theme_ivi_music_list_img_bg));
        if (MusicPlayingLayer.isSuperWide()) {
            holder.itemView.setBackground(theme.drawable(holder.itemView.getContext(), R.drawable.theme_selector_mirror_list_item_bg3));
        } else {
            holder.itemView.setBackground(theme.drawable(holder.itemView.getContext(), R.drawable.theme_selector_mirror_list_item_bg2));
        }
        holder.vPlaying.setImageDrawable(theme.drawable(holder.itemView.getContext(), R.drawable.theme_ivi_music_list_playing));
        if (play) {
            holder.vTitle.setTextColor(theme.color(R.color.c_t17));
            holder.vBg.setVisibility(View.VISIBLE);
            holder.vPlaying.setVisibility(View.VISIBLE);
        } else {
            holder.vTitle.setTextColor(theme.color(R.color.c_t12));
            holder.vBg.setVisibility(View.GONE);
            holder.vPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AudioInfo info = mList.get(position);
        holder.vTitle.setText(info.getTitle());
        MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
        // Equality is checked against the audio info the player holds for mPlaySource. If there is
        // no MusicPlaying, every row is drawn as not playing.
        if (musicPlaying != null && info.equals(musicPlaying.getAudioInfoByType(mPlaySource))) {
            holder.vTitle.setSelected(true);
            setItemTheme(holder, true);
        } else {
            holder.vTitle.setSelected(false);
            setItemTheme(holder, false);
        }

        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The player is looked up again at tap time, because playback may have changed
                // since this row was bound.
                MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
                if (musicPlaying == null) return;
                // If the tapped item has the same id as the song now playing, the song is resumed.
                // When a source is known, the player's music type is switched to it first.
                if(isSameSongWithLast(position, info)) {
                    if(mPlaySource != null) {
                        musicPlaying.checkAndSetMusicType(mPlaySource);
                    }
                    musicPlaying.playResume("BTN_CLICK");
                } else if (TextUtils.equals(mPlaySource, musicPlaying.getCurrentMusicType())) {
                    musicPlaying.playingListplay(position, "BTN_CLICK");
                } else if (album == null || mPlaySource == null) {
                    L.e(TAG, "album is:" + album + ", mPlaySource is:" + mPlaySource);
                } else {
                    // The type, album and list with its start index are all set before play is
                    // called with the same position.
                    musicPlaying.checkAndSetMusicType(mPlaySource);
                    musicPlaying.setAudioAlbum(album);
                    musicPlaying.setAudioInfoList(mList, position);
                    musicPlaying.play(position, "BTN_CLICK");
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        // The size is given in raw pixels from getDimensionPixelSize, so the dimension is not
        // scaled a second time.
        holder.vTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.t_2));
    }

    /**
     * Compares ids, not whole objects. It returns false if the info, the playing info or the id is
     * null. For example, tapped id "a" against playing id "a" gives true, while tapped id "a"
     * against playing id "b" gives false.
     */
    public boolean isSameSongWithLast(int position, AudioInfo info) {
        String id = info != null ? info.getId() : null;
        MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
        if (musicPlaying != null) {
            AudioInfo playinginfo = musicPlaying.getPlayingAudioInfo();
            return info != null && playinginfo != null && (id != null && id.equals(playinginfo.getId()));
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mList != null ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView vTitle;
        private ImageView vPlaying;
        private ImageView vBg;

        ViewHolder(View view) {
            super(view);
            vTitle = view.findViewById(R.id.tv_title);
            vPlaying = view.findViewById(R.id.iv_playing);
            vBg = view.findViewById(R.id.iv_bg);
        }
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setAlbum(AudioAlbum album) {
        this.album = album;
    }

    public void setPlaySource(String playSource) {
        this.mPlaySource = playSource;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }
}
