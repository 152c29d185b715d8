/*
 * Receives player events and fans them out to the registered callbacks of `playing`, to
 * `CustomAudioManager` and to the car link via `PXCService`. Callback loops are posted to
 * `mMainHandler`, but the `CustomAudioManager` and car-link calls run at once on the calling
 * thread. `state` is set to 3 by `onResume` and to 4 by `onPause` and `onStop`, and `onPlayUpdate`
 * reads it to bring back a missed resume. Progress saved per source in `onPlayUpdate` is read back
 * by `onPlay` and `onStart` under the same `SpMusicUtil` keys. `onPlay` ends in `onResume`, and
 * several error codes end in `onPause`.
 */
package net.fennora.sytaren.music.manager

import android.text.TextUtils
import java.io.File
import net.fennora.sytaren.CBThreadPoolExecutor
import net.fennora.sytaren.common.utils.SpMusicUtil
import net.fennora.sytaren.music.MusicPlayerStatusManager
import net.fennora.sytaren.music.R
import net.fennora.sytaren.music.data.source.db.DbSource
import net.fennora.sytaren.music.player.PlayerEvents
import net.fennora.sytaren.music.player.PlayerStates
import net.fennora.sytaren.music.utils.CBMusicUtils
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_INTERRUPT
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_MUSIC_DATA
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_STOP
import net.fennora.sytaren.sdk_communication.PXCService
import net.fennora.sytaren.utils.GsonUtils
import net.fennora.sytaren.utils.L
import net.fennora.sytaren.utils.PermissionCheck

internal class MusicPlayingEvents(private val playing: MusicPlaying) : PlayerEvents {
    /**
     * Holds the last state code written here: 3 after `onResume`, 4 after `onPause` or `onStop`;
     * `onPlayUpdate` compares it against the player's real playing flag.
     */
    private val state = PlayerStates()

    /**
     * 总时长无效，或本地音频记录的时长大于播放器返回的总时长时，需要根据已播放时间重新计算进度
     */
    private fun isModifyPercent(totalMs: Long): Boolean {
        // A total of zero or less is always treated as invalid, whatever the audio type.
        if (totalMs <= 0) {
            return true
        }
        val mPlayingAudioInfo = playing.mPlayingAudioInfo
        // Only local audio can override a valid player total. For example, a recorded duration of
        // 200000 ms against a player total of 180000 ms returns true, so `onPlayUpdate` uses
        // 200000.
        if (mPlayingAudioInfo != null && TextUtils.equals(mPlayingAudioInfo.type, "local")) {
            val duration = mPlayingAudioInfo.duration
            // A recorded duration of 0 or less never overrides the player's total.
            return duration > 0 && duration > totalMs
        }
        return false
    }

    override fun onBuffering(percent: Int) {
        // Callbacks always run on `mMainHandler`'s thread, not on the thread that delivered the
        // event.
        playing.mMainHandler.post {
            for (callBack in playing.callBackList) {
                callBack?.playingBufferProgress(percent)
            }
        }
    }

    override fun onCompletion(currentms: Long, totalms: Long) {
        L.e("MusicPlaying", "------onCompletion---------")
        // When an album is set but the list is empty there is nothing to advance to, so only a
        // toast is shown and no next track is requested.
        if (playing.mPlayingAlbum != null && playing.playingList.size == 0) {
            playing.mMainHandler.post {
                val error_message: String = playing.context!!.getString(R.string.music_playing_list_error);
                MusicPlaying.showToast(error_message)
            }
            return
        }
        playing.mMainHandler.post {
            // The flag is read when the posted block runs, not when completion arrived, so a stop
            // in between prevents the auto-advance.
            if (MusicPlayerStatusManager.isOriginalPlaying) {
                playing.autoPlayNext(5)
            } else {
                L.i("MusicPlaying", "music playing is stop")
            }
        }
    }

    override fun onError(errorCode: Int) {
        L.ps("MusicPlaying", "onError() errorCode: $errorCode")
        playing.mMainHandler.post {
            // Cleared first, so the `onPause` calls made further down report `playingPause(false)`
            // to the callbacks.
            MusicPlayerStatusManager.setOriginalPlaying(false, "AUDIOFOCUS_LOSS")
            playing.dismissLoadingDialog()
            var errorMessage: String = playing.context!!.resources.getString(R.string.playing_error)
            val errorAudio = playing.mPlayingAudioInfo
            if (errorAudio != null) {
                // This first `when` handles bookkeeping for the failed item; the second `when`
                // below chooses the message and the recovery step.
                when (errorCode) {
                    -9999, -3 -> {
                        val playUrl = errorAudio.play_url
                        // 不支持的音频,加入不支持列表并保存当前播放列表
                        val currentMusicType = playing.currentMusicType
                        if ("local".equals(currentMusicType, ignoreCase = true)) {
                            if (PermissionCheck.checkPermissionGrant(PermissionCheck.getRequestPermissions(16))) {
                                SpMusicUtil.addLocalMusicFileToUnsupportList(playing.context!!, playUrl)
                            } else {
                                L.e("MusicPlaying", "skip addLocalMusicFileToUnsupportList it: $errorAudio")
                            }
                        } else {
                            SpMusicUtil.addLocalMusicFileToUnsupportList(playing.context!!, playUrl)
                        }
                        if ("qplay".equals(currentMusicType, ignoreCase = true)) {
                            SpMusicUtil.put(playing.context!!, "SP_QQ_PLAYING_LIST", GsonUtils.toJson(playing.playingList))
                        } else if ("local".equals(currentMusicType, ignoreCase = true)) {
                            SpMusicUtil.put(playing.context!!, "SP_PLAYING_LIST", GsonUtils.toJson(CBMusicUtils.removeNullObject(playing.playingList)))
                        } else if ("xmly".equals(currentMusicType, ignoreCase = true)) {
                            SpMusicUtil.put(playing.context!!, "SP_XMLY_PLAYING_LIST", GsonUtils.toJson(playing.playingList))
                        } else if ("radio".equals(currentMusicType, ignoreCase = true)) {
                            SpMusicUtil.put(playing.context!!, "SP_RADIO_PLAYING_LIST", GsonUtils.toJson(playing.playingList))
                        }
                    }
                    -1 -> if (playing.position in 0..playing.playingList.size - 1) {
                        playing.playingList!!.removeAt(playing.position)
                        playing.removeAudioInfo(errorAudio, playing.position)
                    }
                }
            }

            // 错误toast提示
            val currentMusicType = playing.currentMusicType
            // The base message built above gets a suffix, is replaced, or is emptied; an empty
            // message means no toast.
            when (errorCode) {
                -9999 -> errorMessage += ":" + playing.context!!.resources.getString(R.string.playing_error_unknown)
                -1 -> {
                    errorMessage += ":" + playing.context!!.resources.getString(R.string.playing_error_file_not_exist)
                    // After the removal above, an empty list leaves nothing to advance to, so
                    // playback pauses. Otherwise the next item plays.
                    if (playing.playingList!!.isEmpty()) {
                        playing.playPause("HTTP_ERROR")
                        onPause(currentMusicType)
                    } else {
                        playing.autoPlayNext(5)
                    }
                }
                -2 ->     // 音频链接异常
                    if (!"xmly".equals(currentMusicType, ignoreCase = true)) {
                        errorMessage += ":" + playing.context!!.resources.getString(R.string.playing_error_url_invalid)
                        playing.autoPlayNext(5)
                    } else if (playing.mPlayingAlbum != null) {
                        for (callBack in playing.callBackList) {
                            MusicPlaying.hlsError = false
                            callBack?.playingLength(0)
                            callBack?.playingProgress(0, 0)
                            callBack?.playingPause(false)
                        }
                        errorMessage = ""
                    }
                -3 ->     // 不支持播放格式
                    if (playing.playingList.size > 1 && !"xmly".equals(currentMusicType, ignoreCase = true)) {
                        errorMessage += ":" + playing.context!!.resources.getString(R.string.playing_error_format_not_support)
                        playing.autoPlayNext(5)
                    } else if (1 >= playing.playingList.size) {
                        errorMessage += ":" + playing.context!!.resources.getString(R.string.playing_error_format_not_support_2)
                    }
                -4 -> {
                    // Replaces the base message instead of appending to it.
                    errorMessage = playing.context!!.resources.getString(R.string.stander_network_avoid)
                    playing.playPause("HTTP_ERROR")
                    onPause(currentMusicType)
                }
                -9998 -> {
                    // The flag is set before `onPause`. The `onHlsException` callbacks are posted
                    // behind the current block, and a retry message is queued after
                    // `HLS_EXCEPTION_RETRY_DURATION`.
                    MusicPlaying.hlsError = true
                    errorMessage = ""
                    onPause(currentMusicType)
                    playing.mMainHandler.post {
                        for (callBack in playing.callBackList) {
                            callBack?.onHlsException()
                        }
                    }
                    playing.mMainHandler.sendEmptyMessageDelayed(MusicPlaying.HLS_EXCEPTION_RETRY, MusicPlaying.HLS_EXCEPTION_RETRY_DURATION)
                }
                else -> errorMessage += ":" + playing.context!!.resources.getString(R.string.playing_error_unknown)
            }
            // Cases that set the message to "" get no toast at all.
            if (!TextUtils.isEmpty(errorMessage)) {
                MusicPlaying.showToast(errorMessage)
            }
        }
    }

    override fun onLoading(isLoading: Boolean) {
        playing.mMainHandler.post {
            if (isLoading) {
                playing.showDialog()
            } else {
                playing.dismissLoadingDialog()
            }
        }
    }

    override fun onPause(type: String?) {
        L.d("MusicPlaying", "------onPause---------OriginalPlaying:" + MusicPlayerStatusManager.isOriginalPlaying + ",type:" + type)
        // Set synchronously, before the posted callbacks run, so an `onPlayUpdate` arriving in
        // between already sees 4.
        state.set(4)
        playing.mMainHandler.post {
            L.d("MusicPlaying", "callBackList size: " + playing.callBackList.size)
            for (callBack in playing.callBackList) {
                if (callBack == null) {
                    continue
                }
                L.d("MusicPlaying", "callBackList name: " + callBack.javaClass.name + "@" + Integer.toHexString(callBack.hashCode()))
                // Each callback receives the current original-playing flag, which `onError` clears
                // beforehand, so error pauses always pass false.
                callBack.playingPause(MusicPlayerStatusManager.isOriginalPlaying)
            }
        }

        // These two calls run immediately on the caller's thread, so they can happen before the
        // posted callback loop.
        CustomAudioManager.get().updatePlaybackState(2, MusicServiceManager.get().currentPosition)
        CustomAudioManager.get().sendMusicStateByPXC(2, playing.mPlayingAudioInfo,
                playing.playingAudioAlbum, MusicServiceManager.get().getDuration())
        // 手机音乐数据传输到车机时,清除待发送的音乐数据并通知车机中断
        val pxc = PXCService.getInstance(playing.context!!)
        // Only while phone music is streamed to the car: queued unsent music data is dropped and
        // an interrupt is sent, so no stale audio reaches the car after the pause.
        if (pxc.pxcForCar.isPhoneMusicAudioDownload2Car) {
            pxc.pxcForCar.removeNotSendFromQueue(ECP_P2C_AUDIO_MUSIC_DATA::class.java)
            ECP_P2C_AUDIO_INTERRUPT(playing.context, ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_MUSIC)
                    .let { pxc.pxcForCar.addSendCmdIfConnected(it) }
            // For qplay a stop command is also sent; any unsent copy of it is removed from the
            // queue first.
            if ("qplay".equals(type, ignoreCase = true)) {
                ECP_P2C_AUDIO_STOP(playing.context).apply { setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_MUSIC) }.let {
                    pxc.pxcForCar.removeNotSendFromQueue(it)
                    pxc.pxcForCar.addSendCmdIfConnected(it)
                }
            }
        }
    }

    override fun onPlay() {
        val playingAudioInfo = playing.mPlayingAudioInfo
        val playingAlbum = playing.mPlayingAlbum
        // Without both the track and the album, nothing is restored and `onResume` is not called.
        if (playingAudioInfo == null || playingAlbum == null) return
        val tempPercent: Int
        val tempPosition: Long
        if ("local".equals(playingAlbum.source, ignoreCase = true)) {
            L.d("MusicPlaying", "get tempPosition from SP_PLAYING_INFO_CURRENT_TMS")
            tempPercent = SpMusicUtil.getInt(playing.context!!, "SP_PLAYING_INFO_PERCENT", 0)
            tempPosition = SpMusicUtil.getLong(playing.context!!, "SP_PLAYING_INFO_CURRENT_TMS", 0L)
        } else if ("qplay".equals(playingAlbum.source, ignoreCase = true)) {
            tempPercent = SpMusicUtil.getInt(playing.context!!, "SP_QQ_PLAYING_INFO_PERCENT", 0)
            tempPosition = SpMusicUtil.getLong(playing.context!!, "SP_QQ_PLAYING_INFO_CURRENT_TMS", 0L)
        } else {
            // Sources other than local and qplay restore from the database's played seconds,
            // converted to milliseconds.
            tempPosition = DbSource.get().getPlayedSeconds(playingAudioInfo.id).toLong() * 1000
            val duration = playingAudioInfo.duration
            val percent = (tempPosition.toDouble() / duration).toInt()
            // Within 3 s of the end the track counts as finished. For example, duration 200000 and
            // position 198500 leave 1500, which gives 100, so no seek happens.
            tempPercent = if (duration - tempPosition < 3000) 100 else percent
        }
        L.d("MusicPlaying", "-----onPlay--------(playingAudioInfoDirectly = " + playingAudioInfo.id + ", tempPercent = " + tempPercent + ", tempPosition = "
                + tempPosition + ", duration = " + playingAudioInfo.duration + ")")
        L.d("MusicPlaying", "last played song id: " + playing.mLastSongId)
        // 进度在0到99之间时跳转到上次播放的位置
        if ((TextUtils.isEmpty(playing.mLastSongId)
                        || TextUtils.equals(playing.mLastSongId, playingAudioInfo.id)
                        || "xmly".equals(playingAlbum.source, ignoreCase = true))
                && (tempPercent in 0..99)) {
            MusicServiceManager.get().seekTo(tempPosition)
        }
        // Recorded after the seek decision, so the next `onPlay` compares against this track.
        playing.mLastSongId = playingAudioInfo.id
        // 非本地来源使用保存的音量比例,没设置过默认为1.0
        if (!"local".equals(playingAlbum.source, ignoreCase = true)) {
            // The rate is stored per album id, and `setVolume(1f)` is applied after the rate is
            // set.
            val volumeRate = SpMusicUtil.getFloat(playing.context!!, "MUSIC_VOLUME_" + playingAlbum.id, 1.0f)
            MusicServiceManager.get().volumeChangeRate = volumeRate
            MusicServiceManager.get().setVolume(1f)
        }
        // 播放后清除hls错误标志
        MusicPlaying.hlsError = false
        // The `hlsError` flag is cleared before `onResume` sends the playing state out.
        onResume()
    }

    override fun onPlayUpdate(path: String?, percent: Int, currentms: Long, totalms: Long) {
        if (playing.mPlayingAudioInfo == null) {
            L.e("MusicPlaying", "mPlayingAudioInfo is null")
            return
        }
        val audioInfo = playing.mPlayingAudioInfo
        if (TextUtils.equals(audioInfo!!.type, "local")) { // 本地
            // For local audio, a null or missing path skips straight to the next track, and no
            // progress is saved.
            if (path == null) {
                playing.autoPlayNext(5)
                return
            }
            if (!File(path).exists()) { // 文件丢失,播放下一首
                L.ps("MusicPlaying", "local file not exist, stop playing")
                playing.autoPlayNext(5)
                return
            }
        }
        var myPercent = percent
        val myDuration: Long
        if (isModifyPercent(totalms)) { // 有可能真实duration与数据不同,根据已播放进度计算真实进度信息
            myDuration = audioInfo.duration
            // The multiplication comes first in Long arithmetic to avoid truncation: currentms
            // 50000 with a recorded duration of 200000 gives 100 * 50000 / 200000 = 25. With no
            // recorded duration, the player's percent is kept.
            myPercent = if (myDuration > 0) (100 * currentms / myDuration).toInt() else percent
        } else {
            myDuration = totalms
        }
        // Nothing is saved or reported without an album. Only local and qplay save the current
        // time; xmly saves total and percent only, and other sources save nothing.
        playing.mPlayingAlbum?.run {
            if ("local".equals(source, ignoreCase = true)) {
                SpMusicUtil.put(playing.context!!, "SP_PLAYING_INFO_TOTAL_TMS", myDuration)
                SpMusicUtil.put(playing.context!!, "SP_PLAYING_INFO_PERCENT", myPercent)
                SpMusicUtil.put(playing.context!!, "SP_PLAYING_INFO_CURRENT_TMS", currentms)
            } else if ("qplay".equals(source, ignoreCase = true)) {
                SpMusicUtil.put(playing.context!!, "SP_QQ_PLAYING_INFO_TOTAL_TMS", myDuration)
                SpMusicUtil.put(playing.context!!, "SP_QQ_PLAYING_INFO_PERCENT", myPercent)
                SpMusicUtil.put(playing.context!!, "SP_QQ_PLAYING_INFO_CURRENT_TMS", currentms)
            } else if ("xmly".equals(source, ignoreCase = true)) {
                SpMusicUtil.put(playing.context!!, "SP_XMLY_PLAYING_INFO_TOTAL_TMS", myDuration)
                SpMusicUtil.put(playing.context!!, "SP_XMLY_PLAYING_INFO_PERCENT", myPercent)
            }
            val percent25 = myPercent // 0-100
            val duration = myDuration
            // Progress is posted through `CBThreadPoolExecutor` rather than `mMainHandler`, so its
            // ordering relative to the other posted blocks is not guaranteed by this class.
            CBThreadPoolExecutor.runOnMainThread {
                for (callBack in playing.callBackList) {
                    MusicPlaying.hlsError = false
                    callBack?.playingProgress(currentms, percent25)
                    callBack?.playingLength(duration)
                }
            }
            // 处于暂停状态但播放器仍在播放时,恢复为播放状态
            if (state.get() == 4 && MusicServiceManager.get().isPlaying) {
                if ("radio" != name) {
                    CustomAudioManager.get().updatePlaybackPosition(currentms)
                }
                L.d("MusicPlaying", "onPlayUpdate change playing state when music is playing ")
                onResume()
            }
        }
    }

    override fun onResume() {
        L.d("MusicPlaying", "===onResume======")
        // Set before the posted loop, so an `onPlayUpdate` arriving in between no longer triggers
        // a second resume.
        state.set(3)
        playing.mMainHandler.post {
            L.d("MusicPlaying", "callBackList size: " + playing.callBackList.size)
            for (callBack in playing.callBackList) {
                if (callBack == null) {
                    continue
                }
                // Each callback gets `playingResume` before `playingBegin` with the current album
                // and track.
                callBack.playingResume()
                callBack.playingBegin(playing.mPlayingAlbum, playing.mPlayingAudioInfo)
                L.d("MusicPlaying", "callBackList name: " + callBack.javaClass.name + "@" + Integer.toHexString(callBack.hashCode()))
            }
        }
        CustomAudioManager.get().sendMusicStateByPXC(3, playing.mPlayingAudioInfo,
                playing.playingAudioAlbum, MusicServiceManager.get().getDuration())
        // The full audio info is sent with `true` only when both are present; state 3 is reported
        // either way.
        if (playing.playingAudioInfo != null && playing.mPlayingAlbum != null) {
            CustomAudioManager.get().sendPlayingAudioInfo(playing.playingAudioInfo!!, playing.mPlayingAlbum!!, MusicServiceManager.get().getDuration(), true)
        }
        CustomAudioManager.get().updatePlaybackState(3, MusicServiceManager.get().currentPosition)
    }

    override fun onStart(duration: Long) {
        L.d("MusicPlaying", "-----onStart-------- duration:$duration")
        val playingAudioInfo = playing.mPlayingAudioInfo ?: return
        // Without both the track and the album, nothing is persisted or reported.
        val playingAlbum = playing.mPlayingAlbum ?: return
        // duration无效时使用音频信息中的时长
        val dur = if (duration <= 0) playingAudioInfo.duration else duration
        // Records which source was played last.
        SpMusicUtil.put(playing.context!!, "SP_MUSIC_PLAYED_TYPE", playingAlbum.source)
        val tempPercent: Int
        tempPercent = when {
            "local".equals(playingAlbum.source, ignoreCase = true) -> {
                SpMusicUtil.getInt(playing.context!!, "SP_PLAYING_INFO_PERCENT", 0)
            }
            "qplay".equals(playingAlbum.source, ignoreCase = true) -> {
                SpMusicUtil.getInt(playing.context!!, "SP_QQ_PLAYING_INFO_PERCENT", 0)
            }
            "xmly".equals(playingAlbum.source, ignoreCase = true) -> {
                SpMusicUtil.getInt(playing.context!!, "SP_XMLY_PLAYING_INFO_PERCENT", 0)
            }
            else -> {
                (100.0 * playingAudioInfo.played_mills / playingAudioInfo.duration).toInt()
            }
        }
        // 进度为0时通知回调总时长并重置进度
        playing.mMainHandler.post {
            if (!"local".equals(playingAudioInfo.type, ignoreCase = true)) {
                playing.dismissLoadingDialog()
            }
            // Only a zero saved percent resets the callbacks to the new length and zero progress,
            // so a restored position is not visually wiped before `onPlay` seeks.
            if (tempPercent == 0) {
                for (callBack in playing.callBackList) {
                    callBack?.playingLength(dur)
                    callBack?.playingProgress(0, 0)
                }
            }
            // Unlike `onResume`, this sends the audio info with `false` and uses the fallback
            // duration.
            CustomAudioManager.get().sendPlayingAudioInfo(playingAudioInfo, playingAlbum, dur, false)
        }

    }

    override fun onStop() {
        L.e("MusicPlaying", "------onStop---------")
        // Unlike `onPause`, no car interrupt is sent here, and the callbacks always get false; the
        // reported state is 1 instead of 2.
        state.set(4)
        playing.mMainHandler.post {
            for (callBack in playing.callBackList) {
                callBack?.playingPause(false)
            }
        }
        CustomAudioManager.get().updatePlaybackState(1, MusicServiceManager.get().currentPosition)
        CustomAudioManager.get().sendMusicStateByPXC(1, playing.mPlayingAudioInfo,
                playing.playingAudioAlbum, MusicServiceManager.get().getDuration())
    }

}
