package net.fennora.sytaren.music

import android.content.Context
import android.media.AudioManager
import net.fennora.sytaren.common.SoundMixTrack
import net.fennora.sytaren.music.manager.MusicPlayingManager
import net.fennora.sytaren.music.manager.MusicServiceManager
import net.fennora.sytaren.utils.L

/**
 * Whether the phone's music may play now. Speech output (IM), speech recognition (ASR) and a
 * phone call each pause the music while they last and hold it paused; the music goes on once the
 * last of them ends, if it was playing before. isOriginalPlaying is what the user asked for:
 * playing or not, whatever holds it paused for a while.
 */
class MusicPlayerStatusManager private constructor(context: Context) {
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        L.d(TAG, "onAudioFocusChange: $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                SoundMixTrack.getInstance().onAudioShortFocusLoss(TAG)
            AudioManager.AUDIOFOCUS_LOSS -> SoundMixTrack.getInstance().onAudioLongFocusLoss(TAG)
            AudioManager.AUDIOFOCUS_GAIN -> SoundMixTrack.getInstance().onAudioShortFocusGain(TAG)
        }
    }

    /**
     * True while nothing holds the music paused.
     */
    fun canPlay(): Boolean = synchronized(pauseReasons) { pauseReasons.isEmpty() }

    fun pausePlayByIM() = pauseBy(REASON_IM)

    fun resumePlayByIM() = resumeBy(REASON_IM)

    fun pausePlayByASR() = pauseBy(REASON_ASR)

    fun resumePlayByASR() = resumeBy(REASON_ASR)

    fun pausePlayByPHONE() = pauseBy(REASON_PHONE)

    fun resumePlayByPHONE() = resumeBy(REASON_PHONE)

    fun requestAudioFocusBySelf(streamType: Int, durationHint: Int, from: String): Int {
        L.d(TAG, "requestAudioFocusBySelf from: $from hint: $durationHint")
        @Suppress("DEPRECATION")
        return audioManager.requestAudioFocus(focusListener, streamType, durationHint)
    }

    fun abandonAudioFocusBySelf(requestCode: Int, from: String) {
        L.d(TAG, "abandonAudioFocusBySelf from: $from code: $requestCode")
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
    }

    private fun pauseBy(reason: String) {
        val first = synchronized(pauseReasons) { pauseReasons.add(reason) && pauseReasons.size == 1 }
        L.d(TAG, "pause by $reason, original playing: $isOriginalPlaying")
        if (first && isOriginalPlaying && MusicServiceManager.get().isPlaying) {
            MusicServiceManager.get().pause(reason)
        }
    }

    private fun resumeBy(reason: String) {
        val last = synchronized(pauseReasons) { pauseReasons.remove(reason) && pauseReasons.isEmpty() }
        L.d(TAG, "resume by $reason, original playing: $isOriginalPlaying")
        if (last && isOriginalPlaying) {
            val playing = MusicPlayingManager.get().musicPlaying
            MusicServiceManager.get().resume(playing.playingAudioInfo, reason, playing.currentMusicType)
        }
    }

    companion object {
        private const val TAG = "MusicPlayerStatusManager"
        private const val REASON_IM = "IM"
        private const val REASON_ASR = "ASR"
        private const val REASON_PHONE = "PHONE"

        private val pauseReasons = LinkedHashSet<String>()

        @Volatile
        private var instance: MusicPlayerStatusManager? = null

        @JvmStatic
        @Volatile
        var isOriginalPlaying: Boolean = false
            private set

        @JvmStatic
        fun getInstance(context: Context): MusicPlayerStatusManager =
                instance ?: synchronized(this) {
                    instance ?: MusicPlayerStatusManager(context).also { instance = it }
                }

        @JvmStatic
        fun setOriginalPlaying(playing: Boolean, from: String) {
            L.d(TAG, "setOriginalPlaying $playing from: $from")
            isOriginalPlaying = playing
            SoundMixTrack.getInstance().setOriginalPlaying(playing, from)
        }

        /**
         * True while speech or a call holds the music paused: a new audio is then taken and
         * prepared, and plays when they end.
         */
        @JvmStatic
        fun isLocked(): Boolean = synchronized(pauseReasons) { pauseReasons.isNotEmpty() }
    }
}
