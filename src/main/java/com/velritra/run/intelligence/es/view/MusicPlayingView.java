/*
 * Displays the track held in a MusicInfo (cover, title, singer, a play or pause label and an icon
 * for its source) and forwards taps to one listener. setMusicInfo stores the info, and the three
 * transport buttons pass that stored info's source string along. Until setMusicInfo has been
 * called once, those buttons do nothing. A tap on the root layout asks to open the music page
 * whether or not any info is set.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

import net.fennora.sytaren.ec.EcManager;
import net.fennora.sytaren.ec.music.MusicInfo;

public class MusicPlayingView extends FrameLayout {

    private View vRoot;
    private ImageView vIcon;
    private TextView vTitle;
    private TextView vName;
    private Button vPrev;
    private Button vPlayOrPause;
    private Button vNext;
    private ImageView vSources;

    private OnActionListener mListener;
    /**
     * This is the last info passed to setMusicInfo. The transport buttons read its source at tap
     * time, so they act on the most recently shown track.
     */
    private MusicInfo mCurrentMusicInfo;

    public MusicPlayingView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MusicPlayingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_music_playing, this);
        vRoot = findViewById(R.id.cl_root);
        vIcon = findViewById(R.id.iv_icon);
        vTitle = findViewById(R.id.tv_title);
        vName = findViewById(R.id.tv_name);
        vPrev = findViewById(R.id.btn_pre);
        vPlayOrPause = findViewById(R.id.btn_play);
        vNext = findViewById(R.id.btn_next);
        vSources = findViewById(R.id.iv_sources);

        vRoot.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.toMusicPageClick();
            }
        });
        vPrev.setOnClickListener(v -> {
            if (mListener != null && mCurrentMusicInfo != null) {
                mListener.onPrevClick(mCurrentMusicInfo.getSources());
            }
        });
        vPlayOrPause.setOnClickListener(v -> {
            if (mListener != null && mCurrentMusicInfo != null) {
                mListener.onPlayOrPauseClick(mCurrentMusicInfo.getSources());
            }
        });
        vNext.setOnClickListener(v -> {
            if (mListener != null && mCurrentMusicInfo != null) {
                mListener.onNextClick(mCurrentMusicInfo.getSources());
            }
        });
    }

    /**
     * info must not be null, since it is dereferenced at once. When isPlaying is true the button
     * shows the pause text, and when it is false the play text.
     */
    public void setMusicInfo(MusicInfo info, boolean isPlaying) {
        mCurrentMusicInfo = info;
        Bitmap cover = info.getCoverBitmap(getContext());
        if (cover != null) {
            vIcon.setImageBitmap(cover);
        } else {
            vIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        vTitle.setText(info.getTitle());
        vName.setText(info.getSinger());
        if (isPlaying) {
            vPlayOrPause.setText("暂停");
        } else {
            vPlayOrPause.setText("播放");
        }
        Bitmap sourceIcon = EcManager.getMusicControlManager().getSourceBitmap(info.getSources());
        // When the manager returns no source icon, the previously shown icon is kept.
        if (sourceIcon != null) {
            vSources.setImageBitmap(sourceIcon);
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void toMusicPageClick();
        void onPrevClick(String source);
        void onPlayOrPauseClick(String source);
        void onNextClick(String source);
    }
}
