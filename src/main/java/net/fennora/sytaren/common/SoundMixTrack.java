/*
 * Keeps an in-memory, timestamped text trail of audio-focus, Bluetooth command and music
 * pause/resume events, held by one shared instance that getInstance returns. Each event method
 * appends one line to the shared buffer only while logging is enabled. It then hands the whole
 * buffer text to the registered listener, whether or not anything was appended. reset empties the
 * buffer and getAllLog reads it. Five boolean flags are stored together by setFlag and read back
 * by separate getters, and nothing else in the class consults them.
 */
package net.fennora.sytaren.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SoundMixTrack {

    /**
     * Created lazily on the first getInstance call and then reused for the life of the class.
     */
    private static SoundMixTrack sInstance;
    /**
     * Shared by every append; the pattern gives hours through milliseconds joined by colons, so a
     * line reads like "14:03:07:052:onBluetoothCmdPlay-media" followed by a newline.
     */
    private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss:SSS",Locale.US);
    /**
     * Grows with every logged event until reset truncates it; package-private, so code in the same
     * package can reach the buffer directly.
     */
    StringBuilder mLog = new StringBuilder();
    /**
     * Off by default, so events add nothing to the buffer until enableLog(true) is called.
     */
    private boolean mEnableLog = false;
    /**
     * Holds a single listener; setListener replaces any previous one, and setting null stops
     * notifications.
     */
    private SoundEventListener mListener;
    private boolean mTTsFlag;
    private boolean mVRFlag;
    private boolean mTalkieFlag;
    private boolean mMusicFlag;
    /**
     * All five flags start false until setFlag is called.
     */
    private boolean mAutoChangeMusicOverBluetoothFlag;

    /**
     * Synchronized so that two threads making the first call at once still end up sharing one
     * instance.
     */
    public static synchronized SoundMixTrack getInstance() {
        if (sInstance == null) {
            sInstance = new SoundMixTrack();
        }
        return sInstance;
    }

    /**
     * Every event method follows the same shape: the fixed tag, then "-", then the argument; a
     * null argument is appended as the text "null" by StringBuilder.
     */
    public void onAudioShortFocusLoss(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onAudioShortFocusLoss")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        // The listener runs even when logging is disabled and then receives the unchanged buffer,
        // which is an empty string if nothing was ever logged; toString builds a new string of the
        // whole log, so each event costs time in proportion to the buffer length.
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onAudioShortFocusGain(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onAudioShortFocusGain")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onAudioLongFocusLoss(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onAudioLongFocusLoss")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onAudioLongFocusGain(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onAudioLongFocusGain")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onBluetoothCmdPlay(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothCmdPlay")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onBluetoothCmdPause(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothCmdPause")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onBluetoothCmdNext(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothCmdNext")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onBluetoothCmdPrevious(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothCmdPrevious")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }


    public void onBluetoothCmdStop(String service) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothCmdStop")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * Uses the same line shape as the other event methods, with the tag "onBluetoothSkipCmdPause"
     * before the service name.
     */
    public void onBluetoothSkipCmdPause(String service){
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothSkipCmdPause")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    public void onBluetoothSkipCmdPlay(String service){
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("onBluetoothSkipCmdPlay")
                    .append('-')
                    .append(service)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * Clears the buffer without notifying the listener, so the listener only sees the emptied log
     * on the next event.
     */
    public void reset() {
        mLog.setLength(0);
    }

    /**
     * The tag written is "PauseMusicBy", not the method name, so a search of the log for the
     * method name will not find these lines.
     */
    public void pauseMusicReallyBy(String caller) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("PauseMusicBy")
                    .append('-')
                    .append(caller)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * Writes the tag "ResumeMusicBy" rather than the method name.
     */
    public void tryReallyResume(String caller) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("ResumeMusicBy")
                    .append('-')
                    .append(caller)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * The boolean is appended as "true" or "false" between two dashes, e.g.
     * "14:03:07:052:setOriginalPlaying-true-onPause".
     */
    public void setOriginalPlaying(boolean playing, String function) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("setOriginalPlaying")
                    .append('-')
                    .append(playing)
                    .append('-')
                    .append(function)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * Returns a snapshot; later appends do not change a string already returned.
     */
    public String getAllLog() {
        return mLog.toString();
    }

    /**
     * Uses the same line shape as the other event methods, with the tag "sendAcquireBtA2DP" before
     * the argument.
     */
    public void sendAcquireBtA2DP(String function){
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("sendAcquireBtA2DP")
                    .append('-')
                    .append(function)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * Writes the tag "EcpKeyEvent" rather than the method name.
     */
    public void addEcpKeyEventLog(String function) {
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append("EcpKeyEvent")
                    .append('-')
                    .append(function)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }

    }

    /**
     * Free-form entry: the text follows the timestamp and colon directly, with no tag or dash,
     * e.g. "14:03:07:052:some text".
     */
    public void BTFixMsg(String log){
        if (mEnableLog) {
            mLog.append(TIME_FORMAT.format(new Date()))
                    .append(':')
                    .append(log)
                    .append('\n');
        }
        if (mListener != null) {
            mListener.onChange(mLog.toString());
        }
    }

    /**
     * Called on whatever thread reported the event, with the entire accumulated log rather than
     * only the newest line.
     */
    public interface SoundEventListener {
        void onChange(String log);
    }


    /**
     * Controls only whether lines are appended; listener notifications continue either way.
     */
    public void enableLog(boolean enable) {
        mEnableLog = enable;
    }

    public void setListener(SoundEventListener l) {
        mListener = l;
    }

    public boolean getAutoChangeMusicOverBluetoothFlag() {
        return mAutoChangeMusicOverBluetoothFlag;
    }

    public boolean getMusicFlag() {
        return mMusicFlag;
    }

    public boolean getTTsFlag() {
        return mTTsFlag;
    }

    public boolean getTalkieFlag() {
        return mTalkieFlag;
    }

    public boolean getVRFlag() {
        return mVRFlag;
    }

    public boolean isEnableLog(){
        return mEnableLog;
    }

    /**
     * Overwrites all five flags in one call; there is no way to update just one of them.
     */
    public void setFlag(boolean TTsFlag, boolean VRFlag, boolean TalkieFlag, boolean musicFlag, boolean autoChangeMusicOverBluetoothFlag) {
        mTTsFlag = TTsFlag;
        mVRFlag = VRFlag;
        mTalkieFlag = TalkieFlag;
        mMusicFlag = musicFlag;
        mAutoChangeMusicOverBluetoothFlag = autoChangeMusicOverBluetoothFlag;
    }
}
