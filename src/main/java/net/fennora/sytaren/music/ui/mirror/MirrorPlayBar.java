/*
 * Shows the current audio item for one configured source as a full-width bar and a mini window,
 * and drives play, pause, previous and next through MirrorPlayBarPresenter. For non-qplay sources,
 * title, cover and progress are read back from values stored under source-specific SpMusicUtil
 * keys. For the qplay source, state arrives through callbacks such as onSongChanged,
 * onStateChanged, onTotalTimeGet and onCurrentTimeGet. Button clicks, recognised voice phrases and
 * key events all go through isPlayListNotEmpty before reaching the presenter. The presenter is
 * created in init, started on attach and destroyed on detach, alongside the theme listener
 * registration.
 */
package net.fennora.sytaren.music.ui.mirror;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.tencent.qqmusic.third.api.contract.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.eventbus.EventCenter;
import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.manager.MusicServiceManager;
import net.fennora.sytaren.music.presenter.MirrorPlayBarPresenter;
import net.fennora.sytaren.music.qplay.QPlayConstants;
import net.fennora.sytaren.music.qq.QQConstant;
import net.fennora.sytaren.music.qq.QQMusicController;
import net.fennora.sytaren.music.speech.MusicTipsForSpeechUtils;
import net.fennora.sytaren.music.utils.CBMusicUtils;
import net.fennora.sytaren.music.view.IPlaying;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.inter.IVoiceController;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;

import org.greenrobot.eventbus.EventBus;

public class MirrorPlayBar extends FrameLayout implements IPlaying, OnThemeChangedListener, IVoiceController {

    public static final String TAG = "MirrorPlayBar";
    /**
     * Voice phrase patterns are tested with matches(), so the whole recognised text must equal one
     * alternative; a phrase embedded in a longer sentence does not trigger.
     */
    private static final Pattern OPEN_SCREEN_PLAYER = Pattern.compile("(打开)?(播放器|播放(页面|界面))");
    private static final Pattern STOP = Pattern.compile("(停止播放)|(暂停音乐)|(我要暂停)|(暂停)");
    private static final Pattern PLAY = Pattern.compile("(播放音乐)|(播放歌曲)|(我要播放)|(播放)|(继续播放)|(开始播放)");
    private static final Pattern NEXT = Pattern.compile("(切歌)|(换首歌)|(下一曲)|(下一个)|(下一首)");
    private static final Pattern PREVIOUS = Pattern.compile("(上一个)|(上一曲)|(上一首)");
    /**
     * Source key read once from the layout attribute; it selects which stored keys, icons and
     * callbacks apply, and is null when the attribute is absent, which makes every stored-data
     * lookup return empty.
     */
    private final String mMusicSource;
    private ConstraintLayout mRootView;
    private ImageView mPlayToolCoverIv;
    private ImageView mPlayToolCoverIvMini;
    private TextView mAudioTitleTv;
    private TextView tv_lyric;
    private TextView tv_singer;
    private TextView mAudioAuthorTv;
    private ImageView mPlayToolPreIv;
    private ImageView mPlayToolPreIvMini;
    private ImageView mPlayToolPausePlayIv;
    private ImageView mPlayToolPausePlayIvMini;
    private ImageView mPlayToolNextIv;
    private ImageView mPlayToolNextIvMini;
    private View flPre;
    private View flPlayPause;
    private View flNext;
    private View flPre_mini;
    private View flPlayPause_mini;
    private View flNext_mini;
    private ImageView vProgress;
    private ProgressBar vMiniProgress;

    private View mPlayBarView;
    private View mPlayMiniView;
    private MirrorPlayBarPresenter mPresenter;

    /**
     * Shared by both containers and all six control frames, so each full-bar button and its mini
     * twin run the same branch; the "BTN_CLICK" string passes the origin on to the presenter.
     */
    private OnSingleClickListener mClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.view_mirror_bar || id == R.id.view_mirror_window) {
                // Opening the player home is skipped for an empty list; isPlayListNotEmpty may
                // itself show a toast or request a connection as a side effect.
                if (isPlayListNotEmpty()) {
                    mPresenter.toPlayHome();
                }
            } else if (id == R.id.fl_playtool_pre || id == R.id.fl_playtool_pre_mini) {
                if (!isPlayListNotEmpty()) {
                    return;
                }
                L.d(TAG, "MirrorPlayBar click pre: " + MusicPlayerStatusManager.isOriginalPlaying());
                mPresenter.prevous("BTN_CLICK");
            } else if (id == R.id.fl_playtool_playpause || id == R.id.fl_playtool_playpause_mini) {
                if (!isPlayListNotEmpty()) {
                    return;
                }
                L.d(TAG, "MirrorPlayBar click play or pause: " + MusicPlayerStatusManager.isOriginalPlaying());
                mPresenter.pauseOrResume("BTN_CLICK");
            } else if (id == R.id.fl_playtool_next || id == R.id.fl_playtool_next_mini) {
                if (!isPlayListNotEmpty()) {
                    return;
                }
                L.d(TAG, "MirrorPlayBar click next: " + MusicPlayerStatusManager.isOriginalPlaying());
                mPresenter.next("BTN_CLICK");
            }
        }
    };
    /**
     * Track length in milliseconds reported by onTotalTimeGet; 0 means not yet known, which makes
     * onCurrentTimeGet show zero progress and ask the presenter for it again.
     */
    private int mQQTotalTime = 0;

    public MirrorPlayBar(Context context) {
        this(context, null);
    }

    public MirrorPlayBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MirrorPlayBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The source attribute must be read before init, because init hands mMusicSource to the
        // presenter; the TypedArray is recycled as soon as the value is copied out.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MirrorPlayBar);
        mMusicSource = a.getString(R.styleable.MirrorPlayBar_source);
        a.recycle();
        init();
    }

    /**
     * Picks the stored JSON key for the source and deserialises it; any other source yields null,
     * and any exception is logged and also yields null.
     */
    private AudioInfo getAudioInfo() {
        try {
            String key = null;
            if (TextUtils.equals(mMusicSource, "local")) {
                key = "SP_PLAYING_INFO";
            } else if (TextUtils.equals(mMusicSource, "xmly")) {
                key = "SP_XMLY_PLAYING_INFO";
            } else if (TextUtils.equals(mMusicSource, "radio")) {
                key = "SP_RADIO_PLAYING_INFO";
            }
            if (key == null) {
                return null;
            }
            AudioInfo info = GsonUtils.fromJson(SpMusicUtil.getString(getContext(), key, null), AudioInfo.class);
            // For "local" only, when nothing is stored, falls back to the in-memory MusicPlaying,
            // and only if that player is currently on the "local" type, so another source's track
            // is never shown here.
            if (info == null && TextUtils.equals(mMusicSource, "local")) {
                MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
                if (musicPlaying != null && musicPlaying.getCurrentMusicType().equals("local")) {
                    return musicPlaying.getPlayingAudioInfo();
                }
            }
            return info;
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return null;
    }

    /**
     * Starts from an empty list so an unmatched source returns empty rather than null; a parse
     * exception leaves the empty list in place.
     */
    private List<AudioInfo> getAudioInfoList() {
        List<AudioInfo> infoList = new ArrayList<>();
        try {
            String key = null;
            if (TextUtils.equals(mMusicSource, "local")) {
                key = "SP_PLAYING_LIST";
            } else if (TextUtils.equals(mMusicSource, "xmly")) {
                key = "SP_XMLY_PLAYING_LIST";
            } else if (TextUtils.equals(mMusicSource, "radio")) {
                key = "SP_RADIO_PLAYING_LIST";
            }
            if (key == null) {
                return infoList;
            }
            String jsonStr = SpMusicUtil.getString(getContext(), key, null);
            infoList = GsonUtils.parseArray(jsonStr, AudioInfo.class);
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return infoList;
    }

    /**
     * Only "local" and "xmly" have a stored percent key, so "radio", "qplay" and any other source
     * report 0.
     */
    private int getPlayProgress() {
        try {
            String key = null;
            if (TextUtils.equals(mMusicSource, "local")) {
                key = "SP_PLAYING_INFO_PERCENT";
            } else if (TextUtils.equals(mMusicSource, "xmly")) {
                key = "SP_XMLY_PLAYING_INFO_PERCENT";
            }
            if (key == null) {
                return 0;
            }
            return SpMusicUtil.getInt(getContext(), key, 0);
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return 0;
    }

    private Theme getTheme() {
        return ThemeManager.get().getTheme(getContext());
    }

    /**
     * The layout is inflated into this view, so findViewById on this and on rootView search the
     * same tree.
     */
    private void init() {
        L.d(TAG, "init" + "->mMusicSource is:" + mMusicSource);
        View rootView = FrameLayout.inflate(getContext(), R.layout.view_mini_or_bar_container, this);
        mRootView = rootView.findViewById(R.id.view_root_mirror_play_contain);
        mPlayBarView = rootView.findViewById(R.id.view_mirror_bar);
        mPlayMiniView = rootView.findViewById(R.id.view_mirror_window);


        mPlayToolCoverIv = rootView.findViewById(R.id.img_playtool_cover);

        mPlayToolCoverIvMini = rootView.findViewById(R.id.img_playtool_cover_mini);
        mPlayBarView.setOnClickListener(mClickListener);
        mPlayMiniView.setOnClickListener(mClickListener);
        tv_lyric = rootView.findViewById(R.id.tv_lyric);
        tv_singer = rootView.findViewById(R.id.tv_singer);

        mPlayToolPreIv = rootView.findViewById(R.id.img_playtool_pre);
        mPlayToolPreIvMini = rootView.findViewById(R.id.img_playtool_pre_mini);

        mPlayToolPausePlayIv = rootView.findViewById(R.id.img_playtool_playpause);
        mPlayToolPausePlayIvMini = rootView.findViewById(R.id.img_playtool_playpause_mini);
        mPlayToolNextIv = rootView.findViewById(R.id.img_playtool_next);
        mPlayToolNextIvMini = rootView.findViewById(R.id.img_playtool_next_mini);

        mAudioTitleTv = rootView.findViewById(R.id.tv_audio_title);
        mAudioTitleTv.setText(R.string.no_song);
        tv_lyric.setText(R.string.no_song);
        mAudioAuthorTv = rootView.findViewById(R.id.tv_audio_author);
        flPre = findViewById(R.id.fl_playtool_pre);
        flPre_mini = findViewById(R.id.fl_playtool_pre_mini);
        flPre_mini.setOnClickListener(mClickListener);

        flPlayPause_mini = findViewById(R.id.fl_playtool_playpause_mini);
        flPlayPause_mini.setOnClickListener(mClickListener);

        flNext_mini = findViewById(R.id.fl_playtool_next_mini);
        flNext_mini.setOnClickListener(mClickListener);
        flPre.setOnClickListener(mClickListener);

        flPlayPause = findViewById(R.id.fl_playtool_playpause);
        flPlayPause.setOnClickListener(mClickListener);
        flNext = findViewById(R.id.fl_playtool_next);
        flNext.setOnClickListener(mClickListener);

        vProgress = rootView.findViewById(R.id.view_progress);
        vMiniProgress = rootView.findViewById(R.id.view_progress_mini);
        // The progress image gets a themed drawable whose level playingProgress later sets;
        // without it the level updates would have nothing to act on.
        vProgress.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_mirror_play_bar_progress));

        // The presenter is created last because it receives this view, and every handler above
        // already tolerates a null presenter.
        mPresenter = new MirrorPlayBarPresenter(getContext(), this, mMusicSource);
        // For non-qplay sources that are not the one now playing, a progress update is posted so
        // the bar shows the stored percent (playingProgress replaces the 0 with getPlayProgress)
        // once construction has returned.
        if (!mPresenter.isQQMusicPlay() && !mPresenter.isViewAndPlayingSourceSame()) {
            post(() -> playingProgress(0, 0));
        }
    }

    /**
     * Reports true when no MusicPlaying exists, so with nothing playing every bar counts as the
     * current source.
     */
    private boolean isCurrentSource() {
        MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
        if (musicPlaying != null) {
            String source = musicPlaying.getCurrentMusicType();
            return TextUtils.equals(source, mMusicSource);
        }
        return true;
    }

    /**
     * A null info or blank title resets both text views and covers; otherwise title and lyric
     * lines show "title-artist", or the title alone when the artist is empty.
     */
    private void refreshAudioInfo() {
        final AudioInfo info = getAudioInfo();
        L.d(TAG, "playingInfo() info: " + info);
        if (info == null || TextUtils.isEmpty(info.getTitle())) {
            mAudioTitleTv.setText(R.string.no_song);
            tv_lyric.setText(R.string.no_song);
            showDefaultCover();
        } else {
            tv_singer.setText(TextUtils.isEmpty(info.getArtist()) ? "" : info.getArtist());
            mAudioTitleTv.setText(info.getTitle() + (TextUtils.isEmpty(info.getArtist()) ? "" : "-" + info.getArtist()));
            tv_lyric.setText(info.getTitle() + (TextUtils.isEmpty(info.getArtist()) ? "" : "-" + info.getArtist()));
            if ("local".equals(mMusicSource)) {
                // Artwork is decoded on a worker thread and the views are touched only on the main
                // thread; a non-numeric id makes parseInt throw, and the catch falls back to the
                // default cover.
                CBThreadPoolExecutor.runOnSubThread(() -> {
                    try {
                        int albumId = info.getAlbumId() != null ? Integer.parseInt(info.getAlbumId()) : 0;
                        int songId = info.getId() != null ? Integer.parseInt(info.getId()) : 0;
                        // Combines both ids into the cover tag; for example song 12 in album 3
                        // gives "12/3", which showLocalMusicCover compares against the previous
                        // tag.
                        String currentPath = String.format("%s/%s", songId, albumId);
                        Bitmap bitmap = CBMusicUtils.getArtworkBitmap(getContext(), songId, albumId);
                        CBThreadPoolExecutor.runOnMainThread(() -> showLocalMusicCover(currentPath, bitmap));
                    } catch (Exception e) {
                        CBThreadPoolExecutor.runOnMainThread(this::showDefaultCover);
                    }
                });
            } else if ("xmly".equals(mMusicSource) || "radio".equals(mMusicSource)) {
                showXMLYCover(info);
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds before the lookup, so 65400 ms asks for second 65; an
     * empty result leaves the current line unchanged, and an identical line is not set again.
     */
    private void setCurrentLyric(int currentTime) {
        String lyric = mPresenter.getLyricFromTime(currentTime / 1000);
        L.i(TAG, "current lyric  = " + lyric);
        if (!TextUtils.isEmpty(lyric)) {
            if (tv_lyric.getText() != null && lyric.equals(tv_lyric.getText().toString())) {
                return;
            }
            tv_lyric.setText(lyric);
        }
    }

    private void showDefaultCover() {
        L.ps(TAG, "showDefaultCover()" + "->>>>");
        mPlayToolCoverIv.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default));
        mPlayToolCoverIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default));
    }

    /**
     * Skips loading when the big cover's tag already equals this path; the tag is written only
     * after Glide delivers, so a failed or pending load is retried on the next refresh.
     */
    private void showLocalMusicCover(String currentPath, Bitmap bitmap) {
        final Object tag = mPlayToolCoverIv.getTag();
        if (tag instanceof String && ((String) tag).equalsIgnoreCase(currentPath)) {
            L.w(TAG, "setLocalMusicCover() return because cover tag same");
            return;
        }
        Glide.with(getContext())
                .asBitmap()
                .load(bitmap)
                .placeholder(R.drawable.transparent)
                .error(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<Bitmap>(mPlayToolCoverIv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Both cover views are filled from one load; the mini view falls back to
                        // the themed default when the resource is null.
                        if (resource == null) {
                            mPlayToolCoverIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default));
                        } else {
                            mPlayToolCoverIvMini.setImageBitmap(resource);
                        }
                        mPlayToolCoverIv.setImageBitmap(resource);
                        mPlayToolCoverIv.setTag(currentPath);
                    }
                });
    }

    private void showXMLYCover(AudioInfo info) {
        try {
            // An empty cover string falls back to the album cover URL; the application context
            // ties the request to the app rather than to this view's host.
            String cover = info.getCover();
            Glide.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load(TextUtils.isEmpty(cover) ? info.getAlbumCover() : cover)
                    .error(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default))
                    .into(new ImageViewTarget<Bitmap>(mPlayToolCoverIv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource == null) {
                                mPlayToolCoverIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default));
                            } else {
                                mPlayToolCoverIvMini.setImageBitmap(resource);
                            }
                            mPlayToolCoverIv.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            showDefaultCover();
        }
    }

    @Override
    public String[] getBizTypes() {
        return new String[]{"qqmusic_home_page", "ximalaya_home_page",
                "audio_home_page", "localmusic_home"};
    }

    /**
     * Sets both play/pause icons from the service's playing state for this source, so the full bar
     * and the mini window start out in agreement.
     */
    @Override
    public void initSuccess() {
        Theme theme = getTheme();
        boolean isPlaying = MusicServiceManager.get().isPlaying(mMusicSource);
        L.d(TAG,"initSuccess : isPlaying = " + isPlaying);
        if (isPlaying) {
            mPlayToolPausePlayIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
            mPlayToolPausePlayIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
        } else {
            mPlayToolPausePlayIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
            mPlayToolPausePlayIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
        }
    }

    @Override
    public List<String> getMvwWords() {
        return null;
    }

    /**
     * Returns true for every recognised phrase even when nothing is done (already playing, empty
     * list), so the caller treats it as handled; only unmatched text returns false.
     */
    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor intercept) {
        L.e(TAG,"text === " + text);
        if (OPEN_SCREEN_PLAYER.matcher(text).matches()) {
            // Clicks whichever container is visible, so the player home opens through the same
            // list check as a touch.
            mRootView.post(() -> (mPlayMiniView.getVisibility() == VISIBLE ? mPlayMiniView : mPlayBarView).performClick());
            return true;
        } else if (PLAY.matcher(text).matches()) {
            // Play acts only when nothing is playing or another source is active; if this source
            // is already playing, the phrase is consumed with no effect.
            if (!MusicPlayerStatusManager.isOriginalPlaying() || !isCurrentSource()) {
                if (isPlayListNotEmpty()) {
                    // Both the full and mini play/pause frames receive a posted click, so each
                    // request goes through mClickListener and the presenter.
                    flPlayPause.post(() -> flPlayPause.performClick());
                    flPlayPause_mini.post(() -> flPlayPause_mini.performClick());
                }
            }
            return true;
        } else if (NEXT.matcher(text).matches()) {
            // A non-empty tip from isSingleSong is shown as a toast in place of skipping; only an
            // empty tip lets the next clicks proceed.
            String singleTip =MusicTipsForSpeechUtils.isSingleSong();
            if (TextUtils.isEmpty(singleTip)) {
                if (isPlayListNotEmpty()) {
                    flNext.post(() -> flNext.performClick());
                    flNext_mini.post(() -> flNext_mini.performClick()); 
                }
            } else {
                MToast.show(singleTip);
            }
            return true;
        } else if (PREVIOUS.matcher(text).matches()) {
            // Same rule as for next: a non-empty single-song tip blocks the skip and is shown to
            // the user.
            String singleTip = MusicTipsForSpeechUtils.isSingleSong();
            if (TextUtils.isEmpty(singleTip)) {
                if (isPlayListNotEmpty()) {
                    flPre.post(() -> flPre.performClick());
                    flPre_mini.post(() -> flPre_mini.performClick());
                }
            } else {
                MToast.show(singleTip);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Re-reads the stored info for this view, then asks the active MusicPlaying to push its
     * current info, which can arrive back through playingInfo.
     */
    public void onActivityResume() {
        playingInfo(false);
        MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
        if (musicPlaying != null) {
            musicPlaying.playingInfo();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        L.d(TAG, "onAttachedToWindow()");
        super.onAttachedToWindow();
        ThemeManager.get().addThemeChangeListener(getContext(), this);
        if (mPresenter != null) {
            mPresenter.onAttachedToWindow();
            post(mPresenter::init);
        }
        post(() -> setVisibility(VISIBLE));
    }

    @Override
    public void onCurrentTimeGet(int timeInMills) {
        L.d(TAG, "onCurrentTimeGet: " + timeInMills + ", total: " + mQQTotalTime);
        // Zero time or unknown length shows 0 and, when the length is missing, requests it; the
        // lyric line is updated in every case.
        if (timeInMills == 0 || mQQTotalTime == 0) {
            playingProgress(0, 0);
            if (mQQTotalTime == 0 && mPresenter != null) {
                mPresenter.getTotalTime();
            }
        } else {
            float progress = 100.0f * (float) timeInMills / (float) mQQTotalTime;
            progress += 0.5f;
            playingProgress(0, (int)progress);
        }
        setCurrentLyric(timeInMills);
    }

    @Override
    public void onHlsException() {

    }

    @Override
    public void onExecuteError(String content, int code) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.get().removeThemeChangeListener(getContext(), this);
        if (mPresenter != null) {
            mPresenter.onDetachedFromWindow();
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onDisconnect() {
        // Only the qplay bar reacts to a disconnect, switching both buttons to the play icon.
        if (TextUtils.equals(mMusicSource, "qplay")) {
            mPlayToolPausePlayIv.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
            mPlayToolPausePlayIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
        }
    }

    @Override
    public void onSongChanged(Data.Song song) {
        if (!TextUtils.equals(mMusicSource, "qplay")) {
            return;
        }
        if (song == null) {
            mAudioTitleTv.setText(R.string.no_song);
            tv_lyric.setText(R.string.no_song);
            showDefaultCover();
        } else {
            L.d(TAG, "playingInfo(QQ) : " + song.getTitle());
            mAudioTitleTv.setText(song.getTitle() + (song.getSinger() == null ? "" : "-" + song.getSinger().getTitle()));
            tv_lyric.setText(song.getTitle() + (song.getSinger() == null ? "" : "-" + song.getSinger().getTitle()));
            if (song.getSinger() == null) {
                tv_singer.setText("");
            }else {
                tv_singer.setText(song.getSinger().getTitle());
            }

            // A song without album data shows the default cover without starting a Glide request.
            if (song.getAlbum() == null) {
                showDefaultCover();
            } else {
                Glide.with(getContext().getApplicationContext())
                        .asBitmap()
                        .load(song.getAlbum().getCoverUri())
                        .error(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default))
                        .diskCacheStrategy(QPlayConstants.CARD_GLIDE_STRATEGY)
                        .into(new ImageViewTarget<Bitmap>(mPlayToolCoverIv) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                if (resource == null) {
                                    mPlayToolCoverIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_music_cdcover_default));
                                } else {
                                    mPlayToolCoverIvMini.setImageBitmap(resource);
                                }
                                mPlayToolCoverIv.setImageBitmap(resource);
                            }
                        });
            }
        }
    }

    @Override
    public void onStateChanged(int newState) {
        L.i(TAG,"onStateChanged->" + newState);
        if (!TextUtils.equals(mMusicSource, "qplay")) {
            return;
        }
        Theme theme = getTheme();
        // state 4: playing
        if (newState == 4) {
            mPlayToolPausePlayIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
            mPlayToolPausePlayIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
            // The title views hold "title" plus "-singer", so when a singer is present this
            // comparison with the bare title is true and onSongChanged re-applies the song info;
            // with no cached song, the presenter is asked for the current one instead.
            if (QQConstant.CURRENT_PLAY_SONG != null) {
                if (!TextUtils.equals(mAudioTitleTv.getText(), QQConstant.CURRENT_PLAY_SONG.getTitle())
                        || !TextUtils.equals(tv_lyric.getText(), QQConstant.CURRENT_PLAY_SONG.getTitle())) {
                    onSongChanged(QQConstant.CURRENT_PLAY_SONG);
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.getCurrentSong();
                }
            }
        } else {
            mPlayToolPausePlayIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
            mPlayToolPausePlayIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
        }
    }

    /**
     * Does nothing if this source is already playing; otherwise plays or resumes when the list is
     * non-empty, and pauses when it is empty, tagging the request "ECP_EVENT".
     */
    public void wlModeKeyPlay(){
        L.d(TAG,"wlModeKeyPlay() ->> mMusicSource: "+mMusicSource);
        if (MusicServiceManager.get().isPlaying(mMusicSource)) {
            return;
        }
        if (mPresenter != null) {
            if (isPlayListNotEmpty()) {
                mPresenter.playOrResume("ECP_EVENT"); 
            } else {
                mPresenter.pausePlayingMusic("ECP_EVENT"); 
            }
        }
    }

    /**
     * Recolours text and backgrounds, re-picks every control icon from the new theme, and chooses
     * pause or play by the service's playing state.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        // playBar
        mPlayBarView.setBackgroundColor(theme.color(R.color.c_mini_bg));
        mAudioTitleTv.setTextColor(theme.color(R.color.c_t1));
        tv_lyric.setTextColor(theme.color(R.color.c_t1));
        tv_singer.setTextColor(theme.color(R.color.c_t2));
        mAudioAuthorTv.setTextColor(theme.color(R.color.c_t14));

        // playWindow
        mPlayMiniView.setBackground(theme.drawable(getContext(), R.drawable.theme_music_scale));
        mPlayToolPreIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_prev));
        mPlayToolPreIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_prev));
        if (MusicServiceManager.get().isPlaying(mMusicSource)) {
            mPlayToolPausePlayIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
            mPlayToolPausePlayIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
        } else {
            mPlayToolPausePlayIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
            mPlayToolPausePlayIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
        }
        mPlayToolNextIv.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_next));
        mPlayToolNextIvMini.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_next));

        // The current level is read before the progress drawable is replaced and written onto the
        // new one, so switching theme keeps the displayed progress.
        Drawable progressDrawable = vProgress.getDrawable();
        int progressLevel = 0;
        if (progressDrawable != null) {
            progressLevel = progressDrawable.getLevel();
        }
        vProgress.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_mirror_play_bar_progress));
        vMiniProgress.setProgressDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_music_ic_progress_bg));
        progressDrawable = vProgress.getDrawable();
        if (progressDrawable != null) {
            progressDrawable.setLevel(progressLevel);
        }
        // Reloads title and cover, which also refreshes the themed default cover when no track is
        // stored.
        playingInfo(false);
        postInvalidate();
    }

    /**
     * The play icon is set only after the service confirms this source is not playing; while it
     * still plays, the pause icon stays.
     */
    @Override
    public void pause(boolean applySpeech) {
        L.d(TAG, "pause method called");
        if (!MusicServiceManager.get().isPlaying(mMusicSource)) {
            mPlayToolPausePlayIv.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
            mPlayToolPausePlayIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
        }
    }

    @Override
    public void playingInfo(boolean b) {
        if (TextUtils.equals(mMusicSource, "qplay") && QQConstant.CURRENT_PLAY_SONG != null) {
            onSongChanged(QQConstant.CURRENT_PLAY_SONG);
            return;
        }
        refreshAudioInfo();
    }

    @Override
    public void playingModel(MusicPlaying.MusicPlayModel musicPlayModel, String position) {

    }

    @Override
    public void playingProgress(long totalTime, int percent) {
        if (mPresenter != null && !mPresenter.isQQMusicPlay()) {
            percent = getPlayProgress();
        }
        if (percent > 100) {
            percent = 100;
        }
        if (percent < 0) {
            percent = 0;
        }
        L.d(TAG, "source:" + mMusicSource + ", progress:" + percent);
        if (vProgress != null) {
            Drawable progressDrawable = vProgress.getDrawable();
            if (progressDrawable != null) {
                // Drawable levels run from 0 to 10000, so multiplying by 100 maps 25 percent to
                // level 2500; the mini ProgressBar takes the raw percent.
                progressDrawable.setLevel(percent * 100);
            }
        }
        if (vMiniProgress != null) {
            vMiniProgress.setProgress(percent);
        }
    }

    @Override
    public void resume() {
        L.d(TAG, "resume method called");
        MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
        if (musicPlaying != null) {
            boolean hlsError = musicPlaying.isHlsError();
            if (hlsError && !MusicServiceManager.get().isPlaying(mMusicSource)) {
                mPlayToolPausePlayIv.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
                mPlayToolPausePlayIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_play));
                return;
            }
        }
        mPlayToolPausePlayIv.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
        mPlayToolPausePlayIvMini.setImageDrawable(getTheme().drawable(getContext(), R.drawable.theme_ivi_gatherhome_ic_pause));
    }

    @Override
    public void playingPosition(int position) {

    }

    @Override
    public void playingTotalLength(long totalLength) {

    }

    @Override
    public void playingBufferProgress(int bufferProgress) {

    }

    @Override
    public void refreshList(List<AudioInfo> list) {

    }

    @Override
    public void onlyRefreshList(List<AudioInfo> sourceList) {

    }

    @Override
    public void updateIsFavi(boolean isFavi) {

    }

    @Override
    public void setLoadingMoreList(int type) {

    }

    @Override
    public void loadNoMore(int type) {

    }

    @Override
    public void serverError() {

    }

    @Override
    public void updatePlayingListSuccess() {

    }

    @Override
    public void onError(String speech) {

    }

    @Override
    public void onPlayListChanged() {
    }

    @Override
    public void clearAllStatus() {

    }

    @Override
    public String getStatFriendlyName() {
        return TAG;
    }

    /**
     * Exactly one of the two containers is visible afterwards; the mini progress bar is hidden for
     * "radio", which has no stored percent.
     */
    public void showMiniWindowOrBarView(boolean mini) {
        if (mini) {
            if ("radio".equals(mMusicSource)) {
                if (vMiniProgress != null) {
                    vMiniProgress.setVisibility(GONE);
                }
            } else {
                if (vMiniProgress != null) {
                    vMiniProgress.setVisibility(VISIBLE);
                }
            }
            mPlayMiniView.setVisibility(View.VISIBLE);
            mPlayBarView.setVisibility(GONE);
        } else {
            mPlayMiniView.setVisibility(GONE);
            mPlayBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimerSchedule() {
    }

    @Override
    public void onPlayModeChanged(int mode) {

    }

    @Override
    public void onPlayNewSong() {
        mQQTotalTime = 0;
        playingProgress(0, 0);
    }

    @Override
    public void onTotalTimeGet(int totalTimeInMills) {
        mQQTotalTime = totalTimeInMills;
        L.d(TAG, "onTotalTimeGet: " + totalTimeInMills);
    }

    /**
     * Gate for every control path; it returns false when no presenter exists, and may show a toast
     * or post an event as a side effect.
     */
    private boolean isPlayListNotEmpty() {
        if (mPresenter == null) {
            return false;
        }
        if (mPresenter.isQQMusicPlay()) {
            // A disconnected qplay session always blocks the action; the event is posted only when
            // the QQ Music app is installed.
            if (!mPresenter.isConnected()) {
                if (QQMusicController.isAppInstalled()) {
                    EventBus.getDefault().post(new EventCenter<>(1604, "play_bar"));
                }
                return false;
            }
            // An empty cached qplay list triggers a fetch, yet the method still returns true so
            // the action goes ahead while the list loads.
            if (QQConstant.PLAY_LIST.isEmpty()) {
                mPresenter.getQPlayList();
            }
            return true;
        }
        // Other sources check the stored list for this source and show an empty-list toast when it
        // is missing or empty.
        List<AudioInfo> list = getAudioInfoList();
        if (list != null && list.size() > 0) {
            return true;
        }
        MToast.show(getContext(), R.string.empty_music_list);
        return false;
    }
}
