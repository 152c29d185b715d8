package net.fennora.sytaren.music.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import java.util.concurrent.CopyOnWriteArrayList
import net.fennora.sytaren.common.base.MainApplication
import net.fennora.sytaren.common.base.MediaProjectService
import net.fennora.sytaren.common.base.mirror.MToast
import net.fennora.sytaren.common.base.mirror.MirrorLoadingUtils
import net.fennora.sytaren.common.utils.CToast
import net.fennora.sytaren.common.utils.SpMusicUtil
import net.fennora.sytaren.common.utils.SytarenDialogUtil
import net.fennora.sytaren.music.MusicPlayerStatusManager
import net.fennora.sytaren.music.data.model.AudioAlbum
import net.fennora.sytaren.music.data.model.AudioInfo
import net.fennora.sytaren.music.data.source.db.DbSource
import net.fennora.sytaren.utils.GsonUtils
import net.fennora.sytaren.utils.L

/**
 * The phone's playing list: which source plays ("local", "qplay", "xmly", "radio"), its album,
 * its list and the position in it. It starts audios through MusicServiceManager and hears the
 * player through MusicPlayingEvents, which tells the callbacks and the car.
 */
class MusicPlaying {

    /**
     * Told of what plays: positions and lengths in milliseconds, percent 0-100.
     */
    interface PlayingCallBack {
        fun playingBegin(album: AudioAlbum?, info: AudioInfo?)

        fun playingResume()

        fun playingPause(originalPlaying: Boolean)

        fun playingLength(length: Long)

        fun playingProgress(currentMs: Long, percent: Int)

        fun playingBufferProgress(percent: Int)

        fun onHlsException()
    }

    /**
     * How the list goes on after an audio ends.
     */
    enum class MusicPlayModel {
        ORDER, SINGLE, RANDOM
    }

    var context: Context? = null
    val callBackList: MutableList<PlayingCallBack?> = CopyOnWriteArrayList()
    var mPlayingAudioInfo: AudioInfo? = null
    var mPlayingAlbum: AudioAlbum? = null
    var playingList: MutableList<AudioInfo> = ArrayList()
    var position = 0
    var currentMusicType = "local"
    var mLastSongId: String? = null

    val playingAudioInfo: AudioInfo?
        get() = mPlayingAudioInfo

    val playingAudioAlbum: AudioAlbum?
        get() = mPlayingAlbum

    val audioInfoList: List<AudioInfo>
        get() = playingList

    val mMainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A stream that failed to load is tried once more, where it stopped.
            if (msg.what == HLS_EXCEPTION_RETRY && hlsError) {
                L.d(TAG, "retry after hls exception")
                playResume("HLS_RETRY")
            }
        }
    }

    fun init() {
        context = MainApplication.getInstance()
        MusicServiceManager.get().setPlayEvents(MusicPlayingEvents(this))
    }

    fun isHlsError(): Boolean = hlsError

    /**
     * Switches to another source; its listeners hear of it.
     */
    fun checkAndSetMusicType(type: String) {
        if (TextUtils.equals(type, currentMusicType)) {
            return
        }
        L.d(TAG, "music type $currentMusicType -> $type")
        savePlayedSeconds()
        currentMusicType = type
        synchronized(sourceList) {
            for (l in sourceList) {
                l.sourceChanged(type)
            }
        }
    }

    fun setAudioAlbum(album: AudioAlbum?) {
        mPlayingAlbum = album
    }

    /**
     * Takes a new list to play, kept for the current source.
     */
    fun setAudioInfoList(list: List<AudioInfo>, position: Int) {
        playingList = ArrayList(list)
        this.position = position
        saveList()
    }

    /**
     * The audio that plays when it is of the given source, else null.
     */
    fun getAudioInfoByType(type: String?): AudioInfo? {
        val info = mPlayingAudioInfo ?: return null
        return if (TextUtils.equals(type, currentMusicType)) info else null
    }

    /**
     * Plays the list's audio at the position.
     */
    fun play(position: Int, from: String) {
        if (position !in playingList.indices) {
            L.e(TAG, "play position $position out of ${playingList.size}")
            return
        }
        savePlayedSeconds()
        this.position = position
        val info = playingList[position]
        mPlayingAudioInfo = info
        MusicPlayerStatusManager.setOriginalPlaying(true, from)
        MusicServiceManager.get().play(info, from)
    }

    /**
     * A tap on the list: the audio that plays goes on, any other starts.
     */
    fun playingListplay(position: Int, from: String) {
        if (position == this.position && position in playingList.indices && playingList[position] == mPlayingAudioInfo) {
            playResume(from)
        } else {
            play(position, from)
        }
    }

    fun playResume(from: String) {
        val info = mPlayingAudioInfo
        if (info == null) {
            play(position, from)
            return
        }
        MusicPlayerStatusManager.setOriginalPlaying(true, from)
        if (!MusicServiceManager.get().resume(info, from, currentMusicType)) {
            MusicPlayerStatusManager.setOriginalPlaying(false, from)
        }
    }

    fun playPause(from: String) {
        MusicPlayerStatusManager.setOriginalPlaying(false, from)
        savePlayedSeconds()
        MusicServiceManager.get().pause(from)
    }

    /**
     * After an audio ended or failed: the next one of the list, the first after the last.
     */
    fun autoPlayNext(reason: Int) {
        if (playingList.isEmpty()) {
            L.d(TAG, "autoPlayNext($reason) with an empty list")
            return
        }
        play((position + 1) % playingList.size, "AUTO_NEXT")
    }

    /**
     * Tells the callbacks again what plays.
     */
    fun playingInfo() {
        mMainHandler.post {
            for (callBack in callBackList) {
                callBack?.playingBegin(mPlayingAlbum, mPlayingAudioInfo)
            }
        }
    }

    /**
     * An audio taken out of the list at its position: the next one moves into it, so the
     * position steps back and the next audio played is the one after the removed one.
     */
    fun removeAudioInfo(info: AudioInfo, position: Int) {
        L.d(TAG, "removeAudioInfo $position: $info")
        if (position <= this.position) {
            this.position--
        }
        if (info == mPlayingAudioInfo) {
            mPlayingAudioInfo = null
        }
        saveList()
    }

    fun showDialog() {
        if (MediaProjectService.getInstance().isSplitScreenMode) {
            MirrorLoadingUtils.show(context)
        }
    }

    fun dismissLoadingDialog() {
        if (MediaProjectService.getInstance().isSplitScreenMode) {
            MirrorLoadingUtils.dismiss()
        } else {
            SytarenDialogUtil.dismiss()
        }
    }

    private fun saveList() {
        val key = when (currentMusicType.lowercase()) {
            "local" -> "SP_PLAYING_LIST"
            "qplay" -> "SP_QQ_PLAYING_LIST"
            "xmly" -> "SP_XMLY_PLAYING_LIST"
            "radio" -> "SP_RADIO_PLAYING_LIST"
            else -> return
        }
        SpMusicUtil.put(context ?: return, key, GsonUtils.toJson(playingList))
    }

    /**
     * Albums and radio keep how far their audio was played in the database; local and QQ Music
     * audios keep it in the preferences as they play.
     */
    private fun savePlayedSeconds() {
        val info = mPlayingAudioInfo ?: return
        if ("local".equals(info.type, ignoreCase = true) || "qplay".equals(info.type, ignoreCase = true)) {
            return
        }
        DbSource.get().savePlayedSeconds(info.id, (MusicServiceManager.get().currentPosition / 1000).toInt())
    }

    companion object {
        private const val TAG = "MusicPlaying"
        const val HLS_EXCEPTION_RETRY = 1001
        const val HLS_EXCEPTION_RETRY_DURATION = 5000L

        @Volatile
        var hlsError = false

        val sourceList: MutableList<MusicPlayingManager.MusicSourceListener> = ArrayList()

        fun showToast(message: String) {
            if (MediaProjectService.getInstance().isSplitScreenMode) {
                MToast.show(message)
            } else {
                CToast.show(message)
            }
        }
    }
}
